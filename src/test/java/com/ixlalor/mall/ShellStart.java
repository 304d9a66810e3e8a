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
