/*
 * Base binding for a coupon dialog's content. It exposes the title, card, icon and button views,
 * plus the entity and click listener that the subclass binds into them.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.coupondialog.CouponDialogEntity;

public abstract class CouponDialogContentLayoutBinding extends ViewDataBinding {
  public final LinearLayout buttonLayout;

  public final CardView cardView;

  public final ImageView iconImage;

  /**
   * The subclass attaches this one listener to several views at once.
   */
  protected View.OnClickListener mClickListener;

  /**
   * Supplies the title, subtitle and footer text. It may be null.
   */
  protected CouponDialogEntity mEntity;

  public final AppCompatTextView titleText;

  protected CouponDialogContentLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView titleText, CardView cardView, ImageView iconImage,
      LinearLayout buttonLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.cardView = cardView;
    this.iconImage = iconImage;
    this.buttonLayout = buttonLayout;
  }
}
