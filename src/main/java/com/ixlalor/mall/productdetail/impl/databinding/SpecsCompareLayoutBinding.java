/*
 * Abstract binding for a specs comparison row: two RelativeLayout containers exposed as public
 * final fields and one nullable entity variable. getEntity returns the protected mEntity field,
 * which a subclass assigns through setEntity. The base class only stores the views and never reads
 * the entity.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class SpecsCompareLayoutBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.RelativeLayout firstContainer;
    @NonNull
    public final android.widget.RelativeLayout secondContainer;
    protected com.ixlalor.mall.productdetail.impl.component.specs_compare.SpecsCompareEntity mEntity;

  public com.ixlalor.mall.productdetail.impl.component.specs_compare.SpecsCompareEntity getEntity() {
    return mEntity;
  }

    protected SpecsCompareLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.RelativeLayout firstContainer, android.widget.RelativeLayout secondContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
    }

    /**
     * getEntity reads only mEntity, so it returns the new value only if the implementation stores
     * it there.
     */
    public abstract void setEntity(@Nullable com.ixlalor.mall.productdetail.impl.component.specs_compare.SpecsCompareEntity Entity);

}
