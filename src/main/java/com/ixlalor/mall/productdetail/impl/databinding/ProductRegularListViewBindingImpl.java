/*
 * Binding for the regular-list section that binds no expressions. setEntity and setView only store
 * their arguments for the getters, and executeBindings just clears the dirty flags. The
 * constructor maps the root and the RecyclerView, hands the list to the base class and calls
 * invalidateAll, so hasPendingBindings reports true until the first pass runs.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlalor.mall.productdetail.impl.BR;
import com.ixlalor.mall.productdetail.impl.R;

public class ProductRegularListViewBindingImpl extends ProductRegularListViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * Only zero versus non-zero matters here, since executeBindings tests no bit.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    static {
        // The RecyclerView is found by its id and placed in slot 1; slot 0 is the root.
        viewIds.put(R.id.regular_list_rv, 1);
    }

    public ProductRegularListViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root layout and the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIds));
    }

    @Override
    public void setEntity(@Nullable com.ixlalor.mall.productdetail.impl.component.regularlist.ProductRegularListEntity entity) {
        // Stores the reference only. No dirty bit is set and no rebind is requested, since
        // executeBindings reads neither variable.
        this.entity = entity;
    }

    @Override
    public void setView(@Nullable com.ixlalor.mall.productdetail.impl.component.regularlist.ProductRegularListView view) {
        this.view = view;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to apply, so a pass only resets the flags; after it, hasPendingBindings
        // returns false until invalidateAll runs again.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks the layout as needing one pass; 4 is the value used here.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    private ProductRegularListViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] objects) {
        super(bindingComponent, root, 0
                , (RecyclerView) objects[1]
        );
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requests a first pass even though that pass does nothing but clear the flags.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The view variable is checked first and then the entity; both go through the plain
        // setters above, and an id matching neither returns false.
        if (BR.view == variableId) {
            setView((com.ixlalor.mall.productdetail.impl.component.regularlist.ProductRegularListView) variable);
        } else if (BR.entity == variableId) {
            setEntity((com.ixlalor.mall.productdetail.impl.component.regularlist.ProductRegularListEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
