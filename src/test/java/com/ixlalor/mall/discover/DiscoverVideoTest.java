/*
 * Drives the app as a person would. The stub server is prepared once for the class, then the test
 * starts the main activity, opens the discover tab and scrolls the feed one post down to reach the
 * video. The helper find then locates the video post among the views on screen. Started intents
 * are drained before the tap, so the intent read after it comes from that tap; that intent is
 * launched, and the resulting activity also backs a standalone VideoTextureView used for the pause
 * check.
 */
package com.ixlalor.mall.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlalor.mall.AppRun;
import com.ixlalor.mall.discover.photoview.VideoEntity;
import com.ixlalor.mall.discover.component.feed.video.VideoContentView;
import com.ixlalor.mall.discover.component.feed.video.VideoTextureView;
import com.ixlalor.mall.discover.photoview.VideoActivity;
import com.ixlalor.mall.view.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Video viewer: in the discover tab's feed (from the server), a video post shows its text and its author, and tapping it
 * opens VideoActivity with its video.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoverVideoTest {

  @BeforeClass
  public static void startServer() {
    AppRun.prepare();
  }

  /**
   * Depth-first search in child order that returns the first on-screen view of the given type, or
   * null if there is none. Hidden groups are still walked, but their children can't match, because
   * isShown also needs every ancestor to be visible.
   */
  private static View find(View view, Class<?> type) {
    if (type.isInstance(view) && view.isShown()) {
      return view;
    }
    if (view instanceof android.view.ViewGroup) {
      android.view.ViewGroup group = (android.view.ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        View found = find(group.getChildAt(i), type);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  @Test
  public void tappingAVideoPostOpensTheVideoViewer() throws Exception {
    MainActivity main = AppRun.startMain();
    View root = AppRun.openTab(main, com.ixlalor.store.R.string.main_tab_discovery);
    assertTrue(AppRun.waitFor(() -> AppRun.findText(root, "Five camera settings worth knowing") != null, 15000));

    // A person swipes the feed up to the next post, a video, and taps its title.
    View post = AppRun.findText(root, "Five camera settings worth knowing");
    // Climbs to the row held by the feed's own list; stopping at the first RecyclerView parent
    // could end inside a post's nested list instead.
    while (!(post.getParent() instanceof RecyclerView && ((View) post.getParent()).getId() == R.id.recycler_view)) {
      post = (View) post.getParent();
    }
    ((RecyclerView) post.getParent()).scrollBy(0, post.getHeight());
    // Scrolling by one row's height brings the next post, the video, into view; if it never
    // appears, the visible texts in the message show what was on screen.
    assertTrue(AppRun.visibleTexts(root).toString(),
        AppRun.waitFor(() -> AppRun.findText(root, "Battery care in ten seconds") != null, 5000));
    View[] video = new View[1];
    // A one-slot array lets the lambda hand out the view it found, since a lambda can only capture
    // effectively final locals.
    assertTrue("video post shown", AppRun.waitFor(() -> (video[0] = find(root, VideoContentView.class)) != null, 5000));
    assertNotNull("the video's text", AppRun.findText(video[0], "Simple habits that keep your battery healthy."));
    assertNotNull("a post's author " + AppRun.visibleTexts(root), AppRun.findText(root, "Store Team"));
    while (AppRun.nextStarted() != null) { }
    video[0].findViewById(R.id.fl_video).performClick();

    Intent opened = AppRun.nextStarted();
    assertNotNull("a page was opened", opened);
    assertEquals(VideoActivity.class.getName(), opened.getComponent().getClassName());
    VideoEntity entity = opened.getParcelableExtra(VideoActivity.ENTITY_DATA);
    assertEquals("https://video.shopvendor.example/discover/c1002.mp4", entity.getMediaUrl());
    Activity viewer = AppRun.launch(opened);
    assertTrue(!viewer.isFinishing());

    // A feed video scrolled past while it loads: resumed, then paused before it is prepared, stays paused.
    VideoTextureView passed = new VideoTextureView(viewer);
    passed.setupListeners();
    passed.setVideoPath(entity.getMediaUrl());
    passed.resume();
    passed.pause();
    assertFalse("set to play once prepared", passed.getAllowPlay());
  }
}
