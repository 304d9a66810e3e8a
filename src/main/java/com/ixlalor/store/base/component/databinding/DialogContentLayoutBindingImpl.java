/*
 * Keeps a dialog layout's text views, images and root container in step with a dialog entity and
 * one click listener. Each setter stores its value, sets a dirty bit under the object's lock and
 * asks for a rebind. A later executeBindings pass takes a snapshot of the bits, clears them and
 * updates only the view groups whose bits were set. Bit 0x4, set by invalidateAll, is tested by
 * every group, so it also applies fonts. Bits 0x1 and 0x4 drive texts, colors and visibility, and
 * bits 0x2 and 0x4 drive click listeners.
 */
package com.ixlalor.store.base.component.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixlalor.store.base.component.BR;
import com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter;
import com.ixlalor.store.font.OnePlusFont;

public class DialogContentLayoutBindingImpl extends DialogContentLayoutBinding  {

    /**
     * There are no included layouts and no id-only views, so mapBindings collects just the six
     * tagged views of this layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // dirty bits: 0x1 dialog entity, 0x2 click listener, 0x4 full rebind
    private long mDirtyFlags = -1L;

    public DialogContentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and returns a six-slot array indexed by binding tag. The
        // private constructor casts each slot to the view type the superclass expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogContentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // The views were located through these tags, and they are cleared once the references are
        // held in fields.
        this.titleText.setTag(null);
        this.iconImage.setTag(null);
        this.closeImage.setTag(null);
        this.contentLayout.setTag(null);
        this.messageText.setTag(null);
        this.confirmText.setTag(null);
        setRootTag(root);
        // The first executeBindings pass then sets fonts, texts, colors and listeners even if no
        // variable is ever assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. It replaces any pending bits with 0x4, which every
                // branch in executeBindings tests, so one full pass covers them all.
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
        // Ids that don't belong to this layout return false. A value of the wrong type makes the
        // cast throw ClassCastException, while null passes.
        if (BR.dialogEntity == variableId) {
            setDialogEntity((com.ixlalor.store.base.component.dialog.DialogEntity) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialogEntity(com.ixlalor.store.base.component.dialog.DialogEntity DialogEntity) {
        this.mDialogEntity = DialogEntity;
        synchronized(this) {
            // The lock pairs with the read-and-clear in executeBindings, so a bit set during a
            // pass is kept for the next pass and not wiped by the reset.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dialogEntity);
        super.requestRebind();
    }
    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks anything dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Setters called while the views are being written set fresh bits and schedule another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dialogEntityButtonText = null;
        int dialogEntityBtnTextColor = 0;
        java.lang.String dialogEntityTitle = null;
        java.lang.String dialogEntitySubTitle = null;
        int dialogEntityTextColor = 0;
        android.view.View.OnClickListener clickListener = mClickListener;
        boolean textUtilsimplTextUtilsJavaisEmptyCharSequencedialogEntityButtonText = false;
        com.ixlalor.store.base.component.dialog.DialogEntity dialogEntity = mDialogEntity;

        // The mask 0x5 means entity bit or full rebind. Example: after only setDialogEntity the
        // flags are 0x1; 0x1 & 0x5 is nonzero, so texts refresh, and 0x1 & 0x6 is zero, so
        // listeners stay as they are.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null entity the strings stay null and the colors stay 0, so the views get
            // null text and color 0, and the visibility flag is false.
            if (dialogEntity != null) {
                // read dialogEntity.buttonText
                dialogEntityButtonText = dialogEntity.getButtonText();
                // read dialogEntity.btnTextColor
                dialogEntityBtnTextColor = dialogEntity.getBtnTextColor();
                // read dialogEntity.title
                dialogEntityTitle = dialogEntity.getTitle();
                // read dialogEntity.subTitle
                dialogEntitySubTitle = dialogEntity.getSubTitle();
                // read dialogEntity.textColor
                dialogEntityTextColor = dialogEntity.getTextColor();
            }


            // read !TextUtils.isEmpty(dialogEntity.buttonText)
            textUtilsimplTextUtilsJavaisEmptyCharSequencedialogEntityButtonText = !TextUtils.isEmpty(dialogEntityButtonText);
        }

        // Fonts depend on no variable, so only a full rebind applies them.
        if ((dirtyFlags & 0x4L) != 0) {

            FontBindingAdapter.setFont(this.titleText, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.setFont(this.messageText, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.setFont(this.confirmText, OnePlusFont.SANS_TEXT_MEDIUM_500);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The visibility flag is true only when the button text is non-null and non-empty.
            ViewBindingAdapter.setVisible(this.titleText, textUtilsimplTextUtilsJavaisEmptyCharSequencedialogEntityButtonText);
            TextViewBindingAdapter.setText(this.titleText, dialogEntityButtonText);
            this.titleText.setTextColor(dialogEntityBtnTextColor);
            TextViewBindingAdapter.setText(this.messageText, dialogEntitySubTitle);
            this.messageText.setTextColor(dialogEntityTextColor);
            TextViewBindingAdapter.setText(this.confirmText, dialogEntityTitle);
            this.confirmText.setTextColor(dialogEntityTextColor);
        }
        // The mask 0x6 means listener bit or full rebind. A null listener is passed on as well and
        // replaces any listener set earlier on all four views.
        if ((dirtyFlags & 0x6L) != 0) {

            this.titleText.setOnClickListener(clickListener);
            this.iconImage.setOnClickListener(clickListener);
            this.closeImage.setOnClickListener(clickListener);
            this.contentLayout.setOnClickListener(clickListener);
        }
    }
}
