package com.ixlalor.mall.network.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.heytap.store.base.core.util.json.Gsons;
import com.ixlalor.mall.AppRun;
import com.ixlalor.mall.view.MainActivity;
import com.ixlalor.mall.webview.CommonWebActivity;
import com.ixlalor.store.account.SettingActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Server-driven actions: a banner's action, as the server sends it, runs from the main screen to its target: an
 * H5_INNER action opens the in-app web page on its URL, an APP action with a scheme URI opens the page it names, and
 * one whose scheme action the app does not know opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerActionTest {

  @BeforeClass
  public static void prepare() {
    AppRun.prepare();
  }

  private static Intent run(MainActivity main, String json) {
    com.heytap.store.base.core.bean.ActionResponse banner =
        Gsons.fromJson(json, com.heytap.store.base.core.bean.ActionResponse.class);
    ActionResponse.Companion.createActionCallback(banner, main).invoke();
    Intent[] next = new Intent[1];
    AppRun.waitFor(() -> (next[0] = AppRun.nextStarted()) != null, 5000);
    assertNotNull("a page opened for " + json, next[0]);
    return next[0];
  }

  @Test
  public void bannerActionsOpenTheirTargets() throws Exception {
    MainActivity main = AppRun.startMain();
    while (AppRun.nextStarted() != null) { }

    String url = "https://www.shopvendor.example/uk/summer-sale";
    Intent web = run(main, "{\"type\":\"H5_INNER\",\"uri\":\"" + url + "\"}");
    assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
    assertEquals(url, web.getStringExtra("data"));

    Intent settings = run(main, "{\"type\":\"APP\",\"uri\":\"ixlalormall://open?uri=com.ixlalor.mall.action.settings&data=\"}");
    assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());

    // A main-page action whose tab is left blank opens the main page.
    Intent home = run(main, "{\"type\":\"APP\",\"uri\":\"ixlalormall://open?uri=com.ixlalor.mall.action.main&tabIndex=&data=\"}");
    assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());

    ActionResponse.Companion.createActionCallback(Gsons.fromJson("{\"type\":\"APP\",\"uri\":"
        + "\"ixlalormall://open?uri=com.ixlalor.mall.action.nosuchpage&data=\"}", com.heytap.store.base.core.bean.ActionResponse.class), main).invoke();
    AppRun.waitFor(() -> false, 300);
    assertNull("unknown action opens nothing", AppRun.nextStarted());
  }
}
