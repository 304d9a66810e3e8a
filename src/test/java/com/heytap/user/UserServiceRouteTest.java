package com.heytap.user;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.heytap.login.UserServiceImpl;
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Sign-in through the router: /user/userService resolves to UserServiceImpl, and with the account SDK's stand-in
 * nobody is signed in. Without the app's start, the router is initialised as AppContext does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserServiceRouteTest {

  @Test
  public void userServiceRouteResolvesAndNobodyIsSignedIn() {
    HTAliasRouter.init(RuntimeEnvironment.getApplication());
    Object service = HTAliasRouter.getInstance().getService(IUserService.class);
    assertNotNull("route /user/userService", service);
    assertTrue(service instanceof UserServiceImpl);
    assertFalse(UserServiceHelper.INSTANCE.isLogin());
  }
}
