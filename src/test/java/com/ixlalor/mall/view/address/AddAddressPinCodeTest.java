package com.ixlalor.mall.view.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import com.ixlalor.mall.AppRun;
import com.ixlalor.mall.sdk.R;
import com.ixlalor.mall.webview.CommonWebActivity;

import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Adding an address: saving checks every field first (an empty or invalid one shows its error and nothing is sent);
 * the PIN code a person types is looked up at the server and fills the city and state, and so is the one typed in the
 * address confirm dialog. Signed in, the address dialog
 * lists the saved addresses (none yet, only the add entry); a valid form is saved on the server, the page says so and
 * closes, and the dialog lists the new address. Outside India its add entry opens the store's add-address web page.
 */
@RunWith(RobolectricTestRunner.class)
public class AddAddressPinCodeTest {

  @BeforeClass
  public static void prepare() {
    AppRun.prepareWithTestUser();
  }

  private static <T extends View> T find(View view, Class<T> type) {
    if (type.isInstance(view)) return type.cast(view);
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        T found = find(((ViewGroup) view).getChildAt(i), type);
        if (found != null) return found;
      }
    }
    return null;
  }

  private static EditText edit(View view) {
    return find(view, EditText.class);
  }

  private static boolean error(AddAddressActivity page, int field) {
    CharSequence error = find(page.findViewById(field), TextInputLayout.class).getError();
    return error != null && error.length() > 0;
  }

  @Test
  public void pinCodeFillsCityAndStateAndTheAddressIsSaved() throws Exception {
    AppRun.agreeAndBoot();
    AddAddressActivity page = AppRun.launch(AddAddressActivity.Companion.createIntent(RuntimeEnvironment.getApplication()));
    AppRun.waitFor(() -> false, 200); // its first frames bind the fields' start texts, before a person types
    View save = AppRun.findText(page.getWindow().getDecorView(), page.getString(com.ixlalor.store.R.string.str_address_add_save));

    save.performClick(); // all empty: each field shows its error, the state its error line
    for (int field : new int[] {R.id.first_name_input, R.id.phone_input, R.id.house_input, R.id.zip_code_input, R.id.city_input}) {
      assertTrue("error on " + page.getResources().getResourceEntryName(field), error(page, field));
    }
    assertEquals(View.VISIBLE, page.findViewById(R.id.tv_error).getVisibility());

    edit(page.findViewById(R.id.first_name_input)).setText("Asha");
    edit(page.findViewById(R.id.phone_input)).setText("5876543210"); // ten digits, but not starting with 6 to 9
    edit(page.findViewById(R.id.house_input)).setText("12 Park Street");
    edit(page.findViewById(R.id.zip_code_input)).setText("11000"); // five characters, not six
    save.performClick();
    assertFalse(error(page, R.id.first_name_input));
    assertFalse(error(page, R.id.house_input));
    assertTrue(error(page, R.id.phone_input));
    assertTrue(error(page, R.id.zip_code_input));
    AppRun.waitFor(() -> false, 200);
    assertNull("nothing saved", AppRun.server().lastParams("/mallapp/user/address/add"));
    assertFalse(page.isFinishing());


    EditText zip = edit(page.findViewById(R.id.zip_code_input));
    zip.setText("110001");
    zip.onEditorAction(EditorInfo.IME_ACTION_DONE);

    EditText city = edit(page.findViewById(R.id.city_input));
    assertTrue("city filled " + AppRun.server().requests(),
        AppRun.waitFor(() -> "New Delhi".equals(city.getText().toString()), 10000));
    assertTrue("state shown", AppRun.visibleTexts(page.getWindow().getDecorView()).contains("Delhi"));
    assertEquals("110001", AppRun.server().lastParams("/mallapp/user/pincode/fetch").get("pinCode"));

    // signed out, the address confirm dialog (as over a product page) looks up the PIN code typed there
    ConfirmAddressDialog confirm = new ConfirmAddressDialog(page, null);
    confirm.show();
    AppRun.waitFor(() -> false, 200); // its first frames bind the PIN entry
    PinCodeInputView pinEntry = find(confirm.getWindow().getDecorView(), PinCodeInputView.class);
    edit(pinEntry).setText("560001");
    pinEntry.findViewById(R.id.tv_check).performClick();
    assertTrue("PIN looked up", AppRun.waitFor(() ->
        "560001".equals(AppRun.server().lastParams("/mallapp/user/pincode/fetch").get("pinCode")), 10000));
    // a hardware Enter in that PIN entry looks it up too, once
    ConfirmAddressDialog viaEnter = new ConfirmAddressDialog(page, null);
    viaEnter.show();
    AppRun.waitFor(() -> false, 200);
    EditText pinField = edit(find(viaEnter.getWindow().getDecorView(), PinCodeInputView.class));
    pinField.setText("400001");
    long lookups = AppRun.server().requests().stream().filter(r -> r.endsWith("/pincode/fetch")).count();
    pinField.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    pinField.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    assertTrue("PIN looked up on Enter", AppRun.waitFor(() ->
        "400001".equals(AppRun.server().lastParams("/mallapp/user/pincode/fetch").get("pinCode")), 10000));
    AppRun.waitFor(() -> false, 300);
    assertEquals(lookups + 1, AppRun.server().requests().stream().filter(r -> r.endsWith("/pincode/fetch")).count());
    // asked for with a callback while signed out, the confirm dialog tells the caller what was chosen
    String[] chosen = new String[1];
    AddressDialogUtil.INSTANCE.showSelectAddressDialog(page, s -> { chosen[0] = s; return kotlin.Unit.INSTANCE; });
    AppRun.waitFor(() -> false, 200);
    String useLocation = page.getString(com.ixlalor.store.R.string.str_address_use_current_location);
    AppRun.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), useLocation).performClick();
    assertEquals(useLocation, chosen[0]);

    assertTrue("signed in", AppRun.signIn());
    SelectAddressDialog dialog = new SelectAddressDialog(page, null); // the signed-in address choice, as over a product page
    dialog.show();
    RecyclerView addresses = dialog.findViewById(com.ixlalor.mall.R.id.rv_address);
    assertTrue("no address yet: only the add entry",
        AppRun.waitFor(() -> addresses.getAdapter().getItemCount() == 1, 5000));

    edit(page.findViewById(R.id.phone_input)).setText("9876543210");
    save.performClick();
    assertTrue("page closes", AppRun.waitFor(page::isFinishing, 10000));
    assertNotNull("saved, it says", AppRun.findText(ShadowToast.getLatestToast().getView(),
        page.getString(com.ixlalor.store.R.string.str_address_add_save_complete)));
    Map<String, String> sent = AppRun.server().lastParams("/mallapp/user/address/add");
    assertEquals(List.of("Asha", "9876543210", "12 Park Street", "110001", "New Delhi", "Delhi", "1"),
        List.of(sent.get("firstName"), sent.get("phone"), sent.get("streetName"), sent.get("postCode"),
            sent.get("cityName"), sent.get("provinceName"), sent.get("isDefault")));
    assertTrue("the dialog lists the new address",
        AppRun.waitFor(() -> addresses.getAdapter().getItemCount() == 2, 5000));
    AppRun.layOut(dialog.getWindow().getDecorView());
    TextView addressLine = addresses.findViewHolderForAdapterPosition(0).itemView.findViewById(com.ixlalor.mall.R.id.address_text);
    assertTrue(addressLine.getText().toString(), addressLine.getText().toString().endsWith("12 Park Street, New Delhi, Delhi"));

    // outside India (the store the start chose) the add entry opens the store's add-address web page
    while (AppRun.nextStarted() != null) {
      // what the pages opened before is not this check's concern
    }
    addresses.scrollToPosition(1); // the add entry comes last
    AppRun.layOut(dialog.getWindow().getDecorView());
    addresses.findViewHolderForAdapterPosition(1).itemView.findViewById(com.ixlalor.mall.R.id.add_address_layout).performClick();
    CommonWebActivity web = AppRun.launch(AppRun.nextStarted());
    WebView webView = web.getWebFragment().getActiveWebView();
    assertTrue(AppRun.waitFor(() -> shadowOf(webView).getLastLoadedUrl() != null, 5000));
    assertEquals("https://www.shopvendor.example/account/address/add?from=storeapp", shadowOf(webView).getLastLoadedUrl());
  }
}
