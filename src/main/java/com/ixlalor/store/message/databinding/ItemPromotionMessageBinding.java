/*
 * Exposes the one PromotionItemView of item_promotion_message as a final field, assigned once in
 * the constructor.
 */
package com.ixlalor.store.message.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout item_promotion_message: its views promotionItem.
 */
public abstract class ItemPromotionMessageBinding extends ViewDataBinding {
  public final com.ixlalor.store.base.component.message.PromotionItemView promotionItem;

  /**
   * _localFieldCount is forwarded to ViewDataBinding; the Impl passes 0 because nothing is
   * observed.
   */
  protected ItemPromotionMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, com.ixlalor.store.base.component.message.PromotionItemView promotionItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.promotionItem = promotionItem;
  }
}
