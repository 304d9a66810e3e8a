/*
 * Sets a fixed regular font on the title, message and action views of the subscribe-success dialog
 * on every full invalidation. There are no variables to bind, so the dirty flags hold a single
 * bit, which invalidateAll sets and executeBindings clears.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.font.OnePlusFont;

public class DialogSubscribeSucceedBindingImpl extends DialogSubscribeSucceedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * This is null because every view the class keeps is found through its binding tag, and none
     * is located by id alone.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public DialogSubscribeSucceedBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are 4 slots: the frame layout root at 0 and the message, title and action views at
        // 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DialogSubscribeSucceedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[2], (FrameLayout) bindings[0], (AppCompatTextView) bindings[1],
              (AppCompatTextView) bindings[3]);
        this.tvTitle.setTag(null);
        this.frameLayout.setTag(null);
        this.tvMessage.setTag(null);
        this.tvAction.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only one bit exists, so this is the only path by which the fonts get applied again.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so an invalidateAll that arrives
            // during binding triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            FontBindingAdapter.bindFont(this.tvTitle, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindFont(this.tvMessage, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindFont(this.tvAction, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
    }
}
