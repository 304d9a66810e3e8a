/*
 * Abstract binding for a customer-service row with an avatar, greeting text, an action button and
 * a divider. Two bindable values drive it. An entity supplies the avatar, name and rating, and a
 * service view supplies the greeting, the button text, an enabled flag and the handler for click
 * callbacks. The subclass implements both setters, which store the value and schedule a rebind.
 */
package com.ixlalor.store.service.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixlalor.store.base.component.customerservice.CustomerServiceEntity;
import com.ixlalor.store.base.component.customerservice.CustomerServiceView;

public abstract class ItemCustomerServiceViewBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton btnAction;
    @NonNull
    public final ShapeableImageView avatarImage;
    @NonNull
    public final AppCompatTextView greetingsText;
    @NonNull
    public final View divider;

    /**
     * Set only through setEntity; it is read on each binding pass and on clicks.
     */
    @Bindable
    protected CustomerServiceEntity mEntity;

    /**
     * May be null; while it is null, the subclass binds null texts and a false flag.
     */
    @Bindable
    protected CustomerServiceView mServiceView;

    protected ItemCustomerServiceViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             MaterialButton btnAction, ShapeableImageView avatarImage,
                                             AppCompatTextView greetingsText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAction = btnAction;
        this.avatarImage = avatarImage;
        this.greetingsText = greetingsText;
        this.divider = divider;
    }

    public abstract void setServiceView(@Nullable CustomerServiceView serviceView);

    public abstract void setEntity(@Nullable CustomerServiceEntity entity);
}
