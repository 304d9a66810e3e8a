/*
 * Starts the app through the splash and privacy consent with AppRun.startMain, waits until the
 * main pager has been laid out, and then taps bottom tabs found by their label text. Each tap must
 * select its tab and move the pager to that tab's page. The check on the second tap also confirms
 * that selection moves away from the first tab.
 */
package com.ixlalor.mall;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.ixlalor.mall.view.MainActivity;
import com.ixlalor.mall.view.widget.MainTabView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bottom tab bar (TabLayout with MainActivity's TabModel): tapping a tab selects it and moves the pager there. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

  @BeforeClass
  public static void startServer() {
    AppRun.prepare();
  }

  /**
   * Clicks go to the enclosing MainTabView, so the helper climbs from the label up its parents; a
   * label that is not found (null) throws NullPointerException in this loop.
   */
  private static View tab(View root, String name) {
    View view = AppRun.findText(root, name);
    while (!(view instanceof MainTabView)) {
      view = (View) view.getParent();
    }
    return view;
  }

  @Test
  public void tappingTabsSwitchesPages() throws Exception {
    MainActivity main = AppRun.startMain();
    View root = main.getWindow().getDecorView();
    ViewPager2 pager = main.findViewById(R.id.main_view_pager2);
    // A pager width above zero means the main screen is laid out, so the labels can be found.
    assertTrue("screen drawn", AppRun.waitFor(() -> pager.getWidth() > 0, 5000));

    View discover = tab(root, main.getString(com.ixlalor.store.R.string.main_tab_discovery));
    discover.performClick();
    assertTrue(discover.isSelected());
    // Discovery sits at pager index 1 and service at index 2.
    assertTrue("discover page", AppRun.waitFor(() -> pager.getCurrentItem() == 1, 20000));

    View service = tab(root, main.getString(com.ixlalor.store.R.string.main_tab_service));
    service.performClick();
    assertTrue("service page", AppRun.waitFor(() -> pager.getCurrentItem() == 2, 20000));
    // Only the tab tapped last may stay selected.
    assertTrue(service.isSelected() && !discover.isSelected());
  }
}
