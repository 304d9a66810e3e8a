/*
 * Base type for the product title bar binding. It holds the bar's views: a back icon, a right
 * icon, a clickable container, the title and subtitle, two dividers and a RecyclerView for several
 * products. It also holds the current entity and view objects. The subclass reads these fields
 * when binding, and the two Kotlin-facing aliases point at the same text views as titleView and
 * subTitle.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import androidx.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlalor.mall.productdetail.impl.component.producttitlbar.ProductTitleBarEntity;
import com.ixlalor.mall.productdetail.impl.component.producttitlbar.ProductTitleBarView;

public abstract class ProductTitleBarBinding extends ViewDataBinding {

    public final AppCompatImageView back;
    public final AppCompatImageView iconRight;
    public final FrameLayout layoutContainer;
    public final AppCompatTextView titleView;
    /**
     * The subclass only toggles this divider's visibility, driven by the view's left-scroll state.
     */
    public final View firstDivider;
    public final RecyclerView rcyMultiProduct;
    /**
     * The subclass toggles this divider's visibility from the view's right-scroll state.
     */
    public final View bottomDivider;
    public final AppCompatTextView subTitle;

    /**
     * The click callbacks skip their work while this is null. executeBindings instead falls back
     * to a null title and single-product mode.
     */
    protected ProductTitleBarEntity entity;
    /**
     * Supplies the left and right scroll flags and receives the click callbacks.
     */
    protected ProductTitleBarView view;

    /** Same view as titleView, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    /** Same view as subTitle, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;

    /**
     * localFieldCount is the number of observable slots; the subclass passes 2, for the right and
     * left scroll flags.
     */
    protected ProductTitleBarBinding(Object bindingComponent, View root, int localFieldCount,
                                     AppCompatImageView back,
                                     AppCompatImageView iconRight,
                                     FrameLayout layoutContainer,
                                     AppCompatTextView titleView,
                                     View firstDivider,
                                     RecyclerView rcyMultiProduct,
                                     View bottomDivider,
                                     AppCompatTextView subTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.back = back;
        this.iconRight = iconRight;
        this.layoutContainer = layoutContainer;
        this.titleView = titleView;
        this.firstDivider = firstDivider;
        this.rcyMultiProduct = rcyMultiProduct;
        this.bottomDivider = bottomDivider;
        this.subTitle = subTitle;
        // The aliases are set from the same arguments, so titleText is titleView and subtitleText
        // is subTitle.
        this.titleText = titleView;
        this.subtitleText = subTitle;
    }

    public abstract void setEntity(@Nullable ProductTitleBarEntity entity);
    public abstract void setView(@Nullable ProductTitleBarView view);

    public ProductTitleBarEntity getEntity() {
        return entity;
    }

    public ProductTitleBarView getView() {
        return view;
    }
}
