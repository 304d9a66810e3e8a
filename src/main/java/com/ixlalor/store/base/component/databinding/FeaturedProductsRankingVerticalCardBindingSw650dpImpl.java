/*
 * Binds the same four card views to a FeaturedProductsViewModel, with the same flag handling as
 * the binding above. Bit 0x1 marks a new model and bit 0x2 marks invalidateAll. executeBindings
 * rebinds the image, the texts and the badge background on either bit, and applies fonts only on
 * 0x2. Unlike the binding above, it requests the product image at a size of 60 by 60.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import com.ixlalor.store.base.component.BR;

public class FeaturedProductsRankingVerticalCardBindingSw650dpImpl extends FeaturedProductsRankingVerticalCardBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FeaturedProductsRankingVerticalCardBindingSw650dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five views are mapped from the layout; entry 0 is the root ConstraintLayout and entries
        // 1 to 4 are the card views, cast below by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FeaturedProductsRankingVerticalCardBindingSw650dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the base constructor's view parameters; with a local field
        // count of 0, onFieldChange never has a field to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tags on the bound views, then tags the root with this binding so the
        // binding can be retrieved from that view.
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        this.nameView.setTag(null);
        this.priceView.setTag(null);
        this.badgeView.setTag(null);
        setRootTag(root);
        // The flags start as all ones from the field initializer; this replaces them with only the
        // invalidateAll bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the flags, which is harmless for the data because bit
                // 0x2 alone makes both blocks of executeBindings run.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit not yet consumed by executeBindings counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only BR.viewModel is accepted. Other ids return false, and a value of the wrong type
        // throws at the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.ixlalor.store.base.component.featuredproduct.FeaturedProductsViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(com.ixlalor.store.base.component.featuredproduct.FeaturedProductsViewModel ViewModel) {
        // Storing the model before marking it dirty guarantees that the scheduled pass sees this
        // value.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs observers of the binding itself, and requestRebind
        // schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is nothing to react to, so the result is always false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits together under the lock keeps a concurrent setter's bit for
        // the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelRankingBgRes = 0;
        java.lang.String viewModelProductName = null;
        java.lang.String viewModelPriceText = null;
        java.lang.String viewModelProductPicUrl = null;
        com.ixlalor.store.base.component.featuredproduct.FeaturedProductsViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the URL and texts null and the badge resource 0, and those
                // values are bound as they are.
                if (viewModel != null) {
                    // read viewModel.rankingBgRes
                    viewModelRankingBgRes = viewModel.getRankingBgRes();
                    // read viewModel.productName
                    viewModelProductName = viewModel.getProductName();
                    // read viewModel.priceText
                    viewModelPriceText = viewModel.getPriceText();
                    // read viewModel.productPicUrl
                    viewModelProductPicUrl = viewModel.getProductPicUrl();
                }


                // "60*60" parses to width 60 and height 0 is not used here; the adapter gets 60 by
                // 60.
                com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter.loadImageWithSize(this.imageView, viewModelProductPicUrl, null, null, android.util.Size.parseSize("60*60"));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, viewModelProductName);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, viewModelPriceText);
                com.ixlalor.store.base.component.featuredproduct.FeaturedProductBindingAdapterKt.setViewBackgroundResource(this.badgeView, viewModelRankingBgRes);
        }
        // Example: the first setViewModel gives 0x2 | 0x1 = 0x3, so fonts are set. A later model
        // swap gives 0x1, which skips this block.
        if ((dirtyFlags & 0x2L) != 0) {

                com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.nameView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
                com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.priceView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
