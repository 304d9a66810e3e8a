/*
 * Binds an article content block to a feed content entity and an article view. Setting the content
 * marks 0x2, setting the article view marks 0x1, and invalidateAll marks 0x4. executeBindings
 * loads the cover and title on 0x2 or 0x4, and sets the title font and container click listener
 * only on 0x4. A container click reaches _internalCallbackOnClick, which calls the current article
 * view if one is set.
 */
package com.ixlalor.store.base.component.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.BR;
import com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.font.OnePlusFont;

public class DiscoverItemFeedsContentArticleBindingImpl extends DiscoverItemFeedsContentArticleBinding implements com.ixlalor.store.base.component.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final android.view.View.OnClickListener mCallback4;
    // dirty bits: 0x1 article view, 0x2 content, 0x4 full rebind
    private long mDirtyFlags = -1L;

    public DiscoverItemFeedsContentArticleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The three slots hold the container root at 0, the cover at 1 and the title at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DiscoverItemFeedsContentArticleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            );
        this.coverImage.setTag(null);
        this.titleView.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.ixlalor.store.base.component.generated.callback.OnClickListener(this, 1);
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
        // BR.view and BR.data are told apart only by id. A value of the wrong type makes the cast
        // throw.
        if (BR.view == variableId) {
            setArticleView((com.ixlalor.store.base.component.feed.FeedItemArticleView) variable);
        }
        else if (BR.data == variableId) {
            setContent((com.ixlalor.store.base.component.feed.FeedContentEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(com.ixlalor.store.base.component.feed.FeedContentEntity Content) {
        this.content = Content;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Override
    public void setArticleView(com.ixlalor.store.base.component.feed.FeedItemArticleView ArticleView) {
        this.articleView = ArticleView;
        synchronized(this) {
            // Bit 0x1 alone triggers no view writes (0x1 & 0x6 is zero). The click path reads
            // articleView at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.view);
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
        com.ixlalor.store.base.component.feed.FeedContentEntity content = this.content;
        java.lang.String titleGetTitle = null;
        java.lang.String contentGetCoverUrl = null;

        // Example: after setContent the flags are 0x2; 0x2 & 0x6 is nonzero, so the image and
        // title update, and 0x2 & 0x4 is zero, so font and listener are skipped. Null content
        // leaves the URL and title null.
        if ((dirtyFlags & 0x6L) != 0) {

                if (content != null) {
                    // read content.coverUrl
                    contentGetCoverUrl = content.getCoverUrl();
                    // read content.title
                    titleGetTitle = content.getTitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The placeholder color is resolved through the cover view's resources and turned into
            // a ColorDrawable. That drawable goes to loadImageWithSize together with the URL and
            // two null arguments.
            com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter.loadImageWithSize(
                this.coverImage, contentGetCoverUrl, androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.getColorFromResource(coverImage, com.ixlalor.store.base.component.R.color.color_imaeg_placeholder)), null, null
            );
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleGetTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            FontBindingAdapter.setFont(this.titleView, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            this.container.setOnClickListener(mCallback4);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reading the field once into a local makes the null check and the call use the same
        // reference.
        boolean articleViewJavaLangObjectNull = false;
        com.ixlalor.store.base.component.feed.FeedItemArticleView articleView = this.articleView;

        articleViewJavaLangObjectNull = (articleView) != (null);
        if (articleViewJavaLangObjectNull) {
            articleView.onArticleClick();
        }
    }
}
