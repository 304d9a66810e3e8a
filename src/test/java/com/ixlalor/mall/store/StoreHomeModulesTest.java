package com.ixlalor.mall.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;

import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter;
import com.heytap.store.platform.network.RetrofitManager;
import com.ixlalor.mall.AppEnvironment;
import com.ixlalor.mall.AppRun;
import com.ixlalor.mall.store.api.response.ModuleResponse;
import com.ixlalor.mall.store.api.response.StoreCategoryResponse;
import com.ixlalor.mall.store.helper.ModuleType;
import com.ixlalor.mall.store.viewmodel.StoreCategoryViewModel;
import com.ixlalor.mall.store.viewmodel.StoreViewModel;
import com.ixlalor.store.base.component.carousel.CarouselEntity;

import java.util.List;

import okhttp3.OkHttpClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The native store home's data: the category tabs and the module list of a tab come from the replacement server
 * through the home's own view models, every module maps to a module layout, the slideshow module builds its carousel,
 * and a refresh asks the server again. The Application class does not compile yet, so the router and Retrofit are
 * set up as AppContext.onCreate does (a plain OkHttp client: HttpApplicationInitializer is still left out).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StoreHomeModulesTest {

  @Test
  public void homeTabsAndModulesComeFromServerAndRefreshAsksAgain() {
    AppRun.server();
    Application app = RuntimeEnvironment.getApplication();
    HTAliasRouter.init(app);
    RetrofitManager.INSTANCE.init(AppEnvironment.INSTANCE.getBaseUrl(), new OkHttpClient.Builder());

    List<StoreCategoryResponse> tabs = new StoreViewModel().getStoreCategory2().blockingFirst();
    assertEquals(3, tabs.size());
    assertEquals("Featured", tabs.get(0).getCategoryName());

    StoreCategoryViewModel viewModel = new StoreCategoryViewModel();
    List<ModuleResponse> modules = viewModel.fetchStoreModules(app, "1001").blockingFirst();
    assertEquals(3, modules.size());
    assertEquals("SLIDESHOW_IMAGE_MODULE", modules.get(0).getModuleId());
    for (ModuleResponse module : modules) {
      assertNotEquals(module.getModuleId(), ModuleType.INVALID_LAYOUT_RES_ID, ModuleType.layoutResId(module));
    }
    CarouselEntity carousel = modules.get(0).buildCarouselEntity(app);
    assertEquals(2, carousel.getItems().size());
    assertEquals("Nova 12", carousel.getItems().get(0).getTitle());

    int before = AppRun.server().requests().size();
    List<ModuleResponse> refreshed = viewModel.fetchStoreModules(app, "1001").blockingFirst();
    assertEquals(3, refreshed.size());
    assertEquals("POST /api/rest/mallapp/store/module/fetch",
        AppRun.server().requests().get(AppRun.server().requests().size() - 1));
    assertEquals(before + 1, AppRun.server().requests().size());
  }
}
