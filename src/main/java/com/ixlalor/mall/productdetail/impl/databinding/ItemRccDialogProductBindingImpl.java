/*
 * Binds the dialog product row, which has no data variable, so its only bound work is applying a
 * font to the four text views. The constructor's invalidateAll sets bit 1, and the first
 * executeBindings clears it and applies the fonts. Only another invalidateAll sets the bit again.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemRccDialogProductBindingImpl extends ItemRccDialogProductBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIndexMap;

    static {
        includedLayouts = null;

        // All five views carry binding tags, so none are looked up by id.
        viewIndexMap = null;
    }

    private long _all;

    public ItemRccDialogProductBindingImpl(DataBindingComponent root, View view) {
        this(root, view, mapBindings(root, view, 5, includedLayouts, viewIndexMap));
    }

    private ItemRccDialogProductBindingImpl(DataBindingComponent root, View view, Object[] bindings) {
        // Slots follow the layout's tag order, not the field order: for example, the old-price
        // view is slot 1 and the price view is slot 4.
        super(root, view, 0
                , (android.widget.LinearLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this._all = -1;
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        this.oldPriceText.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this._all != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this._all = 1;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so there is no field change to handle.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled while storing nothing, since this class has no
        // variable setter.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this._all;
            this._all = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {
            // read OnePlusFont.SANS_TEXT_REGULAR_NORMAL
            // read FontBindingAdapter.bindFont(titleText,OnePlusFont.SANS_TEXT_REGULAR_NORMAL)
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.titleText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.subtitleText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.priceText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.oldPriceText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
    }
}
