/*
 * Binds a CategoryProductEntity to a product list item layout. setEntity marks bit 0x1 and
 * invalidateAll marks bit 0x2, and both request a rebind. executeBindings reads the entity's name,
 * prices, status, label and visibility flags. It derives the status visibility from whether the
 * status text is empty, then writes everything to the views. The cover image placeholders and the
 * fonts are set only on a full rebind. mDirtyFlags links the setters and the bind pass under the
 * instance lock.
 */
package com.ixlalor.store.base.component.databinding;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixlalor.store.base.component.BR;
import com.ixlalor.store.base.component.R;
import com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter;
import com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter;
import com.ixlalor.store.base.component.categoryProduct.CategoryProductEntity;
import com.ixlalor.store.font.OnePlusFont;

public class CategoryProductItemLayoutBindingImpl extends CategoryProductItemLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // fl_cover has an id but no binding expression, so it is placed in slot 8 by id rather
        // than by tag.
        sViewsWithIds.put(R.id.fl_cover, 8);
    }

    public CategoryProductItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots, 0 to 8, with fl_cover in the last one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CategoryProductItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the base constructor's parameter order. Slot 8 (the FrameLayout)
        // is passed second, right after the root container.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (FrameLayout) bindings[8]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[5]
            );
        // Tags used by mapBindings to locate views are cleared once the fields hold the views.
        this.clContainer.setTag(null);
        this.ivCover.setTag(null);
        this.tvName.setTag(null);
        this.tvOriginPrice.setTag(null);
        this.tvPrice.setTag(null);
        this.tvStatus.setTag(null);
        this.tvNewLabel.setTag(null);
        this.tvTag.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2; entity values are still reapplied because
                // that block tests the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false; a non-CategoryProductEntity value for entity throws
        // ClassCastException.
        if (BR.entity == variableId) {
            setEntity((CategoryProductEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(CategoryProductEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // ORed in under the lock so a pending full-rebind bit set earlier is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags atomically so no change made during the bind is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean entityTagVisible = false;
        String entityPriceDisplay = null;
        SpannableStringBuilder entityOriginPriceDisplay = null;
        String entityNewLabel = null;
        boolean entityOriginPriceVisible = false;
        boolean entityStatusTextVisible = false;
        String entityStatusText = null;
        CategoryProductEntity Entity = mEntity;
        boolean entityPriceDisplayVisible = false;
        String entityName = null;

        // Entered on an entity change or a full rebind. With a null entity, name, prices and label
        // become null and the visibility flags stay false.
        if ((dirtyFlags & 0x3L) != 0) {
                if (Entity != null) {
                    entityTagVisible = Entity.isTagVisible();
                    entityPriceDisplay = Entity.getPriceDisplay();
                    entityOriginPriceDisplay = Entity.getOriginPriceDisplay();
                    entityNewLabel = Entity.getNewString();
                    entityOriginPriceVisible = Entity.getOriginPriceVisible();
                    entityStatusText = Entity.getStatusText();
                    entityPriceDisplayVisible = Entity.getPriceDisplayVisible();
                    entityName = Entity.getName();
                }

                // status is shown only when it has text
                entityStatusTextVisible = !TextUtils.isEmpty(entityStatusText);
        }
        // Runs only on a full rebind. It resets the cover to the placeholder color drawables with
        // a null URL and applies fixed fonts that do not depend on the entity.
        if ((dirtyFlags & 0x2L) != 0) {
            ImageBindingAdapter.loadImageWithSize(this.ivCover, null, Converters.convertColorToDrawable(getColorFromResource(ivCover, R.color.color_imaeg_placeholder)), Converters.convertColorToDrawable(getColorFromResource(ivCover, R.color.color_imaeg_placeholder)), null);
            FontBindingAdapter.bindFont(this.tvName, OnePlusFont.SANS_DISPLAY_REGULAR_NORMAL);
            FontBindingAdapter.bindFont(this.tvOriginPrice, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindFont(this.tvPrice, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindFont(this.tvNewLabel, OnePlusFont.SANS_DISPLAY_REGULAR_NORMAL);
            FontBindingAdapter.bindFont(this.tvTag, OnePlusFont.SANS_DISPLAY_REGULAR_NORMAL);
        }
        // Placed after the font block, so on a combined 0x3 pass the fonts are set first and the
        // texts afterwards.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvName, entityName);
            ViewBindingAdapter.setVisible(this.tvOriginPrice, entityOriginPriceVisible);
            TextViewBindingAdapter.setText(this.tvOriginPrice, entityOriginPriceDisplay);
            ViewBindingAdapter.setVisible(this.tvPrice, entityPriceDisplayVisible);
            TextViewBindingAdapter.setText(this.tvPrice, entityPriceDisplay);
            // Derived above, so a null or empty status text hides tvStatus; for example, "" gives
            // false.
            ViewBindingAdapter.setVisible(this.tvStatus, entityStatusTextVisible);
            TextViewBindingAdapter.setText(this.tvStatus, entityStatusText);
            TextViewBindingAdapter.setText(this.tvNewLabel, entityNewLabel);
            ViewBindingAdapter.setVisible(tvTag, entityTagVisible);
        }
    }
    // dirty flag: 0x1 entity changed, 0x2 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
