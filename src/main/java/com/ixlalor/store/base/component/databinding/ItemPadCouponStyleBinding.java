/*
 * Abstract binding for one coupon cell. It exposes label, value, sub and tag text views plus the
 * cell's ConstraintLayout, and holds the CouponItemEntity passed to setCouponItemEntity, which a
 * subclass implements along with the bind logic.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.mulitcoupon.CouponItemEntity;

public abstract class ItemPadCouponStyleBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tagText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView valueText;

    protected CouponItemEntity mEntity;

    /**
     * Arguments are stored by position: the subValue parameter becomes valueText and root becomes
     * rootLayout, while labelText, subText and tagText keep their own names.
     */
    protected ItemPadCouponStyleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView labelText
        , androidx.constraintlayout.widget.ConstraintLayout root
        , androidx.appcompat.widget.AppCompatTextView subValue
        , androidx.appcompat.widget.AppCompatTextView subText
        , androidx.appcompat.widget.AppCompatTextView tagText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
        this.rootLayout = root;
        this.valueText = subValue;
        this.subText = subText;
        this.tagText = tagText;
    }
    public abstract void setCouponItemEntity(@Nullable CouponItemEntity CouponItemEntity);
}
