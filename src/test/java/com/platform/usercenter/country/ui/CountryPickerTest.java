package com.platform.usercenter.country.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.ixlalor.mall.AppRun;
import com.platform.usercenter.country.bean.Country;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Country calling-code picker: the panel, shown as a bottom sheet the way its callers show it, lists the countries the
 * user centre's API returns (countries.json) under letter headers, and a tap hands the country back and closes it.
 * A plain activity hosts it (its real host is the verification H5 container, see CountryCallingCodeTest); that host gives
 * ViewModelProvider a plain factory because the build's activity 1.2.4 default factory needs
 * lifecycle-viewmodel-savedstate matching lifecycle-viewmodel 2.6 (ViewModelProvider$KeyedFactory is gone).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CountryPickerTest {

  @Test
  public void pickerListsServerCountriesAndReturnsTheTappedOne() {
    AppRun.server().clearRequests();
    FragmentActivity host = Robolectric.buildActivity(Host.class).setup().get();
    AtomicReference<Country> picked = new AtomicReference<>();
    SelectCountryPanelFragment.showAsSheet(host, new SelectCountryPanelFragment(false, false, c -> picked.set((Country) c)),
        host.getSupportFragmentManager(), false);

    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // the panel loads 500 ms after it shows
    View[] root = new View[1];
    assertTrue("countries shown", AppRun.waitFor(() -> {
      SelectCountryPanelFragment panel = find(host);
      root[0] = panel == null ? null : panel.getView();
      return root[0] != null && AppRun.findText(root[0], "France") != null;
    }, 10000));
    assertTrue(AppRun.server().requests().contains("POST /api/country/countries-callingcodes"));
    assertNotNull("letter header", AppRun.findText(root[0], "F"));

    View row = AppRun.findText(root[0], "France");
    while (!row.hasOnClickListeners()) {
      row = (View) row.getParent();
    }
    row.performClick();
    AppRun.waitFor(() -> picked.get() != null, 2000);
    assertEquals("+33", picked.get().callingCode);
  }

  public static class Host extends FragmentActivity {
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return new ViewModelProvider.NewInstanceFactory();
    }
  }

  private static SelectCountryPanelFragment find(FragmentActivity host) {
    for (androidx.fragment.app.Fragment sheet : host.getSupportFragmentManager().getFragments()) {
      for (androidx.fragment.app.Fragment f : sheet.getChildFragmentManager().getFragments()) {
        if (f instanceof SelectCountryPanelFragment) {
          return (SelectCountryPanelFragment) f;
        }
      }
    }
    return null;
  }
}
