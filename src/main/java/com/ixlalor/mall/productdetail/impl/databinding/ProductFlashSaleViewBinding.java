/*
 * Holds the views of product_flash_sale_view: two icons, a countdown container and four text
 * views. It has no bindable values, setters or getters and only hands views to callers. The
 * countdown container and each of the four texts can be reached under two names. inflate and bind
 * use the default binding component.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding base class of layout product_flash_sale_view (what the data binding compiler
 * writes). The four tagged text views are, in order, the flash-sale title, the countdown, the
 * price and the stock line; FlashSaleView reads them under those names.
 */
public abstract class ProductFlashSaleViewBinding extends ViewDataBinding {
    /**
     * Receives the ivFlash parameter, and ivIconEnd below receives ivFlashBack.
     */
    @NonNull
    public final AppCompatImageView ivIcon;
    @NonNull
    public final AppCompatImageView ivIconEnd;
    @NonNull
    public final ConstraintLayout llCountDown;
    @NonNull
    public final AppCompatTextView textOne;
    @NonNull
    public final AppCompatTextView textTwo;
    @NonNull
    public final AppCompatTextView textThree;
    @NonNull
    public final AppCompatTextView textFour;
    @NonNull
    public final AppCompatTextView tvFlashSale;
    @NonNull
    public final AppCompatTextView tvCountdown;
    @NonNull
    public final AppCompatTextView tvPrice;
    @NonNull
    public final AppCompatTextView tvStock;

    /** Same view as llCountDown, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout countdownContainer;

    /**
     * The text parameters come in the order textThree, textOne, textTwo, textFour, so a subclass
     * must pass the third text first; each one is assigned by name.
     */
    protected ProductFlashSaleViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView ivFlash, AppCompatImageView ivFlashBack, ConstraintLayout llCountDown,
            AppCompatTextView textThree, AppCompatTextView textOne, AppCompatTextView textTwo,
            AppCompatTextView textFour) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivFlash;
        this.ivIconEnd = ivFlashBack;
        this.llCountDown = llCountDown;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        // Each alias holds the same object as its text field, so changing text or visibility
        // through either name changes the same view.
        this.tvFlashSale = textOne;
        this.tvCountdown = textTwo;
        this.tvPrice = textThree;
        this.tvStock = textFour;
        this.countdownContainer = llCountDown;
    }

    /**
     * A non-null root with attachToRoot false supplies only layout params; true also adds the view
     * to root.
     */
    @NonNull
    public static ProductFlashSaleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ProductFlashSaleViewBinding>inflateInternal(inflater, com.ixlalor.mall.productdetail.impl.R.layout.product_flash_sale_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view already inflated from this layout; no overload here takes an explicit
     * component.
     */
    public static ProductFlashSaleViewBinding bind(@NonNull View view) {
        return (ProductFlashSaleViewBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.ixlalor.mall.productdetail.impl.R.layout.product_flash_sale_view);
    }
}
