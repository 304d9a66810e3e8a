/*
 * Binds a single-product card by mapping the layout's tagged views and copying a
 * SingleProductEntity's strings into them. Each setter stores its value, sets a dirty bit under
 * the object lock and requests a rebind. executeBindings later takes and clears the bits in one
 * locked step, then rebinds only the view groups whose mask matches. The click listener goes only
 * to the product image.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixlalor.store.base.component.R;
import com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter;
import com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter;
import com.ixlalor.store.base.component.singleproduct.SingleProductEntity;

/**
 * Finds the views of single_product_layout by their binding tags and fills them from a
 * SingleProductEntity. Bit 0x1 marks a new click listener, 0x2 a new entity, 0x4 a new product
 * view (no expression reads it) and 0x8 a full rebind.
 */
public class SingleProductLayoutBindingImpl extends SingleProductLayoutBinding {

    /**
     * -1L sets every bit, so hasPendingBindings reports work from the start. The constructor's
     * invalidateAll then replaces the value with 0x8.
     */
    private long mDirtyFlags = -1L;

    public SingleProductLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 9 is the size of the binding array: the root at index 0 and the eight tagged views at 1
        // to 8. The two nulls mean no included layouts and no views mapped by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, null));
    }
    private SingleProductLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local observable fields are tracked, which matches onFieldChange reporting no change
        // for any field.
        super(bindingComponent, root, 0
            , (com.ixlalor.store.base.component.widget.UnderlineTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        ((View) bindings[0]).setTag(null);
        // Clearing the binding tags after mapping keeps them out of later tag lookups. setRootTag
        // then stores this binding on the root, so it can be found from that view.
        this.originalPriceText.setTag(null);
        this.titleText.setTag(null);
        this.tagsContainer.setTag(null);
        this.subtitleText.setTag(null);
        this.productImage.setTag(null);
        this.priceText.setTag(null);
        this.discountText.setTag(null);
        this.badgeText.setTag(null);
        setRootTag(root);
        // Forces the first full pass, so the views are filled even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x8 alone satisfies both masks in executeBindings,
            // so older bits add nothing.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        // The field is written before the dirty bit and the rebind request, so the pass they cause
        // reads the new listener.
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setSingleProduct(com.ixlalor.store.base.component.singleproduct.SingleProductEntity singleProduct) {
        this.mSingleProduct = singleProduct;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setProductView(com.ixlalor.store.base.component.singleproduct.SingleProductView productView) {
        this.mProductView = productView;
        synchronized(this) {
            // 0x4 lies outside both masks, 0xa and 0x9, so a new product view alone yields a pass
            // that touches no view.
            mDirtyFlags |= 0x4L;
        }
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
            // Snapshot and clear under the lock, so a setter called during the pass triggers
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;
        SingleProductEntity singleProduct = mSingleProduct;
        String singleProductProductPicUrl = null;
        String singleProductProductTitle = null;
        String singleProductProductDes = null;
        String singleProductPrice = null;
        String singleProductOriginalPrice = null;
        String singleProductDiscountDes = null;
        String singleProductPointsDeduction = null;

        // 0xa is 0x2 | 0x8, meaning a new entity or a full rebind. For example, after only
        // setSingleProduct, dirtyFlags is 0x2. Then 0x2 & 0xa is 0x2, so the strings are read,
        // while 0x2 & 0x9 is 0, so the image listener is left as it was.
        if ((dirtyFlags & 0xaL) != 0) {
            // With a null entity every string stays null, so the texts are cleared and the
            // optional views hidden.
            if (singleProduct != null) {
                singleProductProductPicUrl = singleProduct.getProductPicUrl();
                singleProductProductTitle = singleProduct.getProductTitle();
                singleProductProductDes = singleProduct.getProductDes();
                singleProductPrice = singleProduct.getPrice();
                singleProductOriginalPrice = singleProduct.getOriginalPrice();
                singleProductDiscountDes = singleProduct.getDiscountDes();
                singleProductPointsDeduction = singleProduct.getPointsDeduction();
            }
        }
        // 0x9 is 0x1 | 0x8, meaning a new listener or a full rebind. A null listener is passed on
        // to the view as it is.
        if ((dirtyFlags & 0x9L) != 0) {
            // The image shares the card's listener, which tells it apart by its id (product_img).
            this.productImage.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The URL may be null here. Both drawable arguments are ColorDrawables that Converters
            // builds from the same color resource.
            ImageBindingAdapter.loadImageWithSize(this.productImage, singleProductProductPicUrl, Converters.convertColorToDrawable(getColorFromResource(this.productImage, R.color.color_imaeg_placeholder)), Converters.convertColorToDrawable(getColorFromResource(this.productImage, R.color.color_imaeg_placeholder)), null);
            TextViewBindingAdapter.setText(this.titleText, singleProductProductTitle);
            TextViewBindingAdapter.setText(this.subtitleText, singleProductProductDes);
            TextViewBindingAdapter.setText(this.priceText, singleProductPrice);
            // The original price, the discount and the badge hide when they have no text. The
            // badge's text is written by SingleProductView after this pass.
            ViewBindingAdapter.setVisible(this.originalPriceText, !android.text.TextUtils.isEmpty(singleProductOriginalPrice));
            TextViewBindingAdapter.setText(this.originalPriceText, singleProductOriginalPrice);
            ViewBindingAdapter.setVisible(this.discountText, !android.text.TextUtils.isEmpty(singleProductDiscountDes));
            TextViewBindingAdapter.setText(this.discountText, singleProductDiscountDes);
            // TextUtils.isEmpty treats null and a zero-length string alike. Unlike the two views
            // above, the badge's visibility is set through bindVisible, and this pass gives it no
            // text.
            ViewBindingAdapter.bindVisible(this.badgeText, !android.text.TextUtils.isEmpty(singleProductPointsDeduction));
        }
    }
}
