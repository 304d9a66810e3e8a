package com.ixlalor.mall.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.heytap.store.platform.network.RetrofitManager;
import com.ixlalor.mall.AppEnvironment;
import com.ixlalor.mall.AppRun;
import com.ixlalor.mall.context.initializer.CacheApplicationInitializer;
import com.ixlalor.mall.discover.api.response.FeedConfigResponse;
import com.ixlalor.mall.discover.api.response.FeedListResponse;
import com.ixlalor.mall.discover.viewmodel.NewDiscoverViewModel;

import java.util.ArrayList;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Discover tab: the tab's view model loads the feed config and then the feed of its content pool, as
 * NewDiscoverFragment does, and gets what the server returns (discover.json). Without the app's start, the
 * test starts cache and network as the app's initializers do.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DiscoverTabTest {

  @Test
  public void discoverTabGetsTheServerFeed() {
    AppRun.server().clearRequests();
    Application app = RuntimeEnvironment.getApplication();
    new CacheApplicationInitializer().initialize(app);
    RetrofitManager.INSTANCE.init(AppEnvironment.getBaseUrl(), new OkHttpClient.Builder());

    NewDiscoverViewModel model = new NewDiscoverViewModel("Discover");
    FeedConfigResponse config = model.fetchFeedConfig().blockingFirst();
    assertEquals("DISCOVER_MAIN", config.getContentPoolCode());
    FeedListResponse feed = model.fetchFeedList(config.getContentPoolCode(), "default", new ArrayList<>(), "").blockingFirst();

    assertEquals("Five camera settings worth knowing", feed.getMallContents().get(0).getContentTitle());
    assertTrue(feed.getHashtags().containsKey("photography"));
    assertTrue(AppRun.server().requests().contains("POST /api/rest/mall/discover/feeds/list"));
  }
}
