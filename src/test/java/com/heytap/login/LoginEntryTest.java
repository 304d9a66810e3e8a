package com.heytap.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.heytap.store.base.core.datareport.DataReportHelper;
import com.heytap.store.base.core.datareport.service.IDataReport;
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter;
import com.heytap.user.UserServiceHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Login entry: a screen that needs sign-in asks UserServiceHelper.handleTriggerLogin; nobody is signed in, so the login
 * flow starts and the account service's stand-in answers "not signed in": the sign-in funnel reports login_failed with
 * its code and the app stays signed out. Without the app's start, the router is set up as
 * AppContext does and the funnel's events are caught where the app's reporter would get them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginEntryTest {

  @Test
  public void loginEntryStartsLoginAndStaysSignedOut() {
    HTAliasRouter.init(RuntimeEnvironment.getApplication());
    List<String> events = new ArrayList<>();
    DataReportHelper.INSTANCE.setDataReporter(new IDataReport() {
      @Override public void init(Application context) { }
      @Override public Map<String, Object> getReportFieldFilterMap() { return null; }
      @Override public List<String> getReportDataEmptyFilterList() { return null; }
      @Override public void onEvent(String group, String name, Map<String, ?> params) {
        events.add(name + (params == null ? "" : ":" + params.get("err_code")));
      }
    });

    assertFalse("not signed in: the caller must wait", UserServiceHelper.INSTANCE.handleTriggerLogin("test"));
    assertTrue(events.toString(), events.contains("login_start:"));
    assertTrue(events.toString(), events.contains("login_failed:4042"));
    assertFalse(UserServiceHelper.INSTANCE.isLogin());
    assertEquals("", UserServiceHelper.INSTANCE.getToken());
  }
}
