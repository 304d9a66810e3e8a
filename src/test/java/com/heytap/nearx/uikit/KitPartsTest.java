/*
 * Builds each UI kit part on its own, mostly inside a bare AppCompatActivity from Robolectric, and
 * checks one behaviour per test. The behaviours are spacing in both text directions, dialog
 * creation, tab building, row and entry taps reaching their listeners, and pressed state under
 * touch. Views are laid out through AppRun before positions or visible texts are read. Reflection
 * calls the tab mediator's private populateTabs.
 */
package com.heytap.nearx.uikit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceViewHolder;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.heytap.nearx.uikit.design.widget.NearTabLayoutMediator;
import com.heytap.nearx.uikit.internal.utils.RtlSpacingHelper;
import com.heytap.nearx.uikit.internal.widget.dialog.BuilderTouchListener;
import com.heytap.nearx.uikit.internal.widget.dialog.SecurityAlertDialog;
import com.heytap.nearx.uikit.widget.NearTabLayout;
import com.heytap.nearx.uikit.widget.dialog.NearImageDialog;
import com.heytap.nearx.uikit.widget.preference.NearMultilevelSwitchLoadingPreference;
import com.heytap.nearx.uikit.widget.preference.NearMultilevelSwitchPreference;
import com.heytap.nearx.uikit.widget.preference.NearRecommendedPreference;
import com.heytap.nearx.uikit.widget.preference.NearRecommendedPreference.RecommendedEntity;
import com.ixlalor.mall.AppRun;

import java.lang.reflect.Method;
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
    // While the direction is left-to-right, the absolute 10 and 20 read back as start and end.
    spacing.setAbsolute(10, 20);
    assertEquals(10, spacing.getStart());
    assertEquals(20, spacing.getEnd());
    // After switching to right-to-left, start 5 and end 7 are set; the end now lies on the left
    // side, so getLeft returns 7.
    spacing.setDirection(true);
    spacing.setRelative(5, 7);
    assertEquals(5, spacing.getStart());
    assertEquals(7, spacing.getEnd());
    assertEquals(7, spacing.getLeft());
  }

  @Test
  public void imageDialogBuilderCreatesItsDialog() {
    AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    // Only the type that create() returns is checked; the dialog is never shown.
    assertTrue(new NearImageDialog.Builder(activity).setMessage("Saved to album").create() instanceof NearImageDialog);
  }

  @Test
  public void tabMediatorBuildsOneTabPerPageAndSelectsTheCurrentPage() throws Exception {
    AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    ViewPager2 pager = new ViewPager2(activity);
    // The adapter's views are empty; only its item count of 3 matters, giving three pages and so
    // three tabs.
    pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
      @Override
      public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {};
      }

      @Override
      public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      }

      @Override
      public int getItemCount() {
        return 3;
      }
    });
    NearTabLayout tabs = new NearTabLayout(activity);
    List<Integer> configured = new ArrayList<>();
    // The configuration callback records each position it is asked to set up, so the list shows
    // the order in which tabs were built.
    NearTabLayoutMediator mediator = new NearTabLayoutMediator(tabs, pager, (tab, position) -> configured.add(position));
    // populateTabs is private, so reflection calls it once; that single call must build tabs 0, 1
    // and 2 and leave the first one selected.
    Method populateTabs = NearTabLayoutMediator.class.getDeclaredMethod("populateTabs");
    populateTabs.setAccessible(true);
    populateTabs.invoke(mediator);
    assertEquals(Arrays.asList(0, 1, 2), configured);
    assertEquals(3, tabs.getTabCount());
    assertEquals(0, tabs.getSelectedTabPosition());
  }

  @Test
  public void multilevelSwitchRowTapReachesItsListener() {
    AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    NearMultilevelSwitchPreference preference = new NearMultilevelSwitchPreference(activity);
    LinearLayout row = new LinearLayout(activity);
    View inner = new View(activity);
    // The row is built by hand with children carrying the inner and background ids of the
    // preference's layout before it is bound.
    inner.setId(R.id.nx_theme1_preference);
    row.addView(inner);
    LinearLayout background = new LinearLayout(activity);
    background.setId(R.id.nx_multilevel_preference_layout_bg);
    row.addView(background);
    preference.onBindViewHolder(PreferenceViewHolder.createInstanceForTests(row));
    List<View> taps = new ArrayList<>();
    // The listener is set after binding, yet a click on the row still reaches it, and the view it
    // receives is the row itself.
    preference.setItemClickListener(taps::add);
    row.performClick();
    assertEquals(Arrays.asList(row), taps);
  }

  @Test
  public void multilevelSwitchLoadingRowTapReachesItsListener() {
    AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    NearMultilevelSwitchLoadingPreference preference = new NearMultilevelSwitchLoadingPreference(activity);
    LinearLayout row = new LinearLayout(activity);
    // Unlike the multilevel switch above, this row has no children; binding and the tap must still
    // work on a bare layout.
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
    // Two entries plus the header make three visible texts, in the order header, Phone cases,
    // Chargers.
    preference.setRecommendedList(Arrays.asList(cases, new RecommendedEntity("Chargers")));
    RecyclerView list = new RecyclerView(activity);
    activity.setContentView(list);
    // The RecyclerView is bound as the holder's view; it has to sit in the activity and be laid
    // out before its rows can be read.
    preference.onBindViewHolder(PreferenceViewHolder.createInstanceForTests(list));
    AppRun.layOut(activity);
    assertEquals(Arrays.asList(activity.getString(R.string.nx_bottom_recommended_header_title), "Phone cases", "Chargers"),
        AppRun.visibleTexts(list));
    // The click goes to the text's parent, the entry row, and the view recorded by the Phone cases
    // listener must be that row.
    View entry = (View) AppRun.findText(list, "Phone cases").getParent();
    entry.performClick();
    assertEquals(Arrays.asList(entry), taps);
  }

  @Test
  public void securityDialogStatementTouchOnTheLinkPressesTheStatement() {
    AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    TextView statement = new TextView(activity);
    statement.setText("Read the privacy statement");
    activity.setContentView(statement);
    AppRun.layOut(activity);
    SecurityAlertDialog dialog = new SecurityAlertDialog();
    dialog.mStatementTextView = statement;
    SecurityAlertDialog.Builder builder = new SecurityAlertDialog.Builder();
    builder.dialog = dialog;
    // x is the left edge of character 5 in the laid-out text, and y is the statement's vertical
    // middle.
    float x = statement.getLayout().getPrimaryHorizontal(5);
    float y = statement.getHeight() / 2f;
    // The link span holds the character under the touch (a span's first offset counts as outside).
    int offset = statement.getOffsetForPosition(x, y);
    // The link range is set to begin one before the touched offset, so the touch falls inside it
    // rather than on its first offset.
    View.OnTouchListener touch = new BuilderTouchListener(builder, offset - 1, 2);
    // ACTION_DOWN on the link must set the statement's pressed state, and ACTION_UP at the same
    // point must clear it.
    touch.onTouch(statement, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
    assertTrue(statement.isPressed());
    touch.onTouch(statement, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    assertFalse(statement.isPressed());
  }
}
