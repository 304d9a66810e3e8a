package com.ixlalor.mall;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.ixlalor.mall.view.SplashActivity;

/** Test helper: starts the app as a person first does (splash, privacy consent, bootstrap) and gives the main screen's intent. */
public final class ShellStart {
  private ShellStart() {}

  /** Call in @BeforeClass: the server, SoLoader's test mode and a default uncaught-exception handler, as AppStartTest. */
  public static void prepare() {
    AppStartTest.startServer();
  }

  /** Lays the activity's window out at the screen size (frames are paused in AppRun.waitFor), so lists make rows. */
  public static void layOut(android.app.Activity activity) {
    View decor = activity.getWindow().getDecorView();
    android.util.DisplayMetrics screen = activity.getResources().getDisplayMetrics();
    decor.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY));
    decor.layout(0, 0, screen.widthPixels, screen.heightPixels);
  }

  /** Splash -> privacy consent -> token/region/white list/strings; returns the MainActivity intent the splash starts. */
  public static Intent agreeAndBoot() {
    SplashActivity splash = AppStartTest.launchSplash();
    View root = splash.getWindow().getDecorView();
    if (!AppRun.waitFor(() -> root.findViewById(R.id.fl_button) != null
        && root.findViewById(R.id.fl_button).isShown(), 15000)) {
      throw new AssertionError("no boot page " + AppRun.server().requests());
    }
    ((CompoundButton) root.findViewById(R.id.cb_btn)).setChecked(true);
    root.findViewById(R.id.fl_button).performClick();
    Intent[] next = new Intent[1];
    if (!AppRun.waitFor(() -> (next[0] = AppRun.nextStarted()) != null, 20000)) {
      throw new AssertionError("main screen not started");
    }
    return next[0];
  }
}
