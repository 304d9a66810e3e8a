/*
 * Opens a store link on a running app and checks that it leads to the category page with its
 * goods. It then checks, in order, that filter windows can be garbage-collected, that choosing a
 * sort and pressing the button fetches goods again with that sort, and how a followed product's
 * original price is displayed. The app is booted through AppRun, and the link goes to
 * StartActivity as a VIEW intent.
 */
package com.ixlalor.mall.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixlalor.mall.AppRun;
import com.ixlalor.mall.R;
import com.ixlalor.mall.category.view.CategoryActivity;
import com.ixlalor.mall.category.view.popupWindow.CategoryMoreFilterWindow;
import com.ixlalor.mall.view.StartActivity;
import com.ixlalor.store.base.component.categoryProductFavorite.CategoryProductFavoriteEntity;
import com.ixlalor.store.base.component.categoryProductFavorite.CategoryProductFavoriteView;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.Unit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Category list: a store link (/uk/store/phones) opened while the app runs shows the category page with its goods. */
@RunWith(RobolectricTestRunner.class)
public class CategoryDeepLinkTest {

  @BeforeClass
  public static void startServer() {
    AppRun.prepare();
  }

  @Test
  public void storeLinkOpensCategoryPageWithGoods() throws Exception {
    AppRun.startMain();
    // Drains the activities started during boot, so the scan below sees only the starts caused by
    // the link.
    while (AppRun.nextStarted() != null) { }
    // Strips trailing slashes from the server base so the joined URL has a single slash before
    // "uk", for example ".../" becoming ".../uk/store/phones".
    Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(AppRun.server().baseUrl().replaceAll("/+$", "") + "/uk/store/phones"));
    Robolectric.buildActivity(StartActivity.class, link).setup();

    Intent[] category = new Intent[1];
    assertTrue("category page opened", AppRun.waitFor(() -> {
      // Each poll drains every started intent and keeps the last one that names CategoryActivity;
      // all other intents are ignored.
      for (Intent i = AppRun.nextStarted(); i != null; i = AppRun.nextStarted()) {
        if (i.getComponent().getClassName().equals(CategoryActivity.class.getName())) category[0] = i;
      }
      return category[0] != null;
    }, 15000));
    // The category key from the link's last path segment travels in the "data" extra.
    assertEquals("phones", category[0].getStringExtra("data"));
    Activity page = AppRun.launch(category[0]);
    View root = page.getWindow().getDecorView();
    // The result is asserted only after the texts are collected, so a failure message shows the
    // screen and the server requests.
    boolean shown = AppRun.waitFor(() -> AppRun.findText(root, "Nova 12 256GB") != null, 20000);
    List<String> texts = AppRun.visibleTexts(root);
    assertTrue(texts + "\n" + AppRun.server().requests(), shown);
    assertTrue(texts.toString(), texts.contains("Phones"));

    // A filter window let go, never shown or shown and closed, is not held by the app-wide event bus.
    WeakReference<CategoryMoreFilterWindow> unused = new WeakReference<>(
        new CategoryMoreFilterWindow(page, "Phones", "phones", (sort, filters) -> Unit.INSTANCE));
    CategoryMoreFilterWindow shownWindow = new CategoryMoreFilterWindow(page, "Phones", "phones", (sort, filters) -> Unit.INSTANCE);
    shownWindow.showAtView(root);
    shownWindow.dismiss();
    WeakReference<CategoryMoreFilterWindow> closed = new WeakReference<>(shownWindow);
    // Drops the only strong reference, so both windows are reachable only through weak references.
    shownWindow = null;

    // Sort: the filter entry opens the sort and filter window; a sort option and the apply button fetch the goods again.
    root.findViewById(R.id.ll_filter).performClick();
    View window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    assertTrue(AppRun.waitFor(() -> AppRun.findText(window, "Price: low to high") != null, 5000));
    AppRun.findText(window, "Price: low to high").performClick();
    // A condition that is never true just runs the looper for 500 ms, letting the sort choice
    // settle before requests are counted.
    AppRun.waitFor(() -> false, 500);
    // Records the request count, so only requests sent after the click are searched.
    int before = AppRun.server().requests().size();
    window.findViewById(R.id.reset_view).performClick();
    assertTrue("goods fetched again", AppRun.waitFor(() -> AppRun.server().requests().subList(before,
        AppRun.server().requests().size()).contains("POST /api/rest/mallapp/category/goods/fetch"), 5000));
    // The newest goods fetch must carry the chosen sort as PRICE_ASC.
    assertEquals("PRICE_ASC", AppRun.server().lastParams("category/goods/fetch").get("sortOption"));
    assertTrue("let-go filter windows collected", AppRun.waitFor(() -> {
      // Collects garbage on each poll; both references must clear, which shows nothing app-wide
      // still holds either window.
      System.gc();
      return unused.get() == null && closed.get() == null;
    }, 5000));

    // A followed product's struck-through original price shows the price after its symbol.
    CategoryProductFavoriteEntity fav = new CategoryProductFavoriteEntity();
    fav.setSalePriceSymbol("$");
    fav.setOriginPrice("749");
    fav.setPrice("699");
    new CategoryProductFavoriteView(page).setData(fav);
    // The symbol is placed before the original price: "$" and "749" give "$749".
    assertEquals("$749", String.valueOf(fav.getOriginPriceDisplay()));
  }
}
