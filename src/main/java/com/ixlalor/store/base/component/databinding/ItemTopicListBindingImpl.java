/*
 * Applies fixed styling to a topic-list item: a color filter on the image and the same font on
 * each of the five text views. There are no binding variables, so the only dirty bit is 0x1, which
 * invalidateAll sets. executeBindings applies the styling when that bit is pending, so after
 * construction the styling runs once unless invalidateAll is called again.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import com.ixlalor.store.R;

public class ItemTopicListBindingImpl extends ItemTopicListBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.widget.RelativeLayout mboundView0;

    public ItemTopicListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills seven slots by binding tag: 0 the RelativeLayout root, 1 image, 2
        // count, 3 subtitle, 4 date, 5 price and 6 title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemTopicListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        this.dateText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones start value with 0x1 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared under one lock, so a later invalidateAll is kept for
            // the next pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The color is resolved through the image view's context on each pass that runs this
            // block.
            com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter.bindColorFilter(this.imageView, getColorFromResource(imageView, R.color.color_dark_black_100));
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.setFont(this.titleText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.setFont(this.subtitleText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.setFont(this.priceText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.setFont(this.dateText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.setFont(this.countText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
