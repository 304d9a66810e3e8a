/*
 * Binds the feedback section from a layout with several roots. A full rebind sets fonts on the two
 * text views and attaches one click listener to the inner feedbackLayout. That click reaches
 * _internalCallbackOnClick, which opens the feedback dialog through the current FeedbackView.
 * dirtyFlags uses bit 1 for a new presenter and bit 2 for a full rebind.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.BR;
import com.ixlalor.mall.productdetail.impl.component.feedback.FeedbackView;
import com.ixlalor.mall.productdetail.impl.generated.callback.OnClickListener;
import com.ixlalor.store.base.component.widget.UnderlineTextView;
import com.ixlalor.store.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.font.OnePlusFont;

public class ProductFeedbackViewLayoutBindingImpl extends ProductFeedbackViewLayoutBinding implements
        OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds = null;
    private final LinearLayout rootLayout;
    private final LinearLayout feedbackLayout;
    private final android.view.View.OnClickListener clickListener;
    private long dirtyFlags = -1L;

    public ProductFeedbackViewLayoutBindingImpl(DataBindingComponent bindingComponent, View[] root) {
        // The four slots are 0 root, 1 feedbackLayout, 2 textView and 3 underlineTextView. No
        // views are looked up by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }

    private ProductFeedbackViewLayoutBindingImpl(
            DataBindingComponent bindingComponent,
            View[] root,
            Object[] binds
    ) {
        super(
                bindingComponent,
                root[0],
                0,
                (AppCompatTextView) binds[2],
                (UnderlineTextView) binds[3]
        );
        this.rootLayout = (LinearLayout) binds[0];
        this.rootLayout.setTag(null);
        this.feedbackLayout = (LinearLayout) binds[1];
        this.feedbackLayout.setTag(null);
        this.textView.setTag(null);
        this.underlineTextView.setTag(null);
        setRootTag(root);
        // Only one listener exists, so the id 1 given here is not examined in the callback.
        this.clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setFeedbackView(FeedbackView presenter) {
        // The click path reads feedbackView when the click happens, so a new presenter takes
        // effect on the next tap without a new binding pass.
        this.feedbackView = presenter;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies the flags and clears them under the lock, so changes made during the pass are
        // kept for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 2 comes only from invalidateAll. The listener and fonts depend on no variable, so
        // they are applied once per full rebind.
        if ((dirtyFlags & 2L) != 0) {
            this.feedbackLayout.setOnClickListener(this.clickListener);
            FontBindingAdapter.bindFont(textView, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindFont(underlineTextView, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any set bits, including the presenter bit, with the full-rebind bit.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int indexReplaceLocal, Object object, int indexReplaceGlobal) {
        // localFieldCount is 0, so no observable can report a change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object bindData) {
        boolean z = false;
        // Accepts only the view id; any other id returns false.
        if (BR.view == variableId) {
            setFeedbackView((FeedbackView) bindData);
            z = true;
        }
        return z;
    }

    @Override
    public final void _internalCallbackOnClick(int id, View view) {
        // A null presenter at click time makes the tap do nothing.
        FeedbackView feedbackView = this.feedbackView;
        if (feedbackView != null) {
            feedbackView.showFeedbackDialog();
        }
    }
}
