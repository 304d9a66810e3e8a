/*
 * Binds a review card's bottom bar: the date text shows the entity's publish time formatted by
 * DateUtil, the content text shows the thumbs-up count string and the title text shows the view
 * count string. The click container gets a generated listener with source id 1 that calls back
 * into _internalCallbackOnClick, which forwards the click to the current ReviewItemView's
 * clickThumbUp. Dirty bits are 0x1 for the review item view, 0x2 for the entity and 0x4 for a full
 * invalidate, and executeBindings consumes them under the lock.
 */
package com.ixlalor.store.base.component.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlalor.store.base.component.BR;
import com.ixlalor.store.base.component.R;

public class ReviewItemBottomBindingImpl extends ReviewItemBottomBinding implements com.ixlalor.store.base.component.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These three ids belong to views that have no binding expression; mapping them to indexes
        // 5 to 7 lets mapBindings find the eye icon, the thumb-up icon and the Lottie view so the
        // superclass fields can be filled.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_view_eye, 5);
        sViewsWithIds.put(R.id.iv_thumb_up, 6);
        sViewsWithIds.put(R.id.lottie_view, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener containerClickListener;

    public ReviewItemBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are eight slots: 0 is the root, 1 to 4 are the bound date, content, title and
        // click container, and 5 to 7 are the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ReviewItemBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Tags are cleared here only for views that have binding expressions; the three id-only
        // views are not touched.
        this.clickContainer.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dateText.setTag(null);
        this.contentText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        containerClickListener = new com.ixlalor.store.base.component.generated.callback.OnClickListener(this, 1);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.reviewItemView == variableId) {
            setReviewItemView((com.ixlalor.store.base.component.review.ReviewItemView) variable);
        }
        else if (BR.bottomBarEntity == variableId) {
            setBottomBarEntity((com.ixlalor.store.base.component.bean.CardBottomBarEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReviewItemView(@Nullable com.ixlalor.store.base.component.review.ReviewItemView ReviewItemView) {
        this.reviewItemView = ReviewItemView;
        synchronized(this) {
            // Bit 0x1 is in neither mask tested in executeBindings, so this setter causes a rebind
            // pass that changes no view. The click callback still uses the new value because it
            // reads the field at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.reviewItemView);
        super.requestRebind();
    }
    @Override
    public void setBottomBarEntity(@Nullable com.ixlalor.store.base.component.bean.CardBottomBarEntity BottomBarEntity) {
        this.bottomBarEntity = BottomBarEntity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bottomBarEntity);
        super.requestRebind();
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
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.ixlalor.store.base.component.bean.CardBottomBarEntity bottomBarEntity = this.bottomBarEntity;
        java.lang.String bottomBarEntityThumbsUpCountStr = null;
        java.lang.Long bottomBarEntityPublishTime = null;
        java.lang.String bottomBarEntityViewCountStr = null;

        // Mask 0x6 means a new entity or a full invalidate. With a null entity all three values
        // stay null, so formatDate receives null and both count texts are set to null.
        if ((dirtyFlags & 0x6L) != 0) {

                if (bottomBarEntity != null) {
                    // read bottomBarEntity.viewCountStr
                    bottomBarEntityViewCountStr = bottomBarEntity.getViewCountStr();
                    // read bottomBarEntity.publishTime
                    bottomBarEntityPublishTime = bottomBarEntity.getPublishTime();
                    // read bottomBarEntity.thumbsUpCountStr
                    bottomBarEntityThumbsUpCountStr = bottomBarEntity.getThumbsUpCountStr();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, com.ixlalor.store.base.component.utils.DateUtil.INSTANCE.formatDate(bottomBarEntityPublishTime));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, bottomBarEntityThumbsUpCountStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, bottomBarEntityViewCountStr);
        }
        // Example: setBottomBarEntity leaves the flags at 0x2; 0x2 & 0x6 is non-zero, so the texts
        // are rebound, while 0x2 & 0x4 is zero, so the listener and the three fonts set on the
        // first pass are left alone.
        if ((dirtyFlags & 0x4L) != 0) {

            this.clickContainer.setOnClickListener(containerClickListener);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.dateText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            // The two count texts use the light font, while the date uses the regular one.
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.contentText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_LIGHT_300);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.titleText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_LIGHT_300);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // reviewItemView
        com.ixlalor.store.base.component.review.ReviewItemView reviewItemView = this.reviewItemView;
        // reviewItemView != null
        boolean reviewItemViewJavaLangObjectNull = false;



        // The field was copied to a local first, so a concurrent setReviewItemView cannot null it
        // between the check and the call. If no review item view is set, a click does nothing.
        reviewItemViewJavaLangObjectNull = (reviewItemView) != (null);
        if (reviewItemViewJavaLangObjectNull) {




            reviewItemView.clickThumbUp();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reviewItemView
        flag 1 (0x2L): bottomBarEntity
        flag 2 (0x4L): null
    flag mapping end*/
}
