/*
 * Fills one limited-time list item from a LimitedTimeItem: original price, price, title, image,
 * and an off-rate label whose visibility follows whether the rate is empty. setItem stores the
 * item, sets dirty bit 0x1 and asks for a rebind, while invalidateAll sets bit 0x2.
 * executeBindings snapshots and clears the mask under the lock and rebinds the item values when
 * either bit is set. It applies fonts only for bit 0x2. Unlike the style-one item, the image loads
 * with no fixed size, and every view is held by the base class.
 */
package com.ixlalor.store.base.component.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.BR;

public class LimitedTimeListItemBindingImpl extends LimitedTimeListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public LimitedTimeListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are six slots with no includes or id-only views: clickArea 0, imgView 1,
        // boldTextView 2, timeView 3, descView 4 and originalPrice 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private LimitedTimeListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.originalPrice.setTag(null);
        this.descView.setTag(null);
        this.imgView.setTag(null);
        this.clickArea.setTag(null);
        this.boldTextView.setTag(null);
        this.timeView.setTag(null);
        setRootTag(root);
        // Called last, so the first pass covers both the item values and the fonts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial mask with 0x2, the bit that alone triggers the
                // font pass.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.data is accepted and goes to setItem; any other id returns false.
        if (BR.data == variableId) {
            setItem((com.ixlalor.store.base.component.limitedtime.LimitedTimeItem) variable);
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
            // Uses the same monitor as the snapshot in executeBindings, so this bit is either
            // consumed by the running pass or kept for the next one.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // If setItem runs during a pass, its bit 0x1 lands in the freshly zeroed mask and
            // triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String itemImgUrl = null;
        java.lang.String itemOffRate = null;
        java.lang.String itemPrice = null;
        boolean hasItemOffRate = false;
        java.lang.String itemOriginalPrice = null;
        java.lang.String itemTitle = null;
        com.ixlalor.store.base.component.limitedtime.LimitedTimeItem item = mItem;

        // Mask 0x3 is the item bit 0x1 plus the invalidate bit 0x2, so either one refreshes every
        // item value.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves every string null, so the texts are cleared and
                // hasItemOffRate becomes false.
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
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.originalPrice, itemOriginalPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descView, itemPrice);
            // The last three arguments are null, so no size is forced here, unlike the 90 by 90
            // used for the style-one item.
            com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter.loadImageWithSize(this.imgView, itemImgUrl, null, null, null);
            // An off rate of "" or null gives false and any other string gives true; the same
            // string is then shown in boldTextView.
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.setVisible(this.boldTextView, hasItemOffRate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boldTextView, itemOffRate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, itemTitle);
        }
        // Fonts are applied only on invalidateAll passes, so a later setItem alone does not
        // re-apply them.
        if ((dirtyFlags & 0x2L) != 0) {

            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.originalPrice, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.descView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.timeView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.boldTextView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_BOLD_700);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
