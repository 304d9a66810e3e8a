package com.ixlalor.mall.offlinepkg;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ixlalor.mall.AppRun;
import com.ixlalor.stubserver.StoreServer;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Offline web packages: the main screen starts the offline package manager, which reads the offline switch config,
 * the package config and the package info from the server, downloads the package, checks its MD5 and unpacks it into
 * the app's offline package folder; a package whose MD5 does not match is not installed.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflinePackageTest {

  @BeforeClass
  public static void startServer() {
    AppRun.prepare();
  }

  @Test
  public void mainScreenDownloadsAndInstallsTheStorePackage() throws Exception {
    StoreServer server = AppRun.server();
    Application app = RuntimeEnvironment.getApplication();
    AppRun.startMain();

    File page = new File(app.getFilesDir(), "offlinepacakge/work/store-event.zip/1/index.html");
    assertTrue(server.requests().toString(), AppRun.waitFor(page::isFile, 20000));
    String requests = server.requests().toString();
    assertTrue(requests, requests.contains("oneplus_store_offline_config_eu.json"));
    assertTrue(requests, requests.contains("/offline/store-event.zip"));
    // a second package whose file does not match the MD5 in its config is downloaded but not installed
    File badZip = new File(app.getFilesDir(), "offlinepacakge/web/store-bad.zip/1/store-bad.zip");
    assertTrue(server.requests().toString(), AppRun.waitFor(badZip::isFile, 20000));
    assertFalse(AppRun.waitFor(() -> new File(app.getFilesDir(), "offlinepacakge/work/store-bad.zip/1").exists(), 3000));
  }
}
