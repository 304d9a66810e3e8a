/*
 * Binds the category tag item layout, which has no data variables. Its only work is to apply a
 * fixed font to the tag text. The constructor maps the three views, clears their tags and calls
 * invalidateAll. That sets dirty bit 0x1, and executeBindings applies the font when that bit is
 * set. Between full invalidations there are no pending bindings.
 */
package com.ixlalor.store.base.component.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.R;
import com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.font.OnePlusFont;

public class CategoryProductTagItemBindingImpl extends CategoryProductTagItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // iv_line goes into slot 2 by id; slots 0 and 1 are found through binding tags.
        sViewsWithIds.put(R.id.iv_line, 2);
    }
    /**
     * The root ConstraintLayout, taken from slot 0; it is not exposed by the base class.
     */
    private final ConstraintLayout mboundView0;

    public CategoryProductTagItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CategoryProductTagItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        // The root is assigned here because the base constructor has no parameter for it.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTag.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used; it marks the font as needing to be applied.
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
        // No variables are declared, so this method neither stores nor checks the id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a later invalidateAll sets the bit again and
            // triggers a new pass.
            mDirtyFlags = 0;
        }

        // Set after construction or invalidateAll. Once applied, the flags stay 0 and
        // hasPendingBindings returns false.
        if ((dirtyFlags & 0x1L) != 0) {
            FontBindingAdapter.bindFont(this.tvTag, OnePlusFont.SANS_DISPLAY_REGULAR_NORMAL);
        }
    }
    // dirty flag: 0x1 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
