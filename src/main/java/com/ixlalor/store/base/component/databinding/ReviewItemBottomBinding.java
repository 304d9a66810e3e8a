/*
 * Declares the bottom bar of a review card and exposes seven views as public final fields: a click
 * container, thumb-up and eye icons, a Lottie animation view and three text views. Subclasses
 * implement two setters, one for the CardBottomBarEntity that supplies the displayed values and
 * one for the ReviewItemView that receives clicks. Both values live in protected fields with no
 * getters.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.bean.CardBottomBarEntity;
import com.ixlalor.store.base.component.review.ReviewItemView;

/**
 * 点评卡片底部item，包含观看人数，点赞等
 */
public abstract class ReviewItemBottomBinding extends ViewDataBinding {
    // variables
    protected CardBottomBarEntity bottomBarEntity;
    public final androidx.appcompat.widget.AppCompatImageView thumbUp;
    protected ReviewItemView reviewItemView;
    public final androidx.appcompat.widget.AppCompatImageView viewEye;
    public final androidx.appcompat.widget.AppCompatTextView dateText;
    public final com.airbnb.lottie.LottieAnimationView lottieView;
    public final android.widget.FrameLayout clickContainer;
    public final androidx.appcompat.widget.AppCompatTextView contentText;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    // 构造函数
    protected ReviewItemBottomBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.FrameLayout clickContainer
        , androidx.appcompat.widget.AppCompatImageView thumbUp
        , androidx.appcompat.widget.AppCompatImageView viewEye
        , com.airbnb.lottie.LottieAnimationView lottieView
        , androidx.appcompat.widget.AppCompatTextView dateText
        , androidx.appcompat.widget.AppCompatTextView contentText
        , androidx.appcompat.widget.AppCompatTextView titleText
        ) {
        // The subclass passes the views in constructor-parameter order, which differs from the
        // field declaration order above; each view is assigned once here.
        super(bindingComponent, root, localFieldCount);
        this.clickContainer = clickContainer;
        this.thumbUp = thumbUp;
        this.viewEye = viewEye;
        this.lottieView = lottieView;
        this.dateText = dateText;
        this.contentText = contentText;
        this.titleText = titleText;
    }
    /**
     * This sets the click target; the implementation reads it when a click happens, not during
     * binding.
     */
    public abstract void setReviewItemView(@Nullable ReviewItemView reviewItemView);
    public abstract void setBottomBarEntity(@Nullable CardBottomBarEntity bottomBarEntity);
}
