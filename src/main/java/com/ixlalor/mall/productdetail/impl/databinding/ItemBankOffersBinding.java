/*
 * Abstract base for a bank offer row: it exposes the title text, icon image and underlined link
 * views as public fields, and keeps the current BankOfferItem, which getOffer returns. The
 * subclass implements setOffer, and with it the marking of the binding as dirty.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.component.bankoffers.BankOfferItem;
import com.ixlalor.store.base.component.widget.UnderlineTextView;

public abstract class ItemBankOffersBinding extends ViewDataBinding {
    // views
    public final AppCompatTextView offerTitle;
    public final AppCompatImageView offerIcon;
    public final UnderlineTextView offerLink;
    // variables
    protected BankOfferItem mOffer;

  public BankOfferItem getOffer() {
    return mOffer;
  }

    // setters
    public abstract void setOffer(BankOfferItem Offer);

    protected ItemBankOffersBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatTextView offerTitle
        , AppCompatImageView offerIcon
        , UnderlineTextView offerLink
    ) {
        super(bindingComponent, root, localFieldCount);
        this.offerTitle = offerTitle;
        this.offerIcon = offerIcon;
        this.offerLink = offerLink;
    }
}
