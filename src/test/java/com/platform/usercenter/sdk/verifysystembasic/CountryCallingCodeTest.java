/*
 * Runs the verification page's country-code call end to end under Robolectric. The executor runs
 * against the page's fragment, and the CountryActivity intent it starts is launched by hand. The
 * test then checks the country list (letter headers, index map, search) and taps France. Because
 * separately launched activities are not linked, the test feeds the picker's result back to the
 * page itself, and the executor's callback then gets the answer. The saved-favourite preference
 * must be written before CountryActivity is launched.
 */
package com.platform.usercenter.sdk.verifysystembasic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.webpro.jsapi.JsApiObject;
import com.ixlalor.mall.AppRun;
import com.platform.usercenter.country.adapter.PinnedRecycleViewAdapter;
import com.platform.usercenter.country.bean.CountryHeader;
import com.platform.usercenter.country.ui.CountryActivity;
import com.platform.usercenter.country.ui.SelectCountryPanelFragment;
import com.platform.usercenter.sdk.verifysystembasic.opensdk.VerifyAgent;
import com.platform.usercenter.sdk.verifysystembasic.webview.executor.GetSupportCountryExecutor;
import com.platform.usercenter.sdk.verifysystembasic.webview.executor.SelectCountryH5ContainerFragment;
import com.platform.usercenter.sdk.verifysystembasic.webview.executor.SelectCountryH5ContainerFragment_MembersInjector;
import com.platform.usercenter.tools.storage.SPreferenceCommonHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The verification page's getCountryCallingCode call with openCountryListPage: the executor adds the H5 container
 * fragment, which opens CountryActivity for a result; the country tapped there comes back to the page's callback as
 * name, language (ISO code) and mobilePrefix.
 */
@RunWith(RobolectricTestRunner.class)
public class CountryCallingCodeTest {

  /**
   * Looks one level down, inside the child fragments of each top-level fragment of the host, and
   * returns the first SelectCountryPanelFragment; it returns null while the sheet or panel is not
   * added yet, so the waits that call it can try again.
   */
  private static SelectCountryPanelFragment panel(FragmentActivity host) {
    for (Fragment sheet : host.getSupportFragmentManager().getFragments()) {
      for (Fragment f : sheet.getChildFragmentManager().getFragments()) {
        if (f instanceof SelectCountryPanelFragment) return (SelectCountryPanelFragment) f;
      }
    }
    return null;
  }

  @BeforeClass
  public static void startServer() {
    AppRun.prepare();
  }

