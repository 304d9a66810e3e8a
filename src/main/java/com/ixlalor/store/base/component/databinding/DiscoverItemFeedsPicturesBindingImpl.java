/*
 * Binds a picture feed card whose content lives in three included layouts (card title, pictures,
 * bottom bar) under a LinearLayout root, plus a divider view. The constructor maps the inflated
 * views into an array, wraps each included child as a contained binding and marks everything
 * dirty. Invalidation, pending checks, the lifecycle owner and execution are all forwarded to the
 * three children, and a whole-object change from a child sets that child's bit in mDirtyFlags. The
 * feed item arrives through setVariable under BR.data and is kept in a field.
 */
package com.ixlalor.store.base.component.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.BR;

public class DiscoverItemFeedsPicturesBindingImpl extends DiscoverItemFeedsPicturesBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: the root at 0, the three includes at 1 to 3 (all placed inside view 0), and
        // the divider at 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"card_title", "discover_item_feeds_content_pictures", "discover_item_feeds_bottom"},
            new int[] {1, 2, 3},
            new int[] {com.ixlalor.store.base.component.R.layout.card_title,
                com.ixlalor.store.base.component.R.layout.discover_item_feeds_content_pictures,
                com.ixlalor.store.base.component.R.layout.discover_item_feeds_bottom});
        sViewsWithIds = new SparseIntArray();
        // The divider has an id but no binding expression, so it is only looked up and stored at
        // slot 4.
        sViewsWithIds.put(com.ixlalor.store.base.component.R.id.divide_line, 4);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    // dirty bits: 0x1 content pictures, 0x2 card title, 0x4 bottom, 0x10 full rebind
    private long mDirtyFlags = -1L;

    public DiscoverItemFeedsPicturesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DiscoverItemFeedsPicturesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one per included child, matching the onFieldChange cases 0 to 2.
        super(bindingComponent, root, 3
            , (DiscoverItemFeedsBottomBinding) bindings[3]
            , (DiscoverItemFeedsContentPicturesBinding) bindings[2]
            , (CardTitleBinding) bindings[1]
            , (android.view.View) bindings[4]
            );
        // Each child is marked as contained, so a rebind it requests goes through this binding.
        setContainedBinding(this.bottomBinding);
        setContainedBinding(this.contentPicturesBinding);
        setContainedBinding(this.cardTitleBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag set for mapping and marks the root with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The children are invalidated too, so they rebind along with this card.
        cardTitleBinding.invalidateAll();
        contentPicturesBinding.invalidateAll();
        bottomBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding or any child still has dirty bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cardTitleBinding.hasPendingBindings()) {
            return true;
        }
        if (contentPicturesBinding.hasPendingBindings()) {
            return true;
        }
        if (bottomBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setFeedItem((com.ixlalor.store.base.component.feed.FeedItemEntity) variable);
        }
        else {
            // Any id other than BR.data is refused, and false tells the caller the variable was
            // not taken.
            variableSet = false;
        }
            return variableSet;
    }

    public void setFeedItem(com.ixlalor.store.base.component.feed.FeedItemEntity FeedItem) {
        // Only stored: no dirty bit is set and no rebind is requested here.
        this.feedItem = FeedItem;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each child gets the same owner so its own observers follow this card's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        cardTitleBinding.setLifecycleOwner(lifecycleOwner);
        contentPicturesBinding.setLifecycleOwner(lifecycleOwner);
        bottomBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers mirror the dirty bits: 0 content pictures sets 0x1, 1 card title sets
        // 0x2, 2 bottom bar sets 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeContentPicturesBinding((DiscoverItemFeedsContentPicturesBinding) object, fieldId);
            case 1 :
                return onChangeCardTitleBinding((CardTitleBinding) object, fieldId);
            case 2 :
                return onChangeBottomBinding((DiscoverItemFeedsBottomBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentPicturesBinding(DiscoverItemFeedsContentPicturesBinding ContentPictures, int fieldId) {
        // Only a whole-object change marks the child dirty; a change of one field returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardTitleBinding(CardTitleBinding CardTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomBinding(DiscoverItemFeedsBottomBinding Bottom, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change raised during their bindings
            // is kept for the next pass.
            mDirtyFlags = 0;
        }
        // Runs the children's pending bindings in the order title, pictures, bottom bar.
        executeBindingsOn(cardTitleBinding);
        executeBindingsOn(contentPicturesBinding);
        executeBindingsOn(bottomBinding);
    }
}
