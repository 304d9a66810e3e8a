/*
 * Fills a single-column card from a RegularActivityViewModel: the root frame gets the card width
 * and height, the image loads the item's image URL, and the text shows the item's content
 * description with a text color bound from the model's index. setViewModel sets dirty bit 0x1 and
 * invalidateAll sets bit 0x2. executeBindings reads and clears both bits under the lock before
 * deciding what to apply. The font is applied only on a full invalidate, so it is not reapplied
 * when only the view model changes.
 */
package com.ixlalor.store.base.component.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlalor.store.base.component.BR;

public class RegularActivityListOneCardItemBindingImpl extends RegularActivityListOneCardItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final android.widget.ImageView imageView;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView contentText;

    public RegularActivityListOneCardItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped from the root with no id-only views, so indexes 0 to 2 are the
        // frame, the image and the text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RegularActivityListOneCardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields means nothing here is observed, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        this.contentText = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.contentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.ixlalor.store.base.component.regularactivity.RegularActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixlalor.store.base.component.regularactivity.RegularActivityViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // This only sets the view-model bit; the view updates wait until executeBindings runs
            // after requestRebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are cleared inside the lock, so a setViewModel that arrives during this
            // pass sets a fresh bit and triggers another rebind instead of being lost.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.ixlalor.store.base.component.regularactivity.RegularActivityViewModel viewModel = this.viewModel;
        java.lang.String viewModelDataImgUrl = null;
        com.ixlalor.store.base.component.regularactivity.RegularActivityItem viewModelData = null;
        int viewModelIndex = 0;
        int viewModelCardHeight = 0;
        int viewModelCardWidth = 0;
        java.lang.String viewModelDataContentDes = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null view model leaves index, width and height at 0 and the item null, so the
                // views are bound with empty values instead of failing.
                if (viewModel != null) {
                    // read ViewModel.index
                    viewModelIndex = viewModel.getIndex();
                    // read ViewModel.cardHeight
                    viewModelCardHeight = viewModel.getCardHeight();
                    // read ViewModel.data
                    viewModelData = viewModel.getData();
                    // read ViewModel.cardWidth
                    viewModelCardWidth = viewModel.getCardWidth();
                }


                // With a null item both strings stay null, so setText receives null and the image
                // loader receives a null URL.
                if (viewModelData != null) {
                    // read ViewModel.data.imgUrl
                    viewModelDataImgUrl = viewModelData.getImgUrl();
                    // read ViewModel.data.contentDes
                    viewModelDataContentDes = viewModelData.getContentDes();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.bindViewSize(this.rootLayout, viewModelCardWidth, viewModelCardHeight);
            com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter.loadImageWithSize(this.imageView, viewModelDataImgUrl, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, viewModelDataContentDes);
            // bindTextColor receives the model's index, not a color value read from the item.
            com.ixlalor.store.base.component.bindingadapter.TextBindingAdapter.bindTextColor(this.contentText, viewModelIndex);
        }
        // Example: after setViewModel the bits are 0x1; 0x1 & 0x3 is non-zero, so the block above
        // runs, but 0x1 & 0x2 is zero, so the font call is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.contentText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
