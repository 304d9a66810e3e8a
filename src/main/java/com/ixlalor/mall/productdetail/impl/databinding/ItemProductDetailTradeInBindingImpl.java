/*
 * Switches among six trade-in child views using the integer type of a ProductTradeInEntity.
 * setEntity and invalidateAll set dirty bits and request a rebind. executeBindings then takes and
 * clears the bits under the lock, reads the type, and gives every child an explicit visibility so
 * that at most one is shown. This binding sets only the children's visibility, not their content.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;

import com.ixlalor.mall.productdetail.impl.BR;

public class ItemProductDetailTradeInBindingImpl extends ItemProductDetailTradeInBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because every view used here carries a binding tag, so no id-only lookup is needed.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public ItemProductDetailTradeInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: the LinearLayout root in slot 0 and the six child views in slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemProductDetailTradeInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable local fields are declared, so the entity's type is read only after
        // setEntity or invalidateAll.
        super(bindingComponent, root, 0
            , (com.ixlalor.mall.productdetail.impl.component.productTradeIn.ProductTradeInAnythingAppliedView) bindings[6]
            , (com.ixlalor.mall.productdetail.impl.component.productTradeIn.ProductTradeInAppliedView) bindings[4]
            , (com.ixlalor.mall.productdetail.impl.component.productTradeIn.ProductTradeInCommonView) bindings[1]
            , (com.ixlalor.mall.productdetail.impl.component.productTradeIn.ProductTradeInDeviceInView) bindings[3]
            , (com.ixlalor.mall.productdetail.impl.component.productTradeIn.ProductTradeInDeviceNaView) bindings[2]
            , (com.ixlalor.mall.productdetail.impl.component.productTradeIn.ProductTradeInLocationUnavailableView) bindings[5]
            );
        this.anythingAppliedView.setTag(null);
        this.appliedView.setTag(null);
        this.commonView.setTag(null);
        this.deviceInView.setTag(null);
        this.deviceNaView.setTag(null);
        this.locationUnavailableView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.entity == variableId) {
            setEntity((com.ixlalor.mall.productdetail.impl.component.productTradeIn.ProductTradeInEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(com.ixlalor.mall.productdetail.impl.component.productTradeIn.ProductTradeInEntity Entity) {
        this.entity = Entity;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a setEntity during the pass triggers
        // another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.ixlalor.mall.productdetail.impl.component.productTradeIn.ProductTradeInEntity entity = this.entity;
        boolean anythingAppliedVisible = false;
        boolean appliedVisible = false;
        boolean commonVisible = false;
        boolean deviceInVisible = false;
        boolean deviceNaVisible = false;
        boolean locationUnavailableVisible = false;
        int entityType = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null entity entityType stays 0, so the common view is shown.
                if (entity != null) {
                    // read entity.type
                    entityType = entity.getType();
                }

                // exactly one view is shown, chosen by the entity type (0 to 5)
                appliedVisible = entityType == 3;
                // Only one comparison can hold for a given value. A type outside 0 to 5, such as 6
                // or -1, leaves every child hidden.
                locationUnavailableVisible = entityType == 4;
                anythingAppliedVisible = entityType == 5;
                commonVisible = entityType == 0;
                deviceInVisible = entityType == 2;
                deviceNaVisible = entityType == 1;
        }
        // Every child gets an explicit visibility on each pass. For example, a change from type 3
        // to type 1 hides the applied view while showing the deviceNa view.
        if ((dirtyFlags & 0x3L) != 0) {

            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.setVisible(this.anythingAppliedView, anythingAppliedVisible);
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.setVisible(this.appliedView, appliedVisible);
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.setVisible(this.commonView, commonVisible);
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.setVisible(this.deviceInView, deviceInVisible);
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.setVisible(this.deviceNaView, deviceNaVisible);
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.setVisible(this.locationUnavailableView, locationUnavailableVisible);
        }
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
