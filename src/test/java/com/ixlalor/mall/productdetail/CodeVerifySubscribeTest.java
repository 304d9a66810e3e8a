/*
 * Opens the SMS-code subscription dialog over a loaded product page and types into its two fields
 * as a person would. It checks the error labels, whether Continue is enabled, and which requests
 * reach the stub server. The page only hosts the dialog, which is built directly on the page's
 * first fragment. The server's last parameters for each router method show whether an SMS code was
 * asked for and whether the subscription was sent.
 */
package com.ixlalor.mall.productdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ixlalor.mall.AppRun;
import com.ixlalor.mall.productdetail.impl.ProductDetailActivity;
import com.ixlalor.mall.productdetail.impl.dialog.subscribeDialog.SubscribeCodeVerifyDialog;
import com.ixlalor.mall.productdetail.impl.fragment.ProductDetailFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The phone subscription with an SMS code (what a pre-sale product's Notify me opens in the India build): a number of
 * other than ten digits and a code of other than six characters show their errors and keep Continue off; Get code asks
 * the server for an SMS code only for a valid number; a valid number and code subscribe and the page confirms.
 */
@RunWith(RobolectricTestRunner.class)
public class CodeVerifySubscribeTest {

  @BeforeClass
  public static void startServer() {
    AppRun.prepare();
  }

  @Test
  public void continueNeedsATenDigitNumberAndASixCharacterCode() throws Exception {
    ProductDetailActivity.startActivity(AppRun.startMain(), "oneplus-13", "home", false);
    Activity page = AppRun.launch(AppRun.nextStarted());
    // Notify me appearing shows that the page has loaded, so its fragment exists before the dialog
    // is built on it.
    assertTrue(AppRun.waitFor(() -> AppRun.findText(page.getWindow().getDecorView(), "Notify me") != null, 15000));
    ProductDetailFragment fragment =
        (ProductDetailFragment) ((FragmentActivity) page).getSupportFragmentManager().getFragments().get(0);
    new SubscribeCodeVerifyDialog(fragment, "OnePlus 13", "op13-black-256").show();
    Dialog dialog = ShadowDialog.getLatestDialog();
    View root = dialog.getWindow().getDecorView();
    // The fields come in depth-first layout order, which puts the code field before the phone
    // field.
    List<EditText> inputs = edits(root, new ArrayList<>());
    EditText code = inputs.get(0);
    EditText phone = inputs.get(1);
    assertEquals("Enter phone number", phone.getHint().toString());
    // These views are looked up once and kept, because text() finds them whether shown or hidden;
    // the checks below then read their visibility.
    View invalidPhone = text(root, "Invalid phone number");
    View invalidCode = text(root, "Invalid code");
    View submit = text(root, "Continue");
    View getCode = text(root, "Get code");

    phone.setText("98765");
    assertEquals(View.VISIBLE, invalidPhone.getVisibility());
    getCode.performClick();
    // The condition is never true, so this just waits 300 ms. That gives a wrongly sent request
    // time to reach the server before the check that none came.
    AppRun.waitFor(() -> false, 300);
    assertFalse(smsCodeAsked());
    phone.setText("9876543210");
    assertEquals(View.GONE, invalidPhone.getVisibility());
    // Four characters fail the six-character rule. The phone is valid by now, so the code alone
    // keeps Continue off.
    code.setText("1234");
    assertEquals(View.VISIBLE, invalidCode.getVisibility());
    assertFalse(submit.isEnabled());

    getCode.performClick();
    assertTrue(AppRun.waitFor(CodeVerifySubscribeTest::smsCodeAsked, 10000));
    code.setText("123456");
    assertEquals(View.GONE, invalidCode.getVisibility());
    assertTrue(submit.isEnabled());
    submit.performClick();
    // A different latest dialog means the confirmation has replaced this one after submitting.
    assertTrue(AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != dialog, 10000));
    assertNotNull(AppRun.server().lastParams("/api/router#mall.email.subscribe"));
    assertNotNull(AppRun.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "You're subscribed"));
  }

  private static boolean smsCodeAsked() {
    // This is non-null once the server has received a call to the captcha send method.
    return AppRun.server().lastParams("/api/router#levin.sms.captcha.send") != null;
  }

  /** The text view showing the text, shown or not. */
  private static View text(View view, String text) {
    return AppRun.find(view, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
  }

  /**
   * Recurses through view groups, adds each EditText to found, and returns that same list. The
   * children of an EditText are not searched.
   */
  private static List<EditText> edits(View view, List<EditText> found) {
    if (view instanceof EditText) {
      found.add((EditText) view);
    } else if (view instanceof android.view.ViewGroup) {
      android.view.ViewGroup group = (android.view.ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        edits(group.getChildAt(i), found);
      }
    }
    return found;
  }
}

