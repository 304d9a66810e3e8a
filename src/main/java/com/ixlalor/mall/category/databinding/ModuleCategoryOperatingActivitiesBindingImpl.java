/*
 * Binds the operating-activities layout. The constructor resolves four views from the root, gives
 * three to the parent's fields, keeps the root LinearLayout and marks the binding dirty. The only
 * binding work is the title font, applied in executeBindings while bit 0x1 is pending. With no
 * variables or observed fields, only invalidateAll sets that bit.
 */
package com.ixlalor.mall.category.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.category.R;
import com.ixlalor.store.base.component.widget.InterceptRecyclerView;
import com.ixlalor.store.bindingadapter.FontBindingAdapter;

public class ModuleCategoryOperatingActivitiesBindingImpl extends ModuleCategoryOperatingActivitiesBinding {

    private static final IncludedLayouts INCLUDED_LAYOUTS = null;
    /**
     * Views found by id rather than by binding tag, each with its slot in the array mapBindings
     * fills: line goes to slot 2 and the recycler to slot 3, while slot 0 is the root and slot 1
     * the tagged title.
     */
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    static {
        VIEW_ID_MAP.put(R.id.line, 2);
        VIEW_ID_MAP.put(R.id.recyclerView_operating_activities, 3);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public ModuleCategoryOperatingActivitiesBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDED_LAYOUTS, VIEW_ID_MAP));
    }
    private ModuleCategoryOperatingActivitiesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[2]
                , (InterceptRecyclerView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tags mapBindings used to find these views; setRootTag then records this
        // binding on the root.
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under the lock, so an invalidation during the pass sets a
            // fresh bit and is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                FontBindingAdapter.setFont(this.textView, com.ixlalor.store.font.OnePlusFont.SANS_DISPLAY_REGULAR_NORMAL);
        }
    }
}
