package com.ixlalor.mall.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.user.UserServiceHelper;
import com.ixlalor.mall.AppRun;
import com.ixlalor.mall.discover.adapter.FeedAdapter;
import com.ixlalor.mall.discover.adapter.FeedHeaderViewHolder;
import com.ixlalor.mall.discover.adapter.ReviewAdapter;
import com.ixlalor.mall.discover.api.response.BaseModuleData;
import com.ixlalor.mall.discover.api.response.ModuleResponse;
import com.ixlalor.mall.discover.api.response.ReviewResponse;
import com.ixlalor.mall.discover.fragment.DiscoverMainFragment;
import com.ixlalor.mall.discover.photoview.PhotoImageFragment;
import com.ixlalor.mall.discover.photoview.PhotoViewActivity;
import com.ixlalor.mall.discover.topic.TopicActivity;
import com.ixlalor.mall.discover.viewmodel.DiscoverViewModel;
import com.ixlalor.mall.discover.viewmodel.ReviewViewModel;
import com.ixlalor.store.base.component.bean.CardBottomBarEntity;
import com.ixlalor.store.base.component.feed.FeedItemArticleView;
import com.ixlalor.store.base.component.feed.FeedItemPicsView;
import com.ixlalor.store.base.component.feed.FeedItemVideoView;
import com.ixlalor.store.base.component.review.ReviewItemView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The older discover screens (DiscoverMainFragment with its Discover and reviews pages; the app's tab shows the newer
 * page), shown in an activity once the app has started: the feed from the server's modules; a post's thumb-up asks
 * for sign-in when signed out, then is given (module/thumbup) and taken back (thumbup/count) for the post's url; its
 * topic opens the topic page (TopicActivity) with the topic's header and posts; a picture tapped opens
 * PhotoViewActivity with it, which shows it in PhotoImageFragment. The reviews page shows the server's reviews, and a
 * review's thumb-up shows the count the server gives back.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoverMainScreenTest {

  @BeforeClass
  public static void startServer() {
    AppRun.prepareWithTestUser();
  }

  @Test
  public void feedThumbUpTogglesAndAPictureOpensTheViewer() throws Exception {
    AppRun.startMain();
    AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new DiscoverMainFragment()).commitNow();
    View root = host.getWindow().getDecorView();
    AppRun.layOut(host);
    assertTrue(AppRun.visibleTexts(root).toString(),
        AppRun.waitFor(() -> AppRun.findText(root, "Five camera settings worth knowing") != null, 15000));
    assertTrue(AppRun.visibleTexts(root).containsAll(List.of("Discover", "Discover reviews")));

    // The article's thumb-up: the icon beside its count (128 from the server).
    View bar = (View) AppRun.findText(root, "128").getParent();
    View like = AppRun.find(bar, v -> v instanceof ImageView && v.hasOnClickListeners());
    like.performClick();
    assertTrue("signed in by the sign-in asked for", AppRun.waitFor(UserServiceHelper.INSTANCE::isLogin, 10000));
    assertFalse("nothing sent signed out", AppRun.server().requests().toString().contains("/mall/discover/module/thumbup"));

    CardBottomBarEntity state = ((FeedItemArticleView) AppRun.find(root, v -> v instanceof FeedItemArticleView))
        .getEntity().getBottomEntity();
    like.performClick();
    assertTrue("given", AppRun.waitFor(state::getHasThumbsUp, 5000));
    Map<String, String> given = AppRun.server().lastParams("/mall/discover/module/thumbup");
    assertEquals("https://www.shopvendor.example/discover/c1001", given.get("topicContentUrl"));
    AppRun.server().clearRequests();
    like.performClick();
    assertTrue("taken back", AppRun.waitFor(() -> !state.getHasThumbsUp(), 5000));
    assertNotNull(AppRun.server().lastParams("/mall/discover/thumbup/count"));
    assertFalse(AppRun.server().requests().toString().contains("/mall/discover/module/thumbup"));

    // The post's topic opens the topic page: the topic's header and its posts.
    while (AppRun.nextStarted() != null) { }
    AppRun.find(bar, v -> v instanceof TextView && v.hasOnClickListeners()).performClick();
    Intent topic = AppRun.nextStarted();
    assertEquals(TopicActivity.class.getName(), topic.getComponent().getClassName());
    assertEquals("7", topic.getStringExtra(TopicActivity.TOPIC_ID));
    View topicRoot = AppRun.launch(topic).getWindow().getDecorView();
    RecyclerView topicList = (RecyclerView) ((ViewGroup) topicRoot.findViewById(android.R.id.content)).getChildAt(0);
    assertTrue(AppRun.waitFor(() -> {
      AppRun.layOut(topicRoot);
      return topicList.getAdapter().getItemCount() == 3; // the header and the topic's two posts
    }, 5000));
    assertTrue(AppRun.visibleTexts(topicRoot).toString(), AppRun.waitFor(() -> AppRun.findText(topicRoot, "Photography")
        != null && AppRun.findText(topicRoot, "Five camera settings worth knowing") != null, 5000));
    // The header follows its view model: a title it takes after being shown is shown.
    ObservableField<String> title = (ObservableField<String>)
        ((FeedHeaderViewHolder) topicList.findViewHolderForAdapterPosition(0)).getBinding().getVModel().getTitle();
    title.set("Photography tips");
    assertTrue(AppRun.waitFor(() -> AppRun.findText(topicRoot, "Photography tips") != null, 5000));

    // The next post, two pictures: the first one tapped opens the viewer with it.
    View post = AppRun.findText(root, "Five camera settings worth knowing");
    while (!(post.getParent() instanceof RecyclerView)) {
      post = (View) post.getParent();
    }
    ((RecyclerView) post.getParent()).scrollBy(0, post.getHeight());
    View[] picture = new View[1];
    assertTrue("pictures shown", AppRun.waitFor(() -> {
      View pics = AppRun.find(root, v -> v instanceof FeedItemPicsView && v.isShown());
      return pics != null && (picture[0] = AppRun.find(pics, v -> v.getParent() instanceof RecyclerView
          && v.hasOnClickListeners())) != null;
    }, 5000));
    while (AppRun.nextStarted() != null) { }
    picture[0].performClick();

    Intent opened = AppRun.nextStarted();
    assertNotNull("a page was opened", opened);
    assertEquals(PhotoViewActivity.class.getName(), opened.getComponent().getClassName());
    assertEquals("image", opened.getStringExtra(PhotoViewActivity.MEDIA_TYPE));
    assertEquals("https://image.shopvendor.example/discover/m2-1.jpg", opened.getStringExtra(PhotoViewActivity.MEDIA_URL));
    PhotoViewActivity viewer = AppRun.launch(opened);
    assertTrue(viewer.getSupportFragmentManager().getFragments().get(0) instanceof PhotoImageFragment);
    // Turned (the viewer recreated), the restored picture is shown in the viewer's container again.
    Bundle saved = new Bundle();
    Robolectric.buildActivity(PhotoViewActivity.class, opened).setup().saveInstanceState(saved);
    PhotoViewActivity turned = Robolectric.buildActivity(PhotoViewActivity.class, opened).setup(saved).get();
    View picturePage = turned.getSupportFragmentManager().getFragments().get(0).getView();
    assertNotNull(picturePage);
    assertNotNull("picture page in the viewer's container", picturePage.getParent());

    // The reviews page: the server's reviews; a review's thumb-up shows the count the server gives back.
    View tab = AppRun.findText(root, "Discover reviews");
    while (!tab.isClickable()) {
      tab = (View) tab.getParent();
    }
    tab.performClick();
    View[] reviews = new View[1];
    assertTrue(AppRun.waitFor(() -> {
      reviews[0] = AppRun.find(root, v -> v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof ReviewAdapter);
      if (reviews[0] == null) return false;
      AppRun.layOut(reviews[0]); // the page behind the viewer activities is not laid out again by its window
      return AppRun.findText(reviews[0], "Battery lasts two days.") != null;
    }, 10000));
    View review = AppRun.findText(root, "Battery lasts two days.");
    while (!(review instanceof ReviewItemView)) {
      review = (View) review.getParent();
    }
    View reviewBar = (View) AppRun.findText(review, "12").getParent();
    View[] thumb = new View[1];
    assertTrue(AppRun.waitFor(() -> (thumb[0] = AppRun.find(reviewBar, View::hasOnClickListeners)) != null, 5000));
    thumb[0].performClick();
    View liked = review;
    assertTrue(AppRun.visibleTexts(review).toString(), AppRun.waitFor(() -> AppRun.findText(liked, "13") != null, 5000));

    // The feed's next page is told to its list as posts inserted after those shown.
    DiscoverViewModel model = new DiscoverViewModel();
    List<BaseModuleData> page = new ArrayList<>(model.fetchModuleList().blockingFirst());
    FeedAdapter feed = new FeedAdapter(null, model);
    feed.setModules(page, true);
    List<String> inserted = insertionsReportedBy(feed);
    feed.setModules(page.subList(1, 3), false);
    assertEquals(List.of("3+2"), inserted);

    // A video post shown last has no divider under it; once the next page follows it, it has its divider again.
    List<BaseModuleData> posts = new ArrayList<>(model.fetchModuleList().blockingFirst());
    posts.forEach(module -> ((ModuleResponse) module).prepareData());
    AppCompatActivity feedHost = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    RecyclerView feedList = new RecyclerView(feedHost);
    feedList.setLayoutManager(new LinearLayoutManager(feedHost));
    feedList.setItemAnimator(null);
    FeedAdapter videoLast = new FeedAdapter(null, model);
    feedList.setAdapter(videoLast);
    feedHost.setContentView(feedList);
    videoLast.setModules(posts.subList(2, 3), true);
    AppRun.layOut(feedHost);
    View divider = AppRun.find(feedList, v -> v instanceof FeedItemVideoView)
        .findViewById(com.ixlalor.store.base.component.R.id.divide_line);
    assertEquals(View.INVISIBLE, divider.getVisibility());
    videoLast.setModules(posts.subList(0, 1), false);
    AppRun.layOut(feedHost);
    assertEquals(View.VISIBLE, divider.getVisibility());

    // So is the reviews' next page: its reviews inserted after those shown.
    ReviewViewModel reviewModel = new ReviewViewModel();
    List<ReviewResponse> reviewPage = reviewModel.fetchReviewList().blockingFirst();
    ReviewAdapter reviewList = new ReviewAdapter(null, reviewModel);
    reviewList.updateReviews(reviewPage, true);
    List<String> added = insertionsReportedBy(reviewList);
    reviewList.updateReviews(reviewPage, false);
    assertEquals(List.of(reviewPage.size() + "+" + reviewPage.size()), added);
  }

  /** Records each range that the adapter reports inserted, as "start+count". */
  private static List<String> insertionsReportedBy(RecyclerView.Adapter<?> adapter) {
    List<String> inserted = new ArrayList<>();
    adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
      @Override
      public void onItemRangeInserted(int start, int count) {
        inserted.add(start + "+" + count);
      }
    });
    return inserted;
  }
}
