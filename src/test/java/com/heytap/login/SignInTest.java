package com.heytap.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.heytap.user.UserServiceHelper;
import com.ixlalor.mall.AppRun;
import com.ixlalor.message.MessageServiceHelper;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Sign-in of the test user from the app's start: a gated call starts the login flow, the account service signs the
 * user in, LocalUser takes the profile and token and tells its observers; a call the server answers with an expired
 * token signs the user out and puts the account service's refreshed token in place, telling the observers as a sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

  @BeforeClass
  public static void prepare() {
    AppRun.prepareWithTestUser();
  }

  @Test
  public void testUserSignsInAndATokenErrorRefreshesTheToken() throws Exception {
    AppRun.startMain();
    List<Boolean> states = new ArrayList<>();
    LocalUser.Companion.getInstance().observeLogin().subscribe(states::add);

    assertFalse("not signed in yet: the caller waits", UserServiceHelper.INSTANCE.handleTriggerLogin("test"));
    assertTrue("signed in", AppRun.waitFor(UserServiceHelper.INSTANCE::isLogin, 10000));
    AppRun.waitFor(() -> !UserServiceHelper.INSTANCE.getToken().isEmpty(), 5000);
    assertEquals("Test User", UserServiceHelper.INSTANCE.getUserName());
    assertTrue(UserServiceHelper.INSTANCE.getToken().startsWith("account-"));
    assertEquals(List.of(true), states);

    String token = UserServiceHelper.INSTANCE.getToken();
    AppRun.server().expireTokenOnce("/message/new/count/fetch");
    MessageServiceHelper.INSTANCE.getMessageCount();
    assertTrue("a new token", AppRun.waitFor(() -> !UserServiceHelper.INSTANCE.getToken().isEmpty()
        && !UserServiceHelper.INSTANCE.getToken().equals(token), 5000));
    assertTrue(AppRun.server().requests().contains("POST /account/refresh"));
    assertTrue("signed out, then in again " + states, AppRun.waitFor(() -> states.equals(List.of(true, false, true)), 5000));
    assertEquals("Test User", UserServiceHelper.INSTANCE.getUserName());
  }
}
