/*
 * Binds one goods-shelf row to a goods item and a click listener. The row is a LinearLayout with
 * an image and eight text views. Each setter stores its value, sets a bit in the shared
 * mDirtyFlags word and asks for a rebind. executeBindings later takes and clears those bits under
 * the object lock, then updates only the views whose inputs changed. Bit 0x1 marks a new item, 0x2
 * a new listener and 0x4 a full invalidation, which also applies fonts. Most item strings fill one
 * text view each, and that view is hidden when the string is null or empty.
 */
package com.ixlalor.store.base.component.databinding;

import android.text.TextUtils;
import android.util.Size;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.BR;
import com.ixlalor.store.font.OnePlusFont;

@SuppressWarnings("unchecked")
public class GoodsShelfListItemBindingSw650dpImpl extends GoodsShelfListItemBinding {

    /**
     * Both tables are null: there are no included layouts and no views found only by id, so
     * mapBindings finds every view through its binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public GoodsShelfListItemBindingSw650dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns 10 slots: slot 0 is the root LinearLayout and
        // slots 1 to 9 are the bound children, which the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private GoodsShelfListItemBindingSw650dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot index, or creating the row throws
        // ClassCastException. The 0 local field count matches onFieldChange, which always returns
        // false.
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
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Once the views have been located, their lookup tags are no longer needed, so each bound
        // view's tag is cleared.
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.priceView.setTag(null);
        this.subtitleView.setTag(null);
        this.imageView.setTag(null);
        this.tagView.setTag(null);
        this.nameView.setTag(null);
        this.ratingView.setTag(null);
        this.originalPriceView.setTag(null);
        this.mediumTextView.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // Replaces the all-ones initial flag value with 0x4 and schedules the first bind, which
        // fills fonts, texts, visibility and the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops any pending 0x1 or 0x2 bits. Nothing is lost,
            // because 0x4 alone passes both the 0x5 and 0x6 masks in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from any setter or invalidateAll until executeBindings zeroes the flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than item or itemClickListener, so the caller can tell
        // the variable was not consumed.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setGoodsItem((com.ixlalor.store.base.component.goodsshelf.GoodsItem) variable);
        } else if (BR.itemClickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGoodsItem(@Nullable com.ixlalor.store.base.component.goodsshelf.GoodsItem GoodsItem) {
        this.goodsItem = GoodsItem;
        synchronized (this) {
            // Bit 0x1 passes only the 0x5 mask, so a new item rebinds texts, visibility and the
            // image, but not fonts or the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            // Bit 0x2 passes only the 0x6 mask, so a new listener rebinds just the root click
            // handler.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a setter called during this pass
        // sets bits for the next pass instead of having them wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlalor.store.base.component.goodsshelf.GoodsItem goodsItem = this.goodsItem;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String goodsItemRightTopTag = null;
        java.lang.String goodsItemProductOriginalPrice = null;
        java.lang.String goodsItemAppExclusiveTag = null;
        java.lang.String goodsItemProductTitle = null;
        java.lang.String goodsItemLeftBottomTag = null;
        java.lang.String goodsItemProductPicUrl = null;
        java.lang.String goodsItemProductDes = null;
        java.lang.String goodsItemProductPrice = null;
        java.lang.String goodsItemGiftTag = null;
        int goodsItemRightTopTagVisibility = 0;
        int goodsItemProductOriginalPriceVisibility = 0;
        boolean goodsItemAppExclusiveTagVisible = false;
        int goodsItemProductTitleVisibility = 0;
        int goodsItemLeftBottomTagVisibility = 0;
        int goodsItemProductDesVisibility = 0;
        int goodsItemProductPriceVisibility = 0;
        int goodsItemGiftTagVisibility = 0;

        // Runs when the item changed or on full invalidation, since 0x1 | 0x4 = 0x5.
        if ((dirtyFlags & 0x5L) != 0) {

            // With a null item every string stays null, so all text views become GONE and the
            // exclusive-tag flag is false.
            if (goodsItem != null) {
                goodsItemRightTopTag = goodsItem.getProductDiscount();
                goodsItemProductOriginalPrice = goodsItem.getProductOriginalPrice();
                goodsItemAppExclusiveTag = goodsItem.getAppExclusiveTag();
                goodsItemProductTitle = goodsItem.getProductTitle();
                goodsItemLeftBottomTag = goodsItem.getPointsDeductionTag();
                goodsItemProductPicUrl = goodsItem.getProductPicUrl();
                goodsItemProductDes = goodsItem.getProductDes();
                goodsItemProductPrice = goodsItem.getProductPrice();
                goodsItemGiftTag = goodsItem.getGiftTag();
            }

            // TextUtils.isEmpty is true for both null and "", so both cases hide the view below.
            boolean goodsItemRightTopTagEmpty = TextUtils.isEmpty(goodsItemRightTopTag);
            boolean goodsItemProductOriginalPriceEmpty = TextUtils.isEmpty(goodsItemProductOriginalPrice);
            boolean goodsItemAppExclusiveTagEmpty = TextUtils.isEmpty(goodsItemAppExclusiveTag);
            boolean goodsItemProductTitleEmpty = TextUtils.isEmpty(goodsItemProductTitle);
            boolean goodsItemLeftBottomTagEmpty = TextUtils.isEmpty(goodsItemLeftBottomTag);
            boolean goodsItemProductDesEmpty = TextUtils.isEmpty(goodsItemProductDes);
            boolean goodsItemProductPriceEmpty = TextUtils.isEmpty(goodsItemProductPrice);
            boolean goodsItemGiftTagEmpty = TextUtils.isEmpty(goodsItemGiftTag);

            // Each test records in the local copy which branch was taken; these higher bits are
            // never written back to mDirtyFlags.
            if ((dirtyFlags & 0x5L) != 0) {
                if (goodsItemRightTopTagEmpty) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (goodsItemProductOriginalPriceEmpty) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (goodsItemProductTitleEmpty) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (goodsItemLeftBottomTagEmpty) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (goodsItemProductDesEmpty) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (goodsItemProductPriceEmpty) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (goodsItemGiftTagEmpty) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }

            // For example, a discount of "-10%" gives VISIBLE, while "" or null gives GONE, so the
            // view takes no space in the row.
            goodsItemRightTopTagVisibility = (goodsItemRightTopTagEmpty) ? (View.GONE) : (View.VISIBLE);
            goodsItemProductOriginalPriceVisibility = (goodsItemProductOriginalPriceEmpty) ? (View.GONE) : (View.VISIBLE);
            // mediumTextView only gets a boolean from the app-exclusive tag; its text is not set
            // here.
            goodsItemAppExclusiveTagVisible = !goodsItemAppExclusiveTagEmpty;
            goodsItemProductTitleVisibility = (goodsItemProductTitleEmpty) ? (View.GONE) : (View.VISIBLE);
            goodsItemLeftBottomTagVisibility = (goodsItemLeftBottomTagEmpty) ? (View.GONE) : (View.VISIBLE);
            goodsItemProductDesVisibility = (goodsItemProductDesEmpty) ? (View.GONE) : (View.VISIBLE);
            goodsItemProductPriceVisibility = (goodsItemProductPriceEmpty) ? (View.GONE) : (View.VISIBLE);
            goodsItemGiftTagVisibility = (goodsItemGiftTagEmpty) ? (View.GONE) : (View.VISIBLE);
        }
        // Runs on a new listener or full invalidation (0x2 | 0x4 = 0x6). A null listener is passed
        // through too, replacing any earlier one.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView0.setOnClickListener(clickListener);
        }
        // Fonts depend on no variable, so they are applied only on full invalidation, which the
        // constructor triggers once.
        if ((dirtyFlags & 0x4L) != 0) {
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.titleView, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.priceView, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.subtitleView, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.tagView, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.nameView, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.ratingView, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.mediumTextView, OnePlusFont.SANS_TEXT_MEDIUM_500);
        }
        // ratingView shows the item's discount and nameView its points-deduction tag, so view
        // names do not follow the data they display.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, goodsItemProductTitle);
            this.titleView.setVisibility(goodsItemProductTitleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, goodsItemProductPrice);
            this.priceView.setVisibility(goodsItemProductPriceVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, goodsItemProductDes);
            this.subtitleView.setVisibility(goodsItemProductDesVisibility);
            // Size.parseSize accepts "*" as the separator, giving 160 by 160. The string is parsed
            // again on every item bind, and no placeholder or error drawable is passed.
            com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter.loadImageWithSize(this.imageView, goodsItemProductPicUrl, null, null, Size.parseSize("160*160"));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagView, goodsItemGiftTag);
            this.tagView.setVisibility(goodsItemGiftTagVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, goodsItemLeftBottomTag);
            this.nameView.setVisibility(goodsItemLeftBottomTagVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ratingView, goodsItemRightTopTag);
            this.ratingView.setVisibility(goodsItemRightTopTagVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.originalPriceView, goodsItemProductOriginalPrice);
            this.originalPriceView.setVisibility(goodsItemProductOriginalPriceVisibility);
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.setVisible(this.mediumTextView, goodsItemAppExclusiveTagVisible);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
