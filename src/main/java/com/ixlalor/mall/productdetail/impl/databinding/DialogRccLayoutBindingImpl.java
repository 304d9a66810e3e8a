/*
 * Binds the layout declared by DialogRccLayoutBinding. A full rebind applies fonts to five views,
 * and the entity's getMainTitle() value goes into the message text. setEntity sets dirty bit 0x1
 * and requests a rebind, and invalidateAll sets 0x2. executeBindings takes and clears the bits
 * under a lock, then decides per group of views what to redo. The constructor maps eleven views
 * and calls invalidateAll, so the first pass does everything.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.BR;
import com.ixlalor.mall.productdetail.impl.R;
import com.ixlalor.mall.productdetail.impl.dialog.rccDialog.RccDialogEntity;

public class DialogRccLayoutBindingImpl extends DialogRccLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty, 6);
        sViewsWithIds.put(R.id.cl_dialog, 7);
        sViewsWithIds.put(R.id.iv_close, 8);
        sViewsWithIds.put(R.id.rv_rcc, 9);
        // Five views without bindings are found by id into slots 6 to 10. Slots 0 to 5 are the
        // root, the message text, the checkbox and the other three texts.
        sViewsWithIds.put(R.id.cl_checkbox, 10);
    }

    private final ConstraintLayout rootLayout;
    // 0x1: entity, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public DialogRccLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11,
                sIncludes, sViewsWithIds));
    }

    @Override
    public void setEntity(@Nullable RccDialogEntity entity) {
        this.entity = entity;
        synchronized (this) {
            // Bit 0x1 makes the next pass refresh the message text without redoing the fonts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // entity
        RccDialogEntity entity = this.entity;
        // entity != null ? entity.getMainTitle() : null
        String entityTitleString = null;

        // Mask 0x3 fires on an entity change (0x1) or a full rebind (0x2). For example, after
        // setEntity alone the flags are 0x1. Then 0x1 & 0x3 = 1, so the title is read here, while
        // 0x1 & 0x2 = 0, so the fonts are skipped. A null entity sends null to the message text.
        if ((dirtyFlags & 0x3L) != 0) {
            if (entity != null) {
                // read entity.getMainTitle()
                entityTitleString = entity.getMainTitle();
            }

        }
        if ((dirtyFlags & 0x2L) != 0) {

            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.checkBox, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.titleText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.subtitleText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.cancelText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            // Only the message text uses SANS_DISPLAY_LIGHT_300; the checkbox and the other texts
            // use SANS_TEXT_REGULAR_NORMAL.
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.messageText, com.ixlalor.store.font.OnePlusFont.SANS_DISPLAY_LIGHT_300);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, entityTitleString);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 drops a pending 0x1. Nothing is lost, because the 0x3 check still
            // reads the entity on a full rebind.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for other ids. A value of another type makes the cast throw
        // ClassCastException.
        if (BR.entity == variableId) {
            setEntity((RccDialogEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields (the count is 0), so nothing here ever reports a change.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    private DialogRccLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot 2 is the checkbox and slot 1 is the message text. Slots 10 and 7 are both
        // ConstraintLayout, and only their order here tells checkboxLayout from dialogLayout.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (android.view.View) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.checkBox.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.cancelText.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which sees 0x2 and so sets both the fonts and the message
        // text.
        invalidateAll();
    }

}
