/*
 * Binds a popup list item whose root view is itself the text view, showing the content of a
 * FeedWindowEntityItem in the regular sans font. Setting the item marks bit 0x1 and invalidateAll
 * marks bit 0x2. executeBindings takes and clears the bits under the lock, then applies the font
 * on 0x2 and the content text on either bit.
 */
package com.ixlalor.store.base.component.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.BR;

public class ItemFeedPupWindowBindingImpl extends ItemFeedPupWindowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemFeedPupWindowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings needs a single slot because the root is the only bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemFeedPupWindowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, handed to the superclass as textView; no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[0]
            );
        this.textView.setTag(null);
        setRootTag(root);
        // Full refresh, so the first pass sets both the font and the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone meets both masks in executeBindings.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The item is bound under the name BR.entity; any other id returns false.
        if (BR.entity == variableId) {
            setFeedWindowEntityItem((com.ixlalor.store.base.component.feedtitlebar.FeedWindowEntityItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeedWindowEntityItem(@Nullable com.ixlalor.store.base.component.feedtitlebar.FeedWindowEntityItem FeedWindowEntityItem) {
        // A null item is allowed; the next pass then passes null as the text.
        this.mFeedWindowEntityItem = FeedWindowEntityItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so a change inside the item shows only after the item is set
        // again.
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroed under the lock so a setter call during the pass leaves its bit for the next
            // pass.
            mDirtyFlags = 0;
        }
        com.ixlalor.store.base.component.feedtitlebar.FeedWindowEntityItem feedWindowEntityItem = mFeedWindowEntityItem;
        java.lang.String feedWindowEntityItemContent = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (feedWindowEntityItem != null) {
                    // read feedWindowEntityItem.content
                    feedWindowEntityItemContent = feedWindowEntityItem.getContent();
                }
        }

        // The font is set on a full refresh only.
        if ((dirtyFlags & 0x2L) != 0) {
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.textView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, feedWindowEntityItemContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): feedWindowEntityItem
        flag 1 (0x2L): null
    flag mapping end*/
}
