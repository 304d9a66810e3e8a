/*
 * Gives typed access to the widget_benefits layout: its RecyclerView of benefits as a final field,
 * and a BenefitsEntity variable read through getBenefitsEntity. Subclasses implement
 * setBenefitsEntity, which is where a new entity reaches the views. inflate creates the layout,
 * bind wraps an already inflated tree, and both use the default binding component.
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

/** Data binding base class of layout widget_benefits (what the data binding compiler writes). */
public abstract class WidgetBenefitsBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView benefitsList;

    @Bindable
    protected com.ixlalor.mall.productdetail.impl.component.benefits.BenefitsEntity mBenefitsEntity;

    @Nullable
    public com.ixlalor.mall.productdetail.impl.component.benefits.BenefitsEntity getBenefitsEntity() {
        return mBenefitsEntity;
    }

    /**
     * The getter returns whatever this setter last stored, and null until then.
     */
    public abstract void setBenefitsEntity(@Nullable com.ixlalor.mall.productdetail.impl.component.benefits.BenefitsEntity benefitsEntity);

    protected WidgetBenefitsBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView benefitsList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.benefitsList = benefitsList;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters, and the caller must add the
     * returned view itself.
     */
    @NonNull
    public static WidgetBenefitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<WidgetBenefitsBinding>inflateInternal(inflater, com.ixlalor.mall.productdetail.impl.R.layout.widget_benefits, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WidgetBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<WidgetBenefitsBinding>inflateInternal(inflater, com.ixlalor.mall.productdetail.impl.R.layout.widget_benefits, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static WidgetBenefitsBinding bind(@NonNull View view) {
        return (WidgetBenefitsBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.ixlalor.mall.productdetail.impl.R.layout.widget_benefits);
    }
}
