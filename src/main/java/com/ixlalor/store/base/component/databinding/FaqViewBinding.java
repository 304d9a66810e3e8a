/*
 * Declares the list view and the single FAQ variable of a faq_view layout for the data binding
 * runtime. The subclass passes faqsList into the constructor and implements setFaqsViewEntity,
 * which fills mFaqsViewEntity for the getter.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout faq_view: its views faqsList.
 */
public abstract class FaqViewBinding extends ViewDataBinding {
  public final androidx.recyclerview.widget.RecyclerView faqsList;

  protected com.ixlalor.store.base.component.faqs.FAQsViewEntity mFaqsViewEntity;

  protected FaqViewBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView faqsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.faqsList = faqsList;
  }

  public abstract void setFaqsViewEntity(com.ixlalor.store.base.component.faqs.FAQsViewEntity faqsViewEntity);

  public com.ixlalor.store.base.component.faqs.FAQsViewEntity getFaqsViewEntity() {
    return mFaqsViewEntity;
  }
}
