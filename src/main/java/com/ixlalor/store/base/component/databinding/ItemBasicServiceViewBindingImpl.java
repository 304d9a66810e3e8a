/*
 * Binds a basic-service item (icon URL, title and info text) to an image and two text views in a
 * ConstraintLayout. setItem stores the item, sets bit 0x1 and requests a rebind. invalidateAll
 * sets 0x2, which in this binding means full invalidation. executeBindings takes and clears the
 * bits under the lock. It refreshes the icon and texts for either bit, but applies fonts only for
 * 0x2.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.BR;
import com.ixlalor.store.font.OnePlusFont;

@SuppressWarnings("unchecked")
public class ItemBasicServiceViewBindingImpl extends ItemBasicServiceViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Holds the info text; it has no public field, so the info can only change through the bound
     * item.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;

    public ItemBasicServiceViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 the icon, 2 the title and 3 the info text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemBasicServiceViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // The first bind runs with bit 0x2, which loads the icon and texts from the (still null)
        // item and applies both fonts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full invalidation here is 0x2, not 0x4, because this binding has only one variable
            // bit (0x1).
            mDirtyFlags = 0x2L;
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
        // Only the item id is accepted; every other id returns false.
        if (BR.item == variableId) {
            setItem((com.ixlalor.store.base.component.basicservice.BasicServiceItemViewEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixlalor.store.base.component.basicservice.BasicServiceItemViewEntity Item) {
        this.mItem = Item;
        synchronized (this) {
            // Bit 0x1 passes the 0x3 mask but not the font mask 0x2, so a new item refreshes only
            // the icon and texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemIconUrl = null;
        java.lang.String itemInfo = null;
        java.lang.String itemTitle = null;
        com.ixlalor.store.base.component.basicservice.BasicServiceItemViewEntity item = mItem;

        // 0x3 covers a new item (0x1) or full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null item the icon URL, info and title stay null, so the texts are cleared
            // and the image loader gets a null URL.
            if (item != null) {
                // read item.iconUrl
                itemIconUrl = item.getIconUrl();
                // read item.info
                itemInfo = item.getInfo();
                // read item.title
                itemTitle = item.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // No placeholder, error drawable or target size is passed for the icon.
            com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter.loadImageWithSize(this.imageView, itemIconUrl, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemTitle);
        }
        // Fonts depend on no variable, so both text views get the regular font only on full
        // invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.mboundView3, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.titleView, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
