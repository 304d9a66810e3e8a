/*
 * Base binding for a skeleton layout that exposes no views or variables; it passes only the root
 * and field count to ViewDataBinding.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogMemberBenefitSkeletonLayoutBinding extends ViewDataBinding {

    protected DialogMemberBenefitSkeletonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
