/*
 * Applies a featured-products view model to a horizontal ranking card, following the other
 * horizontal ranking binding except that the product image gets separate width and height from
 * rankingItemWidth and rankingItemHeight rather than one square size. Setters store the model, set
 * bit 0x1 and request a rebind; invalidateAll sets bit 0x2. executeBindings clears the bits under
 * the lock, reads the model when either bit is set, applies backgrounds, image size, picture and
 * texts, and finally fonts on a 0x2 pass.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.BR;

public class FeaturedProductsRankingHorCardBindingSw650dpImpl extends FeaturedProductsRankingHorCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = null;
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FeaturedProductsRankingHorCardBindingSw650dpImpl(DataBindingComponent bindingComponent, View root) {
        // Five bound views: 0 root layout, 1 product image, 2 badge, 3 name, 4 price.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FeaturedProductsRankingHorCardBindingSw650dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Sets bit 0x2 so the first pass binds fonts and values before any model exists, passing
        // zero width, height and resource ids.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces rather than adds bits; a pending 0x1 is lost, but 0x2 passes the 0x3
            // checks, so values are still rebound.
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
        // Any id other than viewModel returns false and leaves the binding unchanged.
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
        // No observable fields are tracked, so no field change schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock so a setter called during binding leaves its bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlalor.store.base.component.featuredproduct.FeaturedProductsViewModel ViewModel = this.viewModel;

        java.lang.String productPicUrl = null;
        java.lang.String productName = null;
        java.lang.String priceText = null;
        int rankingBadgeRes = 0;
        int rankingLogoRes = 0;
        int rankingHeight = 0;
        int rankingWidth = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves null strings and 0 for both resource ids, width and height.
                if (ViewModel != null) {
                    // read viewModel.rankingBgRes
                    rankingBadgeRes = ViewModel.getRankingBgRes();
                    // read viewModel.rankingItemHeight
                    rankingHeight = ViewModel.getRankingItemHeight();
                    // read viewModel.rankingItemWidth
                    rankingWidth = ViewModel.getRankingItemWidth();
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

            // rankingLogoRes goes to the root layout background and rankingBgRes to the badge
            // background.
            com.ixlalor.store.base.component.featuredproduct.FeaturedProductBindingAdapterKt.setViewBackgroundResource(this.rootLayout, rankingLogoRes);
            // Width and height are passed independently; a width of 200 and height of 150 reach
            // setWidthAndHeight unchanged as 200 and 150.
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.setWidthAndHeight(this.imageView, rankingWidth, rankingHeight);
            // The image size is set before the picture loads, and no requested size is given to
            // the loader.
            com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter.loadImageWithSize(this.imageView, productPicUrl, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, productName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, priceText);
            com.ixlalor.store.base.component.featuredproduct.FeaturedProductBindingAdapterKt.setViewBackgroundResource(this.badgeView, rankingBadgeRes);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Fonts follow the value bindings and run only when bit 0x2 was set, such as after
            // invalidateAll.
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
