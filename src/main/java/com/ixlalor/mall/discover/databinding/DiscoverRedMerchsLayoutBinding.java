/*
 * Gives typed access to a RedeemMerchView in the layout through redeemMerchView, set once in the
 * constructor.
 */
package com.ixlalor.mall.discover.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.redeemmerch.RedeemMerchView;

public abstract class DiscoverRedMerchsLayoutBinding extends ViewDataBinding {

    public final RedeemMerchView redeemMerchView;

    /**
     * The other arguments go unchanged to ViewDataBinding, which keeps the root view and the
     * binding component.
     */
    protected DiscoverRedMerchsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RedeemMerchView redeemMerchView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.redeemMerchView = redeemMerchView;
    }
}
