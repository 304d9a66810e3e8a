/*
 * Boots the main screen against the stub server, opens the Support tab, waits for the server's
 * layout text, then taps the repair entry and checks the URL handed to the page it opens. The tab
 * request is checked in the request log. Started intents are drained before the tap, so the
 * captured intent belongs to the repair click.
 */
package com.ixlalor.store.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ixlalor.mall.AppRun;
import com.ixlalor.mall.view.MainActivity;
import com.ixlalor.store.service.databinding.ItemSelfHelpViewBinding;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Support tab: tapped after the start, it shows the layout the server returns (support.json), its FAQ first; the repair
 * service's "Book a repair" opens its page.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceTabTest {

  @BeforeClass
  public static void startServer() {
    // Runs once for the class, before the test, so the stub server and app are ready when the main
    // screen starts.
    AppRun.prepare();
  }

  @Test
  public void supportTabShowsTheServerLayout() throws Exception {
    MainActivity main = AppRun.startMain();
    View root = AppRun.openTab(main, com.ixlalor.store.R.string.main_tab_service);
    // The failure message lists the server requests and the visible texts, to show what loaded
    // instead.
    assertTrue(AppRun.server().requests() + " " + AppRun.visibleTexts(root),
        AppRun.waitFor(() -> AppRun.findText(root, "When will my order ship?") != null, 15000));
    assertTrue(AppRun.server().requests().contains("POST /api/rest/mallapp/support/layout/fetch"));

    // Drops every intent started so far, so the next captured one can only come from the repair
    // tap.
    while (AppRun.nextStarted() != null) { }
    // Lays out the screen again, so the repair text can be found among the views.
    AppRun.layOut(main);
    View[] repair = new View[1];
    assertTrue(AppRun.waitFor(() -> (repair[0] = AppRun.findText(root, "Book a repair")) != null, 5000));
    // The binding is recovered from the found text view, giving direct access to its
    // repairFirstItem.
    ItemSelfHelpViewBinding selfHelp = androidx.databinding.DataBindingUtil.findBinding(repair[0]);
    selfHelp.repairFirstItem.performClick();
    android.content.Intent[] page = new android.content.Intent[1];
    assertTrue("repair page opened", AppRun.waitFor(() -> (page[0] = AppRun.nextStarted()) != null, 5000));
    // The page receives the target URL in its "data" extra.
    assertEquals("https://www.shopvendor.example/support/repair/book", page[0].getStringExtra("data"));
  }
}
