/*
 * Binds the IMEI verification layout to one entity that exposes plain string getters. Five of its
 * values fill text views, and thirteen text views get a regular sans font on the first pass. No
 * observables are registered, so only setEntity (bit 0x1) and invalidateAll (bit 0x2) mark work.
 * executeBindings later takes and clears those bits under the lock. A value changed inside the
 * entity after it was set does not reach the views until setEntity is called again or the binding
 * is invalidated.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.BR;
import com.ixlalor.mall.productdetail.impl.R;
import com.ixlalor.mall.productdetail.impl.dialog.tradeInDialog.TradeInImeiVerifyEntity;

public class TradeInImeiVerifyLayoutBindingImpl extends TradeInImeiVerifyLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views without expressions sit at slots 14 to 16. Slots 0 to 13 are the root and the
        // thirteen text views, which is why 17 is passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_enter_imei, 14);
        sViewsWithIds.put(R.id.input_layout, 15);
        sViewsWithIds.put(R.id.input_et, 16);
    }

    /**
     * The root ScrollView from slot 0, kept so that its tag can be cleared.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public TradeInImeiVerifyLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the bindings array, slots 0 through 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private TradeInImeiVerifyLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, because nothing observable is read. onFieldChange therefore always
        // returns false.
        super(bindingComponent, root, 0
                , (com.google.android.material.textfield.TextInputEditText) bindings[16]
                , (com.google.android.material.textfield.TextInputLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        // Clears the tags that were used to find the root and the thirteen text views during
        // mapping.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.bonusValueView.setTag(null);
        this.bonusTitleView.setTag(null);
        this.discountValueView.setTag(null);
        this.discountTitleView.setTag(null);
        this.networkTitleView.setTag(null);
        this.networkValueView.setTag(null);
        this.productCodeTitleView.setTag(null);
        this.noteView.setTag(null);
        this.oldDeviceValueView.setTag(null);
        this.oldDeviceTitleView.setTag(null);
        this.hintTextView.setTag(null);
        this.selectedDeviceView.setTag(null);
        this.imeiTitleView.setTag(null);
        setRootTag(root);
        // Runs after all fields are assigned, so the first pass sees every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x2 is set, but the entity mask 0x3 includes it, so the first pass both
            // reads the entity and applies the fonts.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.entity is accepted; any other id returns false.
        if (BR.entity == variableId) {
            setEntity((TradeInImeiVerifyEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEntity(@Nullable TradeInImeiVerifyEntity Entity) {
        this.mEntity = Entity;
        synchronized (this) {
            // Bit 0x1 matches only the 0x3 mask, so a new entity re-reads its five strings without
            // reapplying the fonts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registrations, no field change can mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots and clears the bits under the lock, so a setEntity during the pass
            // schedules another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entitySelectedDevice = null;
        java.lang.String entityDiscount = null;
        java.lang.String entityOldDevice = null;
        com.ixlalor.mall.productdetail.impl.dialog.tradeInDialog.TradeInImeiVerifyEntity entity = mEntity;
        java.lang.String entityNote = null;
        java.lang.String entityBonus = null;

        // Example: after setEntity(null), dirty is 0x1. The block runs, the null check skips every
        // getter, and the five views below receive null, which empties them.
        if ((dirtyFlags & 0x3L) != 0) {


            if (entity != null) {
                // read entity.getSelectedDevice()
                entitySelectedDevice = entity.getSelectedDevice();
                // read entity.getDiscount()
                entityDiscount = entity.getDiscount();
                // read entity.getOldDeviceValue()
                entityOldDevice = entity.getOldDeviceValue();
                // read entity.getNoteText()
                entityNote = entity.getNoteText();
                // read entity.getBonusValue()
                entityBonus = entity.getBonusValue();
            }
        }
        // Fonts run only on the initial bit and cover thirteen views, including the title views
        // that receive no text from this binding.
        if ((dirtyFlags & 0x2L) != 0) {

            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.bonusValueView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.bonusTitleView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.discountValueView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.discountTitleView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.networkTitleView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.networkValueView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.productCodeTitleView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.noteView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.oldDeviceValueView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.oldDeviceTitleView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.hintTextView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.selectedDeviceView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.imeiTitleView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
        // Uses the same mask as the read above, so each string is applied right after it is read.
        if ((dirtyFlags & 0x3L) != 0) {

            // discountValueView gets getDiscount, noteView gets getNoteText, oldDeviceValueView
            // gets getOldDeviceValue and selectedDeviceView gets getSelectedDevice.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bonusValueView, entityBonus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountValueView, entityDiscount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteView, entityNote);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.oldDeviceValueView, entityOldDevice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectedDeviceView, entitySelectedDevice);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): initial binding
    flag mapping end*/
}
