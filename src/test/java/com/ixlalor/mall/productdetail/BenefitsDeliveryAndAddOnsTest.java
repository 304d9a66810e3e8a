package com.ixlalor.mall.productdetail;

import static com.ixlalor.mall.productdetail.OffersAndDialogsTest.latestDialog;
import static com.ixlalor.mall.productdetail.OffersAndDialogsTest.scrollTo;
import static com.ixlalor.mall.productdetail.OffersAndDialogsTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ixlalor.mall.AppRun;
import com.ixlalor.mall.productdetail.impl.ProductDetailActivity;
import com.ixlalor.mall.productdetail.impl.dialog.easyupgrade.EasyUpgradeDialog;
import com.ixlalor.mall.productdetail.impl.dialog.notifydialog.NotifyMeDialogNew;
import com.ixlalor.mall.productdetail.impl.fragment.ProductDetailFragment;
import com.ixlalor.mall.webview.dialog.WebViewDialog;
import com.ixlalor.store.global.ConfigManager;

import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * More of a loaded product page, as a person taps it: the member benefits entry (signed out) opens the benefits of
 * each member level; Compare opens the compare web page with this product; the benefits module shows its title; the
 * delivery module's store list picks the pick-up store; Add to cart first offers the in-stock add-ons and adds the one
 * picked; easy upgrade is joined from its dialog, which also opens when its terms lack their link word. The India
 * build's Notify me by phone takes only a ten-digit number and registers it for the SKU.
 */
@RunWith(RobolectricTestRunner.class)
public class BenefitsDeliveryAndAddOnsTest {

  @BeforeClass
  public static void startServer() {
    AppRun.prepare();
  }

