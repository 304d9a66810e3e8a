/*
 * Gives typed access to the widget_product_bottom_bar layout: a LinearLayout row and an
 * AppCompatTextView label, plus a ProductBottomBarEntity variable. The constructor stores the row
 * under two field names, llItemRoot and container. Each inflate or bind overload without a
 * component forwards to the matching overload that takes one, passing the default binding
 * component. Those overloads call the shared ViewDataBinding helpers with the layout id, so every
 * path creates or wraps the views the same way.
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
import android.text.TextUtils;

/** Data binding base class of layout widget_product_bottom_bar (what the data binding compiler writes). */
public abstract class WidgetProductBottomBarBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout llItemRoot;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView label;

    /**
     * Read through getProductBottomBarEntity and written by a subclass's
     * setProductBottomBarEntity; null until that setter runs.
     */
    @Bindable
    protected com.ixlalor.mall.productdetail.impl.component.productbottombar.ProductBottomBarEntity entity;

    /** Same view as llItemRoot, under the name the Kotlin code uses. */
    @NonNull
    public final android.widget.LinearLayout container;

    protected WidgetProductBottomBarBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llItemRoot, androidx.appcompat.widget.AppCompatTextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llItemRoot = llItemRoot;
        this.label = label;
        // The parameter is assigned here instead of being looked up a second time, so container
        // and llItemRoot are one object, and layout parameters or listeners set through either
        // name apply to both.
        this.container = llItemRoot;
    }

    public abstract void setProductBottomBarEntity(@Nullable com.ixlalor.mall.productdetail.impl.component.productbottombar.ProductBottomBarEntity entity);

    @Nullable
    public com.ixlalor.mall.productdetail.impl.component.productbottombar.ProductBottomBarEntity getProductBottomBarEntity() {
        return entity;
    }

    @NonNull
    public static WidgetProductBottomBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WidgetProductBottomBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WidgetProductBottomBarBinding>inflateInternal(inflater, com.ixlalor.mall.productdetail.impl.R.layout.widget_product_bottom_bar, root, attachToRoot, component);
    }

    @NonNull
    public static WidgetProductBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WidgetProductBottomBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller must add the returned
        // root view to a container and may need to give it layout parameters.
        return ViewDataBinding.<WidgetProductBottomBarBinding>inflateInternal(inflater, com.ixlalor.mall.productdetail.impl.R.layout.widget_product_bottom_bar, null, false, component);
    }

    public static WidgetProductBottomBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WidgetProductBottomBarBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from widget_product_bottom_bar.
        return (WidgetProductBottomBarBinding) bind(component, view, com.ixlalor.mall.productdetail.impl.R.layout.widget_product_bottom_bar);
    }
}
