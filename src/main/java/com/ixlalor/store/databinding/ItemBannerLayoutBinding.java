/*
 * Typed base for a benefit banner item: a background image, a title and a subtitle, plus the
 * banner object whose text fills them. The implementation stores the banner and rebinds the two
 * text views from it.
 */
package com.ixlalor.store.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.view.banner.BenefitBanner;

public abstract class ItemBannerLayoutBinding extends ViewDataBinding {
    /**
     * Holds the banner given to setBenefitBanner and is read at rebind time, so it may be null
     * until one is set.
     */
    protected BenefitBanner mSingleProductView;
    public final AppCompatImageView rccBg;
    public final AppCompatTextView subTitle;
    public final AppCompatTextView title;

    /**
     * Implementations store the banner and schedule a rebind of the title and subtitle.
     */
    public abstract void setBenefitBanner(BenefitBanner benefitBanner);

    protected ItemBannerLayoutBinding(Object bindingComponent, View view, int localFieldCount, AppCompatImageView rccBg, AppCompatTextView subTitle, AppCompatTextView title) {
        super(bindingComponent, view, localFieldCount);
        this.rccBg = rccBg;
        this.subTitle = subTitle;
        this.title = title;
    }
}
