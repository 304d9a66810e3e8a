package com.ixlalor.store.message;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.ixlalor.mall.AppRun;
import com.ixlalor.mall.view.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Message centre, signed out: the store home's message entry opens the message screen, whose sign-in prompt (tip and
 * Sign In) lies in the middle of the page, clear of the title bar, so the back area takes its own taps. Sign In signs
 * the test user in and the server's categories show; back then closes the page.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageSignedOutTest {

  @BeforeClass
  public static void startServer() {
    AppRun.prepareWithTestUser();
  }

  @Test
  public void signInPromptLiesClearOfTheTitleBarAndSignsIn() throws Exception {
    MainActivity main = AppRun.startMain();
    View home = main.getWindow().getDecorView();
    assertTrue("message entry shown", AppRun.waitFor(() -> {
      View entry = home.findViewById(com.ixlalor.mall.store.R.id.shopping_car_layout);
      return entry != null && entry.isShown();
    }, 20000));
    home.findViewById(com.ixlalor.mall.store.R.id.shopping_car_layout).performClick();
    Intent opened = AppRun.nextStarted();
    assertNotNull("a page was opened", opened);
    Activity page = AppRun.launch(opened);
    View root = page.getWindow().getDecorView();
    assertTrue(AppRun.visibleTexts(root).toString(), AppRun.waitFor(() -> {
      View button = root.findViewById(R.id.bt_login);
      return button != null && button.isShown();
    }, 10000));
    AppRun.layOut(page);

    View title = AppRun.findText(root, "Notification");
    assertNotNull(AppRun.visibleTexts(root).toString(), title);
    View back = ((ViewGroup) title.getParent()).getChildAt(0);
    Rect bar = AppRun.onScreen((View) title.getParent());
    Rect button = AppRun.onScreen(root.findViewById(R.id.bt_login));
    Rect tip = AppRun.onScreen(root.findViewById(R.id.tv_dec));
    assertFalse("Sign In " + button + " over the title bar " + bar, Rect.intersects(button, bar));
    assertFalse("tip " + tip + " over the title bar " + bar, Rect.intersects(tip, bar));
    int height = root.getHeight();
    assertTrue("Sign In in the middle: " + button + " of " + height,
        button.top > height / 4 && button.bottom < height * 3 / 4);

    root.findViewById(R.id.bt_login).performClick();
    assertTrue("signed in", AppRun.waitFor(com.heytap.user.UserServiceHelper.INSTANCE::isLogin, 10000));
    assertTrue(AppRun.visibleTexts(root).toString(),
        AppRun.waitFor(() -> AppRun.findText(root, "Order updates") != null, 10000));

    back.performClick();
    assertTrue("back closes the page", page.isFinishing());
  }
}
