package com.ixlalor.store.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import java.io.File;

import com.ixlalor.mall.AppRun;
import com.ixlalor.mall.R;
import com.ixlalor.mall.webview.CommonWebActivity;
import com.ixlalor.mall.webview.fragment.WebFragment;
import com.ixlalor.store.react.checkout.CheckoutReactActivity;
import com.ixlalor.store.react.orderlist.OrderListReactActivity;
import com.ixlalor.store.react.shopcart.ShopCartReactActivity;
import com.ixlalor.stubserver.StoreServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Cart, checkout and order list are React Native screens, opened from a store web page when the server's RN page
 * config enables them. No bundle is in the assets and no JS engine runs on the JVM: each screen shows its
 * failed-to-load page with the refresh button. The cart bundle the server's version config offers is downloaded and
 * installed for the next start.
 */
@RunWith(RobolectricTestRunner.class)
public class ReactScreensFallbackTest {

  @BeforeClass
  public static void startServer() {
    AppRun.prepare();
  }

  @Test
  public void cartCheckoutAndOrderListLinksOpenReactScreensThatShowTheirErrorPage() throws Exception {
    StoreServer server = AppRun.server();
    Application app = RuntimeEnvironment.getApplication();
    // privacy consent on the splash page starts the config loads (the RN page config among them)
    AppRun.agreeAndBoot();
    assertTrue(AppRun.waitFor(() -> server.requests().toString().contains("rn_config.json"), 10000));

    String store = "https://www.shopvendor.example/us";
    CommonWebActivity web = AppRun.launch(
        CommonWebActivity.createWebIntent(app, store + "/account", "", "", ""));
    WebFragment page = web.getWebFragment();
    WebView webView = page.getActiveWebView();
    String[][] links = {
        {store + "/jcart", ShopCartReactActivity.class.getName()},
        {store + "/checkout/payment?id=7", CheckoutReactActivity.class.getName()},
        {store + "/sales/order/history", OrderListReactActivity.class.getName()}};
    for (String[] link : links) {
      assertTrue(link[0], page.shouldOverrideUrlLoading(webView, link[0]));
      Intent started = AppRun.nextStarted();
      assertEquals(link[1], started.getComponent().getClassName());
      Activity screen = AppRun.launch(started);
      View error = screen.findViewById(R.id.layout_error);
      assertTrue(link[1], AppRun.waitFor(() -> error.getVisibility() == View.VISIBLE, 10000));
      assertEquals(View.GONE, screen.findViewById(R.id.layout_loading).getVisibility());
      assertTrue(screen.findViewById(R.id.btn_refresh).isShown());
    }
    // the version config offers a newer cart bundle for this app version: it is downloaded from the server and
    // unpacked into the app's bundle folder (cache/rn/shopcart/APP_VERSION/1) for the next start
    assertTrue(server.requests().toString().contains("rn_version_config.json"));
    File cart = new File(app.getCacheDir(), "rn/shopcart");
    assertTrue(AppRun.waitFor(() -> cart.list() != null && cart.list().length == 1
        && new File(cart.listFiles()[0], "1/shopcart.android.bundle").isFile(), 10000));
  }
}
