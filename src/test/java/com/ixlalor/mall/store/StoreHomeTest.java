package com.ixlalor.mall.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlalor.mall.AppRun;
import com.ixlalor.mall.store.adapter.AccessoryAdapter;
import com.ixlalor.mall.store.api.response.ModuleResponse;
import com.ixlalor.mall.view.MainActivity;

import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Store home tab: after the start, tab 0 falls back to the native StoreFragment (no remote React config), which shows
 * the server's category tabs and the first tab's modules (slideshow on top, the next modules further down the list).
 */
@RunWith(RobolectricTestRunner.class)
public class StoreHomeTest {

  @BeforeClass
  public static void startServer() {
    AppRun.prepare();
  }

  @Test
  public void storeTabShowsServerCategoriesAndModules() throws Exception {
    MainActivity main = AppRun.startMain();
    View root = main.getWindow().getDecorView();

    boolean shown = AppRun.waitFor(() -> AppRun.findText(root, "Fast and smooth") != null, 30000);
    List<String> texts = AppRun.visibleTexts(root);
    assertTrue(texts + "\n" + AppRun.server().requests(), shown);
    assertTrue(texts.toString(), texts.contains("Featured") && texts.contains("Phones") && texts.contains("Audio"));

    // A person swipes the module list up to the next module.
    View view = AppRun.findText(root, "Fast and smooth");
    while (!(view.getParent() instanceof RecyclerView && view.getParent().getParent() != null
        && ((View) view.getParent()).getId() == R.id.recycler_view)) {
      view = (View) view.getParent();
    }
    RecyclerView modules = (RecyclerView) view.getParent();
    modules.scrollBy(0, view.getHeight());
    assertTrue(AppRun.visibleTexts(root).toString(),
        AppRun.waitFor(() -> AppRun.findText(root, "Trade in and save") != null, 5000));

    // An accessories tab's list: each new result, longer or shorter than the last, is told to the list as a whole.
    AccessoryAdapter accessories = new AccessoryAdapter("store");
    int[] changed = new int[1];
    accessories.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
      @Override
      public void onChanged() {
        changed[0]++;
      }
    });
    accessories.replaceItems(Collections.nCopies(8, new ModuleResponse()));
    accessories.replaceItems(List.of(new ModuleResponse()));
    assertEquals(2, changed[0]);
  }
}
