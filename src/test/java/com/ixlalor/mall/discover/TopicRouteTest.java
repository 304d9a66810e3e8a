package com.ixlalor.mall.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;

import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter;
import com.ixlalor.mall.AppRun;
import com.ixlalor.servicehelper.DiscoverServiceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Topic pages: a hashtag tapped in the feed opens the topic page through the discover service's route
 * (/discover/discoverService -> DiscoverServiceImpl), with the topic's name, content pool and hashtag. Without the app's
 * start, the router is initialised as AppContext does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TopicRouteTest {

  @Test
  public void topicTapOpensTheTopicPageThroughTheRoute() {
    Application app = RuntimeEnvironment.getApplication();
    HTAliasRouter.init(app);

    DiscoverServiceHelper.Companion.moveTopicList(app, 0, "Photography", "DISCOVER_MAIN", "photography");

    Intent opened = AppRun.nextStarted();
    assertNotNull("a page was opened", opened);
    assertEquals(NewTopicsActivity.class.getName(), opened.getComponent().getClassName());
    assertEquals("Photography", opened.getStringExtra(NewTopicsActivity.TITLE_NAME));
    assertEquals("DISCOVER_MAIN", opened.getStringExtra(NewTopicsActivity.CONTENT_POOL_CODE));
    assertEquals("photography", opened.getStringExtra(NewTopicsActivity.HASH_TAG_CODE));
  }
}
