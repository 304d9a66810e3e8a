/*
 * Binds the contact-store dialog layout. Nine views are passed into the constructor and kept in
 * final fields. Three bindable values (an offline store, delivery text and the dialog itself) sit
 * in protected fields that subclasses fill through the abstract setters, and each getter returns
 * what was last set, so it reads null until its setter runs. The static inflate and bind methods
 * come in pairs: each plain form passes DataBindingUtil's default component to the deprecated form
 * that takes an explicit one, which then calls ViewDataBinding with the dialog_contact_store
 * layout id.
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
import com.ixlalor.store.font.OnePlusFont;

/** Data binding base class of layout dialog_contact_store (what the data binding compiler writes). */
public abstract class DialogContactStoreBinding extends ViewDataBinding {
    /**
     * Typed as AppCompatButton; the text fields below are AppCompatTextView. If a view's class
     * changes in the layout, the field type here has to change with it.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnContact;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvAddress;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvContactStore;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvGoogleMap;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvHour;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvHoursText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvPhone;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvPickupLocationText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvPleaseCallText;

    /**
     * Null until setOfflineStore runs; getOfflineStore only reads this field.
     */
    @Bindable
    protected com.ixlalor.mall.productdetail.impl.component.delivery.OfflineStore mOfflineStore;

    /**
     * Read back through getDeliveryText and written only by the subclass setter.
     */
    @Bindable
    protected com.ixlalor.mall.productdetail.impl.component.delivery.DeliveryText mDeliveryText;

    /**
     * The dialog object itself is one of the bound values, held alongside the data it shows.
     */
    @Bindable
    protected com.ixlalor.mall.productdetail.impl.dialog.delivery.ContactStoreDialog mContactStoreDialog;

    /**
     * Each view argument is stored unchanged, in order; _localFieldCount goes up to the base
     * class, which uses it to size the observed-field tracking.
     */
    protected DialogContactStoreBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatButton btnContact, androidx.appcompat.widget.AppCompatTextView tvAddress, androidx.appcompat.widget.AppCompatTextView tvContactStore, androidx.appcompat.widget.AppCompatTextView tvGoogleMap, androidx.appcompat.widget.AppCompatTextView tvHour, androidx.appcompat.widget.AppCompatTextView tvHoursText, androidx.appcompat.widget.AppCompatTextView tvPhone, androidx.appcompat.widget.AppCompatTextView tvPickupLocationText, androidx.appcompat.widget.AppCompatTextView tvPleaseCallText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnContact = btnContact;
        this.tvAddress = tvAddress;
        this.tvContactStore = tvContactStore;
        this.tvGoogleMap = tvGoogleMap;
        this.tvHour = tvHour;
        this.tvHoursText = tvHoursText;
        this.tvPhone = tvPhone;
        this.tvPickupLocationText = tvPickupLocationText;
        this.tvPleaseCallText = tvPleaseCallText;
    }

    /**
     * Implemented by the concrete subclass; the getter below reads only the field that this setter
     * writes.
     */
    public abstract void setOfflineStore(@Nullable com.ixlalor.mall.productdetail.impl.component.delivery.OfflineStore offlineStore);

    @Nullable
    public com.ixlalor.mall.productdetail.impl.component.delivery.OfflineStore getOfflineStore() {
        return mOfflineStore;
    }

    public abstract void setDeliveryText(@Nullable com.ixlalor.mall.productdetail.impl.component.delivery.DeliveryText deliveryText);

    @Nullable
    public com.ixlalor.mall.productdetail.impl.component.delivery.DeliveryText getDeliveryText() {
        return mDeliveryText;
    }

    public abstract void setContactStoreDialog(@Nullable com.ixlalor.mall.productdetail.impl.dialog.delivery.ContactStoreDialog contactStoreDialog);

    @Nullable
    public com.ixlalor.mall.productdetail.impl.dialog.delivery.ContactStoreDialog getContactStoreDialog() {
        return mContactStoreDialog;
    }

    @NonNull
    public static DialogContactStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated four-argument form with the default component, so both paths
        // end in the same inflateInternal call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogContactStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only lends layout parameters to the inflated view.
        return ViewDataBinding.<DialogContactStoreBinding>inflateInternal(inflater, com.ixlalor.mall.productdetail.impl.R.layout.dialog_contact_store, root, attachToRoot, component);
    }

    @NonNull
    public static DialogContactStoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards a null parent and no attaching through the two-argument deprecated form.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogContactStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogContactStoreBinding>inflateInternal(inflater, com.ixlalor.mall.productdetail.impl.R.layout.dialog_contact_store, null, false, component);
    }

    public static DialogContactStoreBinding bind(@NonNull View view) {
        // Uses DataBindingUtil's default component, exactly as the inflate methods do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogContactStoreBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from dialog_contact_store.
        return (DialogContactStoreBinding) bind(component, view, com.ixlalor.mall.productdetail.impl.R.layout.dialog_contact_store);
    }
}
