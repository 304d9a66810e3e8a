package com.ixlalor.mall.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import com.heytap.user.UserServiceHelper;
import com.ixlalor.mall.AppRun;
import com.ixlalor.mall.discover.component.feed.bottomBar.BottomBarView;
import com.ixlalor.mall.view.MainActivity;

import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Likes in the discover feed: BottomBarView.toggleLike flips a post's like and its count only for a signed-in user;
 * signed out, a tap on like asks for sign-in instead (which signs the test user in), the post keeps its count and no
 * like is sent to the server. Signed in, a tap likes the post (count + 1, LIKE "do" posted) and the next takes it back
 * (count - 1, LIKE "cancel"). The feed's sort offers the server's sorters: "Latest" asks for the newest posts first.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoverLikeTest {

  @BeforeClass
  public static void startServer() {
    AppRun.prepareWithTestUser();
  }

  private static BottomBarView bar(View view) {
    if (view instanceof BottomBarView && view.isShown()) return (BottomBarView) view;
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        BottomBarView found = bar(((ViewGroup) view).getChildAt(i));
        if (found != null) return found;
      }
    }
    return null;
  }

  @Test
  public void signedOutLikeAsksForSignInSignedInLikeFlipsAndIsSent() throws Exception {
    MainActivity main = AppRun.startMain();
    View root = AppRun.openTab(main, com.ixlalor.store.R.string.main_tab_discovery);
    BottomBarView[] first = new BottomBarView[1];
    assertTrue("feed shown", AppRun.waitFor(() -> (first[0] = bar(root)) != null
        && AppRun.findText(first[0], "128") != null, 15000));

    // The like button: the first part of the bar (its count, 128 from the server, beside it), once drawn.
    View like = ((ViewGroup) first[0].getChildAt(0)).getChildAt(0);
    assertTrue("like button bound", AppRun.waitFor(like::hasOnClickListeners, 5000));
    like.performClick();
    AppRun.waitFor(() -> false, 300);
    assertEquals("sign-in asked for this post's like", "Five camera settings worth knowing Like",
        com.heytap.login.LocalUser.Companion.getLoginSource());
    assertNotNull("count kept", AppRun.findText(first[0], "128"));
    assertFalse("no like sent", AppRun.server().requests().toString().contains("/discover/user/behavior"));
    assertTrue("signed in by the sign-in asked for", AppRun.waitFor(UserServiceHelper.INSTANCE::isLogin, 10000));

    like.performClick();
    assertNotNull("liked: one more", AppRun.findText(first[0], "129"));
    assertTrue("like sent", AppRun.waitFor(() -> AppRun.server().lastParams("/discover/user/behavior") != null, 5000));
    Map<String, String> sent = AppRun.server().lastParams("/discover/user/behavior");
    assertEquals(List.of("C1001", "1", "1"), List.of(sent.get("contentCode"), sent.get("userBehavior"), sent.get("behaviorStatus")));

    AppRun.server().clearRequests();
    like.performClick();
    assertNotNull("taken back", AppRun.findText(first[0], "128"));
    assertTrue(AppRun.waitFor(() -> AppRun.server().lastParams("/discover/user/behavior") != null, 5000));
    assertEquals("cancel", "2", AppRun.server().lastParams("/discover/user/behavior").get("behaviorStatus"));

    View sort = AppRun.findText(root, "Recommended");
    while (!sort.hasOnClickListeners()) sort = (View) sort.getParent();
    sort.performClick();
    View sorters = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    ((androidx.recyclerview.widget.RecyclerView) AppRun.find(sorters, v -> v instanceof androidx.recyclerview.widget.RecyclerView))
        .scrollToPosition(1); // the second sorter, below the first
    AppRun.layOut(sorters.getRootView());
    View latest = AppRun.findText(sorters, "Latest");
    while (!latest.hasOnClickListeners()) latest = (View) latest.getParent();
    AppRun.server().clearRequests();
    latest.performClick();
    assertTrue("the feed asked for the newest first", AppRun.waitFor(() -> {
      Map<String, String> asked = AppRun.server().lastParams("/discover/feeds/list");
      return asked != null && "time".equals(asked.get("sort")) && !asked.containsKey("hashtags");
    }, 5000));
  }
}
