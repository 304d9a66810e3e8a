package com.ixlalor.mall.productdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.ixlalor.mall.AppRun;
import com.ixlalor.mall.productdetail.impl.ProductDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A pre-sale product's page offers "Notify me", which opens the e-mail subscription: an empty address is neutral, an
 * invalid one shows the error, both keep Continue off; a valid address is sent to the server and the page confirms.
 */
@RunWith(RobolectricTestRunner.class)
public class EmailSubscribeTest {

  @BeforeClass
  public static void startServer() {
    AppRun.prepare();
  }

  @Test
  public void notifyMeSubscribesAValidEmailOnly() throws Exception {
    ProductDetailActivity.startActivity(AppRun.startMain(), "oneplus-13", "home", false);
    Activity page = AppRun.launch(AppRun.nextStarted());
    assertTrue(AppRun.waitFor(() -> {
      AppRun.layOut(page);
      return AppRun.findText(page.getWindow().getDecorView(), "Notify me") != null;
    }, 15000));
    ProductPageTest.click(page.getWindow().getDecorView(), "Notify me");
    AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null, 3000);
    Dialog dialog = ShadowDialog.getLatestDialog();
    View root = dialog.getWindow().getDecorView();
    assertNotNull(AppRun.findText(root, "Be the first to know"));
    View invalid = AppRun.find(root, v -> v instanceof android.widget.TextView
        && "Invalid email address".contentEquals(((android.widget.TextView) v).getText()));
    View submit = AppRun.findText(root, "Continue");
    assertNotNull(submit);
    assertEquals(View.GONE, invalid.getVisibility());
    assertFalse(submit.isEnabled());

    EditText email = (EditText) AppRun.find(root, v -> v instanceof EditText);
    email.setText("someone@");
    assertEquals(View.VISIBLE, invalid.getVisibility());
    assertFalse(submit.isEnabled());
    email.setText("");
    assertEquals(View.GONE, invalid.getVisibility());
    assertFalse(submit.isEnabled());

    email.setText("someone@example.com");
    assertTrue(submit.isEnabled());
    submit.performClick();
    assertTrue(AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != dialog, 10000));
    // the product named as "<selected SKU> <name>"; no SKU was picked on the page
    assertEquals(" OnePlus 13", AppRun.server().lastParams("/api/router#mall.email.subscribe").get("source"));
    assertNotNull(AppRun.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "You're subscribed"));
  }
}
