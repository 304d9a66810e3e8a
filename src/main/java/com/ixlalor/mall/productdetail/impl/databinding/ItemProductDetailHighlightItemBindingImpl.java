package com.ixlalor.mall.productdetail.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixlalor.mall.productdetail.impl.R;

/**
 * Binding of the layout behind ItemProductDetailHighlightItemBinding: every view is found by its id; the variables are kept
 * for the code that reads them (the layout has no binding expressions).
 */
public class ItemProductDetailHighlightItemBindingImpl extends ItemProductDetailHighlightItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixlalor.mall.R.id.subtitle_text, 1);
        sViewsWithIds.put(com.ixlalor.mall.R.id.title_text, 2);
    }

    private long mDirtyFlags = -1L;

    public ItemProductDetailHighlightItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemProductDetailHighlightItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        if (com.ixlalor.mall.productdetail.impl.BR.highlightItem == variableId) {
            setHighlightItem((com.ixlalor.mall.productdetail.impl.component.highLight.HighlightItemEntity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setHighlightItem(@Nullable com.ixlalor.mall.productdetail.impl.component.highLight.HighlightItemEntity value) {
        this.mHighlightItem = value;
        notifyPropertyChanged(com.ixlalor.mall.productdetail.impl.BR.highlightItem);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
