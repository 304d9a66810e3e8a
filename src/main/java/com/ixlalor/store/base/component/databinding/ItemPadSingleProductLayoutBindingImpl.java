/*
 * Binds a single-product card to one SingleProductEntity. A new entity sets dirty bit 0x1 and
 * invalidateAll sets 0x2. executeBindings hides originalPriceView and tagView when their text is
 * empty, shows badgeView only when pointsDeduction is non-empty, loads the product picture and
 * fills the other text views. Fixed fonts for six text views are applied only when 0x2 is set.
 * Bits 0x4 to 0x20 are set only on the local copy inside executeBindings, to record which
 * visibility branch was taken, and are never stored back.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import com.ixlalor.store.base.component.BR;
import com.ixlalor.store.base.component.R;

public class ItemPadSingleProductLayoutBindingImpl extends ItemPadSingleProductLayoutBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // R.id.price_tag_ly has no binding tag, so it is mapped by id to slot 8; it is the only
        // view not untagged below.
        sViewsWithIds.put(R.id.price_tag_ly, 8);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemPadSingleProductLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots, 0 to 8; slot 0 is the root ConstraintLayout kept in mboundView0, and the
        // rest feed the parent's fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemPadSingleProductLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, so slot 7 becomes titleView
        // and slot 1 becomes productImage.
        super(bindingComponent, root, 0
            , (com.ixlalor.store.base.component.widget.UnderlineTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.titleView.setTag(null);
        this.originalPriceView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tagView.setTag(null);
        this.productImage.setTag(null);
        this.nameView.setTag(null);
        this.subtitleView.setTag(null);
        this.badgeView.setTag(null);
        setRootTag(root);
        // Bit 0x2 makes the first pass apply fonts along with entity values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits; a pending 0x1 is still covered because the 0x3 mask
                // includes 0x2.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the id BR.f is accepted; any other id returns false without touching state.
        if (BR.f == variableId) {
            setSingleProduct((com.ixlalor.store.base.component.singleproduct.SingleProductEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSingleProduct(com.ixlalor.store.base.component.singleproduct.SingleProductEntity SingleProduct) {
        this.mSingleProduct = SingleProduct;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.f);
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
            // Copying and clearing under the lock lets a setter that runs during the pass set
            // fresh bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For a null entity every string stays null, so each emptiness check is true, both
        // visibilities become 8 and the badge flag stays false.
        int singleProductDiscountDesVisibility = 0;
        int singleProductProductDesVisibility = 0;
        boolean singleProductPointsDeductionNotEmpty = false;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxSingleProductTitle = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxSingleProductPointsDeduction = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxSingleProductPadProductPicUrl = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxSingleProductButtonText = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxSingleProductProductDes = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxSingleProductPrice = null;
        com.ixlalor.store.base.component.singleproduct.SingleProductEntity SingleProduct = mSingleProduct;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxSingleProductDiscountDes = null;

        // The three emptiness checks use TextUtils.isEmpty, which treats null and "" alike, and
        // they run even when the entity is null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (SingleProduct != null) {
                    // read SingleProduct.productTitle
                    androidxDatabindingViewDataBindingSafeUnboxSingleProductTitle = SingleProduct.getProductTitle();
                    // read SingleProduct.pointsDeduction
                    androidxDatabindingViewDataBindingSafeUnboxSingleProductPointsDeduction = SingleProduct.getPointsDeduction();
                    // read SingleProduct.padProductPicUrl
                    androidxDatabindingViewDataBindingSafeUnboxSingleProductPadProductPicUrl = SingleProduct.getPadProductPicUrl();
                    // read SingleProduct.buttonText
                    androidxDatabindingViewDataBindingSafeUnboxSingleProductButtonText = SingleProduct.getButtonText();
                    // read SingleProduct.productDes
                    androidxDatabindingViewDataBindingSafeUnboxSingleProductProductDes = SingleProduct.getProductDes();
                    // read SingleProduct.price
                    androidxDatabindingViewDataBindingSafeUnboxSingleProductPrice = SingleProduct.getPrice();
                    // read SingleProduct.discountDes
                    androidxDatabindingViewDataBindingSafeUnboxSingleProductDiscountDes = SingleProduct.getDiscountDes();
                }

                // read TextUtils.isEmpty(SingleProduct.pointsDeduction)
                boolean singleProductPointsDeductionEmpty = android.text.TextUtils.isEmpty(androidxDatabindingViewDataBindingSafeUnboxSingleProductPointsDeduction);
                // read TextUtils.isEmpty(SingleProduct.productDes)
                boolean singleProductProductDesEmpty = android.text.TextUtils.isEmpty(androidxDatabindingViewDataBindingSafeUnboxSingleProductProductDes);
                // read TextUtils.isEmpty(SingleProduct.discountDes)
                boolean singleProductDiscountDesEmpty = android.text.TextUtils.isEmpty(androidxDatabindingViewDataBindingSafeUnboxSingleProductDiscountDes);
            // Records the branch taken: 0x20 for an empty productDes and 0x10 otherwise. These
            // bits exist only in the local copy, and no later test reads them.
            if((dirtyFlags & 0x3L) != 0) {
                if(singleProductProductDesEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // Likewise for discountDes: 0x8 when empty and 0x4 otherwise.
            if((dirtyFlags & 0x3L) != 0) {
                if(singleProductDiscountDesEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // 8 and 0 are View.GONE and View.VISIBLE. A discountDes of "" gives 8, so
                // originalPriceView is hidden; "199" gives 0, so it shows.
                singleProductPointsDeductionNotEmpty = !singleProductPointsDeductionEmpty;
                // read TextUtils.isEmpty(SingleProduct.productDes) ? 8 : 0
                singleProductProductDesVisibility = ((singleProductProductDesEmpty) ? (8) : (0));
                // read TextUtils.isEmpty(SingleProduct.discountDes) ? 8 : 0
                singleProductDiscountDesVisibility = ((singleProductDiscountDesEmpty) ? (8) : (0));
        }

        // Fonts need no entity data, so they run only on a full rebind; titleView and badgeView
        // get the medium weight and the others regular.
        if ((dirtyFlags & 0x2L) != 0) {
                com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.titleView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_MEDIUM_500);
                com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.originalPriceView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
                com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.tagView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
                com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.nameView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
                com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.subtitleView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
                com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.badgeView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_MEDIUM_500);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // titleView shows buttonText; further down, nameView shows price and subtitleView
            // shows productTitle.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, androidxDatabindingViewDataBindingSafeUnboxSingleProductButtonText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.originalPriceView, androidxDatabindingViewDataBindingSafeUnboxSingleProductDiscountDes);
            // Text is set before visibility, so a hidden view still holds the latest string.
            this.originalPriceView.setVisibility(singleProductDiscountDesVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagView, androidxDatabindingViewDataBindingSafeUnboxSingleProductProductDes);
            this.tagView.setVisibility(singleProductProductDesVisibility);
            // Only the first drawable argument gets the placeholder colour; the other two are
            // null.
            com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter.loadImageWithSize(this.productImage, androidxDatabindingViewDataBindingSafeUnboxSingleProductPadProductPicUrl, androidx.databinding.adapters.Converters.convertColorToDrawable(getColorFromResource(this.productImage, R.color.color_imaeg_placeholder)), null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, androidxDatabindingViewDataBindingSafeUnboxSingleProductPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, androidxDatabindingViewDataBindingSafeUnboxSingleProductTitle);
            // badgeView's visibility follows pointsDeduction, but its text is not set here.
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.bindVisible(this.badgeView, singleProductPointsDeductionNotEmpty);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
