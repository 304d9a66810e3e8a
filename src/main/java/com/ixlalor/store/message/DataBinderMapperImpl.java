/*
 * Maps the eleven bound layouts of this module to their binding classes. getDataBinder turns a
 * layout resource id into a small local number through INTERNAL_LAYOUT_ID_LOOKUP. It then checks
 * the root view's tag against the expected "layout/<name>_0" string and builds the matching
 * binding. getLayoutId runs the other way, from tag to resource id, through InnerLayoutIdLookup.
 * convertBrIdToString names the variable ids of BR. collectDependencies lists the further mappers
 * this module relies on. The tables are static and filled once in static initialisers.
 */
package com.ixlalor.store.message;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.message.databinding.ItemCampaignMessageBindingImpl;
import com.ixlalor.store.message.databinding.ItemMessageCategoryBindingImpl;
import com.ixlalor.store.message.databinding.ItemSpreadMessageBindingImpl;
import com.ixlalor.store.message.databinding.MessageFragmentBindingImpl;
import com.ixlalor.store.message.databinding.MessageListFragmentBindingImpl;
import com.ixlalor.store.message.databinding.MessageLoginLayoutBindingImpl;
import com.ixlalor.store.message.databinding.ActivityMessageBindingImpl;
import com.ixlalor.store.message.databinding.DialogNotificationPermissionLayoutBindingImpl;
import com.ixlalor.store.message.databinding.ItemNotificationMessageBindingImpl;
import com.ixlalor.store.message.databinding.ItemPromotionMessageBindingImpl;
import com.ixlalor.store.message.databinding.ItemTitleMessageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Data binding mapper of the message centre module: finds the binding class of each of its bound layouts
 * from the layout id and the root tag ("layout/<name>_0").
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key. So in
   * getDataBinder, 0 means the id is not one of this module's layouts.
   */
  private static final int LAYOUT_ITEMCAMPAIGNMESSAGE = 1;

  private static final int LAYOUT_ITEMMESSAGECATEGORY = 2;

  private static final int LAYOUT_ITEMSPREADMESSAGE = 3;

  private static final int LAYOUT_MESSAGEFRAGMENT = 4;

  private static final int LAYOUT_MESSAGELISTFRAGMENT = 5;

  private static final int LAYOUT_MESSAGELOGINLAYOUT = 6;

  private static final int LAYOUT_ACTIVITYMESSAGE = 7;

  private static final int LAYOUT_DIALOGNOTIFICATIONPERMISSIONLAYOUT = 8;

  private static final int LAYOUT_ITEMNOTIFICATIONMESSAGE = 9;

  private static final int LAYOUT_ITEMPROMOTIONMESSAGE = 10;

  private static final int LAYOUT_ITEMTITLEMESSAGE = 11;

  /**
   * Capacity 11 matches the eleven entries put below. Keys are R.layout resource ids; values are
   * the local numbers above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_campaign_message, LAYOUT_ITEMCAMPAIGNMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_category, LAYOUT_ITEMMESSAGECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_spread_message, LAYOUT_ITEMSPREADMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_fragment, LAYOUT_MESSAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_list_fragment, LAYOUT_MESSAGELISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_login_layout, LAYOUT_MESSAGELOGINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_notification_permission_layout, LAYOUT_DIALOGNOTIFICATIONPERMISSIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification_message, LAYOUT_ITEMNOTIFICATIONMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_promotion_message, LAYOUT_ITEMPROMOTIONMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_title_message, LAYOUT_ITEMTITLEMESSAGE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id this module does not own gives 0, skips the switch and falls through to the null
    // return.
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view without any tag cannot be matched to its layout, so this fails at once rather
      // than returning null.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the _0 tag of its own layout and builds that binding from the root
      // view. Any other tag throws: for example, a view tagged "layout/message_fragment_0" passed
      // with the id of activity_message.
      switch (localizedLayoutId) {
        case LAYOUT_ITEMCAMPAIGNMESSAGE: {
          if ("layout/item_campaign_message_0".equals(tag)) {
            return new ItemCampaignMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_campaign_message is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMMESSAGECATEGORY: {
          if ("layout/item_message_category_0".equals(tag)) {
            return new ItemMessageCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_category is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMSPREADMESSAGE: {
          if ("layout/item_spread_message_0".equals(tag)) {
            return new ItemSpreadMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_spread_message is invalid. Received: " + tag);
        }
        case LAYOUT_MESSAGEFRAGMENT: {
          if ("layout/message_fragment_0".equals(tag)) {
            return new MessageFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_fragment is invalid. Received: " + tag);
        }
        case LAYOUT_MESSAGELISTFRAGMENT: {
          if ("layout/message_list_fragment_0".equals(tag)) {
            return new MessageListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_list_fragment is invalid. Received: " + tag);
        }
        case LAYOUT_MESSAGELOGINLAYOUT: {
          if ("layout/message_login_layout_0".equals(tag)) {
            return new MessageLoginLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_login_layout is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYMESSAGE: {
          if ("layout/activity_message_0".equals(tag)) {
            return new ActivityMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGNOTIFICATIONPERMISSIONLAYOUT: {
          if ("layout/dialog_notification_permission_layout_0".equals(tag)) {
            return new DialogNotificationPermissionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_notification_permission_layout is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMNOTIFICATIONMESSAGE: {
          if ("layout/item_notification_message_0".equals(tag)) {
            return new ItemNotificationMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notification_message is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMPROMOTIONMESSAGE: {
          if ("layout/item_promotion_message_0".equals(tag)) {
            return new ItemPromotionMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_promotion_message is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMTITLEMESSAGE: {
          if ("layout/item_title_message_0".equals(tag)) {
            return new ItemTitleMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_title_message is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller this mapper has no binding for the id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // None of the layouts of this module is a merge layout.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, the same value that marks a missing layout in
    // getDataBinder.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null check, so an unknown tag cannot throw here.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so ids outside BR give null. For example, 29
    // gives "item".
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added: the androidx baseAdapters mapper, the one in the
    // com.chad.library package and the base.component module's mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.ixlalor.store.base.component.DataBinderMapperImpl());
    return result;
  }

  /**
   * A static holder class, so its table is built only when convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);
    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.item, "item");
      sKeys.put(BR.messageBrId, "messageBrId");
    }
  }

  /**
   * Reverse of INTERNAL_LAYOUT_ID_LOOKUP. Each tag here must be the one getDataBinder expects for
   * the same layout, or getLayoutId and getDataBinder will disagree about it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);
    static {
      sKeys.put("layout/item_campaign_message_0", R.layout.item_campaign_message);
      sKeys.put("layout/item_message_category_0", R.layout.item_message_category);
      sKeys.put("layout/item_spread_message_0", R.layout.item_spread_message);
      sKeys.put("layout/message_fragment_0", R.layout.message_fragment);
      sKeys.put("layout/message_list_fragment_0", R.layout.message_list_fragment);
      sKeys.put("layout/message_login_layout_0", R.layout.message_login_layout);
      sKeys.put("layout/activity_message_0", R.layout.activity_message);
      sKeys.put("layout/dialog_notification_permission_layout_0", R.layout.dialog_notification_permission_layout);
      sKeys.put("layout/item_notification_message_0", R.layout.item_notification_message);
      sKeys.put("layout/item_promotion_message_0", R.layout.item_promotion_message);
      sKeys.put("layout/item_title_message_0", R.layout.item_title_message);
    }
  }
}
