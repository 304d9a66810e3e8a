/*
 * Binds one device attribute row. setEntity stores the entity and raises a dirty bit,
 * requestRebind schedules executeBindings, and executeBindings writes the entity name into
 * tvNorms. On a full rebind it also assigns fonts to six text views. The two bits of dirtyFlags,
 * always touched under the binding's lock, are the only state shared between the setters and the
 * binding pass. Only tvNorms receives data here; the other text views get fonts alone.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixlalor.mall.productdetail.impl.BR;
import com.ixlalor.mall.productdetail.impl.R;
import com.ixlalor.mall.productdetail.impl.dialog.tradeInDialog.DeviceAttributeEntity;
import com.ixlalor.store.base.component.widget.UnderlineTextView;
import com.ixlalor.store.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.font.OnePlusFont;

public class DeviceAttributeItemBindingImpl extends DeviceAttributeItemBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the two views found by id to slots 7 and 8 of the nine-slot bindings array; mapBindings
     * fills slots 0 to 6 from the layout itself.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    // 1: entity changed, 2: full rebind
    private long dirtyFlags;

    static {
        viewsWithIds.put(R.id.cl_bg, 7);
        viewsWithIds.put(R.id.ll_trade_in_price, 8);
    }

    public DeviceAttributeItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    private DeviceAttributeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super call takes slots 7, 8, 5, 1, 3, 6, 2 and 4 in the order of its parameters, so
        // tvContent is slot 5 and tvNorms is slot 4.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[7], (LinearLayout) bindings[8], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[3], (UnderlineTextView) bindings[6], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[4]);
        // All ones only until invalidateAll, below, replaces it with the full-rebind bit 2.
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvContent.setTag(null);
        this.tvContentShowExchangePrice.setTag(null);
        this.tvExchangePrice.setTag(null);
        this.tvExchangePriceLine.setTag(null);
        this.tvExchangePriceTip.setTag(null);
        this.tvNorms.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * The entity is stored before bit 1 is raised, so the pass that requestRebind schedules reads
     * the new value. notifyPropertyChanged lets listeners on this binding see the change.
     */
    public void setEntity(DeviceAttributeEntity entity) {
        this.entity = entity;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        if (BR.entity != variableId) {
            return false;
        }
        // A value of another type throws ClassCastException here; null is accepted and gives
        // tvNorms a null text on the next pass.
        setEntity((DeviceAttributeEntity) variable);
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            // The flags are taken and zeroed under the lock. A setter that runs during this pass
            // therefore sets fresh bits and gets its own later pass.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DeviceAttributeEntity deviceAttributeEntity = this.entity;
        String norms = null;
        // Mask 3 covers both bits. After construction dirty is 2, so the name is read and both
        // fonts and text are set. After a later setEntity alone dirty is 1; 1 & 2 is 0, so fonts
        // are skipped but the text is still updated.
        if ((dirty & 3) != 0 && deviceAttributeEntity != null) {
            norms = deviceAttributeEntity.getName();
        }
        if ((dirty & 2) != 0) {
            FontBindingAdapter.bindFont(this.tvContent, OnePlusFont.SANS_TEXT_MEDIUM_500);
            FontBindingAdapter.bindFont(this.tvContentShowExchangePrice, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindFont(this.tvExchangePrice, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindFont(this.tvExchangePriceLine, OnePlusFont.SANS_TEXT_MEDIUM_500);
            FontBindingAdapter.bindFont(this.tvExchangePriceTip, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindFont(this.tvNorms, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
        if ((dirty & 3) != 0) {
            TextViewBindingAdapter.setText(this.tvNorms, norms);
        }
    }
}
