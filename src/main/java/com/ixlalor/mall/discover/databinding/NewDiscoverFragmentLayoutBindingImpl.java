/*
 * Connects an inflated discover-fragment view tree to the typed fields of its base binding. The
 * constructor has mapBindings walk the tree into an array of eight slots, with the root at 0 and
 * each listed id at its fixed index. It then casts slots 1 to 7 into the base constructor's
 * arguments. No variable or observable is bound, so the dirty flag only records that a rebind was
 * requested, and executeBindings simply clears it.
 */
package com.ixlalor.mall.discover.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixlalor.mall.discover.R;

/**
 * Binding of the layout behind NewDiscoverFragmentLayoutBinding: every view is found by its id; the variables are kept
 * for the code that reads them (the layout has no binding expressions).
 */
public class NewDiscoverFragmentLayoutBindingImpl extends NewDiscoverFragmentLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The value stored for each id is its slot in the bindings array. Ids come from both this
        // module's R and com.ixlalor.mall.R, and mapBindings matches them by their int value only.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.discover_toolbar, 1);
        sViewsWithIds.put(R.id.fake_topic_list_view, 2);
        sViewsWithIds.put(com.ixlalor.mall.R.id.has_new_layout, 3);
        sViewsWithIds.put(com.ixlalor.mall.R.id.has_new_text, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.refresh_layout, 6);
        sViewsWithIds.put(com.ixlalor.mall.R.id.root_layout, 7);
    }

    private long mDirtyFlags = -1L;

    public NewDiscoverFragmentLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 is the root slot plus the seven ids above. An id missing from the tree leaves
        // its slot null, and that null then reaches a @NonNull field. A view whose class differs
        // from its cast below throws ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private NewDiscoverFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixlalor.store.base.component.toolbar.DiscoverToolBarView) bindings[1]
            , (com.ixlalor.store.base.component.topiclist.TopicListWithTitleView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[7]);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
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
