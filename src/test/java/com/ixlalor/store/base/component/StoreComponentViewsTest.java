package com.ixlalor.store.base.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlalor.mall.AppRun;
import com.ixlalor.store.base.component.device.BenefitsEntity;
import com.ixlalor.store.base.component.device.DeviceEntity;
import com.ixlalor.store.base.component.device.DeviceView;
import com.ixlalor.store.base.component.mulitcoupon.BaseCouponView;
import com.ixlalor.store.base.component.state.core.StateViewHelper;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Store component views, without starting the app: a device card on a phone lays its two benefits out in two columns;
 * a state view helper given a layout shows its empty view there and hides the layout again for the content; the tablet
 * coupon module inflates as a coupon view with its margins.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StoreComponentViewsTest {

  @Test
  public void aDeviceCardGivesTwoBenefitsTwoColumns() {
    DeviceView card = new DeviceView(RuntimeEnvironment.getApplication());
    card.setData(new DeviceEntity("My device", "", "", "Nova 12", "", "", "", "", "Your benefits", "",
        DeviceEntity.Status.BINDED.ordinal(), true,
        Arrays.asList(new BenefitsEntity("Free care", null), new BenefitsEntity("Extra warranty", null)), null, null));
    RecyclerView benefits = (RecyclerView) AppRun.find(card, v -> v instanceof RecyclerView);
    assertEquals(2, ((GridLayoutManager) benefits.getLayoutManager()).getSpanCount());
  }

  @Test
  public void aStateHelperShowsItsEmptyViewInItsLayout() {
    FrameLayout layout = new FrameLayout(RuntimeEnvironment.getApplication());
    layout.setVisibility(View.GONE);
    StateViewHelper helper = new StateViewHelper();
    helper.setStateLayout(layout);
    helper.addEmptyViewCreator(parent -> {
      View empty = new View(parent.getContext());
      parent.addView(empty);
      return empty;
    });
    helper.showEmptyView();
    assertEquals(View.VISIBLE, layout.getVisibility());
    assertEquals(View.VISIBLE, layout.getChildAt(0).getVisibility());
    helper.showContentView();
    assertEquals(View.GONE, layout.getVisibility());
  }

  @Test
  public void theTabletCouponModuleInflatesAsACouponViewWithItsMargins() {
    FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
    View module = LayoutInflater.from(parent.getContext())
        .inflate(com.ixlalor.mall.store.R.layout.module_pad_coupon_layout, parent, false);
    assertTrue(module instanceof BaseCouponView);
    assertEquals(module.getResources().getDimensionPixelSize(R.dimen.module_content_padding),
        ((ViewGroup.MarginLayoutParams) module.getLayoutParams()).getMarginStart());
  }
}
