package com.ixlalor.mall.productdetail;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.ixlalor.mall.AppRun;
import com.ixlalor.mall.productdetail.impl.ProductDetailActivity;
import com.ixlalor.mall.productdetail.impl.dialog.tradeInDialog.DeviceAttributeEntity;
import com.ixlalor.mall.productdetail.impl.dialog.tradeInDialog.TradeInDialog;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The product page's trade-in module shows the server's bonus for the selected SKU: the device the server names, its
 * top value and the bonus (product bonus plus SKU bonus, whole units: 3000 + 1500.5 shows 4,500); its trade-in button
 * opens the trade-in evaluation dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeInTest {

  @BeforeClass
  public static void startServer() {
    AppRun.prepare();
  }

  @Test
  public void tradeInModuleShowsTheServersBonus() throws Exception {
    ProductDetailActivity.startActivity(AppRun.startMain(), "oneplus-12", "home", false);
    Activity page = AppRun.launch(AppRun.nextStarted());
    View root = page.getWindow().getDecorView();
    boolean shown = AppRun.waitFor(() -> {
      AppRun.layOut(page);
      return AppRun.findText(root, "My OnePlus 9") != null;
    }, 15000);
    List<String> texts = AppRun.visibleTexts(root);
    assertTrue(texts.toString(), shown && texts.containsAll(List.of("Trade-in for everyone",
        "Device value up to 20,000.00 ₹", "Up to 4,500.00 ₹ Bonus", "Select Another Device")));

    ProductPageTest.click(root, "Trade-in My OnePlus 9");
    AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null, 3000);
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(String.valueOf(dialog), dialog instanceof TradeInDialog && dialog.isShowing());
    assertTrue(AppRun.visibleTexts(dialog.getWindow().getDecorView()).contains("Evaluation"));

    // the device picker: category (from the app config), then the server's brands, models (price up to the model's
    // top value plus its bonus: 20000 + 3000 + 1500.5 shows 24,500) and memories
    ExpandableListView picker =
        (ExpandableListView) AppRun.find(dialog.getWindow().getDecorView(), v -> v instanceof ExpandableListView);
    pick(dialog, picker, 0, "Phone");
    pick(dialog, picker, 1, "OnePlus");
    assertTrue(shows(dialog, "Up to 24,500.00 ₹"));
    pick(dialog, picker, 2, "OnePlus 9");
    assertTrue(shows(dialog, "128GB"));
  }

  /** Picks the option of the picker's group as a person taps it, once the group lists it. */
  private static void pick(Dialog dialog, ExpandableListView picker, int group, String option) {
    assertTrue(option, shows(dialog, option));
    ExpandableListAdapter adapter = picker.getExpandableListAdapter();
    for (int child = 0; child < adapter.getChildrenCount(group); child++) {
      if (option.equals(((DeviceAttributeEntity) adapter.getChild(group, child)).getName())) {
        int flat = picker.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
        picker.performItemClick(null, flat, adapter.getChildId(group, child));
        return;
      }
    }
    throw new AssertionError(option);
  }

  /** Lays the dialog's window out at the screen size until the text shows. */
  private static boolean shows(Dialog dialog, String text) {
    View decor = dialog.getWindow().getDecorView();
    return AppRun.waitFor(() -> {
      AppRun.layOut(decor);
      return AppRun.findText(decor, text) != null;
    }, 10000);
  }
}
