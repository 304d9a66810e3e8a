package com.ixlalor.store.base.component.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.header.HeaderView;
import com.ixlalor.store.base.component.limitedtime.CountdownTimeView;
import com.ixlalor.store.base.component.limitedtime.LimitedTimeEntity;

/**
 * Views for the limited-time section: a header, a countdown, one style-one item and five list
 * items. The items are held as nested bindings.
 */
public abstract class LimitedTimeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CountdownTimeView countDownTextView;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final LimitedTimeItemStyleOneBinding itemOne;

  @NonNull
  public final LinearLayout itemTwoLayout;

  @NonNull
  public final LinearLayout itemTwoThreeLayout;

  /**
   * The ordinal names do not follow placement. itemTwoThreeLayout holds fourthItem and
   * fifthLayout, and itemTwoLayout holds thirdItem, fifthItem and sixthLayout.
   */
  @NonNull
  public final LimitedTimeListItemBinding thirdItem;

  @NonNull
  public final LimitedTimeListItemBinding fourthItem;

  @NonNull
  public final LimitedTimeListItemBinding fifthItem;

  @NonNull
  public final LimitedTimeListItemBinding fifthLayout;

  @NonNull
  public final LimitedTimeListItemBinding sixthLayout;

  /**
   * Filled from slot 0 of the bindings array, the outermost view of the layout.
   */
  @NonNull
  public final LinearLayout sixthLayoutHolder;

  protected LimitedTimeEntity mEntity;

  protected LimitedTimeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CountdownTimeView countDownTextView, HeaderView header,
      LimitedTimeItemStyleOneBinding itemOne, LinearLayout itemTwoLayout,
      LinearLayout itemTwoThreeLayout, LimitedTimeListItemBinding thirdItem,
      LimitedTimeListItemBinding fourthItem, LimitedTimeListItemBinding fifthItem,
      LimitedTimeListItemBinding fifthLayout, LimitedTimeListItemBinding sixthLayout,
      LinearLayout sixthLayoutHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countDownTextView = countDownTextView;
    this.header = header;
    this.itemOne = itemOne;
    this.itemTwoLayout = itemTwoLayout;
    this.itemTwoThreeLayout = itemTwoThreeLayout;
    this.thirdItem = thirdItem;
    this.fourthItem = fourthItem;
    this.fifthItem = fifthItem;
    this.fifthLayout = fifthLayout;
    this.sixthLayout = sixthLayout;
    this.sixthLayoutHolder = sixthLayoutHolder;
  }

  public abstract void setEntity(@Nullable LimitedTimeEntity entity);
}
