/*
 * Opens search from the main screen through SearchServiceHelper and waits for the started page, a
 * web screen whose URL contains the search path. It then adds to, reads and clears the search
 * history through the same helper.
 */
package com.ixlalor.mall.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ixlalor.mall.AppRun;
import com.ixlalor.mall.view.MainActivity;
import com.ixlalor.mall.webview.CommonWebActivity;
import com.ixlalor.servicehelper.SearchServiceHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Search as the store home, the web bridge and React Native reach it: the router's search service opens the server's search page and keeps the history. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

  @BeforeClass
  public static void startServer() {
    AppRun.prepare();
  }

  @Test
  public void opensTheSearchPageAndKeepsTheHistoryNewestFirst() throws Exception {
    MainActivity main = AppRun.startMain();

    SearchServiceHelper.Companion.startSearch(main);
    Intent[] next = new Intent[1];
    // The start may come later, so started intents are polled for up to 10 seconds.
    assertTrue("search page", AppRun.waitFor(() -> (next[0] = AppRun.nextStarted()) != null, 10000));
    assertEquals(CommonWebActivity.class.getName(), next[0].getComponent().getClassName());
    assertTrue(next[0].getStringExtra("data"), next[0].getStringExtra("data").contains("/search"));

    SearchServiceHelper.Companion.updateSearchHistory("nova");
    SearchServiceHelper.Companion.updateSearchHistory("buds");
    // Searching nova again moves it to the front instead of adding a second entry.
    SearchServiceHelper.Companion.updateSearchHistory("nova");
    // The history reads back as a JSON array, newest first.
    assertEquals("[\"nova\",\"buds\"]", SearchServiceHelper.Companion.getSearchHistory());
    SearchServiceHelper.Companion.clearSearchHistory();
    // After clearing, the history is an empty JSON array, not an empty string.
    assertEquals("[]", SearchServiceHelper.Companion.getSearchHistory());
  }
}
