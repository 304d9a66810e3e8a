/*
 * Declares the binding for a switch-device row with an icon and a label. It also holds a
 * SwitchDeviceEntity field for the implementing binding, which must define setEntity to store and
 * bind the row's data.
 */
package com.ixlalor.store.service.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.service.data.entity.SwitchDeviceEntity;

public abstract class ItemSwitchDeviceBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon;
    protected SwitchDeviceEntity entity;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView label;

    protected ItemSwitchDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView icon
        , androidx.appcompat.widget.AppCompatTextView label
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
    }

    /**
     * Callers pass the row's data here; the parameter is marked nullable, so a null entity is
     * allowed.
     */
    public abstract void setEntity(@Nullable SwitchDeviceEntity Entity);
}
