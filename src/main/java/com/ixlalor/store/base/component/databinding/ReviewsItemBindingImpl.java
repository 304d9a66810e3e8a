/*
 * Binds a review card that embeds three child layouts (card title, review content and review
 * bottom) plus a divider view. The children are tracked as local fields 0 to 2. When a child
 * reports a whole-object change through onFieldChange, the matching dirty bit is raised.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each act on this
 * binding and then on all three children. The feed item variable is stored, but executeBindings
 * never reads it; it only clears the flags and runs each child's pending bindings.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import com.ixlalor.store.base.component.BR;

public class ReviewsItemBindingImpl extends ReviewsItemBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array holds 5 slots. The include spec places card_title, review_item_content and
        // review_item_bottom at slots 1, 2 and 3 under root slot 0, and the divider id maps to
        // slot 4 below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0
            , new String[] {"card_title", "review_item_content", "review_item_bottom"}
            , new int[] {1, 2, 3}
            , new int[] {com.ixlalor.store.base.component.R.layout.card_title, com.ixlalor.store.base.component.R.layout.review_item_content,
            com.ixlalor.store.base.component.R.layout.review_item_bottom});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixlalor.store.base.component.R.id.divide_line, 4);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;

    public ReviewsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ReviewsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 3 local fields, one per included child. Their ids (0 bottom, 1 title, 2
        // content) are the cases handled in onFieldChange.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[4]
            , (com.ixlalor.store.base.component.databinding.ReviewItemBottomBinding) bindings[3]
            , (com.ixlalor.store.base.component.databinding.ReviewItemContentBinding) bindings[2]
            , (com.ixlalor.store.base.component.databinding.CardTitleBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks each child as contained in this binding, so the child is rebound as part of this
        // card rather than on its own.
        setContainedBinding(this.reviewItemBottom);
        setContainedBinding(this.reviewItemContent);
        setContainedBinding(this.cardTitle);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10 is set here. The child bits 0x1, 0x2 and 0x4 are raised only by
                // onFieldChange, and each child is invalidated directly just below.
                mDirtyFlags = 0x10L;
        }
        cardTitle.invalidateAll();
        reviewItemContent.invalidateAll();
        reviewItemBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if this binding or any child still has unbound changes. The
        // children are checked in the same order that executeBindings runs them.
        if (cardTitle.hasPendingBindings()) {
            return true;
        }
        if (reviewItemContent.hasPendingBindings()) {
            return true;
        }
        if (reviewItemBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any id other than feedItem, which tells the caller the variable does
        // not belong to this layout.
        if (BR.feedItem == variableId) {
            setFeedItem((com.ixlalor.store.base.component.feed.FeedItemEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFeedItem(com.ixlalor.store.base.component.feed.FeedItemEntity FeedItem) {
        this.mFeedItem = FeedItem;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onReviewItemBottomChange((com.ixlalor.store.base.component.databinding.ReviewItemBottomBinding) object, fieldId);
            case 1 :
                return onCardTitleChange((com.ixlalor.store.base.component.databinding.CardTitleBinding) object, fieldId);
            case 2 :
                return onReviewItemContentChange((com.ixlalor.store.base.component.databinding.ReviewItemContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onReviewItemBottomChange(com.ixlalor.store.base.component.databinding.ReviewItemBottomBinding ReviewItemBottom
            , int fieldId) {
        // Only a whole-object change (BR._all) on the bottom child sets its bit and returns true.
        // Any other field id returns false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    private boolean onReviewItemContentChange(com.ixlalor.store.base.component.databinding.ReviewItemContentBinding ReviewItemContent
            , int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
            return true;
        }
        return false;
    }
    private boolean onCardTitleChange(com.ixlalor.store.base.component.databinding.CardTitleBinding CardTitle
            , int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each child gets the same lifecycle owner, so observers inside the child layouts follow
        // this card's lifecycle.
        cardTitle.setLifecycleOwner(lifecycleOwner);
        reviewItemContent.setLifecycleOwner(lifecycleOwner);
        reviewItemBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The flags are cleared before the children run. A change that arrives during the
        // children's pass therefore sets a fresh bit instead of being lost.
        executeBindingsOn(cardTitle);
        executeBindingsOn(reviewItemContent);
        executeBindingsOn(reviewItemBottom);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reviewItemBottom
        flag 1 (0x2L): cardTitle
        flag 2 (0x4L): reviewItemContent
        flag 4 (0x10L): null
    flag mapping end*/
}
