/*
 * Binds one trade-in item row. A single ProductTradeInEntity supplies ten strings for ten text
 * views, and the link text view is shown only when the entity's link text is non-empty. setEntity
 * and invalidateAll each record what changed as bits in dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object's lock and applies only the
 * groups they select. Fonts are applied only on a full-invalidate pass, while text and link
 * visibility are applied on both entity changes and full passes.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;

import com.ixlalor.mall.productdetail.impl.BR;
import com.ixlalor.mall.productdetail.impl.R;

public class ItemProductDetailTradeInAnythingAppliedBindingImpl extends ItemProductDetailTradeInAnythingAppliedBinding {

    /**
     * There are no included layouts, so mapBindings resolves only this layout's own views.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, mapped to their slot in the bindings array.
     * Slots 11 and 12 come after the tagged views in slots 0 to 10.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_delete, 11);
        sViewsWithIds.put(R.id.sp_link, 12);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemProductDetailTradeInAnythingAppliedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Thirteen slots: slot 0 is the root, slots 1 to 10 are the bound text views, and slots 11
        // and 12 are the delete icon and the sp_link view listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemProductDetailTradeInAnythingAppliedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are declared, so onFieldChange never has a registered
        // observable to react to.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.view.View) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.ixlalor.store.base.component.widget.UnderlineTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to locate each bound view, so the
        // tags are free for other use.
        this.rootLayout.setTag(null);
        this.tvDeviceNameText.setTag(null);
        this.tvDeviceBonus.setTag(null);
        this.tvDeviceBonusText.setTag(null);
        this.tvDeviceName.setTag(null);
        this.tvDeviceValue.setTag(null);
        this.tvDeviceValueText.setTag(null);
        this.tvTotal.setTag(null);
        this.tvLink.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTradeInHint.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view.
        setRootTag(root);
        // Forces the first bind pass. The field initializer has already set every bit, and this
        // call narrows the flags to the full-invalidate bit 0x2 before any rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.entity == variableId) {
            setEntity((com.ixlalor.mall.productdetail.impl.component.productTradeIn.ProductTradeInEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(com.ixlalor.mall.productdetail.impl.component.productTradeIn.ProductTradeInEntity Entity) {
        this.entity = Entity;
        synchronized(this) {
            dirtyFlags |= 0x1L;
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
        // Copies and clears the flags under the lock. A setEntity that arrives while views are
        // being updated sets its bit again and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String entityTitle = null;
        com.ixlalor.mall.productdetail.impl.component.productTradeIn.ProductTradeInEntity entity = this.entity;
        java.lang.String entityLinkText = null;
        boolean linkTextVisible = false;
        java.lang.String entityDeviceValueText = null;
        java.lang.String entityDeviceBonus = null;
        java.lang.String entityDeviceName = null;
        java.lang.String entityTotal = null;
        java.lang.String entityDeviceNameText = null;
        java.lang.String entityDeviceBonusText = null;
        java.lang.String entityDeviceValue = null;
        java.lang.String entityTradeInHint = null;

        // Mask 0x3 covers an entity change (0x1) and a full invalidate (0x2). For example, after
        // setEntity alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so all ten strings are
        // re-read.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null entity every string stays null, and the link view ends up hidden.
                if (entity != null) {
                    // read entity.title
                    entityTitle = entity.getTitle();
                    // read entity.linkText
                    entityLinkText = entity.getLinkText();
                    // read entity.deviceValueText
                    entityDeviceValueText = entity.getDeviceValueText();
                    // read entity.deviceName
                    entityDeviceName = entity.getDeviceName();
                    // read entity.total
                    entityTotal = entity.getTotal();
                    // read entity.deviceNameText
                    entityDeviceNameText = entity.getDeviceNameText();
                    // read entity.deviceBonusText
                    entityDeviceBonusText = entity.getDeviceBonusText();
                    // read entity.deviceValue
                    entityDeviceValue = entity.getDeviceValue();
                    // read entity.tradeInHint
                    entityTradeInHint = entity.getTradeInHint();
                    // read entity.deviceBonus
                    entityDeviceBonus = entity.getDeviceBonus();
                }

                // read !TextUtils.isEmpty(entity.getLinkText())
                linkTextVisible = !android.text.TextUtils.isEmpty(entityLinkText);
        }
        // Only bit 0x2 applies the regular sans text font. After setEntity alone (flags 0x1), the
        // fonts are left as the first pass set them.
        if ((dirtyFlags & 0x2L) != 0) {

                com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.tvDeviceNameText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
                com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.tvDeviceBonus, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
                com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.tvDeviceBonusText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
                com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.tvDeviceName, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
                com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.tvDeviceValue, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
                com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.tvDeviceValueText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
                com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.tvTotal, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
                com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.tvLink, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
                com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.tvTitle, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
                com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.tvTradeInHint, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
        // tvLink takes its visibility from the same string it displays: null or empty hides it,
        // and any other text shows it.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceNameText, entityDeviceNameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceBonus, entityDeviceBonus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceBonusText, entityDeviceBonusText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceName, entityDeviceName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceValue, entityDeviceValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceValueText, entityDeviceValueText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotal, entityTotal);
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.setVisible(this.tvLink, linkTextVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLink, entityLinkText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, entityTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTradeInHint, entityTradeInHint);
        }
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
