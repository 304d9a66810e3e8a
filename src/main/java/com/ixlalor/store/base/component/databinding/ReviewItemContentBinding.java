/*
 * Declares the middle section of a review card and exposes a Banner view and a title text view as
 * public final fields, assigned once in the constructor; it declares no binding variables.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * 点评卡片中间item，显示的标题以及图片
 */
public abstract class ReviewItemContentBinding extends ViewDataBinding {
    public final com.youth.banner.Banner banner;
    public final androidx.appcompat.widget.AppCompatTextView title;
    // 构造函数
    protected ReviewItemContentBinding(Object bindingComponent, View root, int localFieldCount
        , com.youth.banner.Banner banner
        , androidx.appcompat.widget.AppCompatTextView title
        ) {
        super(bindingComponent, root, localFieldCount);
        this.banner = banner;
        this.title = title;
    }
}
