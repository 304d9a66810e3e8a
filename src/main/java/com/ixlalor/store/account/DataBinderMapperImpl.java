/*
 * Maps this module's eleven layout resources to generated binding classes and names its twelve
 * binding variable ids. getDataBinder turns a layout resource id into a local code 1 to 11 through
 * layoutIdCodes. It then checks that the root view's tag is the exact generated string for that
 * layout and builds the matching binding; unknown layouts return null and a wrong or missing tag
 * throws. getLayoutId goes the other way, from tag string to resource id. collectDependencies
 * lists fourteen mappers, including the servicehelper and store mappers, whose own lists reach
 * further modules.
 */
package com.ixlalor.store.account;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.account.databinding.AccountEmailSubscribeViewBindingImpl;
import com.ixlalor.store.account.databinding.ActivityCountryRegionBindingImpl;
import com.ixlalor.store.account.databinding.ActivityIndiaMessageNotificationBindingImpl;
import com.ixlalor.store.account.databinding.ActivityMessageNotificationBindingImpl;
import com.ixlalor.store.account.databinding.ActivitySettingBindingImpl;
import com.ixlalor.store.account.databinding.DialogCountryPickerBindingImpl;
import com.ixlalor.store.account.databinding.DialogEmailSubscribeBindingImpl;
import com.ixlalor.store.account.databinding.DialogEmailUnsubscribeConfirmBindingImpl;
import com.ixlalor.store.account.databinding.FragmentAccountBindingImpl;
import com.ixlalor.store.account.databinding.ItemCountryPickerOptionTestBindingImpl;
import com.ixlalor.store.account.databinding.ItemCountryTextViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes run 1 to 11 in the order the layouts are registered; none is 0, since 0 is what
   * SparseIntArray.get returns for a missing layout.
   */
  private static final int LAYOUT_ACCOUNTEMAILSUBSCRIBEVIEW = 1;

  private static final int LAYOUT_ACTIVITYCOUNTRYREGION = 2;

  private static final int LAYOUT_ACTIVITYINDIAMESSAGENOTIFICATION = 3;

  private static final int LAYOUT_ACTIVITYMESSAGENOTIFICATION = 4;

  private static final int LAYOUT_ACTIVITYSETTING = 5;

  private static final int LAYOUT_DIALOGCOUNTRYPICKER = 6;

  private static final int LAYOUT_DIALOGEMAILSUBSCRIBE = 7;

  private static final int LAYOUT_DIALOGEMAILUNSUBSCRIBECONFIRM = 8;

  private static final int LAYOUT_FRAGMENTACCOUNT = 9;

  private static final int LAYOUT_ITEMCOUNTRYPICKEROPTIONTEST = 10;

  private static final int LAYOUT_ITEMCOUNTRYTEXTVIEW = 11;

  /**
   * One entry per layout, from resource id to local code; capacity 11 matches the eleven puts
   * below.
   */
  private static final SparseIntArray layoutIdCodes = new SparseIntArray(11);

  static {
    // Runs once when the class initializes, so the table is complete before any getDataBinder call
    // reads it.
    layoutIdCodes.put(R.layout.account_email_subscribe_view, LAYOUT_ACCOUNTEMAILSUBSCRIBEVIEW);
    layoutIdCodes.put(R.layout.activity_country_region, LAYOUT_ACTIVITYCOUNTRYREGION);
    layoutIdCodes.put(R.layout.activity_india_message_notification, LAYOUT_ACTIVITYINDIAMESSAGENOTIFICATION);
    layoutIdCodes.put(R.layout.activity_message_notification, LAYOUT_ACTIVITYMESSAGENOTIFICATION);
    layoutIdCodes.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    layoutIdCodes.put(R.layout.dialog_country_picker, LAYOUT_DIALOGCOUNTRYPICKER);
    layoutIdCodes.put(R.layout.dialog_email_subscribe, LAYOUT_DIALOGEMAILSUBSCRIBE);
    layoutIdCodes.put(R.layout.dialog_email_unsubscribe_confirm, LAYOUT_DIALOGEMAILUNSUBSCRIBECONFIRM);
    layoutIdCodes.put(R.layout.fragment_account, LAYOUT_FRAGMENTACCOUNT);
    layoutIdCodes.put(R.layout.item_country_picker_option_test, LAYOUT_ITEMCOUNTRYPICKEROPTIONTEST);
    layoutIdCodes.put(R.layout.item_country_text_view, LAYOUT_ITEMCOUNTRYTEXTVIEW);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Fourteen mappers; several of them, such as the store mapper, list some of the same library
    // mappers again in their own collectDependencies.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(14);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.heytap.store.base.core.DataBinderMapperImpl());
    result.add(new com.heytap.store.base.widget.DataBinderMapperImpl());
    result.add(new com.heytap.user.DataBinderMapperImpl());
    result.add(new com.ixlalor.app.res.DataBinderMapperImpl());
    result.add(new com.ixlalor.app.service.DataBinderMapperImpl());
    result.add(new com.ixlalor.message.DataBinderMapperImpl());
    result.add(new com.ixlalor.servicehelper.DataBinderMapperImpl());
    result.add(new com.ixlalor.store.DataBinderMapperImpl());
    result.add(new com.ixlalor.store.base.component.DataBinderMapperImpl());
    result.add(new com.ixlalor.store.datareport.DataBinderMapperImpl());
    result.add(new com.ixlalor.store.react.base.DataBinderMapperImpl());
    result.add(new com.ixlalor.store.react.orderlist.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The first call triggers InnerBrLookup's static block, so the names are built then, not when
    // this mapper class loads.
    String tmpBrName = InnerBrLookup.brNames.get(localId);
    return tmpBrName;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Example: R.layout.activity_setting gives 5 and reaches the LAYOUT_ACTIVITYSETTING case; a
    // resource id from another module gives 0 and skips to the final return null.
    int localizedLayoutId = layoutIdCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout with an untagged root is treated as an error, not a miss, so the caller
      // gets an exception instead of null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, the layout name prefixed with "layout/" and suffixed
      // with "_0"; any other value, including a non-String tag, falls to that case's throw.
      switch(localizedLayoutId) {
        case  LAYOUT_ACCOUNTEMAILSUBSCRIBEVIEW: {
          if ("layout/account_email_subscribe_view_0".equals(tag)) {
            return new AccountEmailSubscribeViewBindingImpl(bindingComponent, view);
          }
          // The message echoes the received tag, so a tag meant for a different layout shows up in
          // the error text.
          throw new IllegalArgumentException("The tag for account_email_subscribe_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUNTRYREGION: {
          if ("layout/activity_country_region_0".equals(tag)) {
            return new ActivityCountryRegionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_country_region is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINDIAMESSAGENOTIFICATION: {
          // Two similar layouts get separate codes 3 and 4, so a view tagged for the message
          // notification layout throws here under code 3 rather than binding.
          if ("layout/activity_india_message_notification_0".equals(tag)) {
            return new ActivityIndiaMessageNotificationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_india_message_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGENOTIFICATION: {
          if ("layout/activity_message_notification_0".equals(tag)) {
            return new ActivityMessageNotificationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOUNTRYPICKER: {
          if ("layout/dialog_country_picker_0".equals(tag)) {
            return new DialogCountryPickerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_country_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEMAILSUBSCRIBE: {
          if ("layout/dialog_email_subscribe_0".equals(tag)) {
            return new DialogEmailSubscribeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_email_subscribe is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEMAILUNSUBSCRIBECONFIRM: {
          if ("layout/dialog_email_unsubscribe_confirm_0".equals(tag)) {
            return new DialogEmailUnsubscribeConfirmBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_email_unsubscribe_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNT: {
          if ("layout/fragment_account_0".equals(tag)) {
            return new FragmentAccountBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUNTRYPICKEROPTIONTEST: {
          // Example: tag "layout/item_country_picker_option_test_0" yields
          // ItemCountryPickerOptionTestBindingImpl, while "layout/item_country_text_view_0" under
          // this layout id throws, though that tag is valid for code 11.
          if ("layout/item_country_picker_option_test_0".equals(tag)) {
            return new ItemCountryPickerOptionTestBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_country_picker_option_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUNTRYTEXTVIEW: {
          if ("layout/item_country_text_view_0".equals(tag)) {
            return new ItemCountryTextViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_country_text_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts outside layoutIdCodes, as every code 1 to 11 returns or throws
    // inside the switch.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, the miss value used by the layout tables.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/fragment_account_0" gives R.layout.fragment_account;
    // "layout/fragment_account" without the "_0" is not a key and gives 0.
    final Integer tmpCode = InnerLayoutIdLookup.layoutIds.get(tag);
    return tmpCode == null ? 0 : tmpCode;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null and empty arrays return before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdCodes.get(layoutId);
    // For a known layout the first view's tag is only checked for null; no case builds a binding
    // here, so a known, tagged layout also returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  private static class InnerBrLookup {
    /**
     * Ids 0 to 11, with names after "_all" in character order. Id 8 matches BR.singleProductView
     * in com.ixlalor.store. Ids outside 0 to 11 return null.
     */
    static final SparseArray<String> brNames = new SparseArray<String>(12);
    static {
      brNames.put(0, "_all");
      brNames.put(1, "ImageSize");
      brNames.put(2, "click");
      brNames.put(3, "clickListener");
      brNames.put(4, "data");
      brNames.put(5, "dialog");
      brNames.put(6, "entity");
      brNames.put(7, "loginView");
      brNames.put(8, "singleProductView");
      brNames.put(9, "view");
      brNames.put(10, "viewClickListener");
      brNames.put(11, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Built on the first getLayoutId call; its keys are exactly the tag strings the switch in
     * getDataBinder accepts, one per layout.
     */
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(11);
    static {
      // Each key pairs with the same resource id that layoutIdCodes registers, so a tag found here
      // leads back to a valid local code.
      layoutIds.put("layout/account_email_subscribe_view_0", R.layout.account_email_subscribe_view);
      layoutIds.put("layout/activity_country_region_0", R.layout.activity_country_region);
      layoutIds.put("layout/activity_india_message_notification_0", R.layout.activity_india_message_notification);
      layoutIds.put("layout/activity_message_notification_0", R.layout.activity_message_notification);
      layoutIds.put("layout/activity_setting_0", R.layout.activity_setting);
      layoutIds.put("layout/dialog_country_picker_0", R.layout.dialog_country_picker);
      layoutIds.put("layout/dialog_email_subscribe_0", R.layout.dialog_email_subscribe);
      layoutIds.put("layout/dialog_email_unsubscribe_confirm_0", R.layout.dialog_email_unsubscribe_confirm);
      layoutIds.put("layout/fragment_account_0", R.layout.fragment_account);
      layoutIds.put("layout/item_country_picker_option_test_0", R.layout.item_country_picker_option_test);
      layoutIds.put("layout/item_country_text_view_0", R.layout.item_country_text_view);
    }
  }
}
