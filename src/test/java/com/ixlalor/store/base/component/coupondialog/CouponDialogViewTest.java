/*
 * Shows the coupon dialog on a Robolectric activity and checks that it is showing and that its
 * content view exists.
 */
package com.ixlalor.store.base.component.coupondialog;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.ixlalor.store.base.component.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The coupon dialog, built on a screen, shows with its content layout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CouponDialogViewTest {

  @Test
  public void theCouponDialogShowsItsContent() {
    // Setup runs the activity through its lifecycle, so the dialog has a real activity window to
    // attach to.
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    CouponDialogView dialog = new CouponDialogView(activity);
    dialog.show();
    assertTrue(dialog.isShowing());
    // The content id comes from the component package's R.
    assertNotNull(dialog.findViewById(R.id.content));
  }
}
