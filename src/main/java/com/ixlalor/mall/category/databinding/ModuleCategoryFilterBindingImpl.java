/*
 * Binds the category filter module to a CategoryFilterModel through five observable values. The
 * summary sets titleText and decides whether the image in slot 1 is visible, and the button text
 * is loaded as that image's source. The enabled flag sets the recycler view's visibility, and the
 * title and tag fill contentText and priceText. Each observed value owns one dirty bit, a new
 * model owns bit 5 and a full rebind bit 6. Changes set bits and request a rebind, and
 * executeBindings clears them under the lock and refreshes only the views whose masks they hit.
 */
package com.ixlalor.mall.category.databinding;

import android.view.View;

import com.ixlalor.mall.category.BR;
import com.ixlalor.mall.category.R;
import com.ixlalor.store.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.font.OnePlusFont;

public class ModuleCategoryFilterBindingImpl extends ModuleCategoryFilterBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The compare and filter LinearLayouts carry no expressions and are found by id into slots
        // 6 and 7. Slots 0 to 5 are the tagged bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_compare, 6);
        sViewsWithIds.put(R.id.ll_filter, 7);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The image view from slot 1 gets both its visibility and an image load from the model, but
     * the base class does not expose it.
     */
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;

    public ModuleCategoryFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are eight slots: 0 root, 1 image, 2 titleText, 3 contentText, 4 recyclerView, 5
        // priceText, 6 compare layout and 7 filter layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ModuleCategoryFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local field slots are reserved, one for each observable the model exposes, numbered
        // as in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (com.ixlalor.store.base.component.widget.InterceptRecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        this.contentText.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 6 (0x40) is the full-rebind bit. It lies in every mask below, so the first
                // pass reads all five values and sets the fonts.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.loginViewId stores a model, and other ids return false.
        if (BR.loginViewId == variableId) {
            setViewModel((com.ixlalor.mall.category.viewmodel.CategoryFilterModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.ixlalor.mall.category.viewmodel.CategoryFilterModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 5 (0x20) appears in all five per-value masks, so swapping the model re-reads and
            // re-registers every value.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.loginViewId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots are 0 filterTitle, 1 filterTag, 2 filterEnabled, 3 filterButtonText and 4
        // filterSummary, matching the updateRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onNameChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onPriceChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onCompareChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onImageUrlChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onBadgeChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onNameChanged(androidx.databinding.ObservableField<java.lang.String> mViewModelFilterTitle, int fieldId) {
        // Each handler below dirties its own bit only for BR.allId, returning true so the base
        // class requests a rebind; other field ids are ignored. This one sets bit 0 for
        // filterTitle.
        if (fieldId == BR.allId) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onPriceChanged(androidx.databinding.ObservableField<java.lang.String> mViewModelFilterTag, int fieldId) {
        // Sets bit 1 for filterTag.
        if (fieldId == BR.allId) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onCompareChanged(androidx.databinding.ObservableBoolean mViewModelFilterEnabled, int fieldId) {
        // Sets bit 2 for filterEnabled.
        if (fieldId == BR.allId) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onImageUrlChanged(androidx.databinding.ObservableField<java.lang.String> mViewModelFilterButtonText, int fieldId) {
        // Sets bit 3 for filterButtonText.
        if (fieldId == BR.allId) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onBadgeChanged(androidx.databinding.ObservableField<java.lang.String> mViewModelFilterSummary, int fieldId) {
        // Sets bit 4 for filterSummary.
        if (fieldId == BR.allId) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits in one locked step lets changes that arrive mid-pass set
            // new bits and cause another pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.ixlalor.mall.category.viewmodel.CategoryFilterModel viewModel = mViewModel;
        java.lang.String viewModelFilterTitleGet = null;
        java.lang.String viewModelFilterTagGet = null;
        boolean viewModelFilterEnabledGet = false;
        java.lang.String viewModelFilterButtonTextGet = null;
        boolean viewModelFilterSummaryIsEmpty = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelFilterSummary = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFilterTitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFilterButtonText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFilterTag = null;
        java.lang.String viewModelFilterSummaryGet = null;
        androidx.databinding.ObservableBoolean viewModelFilterEnabled = null;

        // 0x7f is the union of all seven bits, and nothing is read when none is set.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x70 covers a full rebind, a new model or a summary change.
            // viewModelFilterSummaryIsEmpty is set to true when the summary is non-empty; a null
            // model gives a null summary and so false.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.filterSummary
                        viewModelFilterSummary = viewModel.getFilterSummary();
                    }
                    // Slot 4 routes later summary changes to onBadgeChanged, and a null field
                    // drops the old registration.
                    updateRegistration(4, viewModelFilterSummary);


                    if (viewModelFilterSummary != null) {
                        // read viewModel.filterSummary.get()
                        viewModelFilterSummaryGet = viewModelFilterSummary.get();
                    }


                    // read !TextUtils.isEmpty(viewModel.filterSummary.get())
                    viewModelFilterSummaryIsEmpty = !android.text.TextUtils.isEmpty(viewModelFilterSummaryGet);
            }
            // 0x61 covers a full rebind, a new model or a title change. Example: if only filterTag
            // changes, dirtyFlags is 0x2; 0x2 & 0x61 is 0, so the title is skipped, while 0x2 &
            // 0x62 is 0x2, so priceText is rewritten.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.filterTitle
                        viewModelFilterTitle = viewModel.getFilterTitle();
                    }
                    // Slot 0 routes title changes to onNameChanged.
                    updateRegistration(0, viewModelFilterTitle);


                    if (viewModelFilterTitle != null) {
                        // read viewModel.filterTitle.get()
                        viewModelFilterTitleGet = viewModelFilterTitle.get();
                    }
            }
            // 0x68 covers a full rebind, a new model or a button text change.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.filterButtonText
                        viewModelFilterButtonText = viewModel.getFilterButtonText();
                    }
                    // Slot 3 routes button text changes to onImageUrlChanged.
                    updateRegistration(3, viewModelFilterButtonText);


                    if (viewModelFilterButtonText != null) {
                        // read viewModel.filterButtonText.get()
                        viewModelFilterButtonTextGet = viewModelFilterButtonText.get();
                    }
            }
            // 0x62 covers a full rebind, a new model or a tag change.
            if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.filterTag
                    viewModelFilterTag = viewModel.getFilterTag();
                }
                // Slot 1 routes tag changes to onPriceChanged.
                updateRegistration(1, viewModelFilterTag);


                if (viewModelFilterTag != null) {
                    // read viewModel.filterTag.get()
                    viewModelFilterTagGet = viewModelFilterTag.get();
                }
            }
            // 0x64 covers a full rebind, a new model or an enabled flag change.
            if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.filterEnabled
                    viewModelFilterEnabled = viewModel.getFilterEnabled();
                }
                // Slot 2 routes enabled changes to onCompareChanged. With no model the flag stays
                // false and setVisible receives false.
                updateRegistration(2, viewModelFilterEnabled);


                if (viewModelFilterEnabled != null) {
                    // read viewModel.filterEnabled.get()
                    viewModelFilterEnabledGet = viewModelFilterEnabled.get();
                }
            }
        }
        // Views are written under the same masks as the reads, so defaults left by skipped reads
        // never reach the views.
        if ((dirtyFlags & 0x70L) != 0) {
            // The image visibility follows whether the summary text is non-empty, and titleText
            // shows the summary itself.
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.setVisible(this.mboundView1, viewModelFilterSummaryIsEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelFilterSummaryGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // The button text is passed as the image source, with the three remaining arguments
            // null.
            com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter.loadImageWithSize(this.mboundView1, viewModelFilterButtonTextGet, null, null, null);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // The recycler view's visibility follows filterEnabled.
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.setVisible(this.recyclerView, viewModelFilterEnabledGet);
        }
        // The fonts do not depend on the model, so they are set only on a full rebind.
        if ((dirtyFlags & 0x40L) != 0) {
            FontBindingAdapter.bindFont(this.titleText, OnePlusFont.SANS_DISPLAY_LIGHT_300);
            FontBindingAdapter.bindFont(this.contentText, OnePlusFont.SANS_DISPLAY_LIGHT_300);
            FontBindingAdapter.bindFont(this.priceText, OnePlusFont.SANS_DISPLAY_LIGHT_300);
        }
        // contentText shows filterTitle.
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, viewModelFilterTitleGet);
        }
        // priceText shows filterTag.
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, viewModelFilterTagGet);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.filterTitle
        flag 1 (0x2L): viewModel.filterTag
        flag 2 (0x4L): viewModel.filterEnabled
        flag 3 (0x8L): viewModel.filterButtonText
        flag 4 (0x10L): viewModel.filterSummary
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
