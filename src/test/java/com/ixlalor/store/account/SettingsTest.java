package com.ixlalor.store.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.heytap.store.base.core.bean.ActionResponse;
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter;
import com.heytap.store.platform.network.RetrofitManager;
import com.ixlalor.mall.AppEnvironment;
import com.ixlalor.mall.AppRun;
import com.ixlalor.mall.context.initializer.CacheApplicationInitializer;
import com.ixlalor.mall.dispatcher.DispatcherImpl;
import com.ixlalor.store.dispatcher.Dispatcher;
import com.ixlalor.servicehelper.AppServiceHelper;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Settings: the account tab's "Settings" row (its action as account.json gives it) goes through the app's action
 * handler, as MenuItemProvider does, and opens SettingActivity, whose bound layout shows the app's version. The
 * Application class does not start under Robolectric yet, so router, dispatcher, cache and network are set up as it does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingsTest {

  @Test
  public void settingsRowOpensTheSettingsScreen() throws Exception {
    AppRun.server();
    Application app = RuntimeEnvironment.getApplication();
    HTAliasRouter.init(app);
    new CacheApplicationInitializer().initialize(app);
    RetrofitManager.INSTANCE.init(AppEnvironment.getBaseUrl(), new OkHttpClient.Builder());
    Dispatcher.INSTANCE.setDispatcher(new DispatcherImpl());
    ActionResponse settings = new ActionResponse();
    settings.setType("APP");
    settings.setUri("com.ixlalor.mall.action.settings");
    settings.setText("Settings");

    // the tab's menu runs the action with its activity
    AppServiceHelper.Companion.actionResponse(settings, Robolectric.buildActivity(Activity.class).setup().get());

    Intent opened = AppRun.nextStarted();
    assertNotNull("a page was opened", opened);
    assertEquals(SettingActivity.class.getName(), opened.getComponent().getClassName());
    SettingActivity activity = AppRun.launch(opened);
    String version = AppServiceHelper.Companion.getVersionName();
    assertFalse(version.isEmpty());
    assertTrue(AppRun.waitFor(() -> AppRun.findText(activity.getWindow().getDecorView(), version) != null, 5000));
  }
}