  @Test
  public void countryPickedInCountryActivityAnswersThePage() throws Exception {
    // The SDK is set up before the injector and executor are used, since both run inside the
    // verification page that follows.
    VerifyAgent.init(RuntimeEnvironment.getApplication(), false);
    // The container fragment's injector hands it the view-model factory provider it was created with.
    Provider<Object> factories = ViewModelProvider.NewInstanceFactory::new;
    // A fresh container fragment is injected by hand to check the generated injector alone, apart
    // from the page below.
    SelectCountryH5ContainerFragment container = new SelectCountryH5ContainerFragment();
    SelectCountryH5ContainerFragment_MembersInjector.create(factories).injectMembers(container);
    // assertSame shows that the injector stores the provider object itself, not a factory taken
    // from it.
    assertSame(factories, container.viewModelFactory);
    // The page activity is named by string and opened with its URL on the test server and
    // key_open_sdk set to false.
    Intent pageIntent = new Intent().setClassName(RuntimeEnvironment.getApplication(),
            "com.platform.usercenter.sdk.verifysystembasic.ui.webview.VerifySysWebExtActivity")
        .putExtra("key_web_url", AppRun.server().baseUrl() + "verify/index.html").putExtra("key_open_sdk", false);
    FragmentActivity page = AppRun.launch(pageIntent);
    // Stays null until the picker's result reaches the page and the executor calls back with its
    // JSON answer.
    JSONObject[] answer = new JSONObject[1];
    new GetSupportCountryExecutor().execute(
        (com.heytap.webpro.jsapi.IJsApiFragment) page.getSupportFragmentManager().findFragmentById(R.id.fragment_container_view),
        new JsApiObject("verify_sys.getCountryCallingCode", new JSONObject().put("openCountryListPage", true)),
        result -> answer[0] = result);

    Intent[] picker = new Intent[1];
    // Waits up to 5 s for the container fragment to start the picker for a result.
    assertTrue(AppRun.waitFor(() -> (picker[0] = AppRun.nextStarted()) != null, 5000));
    assertEquals(CountryActivity.class.getName(), picker[0].getComponent().getClassName());
    // A saved favourite that the fetched list does not hold: no favourites group is shown.
    SPreferenceCommonHelper.setString(page, "key_favor_select_country_callingcode", "{\"favorCountryCodes\":[\"ZZ\"]}");
    // The favourite code ZZ is written first, so the picker reads it on launch; no country in the
    // fetched list has ZZ.
    FragmentActivity countries = AppRun.launch(picker[0]);
    View[] france = new View[1];
    // Waits up to 10 s, since the list is fetched, and keeps France's text view for the click
    // later.
    assertTrue("countries shown", AppRun.waitFor(() -> panel(countries) != null && panel(countries).getView() != null
        && (france[0] = AppRun.findText(panel(countries).getView(), "France")) != null, 10000));
    // The letter F is shown as a header row above France.
    assertNotNull("letter header", AppRun.findText(panel(countries).getView(), "F"));

    // Each letter of the index bar leads to its own header row.
    Field indexField = SelectCountryPanelFragment.class.getDeclaredField("indexMap");
    // indexMap is private, so it is read by reflection from the live panel.
    indexField.setAccessible(true);
    Map<?, ?> index = (Map<?, ?>) indexField.get(panel(countries));
    RecyclerView list = (RecyclerView) AppRun.find(panel(countries).getView(), v -> v instanceof RecyclerView);
    List<?> rows = ((PinnedRecycleViewAdapter) list.getAdapter()).getCountries();
    // Each entry maps a letter to a row position in the adapter; that row must exist and be a
    // pinned header with the same section title, e.g. the key F must point to the header row
    // holding F.
    for (Map.Entry<?, ?> letter : index.entrySet()) {
      int at = (Integer) letter.getValue();
      assertTrue(letter.getKey() + " at " + at, at < rows.size() && ((CountryHeader) rows.get(at)).pinned
          && letter.getKey().equals(((CountryHeader) rows.get(at)).sectionTitle));
    }

    // A search shows its matches in the list's order.
    EditText query = (EditText) AppRun.find(panel(countries).getView(), v -> v instanceof EditText);
    // A single letter n keeps only the countries whose name holds it, in list order: France,
    // Germany, India, Indonesia and United Kingdom.
    query.setText("n");
    List<String> found = new ArrayList<>();
    for (Object row : ((PinnedRecycleViewAdapter) list.getAdapter()).getCountries()) found.add(((CountryHeader) row).name);
    assertEquals(Arrays.asList("France", "Germany", "India", "Indonesia", "United Kingdom"), found);
    // Clearing the query rebuilds the full list; the wait finds France again and requires the new
    // view to be attached, because the one found before the search may be detached.
    query.setText("");
    assertTrue("full list back", AppRun.waitFor(() -> (france[0] = AppRun.findText(panel(countries).getView(), "France")) != null
        && france[0].isAttachedToWindow(), 5000));
    while (!france[0].hasOnClickListeners()) france[0] = (View) france[0].getParent();
    // The loop above climbs from France's text view to the first ancestor with a click listener,
    // the row, and the click goes to that row.
    france[0].performClick();
    assertTrue(AppRun.waitFor(countries::isFinishing, 2000));
    // A pick finishes the picker with RESULT_OK.
    assertEquals(Activity.RESULT_OK, shadowOf(countries).getResultCode());

    // The picker's result code and intent are handed to the page as the answer to the picker
    // intent, which reaches the container fragment's result handling.
    shadowOf(page).receiveResult(picker[0], shadowOf(countries).getResultCode(), shadowOf(countries).getResultIntent());
    assertTrue(AppRun.waitFor(() -> answer[0] != null, 2000));
    JSONObject data = answer[0].getJSONObject("data");
    // The answer's data joins name, language (ISO code) and mobilePrefix, here France, FR and +33.
    assertEquals("France FR +33", data.getString("name") + " " + data.getString("language") + " " + data.getString("mobilePrefix"));
  }
}
