/*
 * Binds an advantage item's icon URL and text onto an icon view and a title. Setting the item
 * marks dirty bit 0x1, and invalidateAll marks bit 0x2 for a full rebind. executeBindings takes
 * and clears the flags under the lock, then updates only the views whose inputs are dirty. The
 * icon loads at a fixed 18 by 18 size, and the title font is applied only on a full rebind.
 */
package com.ixlalor.store.base.component.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.BR;
import com.ixlalor.store.base.component.R;

public class AdvantageItemBindingImpl extends AdvantageItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression. The divide line goes to slot 3 of the
        // bindings array, after the root (0), the icon (1) and the title (2).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divide_line, 3);
    }
    private final android.widget.LinearLayout mRootView;
    /**
     * Bit 0x1 means the item changed and 0x2 means everything must be rebound. The starting
     * all-ones value is overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public AdvantageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdvantageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.icon.setTag(null);
        this.mRootView = (android.widget.LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Schedules the first bind so every view gets its first values even if no item is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x3 mask in executeBindings includes this bit, so a full rebind also rereads
                // the item.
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
        // Only the data variable id is accepted here. A false return tells the caller this layout
        // has no such variable.
        boolean variableSet = true;
        if (BR.data == variableId) {
            setItem((com.ixlalor.store.base.component.advantage.AdvantageItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(com.ixlalor.store.base.component.advantage.AdvantageItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // The bit is set under the lock because executeBindings reads and resets the flags as
            // one step.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound here (the local field count is 0), so field changes never
        // cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags together means a change that arrives during the bind
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlalor.store.base.component.advantage.AdvantageItem Item = mItem;
        java.lang.String ItemIconUrl = null;
        java.lang.String ItemItemText = null;

        // Example: after setItem alone the flags are 0x1. 0x1 & 0x3 is nonzero, so icon and title
        // are rebound; 0x1 & 0x2 is zero, so the font is skipped.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves both values null, and the icon and title are then bound with
                // null.
                if (Item != null) {
                    // read Item.iconUrl
                    ItemIconUrl = Item.getIconUrl();
                    // read Item.itemText
                    ItemItemText = Item.getItemText();
                }

                // Size.parseSize accepts '*' as the separator, so "18*18" gives a width and height
                // of 18.
                com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter.loadImageWithSize(this.icon, ItemIconUrl, null, null, android.util.Size.parseSize("18*18"));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, ItemItemText);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // read com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.title, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
    }
}
