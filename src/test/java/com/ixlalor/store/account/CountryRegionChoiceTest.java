/*
 * After AppRun agrees and boots the app, the test opens CountryRegionActivity and briefly shows a
 * CountryPickerDialog over it to check that its list is filled. It then works on the page's own
 * list: it finds the row whose store view code is "de", scrolls to it, taps it, and taps the
 * confirm button. The request log is cleared between the tap and the confirm, so the translate
 * request checked at the end comes from the confirmation. The restart is seen as the next started
 * intent, which must be SplashActivity.
 */
package com.ixlalor.store.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlalor.mall.AppRun;
import com.ixlalor.mall.util.RegionHelper;
import com.ixlalor.mall.view.SplashActivity;

import com.ixlalor.store.account.adapter.country.CountryRegionAdapter;
import com.ixlalor.store.account.data.entity.CountryPickerEntity;
import com.ixlalor.store.account.dialog.CountryPickerDialog;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Choosing country/region and language: on the country page a person taps the German store and confirms; the app
 * keeps that store, fetches its strings in German and starts itself again in the new language.
 */
@RunWith(RobolectricTestRunner.class)
public class CountryRegionChoiceTest {

  @BeforeClass
  public static void prepare() {
    AppRun.prepare();
  }

  @Test
  public void choosingAStoreSwitchesRegionAndLanguage() throws Exception {
    AppRun.agreeAndBoot();
    CountryRegionActivity page = AppRun.launch(CountryRegionActivity.Companion.createIntent(
        RuntimeEnvironment.getApplication(), "", "", ""));
    // the picker also comes as a dialog over a page, listing the stores to choose from
    CountryPickerDialog picker = new CountryPickerDialog(page, () -> kotlin.Unit.INSTANCE);
    picker.show();
    RecyclerView pickerList = picker.findViewById(R.id.country_picker_view);
    assertTrue(picker.isShowing());
    // More than one row is needed for there to be a choice.
    assertTrue("stores listed", pickerList.getAdapter().getItemCount() > 1);
    picker.dismiss();
    RecyclerView list = page.findViewById(R.id.country_picker_view);
    // Rows are read from the adapter's data, because rows off screen have no views to search.
    List<CountryPickerEntity> rows = ((CountryRegionAdapter) list.getAdapter()).getData();
    int row = -1;
    // The loop condition stops at the first match, and rows without a store are skipped.
    for (int i = 0; i < rows.size() && row < 0; i++) {
      if (rows.get(i).getStore() != null && "de".equals(rows.get(i).getStore().getStoreViewCode())) row = i;
    }
    assertTrue("German store listed", row >= 0);
    // Scrolling and then laying out binds a view holder for the row, which the wait below needs.
    list.scrollToPosition(row);
    AppRun.layOut(page);
    // A final copy of the row, for use in the lambda.
    final int at = row;
    assertTrue("row laid out",
        AppRun.waitFor(() -> list.findViewHolderForAdapterPosition(at) != null, 3000));
    assertNotNull("the row shows its store", AppRun.findText(list.findViewHolderForAdapterPosition(row).itemView,
        rows.get(row).getCountryName()));
    list.findViewHolderForAdapterPosition(row).itemView.performClick();
    // Clears the log here, so any translate request fetched earlier cannot pass the check at the
    // end.
    AppRun.server().clearRequests();
    // The confirm button is found by its displayed string, so the test follows the page's current
    // language.
    View confirm = AppRun.findText(page.getWindow().getDecorView(), page.getString(com.ixlalor.store.R.string.str_country_picker_confirm));
    confirm.performClick();

    Intent[] next = new Intent[1];
    assertTrue("app started again", AppRun.waitFor(() -> (next[0] = AppRun.nextStarted()) != null, 10000));
    assertEquals(SplashActivity.class.getName(), next[0].getComponent().getClassName());
    assertEquals("de", RegionHelper.Companion.getInstance().getStoreViewCode());
    // The first locale of the application's resources must now be German.
    assertEquals("de", RuntimeEnvironment.getApplication().getResources().getConfiguration().getLocales().get(0).getLanguage());
    assertTrue(AppRun.server().requests().toString(), AppRun.server().requests().toString().contains("/country/translate/get"));
    assertEquals("de", AppRun.server().lastParams("/country/translate/get").get("languageCode"));
  }
}
