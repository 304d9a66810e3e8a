/*
 * Maps the titled topic list's root and three views by their binding tags, then runs binding
 * passes that bind nothing and only clear the dirty bits. No layout variable is accepted. Its one
 * dirty bit, 0x1, stands for the full rebind that invalidateAll sets.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixlalor.store.base.component.BR;
import com.ixlalor.store.base.component.R;

/**
 * Finds the views of topic_list_with_title by id (the root by its layout tag).
 */
public class TopicListWithTitleBindingImpl extends TopicListWithTitleBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
    }
    // dirty bits: one per variable, then the full rebind
    private long mDirtyFlags = -1L;

    public TopicListWithTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root at index 0, then llTopicListWithTitle, titleBar and topicListView at 1
        // to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public TopicListWithTitleBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        // All roots are searched, and roots[0] is kept as the binding's root.
        this(bindingComponent, roots[0], mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }
    private TopicListWithTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.ixlalor.store.base.component.feedtitlebar.FeedTitleBarView) bindings[2]
            , (com.ixlalor.store.base.component.topiclist.TopicListView) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        // Storing the binding on the root lets it be found from that view. invalidateAll then
        // schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable) {
        // Every id is refused, since no variable exists.
        return false;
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
            // Clearing the bits lets hasPendingBindings report false after the pass.
            mDirtyFlags = 0;
        }
    }
}
