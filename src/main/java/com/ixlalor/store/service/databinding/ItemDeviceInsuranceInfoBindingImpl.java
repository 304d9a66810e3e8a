/*
 * Binds item_device_insurance_info with no data. The root and five views go to the base binding,
 * and their tags are cleared once found. setVariable turns down every id and no field is observed,
 * so a rebind only clears the dirty flag.
 */
package com.ixlalor.store.service.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Finds the views of item_device_insurance_info by their binding tags and keeps its variables.
 */
public class ItemDeviceInsuranceInfoBindingImpl extends ItemDeviceInsuranceInfoBinding {

    private long mDirtyFlags = -1L;

    public ItemDeviceInsuranceInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects six slots from the tags. Index 0 is the root, and indexes 1 to 5
        // are passed to the base constructor in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }
    private ItemDeviceInsuranceInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        ((View) bindings[0]).setTag(null);
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        this.statusText.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value marks a rebind as pending, because hasPendingBindings only
            // compares against 0.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to push to the views, so binding only marks the layout clean.
            mDirtyFlags = 0;
        }
    }
}
