package com.ixlalor.mall.productdetail.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixlalor.mall.productdetail.impl.R;

/**
 * Binding of the layout behind ItemProductMultiViewBinding: the root text shows the entry's title and is selected
 * while the entry is the product shown. Bit 0x1 marks a new entity and 0x2 a full rebind.
 */
public class ItemProductMultiViewBindingImpl extends ItemProductMultiViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
    }

    // views
    private final androidx.appcompat.widget.AppCompatTextView mboundView0;

    private long mDirtyFlags = -1L;

    public ItemProductMultiViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemProductMultiViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (androidx.appcompat.widget.AppCompatTextView) bindings[0];
        this.mboundView0.setTag(null);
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
        if (com.ixlalor.mall.productdetail.impl.BR.entity == variableId) {
            setEntity((com.ixlalor.mall.productdetail.impl.component.producttitlbar.MultiProductEntity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setEntity(@Nullable com.ixlalor.mall.productdetail.impl.component.producttitlbar.MultiProductEntity value) {
        this.mEntity = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.ixlalor.mall.productdetail.impl.BR.entity);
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
        com.ixlalor.mall.productdetail.impl.component.producttitlbar.MultiProductEntity entity = mEntity;
        java.lang.String entityTitle = null;
        boolean entityIsSelect = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null entity the title is cleared and the entry is not selected.
            if (entity != null) {
                entityTitle = entity.getTitle();
                entityIsSelect = entity.isSelect();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, entityTitle);
            this.mboundView0.setSelected(entityIsSelect);
        }
    }
}
