/*
 * Holds typed references to the four views of the specs dialog layout and to the bindable entity
 * mE that drives it. A subclass passes the views in through the protected constructor and
 * implements setE, which stores the entity and schedules a rebind.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixlalor.mall.productdetail.impl.dialog.specsDialog.SpecsDialogEntity;

public abstract class DialogSpecsLayoutBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivClose;
    @NonNull
    public final ViewPager2 specsViewPager;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final AppCompatTextView tvTitle;
    /**
     * The subclass's binding pass reads this field; getE returns it as last set, which may be
     * null.
     */
    @Bindable
    protected SpecsDialogEntity mE;

  public SpecsDialogEntity getE() {
    return mE;
  }

    /**
     * Each view argument is stored as given; the subclass resolves them from the inflated layout
     * before calling this.
     */
    protected DialogSpecsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivClose,
            ViewPager2 specsViewPager, TabLayout tabLayout, AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.specsViewPager = specsViewPager;
        this.tabLayout = tabLayout;
        this.tvTitle = tvTitle;
    }

    public abstract void setE(@Nullable SpecsDialogEntity e);
}
