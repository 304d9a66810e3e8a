package com.ixlalor.mall.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.ixlalor.mall.AppRun;
import com.ixlalor.mall.discover.fragment.NewTopicsFragment;
import com.ixlalor.mall.view.MainActivity;
import com.ixlalor.store.base.component.topiclist.TopicListSmallFontView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Topic pages: a hashtag tapped in the discover feed opens the topic page through the discover service's route
 * (/discover/discoverService -> DiscoverServiceImpl), with the topic's name, content pool and hashtag; the page shows
 * its fragment (NewTopicsFragment) with the topic's name and posts.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicRouteTest {

  @BeforeClass
  public static void startServer() {
    AppRun.prepare();
  }

  @Test
  public void hashtagTapInTheFeedOpensTheTopicPage() throws Exception {
    MainActivity main = AppRun.startMain();
    View root = AppRun.openTab(main, com.ixlalor.store.R.string.main_tab_discovery);
    View[] hashtag = new View[1];
    assertTrue("feed shown", AppRun.waitFor(() -> {
      View tags = AppRun.find(root, v -> v instanceof TopicListSmallFontView && v.isShown()); // a post's hashtags
      return tags != null && (hashtag[0] = AppRun.findText(tags, "Photography")) != null;
    }, 15000));
    while (!hashtag[0].hasOnClickListeners()) {
      hashtag[0] = (View) hashtag[0].getParent();
    }
    hashtag[0].performClick();

    Intent opened = AppRun.nextStarted();
    assertNotNull("a page was opened", opened);
    assertEquals(NewTopicsActivity.class.getName(), opened.getComponent().getClassName());
    assertEquals("Photography", opened.getStringExtra(NewTopicsActivity.TITLE_NAME));
    assertEquals("DISCOVER_MAIN", opened.getStringExtra(NewTopicsActivity.CONTENT_POOL_CODE));
    assertEquals("photography", opened.getStringExtra(NewTopicsActivity.HASH_TAG_CODE));

    // The topic page holds its fragment (in the layout's root) and shows the topic's posts.
    NewTopicsActivity page = AppRun.launch(opened);
    assertTrue(page.getSupportFragmentManager().findFragmentById(R.id.root) instanceof NewTopicsFragment);
    View pageRoot = page.getWindow().getDecorView();
    assertTrue(AppRun.visibleTexts(pageRoot).toString(), AppRun.waitFor(() -> AppRun.findText(pageRoot, "Photography") != null
        && AppRun.findText(pageRoot, "Five camera settings worth knowing") != null, 10000));
  }
}
