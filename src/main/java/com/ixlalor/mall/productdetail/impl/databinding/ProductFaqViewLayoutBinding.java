/*
 * Declares the views of the FAQ section (a list, a container and a title) and holds the
 * FAQViewEntity. The subclass supplies the setter for the entity.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlalor.mall.productdetail.impl.component.faq.FAQViewEntity;

public abstract class ProductFaqViewLayoutBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final FrameLayout frameLayout;
    public final AppCompatTextView textView;
    /**
     * Written by the subclass's setFaqViewEntity and returned as is by getFaqViewEntity.
     */
    protected FAQViewEntity faqViewEntity;

    protected ProductFaqViewLayoutBinding(Object binding, View root, int localFieldCount, RecyclerView list, FrameLayout container, AppCompatTextView title) {
        super(binding, root, localFieldCount);
        this.recyclerView = list;
        this.frameLayout = container;
        this.textView = title;
    }

    public abstract void setFaqViewEntity(FAQViewEntity entity);

    public FAQViewEntity getFaqViewEntity() {
        return faqViewEntity;
    }
}
