/*
 * Abstract binding for the benefit hint window. It exposes the root constraint layout, the card,
 * the hint text and three plain views. The root layout is stored under two names that point to the
 * same object.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import androidx.annotation.NonNull;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class WindowBenefitHintBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.cardview.widget.CardView hintCard;
    public final androidx.appcompat.widget.AppCompatTextView hintText;
    public final View arrowView;
    public final View lineView;
    public final View secondLineView;

    /** Same view as rootLayout, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout hintLayout;

    protected WindowBenefitHintBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.cardview.widget.CardView hintCard
        , androidx.appcompat.widget.AppCompatTextView hintText
        , View arrowView
        , View lineView
        , View secondLineView
        ) {
        // Each argument goes to its own final field, and rootLayout is stored twice.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.hintCard = hintCard;
        this.hintText = hintText;
        this.arrowView = arrowView;
        this.lineView = lineView;
        this.secondLineView = secondLineView;
        this.hintLayout = rootLayout;
    }}
