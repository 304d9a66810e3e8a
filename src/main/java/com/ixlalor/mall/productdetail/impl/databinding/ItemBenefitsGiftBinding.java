/*
 * Abstract base for a gift row: it exposes the image, title and description views as public fields
 * and keeps the current GiftItemEntity, which getGift returns. The subclass implements setGift,
 * and with it the scheduling of the rebind.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.component.benefitsgift.GiftItemEntity;

public abstract class ItemBenefitsGiftBinding extends ViewDataBinding {
    // views
    public final AppCompatImageView image;
    public final AppCompatTextView title;
    public final AppCompatTextView description;
    // variables
    protected GiftItemEntity mGift;

  public GiftItemEntity getGift() {
    return mGift;
  }

    // setters
    public abstract void setGift(GiftItemEntity Gift);

    protected ItemBenefitsGiftBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatImageView image
        , AppCompatTextView title
        , AppCompatTextView description
    ) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.title = title;
        this.description = description;
    }
}
