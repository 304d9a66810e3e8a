/*
 * Gives typed access to the widget_benefits_gift layout: a CheckboxView, a CollapsibleBtnView, a
 * RecyclerView of gifts and a FrameLayout, all as final fields, plus a BenefitsGiftEntity
 * variable. Subclasses supply the views through the constructor and implement setEntity; getEntity
 * returns the last value set. The inflate overloads create the layout and the binding together.
 * bind wraps a view tree already inflated from the layout, and every path uses the default binding
 * component.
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

/** Data binding base class of layout widget_benefits_gift (what the data binding compiler writes). */
public abstract class WidgetBenefitsGiftBinding extends ViewDataBinding {
    @NonNull
    public final com.ixlalor.mall.productdetail.impl.component.checkbox.CheckboxView checkbox;
    @NonNull
    public final com.ixlalor.mall.productdetail.impl.component.collapsebtn.CollapsibleBtnView collapseButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView giftsList;
    @NonNull
    public final android.widget.FrameLayout giftsListContainer;

    @Bindable
    protected com.ixlalor.mall.productdetail.impl.component.benefitsgift.BenefitsGiftEntity mEntity;

    protected WidgetBenefitsGiftBinding(Object _bindingComponent, View _root, int _localFieldCount, com.ixlalor.mall.productdetail.impl.component.checkbox.CheckboxView checkbox, com.ixlalor.mall.productdetail.impl.component.collapsebtn.CollapsibleBtnView collapseButton, androidx.recyclerview.widget.RecyclerView giftsList, android.widget.FrameLayout giftsListContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkbox = checkbox;
        this.collapseButton = collapseButton;
        this.giftsList = giftsList;
        this.giftsListContainer = giftsListContainer;
    }

    /**
     * Implementations must store the value in mEntity, because getEntity reads that field
     * directly.
     */
    public abstract void setEntity(@Nullable com.ixlalor.mall.productdetail.impl.component.benefitsgift.BenefitsGiftEntity value);

    @Nullable
    public com.ixlalor.mall.productdetail.impl.component.benefitsgift.BenefitsGiftEntity getEntity() {
        return mEntity;
    }

    /**
     * When attachToRoot is true, the views are added to root at once; when it is false, root only
     * supplies layout parameters.
     */
    @NonNull
    public static WidgetBenefitsGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<WidgetBenefitsGiftBinding>inflateInternal(inflater, com.ixlalor.mall.productdetail.impl.R.layout.widget_benefits_gift, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WidgetBenefitsGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<WidgetBenefitsGiftBinding>inflateInternal(inflater, com.ixlalor.mall.productdetail.impl.R.layout.widget_benefits_gift, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the view tree was inflated from widget_benefits_gift.
     */
    public static WidgetBenefitsGiftBinding bind(@NonNull View view) {
        return (WidgetBenefitsGiftBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.ixlalor.mall.productdetail.impl.R.layout.widget_benefits_gift);
    }
}
