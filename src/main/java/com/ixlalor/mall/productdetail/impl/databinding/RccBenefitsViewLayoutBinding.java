/*
 * Declares the views of a benefits panel: two banners with a circle indicator, a banner container,
 * a skeleton frame, a close icon and four text views. It also holds two nullable variables, the
 * member configuration and the benefits view. The constructor stores each view in a final field.
 * The setters are abstract, so the implementing class decides how a new variable marks the binding
 * dirty and triggers a rebind. The getters return whatever the setters last stored.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlalor.mall.productdetail.impl.api.response.BenefitMemberConfig;
import com.ixlalor.mall.productdetail.impl.component.rccbenefits.benefit.RCCBenefitsView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

public abstract class RccBenefitsViewLayoutBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final CircleIndicator bannerIndicator;

  @NonNull
  public final Banner benefitDetailBanner;

  @NonNull
  public final Banner benefitLevelBanner;

  @NonNull
  public final ConstraintLayout clBanner;

  @NonNull
  public final FrameLayout flSkeleton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivClose;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView levelText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView subtitleText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView upgradeText;

  /**
   * Supplies the upgrade and not-logged-in texts that the implementing class binds.
   */
  @Nullable
  protected BenefitMemberConfig memberConfig;

  /**
   * Supplies the login state and receives the click actions in the implementing class.
   */
  @Nullable
  protected RCCBenefitsView benefitsView;

  /**
   * Views are assigned by parameter position, and the caller passes them from fixed slots of its
   * bindings array.
   */
  protected RccBenefitsViewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleIndicator bannerIndicator, Banner benefitDetailBanner,
      Banner benefitLevelBanner, ConstraintLayout clBanner, FrameLayout flSkeleton,
      androidx.appcompat.widget.AppCompatImageView ivClose,
      androidx.appcompat.widget.AppCompatTextView levelText,
      androidx.appcompat.widget.AppCompatTextView subtitleText,
      androidx.appcompat.widget.AppCompatTextView titleText,
      androidx.appcompat.widget.AppCompatTextView upgradeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerIndicator = bannerIndicator;
    this.benefitDetailBanner = benefitDetailBanner;
    this.benefitLevelBanner = benefitLevelBanner;
    this.clBanner = clBanner;
    this.flSkeleton = flSkeleton;
    this.ivClose = ivClose;
    this.levelText = levelText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.upgradeText = upgradeText;
  }

  /**
   * Null is allowed; the implementing class treats a null configuration as having no texts.
   */
  public abstract void setMemberConfig(@Nullable BenefitMemberConfig memberConfig);

  @Nullable
  public BenefitMemberConfig getMemberConfig() {
    return memberConfig;
  }

  /**
   * The implementing class registers this variable under the `BR.view` id.
   */
  public abstract void setBenefitsView(@Nullable RCCBenefitsView benefitsView);

    public RCCBenefitsView getBenefitsView() {
        return benefitsView;
    }
}
