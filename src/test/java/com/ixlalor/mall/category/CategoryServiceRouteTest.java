package com.ixlalor.mall.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter;
import com.heytap.store.platform.network.RetrofitManager;
import com.ixlalor.category.ICategoryService;
import com.ixlalor.mall.AppEnvironment;
import com.ixlalor.mall.category.api.response.CategoryConfigResponse;
import com.ixlalor.mall.category.api.response.CategoryPageResponse;
import com.ixlalor.mall.category.service.CategoryServiceImpl;
import com.ixlalor.mall.AppRun;

import java.util.ArrayList;

import okhttp3.OkHttpClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The category page's data through the route /category/categoryService: the category config and the goods of a
 * category come from the replacement server. The Application class does not compile yet, so the router and Retrofit
 * are set up as AppContext.onCreate does (a plain OkHttp client: HttpApplicationInitializer is still left out).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CategoryServiceRouteTest {

  @Test
  public void categoryRouteServesConfigAndGoodsFromServer() {
    AppRun.server();
    HTAliasRouter.init(RuntimeEnvironment.getApplication());
    RetrofitManager.INSTANCE.init(AppEnvironment.INSTANCE.getBaseUrl(), new OkHttpClient.Builder());

    ICategoryService service = HTAliasRouter.getInstance().getService(ICategoryService.class);
    assertTrue("route /category/categoryService", service instanceof CategoryServiceImpl);

    CategoryConfigResponse config = service.getStoreCategory().blockingFirst();
    assertEquals(2, config.getCategoryList().size());
    assertEquals("Phones", config.getCategoryList().get(0).getCategoryName());
    assertEquals(2, config.getCategoryList().get(0).getSortOptions().size());

    CategoryPageResponse page =
        service.getFindGoods("phones", "APP_RECOMMENDED", new ArrayList<>()).blockingFirst();
    assertEquals(2, page.getProductList().size());
    assertEquals("Nova 12 256GB", page.getProductList().get(0).getProductName());
    assertTrue(AppRun.server().requests().contains("POST /api/rest/mallapp/category/goods/fetch"));
  }
}
