/*
 * Starts PushService through Robolectric, hands it two Firebase messages, and reads the
 * notifications that Robolectric's shadow notification manager recorded. Each message carries one
 * data entry whose JSON holds a title, a text and an action that is itself a JSON string, so the
 * action is escaped twice. The test checks the tap intent each notification saves. For the first
 * push that is the page the action names, with the message id and the push source. For a push
 * whose action holds only a tab index, it is the main screen at that tab.
 */
package com.ixlalor.mall.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.ixlalor.mall.AppRun;
import com.ixlalor.mall.view.MainActivity;
import com.ixlalor.store.account.CountryRegionActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Push: a message Firebase hands PushService becomes a notification with the push's title and text, whose tap opens
 * the page the push's action names, marked as coming from the push.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

  @BeforeClass
  public static void prepare() {
    AppRun.prepare();
  }

  @Test
  public void pushBecomesANotificationThatOpensTheActionTarget() {
    PushService service = Robolectric.setupService(PushService.class);
    String data = "{\"title\":\"New region\",\"content\":\"Pick your store\","
        + "\"action\":\"{\\\"type\\\":\\\"APP\\\",\\\"uri\\\":\\\"ixlalormall://open?uri=com.ixlalor.mall.action.country\\\"}\"}";
    service.onMessageReceived(new RemoteMessage.Builder("store@fcm.example").setMessageId("m-1")
        .addData("data", data).build());
    // The condition is never true, so this only waits out 200 ms for the notification to be
    // posted.
    AppRun.waitFor(() -> false, 200);

    NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
        .getSystemService(Context.NOTIFICATION_SERVICE);
    // Exactly one notification so far; the second push below must add one, not replace this one.
    assertEquals(1, shadowOf(manager).getAllNotifications().size());
    Notification shown = shadowOf(manager).getAllNotifications().get(0);
    assertEquals("New region", shown.extras.getString(Notification.EXTRA_TITLE));
    assertEquals("Pick your store", shown.extras.getString(Notification.EXTRA_TEXT));
    assertNotNull("tap opens a page", shown.contentIntent);
    // The saved intent is the one the pending intent was built from, so its extras can be read
    // directly.
    Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
    assertEquals(CountryRegionActivity.class.getName(), opens.getComponent().getClassName());
    // The message id set on the RemoteMessage travels to the opened page.
    assertEquals("m-1", opens.getStringExtra("message_id"));
    assertEquals("PUSH_SERVICE", opens.getStringExtra("source_from"));

    // A push whose action names only a tab opens that tab.
    data = "{\"title\":\"Summer sale\",\"content\":\"See the deals\","
        + "\"action\":\"{\\\"type\\\":\\\"APP\\\",\\\"params\\\":{\\\"tabIndex\\\":\\\"1\\\"}}\"}";
    // This action has no uri, only params with tabIndex as the string "1".
    service.onMessageReceived(new RemoteMessage.Builder("store@fcm.example").setMessageId("m-2")
        .addData("data", data).build());
    AppRun.waitFor(() -> false, 200);

    assertEquals("push shown", 2, shadowOf(manager).getAllNotifications().size());
    // Picks by title, so the check does not depend on the order in which notifications are listed.
    shown = shadowOf(manager).getAllNotifications().stream()
        .filter(n -> "Summer sale".equals(n.extras.getString(Notification.EXTRA_TITLE))).findFirst().get();
    opens = shadowOf(shown.contentIntent).getSavedIntent();
    assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
    // The string "1" arrives as the int 1; -1 as the default tells a missing extra apart from tab
    // 0.
    assertEquals(1, opens.getIntExtra("tabIndex", -1));
  }
}
