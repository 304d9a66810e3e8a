/*
 * Binds one filter option. setItem stores the option, sets dirty bit 0x1 and requests a rebind;
 * executeBindings then writes the option name into the text view and the item's selected state
 * onto both the container and the text. The container and text are mapped by id to slots 1 and 2
 * and the root by its tag to slot 0, which is why mapBindings is given 3 slots.
 */
package com.ixlalor.mall.store.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixlalor.mall.store.BR;
import com.ixlalor.mall.store.R;

/**
 * Finds the views of item_accessory_filter_option by id (the root by its layout tag) and binds item.
 */
public class ItemAccessoryFilterOptionBindingImpl extends ItemAccessoryFilterOptionBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.option_text, 2);
    }
    // dirty bits: one per variable, then the full rebind
    private long mDirtyFlags = -1L;

    public ItemAccessoryFilterOptionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemAccessoryFilterOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 marks a full rebind; both this bit and 0x1 fall under the 0x3 mask in
            // executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.item == variableId) {
            setItem((com.ixlalor.mall.store.api.response.AccessoryFilterOptionResponse) variable);
            return true;
        }
        return false;
    }

    public void setItem(com.ixlalor.mall.store.api.response.AccessoryFilterOptionResponse item) {
        this.mItem = item;
        synchronized(this) {
            // Setting a bit instead of assigning the whole value keeps an earlier full-rebind
            // request.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a later setItem schedules its own pass and
            // is not lost.
            mDirtyFlags = 0;
        }
        com.ixlalor.mall.store.api.response.AccessoryFilterOptionResponse item = mItem;
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item the text becomes null and both views are unselected; an option
            // whose isSelected is true selects the container and the text together, so the two
            // views always share one selected state.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.optionText, item != null ? item.getOptName() : null);
            this.container.setSelected(item != null && item.isSelected());
            this.optionText.setSelected(item != null && item.isSelected());
        }
    }
}
