package com.heytap.nearx.uikit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceViewHolder;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.nearx.uikit.internal.utils.RtlSpacingHelper;
import com.heytap.nearx.uikit.widget.dialog.NearImageDialog;
import com.heytap.nearx.uikit.widget.preference.NearMultilevelSwitchLoadingPreference;
import com.heytap.nearx.uikit.widget.preference.NearMultilevelSwitchPreference;
import com.heytap.nearx.uikit.widget.preference.NearRecommendedPreference;
import com.heytap.nearx.uikit.widget.preference.NearRecommendedPreference.RecommendedEntity;
import com.ixlalor.mall.AppRun;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Parts of the UI kit driven on their own, in a bare activity, without starting the app. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KitPartsTest {

  @Test
  public void spacingStartIsLeftInLeftToRightAndRightInRightToLeft() {
    RtlSpacingHelper spacing = new RtlSpacingHelper();
    spacing.setAbsolute(10, 20);
    assertEquals(10, spacing.getStart());
    assertEquals(20, spacing.getEnd());
    spacing.setDirection(true);
    spacing.setRelative(5, 7);
    assertEquals(5, spacing.getStart());
    assertEquals(7, spacing.getEnd());
    assertEquals(7, spacing.getLeft());
  }

  @Test
  public void imageDialogBuilderCreatesItsDialog() {
    AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    assertTrue(new NearImageDialog.Builder(activity).setMessage("Saved to album").create() instanceof NearImageDialog);
  }

  @Test
  public void multilevelSwitchRowTapReachesItsListener() {
    AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    NearMultilevelSwitchPreference preference = new NearMultilevelSwitchPreference(activity);
    LinearLayout row = new LinearLayout(activity);
    View inner = new View(activity);
    inner.setId(R.id.nx_theme1_preference);
    row.addView(inner);
    LinearLayout background = new LinearLayout(activity);
    background.setId(R.id.nx_multilevel_preference_layout_bg);
    row.addView(background);
    preference.onBindViewHolder(PreferenceViewHolder.createInstanceForTests(row));
    List<View> taps = new ArrayList<>();
    preference.setItemClickListener(taps::add);
    row.performClick();
    assertEquals(Arrays.asList(row), taps);
  }

  @Test
  public void multilevelSwitchLoadingRowTapReachesItsListener() {
    AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    NearMultilevelSwitchLoadingPreference preference = new NearMultilevelSwitchLoadingPreference(activity);
    LinearLayout row = new LinearLayout(activity);
    preference.onBindViewHolder(PreferenceViewHolder.createInstanceForTests(row));
    List<View> taps = new ArrayList<>();
    preference.setItemClickListener(taps::add);
    row.performClick();
    assertEquals(Arrays.asList(row), taps);
  }

  @Test
  public void recommendedPreferenceShowsItsHeaderAndEntriesAndAnEntryAnswersTheTap() {
    AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    NearRecommendedPreference preference = new NearRecommendedPreference(activity, null);
    RecommendedEntity cases = new RecommendedEntity("Phone cases");
    List<View> taps = new ArrayList<>();
    cases.setOnRecommendedClickListener(taps::add);
    preference.setRecommendedList(Arrays.asList(cases, new RecommendedEntity("Chargers")));
    RecyclerView list = new RecyclerView(activity);
    activity.setContentView(list);
    preference.onBindViewHolder(PreferenceViewHolder.createInstanceForTests(list));
    AppRun.layOut(activity);
    assertEquals(Arrays.asList(activity.getString(R.string.nx_bottom_recommended_header_title), "Phone cases", "Chargers"),
        AppRun.visibleTexts(list));
    View entry = (View) AppRun.findText(list, "Phone cases").getParent();
    entry.performClick();
    assertEquals(Arrays.asList(entry), taps);
  }
}
