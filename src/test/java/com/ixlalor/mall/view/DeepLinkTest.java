package com.ixlalor.mall.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.ixlalor.mall.AppEnvironment;
import com.ixlalor.mall.AppRun;
import com.ixlalor.mall.webview.CommonWebActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Deep links: after the first start, StartActivity routes a link the way UrlHelper's rule says. An https link on the
 * store's web host that is no store category (CategoryDeepLinkTest has those) opens the store with the page in the
 * app's web view; a scheme link with the main action opens the main screen on the tab it names, and a page's action
 * (topic, new messages) is one that page answers; one with an action no screen of the app answers opens the store only
 * (the failed start is caught) and the link screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

  @BeforeClass
  public static void prepare() {
    AppRun.prepare();
  }

  private static StartActivity open(String link) {
    return Robolectric.buildActivity(StartActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
  }

  @Test
  public void startActivityRoutesWebLinksAndSchemeActions() {
    AppRun.agreeAndBoot();

    String page = "https://" + AppEnvironment.getWwwHost() + "/uk/summer-sale";
    open(page);
    Intent[] next = new Intent[1];
    AppRun.waitFor(() -> (next[0] = AppRun.nextStarted()) != null, 10000);
    assertNotNull("web page opened", next[0]);
    assertEquals(CommonWebActivity.class.getName(), next[0].getComponent().getClassName());
    assertEquals(page, next[0].getStringExtra("data"));
    assertTrue(next[0].getBooleanExtra("store_isDeepLink", false));
    Intent store = AppRun.nextStarted(); // the last started comes first: the store was opened under the page
    assertNotNull("store opened", store);
    assertEquals(MainActivity.class.getName(), store.getComponent().getClassName());

    open("ixlalormall://open?uri=com.ixlalor.mall.action.main&tabIndex=2");
    AppRun.waitFor(() -> (next[0] = AppRun.nextStarted()) != null, 10000);
    assertNotNull("main opened", next[0]);
    assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
    assertEquals(2, next[0].getIntExtra("tabIndex", -1));

    // A page's scheme action is started by name in the app's package (startActivityIfNeeded, which Robolectric does not
    // record): the page answers it.
    String[][] actions = {{"topic", "com.ixlalor.mall.discover.NewTopicsActivity"},
        {"new.message", "com.ixlalor.store.message.MessageActivity"}};
    for (String[] action : actions) {
      Intent started = new Intent("com.ixlalor.mall.action." + action[0]).setPackage(RuntimeEnvironment.getApplication().getPackageName());
      assertEquals(action[1], RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(started, 0).activityInfo.name);
    }

    StartActivity link = open("ixlalormall://open?uri=com.ixlalor.mall.action.nosuchpage");
    AppRun.waitFor(link::isFinishing, 10000);
    assertTrue("link screen closed", link.isFinishing());
    Intent only = AppRun.nextStarted();
    assertNotNull("store opened", only);
    assertEquals(MainActivity.class.getName(), only.getComponent().getClassName());
    assertNull("nothing else opened", AppRun.nextStarted());
  }
}
