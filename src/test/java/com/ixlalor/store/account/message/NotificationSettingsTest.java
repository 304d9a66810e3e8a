/*
 * Drives one path through real screens under Robolectric: open the settings screen, tap its
 * notification row, then check the intent that tap started, the page it leads to and the stub
 * server's request log. Router, cache, network and dispatcher are set up by hand before the
 * settings screen launches. AppRun handles launching, intent capture, text lookup and polling.
 */
package com.ixlalor.store.account.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter;
import com.heytap.store.platform.network.RetrofitManager;
import com.ixlalor.mall.AppEnvironment;
import com.ixlalor.mall.AppRun;
import com.ixlalor.mall.context.initializer.CacheApplicationInitializer;
import com.ixlalor.mall.dispatcher.DispatcherImpl;
import com.ixlalor.store.account.R;
import com.ixlalor.store.account.SettingActivity;
import com.ixlalor.store.base.component.switchbutton.SwitchButton;
import com.ixlalor.store.dispatcher.Dispatcher;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Notification settings: the settings screen's notification row opens the (non-India) notification page, whose
 * marketing switch follows the notice config the server returns (main.json noticeConfig, switched on). The
 * Application class does not start under Robolectric yet, so router, dispatcher, cache and network are set up as it does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotificationSettingsTest {

  @Test
  public void notificationRowOpensThePageWithTheServerSwitch() throws Exception {
    // Empties the stub server's request log, so the final check can only match a request made
    // during this test.
    AppRun.server().clearRequests();
    Application app = RuntimeEnvironment.getApplication();
    HTAliasRouter.init(app);
    new CacheApplicationInitializer().initialize(app);
    // Network calls take their base URL from AppEnvironment, and the last assertion expects the
    // notice-config request in the stub server's log.
    RetrofitManager.INSTANCE.init(AppEnvironment.getBaseUrl(), new OkHttpClient.Builder());
    Dispatcher.INSTANCE.setDispatcher(new DispatcherImpl());
    // The three empty strings are the remaining arguments intentFor takes.
    SettingActivity settings = AppRun.launch(SettingActivity.intentFor(app, "", "", ""));

    settings.findViewById(R.id.cl_notification).performClick();

    // Captures the intent the click started; it is checked for null before its component is read.
    Intent opened = AppRun.nextStarted();
    assertNotNull("a page was opened", opened);
    assertEquals(EuropeMessageNotificationActivity.class.getName(), opened.getComponent().getClassName());
    // The captured intent is only recorded, so it is launched here to get a live page to inspect.
    EuropeMessageNotificationActivity page = AppRun.launch(opened);
    assertNotNull(AppRun.findText(page.getWindow().getDecorView(), "Message type"));
    SwitchButton marketing = page.findViewById(R.id.sw_message_type);
    // Waits up to 5000 ms for the switch to report open, as the page may set it only after the
    // config answer arrives.
    assertTrue("marketing switch on", AppRun.waitFor(marketing::isOpen, 5000));
    // The entry must match method and path exactly, because contains compares whole strings.
    assertTrue(AppRun.server().requests().contains("POST /v2/api/rest/basex/message/notice/config/query"));
  }
}
