package com.ixlalor.mall.productdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.heytap.login.LocalUser;
import com.ixlalor.mall.AppRun;
import com.ixlalor.mall.productdetail.impl.ProductDetailActivity;
import com.ixlalor.mall.productdetail.impl.fragment.ProductDetailFragment;
import com.ixlalor.mall.productdetail.impl.viewmodel.CheckOutViewModel;
import com.ixlalor.mall.view.MainActivity;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The native product page (ProductDetailActivity -> ProductDetailFragment) loads the product from the server and shows
 * its name, price and storage SKUs; picking the out-of-stock SKU changes the price and the bottom bar; add to cart
 * posts the SKU to the server and opens the cart page; buy now, signed out, starts the sign-in flow.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductPageTest {

  @BeforeClass
  public static void startServer() {
    AppRun.prepare();
  }

  @Test
  public void pageShowsPriceAndSkusPickingASkuUpdatesItAndTheCartAndBuyButtonsCallTheServer() throws Exception {
    MainActivity main = AppRun.startMain();
    ProductDetailActivity.startActivity(main, "oneplus-12", "home", false);
    Activity page = AppRun.launch(AppRun.nextStarted());
    View root = page.getWindow().getDecorView();
    assertTrue(AppRun.visibleTexts(root).toString(), shows(page, "Add to cart") && shows(page, "16GB+512GB")
        && shows(page, "64,999.00 ₹"));

    List<String> texts = AppRun.visibleTexts(root);
    assertTrue(texts.toString(), texts.containsAll(List.of("OnePlus 12", "Storage", "12GB+256GB", "16GB+512GB",
        "64,999.00 ₹", "69,999.00 ₹", "Buy now")));
    assertFalse(texts.toString(), texts.contains("Out of stock"));

    click(root, "16GB+512GB");
    assertTrue(AppRun.visibleTexts(root).toString(), shows(page, "Out of stock") && AppRun.waitFor(
        () -> !AppRun.visibleTexts(root).contains("64,999.00 ₹"), 5000));
    texts = AppRun.visibleTexts(root);
    assertTrue(texts.toString(), texts.contains("69,999.00 ₹") && !texts.contains("Add to cart"));

    click(root, "12GB+256GB");
    assertTrue(shows(page, "Add to cart"));
    ProductDetailFragment fragment =
        (ProductDetailFragment) ((FragmentActivity) page).getSupportFragmentManager().getFragments().get(0);
    CheckOutViewModel beforeCart = fragment.getAdapter().getCheckOutViewModel();
    AppRun.server().clearRequests();
    click(root, "Add to cart");
    Intent[] cart = new Intent[1];
    assertTrue(AppRun.server().requests().toString(), AppRun.waitFor(() -> (cart[0] = AppRun.nextStarted()) != null, 10000));
    assertTrue(AppRun.server().lastParams("/api/router#mall.trade.cart.add").get("cartItems").contains("\"skuCode\":\"op12-black-256\""));
    assertEquals("https://www.shopvendor.example/uk/cart", cart[0].getStringExtra("data"));

    assertTrue(shows(page, "Buy now"));
    click(root, "Buy now");
    assertEquals("ProductDetailFragment ProductCheckout", LocalUser.Companion.getLoginSource());

    // The checkout state replaced after the cart opened no longer follows the page's SKU picks.
    assertTrue(beforeCart != fragment.getAdapter().getCheckOutViewModel());
    assertTrue(AppRun.visibleTexts(root).toString(), shows(page, "16GB+512GB"));
    click(root, "16GB+512GB");
    assertTrue(shows(page, "Out of stock"));
    assertEquals("op12-black-256", beforeCart.getSkuCode());
  }

  /** Lays the page out (its modules are list rows) until the text shows. */
  private static boolean shows(Activity page, String text) {
    return AppRun.waitFor(() -> {
      AppRun.layOut(page);
      return AppRun.findText(page.getWindow().getDecorView(), text) != null;
    }, 15000);
  }

  /** Taps the text as a person does: its nearest clickable view. */
  static void click(View root, String text) {
    View view = AppRun.findText(root, text);
    assertNotNull(text, view);
    while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
      view = (View) view.getParent();
    }
    view.performClick();
  }
}
