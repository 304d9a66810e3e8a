/*
 * Declares the view references for the limited-time section, including five included list-item
 * bindings and one style-one binding, plus the entity slot. The constructor only stores the views
 * it is given, and setEntity is left to the generated subclass, which holds all binding logic.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.header.HeaderView;
import com.ixlalor.store.base.component.limitedtime.CountdownTimeView;
import com.ixlalor.store.base.component.limitedtime.LimitedTimeEntity;

public abstract class LimitedTimeLayoutBinding extends ViewDataBinding {
  /**
   * Found by its view id rather than by a binding tag, like the header below.
   */
  @NonNull
  public final CountdownTimeView countdownView;

  @NonNull
  public final HeaderView header;

  /**
   * Nested binding of the included style-one layout; the subclass forwards invalidation, pending
   * checks, the lifecycle owner and execution to it.
   */
  @NonNull
  public final LimitedTimeItemStyleOneBinding itemStyleOne;

  @NonNull
  public final LinearLayout leftList;

  @NonNull
  public final LinearLayout rightList;

  /**
   * The ordinal names do not follow placement. rightList holds secondItem and
   * fourthItem, and leftList holds firstItem, thirdItem and fifthItem.
   */
  @NonNull
  public final LimitedTimeListItemBinding firstItem;

  @NonNull
  public final LimitedTimeListItemBinding secondItem;

  @NonNull
  public final LimitedTimeListItemBinding thirdItem;

  @NonNull
  public final LimitedTimeListItemBinding fourthItem;

  @NonNull
  public final LimitedTimeListItemBinding fifthItem;

  /**
   * Outermost LinearLayout, which the subclass takes from slot 0 of its bindings array.
   */
  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Holds the last entity passed to setEntity.
   */
  protected LimitedTimeEntity mEntity;

  /**
   * _localFieldCount is the number of observed slots; the subclass passes 6, one for each included
   * binding.
   */
  protected LimitedTimeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CountdownTimeView countdownView, HeaderView header,
      LimitedTimeItemStyleOneBinding itemStyleOne, LinearLayout leftList,
      LinearLayout rightList, LimitedTimeListItemBinding firstItem,
      LimitedTimeListItemBinding secondItem, LimitedTimeListItemBinding thirdItem,
      LimitedTimeListItemBinding fourthItem, LimitedTimeListItemBinding fifthItem,
      LinearLayout bottomLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countdownView = countdownView;
    this.header = header;
    this.itemStyleOne = itemStyleOne;
    this.leftList = leftList;
    this.rightList = rightList;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.fourthItem = fourthItem;
    this.fifthItem = fifthItem;
    this.bottomLayout = bottomLayout;
  }

  public abstract void setEntity(@Nullable LimitedTimeEntity entity);
}
