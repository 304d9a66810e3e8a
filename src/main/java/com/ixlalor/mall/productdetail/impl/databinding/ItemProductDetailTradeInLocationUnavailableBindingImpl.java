/*
 * Maps the layout's three views, stores the trade-in entity and copies two of its strings into the
 * text views. Setters and invalidateAll mark mDirtyFlags and call requestRebind. executeBindings
 * later reads and clears those bits under the same lock and writes both views once for the whole
 * batch. No field inside the entity is observed, so changes to it show only after setTradeInEntity
 * or invalidateAll is called again.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixlalor.mall.productdetail.impl.R;

/**
 * Binding of the layout behind ItemProductDetailTradeInLocationUnavailableBinding: every view is found by its id. The
 * link shows the entity's link text and the select-address entry its address; their clicks are set by the view. Bit
 * 0x1 marks a new entity and 0x2 a full rebind.
 */
public class ItemProductDetailTradeInLocationUnavailableBindingImpl extends ItemProductDetailTradeInLocationUnavailableBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The value is the slot in the array that mapBindings returns. The view with this id lands
        // at index 1 and becomes linkTextView, and the next one lands at 2.
        sViewsWithIds.put(com.ixlalor.mall.R.id.link_text_view, 1);
        sViewsWithIds.put(com.ixlalor.mall.R.id.select_address_text_view, 2);
    }

    private long mDirtyFlags = -1L;

    public ItemProductDetailTradeInLocationUnavailableBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array: the root at 0 plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemProductDetailTradeInLocationUnavailableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Makes the first pass write both texts even if setTradeInEntity is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR, so pending bits are dropped. This is harmless because 0x2 alone
            // makes executeBindings rewrite both texts.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the tradeInEntity id is handled, and any other id returns false with no change. A
        // value of another type throws ClassCastException.
        if (com.ixlalor.mall.productdetail.impl.BR.tradeInEntity == variableId) {
            setTradeInEntity((com.ixlalor.mall.productdetail.impl.component.productTradeIn.ProductTradeInEntity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setTradeInEntity(@Nullable com.ixlalor.mall.productdetail.impl.component.productTradeIn.ProductTradeInEntity value) {
        this.mTradeInEntity = value;
        synchronized (this) {
            // Example: right after construction the flags are 0x2. This makes them 0x3, and one
            // pass then binds the new entity.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.ixlalor.mall.productdetail.impl.BR.tradeInEntity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable fields are registered, so there is never a
        // field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter called during the pass triggers another pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlalor.mall.productdetail.impl.component.productTradeIn.ProductTradeInEntity tradeInEntity = mTradeInEntity;
        java.lang.String tradeInEntityLinkText = null;
        java.lang.String tradeInEntityAddress = null;

        // Either bit leads to the same work, since both texts depend only on the entity. With
        // flags at 0, nothing is written.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null entity both texts are cleared.
            if (tradeInEntity != null) {
                tradeInEntityLinkText = tradeInEntity.getLinkText();
                tradeInEntityAddress = tradeInEntity.getAddress();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.linkTextView, tradeInEntityLinkText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectAddressTextView, tradeInEntityAddress);
        }
    }
}
