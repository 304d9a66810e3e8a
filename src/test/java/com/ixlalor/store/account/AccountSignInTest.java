/*
 * Drives the account tab through AppRun against the stub StoreServer. The test finds the shown
 * AccountFragment in the fragment tree and checks the signed-out layout by on-screen rectangles.
 * It then signs in through the prompt, pulls to refresh, checks the greeting's placement and
 * contrast, opens Orders, and opens the notification settings page twice. Server traffic is read
 * back from the server's log: lastParams gives the latest form sent to a path, and asked counts
 * requests ending in a path, so a count taken before an action lets a wait see a request made
 * after it.
 */
package com.ixlalor.store.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.heytap.user.UserServiceHelper;
import com.ixlalor.mall.AppRun;
import com.ixlalor.mall.view.MainActivity;
import com.ixlalor.store.account.databinding.FragmentAccountBinding;
import com.ixlalor.store.account.message.EuropeMessageNotificationActivity;
import com.ixlalor.store.base.component.switchbutton.SwitchButton;
import com.ixlalor.stubserver.StoreServer;

import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The account tab signed out and signed in: signed out it shows the sign-in prompt and no user; a tap on the prompt
 * signs the test user in, and the pulled page shows the user's name from the server's member info; its menu's Orders
 * opens the order history page. Signed in, the
 * notification page's marketing switch turned off is sent to the server and a page opened afterwards shows it off,
 * as the server then answers.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSignInTest {

  @BeforeClass
  public static void prepare() {
    AppRun.prepareWithTestUser();
  }

  /**
   * Depth-first search for the first AccountFragment that has a view; returns null when none is
   * found.
   */
  private static AccountFragment account(FragmentManager fragments) {
    for (Fragment f : fragments.getFragments()) {
      if (f instanceof AccountFragment && f.getView() != null) return (AccountFragment) f;
      // Descends only into added fragments, because a fragment's child manager can only be read
      // once it is attached.
      AccountFragment inner = f.isAdded() ? account(f.getChildFragmentManager()) : null;
      if (inner != null) return inner;
    }
    return null;
  }

  /** Whether the two views, as laid out, take no common pixel on the screen. */
  private static boolean apart(View a, View b) {
    // Rect.intersects needs a strict overlap, so views that only share an edge count as apart: a
    // bottom of 100 and a top of 100 pass.
    return !android.graphics.Rect.intersects(AppRun.onScreen(a), AppRun.onScreen(b));
  }

  private static long asked(StoreServer server, String path) {
    return server.requests().stream().filter(r -> r.endsWith(path)).count();
  }

  @Test
  public void accountPageSignedOutThenInAndMarketingSwitch() throws Exception {
    StoreServer server = AppRun.server();
    MainActivity main = AppRun.startMain();
    androidx.viewpager2.widget.ViewPager2 pager = main.findViewById(com.ixlalor.mall.R.id.main_view_pager2);
    AppRun.openTab(main, com.ixlalor.store.R.string.main_tab_account);
    AccountFragment[] page = new AccountFragment[1];
    // The one-element array lets the lambda hand out the fragment it found; the wait also needs at
    // least one menu row, so the page has loaded.
    boolean shown = AppRun.waitFor(() -> (page[0] = account(main.getSupportFragmentManager())) != null
        && page[0].getBinding().rvAccount.getAdapter().getItemCount() > 0, 15000);
    // The message carries the pager position and the request log, to show why the wait failed.
    assertTrue("account page " + pager.getCurrentItem() + " " + page[0] + " " + server.requests(), shown);
    FragmentAccountBinding binding = page[0].getBinding();
    // Widths and screen positions are only meaningful after a layout pass.
    AppRun.layOut(main);
    assertEquals("the menu fills the page", pager.getWidth(), binding.rvAccount.getWidth());
    assertEquals(View.VISIBLE, binding.clNotLogin.getVisibility());
    assertEquals(View.GONE, binding.userInfoView.getVisibility());
    assertTrue("welcome, prompt and sign-in apart", apart(binding.tvLoginTitle, binding.tvLoginSubtitle)
        && apart(binding.tvLoginSubtitle, binding.tvLoginBtn));

    binding.clNotLogin.performClick();
    assertTrue("signed in", AppRun.waitFor(UserServiceHelper.INSTANCE::isLogin, 10000));
    // Pulls the page again after sign-in, so the member info is fetched with the session.
    binding.refreshLayout.autoRefresh();
    boolean user = AppRun.waitFor(() -> binding.userInfoView.isShown()
        && AppRun.findText(binding.userInfoView, "Hi, Test User") != null, 10000);
    assertTrue("user shown " + binding.userInfoView.getVisibility() + " " + binding.userInfoView.isShown() + " "
        + AppRun.visibleTexts(binding.userInfoView) + " " + server.requests(), user);
    assertEquals(View.GONE, binding.clNotLogin.getVisibility());
    AppRun.layOut(main);
    assertTrue("greeting and growth progress apart", apart(AppRun.findText(binding.userInfoView, "Hi, Test User"),
        binding.userInfoView.getDataBinding().tvPercentage));
    // Black at alpha 0xBF (191 of 255) over white gives the header's dark grey: 255 × 64 / 255 =
    // 64 per channel, 0xFF404040.
    int mask = androidx.core.graphics.ColorUtils.compositeColors(0xBF000000, android.graphics.Color.WHITE);
    int greeting = binding.userInfoView.getDataBinding().tvUserName.getCurrentTextColor();
    // The greeting color is composited over the mask first, so a translucent text color is judged
    // as it is drawn, then it must reach a 4.5:1 contrast ratio.
    assertTrue("greeting readable on the header's dark mask", androidx.core.graphics.ColorUtils.calculateContrast(
        androidx.core.graphics.ColorUtils.compositeColors(greeting, mask), mask) >= 4.5);

    // Drains intents started earlier, so the next one read comes from the Orders tap.
    while (AppRun.nextStarted() != null) { }
    View orders = AppRun.findText(binding.rvAccount, "Orders");
    while (!orders.hasOnClickListeners()) orders = (View) orders.getParent();
    orders.performClick();
    android.content.Intent[] web = new android.content.Intent[1];
    assertTrue("orders page opened", AppRun.waitFor(() -> (web[0] = AppRun.nextStarted()) != null, 5000));
    assertEquals("https://www.shopvendor.example/uk/sales/order/history", web[0].getStringExtra("data"));

    EuropeMessageNotificationActivity settings = AppRun.launch(
        EuropeMessageNotificationActivity.Companion.createIntent(RuntimeEnvironment.getApplication()));
    SwitchButton marketing = settings.findViewById(R.id.sw_message_type);
    assertTrue("on, as the server has it", AppRun.waitFor(marketing::isOpen, 5000));
    marketing.performClick();
    assertTrue(AppRun.waitFor(() -> server.lastParams("/notice/config/refresh") != null, 5000));
    Map<String, String> sent = server.lastParams("/notice/config/refresh");
    assertEquals("0", sent.get("marketingTypes[0].marketingSwitch"));

    // Counted before the second page opens, so the wait below only passes on that page's own
    // query.
    long queries = asked(server, "/notice/config/query");
    EuropeMessageNotificationActivity again = AppRun.launch(
        EuropeMessageNotificationActivity.Companion.createIntent(RuntimeEnvironment.getApplication()));
    assertTrue(AppRun.waitFor(() -> asked(server, "/notice/config/query") > queries, 5000));
    // Always waits the full half second, giving the query's answer time to reach the switch.
    AppRun.waitFor(() -> false, 500);
    assertFalse("off, as the server now answers", ((SwitchButton) again.findViewById(R.id.sw_message_type)).isOpen());
  }
}
