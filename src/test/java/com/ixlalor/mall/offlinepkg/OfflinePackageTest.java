package com.ixlalor.mall.offlinepkg;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.liulishuo.okdownload.OkDownloadProvider;
import com.ixlalor.mall.AppRun;
import com.ixlalor.mall.R;
import com.ixlalor.mall.view.SplashActivity;
import com.ixlalor.stubserver.StoreServer;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
    AppRun.server();
    com.facebook.soloader.SoLoader.setInTestMode();
    if (Thread.getDefaultUncaughtExceptionHandler() == null) {
      Thread.setDefaultUncaughtExceptionHandler((t, e) -> e.printStackTrace());
    }
  }

  @Test
  public void mainScreenDownloadsAndInstallsTheStorePackage() throws Exception {
    StoreServer server = AppRun.server();
    Application app = RuntimeEnvironment.getApplication();
    // Android creates the providers the app declares (the downloader's, from its AAR manifest) at process start;
    // Robolectric creates them only when asked
    Robolectric.setupContentProvider(OkDownloadProvider.class, app.getPackageName() + ".com.liulishuo.okdownload");
    Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClassName(app, SplashActivity.class.getName());
    View splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get().getWindow().getDecorView();
    assertTrue(AppRun.waitFor(() -> splash.findViewById(R.id.fl_button) != null
        && splash.findViewById(R.id.fl_button).isShown(), 15000));
    ((CompoundButton) splash.findViewById(R.id.cb_btn)).setChecked(true);
    splash.findViewById(R.id.fl_button).performClick();
    Intent[] main = new Intent[1];
    assertTrue(AppRun.waitFor(() -> (main[0] = AppRun.nextStarted()) != null, 20000));
    AppRun.launch(main[0]);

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
