/*
 * Binds the share dialog, whose only work is to drive its included share-content binding.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to that
 * child, so it refreshes with this binding and uses the same lifecycle owner. The parent holds no
 * variables; its flags only record that a pass is due.
 */
package com.ixlalor.mall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class DialogArticleShareBindingImpl extends DialogArticleShareBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        // The include sits in the view at slot 0 (the root container), uses the item_share_content
        // layout and fills slot 1 of the two-slot bindings array.
        sIncludes.setIncludes(0, 
            new String[] {"item_share_content"},
            new int[] {1},
            new int[] {com.ixlalor.mall.R.layout.item_share_content}
        );
        sViewsWithIds = null;
    }

    public DialogArticleShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DialogArticleShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot: slot 0 is the child binding itself, handled in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[0]
            , (ItemShareContentBinding) bindings[1]
            );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Forwarded so a full invalidation also marks every binding in the child dirty.
        shareContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending child work counts as well, so true is returned if either level still has work.
        if (shareContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        shareContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onShareContentChanged((ItemShareContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onShareContentChanged(ItemShareContentBinding ShareContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The parent has nothing of its own to write; after clearing its flags it only runs the
        // child's pending bindings.
        executeBindingsOn(shareContent);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shareContent
        flag 1 (0x2L): null
    flag mapping end*/
}
