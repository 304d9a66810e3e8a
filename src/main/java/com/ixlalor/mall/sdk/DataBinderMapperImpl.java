/*
 * Turns inflated layout roots into their generated binding objects for the 27 layouts of this
 * module, and names the mappers of other modules as dependencies. A layout resource id is first
 * narrowed to a small type number through layoutIdToType. getDataBinder then checks the root
 * view's tag against the one tag string that type accepts before constructing the binding.
 * getLayoutId goes the other way, from tag string to layout resource id, through a table that
 * lists the same 27 layouts. Binding-resource ids resolve to field names through a fixed table,
 * and collectDependencies loads the other mappers by class name.
 */
package com.ixlalor.mall.sdk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.sdk.databinding.ActivityAddAddressBindingImpl;
import com.ixlalor.mall.sdk.databinding.ActivityMainBindingImpl;
import com.ixlalor.mall.sdk.databinding.ActivitySplashBindingImpl;
import com.ixlalor.mall.sdk.databinding.BannerBootPageItemBindingImpl;
import com.ixlalor.mall.sdk.databinding.BootPageLayoutBindingImpl;
import com.ixlalor.mall.sdk.databinding.ChooseRegionPopupwindowBindingImpl;
import com.ixlalor.mall.sdk.databinding.ComponentLoadMoreLoadingBindingImpl;
import com.ixlalor.mall.sdk.databinding.ComponentRefreshLoadingBindingImpl;
import com.ixlalor.mall.sdk.databinding.DialogArticleShareBindingImpl;
import com.ixlalor.mall.sdk.databinding.DialogCameraPermissionsBindingImpl;
import com.ixlalor.mall.sdk.databinding.DialogConfirmAddressBindingImpl;
import com.ixlalor.mall.sdk.databinding.DialogEaMessageNotifationBindingImpl;
import com.ixlalor.mall.sdk.databinding.DialogEnterPinCodeBindingImpl;
import com.ixlalor.mall.sdk.databinding.DialogGeneralLeftRightConfirmBindingImpl;
import com.ixlalor.mall.sdk.databinding.DialogGeneralLeftRightNoContentConfirmBindingImpl;
import com.ixlalor.mall.sdk.databinding.DialogGeneralLoadingBindingImpl;
import com.ixlalor.mall.sdk.databinding.DialogMessageNotifationBindingImpl;
import com.ixlalor.mall.sdk.databinding.DialogNewGeneralLeftRightConfirmBindingImpl;
import com.ixlalor.mall.sdk.databinding.DialogPrivacyProlicyBindingImpl;
import com.ixlalor.mall.sdk.databinding.DialogSelectAddressBindingImpl;
import com.ixlalor.mall.sdk.databinding.EmptyReactFragmentBindingImpl;
import com.ixlalor.mall.sdk.databinding.ItemSelectAddressBindingImpl;
import com.ixlalor.mall.sdk.databinding.ItemShareContentBindingImpl;
import com.ixlalor.mall.sdk.databinding.SplashLayoutBindingImpl;
import com.ixlalor.mall.sdk.databinding.ViewGeneralToastBindingImpl;
import com.ixlalor.mall.sdk.databinding.ViewInputPincodeBindingImpl;
import com.ixlalor.mall.sdk.databinding.WindowAddAddressHintBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Type numbers 1 to 27, one per layout, are the values stored in layoutIdToType and the labels
   * of the switch in getDataBinder. They start at 1 because SparseIntArray.get returns 0 for an
   * absent key, so 0 has to mean "not a layout of this module" for the greater-than-zero checks to
   * work.
   */
  private static final int LAYOUT_ACTIVITYADDADDRESS = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYSPLASH = 3;

  private static final int LAYOUT_BANNERBOOTPAGEITEM = 4;

  private static final int LAYOUT_BOOTPAGELAYOUT = 5;

  private static final int LAYOUT_CHOOSEREGIONPOPUPWINDOW = 6;

  private static final int LAYOUT_COMPONENTLOADMORELOADING = 7;

  private static final int LAYOUT_COMPONENTREFRESHLOADING = 8;

  private static final int LAYOUT_DIALOGARTICLESHARE = 9;

  private static final int LAYOUT_DIALOGCAMERAPERMISSIONS = 10;

  private static final int LAYOUT_DIALOGCONFIRMADDRESS = 11;

  private static final int LAYOUT_DIALOGEAMESSAGENOTIFATION = 12;

  private static final int LAYOUT_DIALOGENTERPINCODE = 13;

  private static final int LAYOUT_DIALOGGENERALLEFTRIGHTCONFIRM = 14;

  private static final int LAYOUT_DIALOGGENERALLEFTRIGHTNOCONTENTCONFIRM = 15;

  /**
   * Type 16: R.layout.dialog_general_loading is stored under it, and getDataBinder then expects
   * the tag layout/dialog_general_loading_0 on the root view.
   */
  private static final int LAYOUT_DIALOGGENERALLOADING = 16;

  private static final int LAYOUT_DIALOGMESSAGENOTIFATION = 17;

  private static final int LAYOUT_DIALOGNEWGENERALLEFTRIGHTCONFIRM = 18;

  private static final int LAYOUT_DIALOGPRIVACYPROLICY = 19;

  private static final int LAYOUT_DIALOGSELECTADDRESS = 20;

  private static final int LAYOUT_EMPTYREACTFRAGMENT = 21;

  private static final int LAYOUT_ITEMSELECTADDRESS = 22;

  private static final int LAYOUT_ITEMSHARECONTENT = 23;

  private static final int LAYOUT_SPLASHLAYOUT = 24;

  private static final int LAYOUT_VIEWGENERALTOAST = 25;

  private static final int LAYOUT_VIEWINPUTPINCODE = 26;

  /**
   * The last type, 27. Adding a layout takes four matching edits: a new constant after this one, a
   * layoutIdToType entry, a switch case and a layoutTagToId entry. Leaving out the table entries
   * makes the layout read as 0 in getDataBinder, which returns null, or as an unknown tag in
   * getLayoutId, which returns 0.
   */
  private static final int LAYOUT_WINDOWADDADDRESSHINT = 27;

  /**
   * Keyed by the R.layout resource id, valued by the type number; resource ids never put here read
   * back as 0.
   */
  private static final SparseIntArray layoutIdToType;

  static {
    // Capacity 27 matches the number of puts, so the array holds every entry without growing. It
    // is filled once when the class is initialised and is only read afterwards.
    layoutIdToType = new SparseIntArray(27);
    layoutIdToType.put(R.layout.activity_add_address, LAYOUT_ACTIVITYADDADDRESS);
    layoutIdToType.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIdToType.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    // Example entry: R.layout.banner_boot_page_item maps to type 4, so a root inflated from that
    // layout is routed to the BannerBootPageItemBindingImpl case.
    layoutIdToType.put(R.layout.banner_boot_page_item, LAYOUT_BANNERBOOTPAGEITEM);
    layoutIdToType.put(R.layout.boot_page_layout, LAYOUT_BOOTPAGELAYOUT);
    layoutIdToType.put(R.layout.choose_region_popupwindow, LAYOUT_CHOOSEREGIONPOPUPWINDOW);
    layoutIdToType.put(R.layout.component_load_more_loading, LAYOUT_COMPONENTLOADMORELOADING);
    layoutIdToType.put(R.layout.component_refresh_loading, LAYOUT_COMPONENTREFRESHLOADING);
    layoutIdToType.put(R.layout.dialog_article_share, LAYOUT_DIALOGARTICLESHARE);
    layoutIdToType.put(R.layout.dialog_camera_permissions, LAYOUT_DIALOGCAMERAPERMISSIONS);
    layoutIdToType.put(R.layout.dialog_confirm_address, LAYOUT_DIALOGCONFIRMADDRESS);
    layoutIdToType.put(R.layout.dialog_ea_message_notifation, LAYOUT_DIALOGEAMESSAGENOTIFATION);
    layoutIdToType.put(R.layout.dialog_enter_pin_code, LAYOUT_DIALOGENTERPINCODE);
    layoutIdToType.put(R.layout.dialog_general_left_right_confirm, LAYOUT_DIALOGGENERALLEFTRIGHTCONFIRM);
    layoutIdToType.put(R.layout.dialog_general_left_right_no_content_confirm, LAYOUT_DIALOGGENERALLEFTRIGHTNOCONTENTCONFIRM);
    layoutIdToType.put(R.layout.dialog_general_loading, LAYOUT_DIALOGGENERALLOADING);
    layoutIdToType.put(R.layout.dialog_message_notifation, LAYOUT_DIALOGMESSAGENOTIFATION);
    layoutIdToType.put(R.layout.dialog_new_general_left_right_confirm, LAYOUT_DIALOGNEWGENERALLEFTRIGHTCONFIRM);
    layoutIdToType.put(R.layout.dialog_privacy_prolicy, LAYOUT_DIALOGPRIVACYPROLICY);
    layoutIdToType.put(R.layout.dialog_select_address, LAYOUT_DIALOGSELECTADDRESS);
    layoutIdToType.put(R.layout.empty_react_fragment, LAYOUT_EMPTYREACTFRAGMENT);
    layoutIdToType.put(R.layout.item_select_address, LAYOUT_ITEMSELECTADDRESS);
    layoutIdToType.put(R.layout.item_share_content, LAYOUT_ITEMSHARECONTENT);
    layoutIdToType.put(R.layout.splash_layout, LAYOUT_SPLASHLAYOUT);
    layoutIdToType.put(R.layout.view_general_toast, LAYOUT_VIEWGENERALTOAST);
    layoutIdToType.put(R.layout.view_input_pincode, LAYOUT_VIEWINPUTPINCODE);
    layoutIdToType.put(R.layout.window_add_address_hint, LAYOUT_WINDOWADDADDRESSHINT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The 30 module mappers, looked up by name: a module whose mapper is not in the build yet is
    // skipped, so the layouts of the modules that are built still bind. Every call builds a new
    // list with new mapper instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(30);
    // The array names 30 classes, and the list's initial capacity of 30 equals that count. One of
    // them is the product-detail service mapper, whose own collectDependencies returns the
    // base-adapters mapper again, so that class can be reached along more than one path.
    for (String name : new String[] {
        "androidx.databinding.library.baseAdapters.DataBinderMapperImpl",
        "com.chad.library.DataBinderMapperImpl",
        "com.heytap.login.DataBinderMapperImpl",
        "com.heytap.store.base.core.DataBinderMapperImpl",
        "com.heytap.store.base.widget.DataBinderMapperImpl",
        "com.heytap.user.DataBinderMapperImpl",
        "com.ixlalor.app.res.DataBinderMapperImpl",
        "com.ixlalor.app.service.DataBinderMapperImpl",
        "com.ixlalor.category.DataBinderMapperImpl",
        "com.ixlalor.mall.category.DataBinderMapperImpl",
        "com.ixlalor.mall.discover.DataBinderMapperImpl",
        "com.ixlalor.mall.productdetail.impl.DataBinderMapperImpl",
        "com.ixlalor.mall.productdetail.service.DataBinderMapperImpl",
        "com.ixlalor.mall.store.DataBinderMapperImpl",
        "com.ixlalor.mall.webview.DataBinderMapperImpl",
        "com.ixlalor.message.DataBinderMapperImpl",
        "com.ixlalor.servicehelper.DataBinderMapperImpl",
        "com.ixlalor.store.DataBinderMapperImpl",
        "com.ixlalor.store.account.DataBinderMapperImpl",
        "com.ixlalor.store.base.component.DataBinderMapperImpl",
        "com.ixlalor.store.datareport.DataBinderMapperImpl",
        "com.ixlalor.store.message.DataBinderMapperImpl",
        "com.ixlalor.store.react.base.DataBinderMapperImpl",
        "com.ixlalor.store.react.checkout.DataBinderMapperImpl",
        "com.ixlalor.store.react.orderlist.DataBinderMapperImpl",
        "com.ixlalor.store.react.productdetail.DataBinderMapperImpl",
        "com.ixlalor.store.react.shopcart.DataBinderMapperImpl",
        "com.ixlalor.store.react.store.DataBinderMapperImpl",
        "com.ixlalor.store.service.DataBinderMapperImpl",
        "com.oppo.store.debugtool.DataBinderMapperImpl",
    }) {
      // Class.forName loads and initialises the class, getDeclaredConstructor() picks the
      // no-argument constructor and newInstance runs it; the cast expects each named class to
      // extend DataBinderMapper.
      try {
        // ReflectiveOperationException covers a missing class, a missing or inaccessible
        // no-argument constructor, and a constructor that throws (wrapped as
        // InvocationTargetException). LinkageError covers a class that is found but fails to link
        // or initialise. In each case only that name is dropped and the loop moves on to the next.
        result.add((DataBinderMapper) Class.forName(name).getDeclaredConstructor().newInstance());
      } catch (ReflectiveOperationException | LinkageError e) {
        // not built yet
      }
    }
    // Holds between 0 and 30 mappers, in the order of the name array with skipped names left out;
    // an empty list is returned as it is, not reported as an error.
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Reads InnerBrLookup, whose ids run from 0 to 15. For example, 6 gives "data" and 15 gives
    // "viewModel", while 16 or any negative id gives null. The first call here is what initialises
    // InnerBrLookup.
    return InnerBrLookup.brIdToName.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Narrows the resource id to a type number. An id that was never put in layoutIdToType gives
    // 0, the check below fails, and the method returns null without reading the view's tag.
    int localizedLayoutId = layoutIdToType.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for this module's layouts, and it must be present: an untagged root
      // view throws RuntimeException before any case is tried.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, layout/<layout name>_0, and builds the matching
      // binding from bindingComponent and the view; any other tag for a known type throws
      // IllegalArgumentException quoting the tag received. Example: layoutId
      // R.layout.activity_main gives type 2, so a root tagged layout/activity_main_0 yields a new
      // ActivityMainBindingImpl, while the tag layout/activity_splash_0 on that same id throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDADDRESS: {
          // equals is called on the string literal, so a tag that is not a String is simply
          // unequal and reaches the throw rather than failing a cast.
          if ("layout/activity_add_address_0".equals(tag)) {
            return new ActivityAddAddressBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_BANNERBOOTPAGEITEM: {
          if ("layout/banner_boot_page_item_0".equals(tag)) {
            return new BannerBootPageItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for banner_boot_page_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOTPAGELAYOUT: {
          if ("layout/boot_page_layout_0".equals(tag)) {
            return new BootPageLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for boot_page_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CHOOSEREGIONPOPUPWINDOW: {
          if ("layout/choose_region_popupwindow_0".equals(tag)) {
            return new ChooseRegionPopupwindowBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for choose_region_popupwindow is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTLOADMORELOADING: {
          if ("layout/component_load_more_loading_0".equals(tag)) {
            return new ComponentLoadMoreLoadingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for component_load_more_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTREFRESHLOADING: {
          if ("layout/component_refresh_loading_0".equals(tag)) {
            return new ComponentRefreshLoadingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for component_refresh_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGARTICLESHARE: {
          if ("layout/dialog_article_share_0".equals(tag)) {
            return new DialogArticleShareBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_article_share is invalid. Received: " + tag);
        }
        // Type 10, R.layout.dialog_camera_permissions. As in every case, a matching tag builds a
        // new binding object on each call; no binding is reused.
        case  LAYOUT_DIALOGCAMERAPERMISSIONS: {
          if ("layout/dialog_camera_permissions_0".equals(tag)) {
            return new DialogCameraPermissionsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_camera_permissions is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRMADDRESS: {
          if ("layout/dialog_confirm_address_0".equals(tag)) {
            return new DialogConfirmAddressBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm_address is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEAMESSAGENOTIFATION: {
          if ("layout/dialog_ea_message_notifation_0".equals(tag)) {
            return new DialogEaMessageNotifationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ea_message_notifation is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGENTERPINCODE: {
          if ("layout/dialog_enter_pin_code_0".equals(tag)) {
            return new DialogEnterPinCodeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_enter_pin_code is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGENERALLEFTRIGHTCONFIRM: {
          if ("layout/dialog_general_left_right_confirm_0".equals(tag)) {
            return new DialogGeneralLeftRightConfirmBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_general_left_right_confirm is invalid. Received: " + tag);
        }
        // Type 15 follows the same rule: the tag must equal
        // layout/dialog_general_left_right_no_content_confirm_0 exactly, or the exception message
        // names the layout and the tag received.
        case  LAYOUT_DIALOGGENERALLEFTRIGHTNOCONTENTCONFIRM: {
          if ("layout/dialog_general_left_right_no_content_confirm_0".equals(tag)) {
            return new DialogGeneralLeftRightNoContentConfirmBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_general_left_right_no_content_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGENERALLOADING: {
          if ("layout/dialog_general_loading_0".equals(tag)) {
            return new DialogGeneralLoadingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_general_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMESSAGENOTIFATION: {
          if ("layout/dialog_message_notifation_0".equals(tag)) {
            return new DialogMessageNotifationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_message_notifation is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWGENERALLEFTRIGHTCONFIRM: {
          if ("layout/dialog_new_general_left_right_confirm_0".equals(tag)) {
            return new DialogNewGeneralLeftRightConfirmBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new_general_left_right_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRIVACYPROLICY: {
          if ("layout/dialog_privacy_prolicy_0".equals(tag)) {
            return new DialogPrivacyProlicyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_privacy_prolicy is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTADDRESS: {
          if ("layout/dialog_select_address_0".equals(tag)) {
            return new DialogSelectAddressBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_address is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYREACTFRAGMENT: {
          if ("layout/empty_react_fragment_0".equals(tag)) {
            return new EmptyReactFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for empty_react_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTADDRESS: {
          if ("layout/item_select_address_0".equals(tag)) {
            return new ItemSelectAddressBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_select_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHARECONTENT: {
          if ("layout/item_share_content_0".equals(tag)) {
            return new ItemShareContentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_share_content is invalid. Received: " + tag);
        }
        case  LAYOUT_SPLASHLAYOUT: {
          if ("layout/splash_layout_0".equals(tag)) {
            return new SplashLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for splash_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWGENERALTOAST: {
          if ("layout/view_general_toast_0".equals(tag)) {
            return new ViewGeneralToastBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_general_toast is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWINPUTPINCODE: {
          if ("layout/view_input_pincode_0".equals(tag)) {
            return new ViewInputPincodeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_input_pincode is invalid. Received: " + tag);
        }
        // The last case. Every type from 1 to 27 has a case that either returns or throws, so no
        // type found in layoutIdToType falls out of the switch.
        case  LAYOUT_WINDOWADDADDRESSHINT: {
          if ("layout/window_add_address_hint_0".equals(tag)) {
            return new WindowAddAddressHintBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for window_add_address_hint is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId was absent from layoutIdToType, so the type was 0 and the tag was
    // never read.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps straight to 0 without touching the table, so such a call does not initialise
    // InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // Maps a tag to its resource id: "layout/activity_main_0" gives R.layout.activity_main. A tag
    // not in the table, including one with a different suffix, yields 0. The table holds exactly
    // the tag strings that the single-view getDataBinder accepts.
    Integer tmpVal = InnerLayoutIdLookup.layoutTagToId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before the type lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same narrowing as the single-view overload; ids not in layoutIdToType give 0 and end in
    // null.
    int localizedLayoutId = layoutIdToType.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the rest of the array is never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No type number has a case here, so for all 27 layouts a tagged array passes the check and
      // the method still returns null. Only an untagged first view changes the outcome, by
      // throwing.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * A nested holder class: its table is built the first time convertBrIdToString reads it, not
   * when the mapper class itself loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> brIdToName;

    static {
      // Ids 0 to 15 are dense and each maps to one name; capacity 16 equals the entry count. Id 0
      // is "_all", the same single entry the product-detail service mapper holds.
      brIdToName = new SparseArray<String>(16);
      brIdToName.put(0, "_all");
      brIdToName.put(1, "AppServiceHelper");
      brIdToName.put(2, "ImageSize");
      brIdToName.put(3, "adapter");
      brIdToName.put(4, "click");
      brIdToName.put(5, "clickListener");
      brIdToName.put(6, "data");
      brIdToName.put(7, "dialog");
      brIdToName.put(8, "entity");
      brIdToName.put(9, "layoutData");
      brIdToName.put(10, "loginView");
      brIdToName.put(11, "singleProductView");
      brIdToName.put(12, "store");
      brIdToName.put(13, "view");
      brIdToName.put(14, "viewClickListener");
      brIdToName.put(15, "viewModel");
    }
  }

  /**
   * Holder for the tag table, initialised by the first getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> layoutTagToId;

    static {
      // 27 entries, one per type constant. Each key is the tag that getDataBinder tests for that
      // layout, and each value is the R.layout id that layoutIdToType stores for the same layout,
      // so the two tables must be kept in step.
      layoutTagToId = new HashMap<String, Integer>(27);
      layoutTagToId.put("layout/activity_add_address_0", R.layout.activity_add_address);
      layoutTagToId.put("layout/activity_main_0", R.layout.activity_main);
      layoutTagToId.put("layout/activity_splash_0", R.layout.activity_splash);
      layoutTagToId.put("layout/banner_boot_page_item_0", R.layout.banner_boot_page_item);
      layoutTagToId.put("layout/boot_page_layout_0", R.layout.boot_page_layout);
      layoutTagToId.put("layout/choose_region_popupwindow_0", R.layout.choose_region_popupwindow);
      layoutTagToId.put("layout/component_load_more_loading_0", R.layout.component_load_more_loading);
      layoutTagToId.put("layout/component_refresh_loading_0", R.layout.component_refresh_loading);
      layoutTagToId.put("layout/dialog_article_share_0", R.layout.dialog_article_share);
      layoutTagToId.put("layout/dialog_camera_permissions_0", R.layout.dialog_camera_permissions);
      layoutTagToId.put("layout/dialog_confirm_address_0", R.layout.dialog_confirm_address);
      layoutTagToId.put("layout/dialog_ea_message_notifation_0", R.layout.dialog_ea_message_notifation);
      layoutTagToId.put("layout/dialog_enter_pin_code_0", R.layout.dialog_enter_pin_code);
      layoutTagToId.put("layout/dialog_general_left_right_confirm_0", R.layout.dialog_general_left_right_confirm);
      layoutTagToId.put("layout/dialog_general_left_right_no_content_confirm_0", R.layout.dialog_general_left_right_no_content_confirm);
      layoutTagToId.put("layout/dialog_general_loading_0", R.layout.dialog_general_loading);
      layoutTagToId.put("layout/dialog_message_notifation_0", R.layout.dialog_message_notifation);
      layoutTagToId.put("layout/dialog_new_general_left_right_confirm_0", R.layout.dialog_new_general_left_right_confirm);
      layoutTagToId.put("layout/dialog_privacy_prolicy_0", R.layout.dialog_privacy_prolicy);
      layoutTagToId.put("layout/dialog_select_address_0", R.layout.dialog_select_address);
      layoutTagToId.put("layout/empty_react_fragment_0", R.layout.empty_react_fragment);
      layoutTagToId.put("layout/item_select_address_0", R.layout.item_select_address);
      layoutTagToId.put("layout/item_share_content_0", R.layout.item_share_content);
      layoutTagToId.put("layout/splash_layout_0", R.layout.splash_layout);
      layoutTagToId.put("layout/view_general_toast_0", R.layout.view_general_toast);
      layoutTagToId.put("layout/view_input_pincode_0", R.layout.view_input_pincode);
      layoutTagToId.put("layout/window_add_address_hint_0", R.layout.window_add_address_hint);
    }
  }
}
