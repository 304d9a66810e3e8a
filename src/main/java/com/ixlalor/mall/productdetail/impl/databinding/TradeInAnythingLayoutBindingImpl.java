/*
 * Binds a TradeInAnythingEntity to nine text views inside a ScrollView, setting each text from one
 * entity getter and giving all nine a regular sans font. setTradeInAnything stores the entity,
 * sets dirty bit 0x1, notifies property observers and schedules a pass, while invalidateAll sets
 * bit 0x2 instead. In executeBindings, 0x2 applies the fonts and either bit reapplies all nine
 * texts, with fonts set before texts in the same pass. A null entity sets every text to null.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlalor.mall.productdetail.impl.BR;

public class TradeInAnythingLayoutBindingImpl extends TradeInAnythingLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no id-only views, so all ten slots are filled from the layout's binding tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.ScrollView rootLayout;

    public TradeInAnythingLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots hold the root ScrollView at 0 and the nine text views at 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private TradeInAnythingLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order (8, 7, 4, 3, 9, 6, 5, 2,
        // 1). Each cast position must therefore match that constructor's parameter list.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootLayout = (android.widget.ScrollView) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tags mapBindings used to find each text view.
        this.bonusValueText.setTag(null);
        this.bonusValueTitle.setTag(null);
        this.discountValueText.setTag(null);
        this.discountValueTitle.setTag(null);
        this.eventDescText.setTag(null);
        this.oldDeviceText.setTag(null);
        this.oldDeviceTitle.setTag(null);
        this.selectedDeviceText.setTag(null);
        this.selectedDeviceTitle.setTag(null);
        // Links the root to this binding, then schedules the first pass once every field is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with the font bit. executeBindings also rebinds the texts for
                // it because their mask 0x3 includes 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until a pass clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only BR.tradeInAnything is accepted. Any other id returns false and changes nothing.
            if (BR.tradeInAnything == variableId) {
                setTradeInAnything((com.ixlalor.mall.productdetail.impl.dialog.tradeInDialog.TradeInAnythingEntity) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setTradeInAnything(@Nullable com.ixlalor.mall.productdetail.impl.dialog.tradeInDialog.TradeInAnythingEntity TradeInAnything) {
        this.mTradeInAnything = TradeInAnything;
        synchronized(this) {
            // OR keeps a pending 0x2, so fonts still get applied if invalidateAll ran first.
            mDirtyFlags |= 0x1L;
        }
        // Observers hear of the new value before the rebind is scheduled. The views change only
        // when executeBindings runs.
        notifyPropertyChanged(BR.tradeInAnything);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits atomically, so a setter firing after this point causes another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals stay null when the entity is null, so every setText below clears its view.
        java.lang.String tizengbonusValue = null;
        java.lang.String tizengbonusTitle = null;
        java.lang.String tizengoldDevice = null;
        java.lang.String tizengdisValue = null;
        com.ixlalor.mall.productdetail.impl.dialog.tradeInDialog.TradeInAnythingEntity tizengentity = mTradeInAnything;
        java.lang.String tizengnewDeviceTitle = null;
        java.lang.String tizengeventDesc = null;
        java.lang.String tizengnewDevice = null;
        java.lang.String tizengdisTitle = null;
        java.lang.String tizengoldDeviceTitle = null;

        // Local names differ from the getters, so trace by the setText calls. getOldDeviceValue
        // feeds oldDeviceText, getSelectedDevice feeds selectedDeviceText, getSelectedDeviceTile
        // feeds selectedDeviceTitle, and getDiscountValue and getDiscountTitle feed the discount
        // pair.
        if ((dirtyFlags & 0x3L) != 0) {



                if (tizengentity != null) {
                    // read tizengentity.bonusValue
                    tizengbonusValue = tizengentity.getBonusValue();
                    // read tizengentity.bonusTitle
                    tizengbonusTitle = tizengentity.getBonusTitle();
                    // read tizengentity.oldDevice
                    tizengoldDevice = tizengentity.getOldDeviceValue();
                    // read tizengentity.disValue
                    tizengdisValue = tizengentity.getDiscountValue();
                    // read tizengentity.disTitle
                    tizengdisTitle = tizengentity.getDiscountTitle();
                    // read tizengentity.newDevice
                    tizengnewDevice = tizengentity.getSelectedDevice();
                    // read tizengentity.oldDeviceTitle
                    tizengoldDeviceTitle = tizengentity.getOldDeviceTitle();
                    // read tizengentity.eventDesc
                    tizengeventDesc = tizengentity.getEventDesc();
                    // read tizengentity.newDeviceTitle
                    tizengnewDeviceTitle = tizengentity.getSelectedDeviceTile();
                }
        }
        // The first pass has snapshot 0x2, so 0x2 & 0x2 sets the nine fonts and 0x2 & 0x3 also
        // sets the nine texts. After setTradeInAnything alone the snapshot is 0x1, so only the
        // texts are set.
        if ((dirtyFlags & 0x2L) != 0) {
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.bonusValueText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.bonusValueTitle, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.discountValueText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.discountValueTitle, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.eventDescText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.oldDeviceText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.oldDeviceTitle, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.selectedDeviceText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.selectedDeviceTitle, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
        // Texts are set after the fonts, so a pass that does both leaves every view with its font
        // and its current value.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bonusValueText, tizengbonusValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bonusValueTitle, tizengbonusTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountValueText, tizengdisValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountValueTitle, tizengdisTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventDescText, tizengeventDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.oldDeviceText, tizengoldDevice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.oldDeviceTitle, tizengoldDeviceTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectedDeviceText, tizengnewDevice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectedDeviceTitle, tizengnewDeviceTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tradeInAnything
        flag 1 (0x2L): null
    flag mapping end*/
}
