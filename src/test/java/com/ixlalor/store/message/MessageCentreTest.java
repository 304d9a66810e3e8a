package com.ixlalor.store.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixlalor.mall.AppRun;
import com.ixlalor.mall.view.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Message centre, signed in: after the start the store home shows the message badge, as the server holds unread messages
 * (message.json: m101 in "Order updates", m201 in "Offers"); its message entry opens the message screen, which lists
 * the server's categories as its tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest {

  @BeforeClass
  public static void startServer() {
    AppRun.prepareWithTestUser();
  }

  @Test
  public void homeBadgeShowsUnreadAndTheEntryListsCategories() throws Exception {
    MainActivity main = AppRun.startMain();
    View root = main.getWindow().getDecorView();
    assertTrue("signed in", AppRun.signIn());
    assertTrue("badge shown", AppRun.waitFor(() -> {
      View badge = root.findViewById(com.ixlalor.mall.store.R.id.badge_view);
      return badge != null && badge.isShown();
    }, 20000));

    root.findViewById(com.ixlalor.mall.store.R.id.shopping_car_layout).performClick();
    Intent opened = AppRun.nextStarted();
    assertNotNull("a page was opened", opened);
    Activity page = AppRun.launch(opened);
    View list = page.getWindow().getDecorView();
    assertTrue(AppRun.visibleTexts(list).toString(),
        AppRun.waitFor(() -> AppRun.findText(list, "Service") != null, 10000));
    assertNotNull(AppRun.findText(list, "Order updates"));
    assertNotNull(AppRun.findText(list, "Offers"));
    assertEquals("com.ixlalor.store.message.MessageActivity", opened.getComponent().getClassName());
  }
}
