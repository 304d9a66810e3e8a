package com.ixlalor.mall.productdetail.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixlalor.mall.productdetail.impl.R;

/**
 * Binding of the layout behind WidgetDiscountsBinding: every view is found by its id; the variables are kept
 * for the code that reads them (the layout has no binding expressions).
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

    private long mDirtyFlags = -1L;

    public WidgetDiscountsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private WidgetDiscountsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]);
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
        if (com.ixlalor.mall.productdetail.impl.BR.discountEntity == variableId) {
            setDiscountEntity((com.ixlalor.mall.productdetail.impl.component.discount.DiscountEntity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setDiscountEntity(@Nullable com.ixlalor.mall.productdetail.impl.component.discount.DiscountEntity value) {
        this.mDiscountEntity = value;
        notifyPropertyChanged(com.ixlalor.mall.productdetail.impl.BR.discountEntity);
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
