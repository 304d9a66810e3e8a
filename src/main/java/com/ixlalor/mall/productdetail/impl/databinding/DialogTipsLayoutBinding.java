/*
 * Holds typed references to the tips dialog views and to the bindable TipsDialogEntity mE. A
 * subclass fills the views through the protected constructor and implements setE to store a new
 * entity and schedule rebinding. getE returns whatever was last stored, which may be null.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.dialog.tipsDialog.TipsDialogEntity;

public abstract class DialogTipsLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final AppCompatTextView tvFooter;
    @NonNull
    public final TextView tvTitle;
    /**
     * The subclass's binding pass copies this field to a local first, so a single pass works from
     * one entity even if setE runs meanwhile.
     */
    @Bindable
    protected TipsDialogEntity mE;

  public TipsDialogEntity getE() {
    return mE;
  }

    protected DialogTipsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout contentLayout, LinearLayout llContent, TextView tvTitle, TextView tvContent,
            AppCompatTextView tvFooter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.llContent = llContent;
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
        this.tvFooter = tvFooter;
    }

    public abstract void setE(@Nullable TipsDialogEntity e);

}
