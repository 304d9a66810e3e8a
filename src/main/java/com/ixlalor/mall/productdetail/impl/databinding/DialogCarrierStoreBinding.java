/*
 * Declares the views and two variables of a carrier details layout: a carrier entity that supplies
 * the image and texts, and the dialog that closes when the close view is tapped. Both setters are
 * abstract, and the getters return the last stored values, which are null until set. The four view
 * fields are assigned once in the constructor and never change.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.dialog.sku.CarrierEntity;
import com.ixlalor.mall.productdetail.impl.dialog.sku.LocalCarrierDialog;

public abstract class DialogCarrierStoreBinding extends ViewDataBinding {
    protected CarrierEntity carrier;
    /**
     * The subclass reads this when the close view is tapped, so that the dialog can be closed.
     */
    protected LocalCarrierDialog dialog;
    public final AppCompatImageView carrierImage;
    public final AppCompatTextView descriptionText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;

    public abstract void setCarrier(CarrierEntity carrierEntity);

    public abstract void setDialog(LocalCarrierDialog localCarrierDialog);

    protected DialogCarrierStoreBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView carrierImage, AppCompatTextView descriptionText, AppCompatTextView subtitleText, AppCompatTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.carrierImage = carrierImage;
        this.descriptionText = descriptionText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    public CarrierEntity getCarrier() {
        return carrier;
    }

    public LocalCarrierDialog getDialog() {
        return dialog;
    }
}
