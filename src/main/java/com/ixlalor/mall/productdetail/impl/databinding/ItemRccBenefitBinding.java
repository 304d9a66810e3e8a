/*
 * Base binding type for a benefit row. It exposes the row's button frame, icon, progress bar and
 * two text views, and holds the ItemBenefit variable whose setter is left to the implementation.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRccBenefitBinding extends ViewDataBinding {
    public final FrameLayout benefitLayout;
    public final AppCompatImageView iconImage;
    public final ProgressBar progressBar;
    public final AppCompatTextView nameText;
    public final AppCompatTextView descriptionText;
    /**
     * Written through setBenefit in the implementation, which also marks it dirty and requests a
     * rebind; assigning the field directly schedules nothing.
     */
    protected com.ixlalor.mall.productdetail.impl.component.rccbenefits.benefit.ItemBenefit benefit;

    protected ItemRccBenefitBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout benefitLayout
            , AppCompatImageView iconImage
            , ProgressBar progressBar
            , AppCompatTextView nameText
            , AppCompatTextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.benefitLayout = benefitLayout;
        this.iconImage = iconImage;
        this.progressBar = progressBar;
        this.nameText = nameText;
        this.descriptionText = descriptionText;
    }

    public abstract void setBenefit(com.ixlalor.mall.productdetail.impl.component.rccbenefits.benefit.ItemBenefit benefit);

    public com.ixlalor.mall.productdetail.impl.component.rccbenefits.benefit.ItemBenefit getBenefit() {
        return benefit;
    }
}
