/*
 * Holds the single SpecsView that is the root of this item layout, stored once in a final field
 * when a subclass passes it to the constructor.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.component.specs.SpecsView;

public abstract class DialogSpecsItemBinding extends ViewDataBinding {

    @NonNull
    public final SpecsView specsView;

    protected DialogSpecsItemBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
            , @NonNull com.ixlalor.mall.productdetail.impl.component.specs.SpecsView specsView
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.specsView = specsView;
    }
}
