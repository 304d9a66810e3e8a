package com.ixlalor.mall.productdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;

import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter;
import com.ixlalor.mall.AppRun;
import com.ixlalor.servicehelper.ProductDetailServiceHelper;
import com.ixlalor.store.react.productdetail.ProductDetailReactActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A product link opens the product page through the product-detail service's route
 * (/productDetail/productDetailService -> ProductDetailServiceImpl), which hands the code, source and the link as
 * fallback to the product page screen. The router is initialised as AppContext does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProductDetailRouteTest {

  @Test
  public void productLinkOpensTheProductPageThroughTheRoute() {
    Application app = RuntimeEnvironment.getApplication();
    HTAliasRouter.init(app);
    String link = "https://store.example/product?productCode=oneplus-12&position=tradein";

    ProductDetailServiceHelper.Companion.jumpToProductDetail(null, link, app, "home", () -> kotlin.Unit.INSTANCE);

    Intent opened = AppRun.nextStarted();
    assertNotNull("a page was opened", opened);
    assertEquals(ProductDetailReactActivity.class.getName(), opened.getComponent().getClassName());
    assertEquals("oneplus-12", opened.getStringExtra("PRODUCT_ID"));
    assertEquals("home", opened.getStringExtra("REACT_SOURCE"));
    assertEquals(link, opened.getStringExtra("FALL_BACK_URL"));
  }
}
