/*
 * Fills a gift row from a GiftItemEntity. The image URL is loaded with a colour drawable, desc
 * becomes the title and tag becomes the description. An out-of-stock label gets its text and a
 * visibility flag from the item. setGift sets bit 0x1 and requests a rebind, while invalidateAll
 * sets bit 0x2, which also applies the fixed font to the title and description. The out-of-stock
 * label is the private mboundView4, the only bound view besides the root that has no public field.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixlalor.mall.productdetail.impl.BR;
import com.ixlalor.mall.productdetail.impl.component.benefitsgift.GiftItemEntity;
import com.ixlalor.store.base.component.R;
import com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter;
import com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter;
import com.ixlalor.store.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.font.OnePlusFont;

public class ItemBenefitsGiftBindingImpl extends ItemBenefitsGiftBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final RelativeLayout mboundView0;
    private final AppCompatTextView mboundView4;

    public ItemBenefitsGiftBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 5 gives the root RelativeLayout at index 0, the image at 1, the title at 2,
        // the description at 3 and the out-of-stock label at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemBenefitsGiftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[3]
            );
        this.image.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.title.setTag(null);
        this.description.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The gift is registered under BR.item; other ids return false.
        if (BR.item == variableId) {
            setGift((GiftItemEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGift(GiftItemEntity Gift) {
        this.mGift = Gift;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes inside a GiftItemEntity appear only after another
        // setGift call.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags together under the lock keeps the bit of any setGift made
        // during this pass for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GiftItemEntity gift = mGift;
        String giftDesc = null;
        String giftOutOfStockText = null;
        Drawable viewColorColor_img_placeholderGiftImageUrlImageBindingAdaptersColorModelFalseColorModelFalse = null;
        Drawable viewColorColor_img_placeholderGiftImageUrlImageBindingAdaptersColorModelFalseColorModelFalse1 = null;
        String giftImageUrlImageBindingAdaptersIntModelTrueIntModelTrue = null;
        boolean androidDatabindingViewDataBindingSafeUnboxAndroidTextTextUtilsIsEmptyGiftTag = false;
        String giftTag = null;
        boolean giftIsOutOfStock = false;

        // Example: a gift whose tag is null and whose isOutOfStock is true yields false for the
        // description flag and true for the out-of-stock label. A null gift leaves every string
        // null and both booleans false.
        if ((dirtyFlags & 0x3L) != 0) {



                if (gift != null) {
                    // read gift.desc
                    giftDesc = gift.getDesc();
                    // read gift.tag
                    giftTag = gift.getTag();
                    // read gift.isOutOfStock
                    giftIsOutOfStock = gift.getOutOfStock();
                    // read gift.outOfStockText
                    giftOutOfStockText = gift.getOutOfStockText();
                    // read gift.imageUrl
                    giftImageUrlImageBindingAdaptersIntModelTrueIntModelTrue = gift.getImageUrl();
                }


                // read Converters.convertColorToDrawable(ViewDataBinding.getColorFromResource(image, R.color.color_imaeg_placeholder))
                viewColorColor_img_placeholderGiftImageUrlImageBindingAdaptersColorModelFalseColorModelFalse = Converters.convertColorToDrawable(getColorFromResource(image, R.color.color_imaeg_placeholder));
                // read Converters.convertColorToDrawable(ViewDataBinding.getColorFromResource(image, R.color.color_imaeg_placeholder))
                viewColorColor_img_placeholderGiftImageUrlImageBindingAdaptersColorModelFalseColorModelFalse1 = Converters.convertColorToDrawable(getColorFromResource(image, R.color.color_imaeg_placeholder));
                // read android.text.TextUtils.isEmpty(gift.tag)
                androidDatabindingViewDataBindingSafeUnboxAndroidTextTextUtilsIsEmptyGiftTag = TextUtils.isEmpty(giftTag);
            // read !(android.text.TextUtils.isEmpty(gift.tag))
            androidDatabindingViewDataBindingSafeUnboxAndroidTextTextUtilsIsEmptyGiftTag = !(androidDatabindingViewDataBindingSafeUnboxAndroidTextTextUtilsIsEmptyGiftTag);
        }
        // The two drawable arguments are separate objects built from the same colour resource,
        // resolved through the image view. They are rebuilt on every pass that matches this mask.
        if ((dirtyFlags & 0x3L) != 0) {

            ImageBindingAdapter.loadImageWithSize(this.image, giftImageUrlImageBindingAdaptersIntModelTrueIntModelTrue, viewColorColor_img_placeholderGiftImageUrlImageBindingAdaptersColorModelFalseColorModelFalse, viewColorColor_img_placeholderGiftImageUrlImageBindingAdaptersColorModelFalseColorModelFalse1, null);
            ViewBindingAdapter.bindVisible(this.mboundView4, giftIsOutOfStock);
            TextViewBindingAdapter.setText(this.mboundView4, giftOutOfStockText);
            TextViewBindingAdapter.setText(this.title, giftDesc);
            ViewBindingAdapter.bindVisible(this.description, androidDatabindingViewDataBindingSafeUnboxAndroidTextTextUtilsIsEmptyGiftTag);
            TextViewBindingAdapter.setText(this.description, giftTag);
        }
        // The fonts depend on no variable, so they are applied only when invalidateAll has set
        // 0x2, not after a setGift alone.
        if ((dirtyFlags & 0x2L) != 0) {

            FontBindingAdapter.bindFont(this.title, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindFont(this.description, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gift
        flag 1 (0x2L): null
    flag mapping end*/
}
