/*
 * Abstract base for a benefit banner item: it exposes two text views as public fields and stores
 * the BenefitBanner returned by getBanner. The setter that schedules the rebind is left to the
 * subclass.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.component.rccbenefits.banner.BenefitBanner;

public abstract class ItemBenefitBannerLayoutBinding extends ViewDataBinding {
    // views
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    // variables
    protected BenefitBanner mBanner;

  public BenefitBanner getBanner() {
    return mBanner;
  }

    // setters
    public abstract void setBanner(BenefitBanner Banner);

    protected ItemBenefitBannerLayoutBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatTextView titleText
        , AppCompatTextView subtitleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