  @Test
  public void benefitsCompareStoresAddOnsEasyUpgradeAndPhoneNotifyMe() throws Exception {
    ProductDetailActivity.startActivity(AppRun.startMain(), "oneplus-nord-4", "home", false);
    Activity page = AppRun.launch(AppRun.nextStarted());
    View root = page.getWindow().getDecorView();

    // member benefits, signed out: the tip and the entry, which opens each level's benefits
    assertTrue(AppRun.visibleTexts(root).toString(), scrollTo(page, "See member benefits"));
    assertTrue(AppRun.visibleTexts(root).contains("Members save more on this phone"));
    ProductPageTest.click(root, "See member benefits");
    View benefits = latestDialog(null);
    assertTrue(AppRun.visibleTexts(benefits).toString(), shows(benefits, "Free screen protector"));
    ShadowDialog.getLatestDialog().dismiss();

    // compare: the compare web page in a dialog, handed this product and the one to compare with
    assertTrue(scrollTo(page, "Compare"));
    ProductPageTest.click(root, "Compare");
    FragmentActivity activity = (FragmentActivity) page;
    FragmentManager fragments = activity.getSupportFragmentManager();
    assertTrue(AppRun.waitFor(() -> fragments.findFragmentByTag("compareWebViewDialog") != null, 5000));
    WebViewDialog compare = (WebViewDialog) fragments.findFragmentByTag("compareWebViewDialog");
    assertEquals("https://www.shopvendor.example/compare", compare.getUrl());
    String compareInfo = compare.requireArguments().getString("compareInfo");
    assertTrue(compareInfo, compareInfo.contains("\"nord4-gray-256\"") && compareInfo.contains("\"op12r-blue-256\""));
    compare.dismiss();

    // the benefits module (its add-ons row) under its title
    assertTrue(AppRun.visibleTexts(root).toString(), scrollTo(page, "Benefits"));

    // delivery: the store list picks the pick-up store
    assertTrue(AppRun.visibleTexts(root).toString(), scrollTo(page, "See all Stores"));
    ProductPageTest.click(root, "See all Stores");
    View stores = latestDialog(benefits);
    assertTrue(AppRun.visibleTexts(stores).toString(), shows(stores, "Station Road Store"));
    ProductPageTest.click(stores, "Station Road Store");
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
    assertTrue(AppRun.visibleTexts(root).toString(), AppRun.waitFor(() -> {
      AppRun.layOut(page);
      return AppRun.visibleTexts(root).stream().anyMatch(t -> t.endsWith("Station Road Store"));
    }, 5000));

    // add to cart: the add-ons in stock with their discount; the one picked goes into the cart with the phone
    assertTrue(scrollTo(page, "Add to cart"));
    ProductPageTest.click(root, "Add to cart");
    View addOns = latestDialog(stores);
    assertTrue(AppRun.visibleTexts(addOns).toString(), shows(addOns, "Blue case"));
    List<String> texts = AppRun.visibleTexts(addOns);
    assertTrue(texts.toString(),
        texts.containsAll(List.of("Cases", "20% off", "Skip add-ons")) && !texts.contains("Red case"));
    ProductPageTest.click(addOns, "Blue case");
    assertTrue(shows(addOns, "Continue"));
    ProductPageTest.click(addOns, "Continue");
    assertTrue(AppRun.waitFor(() -> AppRun.server().lastParams("/api/router#mall.trade.cart.add") != null, 10000));
    String cart = AppRun.server().lastParams("/api/router#mall.trade.cart.add").get("cartItems");
    assertTrue(cart, cart.contains("\"skuCode\":\"nord4-gray-256\"")
        && cart.contains("\"skuCode\":\"nord4-case-blue\""));
    // the cart opens and the page loads afresh: its pick-up store is the first again
    assertTrue(AppRun.waitFor(() -> {
      AppRun.layOut(page);
      return AppRun.visibleTexts(root).stream().anyMatch(t -> t.endsWith("High Street Store"));
    }, 10000));

    // easy upgrade: Join now opens the terms; agreeing joins the programme
    assertTrue(AppRun.visibleTexts(root).toString(), scrollTo(page, "Join now"));
    ProductPageTest.click(root, "Join now");
    View upgrade = latestDialog(addOns);
    assertTrue(AppRun.visibleTexts(upgrade).toString(), shows(upgrade, "Agree and join"));
    ProductPageTest.click(upgrade, "Agree and join");
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
    assertNotNull(AppRun.visibleTexts(root).toString(), AppRun.findText(root, "You have joined this program"));

    // easy upgrade terms whose link word is not in their text (as a translation may have it): the terms still show
    Map<String, String> configs = ConfigManager.INSTANCE.getStoreConfigs();
    String upgradeConfig = configs.get("easyUpgradeConfig");
    configs.put("easyUpgradeConfig", "{\"agreeAndJoin\":\"Agree and join\","
        + "\"easyUpgradeTermsDesc\":\"Joining accepts the programme rules.\","
        + "\"dialogTermsTag\":\"Terms and Conditions\",\"termsLink\":\"https://www.shopvendor.example/terms\"}");
    new EasyUpgradeDialog(page, null, null).show();
    View terms = latestDialog(upgrade);
    assertTrue(AppRun.visibleTexts(terms).toString(), shows(terms, "Joining accepts the programme rules."));
    ShadowDialog.getLatestDialog().dismiss();
    configs.put("easyUpgradeConfig", upgradeConfig);

    // the India build's Notify me by phone (this build is not the India one, so it is opened as that build does)
    ProductDetailFragment fragment = (ProductDetailFragment) fragments.getFragments().get(0);
    new NotifyMeDialogNew(fragment, "OnePlus Nord 4", "nord4-gray-256").show();
    Dialog notify = ShadowDialog.getLatestDialog();
    View notifyRoot = notify.getWindow().getDecorView();
    // its consent text links the privacy policy and terms
    TextView consent = (TextView) AppRun.find(notifyRoot, v -> v instanceof TextView
        && ((TextView) v).getText().toString().contains("Privacy Policy"));
    Spanned links = (Spanned) consent.getText();
    assertEquals(1, links.getSpans(0, links.length(), ClickableSpan.class).length);
    EditText phone = (EditText) AppRun.find(notifyRoot, v -> v instanceof EditText);
    View submit = AppRun.find(notifyRoot, v -> v instanceof TextView
        && "Submit".contentEquals(((TextView) v).getText()));
    phone.setText("987654321");
    assertTrue(AppRun.visibleTexts(notifyRoot).contains("Enter a valid phone number"));
    assertFalse(submit.isEnabled());
    phone.setText("98765o4321");
    assertFalse("a letter", submit.isEnabled());
    phone.setText("9876543210");
    assertTrue(submit.isEnabled());
    assertFalse(AppRun.visibleTexts(notifyRoot).contains("Enter a valid phone number"));
    submit.performClick();
    assertTrue(AppRun.waitFor(() -> !notify.isShowing(), 10000));
    assertEquals("nord4-gray-256", AppRun.server().lastParams("/api/router#mall.stock.lack.registry").get("sku"));
    assertNotNull("the subscription type is sent under its own name",
        AppRun.server().lastParams("/api/router#mall.stock.lack.registry").get("subscribeType"));
  }
}
