/*
 * Binds one SKU attribute row to a SkuItemLayout and shows the layout's observable attribute title
 * in the title text. Dirty bits are 1 for a change inside the title observable, 2 for a new
 * SkuItemLayout and 4 for a full rebind. executeBindings reads the title when any bit is set and
 * applies the font only on bit 4. The recycler view is exposed but not bound here.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.R;

public class ItemSkuAttrLayoutBindingImpl extends ItemSkuAttrLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIndexMap;

    static {
        includedLayouts = null;

        viewIndexMap = new SparseIntArray();
        // The recycler view has no binding tag, so it is found by id in slot 2 and its tag is left
        // alone.
        viewIndexMap.put(R.id.rv_sku, 2);
    }

    private long _all;

    /**
     * The root layout from slot 0, held only so its tag can be cleared.
     */
    private final ConstraintLayout rootLayout;

    public ItemSkuAttrLayoutBindingImpl(DataBindingComponent root, View view) {
        this(root, view, mapBindings(root, view, 3, includedLayouts, viewIndexMap));
    }

    private ItemSkuAttrLayoutBindingImpl(DataBindingComponent root, View view, Object[] bindings) {
        // One local field: the attribute-title observable registered in executeBindings.
        super(root, view, 1
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this._all = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.attrTitleText.setTag(null);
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
            this._all = 4;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the title observable; any other id is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeSkuItemLayoutAttrTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSkuItemLayoutAttrTitle(androidx.databinding.ObservableField<java.lang.String> SkuItemLayoutAttrTitle, int fieldId) {
        // Setting bit 1 and returning true makes the base class schedule a rebind.
        if (fieldId == com.ixlalor.mall.productdetail.impl.BR._all) {
            synchronized (this) {
                this._all |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setSkuItemLayout(com.ixlalor.mall.productdetail.impl.component.sku.SkuItemLayout skuItemLayout) {
        this.skuItemLayout = skuItemLayout;
        synchronized (this) {
            // Bit 2 makes the next pass re-read the title and move the listener onto the new
            // layout's observable.
            this._all = this._all | 2;
        }
        super.notifyPropertyChanged(com.ixlalor.mall.productdetail.impl.BR.skuItemLayout);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (com.ixlalor.mall.productdetail.impl.BR.skuItemLayout == variableId) {
            this.setSkuItemLayout(((com.ixlalor.mall.productdetail.impl.component.sku.SkuItemLayout) variable));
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
        com.ixlalor.mall.productdetail.impl.component.sku.SkuItemLayout skuItemLayout = this.skuItemLayout;
        androidx.databinding.ObservableField<java.lang.String> skuItemLayoutAttrTitle = null;
        java.lang.String skuItemLayoutAttrTitleGet = null;

        // 0x7 covers all three bits, because the title text depends on each of them.
        if ((dirtyFlags & 0x7L) != 0) {

            if (skuItemLayout != null) {
                // read skuItemLayout.attrTitle
                skuItemLayoutAttrTitle = skuItemLayout.getAttrTitle();
            }
            // Runs even when the observable is null, which removes the listener left on a previous
            // layout's title.
            updateRegistration(0, skuItemLayoutAttrTitle);


            // A null observable or a null value leaves the string null, which clears the text.
            if (skuItemLayoutAttrTitle != null) {
                // read skuItemLayout.attrTitle.get()
                skuItemLayoutAttrTitleGet = skuItemLayoutAttrTitle.get();
            }
        }
        // The font depends on no data, so it is applied only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {

            // read OnePlusFont.SANS_TEXT_REGULAR_NORMAL
            // read FontBindingAdapter.bindFont(attrTitleText,OnePlusFont.SANS_TEXT_REGULAR_NORMAL)
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.attrTitleText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.attrTitleText, skuItemLayoutAttrTitleGet);
        }
    }
}
