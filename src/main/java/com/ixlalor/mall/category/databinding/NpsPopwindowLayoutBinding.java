/*
 * Holds the NPS popup layout's views and its NPSVModel, leaving setViewModel abstract so the
 * subclass can store the model, mark the dependent bindings dirty and schedule a rebind. The
 * constructor stores every view once. closeImage and contentArea also get second fields pointing
 * at the same instances.
 */
package com.ixlalor.mall.category.databinding;

import androidx.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.category.viewmodel.NPSVModel;

public abstract class NpsPopwindowLayoutBinding extends ViewDataBinding {
    public final AppCompatImageView closeImage;
    public final ConstraintLayout npsLayout;
    public final FrameLayout contentArea;
    public final FrameLayout endArea;
    public final AppCompatTextView descText;
    public final AppCompatTextView uriText;
    /**
     * Read by the subclass when binding and when a click arrives. It is null until setViewModel is
     * called; until then, clicks do nothing and both texts bind to null.
     */
    protected NPSVModel mViewModel;

    /** Same view as closeImage, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivClose;
    /** Same view as contentArea, under the name the Kotlin code uses. */
    @NonNull
    public final android.widget.FrameLayout layoutContent;

    protected NpsPopwindowLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout npsLayout, AppCompatImageView closeImage, FrameLayout contentArea,
        FrameLayout endArea, AppCompatTextView descText, AppCompatTextView uriText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeImage = closeImage;
        this.npsLayout = npsLayout;
        this.contentArea = contentArea;
        this.endArea = endArea;
        this.descText = descText;
        this.uriText = uriText;
        this.ivClose = closeImage;
        this.layoutContent = contentArea;
    }

    public abstract void setViewModel(NPSVModel loginViewId);
}
