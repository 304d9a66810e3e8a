/*
 * Binds the trade-in product layout, whose root LinearLayout holds a title, a description, an
 * action text and a recycler. The constructor resolves five views, passes four to the parent,
 * clears their tags and marks the binding dirty. executeBindings applies fonts only when bit 0x1
 * is pending, and only invalidateAll sets that bit. The title and action get the regular display
 * face, the description the light 300 one.
 */
package com.ixlalor.mall.category.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.category.R;
import com.ixlalor.store.base.component.widget.InterceptRecyclerView;
import com.ixlalor.store.bindingadapter.FontBindingAdapter;

public class ModuleCategoryTradeInProductBindingImpl extends ModuleCategoryTradeInProductBinding {

    private static final IncludedLayouts INCLUDED_LAYOUTS = null;
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    static {
        // Only the recycler is found by id, in slot 4; slots 1 to 3 are the tagged text views and
        // slot 0 is the root.
        VIEW_ID_MAP.put(R.id.recyclerView_trade_in_product, 4);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public ModuleCategoryTradeInProductBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDED_LAYOUTS, VIEW_ID_MAP));
    }
    private ModuleCategoryTradeInProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent constructor takes action, recycler, description and title in that order, so
        // slot 2 becomes actionView, slot 1 descriptionView and slot 3 titleView.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (InterceptRecyclerView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                );
        // Removes the binding tags mapBindings read on the action, root, description and title
        // views.
        this.actionView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionView.setTag(null);
        this.titleView.setTag(null);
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
        // Takes a snapshot of the flags and zeroes them under the lock, so the check below acts on
        // one consistent value.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                FontBindingAdapter.setFont(this.actionView, com.ixlalor.store.font.OnePlusFont.SANS_DISPLAY_REGULAR_NORMAL);
                FontBindingAdapter.setFont(this.descriptionView, com.ixlalor.store.font.OnePlusFont.SANS_DISPLAY_LIGHT_300);
                FontBindingAdapter.setFont(this.titleView, com.ixlalor.store.font.OnePlusFont.SANS_DISPLAY_REGULAR_NORMAL);
        }
    }
}
