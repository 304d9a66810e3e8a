package com.ixlalor.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.ixlalor.mall.network.helper.AccessTokenHelper;
import com.ixlalor.mall.view.MainActivity;
import com.ixlalor.mall.view.SplashActivity;
import com.ixlalor.store.datastore.EasyDataStore;
import com.ixlalor.stubserver.StoreServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The start when the regions can't be had: a retry/exit dialog (each start runs in its own JVM, as the app's network layer starts once). */
@RunWith(RobolectricTestRunner.class)
public class StartFailureTest {

  @BeforeClass
  public static void startServer() {
    AppRun.prepare();
  }

  /** The regions can't be had: the start offers retry (left) and exit (right); retry after the server is back opens the store. */
  @Test
  public void regionFailureOffersRetryThenStartsAndExitClosesTheApp() throws Exception {
    StoreServer server = AppRun.server();
    server.clearRequests();
    String regions = "/mallapp/commmon/country/language";
    server.setDown(regions, true);
    try {
      SplashActivity splash = AppRun.agreeOnSplash(5000);

      Dialog[] dialog = new Dialog[1];
      assertTrue("network error dialog", AppRun.waitFor(() -> (dialog[0] = ShadowDialog.getLatestDialog()) != null
          && dialog[0].isShowing(), 20000));
      assertEquals(null, AppRun.nextStarted());
      assertTrue(String.join("\n", server.requests()), server.requests().stream().anyMatch(r -> r.endsWith(regions)));

      // retry once the server answers again
      server.setDown(regions, false);
      android.widget.TextView retry = (android.widget.TextView) AppRun.findText(dialog[0].getWindow().getDecorView(),
          splash.getString(R.string.shell_retry));
      int back = androidx.core.graphics.ColorUtils.compositeColors(retry.getBackgroundTintList().getDefaultColor(),
          android.graphics.Color.WHITE);
      assertTrue("retry readable on its button", androidx.core.graphics.ColorUtils.calculateContrast(
          androidx.core.graphics.ColorUtils.compositeColors(retry.getCurrentTextColor(), back), back) >= 4.5);
      retry.performClick();
      Intent[] next = new Intent[1];
      assertTrue("MainActivity started after retry",
          AppRun.waitFor(() -> (next[0] = AppRun.nextStarted()) != null, 20000));
      assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
      splash.finish();

      // a second start with the kept token goes straight on, even with the regions down
      server.setDown(regions, true);
      SplashActivity fast = AppRun.launchSplash();
      assertTrue("MainActivity started with the kept token",
          AppRun.waitFor(() -> (next[0] = AppRun.nextStarted()) != null, 20000));
      assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
      fast.finish();

      // once that token has expired and a new one can't be had, the start offers exit, which closes the splash
      EasyDataStore.INSTANCE.putLong("access_token_expires_at", 0L);
      AccessTokenHelper.getInstance().reloadCachedToken();
      server.setDown("/oauth/token", true);
      SplashActivity again = AppRun.launchSplash();
      Dialog[] second = new Dialog[1];
      assertTrue("network error dialog again", AppRun.waitFor(() -> (second[0] = ShadowDialog.getLatestDialog()) != null
          && second[0] != dialog[0] && second[0].isShowing(), 20000));
      AppRun.findText(second[0].getWindow().getDecorView(), again.getString(R.string.str_country_language_exit)).performClick();
      assertTrue(again.isFinishing());
    } finally {
      server.setDown(regions, false);
      server.setDown("/oauth/token", false);
    }
  }
}
