/*
 * Starts the main screen and turns the app's notifications off through Robolectric's notification
 * manager shadow. It then shows the guide twice through AppServiceHelper: first with JSON texts
 * and true, then with an empty string and false. Each time it takes Robolectric's latest dialog
 * and searches that dialog's view tree for the texts.
 */
package com.ixlalor.mall.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.view.View;

import com.ixlalor.mall.AppRun;
import com.ixlalor.servicehelper.AppServiceHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The notification guide dialog (shown while the app's notifications are off) shows its texts and closes. */
@RunWith(RobolectricTestRunner.class)
public class MessageNotificationDialogTest {

  @BeforeClass
  public static void start() {
    AppRun.prepare();
  }

  @Test
  public void guideShowsTitleSubtitleAndButtonAndCloses() throws Exception {
    MainActivity main = AppRun.startMain();
    // Notifications are switched off before the call, as the guide is meant for that state.
    shadowOf(main.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
    AppServiceHelper.Companion.showMessageNotificationDialog(main,
        "{\"title\":\"Stay in touch\",\"subTitle\":\"Hear about your orders\",\"btnText\":\"Turn on\"}", true);
    // Read straight after the call, so the guide must already exist; the wait below covers only
    // its texts.
    Dialog dialog = ShadowDialog.getLatestDialog();
    View root = dialog.getWindow().getDecorView();
    assertTrue(AppRun.visibleTexts(root).toString(), AppRun.waitFor(() ->
        AppRun.visibleTexts(root).containsAll(java.util.List.of("Stay in touch", "Hear about your orders", "Turn on")), 5000));
    // The close control is the first image view with a click listener; the check after it does not
    // wait, so the click must close the dialog at once.
    AppRun.find(root, v -> v instanceof androidx.appcompat.widget.AppCompatImageView && v.hasOnClickListeners()).performClick();
    assertFalse(dialog.isShowing());

    // with no texts given, the guide shown away from the homepage uses the texts meant for other pages
    AppServiceHelper.Companion.showMessageNotificationDialog(main, "", false);
    View other = ShadowDialog.getLatestDialog().getWindow().getDecorView();
    // The expected text is read from the app's local strings rather than written out.
    String expected = AppServiceHelper.Companion.getLocalString().dialogMessage;
    assertTrue("texts for other pages", AppRun.waitFor(() -> AppRun.visibleTexts(other).contains(expected), 5000));
  }
}
