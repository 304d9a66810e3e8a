/*
 * Five independent Robolectric tests, each building a single store component from the application
 * context or a bare parent and checking one visible result. The tests share no state. Views are
 * created by constructor or inflated with attachToRoot false. AppRun.find locates inner views by
 * type. The product-row test measures and lays out the module first, so its list has child rows to
 * tap.
 */
package com.ixlalor.store.base.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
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
import com.ixlalor.store.base.component.limitedtime.SeparatorSpan;
import com.ixlalor.store.base.component.mulitcoupon.BaseCouponView;
import com.ixlalor.store.base.component.singleproduct.PadSingleProductView;
import com.ixlalor.store.base.component.singleproduct.SingleProductAction;
import com.ixlalor.store.base.component.singleproduct.SingleProductEntity;
import com.ixlalor.store.base.component.state.core.StateViewHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Store component views, without starting the app: a device card on a phone lays its two benefits out in two columns;
 * a state view helper given a layout shows its empty view there and hides the layout again for the content; the tablet
 * coupon module inflates as a coupon view with its margins; a tap on a tablet product row is an item click and one on
 * its image an image click; a separator span draws in the colour it is given, padded on both sides.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StoreComponentViewsTest {

  @Test
  public void aDeviceCardGivesTwoBenefitsTwoColumns() {
    // The card is built on the application context, with no activity or window around it.
    DeviceView card = new DeviceView(RuntimeEnvironment.getApplication());
    // Status is passed as the BINDED ordinal, and the two BenefitsEntity items carry null second
    // arguments.
    card.setData(new DeviceEntity("My device", "", "", "Nova 12", "", "", "", "", "Your benefits", "",
        DeviceEntity.Status.BINDED.ordinal(), true,
        Arrays.asList(new BenefitsEntity("Free care", null), new BenefitsEntity("Extra warranty", null)), null, null));
    // Picks the benefits list by type rather than by id.
    RecyclerView benefits = (RecyclerView) AppRun.find(card, v -> v instanceof RecyclerView);
    // Two benefits must yield a grid with a span count of 2, one column each.
    assertEquals(2, ((GridLayoutManager) benefits.getLayoutManager()).getSpanCount());
  }

  @Test
  public void aStateHelperShowsItsEmptyViewInItsLayout() {
    FrameLayout layout = new FrameLayout(RuntimeEnvironment.getApplication());
    // The layout starts GONE, so a VISIBLE result afterwards proves showEmptyView turned it on.
    layout.setVisibility(View.GONE);
    StateViewHelper helper = new StateViewHelper();
    helper.setStateLayout(layout);
    // The creator adds its view to the parent itself, which is why the layout's child at index 0
    // is that empty view.
    helper.addEmptyViewCreator(parent -> {
      View empty = new View(parent.getContext());
      parent.addView(empty);
      return empty;
    });
    helper.showEmptyView();
    assertEquals(View.VISIBLE, layout.getVisibility());
    assertEquals(View.VISIBLE, layout.getChildAt(0).getVisibility());
    helper.showContentView();
    // After showContentView, the whole state layout is hidden again, not just the empty view.
    assertEquals(View.GONE, layout.getVisibility());
  }

  @Test
  public void theTabletCouponModuleInflatesAsACouponViewWithItsMargins() {
    FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
    // Inflating against a parent without attaching gives the module the parent's
    // MarginLayoutParams, so its margins can be read. The layout comes from the store R, and the
    // dimension from this package's R.
    View module = LayoutInflater.from(parent.getContext())
        .inflate(com.ixlalor.mall.store.R.layout.module_pad_coupon_layout, parent, false);
    assertTrue(module instanceof BaseCouponView);
    // The module's start margin must equal module_content_padding in pixels.
    assertEquals(module.getResources().getDimensionPixelSize(R.dimen.module_content_padding),
        ((ViewGroup.MarginLayoutParams) module.getLayoutParams()).getMarginStart());
  }

  @Test
  public void aTabletProductRowTapIsAnItemClickAndItsImageTapAnImageClick() {
    FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
    PadSingleProductView module = (PadSingleProductView) LayoutInflater.from(parent.getContext())
        .inflate(com.ixlalor.mall.store.R.layout.module_pad_single_product_layout, parent, false);
    // Records callback names in call order, so the final comparison checks which callbacks ran and
    // in what sequence.
    List<String> clicks = new ArrayList<>();
    SingleProductEntity product = new SingleProductEntity();
    product.setAction(new SingleProductAction() {
      @Override
      public void onItemClick(SingleProductEntity data) {
        clicks.add("item");
      }

      @Override
      public void onImageClick(SingleProductEntity data) {
        clicks.add("image");
      }
    });
    // Passes a single product, so the list holds exactly one row.
    module.setData(Collections.singletonList(product));
    // Without measure and layout the RecyclerView creates no children, and getChildAt(0) would
    // return null. Width is fixed at 1200 px and height capped at 2000.
    module.measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
    module.layout(0, 0, 1200, module.getMeasuredHeight());
    View row = ((RecyclerView) AppRun.find(module, v -> v instanceof RecyclerView)).getChildAt(0);
    row.performClick();
    // The image tap comes second, so the expected list is item then image. Each tap must reach
    // only its own callback.
    row.findViewById(R.id.product_img).performClick();
    assertEquals(Arrays.asList("item", "image"), clicks);
  }

  @Test
  public void aSeparatorSpanDrawsInItsColourPaddedOnBothSides() {
    SeparatorSpan span = new SeparatorSpan(4, Color.RED, 0f);
    Paint paint = new Paint();
    // The expected width is the text width plus 8, which is 4 per side. If ":" measured 3.5 px, it
    // would be (int) 11.5, so 11.
    assertEquals((int) (paint.measureText(":") + 8), span.getSize(paint, ":", 0, 1, null));
    span.draw(new Canvas(Bitmap.createBitmap(40, 50, Bitmap.Config.ARGB_8888)), ":", 0, 1, 0f, 0, 40, 50, paint);
    // The span leaves the paint it drew with set to the colour it was given.
    assertEquals(Color.RED, paint.getColor());
  }
}
