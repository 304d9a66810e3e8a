/*
 * Fills a bank offer row from a BankOfferItem: the description becomes the title text, and the
 * icon URL goes to the image loader. The link text is always set, and its visibility flag is true
 * only when that text is non-empty. setOffer sets bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2, which also reapplies the fixed font to the title and link.
 * executeBindings reads all three item values when either bit is set.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixlalor.mall.productdetail.impl.BR;
import com.ixlalor.mall.productdetail.impl.component.bankoffers.BankOfferItem;
import com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter;
import com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter;
import com.ixlalor.store.base.component.widget.UnderlineTextView;
import com.ixlalor.store.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.font.OnePlusFont;

public class ItemBankOffersBindingImpl extends ItemBankOffersBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mboundView0;

    public ItemBankOffersBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 4 gives the root LinearLayout at index 0, the icon at 1, the title at 2 and
        // the link at 3, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemBankOffersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[2]
            , (AppCompatImageView) bindings[1]
            , (UnderlineTextView) bindings[3]
            );
        this.offerTitle.setTag(null);
        this.offerIcon.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.offerLink.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone matches both the 0x3 mask and the 0x2 mask, so a full invalidation
                // refreshes the item data and the fonts.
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
        // The offer is registered under BR.item, not under an id named after the setter.
        if (BR.item == variableId) {
            setOffer((BankOfferItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOffer(BankOfferItem Offer) {
        this.mOffer = Offer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so edits to a BankOfferItem after it is set stay hidden until
        // setOffer is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags together under the lock keeps the bit of any setOffer
            // made during this pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BankOfferItem offer = mOffer;
        String offerIconUrl = null;
        String offerDesc = null;
        boolean androidTextTextUtilsIsEmptyOfferUriText = false;
        String offerUriText = null;

        // With a null offer, all three strings stay null. TextUtils.isEmpty(null) is true, so the
        // link flag ends up false and the link text is set to null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (offer != null) {
                    // read offer.iconUrl
                    offerIconUrl = offer.getIconUrl();
                    // read offer.desc
                    offerDesc = offer.getDesc();
                    // read offer.uriText
                    offerUriText = offer.getUriText();
                }


                // read android.text.TextUtils.isEmpty(offer.uriText)
                androidTextTextUtilsIsEmptyOfferUriText = TextUtils.isEmpty(offerUriText);
                // read !android.text.TextUtils.isEmpty(offer.uriText)
                androidTextTextUtilsIsEmptyOfferUriText = !androidTextTextUtilsIsEmptyOfferUriText;
        }
        // The fonts depend on no variable, so they are applied only on a full invalidation. After
        // setOffer alone the flags are 0x1, and 0x1 & 0x2 is 0.
        if ((dirtyFlags & 0x2L) != 0) {

            FontBindingAdapter.bindFont(this.offerTitle, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindFont(this.offerLink, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.offerTitle, offerDesc);
            ImageBindingAdapter.loadImageWithSize(this.offerIcon, offerIconUrl, null, null, null);
            // Example: a uriText of "" makes isEmpty true, so false is passed here; a uriText of
            // "More" passes true.
            ViewBindingAdapter.bindVisible(this.offerLink, androidTextTextUtilsIsEmptyOfferUriText);
            TextViewBindingAdapter.setText(this.offerLink, offerUriText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): offer
        flag 1 (0x2L): null
    flag mapping end*/
}
