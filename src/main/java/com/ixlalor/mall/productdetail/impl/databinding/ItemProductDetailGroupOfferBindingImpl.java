package com.ixlalor.mall.productdetail.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixlalor.mall.productdetail.impl.R;

/**
 * Binding of the layout behind ItemProductDetailGroupOfferBinding: every view is found by its id; the variables are kept
 * for the code that reads them (the layout has no binding expressions).
 */
public class ItemProductDetailGroupOfferBindingImpl extends ItemProductDetailGroupOfferBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixlalor.mall.R.id.price_text, 1);
        sViewsWithIds.put(com.ixlalor.mall.R.id.title_text, 2);
    }

    private long mDirtyFlags = -1L;

    public ItemProductDetailGroupOfferBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemProductDetailGroupOfferBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (com.ixlalor.mall.productdetail.impl.BR.groupOffer == variableId) {
            setGroupOffer((com.ixlalor.mall.productdetail.impl.component.groupoffer.GroupOfferEntity) variable);
            return true;
        }
        else if (com.ixlalor.mall.productdetail.impl.BR.offerView == variableId) {
            setOfferView((com.ixlalor.mall.productdetail.impl.component.groupoffer.GroupOfferView) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setGroupOffer(@Nullable com.ixlalor.mall.productdetail.impl.component.groupoffer.GroupOfferEntity value) {
        this.mGroupOffer = value;
        notifyPropertyChanged(com.ixlalor.mall.productdetail.impl.BR.groupOffer);
    }

    @Override
    public void setOfferView(@Nullable com.ixlalor.mall.productdetail.impl.component.groupoffer.GroupOfferView value) {
        this.mOfferView = value;
        notifyPropertyChanged(com.ixlalor.mall.productdetail.impl.BR.offerView);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
