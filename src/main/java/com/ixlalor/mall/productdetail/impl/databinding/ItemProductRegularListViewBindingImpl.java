package com.ixlalor.mall.productdetail.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixlalor.mall.productdetail.impl.R;

/**
 * Binding of the layout behind ItemProductRegularListViewBinding: every view is found by its id or tag. The name
 * shows the row's name and the line below the row shows while dividingLineShow (every row but the last); the
 * divider above the strip is the adapter's, shown while the strip scrolls. Bit 0x1 marks a new entity and 0x2 a full
 * rebind.
 */
public class ItemProductRegularListViewBindingImpl extends ItemProductRegularListViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixlalor.mall.R.id.divider_view, 1);
        sViewsWithIds.put(R.id.regular_list_rv, 2);
    }

    // views
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    private final android.view.View mboundView4;

    private long mDirtyFlags = -1L;

    public ItemProductRegularListViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemProductRegularListViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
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
            setEntity((com.ixlalor.mall.productdetail.impl.component.regularlist.RegularListItemEntity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setEntity(@Nullable com.ixlalor.mall.productdetail.impl.component.regularlist.RegularListItemEntity value) {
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
        com.ixlalor.mall.productdetail.impl.component.regularlist.RegularListItemEntity entity = mEntity;
        java.lang.String entityRegularListItemName = null;
        boolean entityDividingLineShow = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null entity the name is cleared and the line hidden.
            if (entity != null) {
                entityRegularListItemName = entity.getRegularListItemName();
                entityDividingLineShow = entity.getDividingLineShow();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, entityRegularListItemName);
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.bindVisible(this.mboundView4, entityDividingLineShow);
        }
    }
}
