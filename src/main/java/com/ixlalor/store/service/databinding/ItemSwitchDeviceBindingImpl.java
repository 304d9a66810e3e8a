/*
 * Binds one switch-device entry to its card: the device image, name, name top margin, title and
 * subtitle visibility, and a background resource taken from an observable int on the entity. The
 * three bits in dirtyFlags record what changed: 0x1 means the observed background value changed,
 * 0x2 means a new entity was set, and 0x4 means everything must be rebound. Setters and observable
 * callbacks only set bits and request a rebind. executeBindings then reads and clears the bits and
 * reapplies only the sections whose mask they hit.
 */
package com.ixlalor.store.service.databinding;

import android.util.Size;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.heytap.store.base.core.bean.DeviceEntity;
import com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter;
import com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter;
import com.ixlalor.store.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.font.OnePlusFont;
import com.ixlalor.store.service.BR;
import com.ixlalor.store.service.data.entity.SwitchDeviceEntity;

public class ItemSwitchDeviceBindingImpl extends ItemSwitchDeviceBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap = null;
    // views
    private final CardView cardView;
    private final ConstraintLayout constraintLayout;
    private final AppCompatTextView subtitleView;
    private final AppCompatTextView titleView;
    // databinding
    private long dirtyFlags = -1L;

    public ItemSwitchDeviceBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 6 is the size of the bindings array, and the private constructor reads indices 0 to
        // 5 from it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    private ItemSwitchDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the background observable that
        // executeBindings registers. Views 2 and 3 are handed to the superclass, which keeps them
        // as icon and label.
        super(bindingComponent, root, 1,
                (AppCompatImageView) bindings[2],
                (AppCompatTextView) bindings[3]);
        // Each view's lookup tag is cleared once the view has been captured.
        this.icon.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[1];
        this.constraintLayout.setTag(null);
        this.subtitleView = (AppCompatTextView) bindings[5];
        this.subtitleView.setTag(null);
        this.titleView = (AppCompatTextView) bindings[4];
        this.titleView.setTag(null);
        this.label.setTag(null);
        // Mark rootView.
        setRootTag(root);
        // Sets bit 0x4. Every mask below includes that bit, so the first pass binds every section,
        // fonts included.
        invalidateAll();
    }

    /**
     * Only a whole-object change (BR._all) marks the binding dirty; any other field id returns
     * false and schedules nothing.
     */
    private boolean onObservableChanged(ObservableInt target, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x1 matches the 0x7 mask but not 0x6. A background change therefore
                // reapplies the background without rereading the other entity values.
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the registration made by updateRegistration(0, bgRes), so its changes
        // arrive here.
        switch (localFieldId) {
            case 0:
                return onObservableChanged((ObservableInt) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.entity == variableId) {
            setEntity((SwitchDeviceEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEntity(SwitchDeviceEntity structure) {
        this.entity = structure;
        synchronized (this) {
            // Bit 0x2 makes the next pass reread every entity value and re-register the background
            // observable.
            dirtyFlags |= 0b10;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. No pending change is lost, because 0x4 alone passes
            // every section's mask.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so a change that arrives during this pass
        // sets new bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int bgResValue = 0;
        boolean currentDeviceBound = false;
        boolean hasId = false;
        Integer deviceNameMarginTop = null;
        String deviceImageUrl = null;
        SwitchDeviceEntity entity = this.entity;
        String deviceName = null;
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                // A null entity leaves the defaults, so null strings and false flags are passed to
                // the adapters.
                if (entity != null) {
                    // read entity.deviceNameMarginTop
                    deviceNameMarginTop = entity.getDeviceNameMarginTop();
                    // deviceName stays null when the entity has no nested device entity.
                    DeviceEntity deviceInfo = entity.getDeviceEntity();
                    // read entity.currentDeviceBound
                    currentDeviceBound = entity.isCurrentDeviceBound();
                    // read entity.deviceImageUrl
                    deviceImageUrl = entity.getDeviceImageUrl();
                    // read entity.hasId
                    hasId = entity.hasId();
                    // read entity.deviceEntity != null
                    if (deviceInfo != null) {
                        // read entity.deviceEntity.deviceName
                        deviceName = deviceInfo.getDeviceName();
                    }
                }
            }
            // read entity.bgRes
            final ObservableInt bgRes =
                    (entity != null) ? entity.getBgRes() : null;
            // Slot 0 is re-pointed at the current entity's ObservableInt, or at null when there is
            // no entity. Later changes to that int come back through onFieldChange.
            updateRegistration(0, bgRes);
            // Falls back to resource 0 when no observable exists.
            bgResValue = (bgRes != null) ? bgRes.get() : 0;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // "133*133" parses to a 133 by 133 Size, because Size.parseSize accepts '*' as well as
            // 'x' as the separator.
            ImageBindingAdapter.loadImageWithSize(this.icon, deviceImageUrl, null, null
                    , Size.parseSize("133*133"));
            ViewBindingAdapter.bindVisibility(this.subtitleView, currentDeviceBound);
            ViewBindingAdapter.bindVisibility(this.titleView, hasId);
            TextViewBindingAdapter.setText(this.label, deviceName);
            // Only the top margin is supplied; the other three sides are passed as null.
            com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindMargin(this.label, null, deviceNameMarginTop
                    , null, null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdapter.bindBackgroundRes(this.constraintLayout, bgResValue);
        }
        // Fonts are applied only when bit 0x4 is set, which happens after construction or after
        // invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            FontBindingAdapter.bindFont(this.subtitleView, OnePlusFont.SANS_DISPLAY_LIGHT_300);
            FontBindingAdapter.bindFont(this.titleView, OnePlusFont.SANS_DISPLAY_LIGHT_300);
            FontBindingAdapter.bindFont(this.label, OnePlusFont.SANS_TEXT_BOLD_700);
        }
    }

    // dirty flag
    /* flag mapping
        flag 0 (0x1L): entity.bgRes
        flag 1 (0x2L): entity
        flag 2 (0x4L): null
    flag mapping end*/
}
