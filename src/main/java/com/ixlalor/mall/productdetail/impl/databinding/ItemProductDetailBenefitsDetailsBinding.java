/*
 * Abstract binding for the benefits-details section. Public fields expose the collapse button,
 * benefits container, invite-code row, benefits list, terms row, title and description. Two
 * variables hold the section's BenefitsDetailsEntity and the owning BenefitsDetailsView. Both
 * setters are abstract, so the subclass decides which of them trigger a rebind.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlalor.mall.productdetail.impl.component.benefitsdetails.BenefitsDetailsEntity;
import com.ixlalor.mall.productdetail.impl.component.benefitsdetails.BenefitsDetailsView;
import com.ixlalor.mall.productdetail.impl.component.collapsebtn.CollapsibleBtnView;

public abstract class ItemProductDetailBenefitsDetailsBinding extends ViewDataBinding {
  public final CollapsibleBtnView collapseButton;

  public final FrameLayout benefitsContainer;

  public final LinearLayout inviteCodeLayout;

  public final RecyclerView benefitsRecycler;

  public final RelativeLayout termsLayout;

  public final androidx.appcompat.widget.AppCompatTextView titleView;

  public final TextView descView;

  /**
   * Written by the subclass's setEntity, and read by its bindings and by getEntity.
   */
  protected BenefitsDetailsEntity mEntity;

  /**
   * Written through the abstract setBenefitsView and returned by getBenefitsView.
   */
  protected BenefitsDetailsView mBenefitsView;

  public BenefitsDetailsView getBenefitsView() {
    return mBenefitsView;
  }

  /**
   * The views come in already cast from the layout. The bindings slot the subclass uses for each
   * must match this parameter order.
   */
  protected ItemProductDetailBenefitsDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CollapsibleBtnView collapseButton, FrameLayout benefitsContainer,
      LinearLayout inviteCodeLayout, RecyclerView benefitsRecycler, RelativeLayout termsLayout,
      AppCompatTextView titleView, TextView descView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collapseButton = collapseButton;
    this.benefitsContainer = benefitsContainer;
    this.inviteCodeLayout = inviteCodeLayout;
    this.benefitsRecycler = benefitsRecycler;
    this.termsLayout = termsLayout;
    this.titleView = titleView;
    this.descView = descView;
  }

  public BenefitsDetailsEntity getEntity() {
    return mEntity;
  }

  public abstract void setEntity(BenefitsDetailsEntity entity);

  public abstract void setBenefitsView(BenefitsDetailsView benefitsView);
}
