/*
 * Builds the widget_discounts binding and pushes the entity's title and description into two text
 * views. setDiscountEntity marks the entity dirty and schedules a pass, while invalidateAll marks
 * everything dirty. executeBindings takes and clears mDirtyFlags under the object's lock, then
 * writes both texts if either bit was set. hasPendingBindings reports whether such a pass still
 * has work to do.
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
 * Binding of the layout behind WidgetDiscountsBinding: every view is found by its id or tag. The header shows the
 * entity's title and below it its description (the total saved) above the rows DiscountView fills. Bit 0x1 marks a
 * new entity and 0x2 a full rebind.
 */
public class WidgetDiscountsBindingImpl extends WidgetDiscountsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.discount_list, 1);
    }

    // views
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;

    private long mDirtyFlags = -1L;

    public WidgetDiscountsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 4 slots: root 0, the list 1 found by id, and the two text views 2 and 3,
        // which have no id and are found by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private WidgetDiscountsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags rather than ORing into them, because 0x2 alone already makes
            // the next pass write both texts.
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
        // This id is the one @Bindable created for discountEntity; any other id falls through to
        // false.
        if (com.ixlalor.mall.productdetail.impl.BR.discountEntity == variableId) {
            setDiscountEntity((com.ixlalor.mall.productdetail.impl.component.discount.DiscountEntity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setDiscountEntity(@Nullable com.ixlalor.mall.productdetail.impl.component.discount.DiscountEntity value) {
        this.mDiscountEntity = value;
        synchronized (this) {
            // ORs in the entity bit, so a pending 0x2 from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear BR.discountEntity before the views change, because the rebind is only
        // requested afterwards.
        notifyPropertyChanged(com.ixlalor.mall.productdetail.impl.BR.discountEntity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        // The field is read once into a local, so both texts come from the same entity even if the
        // setter runs during the pass.
        com.ixlalor.mall.productdetail.impl.component.discount.DiscountEntity discountEntity = mDiscountEntity;
        java.lang.String discountEntityTitle = null;
        java.lang.CharSequence discountEntityDesc = null;

        // Example: after setDiscountEntity the flags are 0x1, and after invalidateAll they are
        // 0x2; either makes this test true. With flags 0, nothing is written.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null entity both texts are cleared.
            if (discountEntity != null) {
                discountEntityTitle = discountEntity.getTitle();
                discountEntityDesc = discountEntity.getDesc();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, discountEntityTitle);
            // The description is a CharSequence, so text that carries spans is handed to the view
            // as given.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, discountEntityDesc);
        }
    }
}
