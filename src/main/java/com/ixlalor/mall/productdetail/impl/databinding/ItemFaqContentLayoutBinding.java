/*
 * Holds the one text view of an FAQ content row and the Faq shown in it; the subclass's setFaq
 * stores the Faq and schedules a rebind, and getFaq returns the last one set.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.component.faq.Faq;

public abstract class ItemFaqContentLayoutBinding extends ViewDataBinding {
  public final AppCompatTextView textContent;

  protected Faq faq;

  protected ItemFaqContentLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView textContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textContent = textContent;
  }

  public abstract void setFaq(Faq faq);

    public Faq getFaq() {
        return faq;
    }
}
