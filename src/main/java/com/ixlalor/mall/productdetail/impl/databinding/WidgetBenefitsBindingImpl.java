package com.ixlalor.mall.productdetail.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixlalor.mall.productdetail.impl.R;

/**
 * Binding of the layout behind WidgetBenefitsBinding: every view is found by its id or tag. The title shows the
 * entity's title above the list BenefitsView fills. Bit 0x1 marks a new entity and 0x2 a full rebind.
 */
public class WidgetBenefitsBindingImpl extends WidgetBenefitsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.benefits_list, 1);
    }

    // views
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;

    private long mDirtyFlags = -1L;

    public WidgetBenefitsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private WidgetBenefitsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        return false;
    }

    @Override
    public void setBenefitsEntity(@Nullable com.ixlalor.mall.productdetail.impl.component.benefits.BenefitsEntity benefitsEntity) {
        this.mBenefitsEntity = benefitsEntity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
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
        com.ixlalor.mall.productdetail.impl.component.benefits.BenefitsEntity benefitsEntity = mBenefitsEntity;
        java.lang.String benefitsEntityTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null entity the title is cleared.
            if (benefitsEntity != null) {
                benefitsEntityTitle = benefitsEntity.getTitle();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, benefitsEntityTitle);
        }
    }
}
