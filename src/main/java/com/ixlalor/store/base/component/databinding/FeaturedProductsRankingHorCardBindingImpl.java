/*
 * Applies a featured-products view model to the horizontal ranking card. The setter stores the
 * model, sets dirty bit 0x1 and requests a rebind; invalidateAll sets bit 0x2. executeBindings
 * copies and clears the bits, reads the ranking image size, two resource ids, name, price text and
 * picture URL, then sets the root and badge backgrounds, makes the product image square at the
 * ranking size, loads the picture and sets both texts; fonts come last, only on a 0x2 pass.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.BR;

public class FeaturedProductsRankingHorCardBindingImpl extends FeaturedProductsRankingHorCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = null;
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FeaturedProductsRankingHorCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five bound views: 0 root layout, 1 product image, 2 badge, 3 name, 4 price.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FeaturedProductsRankingHorCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        this.nameView.setTag(null);
        this.priceView.setTag(null);
        this.badgeView.setTag(null);
        setRootTag(root);
        // Marks bit 0x2 so the first pass binds fonts and values even with no model, which passes
        // zero resource ids and a zero size.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any pending 0x1; bit 0x2 still satisfies the 0x3 checks, so the values
            // are rebound anyway.
            this.mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object  variable) {
        boolean variableSet = true;
        // Only the viewModel id is handled; other ids return false.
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
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local observable fields are tracked, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock so a concurrent setter's bit survives for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlalor.store.base.component.featuredproduct.FeaturedProductsViewModel ViewModel = this.viewModel;

        int byteCountInt = 0;
        java.lang.String productPicUrl = null;
        java.lang.String productName = null;
        java.lang.String priceText = null;
        int rankingLogoRes = 0;
        int rankingBadgeRes = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every value keeps its default: null strings and 0 for the size
                // and both resource ids.
                if (ViewModel != null) {
                    // read viewModel.rankingImageSize
                    byteCountInt = ViewModel.getRankingImageSize();
                    // read viewModel.rankingBgRes
                    rankingBadgeRes = ViewModel.getRankingBgRes();
                    // read viewModel.productName
                    productName = ViewModel.getProductName();
                    // read viewModel.priceText
                    priceText = ViewModel.getPriceText();
                    // read viewModel.rankingLogoRes
                    rankingLogoRes = ViewModel.getRankingLogoRes();
                    // read viewModel.productPicUrl
                    productPicUrl = ViewModel.getProductPicUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // rankingLogoRes becomes the root layout background and rankingBgRes the badge
            // background, both through setViewBackgroundResource.
            com.ixlalor.store.base.component.featuredproduct.FeaturedProductBindingAdapterKt.setViewBackgroundResource(this.rootLayout, rankingLogoRes);
            // The same value is passed as width and height, so the image is square; a size of 120
            // gives 120 by 120.
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.setSize(this.imageView, byteCountInt, byteCountInt);
            // The size is set before loading, and null is passed as the requested size, unlike the
            // main card.
            com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter.loadImageWithSize(this.imageView, productPicUrl, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, productName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, priceText);
            com.ixlalor.store.base.component.featuredproduct.FeaturedProductBindingAdapterKt.setViewBackgroundResource(this.badgeView, rankingBadgeRes);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs after the value bindings here, the reverse of the main card order; only a 0x2
            // pass reaches it.
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.nameView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.priceView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
