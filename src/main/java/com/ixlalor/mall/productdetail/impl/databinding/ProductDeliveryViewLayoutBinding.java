/*
 * Holds the views of product_delivery_view_layout and four bindable values: a delivery entity, a
 * delivery text, a delivery view and an offline store. Each value has an abstract setter, left to
 * the concrete binding, and a getter that returns the protected m-prefixed field. Inflation and
 * binding come in pairs: each plain overload fetches DataBindingUtil.getDefaultComponent() and
 * forwards to a deprecated overload that takes the component explicitly and calls into
 * ViewDataBinding.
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
import com.ixlalor.mall.productdetail.impl.BR;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.ixlalor.mall.productdetail.impl.component.delivery.DeliveryEntity;
import com.ixlalor.mall.productdetail.impl.component.delivery.DeliveryText;
import com.ixlalor.mall.productdetail.impl.component.delivery.DeliveryView;
import android.widget.LinearLayout;
import com.ixlalor.mall.productdetail.impl.component.delivery.OfflineStore;
import android.text.SpannableStringBuilder;

/** Data binding base class of layout product_delivery_view_layout (what the data binding compiler writes). */
public abstract class ProductDeliveryViewLayoutBinding extends ViewDataBinding {
    /**
     * The view fields are final and set once by the constructor from views already found in the
     * inflated layout; none is reassigned afterwards.
     */
    @NonNull
    public final android.widget.FrameLayout layoutDelivery;
    @NonNull
    public final android.widget.FrameLayout flDeliveryStatus;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView layoutCod;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textContactStore;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textDeliveryUnavailable;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textPickupLocation;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textStockText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textPickUpText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textDeliveryInfo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textPinCodeAddress;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textCallStore;
    /**
     * Typed as a plain View, so callers get only View methods such as visibility, not an API
     * specific to one kind of layout.
     */
    @NonNull
    public final android.view.View layoutOnline;

    /**
     * Backing fields of the four bindable values; they are protected so the concrete binding can
     * write them, and null until it does.
     */
    @Bindable
    protected com.ixlalor.mall.productdetail.impl.component.delivery.DeliveryEntity mDeliveryEntity;

    @Bindable
    protected com.ixlalor.mall.productdetail.impl.component.delivery.DeliveryText mDeliveryText;

    @Bindable
    protected com.ixlalor.mall.productdetail.impl.component.delivery.DeliveryView mDeliveryView;

    @Bindable
    protected com.ixlalor.mall.productdetail.impl.component.delivery.OfflineStore mOfflineStore;

    /**
     * The parameters map one to one onto the fields by name, so a subclass must pass the twelve
     * views in exactly this order after the local field count.
     */
    protected ProductDeliveryViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout layoutDelivery, android.widget.FrameLayout flDeliveryStatus, androidx.appcompat.widget.AppCompatTextView layoutCod, androidx.appcompat.widget.AppCompatTextView textContactStore, androidx.appcompat.widget.AppCompatTextView textDeliveryUnavailable, androidx.appcompat.widget.AppCompatTextView textPickupLocation, androidx.appcompat.widget.AppCompatTextView textStockText, androidx.appcompat.widget.AppCompatTextView textPickUpText, androidx.appcompat.widget.AppCompatTextView textDeliveryInfo, androidx.appcompat.widget.AppCompatTextView textPinCodeAddress, androidx.appcompat.widget.AppCompatTextView textCallStore, android.view.View layoutOnline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutDelivery = layoutDelivery;
        this.flDeliveryStatus = flDeliveryStatus;
        this.layoutCod = layoutCod;
        this.textContactStore = textContactStore;
        this.textDeliveryUnavailable = textDeliveryUnavailable;
        this.textPickupLocation = textPickupLocation;
        this.textStockText = textStockText;
        this.textPickUpText = textPickUpText;
        this.textDeliveryInfo = textDeliveryInfo;
        this.textPinCodeAddress = textPinCodeAddress;
        this.textCallStore = textCallStore;
        this.layoutOnline = layoutOnline;
    }

    /**
     * Abstract, like the other three setters; storing the value and refreshing the views are left
     * to the concrete binding.
     */
    public abstract void setDeliveryEntity(@Nullable com.ixlalor.mall.productdetail.impl.component.delivery.DeliveryEntity deliveryEntity);

    /**
     * Reads the field directly, so it reflects only what the concrete setter stored.
     */
    @Nullable
    public com.ixlalor.mall.productdetail.impl.component.delivery.DeliveryEntity getDeliveryEntity() {
        return mDeliveryEntity;
    }

    public abstract void setDeliveryText(@Nullable com.ixlalor.mall.productdetail.impl.component.delivery.DeliveryText deliveryText);

    @Nullable
    public com.ixlalor.mall.productdetail.impl.component.delivery.DeliveryText getDeliveryText() {
        return mDeliveryText;
    }

    public abstract void setDeliveryView(@Nullable com.ixlalor.mall.productdetail.impl.component.delivery.DeliveryView deliveryView);

    @Nullable
    public com.ixlalor.mall.productdetail.impl.component.delivery.DeliveryView getDeliveryView() {
        return mDeliveryView;
    }

    public abstract void setOfflineStore(@Nullable com.ixlalor.mall.productdetail.impl.component.delivery.OfflineStore offlineStore);

    @Nullable
    public com.ixlalor.mall.productdetail.impl.component.delivery.OfflineStore getOfflineStore() {
        return mOfflineStore;
    }

    /**
     * Same as the four-argument overload, with the default component filled in.
     */
    @NonNull
    public static ProductDeliveryViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Does the actual inflation: the layout id selects product_delivery_view_layout, and root and
     * attachToRoot follow the usual LayoutInflater rules, where a non-null root with false
     * supplies only layout params.
     */
    @NonNull
    @Deprecated
    public static ProductDeliveryViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ProductDeliveryViewLayoutBinding>inflateInternal(inflater, com.ixlalor.mall.productdetail.impl.R.layout.product_delivery_view_layout, root, attachToRoot, component);
    }

    /**
     * Has no parent and goes through the two-argument overload, which inflates with a null root
     * and attachToRoot false.
     */
    @NonNull
    public static ProductDeliveryViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProductDeliveryViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ProductDeliveryViewLayoutBinding>inflateInternal(inflater, com.ixlalor.mall.productdetail.impl.R.layout.product_delivery_view_layout, null, false, component);
    }

    /**
     * Binds a view already inflated from this layout, using the default component.
     */
    public static ProductDeliveryViewLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id passed tells ViewDataBinding which binding to build, and the result is cast to
     * this class.
     */
    @Deprecated
    public static ProductDeliveryViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (ProductDeliveryViewLayoutBinding) bind(component, view, com.ixlalor.mall.productdetail.impl.R.layout.product_delivery_view_layout);
    }
}
