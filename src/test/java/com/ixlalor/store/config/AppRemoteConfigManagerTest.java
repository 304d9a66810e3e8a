package com.ixlalor.store.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.heytap.store.platform.network.RetrofitManager;
import com.ixlalor.mall.AppEnvironment;
import com.ixlalor.mall.AppRun;
import com.ixlalor.mall.context.initializer.CacheApplicationInitializer;
import com.ixlalor.store.config.model.ResolvedAppConfig;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Remote app configuration: the config the server holds replaces the built-in texts. Without the app's start,
 * the test starts the pieces it needs as the app's initializers do.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppRemoteConfigManagerTest {

  @Test
  public void serverConfigReplacesTheBuiltInTexts() {
    AppRun.server().clearRequests();
    Application app = RuntimeEnvironment.getApplication();
    new CacheApplicationInitializer().initialize(app);
    RetrofitManager.INSTANCE.init(AppEnvironment.getBaseUrl(), new OkHttpClient.Builder());

    AtomicReference<ResolvedAppConfig> loaded = new AtomicReference<>();
    AppRemoteConfigManager.INSTANCE.requestConfig(config -> {
      loaded.set(config);
      return kotlin.Unit.INSTANCE;
    });

    assertTrue(AppRun.waitFor(() -> loaded.get() != null, 10000));
    assertEquals("EMAIL_SUB_IN", loaded.get().getMessageNotification().getEmail().getEventCode());
    assertTrue(AppRun.server().requests().contains("GET /json/oneplus_app_config.json"));
  }
}
