/*
 * Maps this module's layout resource ids to the binding classes that wrap their inflated views,
 * and answers the reverse lookups the data binding runtime asks for. A layout id is first turned
 * into a small code through layoutIdToCode. getDataBinder then switches on that code, checks that
 * the root view's tag is the expected "layout/<name>_0" string, and constructs the matching
 * binding from the component and view. getLayoutId goes the other way, from such a tag back to a
 * layout id, through InnerLayoutIdLookup, and convertBrIdToString turns a bindable property id
 * into its name through InnerBrLookup. collectDependencies supplies mappers from other modules so
 * their layouts and ids can be resolved alongside these.
 */
package com.ixlalor.mall.discover;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.discover.databinding.ActivityDisvoverSecondaryPageBindingImpl;
import com.ixlalor.mall.discover.databinding.ActivityPhotoImageBindingImpl;
import com.ixlalor.mall.discover.databinding.ActivityPhotoVideoBindingImpl;
import com.ixlalor.mall.discover.databinding.ActivityVideoBindingImpl;
import com.ixlalor.mall.discover.databinding.DiscoverFeedLayoutBindingImpl;
import com.ixlalor.mall.discover.databinding.DiscoverFeedViewBindingImpl;
import com.ixlalor.mall.discover.databinding.DiscoverFragmentLayoutBindingImpl;
import com.ixlalor.mall.discover.databinding.DiscoverMainFragmentLayoutBindingImpl;
import com.ixlalor.mall.discover.databinding.DiscoverRedMerchsLayoutBindingImpl;
import com.ixlalor.mall.discover.databinding.DiscoverRedcoinsLayoutBindingImpl;
import com.ixlalor.mall.discover.databinding.DiscoverSecondaryPageFragmentLayoutBindingImpl;
import com.ixlalor.mall.discover.databinding.DiscoverTabViewBindingImpl;
import com.ixlalor.mall.discover.databinding.DiscoverTopicListViewLayoutBindingImpl;
import com.ixlalor.mall.discover.databinding.DiscoverTopicListWithTitleViewLayoutBindingImpl;
import com.ixlalor.mall.discover.databinding.EmptyLayoutBindingImpl;
import com.ixlalor.mall.discover.databinding.FakeTabLayoutBindingImpl;
import com.ixlalor.mall.discover.databinding.FeedBottomBarLayoutBindingImpl;
import com.ixlalor.mall.discover.databinding.FeedBottomBarViewBindingImpl;
import com.ixlalor.mall.discover.databinding.FeedItemArticleLayoutBindingImpl;
import com.ixlalor.mall.discover.databinding.FeedItemPicturesLayoutBindingImpl;
import com.ixlalor.mall.discover.databinding.FeedItemViewBindingImpl;
import com.ixlalor.mall.discover.databinding.FeedItemVideoLayoutBindingImpl;
import com.ixlalor.mall.discover.databinding.FeedItemViewLayoutBindingImpl;
import com.ixlalor.mall.discover.databinding.FeedPhotoContentViewBindingImpl;
import com.ixlalor.mall.discover.databinding.FeedPhotoContentViewItemBindingImpl;
import com.ixlalor.mall.discover.databinding.FeedPhotoContentViewLayoutBindingImpl;
import com.ixlalor.mall.discover.databinding.FeedTagViewLayoutBindingImpl;
import com.ixlalor.mall.discover.databinding.FeedTitleViewBindingImpl;
import com.ixlalor.mall.discover.databinding.FeedTitleViewLayoutBindingImpl;
import com.ixlalor.mall.discover.databinding.FeedUserinfoContentViewLayoutBindingImpl;
import com.ixlalor.mall.discover.databinding.FeedUserinfoViewBindingImpl;
import com.ixlalor.mall.discover.databinding.FeedVideoContentViewBindingImpl;
import com.ixlalor.mall.discover.databinding.FeedVideoContentViewLayoutBindingImpl;
import com.ixlalor.mall.discover.databinding.FeedVideoYoutubeContentViewBindingImpl;
import com.ixlalor.mall.discover.databinding.FeedYoutubeVideoContentViewLayoutBindingImpl;
import com.ixlalor.mall.discover.databinding.FragmentVideoBindingImpl;
import com.ixlalor.mall.discover.databinding.FragmentYoutubeH5BindingImpl;
import com.ixlalor.mall.discover.databinding.NewDiscoverFragmentLayoutBindingImpl;
import com.ixlalor.mall.discover.databinding.ReviewFragmentLayoutBindingImpl;
import com.ixlalor.mall.discover.databinding.ReviewItemLayoutBindingImpl;
import com.ixlalor.mall.discover.databinding.TopicHeaderInfoBindingImpl;
import com.ixlalor.mall.discover.databinding.VideoBottomBarBindingImpl;
import com.ixlalor.mall.discover.databinding.VideoDescriptionBindingImpl;
import com.ixlalor.mall.discover.databinding.VideoTitleBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static and built once, so any number of instances behave
 * identically. Three places must stay in step for each layout: its code in layoutIdToCode, a
 * switch case with that same code, and its tag entry in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are R.layout ids and values are the case numbers 1 to 44 used by getDataBinder. Zero is
   * never stored, because SparseIntArray.get returns 0 for an absent key and getDataBinder reads 0
   * as "not one of these layouts".
   */
  private static final SparseIntArray layoutIdToCode = new SparseIntArray(41);

  static {
    // Each code must be unique and have a matching case below. A code that has no case falls
    // through the switch, and getDataBinder then returns null instead of a binding.
    layoutIdToCode.put(R.layout.activity_disvover_secondary_page, 1);
    layoutIdToCode.put(R.layout.activity_video, 2);
    layoutIdToCode.put(R.layout.discover_feed_layout, 3);
    layoutIdToCode.put(R.layout.discover_feed_view, 4);
    layoutIdToCode.put(R.layout.discover_fragment_layout, 5);
    layoutIdToCode.put(R.layout.discover_main_fragment_layout, 6);
    layoutIdToCode.put(R.layout.discover_red_merchs_layout, 7);
    layoutIdToCode.put(R.layout.discover_redcoins_layout, 8);
    layoutIdToCode.put(R.layout.discover_secondary_page_fragment_layout, 9);
    layoutIdToCode.put(R.layout.discover_tab_view, 10);
    layoutIdToCode.put(R.layout.discover_topic_list_view_layout, 11);
    layoutIdToCode.put(R.layout.discover_topic_list_with_title_view_layout, 12);
    layoutIdToCode.put(R.layout.empty_layout, 13);
    layoutIdToCode.put(R.layout.fake_tab_layout, 14);
    layoutIdToCode.put(R.layout.feed_bottom_bar_layout, 15);
    layoutIdToCode.put(R.layout.feed_bottom_bar_view, 16);
    layoutIdToCode.put(R.layout.feed_item_article_layout, 17);
    layoutIdToCode.put(R.layout.feed_item_pictures_layout, 18);
    layoutIdToCode.put(R.layout.feed_item_view, 19);
    layoutIdToCode.put(R.layout.feed_item_view_layout, 20);
    layoutIdToCode.put(R.layout.feed_photo_content_view, 21);
    layoutIdToCode.put(R.layout.feed_photo_content_view_item, 22);
    layoutIdToCode.put(R.layout.feed_photo_content_view_layout, 23);
    layoutIdToCode.put(R.layout.feed_tag_view_layout, 24);
    layoutIdToCode.put(R.layout.feed_title_view, 25);
    layoutIdToCode.put(R.layout.feed_title_view_layout, 26);
    layoutIdToCode.put(R.layout.feed_userinfo_content_view_layout, 27);
    layoutIdToCode.put(R.layout.feed_userinfo_view, 28);
    layoutIdToCode.put(R.layout.feed_video_content_view, 29);
    layoutIdToCode.put(R.layout.feed_video_content_view_layout, 30);
    layoutIdToCode.put(R.layout.feed_video_youtube_content_view, 31);
    layoutIdToCode.put(R.layout.feed_youtube_video_content_view_layout, 32);
    layoutIdToCode.put(R.layout.fragment_video, 33);
    layoutIdToCode.put(R.layout.fragment_youtube_h5, 34);
    layoutIdToCode.put(R.layout.new_discover_fragment_layout, 35);
    layoutIdToCode.put(R.layout.review_fragment_layout, 36);
    layoutIdToCode.put(R.layout.review_item_layout, 37);
    layoutIdToCode.put(R.layout.topic_header_info, 38);
    layoutIdToCode.put(R.layout.video_bottom_bar, 39);
    layoutIdToCode.put(R.layout.video_description, 40);
    layoutIdToCode.put(R.layout.video_title_bar, 41);
    // Codes 42 to 44 follow the alphabetical run rather than being placed within it. The order of
    // puts has no effect on lookup; only agreement between each code and its switch case matters.
    layoutIdToCode.put(R.layout.activity_photo_image, 42);
    layoutIdToCode.put(R.layout.activity_photo_video, 43);
    layoutIdToCode.put(R.layout.feed_item_video_layout, 44);
  }

  /**
   * Returns a fresh list on every call, holding one newly constructed mapper from each of thirteen
   * other modules. The data binding runtime consults these for layouts and property ids that this
   * mapper does not know. Adding or dropping a module's bindings means editing this list.
   */
  @Override
  public List collectDependencies() {
    // The initial capacity of 13 equals the number of mappers added below.
    ArrayList list = new ArrayList(13);
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    list.add(new com.chad.library.DataBinderMapperImpl());
    list.add(new com.heytap.store.base.core.DataBinderMapperImpl());
    list.add(new com.heytap.store.base.widget.DataBinderMapperImpl());
    list.add(new com.heytap.user.DataBinderMapperImpl());
    list.add(new com.ixlalor.app.res.DataBinderMapperImpl());
    list.add(new com.ixlalor.app.service.DataBinderMapperImpl());
    list.add(new com.ixlalor.discover.service.DataBinderMapperImpl());
    list.add(new com.ixlalor.mall.webview.DataBinderMapperImpl());
    list.add(new com.ixlalor.servicehelper.DataBinderMapperImpl());
    list.add(new com.ixlalor.store.DataBinderMapperImpl());
    list.add(new com.ixlalor.store.base.component.DataBinderMapperImpl());
    list.add(new com.oppo.store.debugtool.DataBinderMapperImpl());
    return list;
  }

  /**
   * Delegates to the InnerBrLookup table, which is built on first use. An unknown id returns null,
   * since SparseArray.get yields null for a missing key. For example, 11 gives "viewModel", 0
   * gives "_all", and 12 gives null.
   */
  @Override
  public String convertBrIdToString(int localizedId) {
    return InnerBrLookup.brIdToName.get(localizedId);
  }

  /**
   * Resolves a binding for a layout with a single root view. For R.layout.empty_layout,
   * layoutIdToCode gives 13, the view's tag must be "layout/empty_layout_0", and an
   * EmptyLayoutBindingImpl built from the component and view is returned. Layouts not in the table
   * yield null. A known layout with a null tag or a different tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An absent layout id maps to 0, which skips the whole block and returns null below.
    int code = layoutIdToCode.get(layoutId);
    if(code > 0) {
      // The tag is read only after the layout is known to belong here, so this method never
      // requires a tag on views of other modules' layouts.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag cannot be matched to a variant, so this fails at
        // once instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with one exact string by calling equals on the literal. A tag
      // that is not a String, or that has a different suffix such as "layout/empty_layout_1",
      // falls through to the IllegalArgumentException, whose message includes the received tag.
      switch(code) {
        case 1: {
          // Only the _0 variant of each layout is accepted. The same strings are the keys in
          // InnerLayoutIdLookup, so a tag accepted here also maps back to this layout id through
          // getLayoutId.
          if ("layout/activity_disvover_secondary_page_0".equals(tag)) {
            // The binding is built around the existing view rather than by inflating a new one,
            // and the given component is passed along unchanged.
            return new ActivityDisvoverSecondaryPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_disvover_secondary_page is invalid. Received: " + tag);
        }
        case 2: {
          if ("layout/activity_video_0".equals(tag)) {
            return new ActivityVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video is invalid. Received: " + tag);
        }
        case 3: {
          if ("layout/discover_feed_layout_0".equals(tag)) {
            return new DiscoverFeedLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_feed_layout is invalid. Received: " + tag);
        }
        case 4: {
          if ("layout/discover_feed_view_0".equals(tag)) {
            return new DiscoverFeedViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_feed_view is invalid. Received: " + tag);
        }
        case 5: {
          if ("layout/discover_fragment_layout_0".equals(tag)) {
            return new DiscoverFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_fragment_layout is invalid. Received: " + tag);
        }
        case 6: {
          if ("layout/discover_main_fragment_layout_0".equals(tag)) {
            return new DiscoverMainFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_main_fragment_layout is invalid. Received: " + tag);
        }
        case 7: {
          if ("layout/discover_red_merchs_layout_0".equals(tag)) {
            return new DiscoverRedMerchsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_red_merchs_layout is invalid. Received: " + tag);
        }
        case 8: {
          if ("layout/discover_redcoins_layout_0".equals(tag)) {
            return new DiscoverRedcoinsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_redcoins_layout is invalid. Received: " + tag);
        }
        case 9: {
          if ("layout/discover_secondary_page_fragment_layout_0".equals(tag)) {
            return new DiscoverSecondaryPageFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_secondary_page_fragment_layout is invalid. Received: " + tag);
        }
        case 10: {
          if ("layout/discover_tab_view_0".equals(tag)) {
            return new DiscoverTabViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_tab_view is invalid. Received: " + tag);
        }
        case 11: {
          if ("layout/discover_topic_list_view_layout_0".equals(tag)) {
            return new DiscoverTopicListViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_topic_list_view_layout is invalid. Received: " + tag);
        }
        case 12: {
          if ("layout/discover_topic_list_with_title_view_layout_0".equals(tag)) {
            return new DiscoverTopicListWithTitleViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_topic_list_with_title_view_layout is invalid. Received: " + tag);
        }
        case 13: {
          if ("layout/empty_layout_0".equals(tag)) {
            return new EmptyLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_layout is invalid. Received: " + tag);
        }
        case 14: {
          if ("layout/fake_tab_layout_0".equals(tag)) {
            return new FakeTabLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fake_tab_layout is invalid. Received: " + tag);
        }
        case 15: {
          if ("layout/feed_bottom_bar_layout_0".equals(tag)) {
            return new FeedBottomBarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_bottom_bar_layout is invalid. Received: " + tag);
        }
        case 16: {
          if ("layout/feed_bottom_bar_view_0".equals(tag)) {
            return new FeedBottomBarViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_bottom_bar_view is invalid. Received: " + tag);
        }
        case 17: {
          if ("layout/feed_item_article_layout_0".equals(tag)) {
            return new FeedItemArticleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_item_article_layout is invalid. Received: " + tag);
        }
        case 18: {
          if ("layout/feed_item_pictures_layout_0".equals(tag)) {
            return new FeedItemPicturesLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_item_pictures_layout is invalid. Received: " + tag);
        }
        case 19: {
          if ("layout/feed_item_view_0".equals(tag)) {
            return new FeedItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_item_view is invalid. Received: " + tag);
        }
        case 20: {
          if ("layout/feed_item_view_layout_0".equals(tag)) {
            return new FeedItemViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_item_view_layout is invalid. Received: " + tag);
        }
        case 21: {
          if ("layout/feed_photo_content_view_0".equals(tag)) {
            return new FeedPhotoContentViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_photo_content_view is invalid. Received: " + tag);
        }
        case 22: {
          if ("layout/feed_photo_content_view_item_0".equals(tag)) {
            return new FeedPhotoContentViewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_photo_content_view_item is invalid. Received: " + tag);
        }
        case 23: {
          if ("layout/feed_photo_content_view_layout_0".equals(tag)) {
            return new FeedPhotoContentViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_photo_content_view_layout is invalid. Received: " + tag);
        }
        case 24: {
          if ("layout/feed_tag_view_layout_0".equals(tag)) {
            return new FeedTagViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_tag_view_layout is invalid. Received: " + tag);
        }
        case 25: {
          if ("layout/feed_title_view_0".equals(tag)) {
            return new FeedTitleViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_title_view is invalid. Received: " + tag);
        }
        case 26: {
          if ("layout/feed_title_view_layout_0".equals(tag)) {
            return new FeedTitleViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_title_view_layout is invalid. Received: " + tag);
        }
        case 27: {
          if ("layout/feed_userinfo_content_view_layout_0".equals(tag)) {
            return new FeedUserinfoContentViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_userinfo_content_view_layout is invalid. Received: " + tag);
        }
        case 28: {
          if ("layout/feed_userinfo_view_0".equals(tag)) {
            return new FeedUserinfoViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_userinfo_view is invalid. Received: " + tag);
        }
        case 29: {
          if ("layout/feed_video_content_view_0".equals(tag)) {
            return new FeedVideoContentViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_video_content_view is invalid. Received: " + tag);
        }
        case 30: {
          if ("layout/feed_video_content_view_layout_0".equals(tag)) {
            return new FeedVideoContentViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_video_content_view_layout is invalid. Received: " + tag);
        }
        case 31: {
          if ("layout/feed_video_youtube_content_view_0".equals(tag)) {
            return new FeedVideoYoutubeContentViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_video_youtube_content_view is invalid. Received: " + tag);
        }
        case 32: {
          if ("layout/feed_youtube_video_content_view_layout_0".equals(tag)) {
            return new FeedYoutubeVideoContentViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_youtube_video_content_view_layout is invalid. Received: " + tag);
        }
        case 33: {
          if ("layout/fragment_video_0".equals(tag)) {
            return new FragmentVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
        }
        case 34: {
          if ("layout/fragment_youtube_h5_0".equals(tag)) {
            return new FragmentYoutubeH5BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_youtube_h5 is invalid. Received: " + tag);
        }
        case 35: {
          if ("layout/new_discover_fragment_layout_0".equals(tag)) {
            return new NewDiscoverFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_discover_fragment_layout is invalid. Received: " + tag);
        }
        case 36: {
          if ("layout/review_fragment_layout_0".equals(tag)) {
            return new ReviewFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for review_fragment_layout is invalid. Received: " + tag);
        }
        case 37: {
          if ("layout/review_item_layout_0".equals(tag)) {
            return new ReviewItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for review_item_layout is invalid. Received: " + tag);
        }
        case 38: {
          if ("layout/topic_header_info_0".equals(tag)) {
            return new TopicHeaderInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for topic_header_info is invalid. Received: " + tag);
        }
        case 39: {
          if ("layout/video_bottom_bar_0".equals(tag)) {
            return new VideoBottomBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_bottom_bar is invalid. Received: " + tag);
        }
        case 40: {
          if ("layout/video_description_0".equals(tag)) {
            return new VideoDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_description is invalid. Received: " + tag);
        }
        case 41: {
          if ("layout/video_title_bar_0".equals(tag)) {
            return new VideoTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_title_bar is invalid. Received: " + tag);
        }
        // Cases 42 to 44 match the codes appended at the end of the static table. Renumbering one
        // side without the other sends that layout to the wrong binding class, where the tag check
        // then throws, or to no case at all, which returns null.
        case 42: {
          if ("layout/activity_photo_image_0".equals(tag)) {
            return new ActivityPhotoImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo_image is invalid. Received: " + tag);
        }
        case 43: {
          if ("layout/activity_photo_video_0".equals(tag)) {
            return new ActivityPhotoVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo_video is invalid. Received: " + tag);
        }
        // This is the last case. Any stored code above 44 would match nothing and drop out of the
        // switch to the null return.
        case 44: {
          if ("layout/feed_item_video_layout_0".equals(tag)) {
            return new FeedItemVideoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_item_video_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layout ids missing from layoutIdToCode, and for any stored code that has no
    // case.
    return null;
  }

  /**
   * The inverse of the tag check in getDataBinder: a root tag such as "layout/video_title_bar_0"
   * maps to R.layout.video_title_bar. It returns 0 for a null tag or an unknown one, the same
   * not-found value that layoutIdToCode uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns before InnerLayoutIdLookup is touched, so that holder class is not
    // initialised by this call.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.layoutNameToId.get(tag);
    // Unboxing a null Integer would throw a NullPointerException, so an unknown tag is turned into
    // an explicit 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Handles layouts whose binding spans several root views, but it only validates. When the array
   * is non-empty and the layout belongs to this module, the first view must carry a tag. After
   * that check it returns null in every case, so no binding is built here for multiple roots.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, final int layoutId) {
    // A null or empty array skips validation entirely and goes straight to the null return.
    if(views != null && views.length != 0) {
      // Only views[0] is checked, and the tags of the other views are never read. The tag's value
      // is not compared either; only its absence is an error.
      if(layoutIdToCode.get(layoutId) > 0 && views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * A holder class: Java initialises it, and so builds the table, only when brIdToName is first
   * read in convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Keys are bindable property ids 0 to 11 and values are their names; the twelve entries match
     * the initial capacity.
     */
    static final SparseArray<String> brIdToName = new SparseArray<String>(12);

    static {
      // Putting id 1 before 0 is harmless, because SparseArray keeps its keys sorted for lookup
      // whatever the insertion order.
      brIdToName.put(1, "ImageSize");
      // Id 0, "_all", is the data binding id that stands for every property rather than for one
      // named field.
      brIdToName.put(0, "_all");
      brIdToName.put(2, "click");
      brIdToName.put(3, "clickListener");
      brIdToName.put(4, "data");
      brIdToName.put(5, "dialog");
      brIdToName.put(6, "entity");
      brIdToName.put(7, "loginView");
      brIdToName.put(8, "singleProductView");
      brIdToName.put(9, "view");
      brIdToName.put(10, "viewClickListener");
      brIdToName.put(11, "viewModel");
    }
  }

  /**
   * A holder class for the tag-to-layout table. It is initialised on the first getLayoutId call
   * that has a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings that getDataBinder checks, and values are R.layout ids, with
     * one entry for each code in layoutIdToCode.
     */
    static final HashMap<String, Integer> layoutNameToId = new HashMap<String, Integer>(41);

    static {
      // Each put here pairs with a put in layoutIdToCode and a case in getDataBinder. A layout
      // added to only one side either yields a layout id for which no binding is built, or gets a
      // binding whose tag cannot be mapped back to its layout.
      layoutNameToId.put("layout/activity_disvover_secondary_page_0", R.layout.activity_disvover_secondary_page);
      layoutNameToId.put("layout/activity_video_0", R.layout.activity_video);
      layoutNameToId.put("layout/discover_feed_layout_0", R.layout.discover_feed_layout);
      layoutNameToId.put("layout/discover_feed_view_0", R.layout.discover_feed_view);
      layoutNameToId.put("layout/discover_fragment_layout_0", R.layout.discover_fragment_layout);
      layoutNameToId.put("layout/discover_main_fragment_layout_0", R.layout.discover_main_fragment_layout);
      layoutNameToId.put("layout/discover_red_merchs_layout_0", R.layout.discover_red_merchs_layout);
      layoutNameToId.put("layout/discover_redcoins_layout_0", R.layout.discover_redcoins_layout);
      layoutNameToId.put("layout/discover_secondary_page_fragment_layout_0", R.layout.discover_secondary_page_fragment_layout);
      layoutNameToId.put("layout/discover_tab_view_0", R.layout.discover_tab_view);
      layoutNameToId.put("layout/discover_topic_list_view_layout_0", R.layout.discover_topic_list_view_layout);
      layoutNameToId.put("layout/discover_topic_list_with_title_view_layout_0", R.layout.discover_topic_list_with_title_view_layout);
      layoutNameToId.put("layout/empty_layout_0", R.layout.empty_layout);
      layoutNameToId.put("layout/fake_tab_layout_0", R.layout.fake_tab_layout);
      layoutNameToId.put("layout/feed_bottom_bar_layout_0", R.layout.feed_bottom_bar_layout);
      layoutNameToId.put("layout/feed_bottom_bar_view_0", R.layout.feed_bottom_bar_view);
      layoutNameToId.put("layout/feed_item_article_layout_0", R.layout.feed_item_article_layout);
      layoutNameToId.put("layout/feed_item_pictures_layout_0", R.layout.feed_item_pictures_layout);
      layoutNameToId.put("layout/feed_item_view_0", R.layout.feed_item_view);
      layoutNameToId.put("layout/feed_item_view_layout_0", R.layout.feed_item_view_layout);
      layoutNameToId.put("layout/feed_photo_content_view_0", R.layout.feed_photo_content_view);
      layoutNameToId.put("layout/feed_photo_content_view_item_0", R.layout.feed_photo_content_view_item);
      layoutNameToId.put("layout/feed_photo_content_view_layout_0", R.layout.feed_photo_content_view_layout);
      layoutNameToId.put("layout/feed_tag_view_layout_0", R.layout.feed_tag_view_layout);
      layoutNameToId.put("layout/feed_title_view_0", R.layout.feed_title_view);
      layoutNameToId.put("layout/feed_title_view_layout_0", R.layout.feed_title_view_layout);
      layoutNameToId.put("layout/feed_userinfo_content_view_layout_0", R.layout.feed_userinfo_content_view_layout);
      layoutNameToId.put("layout/feed_userinfo_view_0", R.layout.feed_userinfo_view);
      layoutNameToId.put("layout/feed_video_content_view_0", R.layout.feed_video_content_view);
      layoutNameToId.put("layout/feed_video_content_view_layout_0", R.layout.feed_video_content_view_layout);
      layoutNameToId.put("layout/feed_video_youtube_content_view_0", R.layout.feed_video_youtube_content_view);
      layoutNameToId.put("layout/feed_youtube_video_content_view_layout_0", R.layout.feed_youtube_video_content_view_layout);
      layoutNameToId.put("layout/fragment_video_0", R.layout.fragment_video);
      layoutNameToId.put("layout/fragment_youtube_h5_0", R.layout.fragment_youtube_h5);
      layoutNameToId.put("layout/new_discover_fragment_layout_0", R.layout.new_discover_fragment_layout);
      layoutNameToId.put("layout/review_fragment_layout_0", R.layout.review_fragment_layout);
      layoutNameToId.put("layout/review_item_layout_0", R.layout.review_item_layout);
      layoutNameToId.put("layout/topic_header_info_0", R.layout.topic_header_info);
      layoutNameToId.put("layout/video_bottom_bar_0", R.layout.video_bottom_bar);
      layoutNameToId.put("layout/video_description_0", R.layout.video_description);
      layoutNameToId.put("layout/video_title_bar_0", R.layout.video_title_bar);
      // Entries for the appended codes 42 to 44; HashMap lookup does not depend on insertion
      // order.
      layoutNameToId.put("layout/activity_photo_image_0", R.layout.activity_photo_image);
      layoutNameToId.put("layout/activity_photo_video_0", R.layout.activity_photo_video);
      // This is the last entry. After this block the map is only read, by getLayoutId.
      layoutNameToId.put("layout/feed_item_video_layout_0", R.layout.feed_item_video_layout);
    }
  }
}
