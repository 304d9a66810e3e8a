/*
 * Declares the views of a dialog layout, which has a product list, a close button, five texts and
 * two LinearLayoutCompat containers, plus an entity slot that a concrete binding fills. The
 * constructor receives each view already looked up and stores it in a final field, so the fields
 * are set once and never change. setEntity is left to the subclass, and getEntity returns whatever
 * the subclass last stored.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlalor.mall.productdetail.impl.dialog.randompurchasedialog.RandomPurchaseDialogEntity;

public abstract class DialogRandomPurchaseBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView productList;
    @NonNull
    public final AppCompatImageView closeButton;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView priceText;
    @NonNull
    public final AppCompatTextView buyButtonText;
    @NonNull
    public final AppCompatTextView cancelText;
    @NonNull
    public final LinearLayoutCompat leftButtonLayout;
    @NonNull
    public final LinearLayoutCompat flRoot;

    /**
     * Null until a subclass's setEntity stores a value; subclasses write this field directly.
     */
    protected RandomPurchaseDialogEntity entity;

    public abstract void setEntity(@Nullable RandomPurchaseDialogEntity entity);

    /**
     * The parameters arrive in a different order from the field declarations, so callers must
     * match this signature, not the field list. flRoot and leftButtonLayout share a type, so only
     * their position separates them.
     */
    protected DialogRandomPurchaseBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
            , @NonNull androidx.appcompat.widget.LinearLayoutCompat flRoot
            , @NonNull androidx.appcompat.widget.LinearLayoutCompat leftButtonLayout
            , @NonNull android.widget.LinearLayout rootLayout
            , @NonNull androidx.recyclerview.widget.RecyclerView productList
            , @NonNull androidx.appcompat.widget.AppCompatImageView closeButton
            , @NonNull androidx.appcompat.widget.AppCompatTextView titleText
            , @NonNull androidx.appcompat.widget.AppCompatTextView subtitleText
            , @NonNull androidx.appcompat.widget.AppCompatTextView priceText
            , @NonNull androidx.appcompat.widget.AppCompatTextView buyButtonText
            , @NonNull androidx.appcompat.widget.AppCompatTextView cancelText
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.flRoot = flRoot;
        this.leftButtonLayout = leftButtonLayout;
        this.rootLayout = rootLayout;
        this.productList = productList;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.buyButtonText = buyButtonText;
        this.cancelText = cancelText;
    }

    /**
     * Returns the stored entity, possibly null, without any binding work.
     */
    public RandomPurchaseDialogEntity getEntity() {
        return entity;
    }
}
