/*
 * Declares the typed view handles and the two variables of the device-info item layout, leaving
 * the setters to ItemDeviceInfoViewBindingImpl. That subclass passes views out of its binding
 * slots into the constructor, which stores them in final public fields. Of these, only
 * bottomButtonLayout and dividerView come from id-only slots and receive no bound values.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.deviceinfo.DeviceInfoView;
import com.ixlalor.store.base.component.deviceinfo.DeviceInfoViewEntity;

public abstract class ItemDeviceInfoViewBinding extends ViewDataBinding {

    public final com.google.android.material.button.MaterialButton actionButton;

    public final androidx.constraintlayout.widget.ConstraintLayout bottomButtonLayout;

    public final androidx.appcompat.widget.AppCompatImageView firstImage;

    public final androidx.appcompat.widget.AppCompatImageView secondImage;

    public final androidx.appcompat.widget.AppCompatImageView thirdImage;

    public final androidx.appcompat.widget.AppCompatImageView fourthImage;

    public final androidx.appcompat.widget.AppCompatTextView firstTitle;

    public final androidx.appcompat.widget.AppCompatTextView secondTitle;

    public final View dividerView;

    /**
     * The entity is read when binding views and again on each click, to pick the item whose
     * callback runs.
     */
    protected DeviceInfoViewEntity mDeviceInfoEntity;

    /**
     * The view whose runCallback receives an item's click callback. The subclass reads it only in
     * its click handler, never while binding.
     */
    protected DeviceInfoView mDeviceInfoView;

    protected ItemDeviceInfoViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton actionButton
        , androidx.constraintlayout.widget.ConstraintLayout bottomButtonLayout
        , androidx.appcompat.widget.AppCompatImageView firstImage
        , androidx.appcompat.widget.AppCompatImageView secondImage
        , androidx.appcompat.widget.AppCompatImageView thirdImage
        , androidx.appcompat.widget.AppCompatImageView fourthImage
        , androidx.appcompat.widget.AppCompatTextView firstTitle
        , androidx.appcompat.widget.AppCompatTextView secondTitle
        , View dividerView
        ) {
        // The subclass passes 0 for _localFieldCount, so no observable fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.bottomButtonLayout = bottomButtonLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.firstTitle = firstTitle;
        this.secondTitle = secondTitle;
        this.dividerView = dividerView;
    }
    /**
     * The implementation stores the entity, sets a dirty bit and requests a rebind.
     */
    public abstract void setDeviceInfoEntity(DeviceInfoViewEntity deviceInfoEntity);

    /**
     * The implementation stores the view and sets its own dirty bit, but no binding block tests
     * that bit.
     */
    public abstract void setDeviceInfoView(DeviceInfoView deviceInfoView);
}
