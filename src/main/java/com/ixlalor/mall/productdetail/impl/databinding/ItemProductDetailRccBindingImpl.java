/*
 * Binds a ProductRccEntity to an item layout that holds a title, an image and several text views.
 * setEntity sets bit 2 and requests a rebind, and invalidateAll, which the constructor runs, sets
 * bit 4. executeBindings applies the image placeholder and fonts only on bit 4, and the icon and
 * main title on bit 2 or 4. Only the title and image take entity data; the other text views
 * receive just a font here.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixlalor.mall.productdetail.impl.BR;
import com.ixlalor.mall.productdetail.impl.R;

public class ItemProductDetailRccBindingImpl extends ItemProductDetailRccBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bit 2 means the entity changed and bit 4 means a full refresh. setView sets no bit.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The two layouts without binding expressions are found by id and placed in slots 7 and 8.
        sViewsWithIds.put(R.id.cl_title, 7);
        sViewsWithIds.put(R.id.cl_add, 8);
    }


    public ItemProductDetailRccBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, numbered 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemProductDetailRccBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the base constructor: cl_add in slot 8 becomes addLayout, and
        // cl_title in slot 7 becomes titleLayout.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.originalPriceView.setTag(null);
        this.actionView.setTag(null);
        this.priceView.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.view == variableId) {
            setView((com.ixlalor.mall.productdetail.impl.component.rcc.ProductRccView) variable);
        } else if (BR.entity == variableId) {
            setEntity((com.ixlalor.mall.productdetail.impl.component.rcc.ProductRccEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setView(@Nullable com.ixlalor.mall.productdetail.impl.component.rcc.ProductRccView View) {
        // Only stores the view. It sets no dirty bit, requests no rebind, and executeBindings does
        // not read mView.
        this.mView = View;
    }
    @Override
    public void setEntity(@Nullable com.ixlalor.mall.productdetail.impl.component.rcc.ProductRccEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // Bit 2 matches mask 6 (2 & 6 = 2) but not mask 4, so only the icon and title are
            // redone.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlalor.mall.productdetail.impl.component.rcc.ProductRccEntity entity = mEntity;
        java.lang.String entityMainTitle = null;
        java.lang.String entityIcon = null;

        // Mask 6 is entity bit 2 plus full-refresh bit 4. With a null entity both values stay
        // null.
        if ((dirtyFlags & 6) != 0) {
            if (entity != null) {
                // read entity.mainTitle
                entityMainTitle = entity.getMainTitle();
                // read entity.icon
                entityIcon = entity.getIcon();
            }
        }
        if ((dirtyFlags & 4) != 0) {
            // On a full refresh, the image first gets a placeholder drawable built from a color
            // resource. The icon block below also runs in that pass because 4 & 6 is nonzero, so
            // the placeholder is set before the icon URL is applied.
            com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter.loadImageWithSize(this.imageView, null, Converters.convertColorToDrawable(getColorFromResource(this.imageView, com.ixlalor.store.base.component.R.color.color_imaeg_placeholder)), null, null);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.originalPriceView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.actionView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.priceView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.subtitleView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.titleView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
        if ((dirtyFlags & 6) != 0) {
            // On an entity-only change the placeholder is not reapplied; only the new icon URL is
            // passed.
            com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter.loadImage(this.imageView, entityIcon, null, null);
           // The title is the only text set from the entity. The subtitle, price, original price
           // and action views keep whatever text they already had.
           TextViewBindingAdapter.setText(this.titleView, entityMainTitle);
        }
    }
}
