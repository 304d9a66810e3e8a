/*
 * Maps this module's layout resource ids to binding classes that the androidx data binding library
 * uses to attach bindings to inflated views. A static table turns each R.layout id into a local
 * number from 1 to 26. getDataBinder switches on that number, checks the root view's tag against
 * the expected "layout/<name>_0" string and constructs the matching binding implementation.
 * getLayoutId goes the other way, from a tag string back to an R.layout id, and
 * convertBrIdToString turns a bindable property id into its name. collectDependencies returns the
 * mappers of other modules so their layouts can be looked up too. All tables are static, filled
 * once during class initialization and only read afterwards.
 */
package com.ixlalor.mall.category;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.category.databinding.CategoryActivityBindingImpl;
import com.ixlalor.mall.category.databinding.CategoryFilterTagItemBindingImpl;
import com.ixlalor.mall.category.databinding.CategoryFragmentBindingImpl;
import com.ixlalor.mall.category.databinding.CategoryMainFragmentBindingImpl;
import com.ixlalor.mall.category.databinding.CategoryMainFragmentEuBindingImpl;
import com.ixlalor.mall.category.databinding.CategoryMoreFilterItemBindingImpl;
import com.ixlalor.mall.category.databinding.CategoryOperatingActivitiesItemBindingImpl;
import com.ixlalor.mall.category.databinding.CategoryPopwindowMoreFilterBindingImpl;
import com.ixlalor.mall.category.databinding.CategoryProductFavoriteItemBindingImpl;
import com.ixlalor.mall.category.databinding.CategoryProductItemBindingImpl;
import com.ixlalor.mall.category.databinding.CategoryRecommendProductItemBindingImpl;
import com.ixlalor.mall.category.databinding.CategorySortFilterItemBindingImpl;
import com.ixlalor.mall.category.databinding.CategoryTradeInProductItemBindingImpl;
import com.ixlalor.mall.category.databinding.CustomerPopwindowLayoutBindingImpl;
import com.ixlalor.mall.category.databinding.ItemFilterTagBindingImpl;
import com.ixlalor.mall.category.databinding.ModuleCategoryBannerBindingImpl;
import com.ixlalor.mall.category.databinding.ModuleCategoryFilterBindingImpl;
import com.ixlalor.mall.category.databinding.ModuleCategoryNpsBindingImpl;
import com.ixlalor.mall.category.databinding.ModuleCategoryOperatingActivitiesBindingImpl;
import com.ixlalor.mall.category.databinding.ModuleCategoryRecommendProductBindingImpl;
import com.ixlalor.mall.category.databinding.ModuleCategoryTradeInProductBindingImpl;
import com.ixlalor.mall.category.databinding.ModuleProductBindingImpl;
import com.ixlalor.mall.category.databinding.ModuleProductFavoriteBindingImpl;
import com.ixlalor.mall.category.databinding.NpsPopwindowLayoutBindingImpl;
import com.ixlalor.mall.category.databinding.SearchBarLayoutBindingImpl;
import com.ixlalor.mall.category.databinding.WebviewDialogLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Answers only for layouts listed in layoutIds; for any other layout or tag its methods return
 * null or 0, which tells the data binding library to ask another mapper, such as those returned by
 * collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * treats 0 as "not this module's layout", so no layout may be given local id 0.
   */
  private static final int LAYOUT_CATEGORYACTIVITY = 1;

  private static final int LAYOUT_CATEGORYFILTERTAGITEM = 2;

  private static final int LAYOUT_CATEGORYFRAGMENT = 3;

  private static final int LAYOUT_CATEGORYMAINFRAGMENT = 4;

  private static final int LAYOUT_CATEGORYMAINFRAGMENTEU = 5;

  private static final int LAYOUT_CATEGORYMOREFILTERITEM = 6;

  private static final int LAYOUT_CATEGORYOPERATINGACTIVITIESITEM = 7;

  private static final int LAYOUT_CATEGORYPOPWINDOWMOREFILTER = 8;

  private static final int LAYOUT_CATEGORYPRODUCTFAVORITEITEM = 9;

  private static final int LAYOUT_CATEGORYPRODUCTITEM = 10;

  private static final int LAYOUT_CATEGORYRECOMMENDPRODUCTITEM = 11;

  private static final int LAYOUT_CATEGORYSORTFILTERITEM = 12;

  private static final int LAYOUT_CATEGORYTRADEINPRODUCTITEM = 13;

  private static final int LAYOUT_CUSTOMERPOPWINDOWLAYOUT = 14;

  private static final int LAYOUT_ITEMFILTERTAG = 15;

  private static final int LAYOUT_MODULECATEGORYBANNER = 16;

  private static final int LAYOUT_MODULECATEGORYFILTER = 17;

  private static final int LAYOUT_MODULECATEGORYNPS = 18;

  private static final int LAYOUT_MODULECATEGORYOPERATINGACTIVITIES = 19;

  private static final int LAYOUT_MODULECATEGORYRECOMMENDPRODUCT = 20;

  private static final int LAYOUT_MODULECATEGORYTRADEINPRODUCT = 21;

  private static final int LAYOUT_MODULEPRODUCT = 22;

  private static final int LAYOUT_MODULEPRODUCTFAVORITE = 23;

  private static final int LAYOUT_NPSPOPWINDOWLAYOUT = 24;

  private static final int LAYOUT_SEARCHBARLAYOUT = 25;

  /**
   * Each constant from 1 to 26 is used both as a value in layoutIds and as a case label in
   * getDataBinder; adding a layout needs a new constant, a put below, a case in the switch and a
   * tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_WEBVIEWDIALOGLAYOUT = 26;

  /**
   * Keyed by R.layout id, valued by local id; 26 is only the initial capacity, equal to the number
   * of puts in the static block.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(26);

  static {
    // The R.layout fields are static but not final, so they cannot be switch case labels; this
    // table translates them at runtime into the constant local ids that the switch can use.
    layoutIds.put(R.layout.category_activity, LAYOUT_CATEGORYACTIVITY);
    layoutIds.put(R.layout.category_filter_tag_item, LAYOUT_CATEGORYFILTERTAGITEM);
    layoutIds.put(R.layout.category_fragment, LAYOUT_CATEGORYFRAGMENT);
    layoutIds.put(R.layout.category_main_fragment, LAYOUT_CATEGORYMAINFRAGMENT);
    layoutIds.put(R.layout.category_main_fragment_eu, LAYOUT_CATEGORYMAINFRAGMENTEU);
    layoutIds.put(R.layout.category_more_filter_item, LAYOUT_CATEGORYMOREFILTERITEM);
    layoutIds.put(R.layout.category_operating_activities_item, LAYOUT_CATEGORYOPERATINGACTIVITIESITEM);
    layoutIds.put(R.layout.category_popwindow_more_filter, LAYOUT_CATEGORYPOPWINDOWMOREFILTER);
    layoutIds.put(R.layout.category_product_favorite_item, LAYOUT_CATEGORYPRODUCTFAVORITEITEM);
    layoutIds.put(R.layout.category_product_item, LAYOUT_CATEGORYPRODUCTITEM);
    layoutIds.put(R.layout.category_recommend_product_item, LAYOUT_CATEGORYRECOMMENDPRODUCTITEM);
    layoutIds.put(R.layout.category_sort_filter_item, LAYOUT_CATEGORYSORTFILTERITEM);
    layoutIds.put(R.layout.category_trade_in_product_item, LAYOUT_CATEGORYTRADEINPRODUCTITEM);
    layoutIds.put(R.layout.customer_popwindow_layout, LAYOUT_CUSTOMERPOPWINDOWLAYOUT);
    layoutIds.put(R.layout.item_filter_tag, LAYOUT_ITEMFILTERTAG);
    layoutIds.put(R.layout.module_category_banner, LAYOUT_MODULECATEGORYBANNER);
    layoutIds.put(R.layout.module_category_filter, LAYOUT_MODULECATEGORYFILTER);
    layoutIds.put(R.layout.module_category_nps, LAYOUT_MODULECATEGORYNPS);
    layoutIds.put(R.layout.module_category_operating_activities, LAYOUT_MODULECATEGORYOPERATINGACTIVITIES);
    layoutIds.put(R.layout.module_category_recommend_product, LAYOUT_MODULECATEGORYRECOMMENDPRODUCT);
    layoutIds.put(R.layout.module_category_trade_in_product, LAYOUT_MODULECATEGORYTRADEINPRODUCT);
    layoutIds.put(R.layout.module_product, LAYOUT_MODULEPRODUCT);
    layoutIds.put(R.layout.module_product_favorite, LAYOUT_MODULEPRODUCTFAVORITE);
    layoutIds.put(R.layout.nps_popwindow_layout, LAYOUT_NPSPOPWINDOWLAYOUT);
    layoutIds.put(R.layout.search_bar_layout, LAYOUT_SEARCHBARLAYOUT);
    layoutIds.put(R.layout.webview_dialog_layout, LAYOUT_WEBVIEWDIALOGLAYOUT);
  }

  /**
   * Builds a new list of new mapper instances on every call; nothing is cached here, and 13 is
   * only the initial capacity, equal to the number of adds that follow.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(13);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.heytap.store.base.core.DataBinderMapperImpl());
    result.add(new com.heytap.store.base.widget.DataBinderMapperImpl());
    result.add(new com.heytap.user.DataBinderMapperImpl());
    result.add(new com.ixlalor.app.res.DataBinderMapperImpl());
    result.add(new com.ixlalor.app.service.DataBinderMapperImpl());
    result.add(new com.ixlalor.category.DataBinderMapperImpl());
    result.add(new com.ixlalor.message.DataBinderMapperImpl());
    result.add(new com.ixlalor.search.service.DataBinderMapperImpl());
    result.add(new com.ixlalor.servicehelper.DataBinderMapperImpl());
    result.add(new com.ixlalor.store.DataBinderMapperImpl());
    result.add(new com.ixlalor.store.base.component.DataBinderMapperImpl());
    return result;
  }

  /**
   * Single-root variant. Example: for layoutId R.layout.module_product, layoutIds gives local id
   * 22, and a root view tagged "layout/module_product_0" yields a new ModuleProductBindingImpl,
   * while any other tag on that view throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not in the table comes back as 0 from SparseIntArray, so the block below
    // is skipped and the method returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong to this module, so untagged views
      // of other modules' layouts return null instead of throwing.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag fails with a RuntimeException rather than
        // returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, the layout name with the "_0" suffix; any other
      // tag, even one for the same layout, throws IllegalArgumentException with the received tag
      // in the message.
      switch(localizedLayoutId) {
        case  LAYOUT_CATEGORYACTIVITY: {
          // equals is called on the string literal, so a tag that is not a String just fails the
          // comparison instead of causing a ClassCastException or NullPointerException.
          if ("layout/category_activity_0".equals(tag)) {
            return new CategoryActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORYFILTERTAGITEM: {
          if ("layout/category_filter_tag_item_0".equals(tag)) {
            return new CategoryFilterTagItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_filter_tag_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORYFRAGMENT: {
          if ("layout/category_fragment_0".equals(tag)) {
            return new CategoryFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORYMAINFRAGMENT: {
          if ("layout/category_main_fragment_0".equals(tag)) {
            return new CategoryMainFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_main_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORYMAINFRAGMENTEU: {
          if ("layout/category_main_fragment_eu_0".equals(tag)) {
            return new CategoryMainFragmentEuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_main_fragment_eu is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORYMOREFILTERITEM: {
          if ("layout/category_more_filter_item_0".equals(tag)) {
            return new CategoryMoreFilterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_more_filter_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORYOPERATINGACTIVITIESITEM: {
          if ("layout/category_operating_activities_item_0".equals(tag)) {
            return new CategoryOperatingActivitiesItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_operating_activities_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORYPOPWINDOWMOREFILTER: {
          if ("layout/category_popwindow_more_filter_0".equals(tag)) {
            return new CategoryPopwindowMoreFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_popwindow_more_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORYPRODUCTFAVORITEITEM: {
          if ("layout/category_product_favorite_item_0".equals(tag)) {
            return new CategoryProductFavoriteItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_product_favorite_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORYPRODUCTITEM: {
          if ("layout/category_product_item_0".equals(tag)) {
            return new CategoryProductItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_product_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORYRECOMMENDPRODUCTITEM: {
          if ("layout/category_recommend_product_item_0".equals(tag)) {
            return new CategoryRecommendProductItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_recommend_product_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORYSORTFILTERITEM: {
          if ("layout/category_sort_filter_item_0".equals(tag)) {
            return new CategorySortFilterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_sort_filter_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORYTRADEINPRODUCTITEM: {
          if ("layout/category_trade_in_product_item_0".equals(tag)) {
            return new CategoryTradeInProductItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_trade_in_product_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMERPOPWINDOWLAYOUT: {
          if ("layout/customer_popwindow_layout_0".equals(tag)) {
            return new CustomerPopwindowLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for customer_popwindow_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTERTAG: {
          if ("layout/item_filter_tag_0".equals(tag)) {
            return new ItemFilterTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULECATEGORYBANNER: {
          if ("layout/module_category_banner_0".equals(tag)) {
            return new ModuleCategoryBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_category_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULECATEGORYFILTER: {
          if ("layout/module_category_filter_0".equals(tag)) {
            return new ModuleCategoryFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_category_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULECATEGORYNPS: {
          if ("layout/module_category_nps_0".equals(tag)) {
            return new ModuleCategoryNpsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_category_nps is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULECATEGORYOPERATINGACTIVITIES: {
          if ("layout/module_category_operating_activities_0".equals(tag)) {
            return new ModuleCategoryOperatingActivitiesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_category_operating_activities is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULECATEGORYRECOMMENDPRODUCT: {
          if ("layout/module_category_recommend_product_0".equals(tag)) {
            return new ModuleCategoryRecommendProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_category_recommend_product is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULECATEGORYTRADEINPRODUCT: {
          if ("layout/module_category_trade_in_product_0".equals(tag)) {
            return new ModuleCategoryTradeInProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_category_trade_in_product is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEPRODUCT: {
          if ("layout/module_product_0".equals(tag)) {
            return new ModuleProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_product is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEPRODUCTFAVORITE: {
          if ("layout/module_product_favorite_0".equals(tag)) {
            return new ModuleProductFavoriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_product_favorite is invalid. Received: " + tag);
        }
        case  LAYOUT_NPSPOPWINDOWLAYOUT: {
          if ("layout/nps_popwindow_layout_0".equals(tag)) {
            return new NpsPopwindowLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nps_popwindow_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHBARLAYOUT: {
          if ("layout/search_bar_layout_0".equals(tag)) {
            return new SearchBarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_bar_layout is invalid. Received: " + tag);
        }
        // Every local id from 1 to 26 has a case, and each case either returns a binding or
        // throws.
        case  LAYOUT_WEBVIEWDIALOGLAYOUT: {
          if ("layout/webview_dialog_layout_0".equals(tag)) {
            return new WebviewDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for webview_dialog_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in layoutIds, because every local id in the table is
    // handled by a case that returns or throws.
    return null;
  }

  /**
   * Multi-root variant: the switch has no cases, so this always returns null for a valid tag. A
   * known layout id with an untagged first view still throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, so views[0] below is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; tags on the remaining views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the table in getDataBinder. Example: the tag "layout/search_bar_layout_0" gives
   * R.layout.search_bar_layout. A null or unknown tag gives 0, the same not-found value that
   * layoutIds uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys loads that holder class, so its map is built on the first
    // tag lookup rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, because unboxing the null from a missing key would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a binding id, or null for an id with no entry, since
   * SparseArray.get returns null for missing keys. Example: 6 gives "loginView", matching
   * BR.loginView, while 11 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holder class whose table is built on the first access to sKeys, not when DataBinderMapperImpl
   * itself is initialized.
   */
  private static class InnerBrLookup {
    /**
     * Ids 0 through 10 are filled, eleven entries, which matches the initial capacity; the names
     * are case-sensitive.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      // Id 0, "_all", matches BR._all.
      sKeys.put(0, "_all");
      sKeys.put(1, "ImageSize");
      sKeys.put(2, "click");
      sKeys.put(3, "clickListener");
      sKeys.put(4, "data");
      sKeys.put(5, "entity");
      sKeys.put(6, "loginView");
      sKeys.put(7, "singleProductView");
      sKeys.put(8, "view");
      sKeys.put(9, "viewClickListener");
      sKeys.put(10, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-layout map, built lazily like InnerBrLookup. Its keys must equal the tag
   * strings tested in getDataBinder, so renaming a layout means changing both places.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 26 entries, one for each layout in layoutIds, so every layout that getDataBinder
     * accepts can also be found by its tag.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(26);

    static {
      // The values are the R.layout resource ids themselves, not the local ids stored in
      // layoutIds.
      sKeys.put("layout/category_activity_0", R.layout.category_activity);
      sKeys.put("layout/category_filter_tag_item_0", R.layout.category_filter_tag_item);
      sKeys.put("layout/category_fragment_0", R.layout.category_fragment);
      sKeys.put("layout/category_main_fragment_0", R.layout.category_main_fragment);
      sKeys.put("layout/category_main_fragment_eu_0", R.layout.category_main_fragment_eu);
      sKeys.put("layout/category_more_filter_item_0", R.layout.category_more_filter_item);
      sKeys.put("layout/category_operating_activities_item_0", R.layout.category_operating_activities_item);
      sKeys.put("layout/category_popwindow_more_filter_0", R.layout.category_popwindow_more_filter);
      sKeys.put("layout/category_product_favorite_item_0", R.layout.category_product_favorite_item);
      sKeys.put("layout/category_product_item_0", R.layout.category_product_item);
      sKeys.put("layout/category_recommend_product_item_0", R.layout.category_recommend_product_item);
      sKeys.put("layout/category_sort_filter_item_0", R.layout.category_sort_filter_item);
      sKeys.put("layout/category_trade_in_product_item_0", R.layout.category_trade_in_product_item);
      sKeys.put("layout/customer_popwindow_layout_0", R.layout.customer_popwindow_layout);
      sKeys.put("layout/item_filter_tag_0", R.layout.item_filter_tag);
      sKeys.put("layout/module_category_banner_0", R.layout.module_category_banner);
      sKeys.put("layout/module_category_filter_0", R.layout.module_category_filter);
      sKeys.put("layout/module_category_nps_0", R.layout.module_category_nps);
      sKeys.put("layout/module_category_operating_activities_0", R.layout.module_category_operating_activities);
      sKeys.put("layout/module_category_recommend_product_0", R.layout.module_category_recommend_product);
      sKeys.put("layout/module_category_trade_in_product_0", R.layout.module_category_trade_in_product);
      sKeys.put("layout/module_product_0", R.layout.module_product);
      sKeys.put("layout/module_product_favorite_0", R.layout.module_product_favorite);
      sKeys.put("layout/nps_popwindow_layout_0", R.layout.nps_popwindow_layout);
      sKeys.put("layout/search_bar_layout_0", R.layout.search_bar_layout);
      sKeys.put("layout/webview_dialog_layout_0", R.layout.webview_dialog_layout);
    }
  }
}
