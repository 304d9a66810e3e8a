/*
 * Keeps references to the views of a window layout: title, description, total-value and use-now
 * texts, a RecyclerView and two images, without binding data to any of them. Only the root
 * LinearLayout carries a binding tag; the seven other views are found by id. With no layout
 * variables, the only dirty bit is 0x1 from invalidateAll, and executeBindings just clears it.
 */
package com.ixlalor.store.base.component.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ixlalor.store.base.component.R;

public class NewBieWindowBindingImpl extends NewBieWindowBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot: 1 to 7 for the id-found views, with slot 0 left for the
        // tagged root.
        sViewsWithIds.put(R.id.newbiewindow_tv_title, 1);
        sViewsWithIds.put(R.id.newbiewindow_tv_desc, 2);
        sViewsWithIds.put(R.id.newbiewindow_tv_totalvalue, 3);
        sViewsWithIds.put(R.id.newbie_recyclerview, 4);
        sViewsWithIds.put(R.id.newbiewindow_iv_rvBack, 5);
        sViewsWithIds.put(R.id.newbiewindow_tv_usenow, 6);
        sViewsWithIds.put(R.id.newBie_window_iv_close2, 7);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    private long dirtyFlags = -1;

    public NewBieWindowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: root at 0, id-found views at 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private NewBieWindowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root is the only view here with a binding tag to clear.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nothing is bound, so this bit only marks a pending pass for hasPendingBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No views are written; clearing the bits makes hasPendingBindings report false after the
        // first pass.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
