/*
 * Offers typed inflate and bind entry points for details_benefits_gift_item, a binding that
 * exposes no view fields and no variables, only its root. Each static method passes the layout id
 * and the default binding component to ViewDataBinding, which returns the concrete subclass.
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

/** Data binding base class of layout details_benefits_gift_item (what the data binding compiler writes). */
public abstract class DetailsBenefitsGiftItemBinding extends ViewDataBinding {

    /**
     * Takes no view arguments, so the only view a caller gets is the root from getRoot().
     */
    protected DetailsBenefitsGiftItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DetailsBenefitsGiftItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the new view is not
        // added to it.
        return ViewDataBinding.<DetailsBenefitsGiftItemBinding>inflateInternal(inflater, com.ixlalor.mall.productdetail.impl.R.layout.details_benefits_gift_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DetailsBenefitsGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false, so no parent layout parameters apply.
        return ViewDataBinding.<DetailsBenefitsGiftItemBinding>inflateInternal(inflater, com.ixlalor.mall.productdetail.impl.R.layout.details_benefits_gift_item, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static DetailsBenefitsGiftItemBinding bind(@NonNull View view) {
        // The cast assumes the view came from details_benefits_gift_item.
        return (DetailsBenefitsGiftItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.ixlalor.mall.productdetail.impl.R.layout.details_benefits_gift_item);
    }
}
