/*
 * Fills a two-column card: each column's title shows its item's content description in that item's
 * text color, and each image loads its item's URL at a requested size parsed from "0*106". Three
 * dirty bits drive executeBindings: 0x1 for a new click listener, 0x2 for a new view model and 0x4
 * for a full invalidate. Each group of view updates tests only the bits it depends on, so changing
 * the listener does not reload images and changing the model does not reset listeners.
 */
package com.ixlalor.store.base.component.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlalor.store.base.component.BR;

public class RegularActivityListTwoCardItemBindingImpl extends RegularActivityListTwoCardItemBinding  {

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
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public RegularActivityListTwoCardItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five mapped views: 0 is the root, 1 and 2 are the first image and title, and 3
        // and 4 are the second image and title, matching the casts passed to the superclass below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RegularActivityListTwoCardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            );
        this.titleFirst.setTag(null);
        this.imageFirst.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleSecond.setTag(null);
        this.imageSecond.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, so the first pass runs all three groups, because both masks
                // 0x6 and 0x5 contain 0x4.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than these two; a matching id with an object of the wrong
        // type fails the cast with a ClassCastException.
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.ixlalor.store.base.component.regularactivity.RegularActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // Setting the listener marks only bit 0x1, so the next pass reapplies the listeners
            // without touching text or images.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.ixlalor.store.base.component.regularactivity.RegularActivityViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener clickListener = this.clickListener;
        com.ixlalor.store.base.component.regularactivity.RegularActivityViewModel viewModel = this.viewModel;

        int viewModelSecondItemTextColor = 0;
        com.ixlalor.store.base.component.regularactivity.RegularActivityItem viewModelFirstItem = null;
        com.ixlalor.store.base.component.regularactivity.RegularActivityItem viewModelSecondItem = null;
        java.lang.String viewModelSecondItemContentDes = null;
        int viewModelFirstItemTextColor = 0;
        java.lang.String viewModelSecondItemImgUrl = null;
        java.lang.String viewModelFirstItemImgUrl = null;
        java.lang.String viewModelFirstItemContentDes = null;

        // Mask 0x6 means the view model changed or a full invalidate is pending; item data is read
        // only in that case.
        if ((dirtyFlags & 0x6L) != 0) {


                // A null view model leaves both items null, which in turn leaves both texts and
                // URLs null and both colors at 0.
                if (viewModel != null) {
                    // read ViewModel.firstItem
                    viewModelFirstItem = viewModel.getFirstItem();
                    // read ViewModel.secondItem
                    viewModelSecondItem = viewModel.getSecondItem();
                }


                // Each column is read separately, so one item may be null while the other is bound
                // normally.
                if (viewModelFirstItem != null) {
                    // read ViewModel.firstItem.contentDes
                    viewModelFirstItemContentDes = viewModelFirstItem.getContentDes();
                    // read ViewModel.firstItem.textColor
                    viewModelFirstItemTextColor = viewModelFirstItem.getTextColor();
                    // read ViewModel.firstItem.imgUrl
                    viewModelFirstItemImgUrl = viewModelFirstItem.getImgUrl();
                }
                if (viewModelSecondItem != null) {
                    // read ViewModel.secondItem.contentDes
                    viewModelSecondItemContentDes = viewModelSecondItem.getContentDes();
                    // read ViewModel.secondItem.textColor
                    viewModelSecondItemTextColor = viewModelSecondItem.getTextColor();
                    // read ViewModel.secondItem.imgUrl
                    viewModelSecondItemImgUrl = viewModelSecondItem.getImgUrl();
                }
        }
        // The fonts depend on no variable, so they are set only on a full invalidate.
        if ((dirtyFlags & 0x4L) != 0) {

            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.titleFirst, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.titleSecond, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleFirst, viewModelFirstItemContentDes);
            com.ixlalor.store.base.component.bindingadapter.TextBindingAdapter.bindTextColor(this.titleFirst, viewModelFirstItemTextColor);
            // Size.parseSize accepts '*' as a separator, giving width 0 and height 106; the Size
            // is parsed again on every pass that reaches this block.
            com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter.loadImageWithSize(this.imageFirst, viewModelFirstItemImgUrl, null, null, android.util.Size.parseSize("0*106"));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleSecond, viewModelSecondItemContentDes);
            com.ixlalor.store.base.component.bindingadapter.TextBindingAdapter.bindTextColor(this.titleSecond, viewModelSecondItemTextColor);
            com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter.loadImageWithSize(this.imageSecond, viewModelSecondItemImgUrl, null, null, android.util.Size.parseSize("0*106"));
        }
        // Mask 0x5 means the listener changed or a full invalidate is pending. Example:
        // setClickListener after the first bind leaves the flags at 0x1; 0x1 & 0x6 is zero, so no
        // data is rebound, and 0x1 & 0x5 is non-zero, so both images get the listener.
        if ((dirtyFlags & 0x5L) != 0) {

            // Both images share one listener, and a null listener is passed through as is to
            // setOnClickListener.
            this.imageFirst.setOnClickListener(clickListener);
            this.imageSecond.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
