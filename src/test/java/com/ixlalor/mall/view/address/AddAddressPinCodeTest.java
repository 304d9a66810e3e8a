package com.ixlalor.mall.view.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.ixlalor.mall.AppRun;
import com.ixlalor.mall.sdk.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Adding an address: the PIN code a person types is looked up at the server and fills the city and state. */
@RunWith(RobolectricTestRunner.class)
public class AddAddressPinCodeTest {

  @BeforeClass
  public static void prepare() {
    AppRun.prepare();
  }

  private static EditText edit(View view) {
    if (view instanceof EditText) return (EditText) view;
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        EditText found = edit(((ViewGroup) view).getChildAt(i));
        if (found != null) return found;
      }
    }
    return null;
  }

  @Test
  public void pinCodeFillsCityAndState() throws Exception {
    AppRun.agreeAndBoot();
    AddAddressActivity page = AppRun.launch(AddAddressActivity.Companion.createIntent(RuntimeEnvironment.getApplication()));

    EditText zip = edit(page.findViewById(R.id.zip_code_input));
    zip.setText("110001");
    zip.onEditorAction(EditorInfo.IME_ACTION_DONE);

    EditText city = edit(page.findViewById(R.id.city_input));
    assertTrue("city filled " + AppRun.server().requests(),
        AppRun.waitFor(() -> "New Delhi".equals(city.getText().toString()), 10000));
    assertTrue("state shown", AppRun.visibleTexts(page.getWindow().getDecorView()).contains("Delhi"));
    assertEquals("110001", AppRun.server().lastParams("/mallapp/user/pincode/fetch").get("pinCode"));
  }
}
