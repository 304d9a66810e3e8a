/*
 * Binds one highlight item. The constructor maps the inflated layout into four slots (root,
 * subtitle text, title text, cover image), clears the root's and the cover's tags, and asks for a
 * first pass. setHighlightItem and invalidateAll only store state and set a dirty bit under the
 * object's lock before requesting a rebind. executeBindings later takes and clears the bits and
 * loads the cover through ImageBindingAdapter.loadImageWithSize. The two texts go to the
 * superclass and are never written here.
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
 * Binding of the layout behind ItemProductDetailHighlightItemBinding: every view is found by its id or tag. The cover
 * shows the item's coverUrl; both texts and their colours are set by HighLightItemView. Bit 0x1 marks a new item and
 * 0x2 a full rebind.
 */
public class ItemProductDetailHighlightItemBindingImpl extends ItemProductDetailHighlightItemBinding {

    /**
     * Null because no included layouts are mapped, so mapBindings creates no child bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array mapBindings returns; the cover image in slot
        // 3 is absent here, so it is found by its tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixlalor.mall.R.id.subtitle_text, 1);
        sViewsWithIds.put(com.ixlalor.mall.R.id.title_text, 2);
    }

    // views
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;

    private long mDirtyFlags = -1L;

    public ItemProductDetailHighlightItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemProductDetailHighlightItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Schedules a first pass with bit 0x2, so the cover is bound even if setHighlightItem is
        // never called.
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
        if (com.ixlalor.mall.productdetail.impl.BR.highlightItem == variableId) {
            setHighlightItem((com.ixlalor.mall.productdetail.impl.component.highLight.HighlightItemEntity) variable);
            return true;
        }
        // Any other id is refused with false, so a caller can tell the variable is not part of
        // this layout.
        return false;
    }

    @Override
    public void setHighlightItem(@Nullable com.ixlalor.mall.productdetail.impl.component.highLight.HighlightItemEntity value) {
        // The field is written before the bit is set, so the pass requested below reads the new
        // item.
        this.mHighlightItem = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.ixlalor.mall.productdetail.impl.BR.highlightItem);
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
        com.ixlalor.mall.productdetail.impl.component.highLight.HighlightItemEntity highlightItem = mHighlightItem;
        java.lang.String highlightItemCoverUrl = null;

        // Mask 0x3 accepts either bit. After only setHighlightItem, dirtyFlags is 0x1 and 0x1 &
        // 0x3 is 0x1, so the cover is reloaded; a snapshot of 0 leaves the image as it is.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item the cover shows its placeholder.
            if (highlightItem != null) {
                highlightItemCoverUrl = highlightItem.getCoverUrl();
            }
            com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter.loadImageWithSize(this.mboundView3, highlightItemCoverUrl, androidx.databinding.adapters.Converters.convertColorToDrawable(getColorFromResource(this.mboundView3, com.ixlalor.store.base.component.R.color.color_imaeg_placeholder)), androidx.databinding.adapters.Converters.convertColorToDrawable(getColorFromResource(this.mboundView3, com.ixlalor.store.base.component.R.color.color_imaeg_placeholder)), null);
        }
    }
}
