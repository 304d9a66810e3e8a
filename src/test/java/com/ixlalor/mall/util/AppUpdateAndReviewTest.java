package com.ixlalor.mall.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.ixlalor.mall.AppRun;
import com.ixlalor.servicehelper.AppServiceHelper;
import com.ixlalor.store.datastore.EasyDataStore;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The store's version check from the app's start: a newer version on the server brings the update dialog with its name
 * and notes, and a version the person skipped is not offered again by the automatic check; the dialog's OK opens the
 * app's page in the market. The review prompt a web page
 * asks for goes to Play at once; Play is not on this device and refuses it, so no review time is kept, and within 60
 * days of a shown review nothing is asked.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateAndReviewTest {

  @BeforeClass
  public static void prepare() {
    AppRun.prepare();
    AppRun.server().offerNewVersion(true);
  }

  private static AlertDialog updateDialog() {
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    return dialog != null && "2.0.0".contentEquals(shadowOf(dialog).getTitle()) ? dialog : null;
  }

  private static long refusals() {
    return ShadowLog.getLogsForTag("GoogleReviewAppHelper").stream().filter(l -> l.msg.equals("request failed")).count();
  }

  @Test
  public void newerVersionIsOfferedOnceAndTheReviewRequestGoesToPlay() throws Exception {
    AppRun.startMain();
    assertTrue("update dialog " + AppRun.server().requests(), AppRun.waitFor(() -> updateDialog() != null, 15000));
    assertEquals("A faster checkout.", shadowOf(updateDialog()).getMessage().toString());
    updateDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

    ShadowAlertDialog.reset();
    AppRun.server().clearRequests();
    AppVersionHelper.getInstance().checkNewVersion();
    assertTrue(AppRun.waitFor(() -> AppRun.server().requests().stream().anyMatch(r -> r.endsWith("/mallapp/softversion/fetch")), 5000));
    AppRun.waitFor(() -> false, 500);
    assertNull("a skipped version is not offered again", updateDialog());
    AppVersionHelper.getInstance().startVersionCheck();
    assertTrue(AppRun.waitFor(() -> updateDialog() != null, 5000));
    while (AppRun.nextStarted() != null) { }
    updateDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    android.content.Intent[] market = new android.content.Intent[1];
    assertTrue(AppRun.waitFor(() -> (market[0] = AppRun.nextStarted()) != null, 5000));
    assertEquals("market://details?id=com.ixlalor.mall", market[0].getDataString());

    AppServiceHelper.Companion.showGoogleAppReview();
    assertTrue("Play refuses the review request", AppRun.waitFor(() -> refusals() == 1, 5000));
    assertEquals(-1L, EasyDataStore.INSTANCE.getLong("review_show_time", -1L));
    EasyDataStore.INSTANCE.putLong("review_show_time", System.currentTimeMillis());
    AppServiceHelper.Companion.showGoogleAppReview();
    AppRun.waitFor(() -> false, 1000);
    assertEquals("not asked within 60 days", 1, refusals());
  }
}
