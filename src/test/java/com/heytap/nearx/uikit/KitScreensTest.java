/*
 * Runs three UI checks in one Robolectric test, after AppRun.prepare has run once for the class: a
 * NearAlertDialog built as a bottom delete sheet, a preference screen hosted by DevSettings, and a
 * NearBottomSheetDialogFragment. Each check builds its own activity, so the checks share no views
 * or dialogs; only the fixed order of calls in the single test ties them together. Every check
 * polls with AppRun.waitFor until its dialog or row appears, reads the visible texts and layout,
 * taps a view, then asserts what the tap did.
 */
package com.heytap.nearx.uikit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.CheckBoxPreference;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.nearx.uikit.nearactivity.NearBasePreferenceActivity;
import com.heytap.nearx.uikit.widget.dialog.AlertDialog;
import com.heytap.nearx.uikit.widget.dialog.NearAlertDialog;
import com.heytap.nearx.uikit.widget.panel.NearBottomSheetDialog;
import com.heytap.nearx.uikit.widget.panel.NearBottomSheetDialogFragment;
import com.heytap.nearx.uikit.widget.panel.NearPanelFragment;
import com.ixlalor.mall.AppRun;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The UI kit's dialogs and preference screen as a person sees them. No screen the app opens shows them yet (the one
 * caller, the image gallery's save sheet, has no caller itself), so a bare activity hosts them here.
 */
@RunWith(RobolectricTestRunner.class)
public class KitScreensTest {

  @BeforeClass
  public static void prepare() {
    AppRun.prepare();
  }

  /** A preference screen on the kit's base activity; the only preference XML the app carries is React Native's. */
  public static class DevSettings extends NearBasePreferenceActivity {
    /**
     * Set only by onCreateFragmentViewForActivity; the preference check asserts it to prove the
     * base activity called that hook.
     */
    boolean fragmentViewCreated;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The frame's generated id is handed to addPreferencesFromResource as the container for the
      // preference list, so the frame is made the content view first.
      FrameLayout root = new FrameLayout(this);
      root.setId(View.generateViewId());
      setContentView(root);
      addPreferencesFromResource(com.facebook.react.R.xml.rn_dev_preferences, root.getId());
    }

