/*
 * Binds a GoodsItem and a click listener to a list item made of a LinearLayout, an image and eight
 * text views. setGoodsItem sets bit 0x1, setClickListener sets 0x2 and invalidateAll sets 0x4, and
 * each then requests a rebind. On 0x1 or 0x4, executeBindings reads nine item fields, turns each
 * text's emptiness into a visibility, and writes the texts, the visibilities and the 160 by 160
 * image. On 0x2 or 0x4 it sets the root's click listener, and on 0x4 alone it applies fonts.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import com.ixlalor.store.base.component.BR;

public class GoodsShelfListItemBindingImpl extends GoodsShelfListItemBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    private final android.widget.LinearLayout rootLayout;

    public GoodsShelfListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten views are mapped: index 0 is the root LinearLayout and indexes 1 to 9 are the item
        // views, which the private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private GoodsShelfListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not index order. For example,
        // the second parameter, priceView, is bindings[5], while index 1 is the image and index 2
        // is nameView.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tags on the root and on all nine bound views before this binding is
        // stored on the root.
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.priceView.setTag(null);
        this.originalPriceView.setTag(null);
        this.imageView.setTag(null);
        this.tagView.setTag(null);
        this.subtitleView.setTag(null);
        this.nameView.setTag(null);
        this.ratingView.setTag(null);
        this.mediumTextView.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x4 set, so the first pass binds the item, the listener and the fonts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The invalidateAll bit is 0x4 here because 0x1 and 0x2 belong to the two
                // variables.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any unconsumed variable bit or invalidateAll bit counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // BR.data goes to setGoodsItem and BR.clickListener to setClickListener. Any other id
        // returns false, and a value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.data == variableId) {
            setGoodsItem((com.ixlalor.store.base.component.goodsshelf.GoodsItem) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setGoodsItem(com.ixlalor.store.base.component.goodsshelf.GoodsItem GoodsItem) {
        // The item is stored before bit 0x1 is set, so the scheduled pass binds this item.
        this.goodsItem = GoodsItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        // Sets only bit 0x2, so the next pass re-sets the click listener without rereading the
        // item or reloading the image.
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field change is ever handled.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock lets a setter that runs during the pass
        // leave its bit for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every other local starts as null, false or 0, and those defaults are what get bound when
        // the item itself is null.
        com.ixlalor.store.base.component.goodsshelf.GoodsItem goodsItem = this.goodsItem;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String goodsItemProductDes = null;
        int goodsItemProductDesEmptyVfalseVVISIBLEVGONE = 0;
        java.lang.String goodsItemProductDiscount = null;
        int goodsItemProductDiscountEmptyVfalseVVISIBLEVGONE = 0;
        java.lang.String goodsItemGiftTag = null;
        boolean goodsItemPointsDeductionTagEmpty = false;
        boolean goodsItemGiftTagEmpty = false;
        boolean goodsItemProductTitleEmpty = false;
        boolean goodsItemAppExclusiveTagEmpty = false;
        int goodsItemGiftTagEmptyVfalseVVISIBLEVGONE = 0;
        int goodsItemProductTitleEmptyVfalseVVISIBLEVGONE = 0;
        java.lang.String goodsItemProductOriginalPrice = null;
        java.lang.String goodsItemPointsDeductionTag = null;
        int goodsItemProductOriginalPriceEmptyVfalseVVISIBLEVGONE = 0;
        java.lang.String goodsItemProductPicUrl = null;
        java.lang.String goodsItemProductPrice = null;
        java.lang.String goodsItemProductTitle = null;
        boolean goodsItemProductPriceEmpty = false;
        java.lang.String goodsItemAppExclusiveTag = null;
        int goodsItemProductPriceEmptyVfalseVVISIBLEVGONE = 0;
        int goodsItemAppExclusiveTagEmptyVfalseVVISIBLEVGONE = 0;
        boolean goodsItemProductDesEmpty = false;
        boolean goodsItemProductDiscountEmpty = false;
        boolean goodsItemProductOriginalPriceEmpty = false;
        boolean goodsItemPointsDeductionTagEmptyVfalse = false;

        // Runs when the item bit or the invalidateAll bit is set. For example, setGoodsItem alone
        // gives 0x1, and 0x1 & 0x5 is 1, so every item view is rebound.
        if ((dirtyFlags & 0x5L) != 0) {


            // With a null item all nine strings stay null; TextUtils.isEmpty treats null as empty,
            // so every text view becomes GONE.
            if (goodsItem != null) {
                // read goodsItem.productDes
                goodsItemProductDes = goodsItem.getProductDes();
                // read goodsItem.productDiscount
                goodsItemProductDiscount = goodsItem.getProductDiscount();
                // read goodsItem.giftTag
                goodsItemGiftTag = goodsItem.getGiftTag();
                // read goodsItem.pointsDeductionTag
                goodsItemPointsDeductionTag = goodsItem.getPointsDeductionTag();
                // read goodsItem.productOriginalPrice
                goodsItemProductOriginalPrice = goodsItem.getProductOriginalPrice();
                // read goodsItem.productPicUrl
                goodsItemProductPicUrl = goodsItem.getProductPicUrl();
                // read goodsItem.productPrice
                goodsItemProductPrice = goodsItem.getProductPrice();
                // read goodsItem.productTitle
                goodsItemProductTitle = goodsItem.getProductTitle();
                // read goodsItem.appExclusiveTag
                goodsItemAppExclusiveTag = goodsItem.getAppExclusiveTag();
            }


                // read !TextUtils.isEmpty(goodsItem.productDes)
                goodsItemProductDesEmpty = !android.text.TextUtils.isEmpty(goodsItemProductDes);
                // read !TextUtils.isEmpty(goodsItem.productDiscount)
                goodsItemProductDiscountEmpty = !android.text.TextUtils.isEmpty(goodsItemProductDiscount);
                // read !TextUtils.isEmpty(goodsItem.giftTag)
                goodsItemGiftTagEmpty = !android.text.TextUtils.isEmpty(goodsItemGiftTag);
                // read !TextUtils.isEmpty(goodsItem.pointsDeductionTag)
                goodsItemPointsDeductionTagEmpty = !android.text.TextUtils.isEmpty(goodsItemPointsDeductionTag);
                // read !TextUtils.isEmpty(goodsItem.productOriginalPrice)
                goodsItemProductOriginalPriceEmpty = !android.text.TextUtils.isEmpty(goodsItemProductOriginalPrice);
                // read !TextUtils.isEmpty(goodsItem.productPrice)
                goodsItemProductPriceEmpty = !android.text.TextUtils.isEmpty(goodsItemProductPrice);
                // read !TextUtils.isEmpty(goodsItem.productTitle)
                goodsItemProductTitleEmpty = !android.text.TextUtils.isEmpty(goodsItemProductTitle);
                // read !TextUtils.isEmpty(goodsItem.appExclusiveTag)
                goodsItemAppExclusiveTagEmpty = !android.text.TextUtils.isEmpty(goodsItemAppExclusiveTag);
            // Each boolean named ...Empty holds the negation of TextUtils.isEmpty, so true means
            // the text has content. Each pair of bits records, on the local snapshot only, which
            // way a test went: an empty productDes sets 0x100 and a non-empty one sets 0x80, and
            // the other texts use their own pairs in the same way.
            if((dirtyFlags & 0x5L) != 0) {
                if(!goodsItemProductDesEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(!goodsItemProductDiscountEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(!goodsItemGiftTagEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(!goodsItemProductOriginalPriceEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(!goodsItemProductPriceEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(!goodsItemProductTitleEmpty) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(!goodsItemAppExclusiveTagEmpty) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                // read !TextUtils.isEmpty(goodsItem.productDes) ? View.VISIBLE : View.GONE
                goodsItemProductDesEmptyVfalseVVISIBLEVGONE = ((goodsItemProductDesEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read !TextUtils.isEmpty(goodsItem.productDiscount) ? View.VISIBLE : View.GONE
                goodsItemProductDiscountEmptyVfalseVVISIBLEVGONE = ((goodsItemProductDiscountEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read !TextUtils.isEmpty(goodsItem.giftTag) ? View.VISIBLE : View.GONE
                goodsItemGiftTagEmptyVfalseVVISIBLEVGONE = ((goodsItemGiftTagEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read !TextUtils.isEmpty(goodsItem.productOriginalPrice) ? View.VISIBLE : View.GONE
                goodsItemProductOriginalPriceEmptyVfalseVVISIBLEVGONE = ((goodsItemProductOriginalPriceEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read !TextUtils.isEmpty(goodsItem.productPrice) ? View.VISIBLE : View.GONE
                goodsItemProductPriceEmptyVfalseVVISIBLEVGONE = ((goodsItemProductPriceEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read !TextUtils.isEmpty(goodsItem.productTitle) ? View.VISIBLE : View.GONE
                goodsItemProductTitleEmptyVfalseVVISIBLEVGONE = ((goodsItemProductTitleEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read !TextUtils.isEmpty(goodsItem.appExclusiveTag) ? View.VISIBLE : View.GONE
                goodsItemAppExclusiveTagEmptyVfalseVVISIBLEVGONE = ((goodsItemAppExclusiveTagEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read !TextUtils.isEmpty(goodsItem.pointsDeductionTag)
                goodsItemPointsDeductionTagEmptyVfalse = goodsItemPointsDeductionTagEmpty;
        }

        // Runs on the listener bit or invalidateAll (0x6). Passing a null listener here removes
        // any listener set earlier on the root.
        if ((dirtyFlags & 0x6L) != 0) {

                this.rootLayout.setOnClickListener(clickListener);
        }
        // Each text view gets its text and a visibility derived from the same field. Example:
        // productDiscount "" leaves priceView GONE, while "10% off" makes it VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {

                // Field to view: titleView gets productDes, priceView productDiscount,
                // originalPriceView giftTag, tagView productOriginalPrice, subtitleView
                // productPrice, nameView productTitle, and ratingView appExclusiveTag.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, goodsItemProductDes);
                this.titleView.setVisibility(goodsItemProductDesEmptyVfalseVVISIBLEVGONE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, goodsItemProductDiscount);
                this.priceView.setVisibility(goodsItemProductDiscountEmptyVfalseVVISIBLEVGONE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.originalPriceView, goodsItemGiftTag);
                this.originalPriceView.setVisibility(goodsItemGiftTagEmptyVfalseVVISIBLEVGONE);
                // The "*" separator parses to a requested size of 160 by 160 for the item picture.
                com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter.loadImageWithSize(this.imageView, goodsItemProductPicUrl, null, null, android.util.Size.parseSize("160*160"));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagView, goodsItemProductOriginalPrice);
                this.tagView.setVisibility(goodsItemProductOriginalPriceEmptyVfalseVVISIBLEVGONE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, goodsItemProductPrice);
                this.subtitleView.setVisibility(goodsItemProductPriceEmptyVfalseVVISIBLEVGONE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, goodsItemProductTitle);
                this.nameView.setVisibility(goodsItemProductTitleEmptyVfalseVVISIBLEVGONE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ratingView, goodsItemAppExclusiveTag);
                this.ratingView.setVisibility(goodsItemAppExclusiveTagEmptyVfalseVVISIBLEVGONE);
            // mediumTextView gets no text in this binding. It is only shown or hidden, with true
            // passed when pointsDeductionTag has content.
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.setVisible(this.mediumTextView, goodsItemPointsDeductionTagEmptyVfalse);
        }
        // Fonts depend on no variable, so they are set only on invalidateAll, as after
        // construction. Six text views get the regular face and mediumTextView the medium one;
        // ratingView gets no font call here.
        if ((dirtyFlags & 0x4L) != 0) {

                com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.titleView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
                com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.priceView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
                com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.originalPriceView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
                com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.tagView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
                com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.subtitleView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
                com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.nameView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
                com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.mediumTextView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_MEDIUM_500);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): goodsItem
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): invalidateAll
        flags 3-16 (0x8L-0x10000L): empty or non-empty state of the goodsItem texts
    flag mapping end*/
}
