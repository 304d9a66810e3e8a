/*
 * Keeps four text views in step with the view model's four observable labels. setViewModel and
 * invalidateAll set dirty bits and schedule a pass. When a label's ObservableField notifies,
 * onFieldChange sets that label's own bit. executeBindings then rereads, re-registers and writes
 * only the labels whose masks meet the bits. Registration slots 0–3 tie each field to its bit, so
 * onFieldChange, the updateRegistration calls and the masks must stay in agreement; mDirtyFlags is
 * only touched under this object's lock.
 */
package com.ixlalor.mall.category.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixlalor.mall.category.R;

/**
 * Binding of the layout behind CategoryPopwindowMoreFilterBinding: every view is found by its id or tag. The reset button
 * (sortView) shows viewModel.resetLabel and the confirm button (resetView) viewModel.confirmLabel, as the window sets
 * them; the headings above the sort options and the filter groups show viewModel.sortByLabel and
 * viewModel.filterLabel. All four labels are observed.
 */
public class CategoryPopwindowMoreFilterBindingImpl extends CategoryPopwindowMoreFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Indices 1–6 follow the constructor's casts; indices 7 and 8 are absent because those two
        // headings are found by their binding tags.
        sViewsWithIds.put(com.ixlalor.mall.R.id.apply_view, 1);
        sViewsWithIds.put(com.ixlalor.mall.R.id.close_button, 2);
        sViewsWithIds.put(com.ixlalor.mall.R.id.recycler_view, 3);
        sViewsWithIds.put(com.ixlalor.mall.R.id.reset_view, 4);
        sViewsWithIds.put(com.ixlalor.mall.R.id.sort_recycler_view, 5);
        sViewsWithIds.put(com.ixlalor.mall.R.id.sort_view, 6);
    }

    // views
    private final androidx.appcompat.widget.AppCompatTextView mboundView7;
    /**
     * mboundView7 shows sortByLabel and mboundView8 shows filterLabel; both are fixed after
     * construction.
     */
    private final androidx.appcompat.widget.AppCompatTextView mboundView8;

    /**
     * Dirty bits: 0x1 resetLabel changed, 0x2 confirmLabel changed, 0x4 a new view model, 0x8 a full rebind,
     * 0x10 sortByLabel changed, 0x20 filterLabel changed.
     */
    private long mDirtyFlags = -1L;

    public CategoryPopwindowMoreFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0, the six id-mapped views at 1–6, and the two tagged headings
        // at 7 and 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private CategoryPopwindowMoreFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed slots: 0 viewModel.resetLabel, 1 viewModel.confirmLabel, 2 viewModel.sortByLabel,
        // 3 viewModel.filterLabel.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]);
        ((View) bindings[0]).setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 falls inside all four masks in executeBindings, so the scheduled pass rereads
            // and re-registers every label.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including before the first pass has run.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.viewModel is accepted, and the cast throws ClassCastException if variable is
        // some other type. Any other id returns false without a change.
        if (com.ixlalor.mall.category.BR.viewModel == variableId) {
            setViewModel((com.ixlalor.mall.category.viewmodel.CategoryMoreFilterWindowVModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.ixlalor.mall.category.viewmodel.CategoryMoreFilterWindowVModel value) {
        // The field is written before the bit is set, so the pass the bit triggers reads the new
        // model. Setting the same instance again still rebinds all four labels.
        this.mViewModel = value;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells listeners on this binding that its viewModel property changed; this is separate
        // from redrawing the labels.
        notifyPropertyChanged(com.ixlalor.mall.category.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number matches the updateRegistration calls in executeBindings; only a BR.allId
        // change marks its bit dirty.
        if (fieldId != com.ixlalor.mall.category.BR.allId) {
            // Changes reported under other property ids are ignored and request no rebind.
            return false;
        }
        // Returning true lets the base class schedule a rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 1 :
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            case 2 :
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            case 3 :
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock; a change during the pass queues another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass uses one model even if setViewModel runs meanwhile.
        com.ixlalor.mall.category.viewmodel.CategoryMoreFilterWindowVModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelResetLabel = null;
        java.lang.String viewModelResetLabelGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelConfirmLabel = null;
        java.lang.String viewModelConfirmLabelGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSortByLabel = null;
        java.lang.String viewModelSortByLabelGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFilterLabel = null;
        java.lang.String viewModelFilterLabelGet = null;

        // A new view model or a full rebind rereads every label; a label's own change rereads only it.
        if ((dirtyFlags & 0xdL) != 0) {
            // Without a model this label stays null, updateRegistration below drops slot 0's
            // listener, and the sortView text is cleared.
            if (viewModel != null) {
                // read viewModel.resetLabel
                viewModelResetLabel = viewModel.getResetLabel();
            }
            // Moves slot 0's listener to the current ObservableField, or removes it when that is
            // null, so a replaced model's old label stops causing rebinds.
            updateRegistration(0, viewModelResetLabel);
            if (viewModelResetLabel != null) {
                // read viewModel.resetLabel.get()
                viewModelResetLabelGet = viewModelResetLabel.get();
            }
        }
        // Mask 0xe is 0x2|0x4|0x8. Example: if only confirmLabel changed, the flags are 0x2, so
        // this block runs while the 0xd, 0x1c and 0x2c blocks are skipped.
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModel != null) {
                // read viewModel.confirmLabel
                viewModelConfirmLabel = viewModel.getConfirmLabel();
            }
            updateRegistration(1, viewModelConfirmLabel);
            if (viewModelConfirmLabel != null) {
                // read viewModel.confirmLabel.get()
                viewModelConfirmLabelGet = viewModelConfirmLabel.get();
            }
        }
        // Mask 0x1c is 0x4|0x8|0x10, covering sortByLabel in slot 2.
        if ((dirtyFlags & 0x1cL) != 0) {
            if (viewModel != null) {
                // read viewModel.sortByLabel
                viewModelSortByLabel = viewModel.getSortByLabel();
            }
            updateRegistration(2, viewModelSortByLabel);
            if (viewModelSortByLabel != null) {
                // read viewModel.sortByLabel.get()
                viewModelSortByLabelGet = viewModelSortByLabel.get();
            }
        }
        // Mask 0x2c is 0x4|0x8|0x20, covering filterLabel in slot 3.
        if ((dirtyFlags & 0x2cL) != 0) {
            if (viewModel != null) {
                // read viewModel.filterLabel
                viewModelFilterLabel = viewModel.getFilterLabel();
            }
            updateRegistration(3, viewModelFilterLabel);
            if (viewModelFilterLabel != null) {
                // read viewModel.filterLabel.get()
                viewModelFilterLabelGet = viewModelFilterLabel.get();
            }
        }
        // Each write uses the same mask as its read, so a label is written only in a pass that has
        // just read it.
        if ((dirtyFlags & 0xdL) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, and
            // a null label clears it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sortView, viewModelResetLabelGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resetView, viewModelConfirmLabelGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelSortByLabelGet);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelFilterLabelGet);
        }
    }
}
