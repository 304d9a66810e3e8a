/*
 * Wraps the views of the item_random_purchase_product layout and one bindable RandomProductEntity.
 * The static inflate and bind methods build the concrete binding through ViewDataBinding with the
 * default binding component. Callers then pass a product through setEntity, whose body lives in a
 * subclass, and read it back with getEntity.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Data binding base class of layout item_random_purchase_product (what the data binding compiler writes). */
public abstract class ItemRandomPurchaseProductBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat layout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleView;

    @Bindable
    protected com.ixlalor.mall.productdetail.impl.dialog.randompurchasedialog.RandomProductEntity entity;

    /** Same view as icon, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView;

    /**
     * The views arrive already found in the inflated hierarchy, and the constructor only stores
     * them; icon is stored twice, so icon and imageView always point at the same image view.
     */
    protected ItemRandomPurchaseProductBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView icon, androidx.appcompat.widget.LinearLayoutCompat layout, androidx.appcompat.widget.AppCompatTextView titleView, androidx.appcompat.widget.AppCompatTextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.layout = layout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.imageView = icon;
    }

    /**
     * Abstract, so the concrete binding decides how the value is stored and when the views
     * refresh.
     */
    public abstract void setEntity(@Nullable com.ixlalor.mall.productdetail.impl.dialog.randompurchasedialog.RandomProductEntity value);

    /**
     * Returns the entity field as it stands, so it is null until something stores a product there.
     */
    @Nullable
    public com.ixlalor.mall.productdetail.impl.dialog.randompurchasedialog.RandomProductEntity getEntity() {
        return entity;
    }

    /**
     * With a parent and attachToRoot false, the parent only supplies layout params and the caller
     * adds the view itself; with true the view is also added to root.
     */
    @NonNull
    public static ItemRandomPurchaseProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemRandomPurchaseProductBinding>inflateInternal(inflater, com.ixlalor.mall.productdetail.impl.R.layout.item_random_purchase_product, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container.
     */
    @NonNull
    public static ItemRandomPurchaseProductBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ItemRandomPurchaseProductBinding>inflateInternal(inflater, com.ixlalor.mall.productdetail.impl.R.layout.item_random_purchase_product, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the root view of an already inflated copy of this layout instead of inflating a new
     * one.
     */
    public static ItemRandomPurchaseProductBinding bind(@NonNull View view) {
        return (ItemRandomPurchaseProductBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.ixlalor.mall.productdetail.impl.R.layout.item_random_purchase_product);
    }
}
