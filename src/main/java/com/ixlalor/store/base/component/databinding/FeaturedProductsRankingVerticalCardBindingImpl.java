/*
 * Binds a ranking card's image, name, price and badge views to a FeaturedProductsViewModel.
 * setViewModel, or setVariable with BR.viewModel, stores the model, sets bit 0x1 in mDirtyFlags
 * and requests a rebind; invalidateAll sets bit 0x2 instead. executeBindings later takes and
 * clears those bits, and on either bit it pushes the model's four values into the views. It
 * applies fonts only when bit 0x2 is present. The constructor ends with invalidateAll, so the
 * first pass after a setViewModel call sees 0x3 and does both.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import com.ixlalor.store.base.component.BR;

public class FeaturedProductsRankingVerticalCardBindingImpl extends FeaturedProductsRankingVerticalCardBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FeaturedProductsRankingVerticalCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated layout and returns five entries, with index 0 the root
        // ConstraintLayout; the private constructor below unpacks them by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FeaturedProductsRankingVerticalCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched. The casts must follow
        // the parameter order of the base constructor.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing each view's tag frees the tag the layout used to mark bound views. setRootTag
        // then stores this binding on the root so it can be looked up from that view.
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        this.nameView.setTag(null);
        this.priceView.setTag(null);
        this.badgeView.setTag(null);
        setRootTag(root);
        // The instance field initializer has already set mDirtyFlags to all ones; this call
        // replaces that with 0x2, so the first pass also applies fonts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than ORed, so a pending 0x1 is dropped. The data
                // block still runs because it tests 0x3, which 0x2 alone satisfies.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from the moment a setter or invalidateAll sets a bit until
            // executeBindings consumes it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any id other than BR.viewModel returns false, which tells the caller the layout has no
        // such variable; a value of another type fails with ClassCastException at the cast.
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
        // The field is written before the flag is set, so the rebind requested below reads the new
        // model.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change is reported as not handled.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags inside the lock means a setter running meanwhile sets
        // fresh bits for the next pass, and those bits are not lost.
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



                // With a null model the three strings stay null and the badge resource stays 0,
                // and those values are what get bound.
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


                // Size.parseSize accepts "*" as the separator, so the adapter gets width 60 and
                // height 0.
                com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter.loadImageWithSize(this.imageView, viewModelProductPicUrl, null, null, android.util.Size.parseSize("60*0"));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, viewModelProductName);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, viewModelPriceText);
                com.ixlalor.store.base.component.featuredproduct.FeaturedProductBindingAdapterKt.setViewBackgroundResource(this.badgeView, viewModelRankingBgRes);
        }
        // Fonts depend on no variable, so they are set only on invalidateAll; a later setViewModel
        // alone gives 0x1, and 0x1 & 0x2 is 0, so fonts are not reapplied.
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
