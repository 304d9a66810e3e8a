/*
 * Resolves ten layouts of this package to their generated binding classes for data binding. A
 * layout resource id is first turned into a local id from 1 to 10, and the view's tag is then
 * checked against the exact layout tag before the binding is built. The single-view and view-array
 * overloads share that id table, but only two layouts are handled by the array form. The reverse
 * tag table serves getLayoutId, the BR table serves convertBrIdToString, and collectDependencies
 * returns a new list of ten other mappers on each call.
 */
package com.ixlalor.store.service;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.service.databinding.ActivityDeviceDetailBindingImpl;
import com.ixlalor.store.service.databinding.DialogSwitchDeviceBindingImpl;
import com.ixlalor.store.service.databinding.FragmentServiceBindingImpl;
import com.ixlalor.store.service.databinding.ItemCustomerServiceViewBindingImpl;
import com.ixlalor.store.service.databinding.ItemDeviceInsuranceInfoBindingImpl;
import com.ixlalor.store.service.databinding.ItemDeviceWarrantyInfoBindingImpl;
import com.ixlalor.store.service.databinding.ItemSelfHelpViewBindingImpl;
import com.ixlalor.store.service.databinding.ItemSlideshowBannerLayoutBindingImpl;
import com.ixlalor.store.service.databinding.ItemSwitchDeviceBindingImpl;
import com.ixlalor.store.service.databinding.ServiceToolBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 10, one per layout, and they are the switch cases below. They must
   * stay above 0, because a lookup of 0 means the layout is not listed.
   */
  private static final int BINDING_1 = 1;

  private static final int BINDING_2 = 2;

  private static final int BINDING_3 = 3;

  private static final int BINDING_4 = 4;

  private static final int BINDING_5 = 5;

  private static final int BINDING_6 = 6;

  private static final int BINDING_7 = 7;

  private static final int BINDING_8 = 8;

  private static final int BINDING_9 = 9;

  private static final int BINDING_10 = 10;

  /**
   * The initial capacity of 10 matches the ten entries put in the static block.
   */
  private static final SparseIntArray layoutIdToBindingId = new SparseIntArray(10);

  static {
    // A layout added here also needs a switch case in each getDataBinder it should reach and a tag
    // entry in InnerLayoutIdLookup.
    layoutIdToBindingId.put(R.layout.activity_device_detail, BINDING_1);
          layoutIdToBindingId.put(R.layout.dialog_switch_device, BINDING_2);
          layoutIdToBindingId.put(R.layout.fragment_service, BINDING_3);
          layoutIdToBindingId.put(R.layout.item_customer_service_view, BINDING_4);
          layoutIdToBindingId.put(R.layout.item_device_insurance_info, BINDING_5);
          layoutIdToBindingId.put(R.layout.item_device_warranty_info, BINDING_6);
          layoutIdToBindingId.put(R.layout.item_self_help_view, BINDING_7);
          layoutIdToBindingId.put(R.layout.item_slideshow_banner_layout, BINDING_8);
          layoutIdToBindingId.put(R.layout.item_switch_device, BINDING_9);
          layoutIdToBindingId.put(R.layout.service_tool_bar, BINDING_10);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Any layout id not listed gives 0, so the tag is never read and the method returns null.
    int localizedLayoutId = layoutIdToBindingId.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known, so an unknown layout with no tag does not
      // throw.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag of its layout. For example, a fragment_service root
      // whose tag is not "layout/fragment_service_0" throws IllegalArgumentException rather than
      // returning null.
      switch(localizedLayoutId) {
        case  BINDING_1: {
          if("layout/activity_device_detail_0".equals(tag)) {
            return new ActivityDeviceDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_detail is invalid. Received: " + tag);
        }
        case  BINDING_2: {
          if("layout/dialog_switch_device_0".equals(tag)) {
            return new DialogSwitchDeviceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_switch_device is invalid. Received: " + tag);
        }
        case  BINDING_3: {
          if("layout/fragment_service_0".equals(tag)) {
            return new FragmentServiceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_service is invalid. Received: " + tag);
        }
        case  BINDING_4: {
          if("layout/item_customer_service_view_0".equals(tag)) {
            // This binding takes a View array, so the single root is wrapped in one. The
            // item_self_help_view case does the same.
            return new ItemCustomerServiceViewBindingImpl(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for item_customer_service_view is invalid. Received: " + tag);
        }
        case  BINDING_5: {
          if("layout/item_device_insurance_info_0".equals(tag)) {
            return new ItemDeviceInsuranceInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_device_insurance_info is invalid. Received: " + tag);
        }
        case  BINDING_6: {
          if("layout/item_device_warranty_info_0".equals(tag)) {
            return new ItemDeviceWarrantyInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_device_warranty_info is invalid. Received: " + tag);
        }
        case  BINDING_7: {
          if("layout/item_self_help_view_0".equals(tag)) {
            return new ItemSelfHelpViewBindingImpl(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for item_self_help_view is invalid. Received: " + tag);
        }
        case  BINDING_8: {
          if("layout/item_slideshow_banner_layout_0".equals(tag)) {
            return new ItemSlideshowBannerLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_slideshow_banner_layout is invalid. Received: " + tag);
        }
        case  BINDING_9: {
          if("layout/item_switch_device_0".equals(tag)) {
            return new ItemSwitchDeviceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_switch_device is invalid. Received: " + tag);
        }
        case  BINDING_10: {
          if("layout/service_tool_bar_0".equals(tag)) {
            return new ServiceToolBarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for service_tool_bar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are not in the table.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, which is also the result for any tag that is not listed.
    if (tag == null) {
      return 0;
    }
    // The full tag with its "_0" suffix is needed. For example, "layout/service_tool_bar_0" yields
    // R.layout.service_tool_bar, while "layout/service_tool_bar" yields 0.
    Integer tmpVal = InnerLayoutIdLookup.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 11 map to names, so 4 gives "data"; any other id gives null.
    String tmpVal = InnerBrLookup.brIdToName.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Ten new dependency mapper instances are built on each call, matching the list capacity.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.heytap.store.base.core.DataBinderMapperImpl());
    result.add(new com.heytap.store.base.widget.DataBinderMapperImpl());
    result.add(new com.heytap.user.DataBinderMapperImpl());
    result.add(new com.ixlalor.app.res.DataBinderMapperImpl());
    result.add(new com.ixlalor.app.service.DataBinderMapperImpl());
    result.add(new com.ixlalor.servicehelper.DataBinderMapperImpl());
    result.add(new com.ixlalor.store.DataBinderMapperImpl());
    result.add(new com.ixlalor.store.base.component.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before views[0] can be read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdToBindingId.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag decides the match; the other views in the array are passed on
      // unchecked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only the two layouts whose bindings take a View array have cases here. The other eight
      // listed ids skip the switch and fall through to return null.
      switch(localizedLayoutId) {
        case  BINDING_4: {
          if("layout/item_customer_service_view_0".equals(tag)) {
            return new ItemCustomerServiceViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for item_customer_service_view is invalid. Received: " + tag);
        }
        case  BINDING_7: {
          if("layout/item_self_help_view_0".equals(tag)) {
            return new ItemSelfHelpViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for item_self_help_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  private static class InnerBrLookup {
    /**
     * The names are stored by BR id in ascending order, with 0 reserved for "_all".
     */
    static final SparseArray<String> brIdToName = new SparseArray<String>(12);
    static {
      brIdToName.put(0, "_all");
          brIdToName.put(1, "ImageSize");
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

  private static class InnerLayoutIdLookup {
    /**
     * This is the reverse of layoutIdToBindingId's keys, mapping each tag to its layout resource
     * id for getLayoutId. It must list the same ten layouts with the same tags that getDataBinder
     * checks.
     */
    static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(10);
    static {
      tagToLayoutId.put("layout/activity_device_detail_0", R.layout.activity_device_detail);
          tagToLayoutId.put("layout/dialog_switch_device_0", R.layout.dialog_switch_device);
          tagToLayoutId.put("layout/fragment_service_0", R.layout.fragment_service);
          tagToLayoutId.put("layout/item_customer_service_view_0", R.layout.item_customer_service_view);
          tagToLayoutId.put("layout/item_device_insurance_info_0", R.layout.item_device_insurance_info);
          tagToLayoutId.put("layout/item_device_warranty_info_0", R.layout.item_device_warranty_info);
          tagToLayoutId.put("layout/item_self_help_view_0", R.layout.item_self_help_view);
          tagToLayoutId.put("layout/item_slideshow_banner_layout_0", R.layout.item_slideshow_banner_layout);
          tagToLayoutId.put("layout/item_switch_device_0", R.layout.item_switch_device);
          tagToLayoutId.put("layout/service_tool_bar_0", R.layout.service_tool_bar);
    }
  }
}
