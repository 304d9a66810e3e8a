/*
 * Declares the views of a dialog layout with a checkbox, a list, a close button and four texts,
 * plus an RccDialogEntity variable that a concrete subclass sets. Each view arrives already looked
 * up through the constructor and is kept in a final field. getEntity returns what the subclass
 * last stored, which is null before any set.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlalor.mall.productdetail.impl.dialog.rccDialog.RccDialogEntity;

public abstract class DialogRccLayoutBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatCheckBox checkBox;
    @NonNull
    public final RecyclerView rccList;
    @NonNull
    public final AppCompatImageView closeButton;
    @NonNull
    public final AppCompatTextView cancelText;
    @NonNull
    public final AppCompatTextView messageText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final View emptyView;
    @NonNull
    public final ConstraintLayout dialogLayout;
    @NonNull
    public final ConstraintLayout checkboxLayout;

    /**
     * Null until the subclass's setEntity runs.
     */
    protected RccDialogEntity entity;

    public abstract void setEntity(@Nullable RccDialogEntity entity);

    /**
     * The parameter order differs from both the field order and the assignments below, so callers
     * must follow this signature. The two ConstraintLayout parameters share a type, so only
     * position tells dialogLayout from checkboxLayout.
     */
    protected DialogRccLayoutBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
            , @NonNull androidx.appcompat.widget.AppCompatCheckBox checkBox
            , @NonNull androidx.constraintlayout.widget.ConstraintLayout checkboxLayout
            , @NonNull androidx.constraintlayout.widget.ConstraintLayout dialogLayout
            , @NonNull android.view.View emptyView
            , @NonNull androidx.appcompat.widget.AppCompatImageView closeButton
            , @NonNull androidx.recyclerview.widget.RecyclerView rccList
            , @NonNull android.widget.TextView titleText
            , @NonNull android.widget.TextView subtitleText
            , @NonNull androidx.appcompat.widget.AppCompatTextView cancelText
            , @NonNull androidx.appcompat.widget.AppCompatTextView messageText
    ) {
        // _localFieldCount is handed straight to ViewDataBinding, which uses it to size its
        // tracking of observable fields.
        super(_bindingComponent, _root, _localFieldCount);

        this.checkBox = checkBox;
        this.dialogLayout = dialogLayout;
        this.checkboxLayout = checkboxLayout;
        this.emptyView = emptyView;
        this.closeButton = closeButton;
        this.rccList = rccList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.cancelText = cancelText;
        this.messageText = messageText;
    }

    /**
     * Returns the stored entity without triggering any binding work.
     */
    public RccDialogEntity getEntity() {
        return entity;
    }
}
