/*
 * Checks under Robolectric that ShadowUtils.ShadowDrawable returns the drawable set into it,
 * reports that drawable's intrinsic size, leaves it with the wrapper's bounds after a draw, and
 * reports the wrapped drawable's invalidation to its own callback as its own.
 */
package com.platform.usercenter.tools.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The shadow drawable forwards sizing, bounds and invalidation to the drawable it wraps. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShadowUtilsTest {

  @Test
  public void shadowDrawableSizesDrawsAndInvalidatesThroughItsWrappedDrawable() {
    GradientDrawable content = new GradientDrawable();
    // Gives the content an intrinsic 40x20, which the wrapper must report unchanged.
    content.setSize(40, 20);
    ShadowUtils.ShadowDrawable shadow = new ShadowUtils.ShadowDrawable();
    shadow.setWrappedDrawable(content);
    assertSame(content, shadow.getWrappedDrawable());
    assertEquals(40, shadow.getIntrinsicWidth());
    assertEquals(20, shadow.getIntrinsicHeight());

    shadow.setBounds(0, 0, 100, 60);
    shadow.draw(new Canvas(Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888)));
    // Checked after both setBounds and draw, so either step may be the one that copies the rect to
    // the content.
    assertEquals(new Rect(0, 0, 100, 60), content.getBounds());

    List<Drawable> invalidated = new ArrayList<>();
    shadow.setCallback(new Drawable.Callback() {
      @Override
      public void invalidateDrawable(Drawable who) {
        invalidated.add(who);
      }

      @Override
      public void scheduleDrawable(Drawable who, Runnable what, long when) {
      }

      @Override
      public void unscheduleDrawable(Drawable who, Runnable what) {
      }
    });
    // Only the content is invalidated, yet exactly one callback must arrive, and it must name the
    // wrapper, not the content.
    content.invalidateSelf();
    assertEquals(1, invalidated.size());
    assertSame(shadow, invalidated.get(0));
  }
}
