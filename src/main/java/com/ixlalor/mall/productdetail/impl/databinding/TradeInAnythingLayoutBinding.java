/*
 * Holds nine text views of trade_in_anything_layout and one bindable TradeInAnythingEntity. The
 * views pair a title with a value for the selected device, the old device, the discount and the
 * bonus, plus an event description. The abstract setTradeInAnything leaves storing and binding the
 * entity to a subclass, getTradeInAnything reads the protected field, and setEntity is a second
 * name that forwards to it. Each plain inflate or bind overload adds the default component and
 * delegates to a deprecated overload that takes the component explicitly.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixlalor.mall.productdetail.impl.BR;

/** Data binding base class of layout trade_in_anything_layout (what the data binding compiler writes). */
public abstract class TradeInAnythingLayoutBinding extends ViewDataBinding {
    /**
     * Final text views set once in the constructor; titles and values are separate views, so a
     * label and its amount can be changed independently.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView bonusValueText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView bonusValueTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView discountValueText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView discountValueTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView eventDescText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView oldDeviceText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView oldDeviceTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView selectedDeviceText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView selectedDeviceTitle;

    /**
     * Null until the concrete setter stores an entity; getTradeInAnything returns it unchanged.
     */
    @Bindable
    protected com.ixlalor.mall.productdetail.impl.dialog.tradeInDialog.TradeInAnythingEntity mTradeInAnything;

    /**
     * The nine views follow the local field count in exactly this order, and each is assigned to
     * the field of the same name.
     */
    protected TradeInAnythingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView bonusValueText, androidx.appcompat.widget.AppCompatTextView bonusValueTitle, androidx.appcompat.widget.AppCompatTextView discountValueText, androidx.appcompat.widget.AppCompatTextView discountValueTitle, androidx.appcompat.widget.AppCompatTextView eventDescText, androidx.appcompat.widget.AppCompatTextView oldDeviceText, androidx.appcompat.widget.AppCompatTextView oldDeviceTitle, androidx.appcompat.widget.AppCompatTextView selectedDeviceText, androidx.appcompat.widget.AppCompatTextView selectedDeviceTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bonusValueText = bonusValueText;
        this.bonusValueTitle = bonusValueTitle;
        this.discountValueText = discountValueText;
        this.discountValueTitle = discountValueTitle;
        this.eventDescText = eventDescText;
        this.oldDeviceText = oldDeviceText;
        this.oldDeviceTitle = oldDeviceTitle;
        this.selectedDeviceText = selectedDeviceText;
        this.selectedDeviceTitle = selectedDeviceTitle;
    }

    /**
     * Abstract, so how the entity reaches the views is left to the concrete binding.
     */
    public abstract void setTradeInAnything(@Nullable com.ixlalor.mall.productdetail.impl.dialog.tradeInDialog.TradeInAnythingEntity tradeInAnything);

    @Nullable
    public com.ixlalor.mall.productdetail.impl.dialog.tradeInDialog.TradeInAnythingEntity getTradeInAnything() {
        return mTradeInAnything;
    }

    /**
     * Forwards to the deprecated four-argument overload with the default component.
     */
    @NonNull
    public static TradeInAnythingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates trade_in_anything_layout; with attachToRoot false, a non-null root supplies only
     * layout params.
     */
    @NonNull
    @Deprecated
    public static TradeInAnythingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TradeInAnythingLayoutBinding>inflateInternal(inflater, com.ixlalor.mall.productdetail.impl.R.layout.trade_in_anything_layout, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, through the two-argument overload below.
     */
    @NonNull
    public static TradeInAnythingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a null root and false, the view is neither attached nor given layout params from a
     * container.
     */
    @NonNull
    @Deprecated
    public static TradeInAnythingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<TradeInAnythingLayoutBinding>inflateInternal(inflater, com.ixlalor.mall.productdetail.impl.R.layout.trade_in_anything_layout, null, false, component);
    }

    /**
     * Binds a view already inflated from this layout, using the default component.
     */
    public static TradeInAnythingLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id tells ViewDataBinding which binding to build, and the result is cast to this
     * class.
     */
    @Deprecated
    public static TradeInAnythingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (TradeInAnythingLayoutBinding) bind(component, view, com.ixlalor.mall.productdetail.impl.R.layout.trade_in_anything_layout);
    }

    /** TradeInAnythingEvaluationView sets the entity with setEntity. */
    public void setEntity(@Nullable com.ixlalor.mall.productdetail.impl.dialog.tradeInDialog.TradeInAnythingEntity entity) {
        // Delegating instead of duplicating keeps both names behaving the same, whatever the
        // concrete setTradeInAnything does.
        setTradeInAnything(entity);
    }
}
