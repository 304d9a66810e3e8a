/*
 * Binds a features value node entity to two text views in a LinearLayout. setValueNode, or
 * setVariable with the entity id, stores the entity, sets dirty bit 0x1 and requests a rebind,
 * while invalidateAll sets bit 0x2. executeBindings swaps the flags for zero under the lock and
 * writes both texts when either bit is set. It applies the regular sans font to both views only
 * for bit 0x2.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.BR;

public class ItemNodeFeaturesValueBindingImpl extends ItemNodeFeaturesValueBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mboundView0;
    // 0x1: value node changed, 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    public ItemNodeFeaturesValueBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root LinearLayout, 1 is nameView and 2 is valueView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemNodeFeaturesValueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameView.setTag(null);
        this.valueView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // This overwrites the flags; a pending 0x1 is still covered, because the text
                    // step also runs for 0x2.
                    mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any id other than the entity id returns false and leaves the stored node as it was.
        if (BR.entity == variableId) {
            setValueNode((com.ixlalor.mall.productdetail.impl.component.specs.node.FeaturesValueNodeEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setValueNode(com.ixlalor.mall.productdetail.impl.component.specs.node.FeaturesValueNodeEntity ValueNode) {
        this.valueNode = ValueNode;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear it,
            // so the update can't be lost between the two.
            mDirtyFlags |= 0x1L;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String valueNodeValue = null;
        com.ixlalor.mall.productdetail.impl.component.specs.node.FeaturesValueNodeEntity valueNode = this.valueNode;
        java.lang.String valueNodeName = null;

        // Either bit reads the node; with a null node both strings stay null and both views are
        // cleared.
        if ((dirtyFlags & 0x3L) != 0) {



                if (valueNode != null) {
                    valueNodeValue = valueNode.getValue();
                    valueNodeName = valueNode.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, valueNodeValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, valueNodeName);
        }
        // Fonts are reapplied only on a full rebind; a plain setValueNode call, with flags 0x1,
        // changes the texts but not the fonts.
        if ((dirtyFlags & 0x2L) != 0) {

            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.nameView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.valueView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
    }
}
