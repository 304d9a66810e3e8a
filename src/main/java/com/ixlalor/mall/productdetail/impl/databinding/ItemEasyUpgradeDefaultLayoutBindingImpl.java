/*
 * Applies one fixed regular sans font to the four text views of an easy-upgrade default row; it
 * has no data variables and watches no observables. The constructor maps the views, then
 * invalidateAll sets the single dirty bit 0x1 and requests a bind. executeBindings clears the bit
 * and sets the fonts, so the fonts are applied once per invalidation and at no other time.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.R;

public class ItemEasyUpgradeDefaultLayoutBindingImpl extends ItemEasyUpgradeDefaultLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // ll_from and ll_up carry no binding tag, so they are found by id and placed in slots 5
        // and 6, which become layoutFrom and layoutUp.
        sViewsWithIds.put(R.id.ll_from, 5);
        sViewsWithIds.put(R.id.ll_up, 6);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemEasyUpgradeDefaultLayoutBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        // Seven slots: the root at 0, the four text views at 1 to 4, and the two LinearLayouts at
        // 5 and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemEasyUpgradeDefaultLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass order layoutFrom, layoutUp, textFirst to textFourth,
        // so textSecond receives slot 3 and textThird slot 2. The superclass also stores these
        // four text views under a second set of names, so those names see the same fonts.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textFirst.setTag(null);
        this.textSecond.setTag(null);
        this.textThird.setTag(null);
        this.textFourth.setTag(null);
        setRootTag(root);
        // Queues the first bind, which is where the fonts are first applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and stands for bindings that depend on no variable.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable can report a change here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means an invalidateAll during the pass queues a
            // new bind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.textFirst, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.textSecond, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.textThird, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.textFourth, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
