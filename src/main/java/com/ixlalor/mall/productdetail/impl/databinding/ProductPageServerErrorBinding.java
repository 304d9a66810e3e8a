/*
 * Holds direct references to the four views of a server-error screen on top of ViewDataBinding: an
 * image, a title, a subtitle and a refresh text. ProductPageServerErrorBindingImpl below finds
 * those views in the inflated layout and passes them up through the protected constructor.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ProductPageServerErrorBinding extends ViewDataBinding {

    public final AppCompatImageView ivImg;
    public final AppCompatTextView tvTitle;
    public final AppCompatTextView tvSubTitle;
    public final AppCompatTextView tvRefresh;

    /**
     * localFieldCount is the number of observable fields the subclass will register, and the shown
     * subclass passes 0 because it watches none. Each view argument is stored unchanged in its
     * matching final field.
     */
    protected ProductPageServerErrorBinding(Object bindingComponent, View root, int localFieldCount,
                                            AppCompatImageView ivImg,
                                            AppCompatTextView tvTitle,
                                            AppCompatTextView tvSubTitle,
                                            AppCompatTextView tvRefresh
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ivImg = ivImg;
        this.tvTitle = tvTitle;
        this.tvSubTitle = tvSubTitle;
        this.tvRefresh = tvRefresh;
    }
}
