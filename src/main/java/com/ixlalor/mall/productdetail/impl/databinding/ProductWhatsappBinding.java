/*
 * Base type for the WhatsApp section binding. It stores the section's image, a button layout, a
 * chat layout and a text view, each also reachable through an alias field. It also stores the
 * current entity and view objects, set through the abstract setters that subclasses implement; the
 * getters here only return what was stored.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import androidx.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.component.productwhatsapp.ProductWhatsAppEntity;
import com.ixlalor.mall.productdetail.impl.component.productwhatsapp.ProductWhatsAppView;

public abstract class ProductWhatsappBinding extends ViewDataBinding {

    public final AppCompatImageView imgWhatsapp;
    public final LinearLayout layoutButton;
    public final LinearLayout layoutChat;
    public final AppCompatTextView tvText;

    /**
     * Both are null until a subclass setter stores a value.
     */
    protected ProductWhatsAppEntity entity;
    protected ProductWhatsAppView view;

    /** Same view as layoutButton, under the name the Kotlin code uses. */
    @NonNull
    public final android.widget.LinearLayout buttonLayout;
    /** Same view as layoutChat, under the name the Kotlin code uses. */
    @NonNull
    public final android.widget.LinearLayout chatLayout;
    /** Same view as tvText, under the name the generated binding uses. */
    @NonNull
    public final AppCompatTextView label;

    /**
     * Each view argument fills two fields, its original name and its alias, so buttonLayout,
     * chatLayout and label are the same objects as layoutButton, layoutChat and tvText.
     */
    protected ProductWhatsappBinding(Object bindingComponent, View root, int localFieldCount,
                                     AppCompatImageView imgWhatsapp,
                                     LinearLayout layoutButton,
                                     LinearLayout layoutChat,
                                     AppCompatTextView tvText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imgWhatsapp = imgWhatsapp;
        this.layoutButton = layoutButton;
        this.layoutChat = layoutChat;
        this.tvText = tvText;
        this.buttonLayout = layoutButton;
        this.chatLayout = layoutChat;
        this.label = tvText;
    }

    /**
     * Returns null until setEntity has stored an entity.
     */
    @Nullable
    public ProductWhatsAppEntity getEntity() {
        return entity;
    }
    public abstract void setEntity(@Nullable ProductWhatsAppEntity entity);
    public abstract void setView(@Nullable ProductWhatsAppView view);

    /**
     * Unlike getEntity it carries no nullability annotation, but it likewise returns null until a
     * view is set.
     */
    public ProductWhatsAppView getView() {
        return view;
    }
}
