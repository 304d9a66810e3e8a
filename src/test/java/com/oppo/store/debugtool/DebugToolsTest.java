/*
 * Walks a non-production build's debug entry points under Robolectric: it starts the main screen,
 * taps the floating icon, then follows each started intent by launching it by hand. On the switch
 * page it picks another environment and checks that the switcher's current environment and the row
 * marks both move to it. Each step reads the next started intent from AppRun, so the steps must
 * run in this order.
 */
package com.oppo.store.debugtool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;


import com.ixlalor.environment.EnvironmentSwitchActivity;
import com.ixlalor.environment.EnvironmentSwitcher;
import com.ixlalor.mall.AppRun;
import com.ixlalor.mall.view.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Debug tools (a non-production build): every screen carries the floating debug icon; a tap on it opens the debug
 * tools page, whose environment item opens the environment switch page. It lists the environments the app ships
 * (assets/environment.json), the first marked as current until a person picks another, which is then kept.
 */
@RunWith(RobolectricTestRunner.class)
public class DebugToolsTest {

  /**
   * Runs once before any test in the class, so the app setup is shared by every test method.
   */
  @BeforeClass
  public static void prepare() {
    AppRun.prepare();
  }

  /**
   * Sends a down event and then an up event at the same point (10, 10) inside the view, 50 ms
   * apart, so the view's own touch handling decides that it was tapped.
   */
  private static void tap(View view) {
    long now = SystemClock.uptimeMillis();
    view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
  }

  @Test
  public void floatingIconOpensDebugToolsAndEnvironmentSwitch() throws Exception {
    MainActivity main = AppRun.startMain();
    // Reads started intents until none is left, which drops everything the start opened so that
    // the next intent read belongs to the tap.
    while (AppRun.nextStarted() != null) { }
    ViewGroup decor = (ViewGroup) main.getWindow().getDecorView();
    // The icon is taken as the decor view's last child, the one drawn above all the other content.
    View icon = decor.getChildAt(decor.getChildCount() - 1);
    assertTrue("floating debug icon", icon instanceof ImageView);

    tap(icon);
    Intent tools = AppRun.nextStarted();
    assertNotNull("debug tools opened", tools);
    assertEquals(DebugToolsActivity.class.getName(), tools.getComponent().getClassName());

    DebugToolsActivity page = AppRun.launch(tools);
    AppRun.layOut(page);
    // The row is found by its label text; the click goes to the label's parent, the row itself,
    // not to the text view.
    View environment = AppRun.findText(page.getWindow().getDecorView(), "环境切换");
    assertNotNull("environment row shown", environment);
    ((View) environment.getParent()).performClick();
    Intent next = AppRun.nextStarted();
    assertNotNull("environment switch opened", next);
    assertEquals(EnvironmentSwitchActivity.class.getName(), next.getComponent().getClassName());
    EnvironmentSwitchActivity envs = AppRun.launch(next);
    AppRun.layOut(envs);
    View root = envs.getWindow().getDecorView();
    assertTrue(AppRun.visibleTexts(root).containsAll(java.util.Arrays.asList("test", "prerelease")));
    // Before any pick, the first environment listed, test, carries the visible mark.
    assertEquals(View.VISIBLE, mark(root, "test"));
    ((View) AppRun.findText(root, "prerelease").getParent()).performClick();
    AppRun.layOut(envs);
    // After the click, the switcher's current environment map holds prerelease under the key name.
    assertEquals("prerelease", EnvironmentSwitcher.Companion.getCurrentEnvironment(envs, true).get("name"));
    assertEquals(View.VISIBLE, mark(root, "prerelease"));
    assertEquals(View.INVISIBLE, mark(root, "test"));
  }

  /**
   * Finds the view showing the name, goes to its parent row and returns the visibility of that
   * row's iv_mark; a name with no matching view ends in a NullPointerException.
   */
  private static int mark(View root, String name) {
    return ((View) AppRun.findText(root, name).getParent()).findViewById(com.ixlalor.environment.R.id.iv_mark).getVisibility();
  }
}
