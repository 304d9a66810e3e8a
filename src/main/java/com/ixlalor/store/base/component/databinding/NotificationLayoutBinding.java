/*
 * Abstract base for a notification layout binding that exposes no view fields, only the state an
 * implementation keeps: a NotificationEntity and a primary and a secondary click listener. Callers
 * set them through the two abstract setters and read the entity back with getNotificationEntity.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class NotificationLayoutBinding extends ViewDataBinding {
    protected com.ixlalor.store.base.component.notification.NotificationEntity mnotificationEntity;
    protected android.view.View.OnClickListener mprimaryClickListener;
    protected android.view.View.OnClickListener msecondaryClickListener;

    protected NotificationLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setNotificationEntity(@Nullable com.ixlalor.store.base.component.notification.NotificationEntity NotificationEntity);
    public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener);
    /**
     * Returns the entity field as it currently stands; it is null until something assigns it.
     */
    public com.ixlalor.store.base.component.notification.NotificationEntity getNotificationEntity() {
        return mnotificationEntity;
    }
}
