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
 * are TestEnv's: with no setting, those of the server of mall.server.url.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AreaHostFetchTest {

  @Test
  public void hostOfCountryComesFromTheDownloadedConfig() {
    Application app = RuntimeEnvironment.getApplication();
    AppRun.server();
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
