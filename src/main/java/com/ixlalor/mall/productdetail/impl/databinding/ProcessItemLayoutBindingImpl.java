/*
 * Binds one step row: a StepEntity's text and title go into two text views, and both views get
 * fixed fonts. Setters and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * those bits cover.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlalor.mall.productdetail.impl.BR;
import com.ixlalor.mall.productdetail.impl.R;

public class ProcessItemLayoutBindingImpl extends ProcessItemLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The tv_num view has an id but no binding expressions, so it gets slot 3 of the bindings
        // array and is passed to the base class as its first text view.
        sViewsWithIds.put(R.id.tv_num, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ProcessItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has four slots: index 0 is the root LinearLayout, 1 and 2 are the two bound
        // text views, and 3 is the id-only tv_num view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ProcessItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate each bound view.
        this.mboundView0.setTag(null);
        this.stepSubtitle.setTag(null);
        this.stepStatus.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first executeBindings applies both the fonts and the texts; bit 0x1
        // alone would skip the fonts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any bit already set, and no work is lost
                // because 0x2 on its own triggers every update that 0x1 would.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // setVariable with BR.data is routed to setStepEntity, and the cast requires a StepEntity
        // or null; any other id returns false and stores nothing.
        if (BR.data == variableId) {
            setStepEntity((com.ixlalor.mall.productdetail.impl.dialog.tradeInProcessDialog.StepEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStepEntity(@Nullable com.ixlalor.mall.productdetail.impl.dialog.tradeInProcessDialog.StepEntity StepEntity) {
        this.mStepEntity = StepEntity;
        synchronized(this) {
            // Bit 0x1 marks only the two texts for refresh; the fonts stay as they were set during
            // the last full invalidation.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class was given 0 observable fields, so there are no field changes to map to
        // dirty bits.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are copied and cleared together under the lock, so a setter that runs at
            // the same time either lands in this pass or sets a fresh bit for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String stepEntityText = null;
        com.ixlalor.mall.productdetail.impl.dialog.tradeInProcessDialog.StepEntity stepEntity = mStepEntity;
        java.lang.String stepEntityTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null entity leaves both strings null, so both text views end up with null
                // text.
                if (stepEntity != null) {
                    // read stepEntity.text
                    stepEntityText = stepEntity.getText();
                    // read stepEntity.title
                    stepEntityTitle = stepEntity.getTitle();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The fonts depend on no variable, so they are applied only on a full refresh (0x2)
            // and not when only the entity changes.
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.stepSubtitle, com.ixlalor.store.font.OnePlusFont.SANS_DISPLAY_LIGHT_300);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.stepStatus, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The subtitle view shows the entity's text and the status view shows its title. For
            // example, after setStepEntity the bits are 0x1; 0x1 & 0x3 is nonzero, so both texts
            // are rewritten, while the font step is skipped because 0x1 & 0x2 is zero.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stepSubtitle, stepEntityText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stepStatus, stepEntityTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stepEntity
        flag 1 (0x2L): null
    flag mapping end*/
}
