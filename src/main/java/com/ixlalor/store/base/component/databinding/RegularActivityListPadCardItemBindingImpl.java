/*
 * Fills a tablet-list card from a RegularActivityViewModel: the image loads the item's image URL
 * and the text shows its content description, with a text color bound from the model's index.
 * Unlike the single-column card it reads no card width or height, so the root frame keeps its
 * layout size. Dirty bit 0x1 marks a new view model and 0x2 marks a full invalidate.
 * executeBindings takes and clears both bits under the lock, rebinds image and text when either is
 * set, and applies the font only on a full invalidate.
 */
package com.ixlalor.store.base.component.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlalor.store.base.component.BR;

public class RegularActivityListPadCardItemBindingImpl extends RegularActivityListPadCardItemBinding {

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

    public RegularActivityListPadCardItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three bound views come from the root with no id-only views: index 0 is the frame, 1 the
        // image and 2 the text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RegularActivityListPadCardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        this.contentText = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.contentText.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial flags with 0x2, so the first pass binds both the data
        // and the font.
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
            // Only bit 0x1 is set here; a null argument is accepted and later binds empty text and
            // a null image URL.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count passed to the superclass is 0), so no
        // field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        int viewModelIndex = 0;
        com.ixlalor.store.base.component.regularactivity.RegularActivityItem viewModelData = null;
        com.ixlalor.store.base.component.regularactivity.RegularActivityViewModel viewModel = this.viewModel;
        java.lang.String viewModelDataImgUrl = null;
        java.lang.String viewModelDataContentDes = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // The getters are read only when the model is present; otherwise index stays 0 and
                // the item stays null.
                if (viewModel != null) {
                    // read ViewModel.index
                    viewModelIndex = viewModel.getIndex();
                    // read ViewModel.data
                    viewModelData = viewModel.getData();
                }


                if (viewModelData != null) {
                    // read ViewModel.data.imgUrl
                    viewModelDataImgUrl = viewModelData.getImgUrl();
                    // read ViewModel.data.contentDes
                    viewModelDataContentDes = viewModelData.getContentDes();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter.loadImageWithSize(this.imageView, viewModelDataImgUrl, null, null, null);
            // Here the color is applied before the text, the reverse of the single-column card;
            // both calls run in the same pass.
            com.ixlalor.store.base.component.bindingadapter.TextBindingAdapter.bindTextColor(this.contentText, viewModelIndex);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, viewModelDataContentDes);
        }
        // Bit 0x2 is set only by invalidateAll, so a later setViewModel (flags 0x1) rebinds the
        // text and image but never calls bindFont again.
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
