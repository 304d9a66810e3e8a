package com.ixlalor.mall.productdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlalor.mall.AppRun;
import com.ixlalor.mall.productdetail.impl.ProductDetailActivity;
import com.ixlalor.mall.productdetail.impl.component.productTradeIn.ProductTradeInAnythingAppliedView;
import com.ixlalor.mall.productdetail.impl.databinding.DeviceAttributeItemBinding;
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
 * opens the trade-in evaluation dialog: device, the server's questions, the value the answers price, the quote it
 * applies; the applied trade-in's link opens the process dialog; removed, "any device" applies the server's bonus for
 * it and its link opens the trade-in-anything dialog (North America, the region the app starts in here).
 */
@RunWith(RobolectricTestRunner.class)
public class TradeInTest {

  @BeforeClass
  public static void startServer() {
    AppRun.prepare();
  }

  @Test
  public void tradeInModuleShowsTheServersBonusAndTheDialogsApplyAQuoteOrAnyDevice() throws Exception {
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

    // after the memory: the server's questions; the answers pick the price rule (first answer yes, two yes: the
    // second of three rules), whose device value (in cents), old- plus new-device bonus and their sum show to verify
    pick(dialog, picker, 3, "128GB");
    View decor = dialog.getWindow().getDecorView();
    ProductPageTest.click(decor, "Continue 1/3");
    assertTrue(shows(dialog, "Is the body free of dents?"));
    answer(decor, "Does the phone turn on?", "Yes");
    answer(decor, "Is the screen free of cracks?", "Yes");
    answer(decor, "Is the body free of dents?", "No");
    ProductPageTest.click(decor, "Continue 2/3");
    assertTrue(shows(dialog, "Continue 3/3"));
    List<String> verify = AppRun.visibleTexts(decor);
    assertTrue(verify.toString(), verify.containsAll(List.of("OnePlus | OnePlus 9 128GB", "Marketing price:",
        "15,000.00 ₹",
        "Trade-in bonus:", "4,500.00 ₹", "19,500.00 ₹")));
    // a first answer of no takes the last rule, whatever the others
    ProductPageTest.click(decor, "Previous");
    answer(decor, "Does the phone turn on?", "No");
    answer(decor, "Is the screen free of cracks?", "Yes");
    answer(decor, "Is the body free of dents?", "Yes");
    ProductPageTest.click(decor, "Continue 2/3");
    assertTrue(AppRun.visibleTexts(decor).toString(), shows(dialog, "5,000.00 ₹")
        && AppRun.visibleTexts(decor).containsAll(List.of("1,800.00 ₹", "6,800.00 ₹")));
    ((EditText) AppRun.find(decor, v -> v instanceof EditText && v.isShown())).setText("123456789012345");
    ProductPageTest.click(decor, "Continue 3/3");
    assertTrue(AppRun.waitFor(() -> !dialog.isShowing(), 10000));
    String quoteInfo = AppRun.server().lastParams("/api/router#mall.tradein.quote.fetch").get("quoteInfo");
    assertTrue(quoteInfo, quoteInfo.contains("\"responseUid\":\"q-power-no\""));
    assertTrue(AppRun.waitFor(() -> {
      AppRun.layOut(page);
      return AppRun.findText(root, "Trade-in Applied") != null;
    }, 5000));
    assertTrue(AppRun.visibleTexts(root).containsAll(
        List.of("Instant credit:19,500.00 ₹", "Can't find your device?")));

    // its link: the trade-in process dialog with the steps the app config gives
    ProductPageTest.click(root, "Can't find your device?");
    View process = OffersAndDialogsTest.latestDialog(decor);
    assertTrue(AppRun.visibleTexts(process).toString(), OffersAndDialogsTest.shows(process, "How trade-in works")
        && AppRun.visibleTexts(process).containsAll(
            List.of("Evaluate your device", "Send it in", "Ship it within 14 days")));
    ShadowDialog.getLatestDialog().dismiss();

    // removed, then any device: its bonus from the server, applied; its link opens the trade-in-anything dialog
    root.findViewById(com.ixlalor.mall.productdetail.impl.R.id.iv_delete).performClick();
    View tips = OffersAndDialogsTest.latestDialog(process);
    ProductPageTest.click(tips, "Remove");
    AppRun.layOut(page);
    ProductPageTest.click(root, "Select Another Device");
    View any = OffersAndDialogsTest.latestDialog(tips);
    Dialog anyDialog = ShadowDialog.getLatestDialog();
    ExpandableListView anyPicker = (ExpandableListView) AppRun.find(any, v -> v instanceof ExpandableListView);
    pick(anyDialog, anyPicker, 0, "Other Device");
    ProductPageTest.click(any, "Continue ");
    assertTrue(shows(anyDialog, "ANY device"));
    assertTrue(AppRun.visibleTexts(any).toString(),
        AppRun.visibleTexts(any).containsAll(List.of("Trade-in value", "2,000.00 ₹")));
    ProductPageTest.click(any, "Continue ");
    assertTrue(AppRun.waitFor(() -> {
      AppRun.layOut(page);
      return AppRun.findText(root, "Total:2,000.00 ₹") != null;
    }, 5000));
    View applied = AppRun.find(root, v -> v instanceof ProductTradeInAnythingAppliedView);
    AppRun.find(applied, v -> v.getClass() == View.class && v.hasOnClickListeners()).performClick(); // the link icon
    View steps = OffersAndDialogsTest.latestDialog(any);
    assertTrue(AppRun.visibleTexts(steps).toString(), OffersAndDialogsTest.shows(steps, "Trade in anything")
        && AppRun.visibleTexts(steps).containsAll(
            List.of("Send any device", "Print the label at shopvendor.example/label")));

    // a device row bound to its entity: the name goes to its title, the struck-through price is left as set
    DeviceAttributeItemBinding row = DataBindingUtil.inflate(LayoutInflater.from(page),
        com.ixlalor.mall.productdetail.impl.R.layout.device_attribute_item, null, false);
    row.executePendingBindings();
    row.tvExchangePrice.setText("21,000.00 ₹");
    DeviceAttributeEntity device = new DeviceAttributeEntity();
    device.setName("OnePlus 9");
    row.setVariable(com.ixlalor.mall.productdetail.impl.BR.entity, device);
    row.executePendingBindings();
    assertEquals("OnePlus 9", row.tvNorms.getText().toString());
    assertEquals("21,000.00 ₹", row.tvExchangePrice.getText().toString());
  }

  /** Taps the answer in the question's row. */
  private static void answer(View decor, String question, String answer) {
    View row = AppRun.findText(decor, question);
    while (!(row.getParent() instanceof RecyclerView)) {
      row = (View) row.getParent();
    }
    AppRun.findText(row, answer).performClick();
    AppRun.layOut(decor);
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
