/*
 * Base type for the phone-operator section binding. It keeps the operator RecyclerView, exposed
 * under two names, and the current OperatorViewEntity; the subclass decides how setting the entity
 * updates the screen.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import androidx.annotation.NonNull;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlalor.mall.productdetail.impl.component.phoneoperator.OperatorViewEntity;

public abstract class ProductPhoneOperatorViewBinding extends ViewDataBinding {

    public final RecyclerView rvOperator;

    /**
     * Written only by setEntity in the subclass. getEntity returns it as last set, which may be
     * null.
     */
    protected OperatorViewEntity entity;

    /** Same view as rvOperator, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView operatorList;

    /**
     * The single RecyclerView argument fills both rvOperator and operatorList, so either name
     * reaches the same object.
     */
    protected ProductPhoneOperatorViewBinding(Object bindingComponent, View root, int localFieldCount,
                                              RecyclerView rvOperator
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rvOperator = rvOperator;
        this.operatorList = rvOperator;
    }

    public abstract void setEntity(@Nullable OperatorViewEntity entity);

    public OperatorViewEntity getEntity() {
        return entity;
    }
}
