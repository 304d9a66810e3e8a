/*
 * Base binding for the app bar layout. It exposes the clickable frame, back button, button
 * container and title, and holds the entity and app bar variables, which the implementation binds
 * to views and uses on click.
 */
package com.ixlalor.store.base.component.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class AppBarLayoutBinding extends ViewDataBinding {
    public final android.widget.FrameLayout frameLayout;
    public final androidx.appcompat.widget.AppCompatImageView btnBack;
    public final android.widget.LinearLayout lyButtonContainer;
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;
    /**
     * Supplies the title, content description, back-button and divider visibility, and the click
     * callback.
     */
    protected com.ixlalor.store.base.component.toolbar.AppBarEntity mEntity;
    /**
     * Object whose runCallback is called with the entity's callback when the frame is clicked.
     */
    protected com.ixlalor.store.base.component.toolbar.ActivityAppBar mAppBar;
    protected AppBarLayoutBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.FrameLayout frameLayout
        , androidx.appcompat.widget.AppCompatImageView btnBack
        , android.widget.LinearLayout lyButtonContainer
        , androidx.appcompat.widget.AppCompatTextView tvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.btnBack = btnBack;
        this.lyButtonContainer = lyButtonContainer;
        this.tvTitle = tvTitle;
    }
    public abstract void setEntity(com.ixlalor.store.base.component.toolbar.AppBarEntity Entity);
    public abstract void setAppBar(com.ixlalor.store.base.component.toolbar.ActivityAppBar AppBar);
}
