/*
 * Binds a category banner entity to a card holding a cover image and two text lines. The
 * constructor maps the tagged views, clears their tags, registers the binding on the root and
 * calls invalidateAll, so the first pass fills every view. setEntity stores the entity, sets its
 * dirty bit and asks for a pass. executeBindings then snapshots the bits and, if either is set,
 * reloads the image and both texts together.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixlalor.store.base.component.R;
import com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter;
import com.ixlalor.store.base.component.categoryBanner.CategoryBannerEntity;

/**
 * Finds the views of category_banner_layout by their binding tags and fills them from a
 * CategoryBannerEntity: the cover image, the title and the subtitle. Bit 0x1 marks an entity change
 * and 0x2 a full rebind.
 */
public class CategoryBannerLayoutBindingImpl extends CategoryBannerLayoutBinding {

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    public CategoryBannerLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at index 0 and the five tagged views at 1 to 5, in the order the
        // base constructor expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }
    private CategoryBannerLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        ((View) bindings[0]).setTag(null);
        this.cardView.setTag(null);
        this.imageView.setTag(null);
        this.imageView2.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * No variable id is accepted here, so the entity can only be set through setEntity.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void setEntity(com.ixlalor.store.base.component.categoryBanner.CategoryBannerEntity entity) {
        this.entity = entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    /**
     * There are no observable fields (the local field count is 0), so no change is ever handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setEntity during the pass triggers another
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CategoryBannerEntity entity = this.entity;
        String entityCoverUrl = null;
        String entityTitle = null;
        String entitySubtitle = null;

        // Mask 0x3 covers both bits: a fresh binding has 0x2 and a later setEntity alone has 0x1.
        // Either gives a non-zero result, so all three views are rewritten together.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null entity leaves every string null, so the texts are cleared.
            if (entity != null) {
                entityCoverUrl = entity.getCoverUrl();
                entityTitle = entity.getTitle();
                entitySubtitle = entity.getSubtitle();
            }
            // The placeholder color is resolved against imageView's context on each pass and
            // passed twice as a drawable, alongside the URL, which may be null.
            ImageBindingAdapter.loadImageWithSize(this.imageView, entityCoverUrl, Converters.convertColorToDrawable(getColorFromResource(this.imageView, R.color.color_imaeg_placeholder)), Converters.convertColorToDrawable(getColorFromResource(this.imageView, R.color.color_imaeg_placeholder)), null);
            TextViewBindingAdapter.setText(this.titleView, entityTitle);
            TextViewBindingAdapter.setText(this.subtitleView, entitySubtitle);
        }
    }
}
