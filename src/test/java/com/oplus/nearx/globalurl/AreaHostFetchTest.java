package com.oplus.nearx.globalurl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ixlalor.mall.AppRun;
import com.oplus.common.LogLevel;
import com.oplus.nearx.cloudconfig.Env;
import com.oplus.nearx.globalurl.entity.AreaBuildInfo;
import com.oplus.nearx.globalurl.entity.ManagerBuildInfo;
import com.oplus.nearx.globalurl.entity.Response;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Cloud config: AreaManager asks its product's config (as the key management's CloudUrlManager does) for the host
 * of a country; the SDK checks for an update at the replacement server, downloads and verifies the signed config
 * database, and the observer gets the host read from it. The test environment's check-update url and signing key
 * are TestEnv's settings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AreaHostFetchTest {

  @Test
  public void hostOfCountryComesFromTheDownloadedConfig() {
    Application app = RuntimeEnvironment.getApplication();
    System.setProperty("cloudconfig.test.url", AppRun.server().baseUrl() + "cloudconfig/checkUpdate");
    System.setProperty("cloudconfig.test.signkey", "3059301306072a8648ce3d020106082a8648ce3d030107034200043e73a855a0af9ab27f99db36f575540fbea2ca7b04cbbe2724d5617bfbcec2ac2525dd31d3ec64687fb29b197b0bc1968f553b86d94bb5b3032ad05a3f5999ab");
    AreaManager.INSTANCE.init(new ManagerBuildInfo(LogLevel.LEVEL_VERBOSE, Env.TEST, app));
    AtomicReference<Response> got = new AtomicReference<>();
    AreaManager.INSTANCE.getAreaContext(new AreaBuildInfo("global-domain_1962", Collections.emptyMap(), null))
        .fetchHost("com.heytap.omas.omkms", "IN", false, response -> {
          if (response.getData() != null && !response.getData().isEmpty()) got.set(response);
        });
    assertTrue(AppRun.waitFor(() -> got.get() != null, 20000));
    assertEquals("kms-in.stub.local", got.get().getData().get(0).getHost());
  }
}
