/*
 * Holds references to a dialog layout's views: a content container, a close image and a message
 * text. closeImage points at the same object as ivClose, so either name reaches that one view.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import androidx.annotation.NonNull;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DialogAddCartErrorBinding extends ViewDataBinding {
    public final ConstraintLayout clContent;
    public final AppCompatImageView ivClose;
    /**
     * The subclass's binding pass gives this view its font; no binding here sets its text.
     */
    public final AppCompatTextView tvMessage;

    /** Same view as ivClose, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView closeImage;

    protected DialogAddCartErrorBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout clContent, AppCompatImageView ivClose, AppCompatTextView tvMessage) {
        super(bindingComponent, root, localFieldCount);
        this.clContent = clContent;
        this.ivClose = ivClose;
        this.tvMessage = tvMessage;
        this.closeImage = ivClose;
    }
}
