/*
 * Binds a box item row. The constructor maps the root, a constraint layout, an image view and a
 * text view into array slots, then invalidateAll schedules the first pass. setEntity stores the
 * entity and sets its dirty bit. executeBindings later takes a snapshot of the bits and, if any
 * relevant bit is set, pushes the cover URL to the icon and the name to the text view. The dirty
 * mask is read and written under this object's lock, while the entity reference is written outside
 * it.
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
 * Binding of the layout behind ItemProductDetailBoxItemBinding: every view is found by its id. The icon shows the
 * entity's cover image and the name its name. Bit 0x1 marks a new entity and 0x2 a full rebind.
 */
public class ItemProductDetailBoxItemBindingImpl extends ItemProductDetailBoxItemBinding {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each view id maps to its slot in the bindings array. Slot 0 is the root, so the three
        // ids take slots 1 to 3, and the array size passed to mapBindings is 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixlalor.mall.R.id.root_layout, 1);
        sViewsWithIds.put(com.ixlalor.mall.R.id.icon_view, 2);
        sViewsWithIds.put(com.ixlalor.mall.R.id.name_view, 3);
    }

    /**
     * Every bit starts set, so hasPendingBindings reports true until the first pass clears the
     * mask.
     */
    private long mDirtyFlags = -1L;

    public ItemProductDetailBoxItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemProductDetailBoxItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit and schedules a pass, so the views show the null-entity state
        // even if setEntity is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // An unknown variable id returns false, telling the caller that this layout does not use
        // that variable.
        if (com.ixlalor.mall.productdetail.impl.BR.entity == variableId) {
            setEntity((com.ixlalor.mall.productdetail.impl.component.box.BoxItemEntity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setEntity(@Nullable com.ixlalor.mall.productdetail.impl.component.box.BoxItemEntity value) {
        this.mEntity = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.ixlalor.mall.productdetail.impl.BR.entity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter called during the pass triggers another pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlalor.mall.productdetail.impl.component.box.BoxItemEntity entity = mEntity;
        java.lang.String entityCoverUrl = null;
        java.lang.String entityName = null;

        // The mask 0x3 covers both bits. For example, after setEntity alone the flags are 0x1, and
        // 0x1 & 0x3 is 1, so both views refresh.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null entity the name is cleared and the icon shows its placeholder.
            if (entity != null) {
                entityCoverUrl = entity.getCoverUrl();
                entityName = entity.getName();
            }
            // Both drawable arguments are built from the same placeholder colour, resolved against
            // the icon view.
            com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter.loadImageWithSize(this.iconView, entityCoverUrl, androidx.databinding.adapters.Converters.convertColorToDrawable(getColorFromResource(this.iconView, com.ixlalor.store.base.component.R.color.color_imaeg_placeholder)), androidx.databinding.adapters.Converters.convertColorToDrawable(getColorFromResource(this.iconView, com.ixlalor.store.base.component.R.color.color_imaeg_placeholder)), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, entityName);
        }
    }
}
