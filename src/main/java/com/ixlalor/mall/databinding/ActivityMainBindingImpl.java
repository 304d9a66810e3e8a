/*
 * Creates the main-screen binding from an inflated tree. mapBindings fills a 4-slot array with the
 * root LinearLayout at slot 0 and, through viewIdMap, the pager, tab layout and frame at slots
 * 1–3. The private constructor then hands these views to the parent. The dirty-flag methods follow
 * the usual data binding cycle, but executeBindings only clears the flag, because this layout
 * binds no expressions, variables or observable fields.
 */
package com.ixlalor.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ixlalor.mall.R;
import com.ixlalor.store.base.component.tab.view.TabLayout;

public class ActivityMainBindingImpl extends ActivityMainBinding {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.main_view_pager2, 1);
        viewIdMap.put(R.id.tab_layout, 2);
        viewIdMap.put(R.id.text_fragment, 3);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 is the highest slot in viewIdMap, 3, plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ViewPager2) bindings[1]
            , (TabLayout) bindings[2]
            , (FrameLayout) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's marker tag is cleared before setRootTag attaches this binding to the same
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the binding dirty and requests a rebind; the pass that follows resets the
                // flag to 0 without touching any view.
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
        // Accepts any variable id and reports success without storing anything, since the layout
        // declares no variables.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so field changes never schedule a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

}
