/*
 * Binds discover_secondary_page_fragment_layout by looking up eight views by id and handing them
 * to the base class fields. sViewsWithIds turns each id into an array slot, mapBindings fills
 * those slots while walking the view tree, and the private constructor casts the slots in slot
 * order. No variable or observed field exists, so rebinding only clears mDirtyFlags.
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
 * Binding of the layout behind DiscoverSecondaryPageFragmentLayoutBinding: every view is found by its id; the variables are kept
 * for the code that reads them (the layout has no binding expressions).
 */
public class DiscoverSecondaryPageFragmentLayoutBindingImpl extends DiscoverSecondaryPageFragmentLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 belongs to the root, so ids start at slot 1; each slot number must agree with the
        // index cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixlalor.mall.R.id.error_layout, 1);
        sViewsWithIds.put(com.ixlalor.mall.R.id.fake_tab_layout, 2);
        sViewsWithIds.put(com.ixlalor.mall.R.id.primary_text, 3);
        // recycler_view and refresh_layout resolve through this module's R, the other ids through
        // com.ixlalor.mall.R.
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.refresh_layout, 5);
        sViewsWithIds.put(com.ixlalor.mall.R.id.secondary_text, 6);
        sViewsWithIds.put(com.ixlalor.mall.R.id.title_bar_view, 7);
        sViewsWithIds.put(com.ixlalor.mall.R.id.topic_list_view, 8);
    }

    private long mDirtyFlags = -1L;

    public DiscoverSecondaryPageFragmentLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight mapped ids; for example the view with id
        // recycler_view fills slot 4 and becomes recyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DiscoverSecondaryPageFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is wrapped by FakeTabLayoutBinding.bind, so the tab strip gets its own binding
        // object with its own tabs.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , com.ixlalor.mall.discover.databinding.FakeTabLayoutBinding.bind((View) bindings[2])
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.ixlalor.store.base.component.feedtitlebar.FeedTitleBarView) bindings[7]
            , (com.ixlalor.store.base.component.topiclist.TopicListView) bindings[8]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Java does not promise atomic writes of a non-volatile long, so every read and write
            // of mDirtyFlags takes this lock.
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
