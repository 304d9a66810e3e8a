/*
 * Binds a feed title bar: a FeedTitleBarViewEntity supplies the title, sort text, content
 * descriptions and two show flags, and a FeedTitleBarView handles the back-button click. Setting
 * the entity marks bit 0x1, setting the view marks 0x2 and invalidateAll marks 0x4.
 * executeBindings takes and clears the bits under the lock, refreshes the entity-driven views on
 * 0x1 or 0x4, and sets the listener, icon tints and fonts only on 0x4. Setting the view alone
 * updates no view, because the view object is read only when the back button is clicked.
 */
package com.ixlalor.store.base.component.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.R;
import com.ixlalor.store.base.component.BR;

/**
 * Implements the callback Listener so mCallback1 routes the back-button click back here.
 */
public class ItemFeedTitleBarViewBindingImpl extends ItemFeedTitleBarViewBinding implements com.ixlalor.store.base.component.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    private final View.OnClickListener mCallback1;

    public ItemFeedTitleBarViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // All six views are bound and fill a six-slot array; none is found by id only.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemFeedTitleBarViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields; the six slots are passed to the superclass as its view fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.rootLayout.setTag(null);
        this.backButton.setTag(null);
        this.sortButton.setTag(null);
        this.topicIcon.setTag(null);
        this.sortText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.ixlalor.store.base.component.generated.callback.OnClickListener(this, 1);
        // Called after mCallback1 exists so the first full pass can attach it to the back button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 meets both masks in executeBindings.
                mDirtyFlags = 0x4L;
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
        // BR.entity sets the entity and BR.view the object that handles clicks; any other id
        // returns false.
        if (BR.entity == variableId) {
            setFeedTitleBarViewEntity((com.ixlalor.store.base.component.feedtitlebar.FeedTitleBarViewEntity) variable);
        }
        else if (BR.view == variableId) {
            setFeedTitleBarView((com.ixlalor.store.base.component.feedtitlebar.FeedTitleBarView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeedTitleBarViewEntity(@Nullable com.ixlalor.store.base.component.feedtitlebar.FeedTitleBarViewEntity FeedTitleBarViewEntity) {
        // Bit 0x1 makes the next pass refresh every entity-driven view.
        this.mFeedTitleBarViewEntity = FeedTitleBarViewEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }
    @Override
    public void setFeedTitleBarView(@Nullable com.ixlalor.store.base.component.feedtitlebar.FeedTitleBarView FeedTitleBarView) {
        this.mFeedTitleBarView = FeedTitleBarView;
        synchronized(this) {
            // Bit 0x2 is in no mask of executeBindings, so this only stores the object for the
            // click handler; the requested rebind changes no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed; entity values changed in place show only after the entity is set
        // again or everything is invalidated.
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Cleared under the lock so a setter call during the pass leaves its bit for the next
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.String feedTitleBarViewEntitySortMode = null;
        java.lang.String feedTitleBarViewEntityMainTitle = null;
        com.ixlalor.store.base.component.feedtitlebar.FeedTitleBarViewEntity feedTitleBarViewEntity = mFeedTitleBarViewEntity;
        java.lang.Boolean feedTitleBarViewEntityTopicIconShow = null;
        java.lang.String feedTitleBarViewEntityContentDescription = null;
        java.lang.Boolean feedTitleBarViewEntityShowSelectSort = null;

        // 0x5 is the entity bit plus the full-refresh bit; a null entity leaves every value null.
        if ((dirtyFlags & 0x5L) != 0) {

                if (feedTitleBarViewEntity != null) {
                    // read feedTitleBarViewEntity.contentDescription
                    feedTitleBarViewEntityContentDescription = feedTitleBarViewEntity.getContentDescription();
                    // read feedTitleBarViewEntity.sortMode
                    feedTitleBarViewEntitySortMode = feedTitleBarViewEntity.getSortMode();
                    // read feedTitleBarViewEntity.mainTitle
                    feedTitleBarViewEntityMainTitle = feedTitleBarViewEntity.getMainTitle();
                    // read feedTitleBarViewEntity.showSelectSort
                    feedTitleBarViewEntityShowSelectSort = feedTitleBarViewEntity.isShowSelectSort();
                    // read feedTitleBarViewEntity.topicIconShow
                    feedTitleBarViewEntityTopicIconShow = feedTitleBarViewEntity.isTopicIconShow();
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // Content descriptions are applied only when the platform level reported by
            // getBuildSdkInt() is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.backButton.setContentDescription(feedTitleBarViewEntityContentDescription);
                // The sort button's content description is the sort mode text, the same string
                // sortText shows.
                this.sortButton.setContentDescription(feedTitleBarViewEntitySortMode);
            }
            // showSelectSort drives both the sort button and the sort text, but the button goes
            // through bindVisibleOrInvisible and the text through bindVisibleOrGone.
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.bindVisibleOrInvisible(this.sortButton, feedTitleBarViewEntityShowSelectSort);
            // topicIconShow alone decides the topic icon's visibility.
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.bindVisibleOrGone(this.topicIcon, feedTitleBarViewEntityTopicIconShow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sortText, feedTitleBarViewEntitySortMode);
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.bindVisibleOrGone(this.sortText, feedTitleBarViewEntityShowSelectSort);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, feedTitleBarViewEntityMainTitle);
        }
        // Full refresh only: the back-button listener, one colour tint per icon taken from the
        // same colour resource, and the fonts, none of which depend on the variables.
        if ((dirtyFlags & 0x4L) != 0) {
            this.backButton.setOnClickListener(mCallback1);
            com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter.bindColorFilter(this.backButton, getColorFromResource(this.backButton, R.color.color_dark_black_100));
            com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter.bindColorFilter(this.sortButton, getColorFromResource(this.sortButton, R.color.color_dark_black_100));
            com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter.bindColorFilter(this.topicIcon, getColorFromResource(this.topicIcon, R.color.color_dark_black_100));
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.sortText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.titleText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Only one listener exists, so sourceId is not checked. The click does nothing unless both
        // the view object and the entity are set at that moment; otherwise the entity's callback
        // goes to invokeCallback.
        com.ixlalor.store.base.component.feedtitlebar.FeedTitleBarView feedTitleBarView = mFeedTitleBarView;
        com.ixlalor.store.base.component.feedtitlebar.FeedTitleBarViewEntity feedTitleBarViewEntity = mFeedTitleBarViewEntity;
        boolean feedTitleBarViewNotNull = false;

        feedTitleBarViewNotNull = (feedTitleBarView) != (null);
        if((feedTitleBarViewNotNull) && (!(feedTitleBarViewEntity == null))) {
            feedTitleBarView.invokeCallback(feedTitleBarViewEntity.getCallback());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): feedTitleBarViewEntity
        flag 1 (0x2L): feedTitleBarView
        flag 2 (0x4L): null
    flag mapping end*/
}
