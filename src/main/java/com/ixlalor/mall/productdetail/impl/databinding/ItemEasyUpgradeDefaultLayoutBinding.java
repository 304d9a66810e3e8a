package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the easy-upgrade default item. It holds two rows and four text views and has no bound
 * variables.
 */
public abstract class ItemEasyUpgradeDefaultLayoutBinding extends ViewDataBinding {
  public final LinearLayout layoutFrom;

  public final LinearLayout layoutUp;

  public final AppCompatTextView textFirst;

  public final AppCompatTextView textSecond;

  public final AppCompatTextView textThird;

  public final AppCompatTextView textFourth;

  /**
   * Views arrive already found. The constructor only stores them.
   */
      /** Same view as textFirst, under the name the Kotlin code uses. */
    public final androidx.appcompat.widget.AppCompatTextView tvAmountMonth;
    /** Same view as textSecond, under the name the Kotlin code uses. */
    public final androidx.appcompat.widget.AppCompatTextView tvAmountLast;
    /** Same view as textThird, under the name the Kotlin code uses. */
    public final androidx.appcompat.widget.AppCompatTextView tvMonths;
    /** Same view as textFourth, under the name the Kotlin code uses. */
    public final androidx.appcompat.widget.AppCompatTextView tvInMonths;

  protected ItemEasyUpgradeDefaultLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutFrom, LinearLayout layoutUp,
      AppCompatTextView textFirst, AppCompatTextView textSecond, AppCompatTextView textThird,
      AppCompatTextView textFourth) {
    super(_bindingComponent, _root, _localFieldCount);
        this.tvAmountMonth = textFirst;
        this.tvAmountLast = textSecond;
        this.tvMonths = textThird;
        this.tvInMonths = textFourth;
    this.layoutFrom = layoutFrom;
    this.layoutUp = layoutUp;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
  }
}
