/*
 * Binds a popup layout to a ChooseRegionVModel through androidx data binding: two buttons, a
 * select-all check box and four text views under a ConstraintLayout root. The view model arrives
 * through setVariable or setViewModel. Six of its ObservableFields are watched through local field
 * slots 0 to 5, and each change sets one bit in mDirtyFlags. executeBindings later takes and
 * clears those bits under the object's lock, then writes into the views only the values whose bits
 * are set. Fonts are applied only on a full invalidation, which the constructor requests once.
 */
package com.ixlalor.mall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ChooseRegionPopupwindowBindingImpl extends ChooseRegionPopupwindowBinding  {

    /**
     * Both tables are null, so there are no included layouts and no id-mapped views: mapBindings
     * finds all eight views by their tags alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ChooseRegionPopupwindowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: index 0 is the root ConstraintLayout and indices 1 to 7 are the bound child
        // views; the resulting array feeds the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ChooseRegionPopupwindowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local field slots, matching cases 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // Each view's tag is reset to null once the view has been taken from the bindings array.
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        this.titleText.setTag(null);
        this.selectAllCheckBox.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.regionOneText.setTag(null);
        this.regionTwoText.setTag(null);
        this.regionThreeText.setTag(null);
        // Ties this binding to its root view so it can be looked up again from that view.
        setRootTag(root);
        // Runs last so the first pass sees every view field assigned; it replaces the all-ones
        // initial mDirtyFlags with 0x80 alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask tested in executeBindings (0xc1, 0xc2, 0xc0, 0xc4,
                // 0xc8, 0xd0, 0xe0 and the font-only 0x80), so one full pass re-reads every value
                // and reapplies all fonts.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings first clears the flags, and again after
            // any field change or setViewModel call.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the viewModel variable
        if (3 == variableId) {
            setViewModel((com.ixlalor.mall.viewmodel.ChooseRegionVModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixlalor.mall.viewmodel.ChooseRegionVModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in every view-model mask, so the next pass re-reads all six values from
            // the new model and re-registers its fields; fonts (0x80) are not reapplied. With a
            // null model the pass writes null texts, an unchecked box and a non-clickable confirm
            // button.
            mDirtyFlags |= 0x40L;
        }
        // Reports property id 3, the view model, as changed to observers of this binding before
        // the rebind is requested.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 region three
        // text, 1 region one text, 2 title, 3 confirm clickable, 4 cancel text, 5 confirm text;
        // any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onSpannyFieldChanged((androidx.databinding.ObservableField<com.binaryfork.spanny.Spanny>) object, fieldId);
            case 1 :
                return onNameFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onSubtitleFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onBooleanFieldChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onTextFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onConfirmTextFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onSpannyFieldChanged(androidx.databinding.ObservableField<com.binaryfork.spanny.Spanny> field, int fieldId) {
        // Only fieldId 0, the whole-value change, sets the bit and returns true to request a
        // rebind; other property ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onNameFieldChanged(androidx.databinding.ObservableField<java.lang.String> field, int fieldId) {
        // Same rule as the slot 0 handler, recording a region one text change as bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleFieldChanged(androidx.databinding.ObservableField<java.lang.String> field, int fieldId) {
        // Same rule, recording a title text change as bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onBooleanFieldChanged(androidx.databinding.ObservableField<java.lang.Boolean> field, int fieldId) {
        // Same rule, recording a confirm-clickable change as bit 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onTextFieldChanged(androidx.databinding.ObservableField<java.lang.String> field, int fieldId) {
        // Same rule, recording a cancel text change as bit 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onConfirmTextFieldChanged(androidx.databinding.ObservableField<java.lang.String> field, int fieldId) {
        // Same rule, recording a confirm text change as bit 0x20.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under the lock, so a field change that arrives while views are
        // being written sets a fresh bit and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelSelectAllChecked = false;
        java.lang.String viewModelCancelTextGet = null;
        java.lang.Boolean viewModelConfirmClickableGet = null;
        boolean viewModelConfirmClickableSafeUnbox = false;
        com.ixlalor.mall.viewmodel.ChooseRegionVModel viewModel = mViewModel;
        com.binaryfork.spanny.Spanny viewModelRegionThreeTextGet = null;
        java.lang.String viewModelTitleTextGet = null;
        java.lang.String viewModelConfirmTextGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelConfirmClickable = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCancelText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelConfirmText = null;
        androidx.databinding.ObservableField<com.binaryfork.spanny.Spanny> viewModelRegionThreeText = null;
        java.lang.String viewModelRegionOneTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRegionOneText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitleText = null;

        // 0xff covers all eight flags; with none set nothing is read, and every later write is
        // skipped too because each of its masks lies inside 0xff.
        if ((dirtyFlags & 0xffL) != 0) {


                // 0xc1 = 0x80 | 0x40 | 0x1, so region three text is re-read on full invalidation,
                // a new view model, or its own field firing. Example: only the cancel field fires,
                // dirtyFlags is 0x10, 0x10 & 0xc1 is 0 so this block is skipped, while 0x10 & 0xd0
                // is nonzero.
                if ((dirtyFlags & 0xc1L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getRegionThreeText()
                            viewModelRegionThreeText = viewModel.getRegionThreeText();
                        }
                        // Registration runs even when the field is null, so slot 0 always follows
                        // whatever the current model returns, and its changes reach onFieldChange
                        // as slot 0.
                        updateRegistration(0, viewModelRegionThreeText);


                        if (viewModelRegionThreeText != null) {
                            // read viewModel.getRegionThreeText().get()
                            viewModelRegionThreeTextGet = viewModelRegionThreeText.get();
                        }
                }
                if ((dirtyFlags & 0xc2L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getRegionOneText()
                            viewModelRegionOneText = viewModel.getRegionOneText();
                        }
                        updateRegistration(1, viewModelRegionOneText);


                        if (viewModelRegionOneText != null) {
                            // read viewModel.getRegionOneText().get()
                            viewModelRegionOneTextGet = viewModelRegionOneText.get();
                        }
                }
                // isSelectAllChecked is a plain getter with no watched field, so the check box is
                // refreshed only by setViewModel or invalidateAll.
                if ((dirtyFlags & 0xc0L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isSelectAllChecked()
                            viewModelSelectAllChecked = viewModel.isSelectAllChecked();
                        }
                }
                if ((dirtyFlags & 0xc4L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getTitleText()
                            viewModelTitleText = viewModel.getTitleText();
                        }
                        updateRegistration(2, viewModelTitleText);


                        if (viewModelTitleText != null) {
                            // read viewModel.getTitleText().get()
                            viewModelTitleTextGet = viewModelTitleText.get();
                        }
                }
                if ((dirtyFlags & 0xc8L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getConfirmClickable()
                            viewModelConfirmClickable = viewModel.getConfirmClickable();
                        }
                        updateRegistration(3, viewModelConfirmClickable);


                        if (viewModelConfirmClickable != null) {
                            // read viewModel.getConfirmClickable().get()
                            viewModelConfirmClickableGet = viewModelConfirmClickable.get();
                        }
                        // safeUnbox turns a null Boolean into false, whether from a null model, a
                        // null field or an unset value, which makes the confirm button
                        // non-clickable.
                        viewModelConfirmClickableSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelConfirmClickableGet);
                }
                if ((dirtyFlags & 0xd0L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getCancelText()
                            viewModelCancelText = viewModel.getCancelText();
                        }
                        updateRegistration(4, viewModelCancelText);


                        if (viewModelCancelText != null) {
                            // read viewModel.getCancelText().get()
                            viewModelCancelTextGet = viewModelCancelText.get();
                        }
                }
                if ((dirtyFlags & 0xe0L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getConfirmText()
                            viewModelConfirmText = viewModel.getConfirmText();
                        }
                        updateRegistration(5, viewModelConfirmText);


                        if (viewModelConfirmText != null) {
                            // read viewModel.getConfirmText().get()
                            viewModelConfirmTextGet = viewModelConfirmText.get();
                        }
                }
        }
        // Writes come after all reads, each guarded by the same mask as its read, so a view is
        // never overwritten with the default null of a skipped read.
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmButton, viewModelConfirmTextGet);
        }
        // Fonts come only from full invalidation. regionOneText gets SANS_DISPLAY_LIGHT_300, the
        // others SANS_TEXT_LIGHT_300; regionTwoText receives a font here but no text from the
        // model.
        if ((dirtyFlags & 0x80L) != 0) {

            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.confirmButton, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_LIGHT_300);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.cancelButton, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_LIGHT_300);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.titleText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_LIGHT_300);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.regionOneText, com.ixlalor.store.font.OnePlusFont.SANS_DISPLAY_LIGHT_300);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.regionTwoText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_LIGHT_300);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.regionThreeText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_LIGHT_300);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.confirmButton.setClickable(viewModelConfirmClickableSafeUnbox);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cancelButton, viewModelCancelTextGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleTextGet);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // Guarded by 0xc0 alone because this value has no watched field of its own.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.selectAllCheckBox, viewModelSelectAllChecked);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regionOneText, viewModelRegionOneTextGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regionThreeText, viewModelRegionThreeTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getRegionThreeText()
        flag 1 (0x2L): viewModel.getRegionOneText()
        flag 2 (0x4L): viewModel.getTitleText()
        flag 3 (0x8L): viewModel.getConfirmClickable()
        flag 4 (0x10L): viewModel.getCancelText()
        flag 5 (0x20L): viewModel.getConfirmText()
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
