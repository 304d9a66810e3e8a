/*
 * Binds the recommend-product layout. The constructor pulls four views out of the root, passes the
 * line image, the recycler and the title to the parent, keeps the root LinearLayout, clears their
 * binding tags and marks everything dirty. executeBindings then sets the title's regular display
 * font whenever bit 0x1 is pending. Because nothing else sets that bit, the font runs once after
 * each invalidateAll.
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

public class ModuleCategoryRecommendProductBindingImpl extends ModuleCategoryRecommendProductBinding {

    private static final IncludedLayouts INCLUDED_LAYOUTS = null;
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    static {
        // Id-mapped views and their slots: line in slot 2 and the recommend recycler in slot 3;
        // slot 0 is the root and slot 1 the title found by its tag.
        VIEW_ID_MAP.put(R.id.line, 2);
        VIEW_ID_MAP.put(R.id.recyclerView_recommend_product, 3);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public ModuleCategoryRecommendProductBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDED_LAYOUTS, VIEW_ID_MAP));
    }
    private ModuleCategoryRecommendProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[2]
                , (InterceptRecyclerView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the lookup tags left on these views; setRootTag afterwards stores this binding on
        // the root.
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
            // Copying then zeroing under one lock means bits set while fonts are applied survive
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                FontBindingAdapter.setFont(this.textView, com.ixlalor.store.font.OnePlusFont.SANS_DISPLAY_REGULAR_NORMAL);
        }
    }
}
