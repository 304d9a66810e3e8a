package com.ixlalor.store.service;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ixlalor.mall.AppRun;
import com.ixlalor.mall.view.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Support tab: tapped after the start, it shows the layout the server returns (support.json), its FAQ first. */
@RunWith(RobolectricTestRunner.class)
public class ServiceTabTest {

  @BeforeClass
  public static void startServer() {
    AppRun.prepare();
  }

  @Test
  public void supportTabShowsTheServerLayout() throws Exception {
    MainActivity main = AppRun.startMain();
    View root = AppRun.openTab(main, com.ixlalor.store.R.string.main_tab_service);
    assertTrue(AppRun.server().requests() + " " + AppRun.visibleTexts(root),
        AppRun.waitFor(() -> AppRun.findText(root, "When will my order ship?") != null, 15000));
    assertTrue(AppRun.server().requests().contains("POST /api/rest/mallapp/support/layout/fetch"));
  }
}
