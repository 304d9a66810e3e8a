/*
 * Builds the widget_benefits_gift binding from an inflated tree and handles its one variable. The
 * constructor maps the four views that have ids into slots 1 to 4, passes them up, stores the
 * binding on the root and calls invalidateAll to schedule a first pass. setVariable routes the
 * entity id to setEntity, which stores the value and tells property listeners. executeBindings
 * writes to no view and only clears mDirtyFlags.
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
 * Binding of the layout behind WidgetBenefitsGiftBinding: every view is found by its id; the variables are kept
 * for the code that reads them (the layout has no binding expressions).
 */
public class WidgetBenefitsGiftBindingImpl extends WidgetBenefitsGiftBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.checkbox, 1);
        sViewsWithIds.put(com.ixlalor.mall.R.id.collapse_button, 2);
        sViewsWithIds.put(R.id.gifts_list, 3);
        sViewsWithIds.put(R.id.gifts_list_container, 4);
    }

    /**
     * Starts at -1, which is non-zero, so the binding counts as pending even before the
     * constructor's invalidateAll narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1L;

    public WidgetBenefitsGiftBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 5 slots: the root at 0 and the four views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private WidgetBenefitsGiftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixlalor.mall.productdetail.impl.component.checkbox.CheckboxView) bindings[1]
            , (com.ixlalor.mall.productdetail.impl.component.collapsebtn.CollapsibleBtnView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]);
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
            // True from construction until the first executeBindings clears the flag.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false, which tells the caller that this layout has no such
        // variable.
        if (com.ixlalor.mall.productdetail.impl.BR.entity == variableId) {
            setEntity((com.ixlalor.mall.productdetail.impl.component.benefitsgift.BenefitsGiftEntity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setEntity(@Nullable com.ixlalor.mall.productdetail.impl.component.benefitsgift.BenefitsGiftEntity value) {
        this.mEntity = value;
        // Callbacks registered with addOnPropertyChangedCallback receive BR.entity and can read
        // the new value through getEntity.
        notifyPropertyChanged(com.ixlalor.mall.productdetail.impl.BR.entity);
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
