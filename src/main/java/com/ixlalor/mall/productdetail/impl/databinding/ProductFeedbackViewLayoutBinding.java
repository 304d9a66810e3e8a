/*
 * Declares the feedback section's plain text view and underlined text view, and holds the
 * FeedbackView that handles its click. The subclass supplies the setter for the presenter.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.component.feedback.FeedbackView;
import com.ixlalor.store.base.component.widget.UnderlineTextView;

public abstract class ProductFeedbackViewLayoutBinding extends ViewDataBinding {

    public final AppCompatTextView textView;
    public final UnderlineTextView underlineTextView;

    /**
     * Written by the subclass's setFeedbackView and read when the feedback row is clicked.
     */
    protected FeedbackView feedbackView;

    protected ProductFeedbackViewLayoutBinding(
            Object bindingComponent, View root, int localFieldCount,
            AppCompatTextView textView,
            UnderlineTextView underlineTextView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
        this.underlineTextView = underlineTextView;
    }

    public abstract void setFeedbackView(FeedbackView feedbackView);

    public FeedbackView getFeedbackView() {
        return feedbackView;
    }
}
