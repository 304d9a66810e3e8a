/*
 * Binds the random-purchase title row. Setting the entity sets bit 1 and invalidateAll sets bit 2.
 * executeBindings takes and clears the mask under the lock, writes the entity's category title
 * into the one text view, and applies the font only on a full rebind.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemRandomPurchaseTitleBindingImpl extends ItemRandomPurchaseTitleBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIndexMap;

    static {
        includedLayouts = null;

        // No views are looked up by id; the lone text view, which is also the root, is found
        // through its binding tag in slot 0.
        viewIndexMap = null;
    }

    private long _all;

    public ItemRandomPurchaseTitleBindingImpl(DataBindingComponent root, View view) {
        this(root, view, mapBindings(root, view, 1, includedLayouts, viewIndexMap));
    }

    private ItemRandomPurchaseTitleBindingImpl(DataBindingComponent root, View view, Object[] bindings) {
        super(root, view, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[0]
        );
        this._all = -1;
        this.titleText.setTag(null);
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
            // Bit 2 alone means a full rebind; it is part of every mask tested in executeBindings.
            this._all = 2;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so a changed title shows only after setEntity is
        // called again.
        return false;
    }

    @Override
    public void setEntity(com.ixlalor.mall.productdetail.impl.dialog.randompurchasedialog.RandomProductEntity entity) {
        this.entity = entity;
        synchronized (this) {
            this._all = this._all | 1;
        }
        super.notifyPropertyChanged(com.ixlalor.mall.productdetail.impl.BR.entity);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (com.ixlalor.mall.productdetail.impl.BR.entity == variableId) {
            this.setEntity(((com.ixlalor.mall.productdetail.impl.dialog.randompurchasedialog.RandomProductEntity) variable));
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this._all;
            this._all = 0;
        }
        java.lang.String categoryTitle = null;
        com.ixlalor.mall.productdetail.impl.dialog.randompurchasedialog.RandomProductEntity entity = this.entity;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null entity leaves categoryTitle null, which clears the text.
            if (entity != null) {
                // read entity.categoryTitle
                categoryTitle = entity.getCategoryTitle();
            }
        }
        // The font depends on no data, so it is applied only on a full rebind.
        if ((dirtyFlags & 0x2L) != 0) {

            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.titleText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, categoryTitle);
        }
    }
}
