/*
 * Binds the trade-in dialog layout to a view model. Three observable strings from the view model
 * fill the action, subtitle and title text views, and those three views get a regular sans font on
 * the first pass. Setting the view model, or an observable change reported through onFieldChange,
 * ORs a bit into mDirtyFlags. executeBindings later takes and clears those bits under the lock and
 * refreshes only the views whose masks match. The registration slots 0, 1 and 2 used in
 * executeBindings must match the cases in onFieldChange, which maps each slot back to its dirty
 * bit.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.BR;
import com.ixlalor.mall.productdetail.impl.R;

public class TradeInDialogLayoutBindingImpl extends TradeInDialogLayoutBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Holds the ids of views that carry no binding expression, placed at slots 4 to 12. Slots
        // 0 to 3 hold the root and the three text views that have expressions. The highest slot,
        // 12, is one below the 13 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty, 4);
        sViewsWithIds.put(R.id.cl_dialog, 5);
        sViewsWithIds.put(R.id.select_view, 6);
        sViewsWithIds.put(R.id.question, 7);
        sViewsWithIds.put(R.id.trade_in_imei_verify_view, 8);
        sViewsWithIds.put(R.id.trade_in_anything_view, 9);
        sViewsWithIds.put(R.id.iv_close, 10);
        sViewsWithIds.put(R.id.ll_button, 11);
        sViewsWithIds.put(R.id.progressBar, 12);
    }
    /**
     * The root ConstraintLayout taken from slot 0; it is kept here so that its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TradeInDialogLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array and covers slots 0 through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private TradeInDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots this binding may register, matching cases 0 to 2 in
        // onFieldChange. Each cast relies on the layout placing that view type at that slot.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (com.mikhaellopez.circularprogressbar.CircularProgressBar) bindings[12]
            , (com.ixlalor.mall.productdetail.impl.dialog.tradeInDialog.QuestionView) bindings[7]
            , (com.ixlalor.mall.productdetail.impl.dialog.tradeInDialog.SelectDeviceView) bindings[6]
            , (com.ixlalor.mall.productdetail.impl.dialog.tradeInDialog.TradeInAnythingEvaluationView) bindings[9]
            , (com.ixlalor.mall.productdetail.impl.dialog.tradeInDialog.TradeInImeiVerifyView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // The tags were only needed to locate the bound views during mapping, so they are cleared
        // afterwards.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.mboundView0 =  (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.actionText.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Runs last, so every field is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x10 is part of every mask tested in
                // executeBindings (0x19, 0x1a, 0x1c and 0x10), so this single bit re-reads all
                // three observables and reapplies the fonts.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false, so the caller can tell that
        // the variable is not part of this layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.ixlalor.mall.productdetail.impl.dialog.tradeInDialog.TradeInViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixlalor.mall.productdetail.impl.dialog.tradeInDialog.TradeInViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is inside masks 0x19, 0x1a and 0x1c. A new view model, including null,
            // therefore re-reads all three observables and moves their registrations.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. Slot 0 is the evaluation text,
        // slot 1 the previous text and slot 2 the continue text.
        switch (localFieldId) {
            case 0 :
                return onMainActionObservableChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onSubtitleObservableChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onLastFeatureObservableChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onMainActionObservableChange(androidx.databinding.ObservableField<java.lang.String> ViewModel_mainActionObservable, int fieldId) {
        // ObservableField.set reports with BR._all, which marks the action text dirty. Any other
        // field id is ignored and returns false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleObservableChange(androidx.databinding.ObservableField<java.lang.String> ViewModel_subtitleObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onLastFeatureObservableChange(androidx.databinding.ObservableField<java.lang.String> ViewModel_lastFeatureObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the bits under the lock. A change that arrives during this pass
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ViewModelSubtitleObservableGet = null;
        com.ixlalor.mall.productdetail.impl.dialog.tradeInDialog.TradeInViewModel viewModel = mViewModel;
        java.lang.String ViewModelMainActionObservableGet = null;
        java.lang.String ViewModelLastFeatureObservableGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSubtitleObservable = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLastFeatureObservable = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMainActionObservable = null;

        // 0x1f is the union of all five bits, so the reads below are skipped only when nothing is
        // dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: if only the action observable changed, dirty is 0x1. 0x1 & 0x19 is nonzero,
            // while 0x1 & 0x1a and 0x1 & 0x1c are zero, so only the action text is re-read and
            // set.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.mainActionObservable
                        viewModelMainActionObservable = viewModel.getEvaluationText();
                    }
                    // Registration runs even when the observable is null, which detaches slot 0
                    // from the observable of a replaced or cleared view model.
                    updateRegistration(0, viewModelMainActionObservable);


                    // A null view model or observable leaves the string null, and setText then
                    // shows empty text.
                    if (viewModelMainActionObservable != null) {
                        // read viewModel.mainActionObservable.get()
                        ViewModelMainActionObservableGet = viewModelMainActionObservable.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.subtitleObservable
                        viewModelSubtitleObservable = viewModel.getPreviousText();
                    }
                    // Same pattern as slot 0, for the previous text in slot 1 under bit 0x2.
                    updateRegistration(1, viewModelSubtitleObservable);


                    if (viewModelSubtitleObservable != null) {
                        // read viewModel.subtitleObservable.get()
                        ViewModelSubtitleObservableGet = viewModelSubtitleObservable.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.lastFeatureObservable
                        viewModelLastFeatureObservable = viewModel.getContinueText();
                    }
                    // Same pattern for the continue text in slot 2 under bit 0x4.
                    updateRegistration(2, viewModelLastFeatureObservable);


                    if (viewModelLastFeatureObservable != null) {
                        // read viewModel.lastFeatureObservable.get()
                        ViewModelLastFeatureObservableGet = viewModelLastFeatureObservable.get();
                    }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Fonts do not depend on the view model, so they are set only on the initial bit.
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.titleView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.subtitleView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.actionText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The title view shows the continue text, the subtitle view the previous text and the
            // action view the evaluation text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, ViewModelLastFeatureObservableGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, ViewModelSubtitleObservableGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, ViewModelMainActionObservableGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mainActionObservable
        flag 1 (0x2L): viewModel.subtitleObservable
        flag 2 (0x4L): viewModel.lastFeatureObservable
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): initial binding
    flag mapping end*/
}
