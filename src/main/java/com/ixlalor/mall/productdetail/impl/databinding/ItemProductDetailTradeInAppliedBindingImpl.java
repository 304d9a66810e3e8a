/*
 * Binds the applied trade-in row. A ProductTradeInEntity supplies twelve strings for the text
 * views, and a ProductTradeInAppliedView supplies an ObservableBoolean, eu, that decides whether
 * the trade-in hint is visible. Each setter and the observable's change callback set their own
 * dirty bit and request a rebind. executeBindings takes and clears the bits under the lock and
 * uses masks to apply only the affected groups: 0xa for entity data, 0xd for eu, and 0x8 alone for
 * fonts. The link icon and link text both follow whether the link string is empty.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;

import com.ixlalor.mall.productdetail.impl.BR;
import com.ixlalor.mall.productdetail.impl.R;
import com.ixlalor.store.font.OnePlusFont;

public class ItemProductDetailTradeInAppliedBindingImpl extends ItemProductDetailTradeInAppliedBinding {

    /**
     * This item has no included layouts.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Three id-only images (the edit icon, the line image and the delete icon) sit in slots 14 to
     * 16, after the bound views in slots 0 to 13.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_edit, 14);
        sViewsWithIds.put(R.id.iv_line, 15);
        sViewsWithIds.put(R.id.iv_delete, 16);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * The link icon from slot 13 is held here rather than in the base class. Its visibility
     * follows the link text in executeBindings.
     */
    private final androidx.appcompat.widget.AppCompatImageView ivLink;

    public ItemProductDetailTradeInAppliedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seventeen slots: the root in slot 0, the bound views in slots 1 to 13, and the id-only
        // images in slots 14 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemProductDetailTradeInAppliedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field: slot 0 holds the eu ObservableBoolean registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivLink = (androidx.appcompat.widget.AppCompatImageView) bindings[13];
        this.ivLink.setTag(null);
        this.tvDeviceNameText.setTag(null);
        this.tvDeviceBonus.setTag(null);
        this.tvDeviceBonusText.setTag(null);
        this.tvDeviceDiscountText.setTag(null);
        this.tvDeviceName.setTag(null);
        this.tvDeviceValue.setTag(null);
        this.tvDeviceValueText.setTag(null);
        this.tvDeviceDiscount.setTag(null);
        this.tvTotal.setTag(null);
        this.tvLink.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTradeInHint.setTag(null);
        setRootTag(root);
        // The first pass runs with only 0x8 set, which selects every block in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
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
        else if (BR.appliedView == variableId) {
            setAppliedView((com.ixlalor.mall.productdetail.impl.component.productTradeIn.ProductTradeInAppliedView) variable);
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
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }
    /**
     * Bit 0x4 selects only the eu block. For example, flags of 0x4 give 0x4 & 0xa = 0, so no text
     * is rewritten, but 0x4 & 0xd is nonzero, so eu is read and registered again from the new
     * appliedView.
     */
    public void setAppliedView(com.ixlalor.mall.productdetail.impl.component.productTradeIn.ProductTradeInAppliedView AppliedView) {
        this.appliedView = AppliedView;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.appliedView);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppliedViewEu((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to whole-object notifications (BR._all), which is what setting an
     * ObservableBoolean sends. It sets bit 0x1 and returns true so the binding library schedules a
     * rebind.
     */
    private boolean onChangeAppliedViewEu(androidx.databinding.ObservableBoolean AppliedViewEu, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so bits set during the pass, such as an eu
        // change, start a fresh pass instead of being dropped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String entityTitle = null;
        com.ixlalor.mall.productdetail.impl.component.productTradeIn.ProductTradeInEntity entity = this.entity;
        java.lang.String deviceDeviceDiscount = null;
        com.ixlalor.mall.productdetail.impl.component.productTradeIn.ProductTradeInAppliedView appliedView = this.appliedView;
        java.lang.String deviceDeviceValueText = null;
        java.lang.String deviceDeviceName = null;
        java.lang.String deviceTotal = null;
        java.lang.String deviceDeviceNameText = null;
        java.lang.String deviceDeviceBonus = null;
        java.lang.String deviceDeviceBonusText = null;
        java.lang.String deviceDeviceDiscountText = null;
        java.lang.String deviceDeviceValue = null;
        java.lang.String deviceTradeInHint = null;
        boolean deviceLinkTextVisible = false;
        java.lang.String deviceLinkText = null;
        androidx.databinding.ObservableBoolean appliedViewEu = null;
        boolean appliedViewEuBooleanGetAppliedViewEu = false;

        // 0xa is entity (0x2) plus invalidate (0x8). A change to eu alone (0x1) skips this block.
        if ((dirtyFlags & 0xaL) != 0) {

                // With a null entity all strings stay null, so the link icon and link text both
                // end up hidden.
                if (entity != null) {
                    // read entity.title
                    entityTitle = entity.getTitle();
                    // read entity.linkText
                    deviceLinkText = entity.getLinkText();
                    // read entity.deviceValueText
                    deviceDeviceValueText = entity.getDeviceValueText();
                    // read entity.deviceDiscount
                    deviceDeviceDiscount = entity.getDeviceDiscount();
                    // read entity.deviceName
                    deviceDeviceName = entity.getDeviceName();
                    // read entity.total
                    deviceTotal = entity.getTotal();
                    // read entity.deviceNameText
                    deviceDeviceNameText = entity.getDeviceNameText();
                    // read entity.deviceBonusText
                    deviceDeviceBonusText = entity.getDeviceBonusText();
                    // read entity.deviceDiscountText
                    deviceDeviceDiscountText = entity.getDeviceDiscountText();
                    // read entity.deviceValue
                    deviceDeviceValue = entity.getDeviceValue();
                    // read entity.tradeInHint
                    deviceTradeInHint = entity.getTradeInHint();
                    // read entity.deviceBonus
                    deviceDeviceBonus = entity.getDeviceBonus();
                }

                // read !TextUtils.isEmpty(entity.getLinkText())
                deviceLinkTextVisible = !android.text.TextUtils.isEmpty(deviceLinkText);
        }
            // 0xd is eu (0x1), appliedView (0x4) and invalidate (0x8). A change to eu alone
            // re-reads its value here.
            if ((dirtyFlags & 0xdL) != 0) {

                    // read appliedView.eu
                    appliedViewEu = (appliedView != null) ? appliedView.getEu() : null;
                    // Registering on each pass moves the listener to the current
                    // ObservableBoolean, so replacing appliedView stops updates from the old eu. A
                    // null eu clears slot 0.
                    updateRegistration(0, appliedViewEu);

                    // A null appliedView or a null eu keeps the value false, which hides the hint.
                    if (appliedViewEu != null) {
                        // read appliedView.eu.get()
                        appliedViewEuBooleanGetAppliedViewEu = appliedViewEu.get();
                    }
            }
        // The link icon and link text share one visibility value, so they appear and disappear
        // together.
        if ((dirtyFlags & 0xaL) != 0) {

            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.setVisible(this.ivLink, deviceLinkTextVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceNameText, deviceDeviceNameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceBonus, deviceDeviceBonus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceBonusText, deviceDeviceBonusText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceDiscountText, deviceDeviceDiscountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceName, deviceDeviceName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceValue, deviceDeviceValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceValueText, deviceDeviceValueText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceDiscount, deviceDeviceDiscount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotal, deviceTotal);
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.setVisible(this.tvLink, deviceLinkTextVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLink, deviceLinkText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, entityTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTradeInHint, deviceTradeInHint);
        }
        // Fonts are applied only on the full-invalidate pass; entity or eu changes leave them
        // alone.
        if ((dirtyFlags & 0x8L) != 0) {

                com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.tvDeviceNameText, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
                com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.tvDeviceBonus, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
                com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.tvDeviceBonusText, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
                com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.tvDeviceDiscountText, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
                com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.tvDeviceName, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
                com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.tvDeviceValue, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
                com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.tvDeviceValueText, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
                com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.tvDeviceDiscount, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
                com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.tvTotal, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
                com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.tvLink, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
                com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.tvTitle, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
                com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.tvTradeInHint, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
            // tvTradeInHint gets its text from the entity block but its visibility from eu, so the
            // two can change in separate passes.
            if ((dirtyFlags & 0xdL) != 0) {

                com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.setVisible(this.tvTradeInHint, appliedViewEuBooleanGetAppliedViewEu);
            }
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appliedView.eu
        flag 1 (0x2L): entity
        flag 2 (0x4L): appliedView
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
