package com.ixlalor.mall.productdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlalor.mall.AppRun;
import com.ixlalor.mall.productdetail.impl.ProductDetailActivity;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The offers and dialogs of a loaded product page, opened as a person taps them: Specs lists the page's key features
 * and attributes; the bank offers list only the selected SKU's offers, and an offer with a bank discount opens its
 * details; a protection plan shows its discount and opens its terms; the out-of-stock SKU's Notify me sends a valid
 * e-mail address with that SKU.
 */
@RunWith(RobolectricTestRunner.class)
public class OffersAndDialogsTest {

  @BeforeClass
  public static void startServer() {
    AppRun.prepare();
  }

  @Test
  public void specsBankOffersProtectionPlanAndNotifyMeOpenFromThePage() throws Exception {
    ProductDetailActivity.startActivity(AppRun.startMain(), "oneplus-12r", "home", false);
    Activity page = AppRun.launch(AppRun.nextStarted());
    View root = page.getWindow().getDecorView();

    // specs
    assertTrue(AppRun.visibleTexts(root).toString(), scrollTo(page, "Specs"));
    ProductPageTest.click(root, "Specs");
    View specs = latestDialog(null);
    assertTrue(AppRun.visibleTexts(specs).toString(), shows(specs, "Display 6.78 inch AMOLED")
        && AppRun.visibleTexts(specs).containsAll(List.of("Key features", "Battery")));
    ShadowDialog.getLatestDialog().dismiss();

    // bank offers of the selected SKU; the one with a bank discount opens its details
    assertTrue(AppRun.visibleTexts(root).toString(), scrollTo(page, "10% instant discount with Bank A cards"));
    assertFalse(AppRun.visibleTexts(root).contains("No-cost EMI up to 6 months"));
    ProductPageTest.click(root, "Details");
    View bank = latestDialog(specs);
    assertTrue(AppRun.visibleTexts(bank).toString(), shows(bank, "Up to 3,000 off on Bank A credit cards")
        && AppRun.visibleTexts(bank).containsAll(List.of("Bank Discount Details", "Terms & Conditions.")));
    ShadowDialog.getLatestDialog().dismiss();

    // protection plan: the first is the popular one, 20% off; it opens its terms to agree and add
    assertTrue(AppRun.visibleTexts(root).toString(), scrollTo(page, "Screen protection"));
    assertTrue(AppRun.visibleTexts(root).toString(), AppRun.visibleTexts(root).containsAll(List.of("20% off", "Popular")));
    ProductPageTest.click(root, "Screen protection");
    View plan = latestDialog(bank);
    assertTrue(AppRun.visibleTexts(plan).toString(), shows(plan, "Agree and add"));
    ProductPageTest.click(plan, "Agree and add");
    assertFalse(ShadowDialog.getLatestDialog().isShowing());

    // the out-of-stock SKU: its own offers, and Notify me subscribes an e-mail address for it
    assertTrue(scrollTo(page, "16GB+512GB"));
    ProductPageTest.click(root, "16GB+512GB");
    assertTrue(AppRun.visibleTexts(root).toString(), scrollTo(page, "No-cost EMI up to 6 months"));
    assertTrue(scrollTo(page, "Notify me"));
    ProductPageTest.click(root, "Notify me");
    View notify = latestDialog(plan);
    EditText email = (EditText) AppRun.find(notify, v -> v instanceof EditText);
    View submit = AppRun.findText(notify, "Submit");
    email.setText("someone@");
    assertFalse(submit.isEnabled());
    email.setText("someone@example.com");
    assertTrue(submit.isEnabled());
    submit.performClick();
    assertTrue(AppRun.waitFor(() -> AppRun.server().lastParams("/api/router#mall.email.subscribe") != null, 10000));
    assertEquals("op12r-blue-512", AppRun.server().lastParams("/api/router#mall.email.subscribe").get("sku"));
  }

  /** Scrolls the page's module list, as a person swipes, until the text shows. */
  static boolean scrollTo(Activity page, String text) {
    View root = page.getWindow().getDecorView();
    return AppRun.waitFor(() -> {
      AppRun.layOut(page);
      RecyclerView list = (RecyclerView) AppRun.find(root, v -> v instanceof RecyclerView);
      for (int i = 0; AppRun.findText(root, text) == null && list != null && i < list.getAdapter().getItemCount(); i++) {
        list.scrollToPosition(i);
        AppRun.layOut(page);
      }
      return AppRun.findText(root, text) != null;
    }, 15000);
  }

  /** The window of the dialog opened after the one given. */
  static View latestDialog(View before) {
    AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null
        && ShadowDialog.getLatestDialog().getWindow().getDecorView() != before, 3000);
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(String.valueOf(dialog), dialog != null && dialog.isShowing());
    return dialog.getWindow().getDecorView();
  }

  /** Lays the dialog's window out at the screen size until the text shows. */
  static boolean shows(View decor, String text) {
    return AppRun.waitFor(() -> {
      AppRun.layOut(decor);
      return AppRun.findText(decor, text) != null;
    }, 10000);
  }
}
