/*
 * Base binding type for a product row in a dialog. It exposes the root layout, four text views and
 * two extra fields that alias two of those views. It declares no binding variable.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRccDialogProductBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView priceText;
    public final AppCompatTextView oldPriceText;

    /** Same view as subtitleText, under the name the Kotlin code uses. */
    public final AppCompatTextView tvDiscountTag;
    /** Same view as priceText, under the name the Kotlin code uses. */
    public final AppCompatTextView tvRccDiscount;

    protected ItemRccDialogProductBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout rootLayout
            , AppCompatTextView titleText
            , AppCompatTextView subtitleText
            , AppCompatTextView priceText
            , AppCompatTextView oldPriceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.oldPriceText = oldPriceText;
        // The aliases receive the very same references, so each pair always names one view;
        // changing where one field comes from means changing its alias too.
        this.tvDiscountTag = subtitleText;
        this.tvRccDiscount = priceText;
    }
}
