/*
 * Sets a light display font on the nine text views inside a horizontally scrolling joined-layout
 * row. No variables or observables feed it. invalidateAll marks the one dirty bit and
 * requestRebind schedules a pass, and executeBindings clears the bit and applies the fonts, so
 * each invalidation re-applies all nine once. The root is a HorizontalScrollView kept in a field
 * of this class; the other views live in superclass fields filled by the constructor.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.R;

public class ItemEasyUpgradeJoinedLayoutBindingImpl extends ItemEasyUpgradeJoinedLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // ll_pay has no binding tag, so it is found by id and placed in slot 10, the last of the
        // 11 slots; it is then passed as the first view argument.
        sViewsWithIds.put(R.id.ll_pay, 10);
    }
    // views
    private final android.widget.HorizontalScrollView rootScroll;

    public ItemEasyUpgradeJoinedLayoutBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        // Eleven slots: slot 0 is the scroll root, slots 1 to 9 the text views, and slot 10 the
        // ll_pay layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemEasyUpgradeJoinedLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The text views are passed in the superclass's parameter order, not slot order, so the
        // slot each field ends up with is decided only by this list.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.rootScroll = (android.widget.HorizontalScrollView) bindings[0];
        // The tags mapBindings read are cleared on the root and all nine text views; ll_pay, found
        // by id, had none to clear.
        this.rootScroll.setTag(null);
        this.textFirst.setTag(null);
        this.textSecond.setTag(null);
        this.textThird.setTag(null);
        this.textFourth.setTag(null);
        this.textFifth.setTag(null);
        this.textSixth.setTag(null);
        this.textSeventh.setTag(null);
        this.textEighth.setTag(null);
        this.textNinth.setTag(null);
        setRootTag(root);
        // Queues the first bind, which applies the fonts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, for bindings that depend on no variable.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared under the same lock that invalidateAll uses, so a concurrent
            // invalidation is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is set only by invalidateAll or the all-ones starting value, so the fonts are
        // not reapplied without one of them.
        if ((dirtyFlags & 0x1L) != 0) {

            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.textFirst, com.ixlalor.store.font.OnePlusFont.SANS_DISPLAY_LIGHT_300);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.textSecond, com.ixlalor.store.font.OnePlusFont.SANS_DISPLAY_LIGHT_300);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.textThird, com.ixlalor.store.font.OnePlusFont.SANS_DISPLAY_LIGHT_300);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.textFourth, com.ixlalor.store.font.OnePlusFont.SANS_DISPLAY_LIGHT_300);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.textFifth, com.ixlalor.store.font.OnePlusFont.SANS_DISPLAY_LIGHT_300);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.textSixth, com.ixlalor.store.font.OnePlusFont.SANS_DISPLAY_LIGHT_300);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.textSeventh, com.ixlalor.store.font.OnePlusFont.SANS_DISPLAY_LIGHT_300);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.textEighth, com.ixlalor.store.font.OnePlusFont.SANS_DISPLAY_LIGHT_300);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.textNinth, com.ixlalor.store.font.OnePlusFont.SANS_DISPLAY_LIGHT_300);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
