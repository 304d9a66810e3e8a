/*
 * Fills the style-one views from a LimitedTimeItem and applies fixed fonts. setItem stores the
 * item, sets dirty bit 0x1 and requests a rebind, while invalidateAll, run from the constructor,
 * sets bit 0x4. executeBindings takes and clears the mask under the lock. It rebinds the texts,
 * the image and the sale tag's visibility when bit 0x1 or bit 0x4 is set, and applies fonts only
 * when bit 0x4 is set. The sale tag view is private to this class, and the other five views live
 * in the base class.
 */
package com.ixlalor.store.base.component.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.BR;

/**
 * Binds a LimitedTimeItem to the style-one views. originalPrice shows the original price, descView the
 * price, timeView the title, and the sale tag the off rate.
 */
public class LimitedTimeItemStyleOneBindingImpl extends LimitedTimeItemStyleOneBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final TextView saleTagView;

    public LimitedTimeItemStyleOneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are six slots: clickArea 0, imgView 1, sale tag 2, timeView 3, descView 4 and
        // originalPrice 5. The layout has no id-only views and no includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private LimitedTimeItemStyleOneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are registered, and onFieldChange accordingly reports no change for
        // any id.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            );
        this.originalPrice.setTag(null);
        this.descView.setTag(null);
        this.imgView.setTag(null);
        this.clickArea.setTag(null);
        this.saleTagView = (android.widget.TextView) bindings[2];
        this.saleTagView.setTag(null);
        this.timeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with 0x4, the only bit that triggers the font pass in
                // executeBindings.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.data goes to setItem and BR.size goes to setSize; any other id yields false.
        if (BR.data == variableId) {
            setItem((com.ixlalor.store.base.component.limitedtime.LimitedTimeItem) variable);
        }
        else if (BR.size == variableId) {
            setSize((android.util.Size) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixlalor.store.base.component.limitedtime.LimitedTimeItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Uses the same lock as executeBindings, so this bit is not lost while that method is
            // copying and clearing the mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    /**
     * Only stores the value; no dirty bit is set and no rebind is requested here.
     */
    public void setSize(@Nullable android.util.Size Size) {
        this.mSize = Size;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step means a setItem that arrives mid-pass leaves
            // bit 0x1 set for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemImgUrl = null;
        java.lang.String itemOffRate = null;
        java.lang.String itemPrice = null;
        boolean hasItemOffRate = false;
        java.lang.String itemOriginalPrice = null;
        java.lang.String itemTitle = null;
        com.ixlalor.store.base.component.limitedtime.LimitedTimeItem item = mItem;

        // Mask 0x5 is the item bit 0x1 plus the invalidate bit 0x4, so a full invalidate also
        // refreshes the item values.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null item leaves all five strings null, which clears the texts and passes
                // false for the tag's visibility.
                if (item != null) {
                    // read item.imgUrl
                    itemImgUrl = item.getImgUrl();
                    // read item.offRate
                    itemOffRate = item.getOffRate();
                    // read item.price
                    itemPrice = item.getPrice();
                    // read item.originalPrice
                    itemOriginalPrice = item.getOriginalPrice();
                    // read item.title
                    itemTitle = item.getTitle();
                }


                // read !android.text.TextUtils.isEmpty(item.offRate)
                hasItemOffRate = !android.text.TextUtils.isEmpty(itemOffRate);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.originalPrice, itemOriginalPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descView, itemPrice);
            // The image is requested at a fixed size parsed from "90*90". Size.parseSize accepts
            // '*' or 'x' as the separator, so this reads as 90 by 90.
            com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter.loadImageWithSize(this.imgView, itemImgUrl, null, null, android.util.Size.parseSize("90*90"));
            // Visibility is set before the text, and both come from the same off-rate value.
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.setVisible(this.saleTagView, hasItemOffRate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.saleTagView, itemOffRate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, itemTitle);
        }
        // Bit 0x4 is raised only by invalidateAll, so fonts are applied on the first pass and
        // after later full invalidations, not on item changes.
        if ((dirtyFlags & 0x4L) != 0) {

            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.originalPrice, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.descView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.timeView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            // The sale tag gets the bold 700 face, while the other three text views get the
            // regular face.
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.saleTagView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_BOLD_700);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
