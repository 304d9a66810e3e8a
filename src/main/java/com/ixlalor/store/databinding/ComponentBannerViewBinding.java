/*
 * Typed base for the banner component layout, exposing its single banner view to callers.
 */
package com.ixlalor.store.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;

public abstract class ComponentBannerViewBinding extends ViewDataBinding {
    /**
     * The banner is the layout root itself, filled from slot 0 of the mapped views.
     */
    public final Banner banner;

    protected ComponentBannerViewBinding(Object bindingComponent, View view, int localFieldCount, Banner banner) {
        super(bindingComponent, view, localFieldCount);
        this.banner = banner;
    }
}
