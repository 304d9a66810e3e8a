/*
 * Binds a product row of the random-purchase list to a RandomProductEntity. It reads the entity's
 * price, discount, original-price and stock fields, puts them into four text views and toggles
 * their visibility. Setting the entity or invalidating sets bits in a dirty mask, and
 * requestRebind schedules a pass. executeBindings then takes the mask under the lock before it
 * touches any view. Bit 1 means the entity changed and bit 2 means a full rebind, which also
 * applies fonts; text and visibility are refreshed when either bit is set.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.R;

public class ItemRandomPurchaseProductBindingImpl extends ItemRandomPurchaseProductBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps view ids that carry no binding tag to slots of the bindings array; the row container
     * and the icon land in slots 6 and 7, after the tagged views in 0 to 5.
     */
    private static final SparseIntArray viewIndexMap;
    private final AppCompatTextView labelText;
    private final FrameLayout frameLayout;
    private final AppCompatTextView nameText;
    private final AppCompatTextView priceText;

    static {
        includedLayouts = null;

        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.ll_root, 6);
        viewIndexMap.put(R.id.icon, 7);
    }

    /**
     * Dirty mask that executeBindings reads and clears; every read and write happens inside
     * synchronized(this), so calls from other threads don't lose bits.
     */
    private long _all;

    public ItemRandomPurchaseProductBindingImpl(DataBindingComponent root, View view) {
        // Eight slots: six tagged views plus the two id-mapped views.
        this(root, view, mapBindings(root, view, 8, includedLayouts, viewIndexMap));
    }

    private ItemRandomPurchaseProductBindingImpl(DataBindingComponent root, View view, Object[] bindings) {
        super(root, view, 0
                , (AppCompatImageView) bindings[7]
                , (LinearLayoutCompat) bindings[6]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[4]
        );
        // Overwritten at once by invalidateAll, which sets only the full-rebind bit.
        this._all = -1;
        this.frameLayout = (FrameLayout) bindings[0];
        // Clearing the binding tags hands these views back to the app once they have been located.
        this.frameLayout.setTag(null);
        this.labelText = (AppCompatTextView) bindings[2];
        this.labelText.setTag(null);
        this.nameText = (AppCompatTextView) bindings[3];
        this.nameText.setTag(null);
        this.priceText = (AppCompatTextView) bindings[5];
        this.priceText.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.setRootTag(view);
        // Forces a first pass, so fonts are applied and texts cleared even if no entity is ever
        // set.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a bind pass is still owed.
            if (this._all != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the mask, because the full-rebind bit (2) is part of every
            // mask tested in executeBindings and so covers everything.
            this._all = 2;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so changes inside the entity go unseen; the row refreshes
        // only when an entity is set again.
        return false;
    }

    @Override
    public void setEntity(com.ixlalor.mall.productdetail.impl.dialog.randompurchasedialog.RandomProductEntity entity) {
        this.entity = entity;
        synchronized (this) {
            // ORs in bit 1 so that a pending full rebind is kept.
            this._all = this._all | 1;
        }
        super.notifyPropertyChanged(com.ixlalor.mall.productdetail.impl.BR.entity);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the entity variable is accepted; any other id returns false, so the caller can tell
        // it was not applied.
        if (com.ixlalor.mall.productdetail.impl.BR.entity == variableId) {
            this.setEntity(((com.ixlalor.mall.productdetail.impl.dialog.randompurchasedialog.RandomProductEntity) variable));
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear happen in one locked step, so a change arriving during the pass
            // sets fresh bits and causes another pass.
            dirtyFlags = this._all;
            this._all = 0;
        }
        boolean labelVisible = false;
        boolean priceVisible = false;
        boolean subtitleVisible = false;
        java.lang.String entityDiscountTag = null;
        java.lang.String outOfStockText = null;
        java.lang.String entityNowPriceTag = null;
        com.ixlalor.mall.productdetail.impl.dialog.randompurchasedialog.RandomProductEntity entity = this.entity;
        boolean entityOutOfStock = false;
        java.lang.String entityOriginPriceTag = null;

        // 0x3 means the entity changed or a full rebind is pending.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null entity every string stays null and outOfStock stays false. The texts are
            // cleared, the out-of-stock view is hidden, and, since isEmpty(null) is true, the
            // three tag views are hidden too.
            if (entity != null) {
                // read entity.nowPriceTag
                entityNowPriceTag = entity.getNowPriceTag();
                // read entity.outOfStock
                entityOutOfStock = entity.getOutOfStock();
                // read entity.discountTag
                entityDiscountTag = entity.getDiscountTag();
                // read entity.originPriceTag
                entityOriginPriceTag = entity.getOriginPriceTag();
                // read entity.outOfStockText
                outOfStockText = entity.getOutOfStockText();
            }
            // read android.text.TextUtils.isEmpty(entity.nowPriceTag)
            priceVisible = android.text.TextUtils.isEmpty(entityNowPriceTag);
            // read android.text.TextUtils.isEmpty(entity.discountTag)
            labelVisible = android.text.TextUtils.isEmpty(entityDiscountTag);
            // read android.text.TextUtils.isEmpty(entity.originPriceTag)
            subtitleVisible = android.text.TextUtils.isEmpty(entityOriginPriceTag);

            // The negation turns isEmpty into shown-when-present: a discount tag of "10%" gives
            // labelVisible true, while an empty or null tag gives false.
            priceVisible = !priceVisible;
            labelVisible = !labelVisible;
            subtitleVisible = !subtitleVisible;
        }
        // Fonts depend on no data, so they are set only on a full rebind (bit 2) and not on each
        // entity change.
        if ((dirtyFlags & 0x2L) != 0) {

            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.labelText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.nameText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.titleView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.subtitleView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.setVisible(this.labelText, labelVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, entityDiscountTag);
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.setVisible(this.nameText, priceVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, entityNowPriceTag);
            // This view's visibility follows the outOfStock flag and it carries the out-of-stock
            // text, not a price.
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.setVisible(this.priceText, entityOutOfStock);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, outOfStockText);
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.setVisible(this.subtitleView, subtitleVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, entityOriginPriceTag);
        }
    }
}
