/*
 * Applies a featured-products view model to the main card layout. setViewModel or setVariable
 * stores the model, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings copies and clears the bits, reads every model property when either bit is set,
 * applies fonts only when bit 0x2 is set, then pushes texts, a text color, a background image and
 * a product image requested at width 180. With a null model every string is null and the color is
 * 0.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.BR;

public class FeaturedProductsMainCardBindingImpl extends FeaturedProductsMainCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = null;
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FeaturedProductsMainCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six bound views are expected: index 0 is the constraint root, and the casts below map 4
        // to name, 1 to image, 2 to price, 3 to original price and 5 to tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FeaturedProductsMainCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag each bound view carried from the layout once the view has been mapped.
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
        this.imageView.setTag(null);
        this.priceView.setTag(null);
        this.originalPriceView.setTag(null);
        this.tagView.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass applies fonts and values even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the bits rather than adding to them; a pending 0x1 is dropped, but 0x2
            // alone still passes the 0x3 mask, so the model values are still rebound.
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
        // Only the viewModel id is accepted; any other id returns false and changes nothing.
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
        // Listeners on this binding hear that viewModel changed before the rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy then clear under the lock, so a setter running during this pass leaves a fresh
            // bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlalor.store.base.component.featuredproduct.FeaturedProductsViewModel ViewModel = this.viewModel;

        java.lang.String labelBgUrl = null;
        java.lang.String priceText = null;
        java.lang.String labelText = null;
        java.lang.String productDes = null;
        java.lang.String productPicUrl = null;
        java.lang.String productName = null;
        int labelTextColorInt = 0;

        // Example: after setViewModel the bits are 0x1, so 0x1 & 0x3 is nonzero and the model is
        // read, but 0x1 & 0x2 is zero and the fonts below are skipped.
        if ((dirtyFlags & 0x3L) != 0) {



                if (ViewModel != null) {
                    // read viewModel.productDes
                    productDes = ViewModel.getProductDes();
                    // read viewModel.labelText
                    labelText = ViewModel.getLabelText();
                    // read viewModel.labelBgUrl
                    labelBgUrl = ViewModel.getLabelBgUrl();
                    // read viewModel.productName
                    productName = ViewModel.getProductName();
                    // read viewModel.priceText
                    priceText = ViewModel.getPriceText();
                    // read viewModel.productPicUrl
                    productPicUrl = ViewModel.getProductPicUrl();
                    // read viewModel.getLabelTextColor()
                    labelTextColorInt = ViewModel.getLabelTextColor();
                }
        }
        // Fonts do not depend on the model, so they are applied only on the full pass marked by
        // 0x2.
        if ((dirtyFlags & 0x2L) != 0) {

            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.nameView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.priceView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_BOLD_700);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.originalPriceView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.tagView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, productDes);
            // Size.parseSize accepts '*' as the separator, so "180*0" gives width 180 and height
            // 0.
            com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter.loadImageWithSize(this.imageView, productPicUrl, null, null, android.util.Size.parseSize("180*0"));
            // priceView gets its color before its text, then a background loaded from labelBgUrl;
            // nameView shows productDes, originalPriceView productName and tagView priceText.
            com.ixlalor.store.base.component.bindingadapter.TextBindingAdapter.bindTextColor(this.priceView, labelTextColorInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, labelText);

            com.ixlalor.store.base.component.featuredproduct.FeaturedProductBindingAdapterKt.loadBackgroundImage(this.priceView, labelBgUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.originalPriceView, productName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagView, priceText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
