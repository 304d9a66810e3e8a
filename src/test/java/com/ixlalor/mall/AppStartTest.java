package com.ixlalor.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.util.List;

import androidx.viewpager2.widget.ViewPager2;

import com.ixlalor.mall.view.MainActivity;
import com.ixlalor.mall.view.SplashActivity;
import com.ixlalor.servicehelper.AppServiceHelper;
import com.ixlalor.store.datastore.EasyDataStore;
import com.ixlalor.stubserver.StoreServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app starts as Android starts it: SplashActivity, privacy consent, the bootstrap requests, then MainActivity. Started
 * again, it shows the splash ad the first start fetched, with its countdown, until the person skips it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

  @BeforeClass
  public static void startServer() {
    AppRun.prepare();
  }

  @Test
  public void startsFromSplashThroughPrivacyToMainWithFourTabs() throws Exception {
    StoreServer server = AppRun.server();
    server.clearRequests();
    // A receiver the app registers for its own or system broadcasts is not open to other apps.
    android.content.BroadcastReceiver own = new android.content.BroadcastReceiver() {
      @Override public void onReceive(android.content.Context c, Intent i) { }
    };
    android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
    app.registerReceiver(own, new android.content.IntentFilter(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
    assertEquals(android.content.Context.RECEIVER_NOT_EXPORTED, org.robolectric.Shadows.shadowOf(app).getRegisteredReceivers()
        .stream().filter(w -> w.broadcastReceiver == own).findFirst().get().flags);
    app.unregisterReceiver(own);
    AppRun.agreeOnSplash(5000);

    Intent[] next = new Intent[1];
    assertTrue("MainActivity started", AppRun.waitFor(() -> (next[0] = AppRun.nextStarted()) != null, 20000));
    assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
    String requests = String.join("\n", server.requests());
    assertTrue(requests, requests.contains("oauth/token"));
    assertTrue(requests, requests.contains("/country/language"));
    assertTrue(requests, requests.contains("/domain/whitelist"));
    assertTrue(requests, requests.contains("/country/translate/get"));

    MainActivity main = AppRun.launch(next[0]);
    ViewPager2 pager = main.findViewById(R.id.main_view_pager2);
    assertNotNull(pager);
    assertEquals(4, pager.getAdapter().getItemCount());
    // What a person sees on each tab (the README's start command prints this and keeps the screenshots).
    View screen = main.getWindow().getDecorView();
    for (int tab = 0; tab < 4; tab++) {
      pager.setCurrentItem(tab, false);
      int shown = tab;
      // The tab's own page (ViewPager2 tags its fragments "f" + position), once it shows something.
      java.util.function.Supplier<List<String>> page = () -> {
        androidx.fragment.app.Fragment f = main.getSupportFragmentManager().findFragmentByTag("f" + shown);
        return f == null || f.getView() == null ? new java.util.ArrayList<>() : AppRun.visibleTexts(f.getView());
      };
      AppRun.waitFor(() -> pager.getCurrentItem() == shown && !page.get().isEmpty(), 8000);
      System.out.println("tab " + tab + ": " + page.get());
      AppRun.screenshot(main, new File("target/screens/tab-" + tab + ".png"));
    }
    assertEquals(3, pager.getCurrentItem());
    // Signed out, the account tab offers sign-in instead of greeting a user.
    List<String> account = AppRun.visibleTexts(screen);
    assertTrue(account.toString(), account.contains(main.getString(com.ixlalor.mall.store.R.string.store_account_sign_in))
        && !account.contains("Hi, null"));
    // With mall.server.url alone, the tracker's cloud config check reaches the server.
    assertTrue(AppRun.waitFor(() -> server.requests().contains("GET /cloudconfig/checkUpdate"), 5000));

    assertTrue("splash ad kept", AppRun.waitFor(() -> String.valueOf(EasyDataStore.INSTANCE.getString(
        "splash_media_" + AppServiceHelper.Companion.getStoreViewCode(), "")).contains("imageLocalPath"), 10000));
    while (AppRun.nextStarted() != null) { }
    AppRun.launchSplash();
    assertTrue("MainActivity started again", AppRun.waitFor(() -> (next[0] = AppRun.nextStarted()) != null, 20000));
    MainActivity again = AppRun.launch(next[0]);
    assertTrue("ad shown", AppRun.waitFor(() -> again.findViewById(R.id.skip_text) != null
        && again.findViewById(R.id.skip_text).isShown(), 10000));
    TextView skip = again.findViewById(R.id.skip_text);
    assertTrue(skip.getText().toString(), skip.getText().toString().matches(".*\\([1-3]s\\)"));
    skip.performClick();
    assertTrue("skipped", AppRun.waitFor(() -> again.findViewById(R.id.skip_text) == null, 5000));
  }
}
