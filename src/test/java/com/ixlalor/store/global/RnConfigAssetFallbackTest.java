package com.ixlalor.store.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixlalor.mall.AppRun;
import com.ixlalor.mall.webview.CommonWebActivity;
import com.ixlalor.mall.webview.fragment.WebFragment;
import com.ixlalor.store.react.shopcart.ShopCartReactActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The React Native page config the app ships (assets/rn_config.json) stands when the server's does not answer: a store
 * page's cart link still opens the React Native cart. The boot fills the web view pool, and the page takes its view.
 */
@RunWith(RobolectricTestRunner.class)
public class RnConfigAssetFallbackTest {

  @BeforeClass
  public static void prepare() {
    AppRun.prepare();
    AppRun.server().setDown("rn_config.json", true);
  }

  @Test
  public void cartLinkOpensTheReactCartWithTheShippedConfig() throws Exception {
    AppRun.agreeAndBoot();
    assertTrue(AppRun.waitFor(() -> AppRun.server().requests().toString().contains("rn_config.json"), 10000));

    String store = "https://www.shopvendor.example/us";
    CommonWebActivity web = AppRun.launch(
        CommonWebActivity.createWebIntent(RuntimeEnvironment.getApplication(), store + "/account", "", "", ""));
    WebFragment page = web.getWebFragment();
    assertEquals("the page takes the web view the boot put in the pool", "cache_webview", page.getActiveWebView().getTag());
    assertTrue(page.shouldOverrideUrlLoading(page.getActiveWebView(), store + "/jcart"));
    assertEquals(ShopCartReactActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
  }
}
