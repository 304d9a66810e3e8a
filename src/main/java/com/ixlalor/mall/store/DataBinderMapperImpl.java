/*
 * Turns layout resource ids and view tags into the binding classes for this module's 31 layouts,
 * and gives names for binding property ids. A resource id is first mapped through
 * INTERNAL_LAYOUT_ID_LOOKUP to a local constant from 1 to 31. getDataBinder then checks the view's
 * tag against the one string expected for that constant and builds the matching binding.
 * getLayoutId goes the other way, from a tag string back to the resource id, through a second
 * table keyed by the same strings. collectDependencies returns the mappers of 13 other modules and
 * libraries.
 */
package com.ixlalor.mall.store;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.store.databinding.ItemAccessoryFileterTextBindingImpl;
import com.ixlalor.mall.store.databinding.ItemAccessoryFilterOptionBindingImpl;
import com.ixlalor.mall.store.databinding.ModuleCommomActivityLayoutBindingImpl;
import com.ixlalor.mall.store.databinding.ModuleFullImageLayoutBindingImpl;
import com.ixlalor.mall.store.databinding.ModuleHotSaleLayoutBindingImpl;
import com.ixlalor.mall.store.databinding.ModuleLimitedTimeActivityLayoutBindingImpl;
import com.ixlalor.mall.store.databinding.ModuleLiveLayoutBindingImpl;
import com.ixlalor.mall.store.databinding.ModuleMultiCouponLayoutBindingImpl;
import com.ixlalor.mall.store.databinding.ModuleMultiProductImageLayoutBindingImpl;
import com.ixlalor.mall.store.databinding.ModuleNewbie2LayoutBindingImpl;
import com.ixlalor.mall.store.databinding.ModuleNewbieLayoutBindingImpl;
import com.ixlalor.mall.store.databinding.ModuleNoticeLayoutBindingImpl;
import com.ixlalor.mall.store.databinding.ModuleOfficialAdvantageLayoutBindingImpl;
import com.ixlalor.mall.store.databinding.ModulePadCouponLayoutBindingImpl;
import com.ixlalor.mall.store.databinding.ModulePadFullImageLayoutBindingImpl;
import com.ixlalor.mall.store.databinding.ModulePadSingleImageLayoutBindingImpl;
import com.ixlalor.mall.store.databinding.ModulePadSingleProductLayoutBindingImpl;
import com.ixlalor.mall.store.databinding.ModulePadSlideshowImageLayoutBindingImpl;
import com.ixlalor.mall.store.databinding.ModuleProductImageLayoutBindingImpl;
import com.ixlalor.mall.store.databinding.ModuleProductLayoutBindingImpl;
import com.ixlalor.mall.store.databinding.ModulePromotionLayoutBindingImpl;
import com.ixlalor.mall.store.databinding.ModuleReviewLayoutBindingImpl;
import com.ixlalor.mall.store.databinding.ModuleSingleImageLayoutBindingImpl;
import com.ixlalor.mall.store.databinding.ModuleSlideshowImageLayoutBindingImpl;
import com.ixlalor.mall.store.databinding.ModuleTradeInLayoutBindingImpl;
import com.ixlalor.mall.store.databinding.ModuleTradeInNoticeLayoutBindingImpl;
import com.ixlalor.mall.store.databinding.SelectCountryTipsViewBindingImpl;
import com.ixlalor.mall.store.databinding.StoreAccessoryFragmentLayoutBindingImpl;
import com.ixlalor.mall.store.databinding.StoreCategoryFragmentLayoutBindingImpl;
import com.ixlalor.mall.store.databinding.StoreFragmentLayoutBindingImpl;
import com.ixlalor.mall.store.databinding.WindowAccessoryFilterBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All lookup data is static, so every instance of this mapper answers the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 31 without gaps. 0 is kept free because SparseIntArray.get
   * returns 0 for a missing key, so 0 can only mean the layout is not one of these.
   */
  private static final int LAYOUT_ITEMACCESSORYFILETERTEXT = 1;

  private static final int LAYOUT_ITEMACCESSORYFILTEROPTION = 2;

  private static final int LAYOUT_MODULECOMMOMACTIVITYLAYOUT = 3;

  private static final int LAYOUT_MODULEFULLIMAGELAYOUT = 4;

  private static final int LAYOUT_MODULEHOTSALELAYOUT = 5;

  private static final int LAYOUT_MODULELIMITEDTIMEACTIVITYLAYOUT = 6;

  private static final int LAYOUT_MODULELIVELAYOUT = 7;

  private static final int LAYOUT_MODULEMULTICOUPONLAYOUT = 8;

  private static final int LAYOUT_MODULEMULTIPRODUCTIMAGELAYOUT = 9;

  private static final int LAYOUT_MODULENEWBIE2LAYOUT = 10;

  private static final int LAYOUT_MODULENEWBIELAYOUT = 11;

  private static final int LAYOUT_MODULENOTICELAYOUT = 12;

  private static final int LAYOUT_MODULEOFFICIALADVANTAGELAYOUT = 13;

  private static final int LAYOUT_MODULEPADCOUPONLAYOUT = 14;

  private static final int LAYOUT_MODULEPADFULLIMAGELAYOUT = 15;

  private static final int LAYOUT_MODULEPADSINGLEIMAGELAYOUT = 16;

  private static final int LAYOUT_MODULEPADSINGLEPRODUCTLAYOUT = 17;

  private static final int LAYOUT_MODULEPADSLIDESHOWIMAGELAYOUT = 18;

  private static final int LAYOUT_MODULEPRODUCTIMAGELAYOUT = 19;

  private static final int LAYOUT_MODULEPRODUCTLAYOUT = 20;

  private static final int LAYOUT_MODULEPROMOTIONLAYOUT = 21;

  private static final int LAYOUT_MODULEREVIEWLAYOUT = 22;

  private static final int LAYOUT_MODULESINGLEIMAGELAYOUT = 23;

  private static final int LAYOUT_MODULESLIDESHOWIMAGELAYOUT = 24;

  private static final int LAYOUT_MODULETRADEINLAYOUT = 25;

  private static final int LAYOUT_MODULETRADEINNOTICELAYOUT = 26;

  private static final int LAYOUT_SELECTCOUNTRYTIPSVIEW = 27;

  private static final int LAYOUT_STOREACCESSORYFRAGMENTLAYOUT = 28;

  private static final int LAYOUT_STORECATEGORYFRAGMENTLAYOUT = 29;

  private static final int LAYOUT_STOREFRAGMENTLAYOUT = 30;

  private static final int LAYOUT_WINDOWACCESSORYFILTER = 31;

  /**
   * Keyed by R.layout resource id and valued by the local constants above. Capacity 31 matches the
   * number of puts below, so filling it needs no growth.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(31);

  static {
    // Filled once when the class is initialized, before any method can read it. Adding a layout
    // takes four matching edits: a constant, a put here, a case in getDataBinder and a tag entry
    // in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_accessory_fileter_text, LAYOUT_ITEMACCESSORYFILETERTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_accessory_filter_option, LAYOUT_ITEMACCESSORYFILTEROPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_commom_activity_layout, LAYOUT_MODULECOMMOMACTIVITYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_full_image_layout, LAYOUT_MODULEFULLIMAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_hot_sale_layout, LAYOUT_MODULEHOTSALELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_limited_time_activity_layout, LAYOUT_MODULELIMITEDTIMEACTIVITYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_live_layout, LAYOUT_MODULELIVELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_multi_coupon_layout, LAYOUT_MODULEMULTICOUPONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_multi_product_image_layout, LAYOUT_MODULEMULTIPRODUCTIMAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_newbie2_layout, LAYOUT_MODULENEWBIE2LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_newbie_layout, LAYOUT_MODULENEWBIELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_notice_layout, LAYOUT_MODULENOTICELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_official_advantage_layout, LAYOUT_MODULEOFFICIALADVANTAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_pad_coupon_layout, LAYOUT_MODULEPADCOUPONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_pad_full_image_layout, LAYOUT_MODULEPADFULLIMAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_pad_single_image_layout, LAYOUT_MODULEPADSINGLEIMAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_pad_single_product_layout, LAYOUT_MODULEPADSINGLEPRODUCTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_pad_slideshow_image_layout, LAYOUT_MODULEPADSLIDESHOWIMAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_product_image__layout, LAYOUT_MODULEPRODUCTIMAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_product_layout, LAYOUT_MODULEPRODUCTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_promotion_layout, LAYOUT_MODULEPROMOTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_review_layout, LAYOUT_MODULEREVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_single_image_layout, LAYOUT_MODULESINGLEIMAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_slideshow_image_layout, LAYOUT_MODULESLIDESHOWIMAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_trade_in_layout, LAYOUT_MODULETRADEINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_trade_in_notice_layout, LAYOUT_MODULETRADEINNOTICELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_country_tips_view, LAYOUT_SELECTCOUNTRYTIPSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.store_accessory_fragment_layout, LAYOUT_STOREACCESSORYFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.store_category_fragment_layout, LAYOUT_STORECATEGORYFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.store_fragment_layout, LAYOUT_STOREFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.window_accessory_filter, LAYOUT_WINDOWACCESSORYFILTER);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 13 matches the mappers added below. The list and every mapper instance in it are
    // created anew on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(13);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.heytap.store.base.core.DataBinderMapperImpl());
    result.add(new com.heytap.store.base.widget.DataBinderMapperImpl());
    result.add(new com.heytap.user.DataBinderMapperImpl());
    result.add(new com.ixlalor.app.res.DataBinderMapperImpl());
    result.add(new com.ixlalor.app.service.DataBinderMapperImpl());
    result.add(new com.ixlalor.category.DataBinderMapperImpl());
    result.add(new com.ixlalor.mall.category.DataBinderMapperImpl());
    result.add(new com.ixlalor.message.DataBinderMapperImpl());
    result.add(new com.ixlalor.servicehelper.DataBinderMapperImpl());
    result.add(new com.ixlalor.store.DataBinderMapperImpl());
    result.add(new com.ixlalor.store.base.component.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Reads the nested name table, which Java initializes on its first use here. SparseArray.get
    // returns null for ids it lacks: 6 gives "loginView" and 0 gives "_all", while BR's 13, 29 and
    // 48 give null.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * localLayoutId must be an R.layout resource id, because INTERNAL_LAYOUT_ID_LOOKUP is keyed by
   * resource ids.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int localLayoutId) {
    // Converts the resource id to a local constant; a layout missing from the table yields 0.
    int containerViewId = INTERNAL_LAYOUT_ID_LOOKUP.get(localLayoutId);
    // Only layouts listed in this mapper get past here. Any other id skips straight to the null
    // return at the end, so the tag is never read.
    if(containerViewId > 0) {
      final Object tag = view.getTag();
      // A missing tag is an error rather than a null result, because the tag is what this method
      // uses to confirm that the view matches the layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        // Every constant from 1 to 31 has a case, so with a nonzero containerViewId exactly one
        // case runs. Each case ends in a return or a throw, so no case falls through to the next.
        switch(containerViewId) {
          case  LAYOUT_ITEMACCESSORYFILETERTEXT: {
            // Trace: R.layout.item_accessory_fileter_text maps to 1, so this case runs. Only a tag
            // equal to this exact string, including the trailing "_0", builds the binding. Any
            // other non-null tag throws an exception naming the layout and the tag it received.
            if ("layout/item_accessory_fileter_text_0".equals(tag)) {
              return new ItemAccessoryFileterTextBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_accessory_fileter_text is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMACCESSORYFILTEROPTION: {
            if ("layout/item_accessory_filter_option_0".equals(tag)) {
              return new ItemAccessoryFilterOptionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_accessory_filter_option is invalid. Received: " + tag);
          }
          case  LAYOUT_MODULECOMMOMACTIVITYLAYOUT: {
            if ("layout/module_commom_activity_layout_0".equals(tag)) {
              return new ModuleCommomActivityLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for module_commom_activity_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_MODULEFULLIMAGELAYOUT: {
            if ("layout/module_full_image_layout_0".equals(tag)) {
              return new ModuleFullImageLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for module_full_image_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_MODULEHOTSALELAYOUT: {
            if ("layout/module_hot_sale_layout_0".equals(tag)) {
              return new ModuleHotSaleLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for module_hot_sale_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_MODULELIMITEDTIMEACTIVITYLAYOUT: {
            if ("layout/module_limited_time_activity_layout_0".equals(tag)) {
              return new ModuleLimitedTimeActivityLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for module_limited_time_activity_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_MODULELIVELAYOUT: {
            if ("layout/module_live_layout_0".equals(tag)) {
              return new ModuleLiveLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for module_live_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_MODULEMULTICOUPONLAYOUT: {
            if ("layout/module_multi_coupon_layout_0".equals(tag)) {
              return new ModuleMultiCouponLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for module_multi_coupon_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_MODULEMULTIPRODUCTIMAGELAYOUT: {
            if ("layout/module_multi_product_image_layout_0".equals(tag)) {
              return new ModuleMultiProductImageLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for module_multi_product_image_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_MODULENEWBIE2LAYOUT: {
            if ("layout/module_newbie2_layout_0".equals(tag)) {
              return new ModuleNewbie2LayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for module_newbie2_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_MODULENEWBIELAYOUT: {
            if ("layout/module_newbie_layout_0".equals(tag)) {
              return new ModuleNewbieLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for module_newbie_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_MODULENOTICELAYOUT: {
            if ("layout/module_notice_layout_0".equals(tag)) {
              return new ModuleNoticeLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for module_notice_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_MODULEOFFICIALADVANTAGELAYOUT: {
            if ("layout/module_official_advantage_layout_0".equals(tag)) {
              return new ModuleOfficialAdvantageLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for module_official_advantage_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_MODULEPADCOUPONLAYOUT: {
            if ("layout/module_pad_coupon_layout_0".equals(tag)) {
              return new ModulePadCouponLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for module_pad_coupon_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_MODULEPADFULLIMAGELAYOUT: {
            if ("layout/module_pad_full_image_layout_0".equals(tag)) {
              return new ModulePadFullImageLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for module_pad_full_image_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_MODULEPADSINGLEIMAGELAYOUT: {
            if ("layout/module_pad_single_image_layout_0".equals(tag)) {
              return new ModulePadSingleImageLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for module_pad_single_image_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_MODULEPADSINGLEPRODUCTLAYOUT: {
            if ("layout/module_pad_single_product_layout_0".equals(tag)) {
              return new ModulePadSingleProductLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for module_pad_single_product_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_MODULEPADSLIDESHOWIMAGELAYOUT: {
            if ("layout/module_pad_slideshow_image_layout_0".equals(tag)) {
              return new ModulePadSlideshowImageLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for module_pad_slideshow_image_layout is invalid. Received: " + tag);
          }
          // The tag repeats the resource name exactly as it appears in R.layout. Renaming the
          // layout therefore means changing this string, the message and the InnerLayoutIdLookup
          // key together.
          case  LAYOUT_MODULEPRODUCTIMAGELAYOUT: {
            if ("layout/module_product_image__layout_0".equals(tag)) {
              return new ModuleProductImageLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for module_product_image__layout is invalid. Received: " + tag);
          }
          case  LAYOUT_MODULEPRODUCTLAYOUT: {
            if ("layout/module_product_layout_0".equals(tag)) {
              return new ModuleProductLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for module_product_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_MODULEPROMOTIONLAYOUT: {
            if ("layout/module_promotion_layout_0".equals(tag)) {
              return new ModulePromotionLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for module_promotion_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_MODULEREVIEWLAYOUT: {
            if ("layout/module_review_layout_0".equals(tag)) {
              return new ModuleReviewLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for module_review_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_MODULESINGLEIMAGELAYOUT: {
            if ("layout/module_single_image_layout_0".equals(tag)) {
              return new ModuleSingleImageLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for module_single_image_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_MODULESLIDESHOWIMAGELAYOUT: {
            if ("layout/module_slideshow_image_layout_0".equals(tag)) {
              return new ModuleSlideshowImageLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for module_slideshow_image_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_MODULETRADEINLAYOUT: {
            if ("layout/module_trade_in_layout_0".equals(tag)) {
              return new ModuleTradeInLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for module_trade_in_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_MODULETRADEINNOTICELAYOUT: {
            if ("layout/module_trade_in_notice_layout_0".equals(tag)) {
              return new ModuleTradeInNoticeLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for module_trade_in_notice_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_SELECTCOUNTRYTIPSVIEW: {
            if ("layout/select_country_tips_view_0".equals(tag)) {
              return new SelectCountryTipsViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for select_country_tips_view is invalid. Received: " + tag);
          }
          case  LAYOUT_STOREACCESSORYFRAGMENTLAYOUT: {
            if ("layout/store_accessory_fragment_layout_0".equals(tag)) {
              return new StoreAccessoryFragmentLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for store_accessory_fragment_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_STORECATEGORYFRAGMENTLAYOUT: {
            if ("layout/store_category_fragment_layout_0".equals(tag)) {
              return new StoreCategoryFragmentLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for store_category_fragment_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_STOREFRAGMENTLAYOUT: {
            if ("layout/store_fragment_layout_0".equals(tag)) {
              return new StoreFragmentLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for store_fragment_layout is invalid. Received: " + tag);
          }
          // Last case. A new layout's case goes alongside these, and its constant must also be put
          // into INTERNAL_LAYOUT_ID_LOOKUP, or the case can never be reached.
          case  LAYOUT_WINDOWACCESSORYFILTER: {
            if ("layout/window_accessory_filter_0".equals(tag)) {
              return new WindowAccessoryFilterBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for window_accessory_filter is invalid. Received: " + tag);
          }
        }
      }
    }
    // Reached only when the resource id was not in INTERNAL_LAYOUT_ID_LOOKUP, since every known
    // constant returns or throws inside the switch. The null means this mapper has no binding for
    // that layout.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0 directly. 0 is also the answer for an unknown tag, so callers cannot
    // tell the two cases apart.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/module_live_layout_0" returns R.layout.module_live_layout. The same name
    // without "_0", or with another suffix, is not a key and returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check avoids unboxing a missing entry, which would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Protects the views[0] access below, which would throw ArrayIndexOutOfBoundsException on an
    // empty array. A null or empty array returns null.
    if (views == null || views.length == 0) {
      return null;
    }
    // Same resource-to-local lookup as the single-view overload; unknown layouts give 0 and skip
    // the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only the first view's tag is examined; no other element of the array is read.
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // This overload never creates a binding. Known layouts with a tagged first view and unknown
    // layouts both end here with null.
    return null;
  }

  /**
   * Nested holder class. Java initializes it, and runs its static block, only on first access,
   * which happens in getLayoutId, so the map is built only once that method is called.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings that getDataBinder compares against. Values are R.layout ids,
     * not the local constants, so a result from getLayoutId is the kind of id getDataBinder
     * expects.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(31);

    static {
      // Each key ends in "_0", matching the only tag form getDataBinder accepts. There are 31
      // entries, one per local constant.
      sKeys.put("layout/item_accessory_fileter_text_0", R.layout.item_accessory_fileter_text);
      sKeys.put("layout/item_accessory_filter_option_0", R.layout.item_accessory_filter_option);
      sKeys.put("layout/module_commom_activity_layout_0", R.layout.module_commom_activity_layout);
      sKeys.put("layout/module_full_image_layout_0", R.layout.module_full_image_layout);
      sKeys.put("layout/module_hot_sale_layout_0", R.layout.module_hot_sale_layout);
      sKeys.put("layout/module_limited_time_activity_layout_0", R.layout.module_limited_time_activity_layout);
      sKeys.put("layout/module_live_layout_0", R.layout.module_live_layout);
      sKeys.put("layout/module_multi_coupon_layout_0", R.layout.module_multi_coupon_layout);
      sKeys.put("layout/module_multi_product_image_layout_0", R.layout.module_multi_product_image_layout);
      sKeys.put("layout/module_newbie2_layout_0", R.layout.module_newbie2_layout);
      sKeys.put("layout/module_newbie_layout_0", R.layout.module_newbie_layout);
      sKeys.put("layout/module_notice_layout_0", R.layout.module_notice_layout);
      sKeys.put("layout/module_official_advantage_layout_0", R.layout.module_official_advantage_layout);
      sKeys.put("layout/module_pad_coupon_layout_0", R.layout.module_pad_coupon_layout);
      sKeys.put("layout/module_pad_full_image_layout_0", R.layout.module_pad_full_image_layout);
      sKeys.put("layout/module_pad_single_image_layout_0", R.layout.module_pad_single_image_layout);
      sKeys.put("layout/module_pad_single_product_layout_0", R.layout.module_pad_single_product_layout);
      sKeys.put("layout/module_pad_slideshow_image_layout_0", R.layout.module_pad_slideshow_image_layout);
      sKeys.put("layout/module_product_image__layout_0", R.layout.module_product_image__layout);
      sKeys.put("layout/module_product_layout_0", R.layout.module_product_layout);
      sKeys.put("layout/module_promotion_layout_0", R.layout.module_promotion_layout);
      sKeys.put("layout/module_review_layout_0", R.layout.module_review_layout);
      sKeys.put("layout/module_single_image_layout_0", R.layout.module_single_image_layout);
      sKeys.put("layout/module_slideshow_image_layout_0", R.layout.module_slideshow_image_layout);
      sKeys.put("layout/module_trade_in_layout_0", R.layout.module_trade_in_layout);
      sKeys.put("layout/module_trade_in_notice_layout_0", R.layout.module_trade_in_notice_layout);
      sKeys.put("layout/select_country_tips_view_0", R.layout.select_country_tips_view);
      sKeys.put("layout/store_accessory_fragment_layout_0", R.layout.store_accessory_fragment_layout);
      sKeys.put("layout/store_category_fragment_layout_0", R.layout.store_category_fragment_layout);
      sKeys.put("layout/store_fragment_layout_0", R.layout.store_fragment_layout);
      sKeys.put("layout/window_accessory_filter_0", R.layout.window_accessory_filter);
    }
  }

  /**
   * Nested holder for id-to-name pairs, initialized on the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 11 matches the ids 0 through 10 put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      // Insertion order does not matter, because SparseArray keeps its keys sorted; here 1 goes in
      // before 0. Id 6 lines up with BR.LOGIN_VIEW, and 0 with BR.ALL.
      sKeys.put(1, "ImageSize");
      sKeys.put(0, "_all");
      sKeys.put(2, "click");
      sKeys.put(3, "clickListener");
      sKeys.put(4, "data");
      sKeys.put(5, "entity");
      sKeys.put(6, "loginView");
      sKeys.put(7, "singleProductView");
      sKeys.put(8, "view");
      sKeys.put(9, "viewClickListener");
      // Highest id in the table. Any id above 10 or below 0 has no entry, so convertBrIdToString
      // returns null for it.
      sKeys.put(10, "viewModel");
    }
  }
}
