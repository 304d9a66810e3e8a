/*
 * Binds a PhotoContentEntity, accepted under BR.data, to a title text view, and sets the fonts of
 * the title and subtitle. setEntity sets bit 0x1 and requests a rebind, while invalidateAll sets
 * bit 0x2 for a full refresh. executeBindings clears the bits, reapplies the fonts only on a full
 * refresh, and updates the title whenever either bit is set. The photo list is only mapped here;
 * nothing in this binding fills it.
 */
package com.ixlalor.mall.discover.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlalor.mall.discover.BR;
import com.ixlalor.mall.discover.R;
import com.ixlalor.mall.discover.component.feed.photo.PhotoContentEntity;
import com.ixlalor.store.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.font.OnePlusFont;

public class FeedPhotoContentViewBindingImpl extends FeedPhotoContentViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the photo list is found by id, in slot 3; the root, the title and the subtitle sit
        // in slots 0, 1 and 2 through their binding tags.
        sViewsWithIds.put(R.id.rv_photo_content, 3);
    }
    private long mDirtyFlags = -1L;

    public FeedPhotoContentViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots, 0 to 3, cover the four mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FeedPhotoContentViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[3]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is contained in both masks that executeBindings tests (0x3 and 0x2), so
                // setting it alone runs every block.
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
        if (BR.data == variableId) {
            setEntity((PhotoContentEntity) variable);
        }
        else {
            // Any id other than BR.data is rejected with false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(PhotoContentEntity entity) {
        this.mEntity = entity;
        synchronized(this) {
            // Example: after setEntity alone the flags are 0x1. Because 0x1 & 0x3 is non-zero, the
            // title is set; because 0x1 & 0x2 is zero, the fonts are left as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and reset in one locked step, so an entity set while the pass
            // runs sets 0x1 again for the next pass.
            mDirtyFlags = 0;
        }
        PhotoContentEntity entity = mEntity;
        String entityTitle = null;

        // A null entity leaves entityTitle null, so the title view is cleared.
        if (((dirtyFlags & 0x3L) != 0) && entity != null) {
            // The title text comes from the entity's content.
            entityTitle = entity.getContent();
        }

        if ((dirtyFlags & 0x2L) != 0) {
            FontBindingAdapter.bindFont(this.titleView, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindFont(this.subtitleView, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, entityTitle);
        }
    }
}
