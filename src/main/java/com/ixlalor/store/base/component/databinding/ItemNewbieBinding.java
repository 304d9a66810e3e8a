/*
 * Abstract binding for the newbie item. It exposes an icon image, an inner ConstraintLayout and
 * two text views, and holds the NewbieEntity passed to setNewbieEntity; ItemNewbieBindingImpl
 * supplies the views and binds them.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.newbie.NewbieEntity;

public abstract class ItemNewbieBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView descriptionText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconImage;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    protected NewbieEntity mEntity;

    /**
     * Arguments are stored by position, not by name: readMe becomes titleText and title becomes
     * descriptionText. ItemNewbieBindingImpl depends on this when it passes slots 4 and 3.
     */
    protected ItemNewbieBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView iconImage2
        , androidx.constraintlayout.widget.ConstraintLayout root
        , androidx.appcompat.widget.AppCompatTextView readMe
        , androidx.appcompat.widget.AppCompatTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage2;
        this.rootLayout = root;
        this.titleText = readMe;
        this.descriptionText = title;
    }
    public abstract void setNewbieEntity(@Nullable NewbieEntity NewbieEntity);
}
