package com.ixlalor.mall.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlalor.mall.AppRun;
import com.ixlalor.mall.store.adapter.CategoryAdapter;
import com.ixlalor.mall.store.api.response.ModuleResponse;
import com.ixlalor.mall.store.fragment.StoreCategoryFragment;
import com.ixlalor.mall.view.MainActivity;
import com.ixlalor.store.base.component.singleimge.SingleImageView;
import com.ixlalor.store.base.component.singleproduct.SingleProductView;
import com.ixlalor.stubserver.StoreServer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The store tab's module list through its states: the module API down at the start leaves the Featured tab without
 * modules; pulling to refresh once it is back shows them, with the module type the app does not know dropped and
 * each known type in its own view; a refresh that fails keeps what is shown; a category the server has no modules
 * for shows an empty list; a tap on a module runs its action; the Phones tab shows its products, and a tap opens one.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreModuleStatesTest {
  private static final String MODULES = "/mallapp/store/module/fetch";

  @BeforeClass
  public static void startServer() {
    AppRun.prepare();
  }

  private static StoreCategoryFragment page(FragmentManager fragments, String categoryId) {
    for (Fragment f : fragments.getFragments()) {
      if (f instanceof StoreCategoryFragment && f.getView() != null
          && categoryId.equals(f.requireArguments().getString("categoryId"))) {
        return (StoreCategoryFragment) f;
      }
      StoreCategoryFragment inner = f.isAdded() ? page(f.getChildFragmentManager(), categoryId) : null;
      if (inner != null) return inner;
    }
    return null;
  }

  private static int asked(StoreServer server) {
    return (int) server.requests().stream().filter(r -> r.endsWith(MODULES)).count();
  }

  private static List<String> shown(RecyclerView list) {
    List<String> ids = new ArrayList<>();
    for (ModuleResponse m : ((CategoryAdapter) list.getAdapter()).getModules()) ids.add(m.getModuleId());
    return ids;
  }

  @Test
  public void moduleListStatesRefreshAndTap() throws Exception {
    StoreServer server = AppRun.server();
    server.setDown(MODULES, true);
    MainActivity main = AppRun.startMain();
    StoreCategoryFragment[] featured = new StoreCategoryFragment[1];
    assertTrue("Featured asked for its modules", AppRun.waitFor(() ->
        (featured[0] = page(main.getSupportFragmentManager(), "1001")) != null && asked(server) > 0, 30000));
    RecyclerView list = featured[0].getBinding().recyclerView;
    SmartRefreshLayout refresh = featured[0].getBinding().refreshLayout;
    AppRun.waitFor(() -> false, 1000);
    assertEquals("no modules while the API is down", 0, list.getAdapter().getItemCount());

    server.setDown(MODULES, false);
    refresh.autoRefresh();
    assertTrue("modules after the pull", AppRun.waitFor(() -> shown(list).contains("SINGLE_IMAGE_MODULE")
        && refresh.getState() == RefreshState.None, 10000));
    List<String> ids = shown(list);
    assertTrue(ids.toString(), ids.containsAll(List.of("SLIDESHOW_IMAGE_MODULE", "SINGLE_IMAGE_MODULE", "PRODUCT_IMAGE_MODULE")));
    assertFalse("unknown module type dropped: " + ids, ids.contains("HOLOGRAM_MODULE"));

    server.setDown(MODULES, true);
    int before = asked(server);
    refresh.autoRefresh();
    assertTrue("refresh ended", AppRun.waitFor(() -> asked(server) > before && refresh.getState() == RefreshState.None, 10000));
    assertEquals("a failed refresh keeps the modules", ids, shown(list));
    server.setDown(MODULES, false);

    // a tap on the trade-in module (a single-image view) opens its page
    int row = ids.indexOf("SINGLE_IMAGE_MODULE");
    list.scrollToPosition(row);
    AppRun.layOut(main);
    assertTrue(AppRun.waitFor(() -> list.findViewHolderForAdapterPosition(row) != null, 3000));
    View module = list.findViewHolderForAdapterPosition(row).itemView;
    assertTrue(module.getClass().getName(), module instanceof SingleImageView);
    module.performClick();
    Intent opened = AppRun.nextStarted();
    while (opened != null && !opened.toUri(0).contains("trade-in")) opened = AppRun.nextStarted();
    assertNotNull("trade-in page opened", opened);

    // the Phones tab shows its products with name and price; a tap on a product's image opens it
    View root = main.getWindow().getDecorView();
    View phones = AppRun.findText(root, "Phones");
    while (!phones.isClickable()) phones = (View) phones.getParent();
    phones.performClick();
    StoreCategoryFragment[] phonesPage = new StoreCategoryFragment[1];
    assertTrue("Phones page shows products", AppRun.waitFor(() -> (phonesPage[0] = page(main.getSupportFragmentManager(), "1002")) != null
        && phonesPage[0].getBinding().recyclerView.getChildCount() > 0, 10000));
    // a person swipes the list up past the first product to the second
    RecyclerView products = phonesPage[0].getBinding().recyclerView;
    products.scrollBy(0, products.getChildAt(0).getHeight());
    assertTrue(AppRun.visibleTexts(root).toString(), AppRun.waitFor(() -> AppRun.findText(root, "Nova 12R 128GB") != null
        && AppRun.findText(root, "£449") != null, 10000));
    View product = AppRun.findText(root, "Nova 12R 128GB");
    while (!(product instanceof SingleProductView)) product = (View) product.getParent();
    while (AppRun.nextStarted() != null) { }
    product.findViewById(com.ixlalor.store.base.component.R.id.product_img).performClick();
    opened = AppRun.nextStarted();
    while (opened != null && !opened.toUri(0).contains("nova-12r")) opened = AppRun.nextStarted();
    assertNotNull("product page opened", opened);

    // a category with no modules on the server: its tab shows an empty list
    View tab = AppRun.findText(main.getWindow().getDecorView(), "Wearables");
    while (!tab.isClickable()) tab = (View) tab.getParent();
    tab.performClick();
    StoreCategoryFragment[] wearables = new StoreCategoryFragment[1];
    assertTrue("Wearables asked", AppRun.waitFor(() -> (wearables[0] = page(main.getSupportFragmentManager(), "1004")) != null
        && "1004".equals(String.valueOf(server.lastParams(MODULES).get("categoryId"))), 10000));
    AppRun.waitFor(() -> false, 1000);
    assertEquals(0, wearables[0].getBinding().recyclerView.getAdapter().getItemCount());
  }
}
