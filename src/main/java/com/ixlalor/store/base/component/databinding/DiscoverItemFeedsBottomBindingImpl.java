/*
 * Binds a feed card's bottom bar. Publish time, topic name, view count and thumbs-up count come
 * from a bottom-bar entity, and two click callbacks go to a feed item view. Setters mark bit 0x1
 * for the view or 0x2 for the entity, then request a rebind. executeBindings reads the entity
 * once, formats the time and writes the texts, while fonts and listeners are set only on a full
 * rebind (0x4). Clicks reach _internalCallbackOnClick with the source id their callback was
 * created with, and the handler reads the view field at click time.
 */
package com.ixlalor.store.base.component.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixlalor.store.base.component.BR;
import com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.font.OnePlusFont;

public class DiscoverItemFeedsBottomBindingImpl extends DiscoverItemFeedsBottomBinding implements com.ixlalor.store.base.component.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // This view has only an id and goes into slot 6, so mapBindings needs seven slots.
        sViewsWithIds.put(com.ixlalor.store.base.component.R.id.iv_view_eye, 6);
    }
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;
    // dirty bits: 0x1 feed item view, 0x2 bottom bar entity, 0x4 full rebind
    private long mDirtyFlags = -1L;

    public DiscoverItemFeedsBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DiscoverItemFeedsBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots map as: 0 root layout, 1 topic, 2 publish time, 3 view count, 4 secondary
        // icon, 5 thumbs-up count, 6 id-only view.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.bottomLayout.setTag(null);
        this.secondaryIcon.setTag(null);
        this.publishTimeText.setTag(null);
        this.thumbUpCountText.setTag(null);
        this.topicNameText.setTag(null);
        this.viewCountText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.ixlalor.store.base.component.generated.callback.OnClickListener(this, 2);
        // Each callback wraps this binding with a source id, 2 for the secondary icon and 1 for
        // the topic name. That id picks the case in _internalCallbackOnClick.
        mCallback1 = new com.ixlalor.store.base.component.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // BR.view routes to the feed item view and BR.data routes to the bottom-bar entity. Any
        // other id returns false.
        if (BR.view == variableId) {
            setFeedItemView((com.ixlalor.store.base.component.feed.FeedItemView) variable);
        }
        else if (BR.data == variableId) {
            setBottomBarEntity((com.ixlalor.store.base.component.bean.CardBottomBarEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeedItemView(com.ixlalor.store.base.component.feed.FeedItemView FeedItemView) {
        this.mFeedItemView = FeedItemView;
        synchronized(this) {
            // No branch of executeBindings tests 0x1 by itself (0x1 & 0x6 is zero). The click
            // cases read mFeedItemView directly, so the rebind this requests writes no views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }
    @Override
    public void setBottomBarEntity(com.ixlalor.store.base.component.bean.CardBottomBarEntity BottomBarEntity) {
        this.mBottomBarEntity = BottomBarEntity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlalor.store.base.component.bean.CardBottomBarEntity bottomBarEntity = mBottomBarEntity;
        java.lang.Long bottomBarEntityGetPublishTime = null;
        java.lang.String bottomBarEntityGetTopicName = null;
        java.lang.String bottomBarEntityGetViewCountStr = null;
        java.lang.String bottomBarEntityGetThumbsUpCountStr = null;
        java.lang.String dateUtilINSTANCEFormatDatebottomBarEntityGetPublishTime = null;

        // The mask 0x6 means entity bit or full rebind. Example: after setBottomBarEntity the
        // flags are 0x2; 0x2 & 0x6 is nonzero, so the texts are refreshed, and 0x2 & 0x4 is zero,
        // so fonts and listeners are skipped. A null entity leaves all four values null, and the
        // null time is still passed to formatDate.
        if ((dirtyFlags & 0x6L) != 0) {

                if (bottomBarEntity != null) {
                    // read bottomBarEntity.publishTime
                    bottomBarEntityGetPublishTime = bottomBarEntity.getPublishTime();
                    // read bottomBarEntity.topicName
                    bottomBarEntityGetTopicName = bottomBarEntity.getTopicName();
                    // read bottomBarEntity.viewCountStr
                    bottomBarEntityGetViewCountStr = bottomBarEntity.getViewCountStr();
                    // read bottomBarEntity.thumbsUpCountStr
                    bottomBarEntityGetThumbsUpCountStr = bottomBarEntity.getThumbsUpCountStr();
                }


                // read DateUtil.INSTANCE.formatDate(bottomBarEntity.publishTime)
                dateUtilINSTANCEFormatDatebottomBarEntityGetPublishTime = com.ixlalor.store.base.component.utils.DateUtil.INSTANCE.formatDate(bottomBarEntityGetPublishTime);
        }
        // Listeners and fonts depend on no variable, so they are set once per full rebind. Only
        // the secondary icon and the topic name get click callbacks.
        if ((dirtyFlags & 0x4L) != 0) {

            this.secondaryIcon.setOnClickListener(mCallback2);
            FontBindingAdapter.setFont(this.publishTimeText, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.setFont(this.thumbUpCountText, OnePlusFont.SANS_TEXT_LIGHT_300);
            FontBindingAdapter.setFont(this.topicNameText, OnePlusFont.SANS_TEXT_LIGHT_300);
            this.topicNameText.setOnClickListener(mCallback1);
            FontBindingAdapter.setFont(this.viewCountText, OnePlusFont.SANS_TEXT_LIGHT_300);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.publishTimeText, dateUtilINSTANCEFormatDatebottomBarEntityGetPublishTime);
            TextViewBindingAdapter.setText(this.thumbUpCountText, bottomBarEntityGetThumbsUpCountStr);
            TextViewBindingAdapter.setText(this.topicNameText, bottomBarEntityGetTopicName);
            TextViewBindingAdapter.setText(this.viewCountText, bottomBarEntityGetViewCountStr);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids other than 1 and 2 do nothing.
        switch(sourceId) {
            case 2: {
                boolean feedItemViewJavaLangObjectNull = false;
                com.ixlalor.store.base.component.feed.FeedItemView feedItemView = mFeedItemView;

                // A click that arrives before a feed item view has been set is ignored.
                feedItemViewJavaLangObjectNull = (feedItemView) != (null);
                if (feedItemViewJavaLangObjectNull) {
                    feedItemView.onThumbUpClick();
                }
                break;
            }
            case 1: {
                boolean feedItemViewJavaLangObjectNull = false;
                com.ixlalor.store.base.component.feed.FeedItemView feedItemView = mFeedItemView;

                feedItemViewJavaLangObjectNull = (feedItemView) != (null);
                if (feedItemViewJavaLangObjectNull) {
                    feedItemView.onTopicClick();
                }
                break;
            }
        }
    }
}
