package com.ixlalor.store.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ixlalor.mall.AppRun;
import com.ixlalor.store.react.base.ReactNativeUtils;
import com.ixlalor.stubserver.StoreServer;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Which bundle a React Native screen gets: with no bundle installed, a forced load waits for the version the server's
 * config offers, downloads and installs it and hands it over; once installed, a load hands the installed version over
 * at once and downloads nothing for the same version; a module whose offered version needs a newer app gets the
 * app's own asset bundle (no file, version 0).
 */
@RunWith(RobolectricTestRunner.class)
public class ReactBundleChoiceTest {

  @BeforeClass
  public static void prepare() {
    AppRun.prepare();
  }

  private static List<Object[]> load(String module, boolean force, int answers) {
    List<Object[]> got = new CopyOnWriteArrayList<>();
    Application app = RuntimeEnvironment.getApplication();
    ReactNativeUtils.INSTANCE.loadModule(app, module, force, null, (file, version) -> {
      got.add(new Object[] {file, version});
      return Unit.INSTANCE;
    }, null);
    assertTrue(module, AppRun.waitFor(() -> got.size() >= answers, 10000));
    return got;
  }

  @Test
  public void installedVersionsAreKeptAndTooNewOnesLeftForTheAsset() throws Exception {
    StoreServer server = AppRun.server();
    AppRun.agreeAndBoot();

    Object[] first = load("shopcart", true, 1).get(0);
    assertEquals(1, first[1]);
    assertTrue(((File) first[0]).isFile());

    server.clearRequests();
    Object[] again = load("shopcart", false, 1).get(0);
    assertEquals(1, again[1]);
    assertEquals(first[0], again[0]);
    AppRun.waitFor(() -> server.requests().toString().contains("rn_version_config.json"), 5000);
    AppRun.waitFor(() -> false, 1000);
    assertFalse("the installed version is not fetched again", server.requests().toString().contains("/rn/shopcart"));

    Object[] home = load("homefragment", true, 1).get(0);
    assertNull(home[0]);
    assertEquals(0, home[1]);
  }
}
