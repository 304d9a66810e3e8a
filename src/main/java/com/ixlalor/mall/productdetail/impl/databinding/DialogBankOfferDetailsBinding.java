/*
 * Declares the views and entity variable of an offer details layout: a root FrameLayout, an icon
 * image, a logo image, and amount and footer text views. setEntity is abstract, so the subclass
 * decides how a new entity marks the views for update. getEntity returns whatever was stored last,
 * or null before any set.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.dialog.bankoffdialog.BankOfferDetailsEntity;

public abstract class DialogBankOfferDetailsBinding extends ViewDataBinding {
    protected BankOfferDetailsEntity entity;
    public final AppCompatTextView amountText;
    public final AppCompatTextView footerText;
    public final AppCompatImageView iconImage;
    public final AppCompatImageView logoImage;
    /**
     * The subclass supplies this from bindings slot 0, which is also the layout root.
     */
    public final FrameLayout rootLayout;

    public abstract void setEntity(BankOfferDetailsEntity entity);

    protected DialogBankOfferDetailsBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout rootLayout, AppCompatImageView iconImage, AppCompatImageView logoImage, AppCompatTextView amountText, AppCompatTextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.logoImage = logoImage;
        this.amountText = amountText;
        this.footerText = footerText;
    }

    public BankOfferDetailsEntity getEntity() {
        return entity;
    }
}