    @Override
    public void onCreateFragmentViewForActivity() {
      fragmentViewCreated = true;
    }
  }

  /** One app start per test class: the three screens in turn. */
  @Test
  public void alertSheetPreferenceScreenAndBottomSheetPanel() {
    // A failing assertion in one check stops the checks after it, since all three run inside this
    // one test.
    alertDialogAsTheGallerySaveSheetStacksItsButtonsAndAnswersTheTap();
    preferenceScreenListsItsPreferencesAndATapKeepsTheChoice();
    bottomSheetPanelOpensOnItsFirstPanelAndATapOutsideClosesIt();
  }

  private void alertDialogAsTheGallerySaveSheetStacksItsButtonsAndAnswersTheTap() {
    AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    List<Integer> tapped = new ArrayList<>();
    // the calls the gallery's save sheet makes: delete style 2, bottom, positive then negative, show
    AlertDialog.Builder builder = new NearAlertDialog.Builder(activity);
    builder.setDeleteDialogOption(2);
    builder.setWindowGravity(Gravity.BOTTOM);
    builder.setPositiveButton("Save to album", (d, which) -> tapped.add(which));
    builder.setNegativeButton("Cancel", (d, which) -> tapped.add(which));
    // show builds and displays the dialog; the wait below gives it up to 2000 ms to report
    // isShowing before the texts are read.
    AlertDialog sheet = builder.show();
    View root = sheet.getWindow().getDecorView();
    AppRun.waitFor(sheet::isShowing, 2000);
    // The expected order, Save before Cancel, is the stacked order the delete style gives the
    // buttons.
    assertEquals(Arrays.asList("Save to album", "Cancel"), AppRun.visibleTexts(root));
    assertEquals(Gravity.BOTTOM, sheet.getWindow().getAttributes().gravity);
    View save = AppRun.findText(root, "Save to album");
    assertEquals("delete style: one button under another", LinearLayout.VERTICAL,
        ((LinearLayout) save.getParent()).getOrientation());
    // Tapping Cancel must fire only the negative listener, which records
    // DialogInterface.BUTTON_NEGATIVE, and dismiss the sheet; the Save listener never adds to the
    // list.
    AppRun.findText(root, "Cancel").performClick();
    AppRun.waitFor(() -> !sheet.isShowing(), 2000);
    assertEquals(Arrays.asList(DialogInterface.BUTTON_NEGATIVE), tapped);
    assertFalse(sheet.isShowing());

    // without the delete style the buttons sit side by side, negative first
    AlertDialog plain = new NearAlertDialog.Builder(activity).setTitle("Clear cache?")
        .setPositiveButton("OK", null).setNegativeButton("Cancel", null).show();
    AppRun.waitFor(plain::isShowing, 2000);
    View plainRoot = plain.getWindow().getDecorView();
    // The title is read first, then Cancel before OK, and the OK button's parent row is
    // horizontal; the null listeners are never tapped.
    assertEquals(Arrays.asList("Clear cache?", "Cancel", "OK"), AppRun.visibleTexts(plainRoot));
    assertEquals(LinearLayout.HORIZONTAL, ((LinearLayout) AppRun.findText(plainRoot, "OK").getParent()).getOrientation());
  }

  private void preferenceScreenListsItsPreferencesAndATapKeepsTheChoice() {
    DevSettings settings = Robolectric.buildActivity(DevSettings.class).setup().get();
    View root = settings.getWindow().getDecorView();
    // The window is laid out before the search so the preference list has measured and bound its
    // rows; the wait then allows up to 3000 ms for the JS Minify row.
    AppRun.layOut(settings);
    assertTrue(AppRun.waitFor(() -> AppRun.findText(root, "JS Minify") != null, 3000));
    assertTrue(settings.fragmentViewCreated);
    assertTrue(AppRun.visibleTexts(root).containsAll(Arrays.asList("Performance", "JS Dev Mode", "Debugging")));

    CheckBoxPreference minify = (CheckBoxPreference) settings.findPreference("js_minify_debug");
    assertFalse(minify.isChecked());
    View row = AppRun.findText(root, "JS Minify");
    // The click handler sits on the list row, the direct child of the RecyclerView, not on the
    // title text, so the loop climbs parents until it reaches that row.
    while (!(row.getParent() instanceof RecyclerView)) {
      row = (View) row.getParent();
    }
    row.performClick();
    assertTrue(minify.isChecked());
    // The tap must also be persisted under the preference key in the default shared preferences,
    // not only held by the preference object.
    assertTrue(PreferenceManager.getDefaultSharedPreferences(settings).getBoolean("js_minify_debug", false));
  }

  private void bottomSheetPanelOpensOnItsFirstPanelAndATapOutsideClosesIt() {
    AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    NearBottomSheetDialogFragment panel = new NearBottomSheetDialogFragment();
    panel.show(activity.getSupportFragmentManager(), "panel");
    // show commits the fragment transaction asynchronously, so the dialog is polled for up to 3000
    // ms until it exists and is showing.
    assertTrue(AppRun.waitFor(() -> panel.getDialog() != null && panel.getDialog().isShowing(), 3000));
    NearBottomSheetDialog dialog = (NearBottomSheetDialog) panel.getDialog();

    // the first panel sits in the first container, the second container waits unseen
    NearPanelFragment first = (NearPanelFragment) panel.getChildFragmentManager().findFragmentById(R.id.first_panel_container);
    // The first panel fragment must be attached to the first container with its content shown,
    // while the second container is INVISIBLE rather than GONE.
    assertNotNull(first);
    assertTrue(first.getContentLayout().isShown());
    assertEquals(View.INVISIBLE, dialog.findViewById(R.id.second_panel_container).getVisibility());

    View outside = dialog.findViewById(R.id.touch_outside);
    long now = SystemClock.uptimeMillis();
    // A DOWN at (10, 10) on the outside area leaves the dialog open; only the UP 50 ms later
    // dismisses it, after which the wait checks that the fragment was removed too.
    outside.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
    assertTrue("a touch outside closes on lift only", dialog.isShowing());
    outside.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
    assertTrue(AppRun.waitFor(() -> !panel.isAdded(), 3000));
    assertFalse(dialog.isShowing());
  }
}
