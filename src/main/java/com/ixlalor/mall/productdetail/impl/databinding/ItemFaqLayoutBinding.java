/*
 * Exposes an FAQ title row's expansion icon, text view and divider, plus the Faq and FaqAdapter
 * variables its subclass fills. Only setFaq is declared here, so the adapter is set through the
 * subclass or setVariable.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.component.faq.Faq;
import com.ixlalor.mall.productdetail.impl.component.faq.FaqAdapter;

public abstract class ItemFaqLayoutBinding extends ViewDataBinding {
  public final AppCompatImageView ivExpansion;

  public final AppCompatTextView tvContent;

  /**
   * Holds the last Faq given to setFaq, or null before any is set.
   */
  protected Faq faq;

  protected FaqAdapter faqAdapter;

  public final View viewDivider;

  protected ItemFaqLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivExpansion, AppCompatTextView tvContent, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivExpansion = ivExpansion;
    this.tvContent = tvContent;
    this.viewDivider = viewDivider;
  }

  public abstract void setFaq(Faq faq);

    public Faq getFaq() {
        return faq;
    }
}
