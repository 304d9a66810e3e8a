/*
 * Finds the root, an image view and a text view. Each pass copies the BenefitsViewEntity's title,
 * text colour, icon visibility and image into them. invalidateAll and setEntity both set bit 0x1
 * and call requestRebind. executeBindings clears the flags under the lock and writes the views
 * only when that bit was set and an entity is present. A null entity writes nothing, so the views
 * keep what they last showed.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixlalor.mall.productdetail.impl.R;

/**
 * Binding of the layout behind ItemProductRccBenefitsBinding: the entity's icon (shown when isShowImg) and its title
 * in its text colour.
 */
public class ItemProductRccBenefitsBindingImpl extends ItemProductRccBenefitsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView iconView;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView titleText;

    public ItemProductRccBenefitsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With no id entries, the image and text views are found at indexes 1 and 2 by their
        // binding tags, and the root sits at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemProductRccBenefitsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.iconView = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.iconView.setTag(null);
        this.titleText = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses the same bit as setEntity, so a full rebind and a new entity cause identical
            // work.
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
        if (com.ixlalor.mall.productdetail.impl.BR.entity == variableId) {
            setEntity((com.ixlalor.mall.productdetail.impl.component.rccbenefits.BenefitsViewEntity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setEntity(@Nullable com.ixlalor.mall.productdetail.impl.component.rccbenefits.BenefitsViewEntity value) {
        this.mEntity = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.ixlalor.mall.productdetail.impl.BR.entity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlalor.mall.productdetail.impl.component.rccbenefits.BenefitsViewEntity entity = mEntity;
        // Example: setEntity(null) sets 0x1, but the null check then skips all four writes.
        if ((dirtyFlags & 0x1L) != 0 && entity != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, entity.getTitle());
            // getTextColor must return a colour resource id. ContextCompat.getColor resolves it
            // with the root's context and throws Resources.NotFoundException if no such resource
            // exists.
            this.titleText.setTextColor(androidx.core.content.ContextCompat.getColor(getRoot().getContext(), entity.getTextColor()));
            this.iconView.setVisibility(entity.isShowImg() ? View.VISIBLE : View.GONE);
            // The image is loaded even when the line above has hidden the icon.
            com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter.loadImageWithSize(this.iconView, entity.getImg(), null, null, null);
        }
    }
}
