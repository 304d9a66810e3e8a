/*
 * Holds the views of the category_main_fragment layout for a fragment screen bound to a
 * CategoryModel. The constructor receives each view from a concrete subclass and stores nine of
 * them twice: once under the layout-derived name and once under a second name, so both fields of a
 * pair are the same object. The static inflate methods build the view tree from the layout and
 * return its binding, and bind attaches a binding to a view already inflated from that layout.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent(). setModel is
 * abstract, so each subclass decides how a model reaches the views.
 */
package com.ixlalor.mall.category.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.AppCompatTextView;
import com.ixlalor.mall.category.BR;
import com.ixlalor.mall.category.viewmodel.CategoryModel;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.FrameLayout;
import androidx.lifecycle.LifecycleOwner;

/** Data binding base class of layout category_main_fragment (what the data binding compiler writes). */
public abstract class CategoryMainFragmentBinding extends ViewDataBinding {
    @NonNull
    public final com.ixlalor.mall.category.component.customer.CustomerWindowView categoryCustomer;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout categoryFragmentAppbar;
    /**
     * appBar and cl hold bindings of included layouts rather than plain views, so the views inside
     * those layouts are reached through them.
     */
    @NonNull
    public final com.ixlalor.mall.category.databinding.CategoryMainFragmentEuBinding appBar;
    @NonNull
    public final android.widget.LinearLayout categoryMainFragmentId;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 categoryViewpager2;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout searchBarContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView logoImg;
    @NonNull
    public final androidx.cardview.widget.CardView cvContact;
    @NonNull
    public final com.ixlalor.mall.category.databinding.SearchBarLayoutBinding cl;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView actionIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivButton;
    @NonNull
    public final android.widget.FrameLayout ivShoppingCar;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout toolbarLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView searchTitleText;

    /**
     * getModel returns whatever this field holds. Nothing in this class assigns it, so it stays
     * null unless a subclass does.
     */
    @Bindable
    protected CategoryModel mModel;

    /** Same view as categoryCustomer, under the name the Kotlin code uses. */
    @NonNull
    public final com.ixlalor.mall.category.component.customer.CustomerWindowView customerWindow;
    /** Same view as appBar, under the name the Kotlin code uses. */
    @NonNull
    public final com.ixlalor.mall.category.databinding.CategoryMainFragmentEuBinding euBinding;
    /** Same view as categoryViewpager2, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;
    /** Same view as cvContact, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.cardview.widget.CardView liveChatCard;
    /** Same view as cl, under the name the Kotlin code uses. */
    @NonNull
    public final com.ixlalor.mall.category.databinding.SearchBarLayoutBinding searchBar;
    /** Same view as categoryFragmentAppbar, under the name the Kotlin code uses. */
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout legacyBar;
    /** Same view as ivButton, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView backIcon;
    /** Same view as ivShoppingCar, under the name the Kotlin code uses. */
    @NonNull
    public final android.widget.FrameLayout cartIcon;
    /** Same view as searchTitleText, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView cartCountText;

    /**
     * _bindingComponent and _localFieldCount go straight to ViewDataBinding. Each view parameter
     * then fills its own field, and nine parameters also fill a second field. Because every field
     * is final, the two names of a pair can never point to different objects: cartCountText is
     * always the same view as searchTitleText.
     */
    protected CategoryMainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.ixlalor.mall.category.component.customer.CustomerWindowView categoryCustomer, com.google.android.material.appbar.AppBarLayout categoryFragmentAppbar, com.ixlalor.mall.category.databinding.CategoryMainFragmentEuBinding appBar, android.widget.LinearLayout categoryMainFragmentId, androidx.viewpager2.widget.ViewPager2 categoryViewpager2, androidx.constraintlayout.widget.ConstraintLayout searchBarContainer, androidx.appcompat.widget.AppCompatImageView logoImg, androidx.cardview.widget.CardView cvContact, com.ixlalor.mall.category.databinding.SearchBarLayoutBinding cl, androidx.appcompat.widget.AppCompatImageView actionIcon, androidx.appcompat.widget.AppCompatImageView ivButton, android.widget.FrameLayout ivShoppingCar, com.google.android.material.tabs.TabLayout tabLayout, com.google.android.material.appbar.CollapsingToolbarLayout toolbarLayout, androidx.appcompat.widget.AppCompatTextView searchTitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryCustomer = categoryCustomer;
        this.categoryFragmentAppbar = categoryFragmentAppbar;
        this.appBar = appBar;
        this.categoryMainFragmentId = categoryMainFragmentId;
        this.categoryViewpager2 = categoryViewpager2;
        this.searchBarContainer = searchBarContainer;
        this.logoImg = logoImg;
        this.cvContact = cvContact;
        this.cl = cl;
        this.actionIcon = actionIcon;
        this.ivButton = ivButton;
        this.ivShoppingCar = ivShoppingCar;
        this.tabLayout = tabLayout;
        this.toolbarLayout = toolbarLayout;
        this.searchTitleText = searchTitleText;
        // The second names are filled from the same parameters as the first ones: customerWindow
        // from categoryCustomer, euBinding from appBar, and so on down to cartCountText.
        this.customerWindow = categoryCustomer;
        this.euBinding = appBar;
        this.viewPager = categoryViewpager2;
        this.liveChatCard = cvContact;
        this.searchBar = cl;
        this.legacyBar = categoryFragmentAppbar;
        this.backIcon = ivButton;
        this.cartIcon = ivShoppingCar;
        this.cartCountText = searchTitleText;
    }

    /**
     * A subclass implements this to store the model and bind its values to the views; a null model
     * is accepted.
     */
    public abstract void setModel(@Nullable CategoryModel model);

    @Nullable
    public CategoryModel getModel() {
        return mModel;
    }

    @NonNull
    public static CategoryMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null, and attachToRoot decides whether the inflated tree is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CategoryMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed, so this always inflates category_main_fragment.
        return ViewDataBinding.<CategoryMainFragmentBinding>inflateInternal(inflater, com.ixlalor.mall.category.R.layout.category_main_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static CategoryMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CategoryMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root and false are passed, so the tree is returned detached.
        return ViewDataBinding.<CategoryMainFragmentBinding>inflateInternal(inflater, com.ixlalor.mall.category.R.layout.category_main_fragment, null, false, component);
    }

    public static CategoryMainFragmentBinding bind(@NonNull View view) {
        // For a view that was already inflated from this layout, for example one built by a list
        // adapter or by another inflater.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CategoryMainFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The binding that ViewDataBinding.bind creates for this layout id is cast to this type.
        return (CategoryMainFragmentBinding) bind(component, view, com.ixlalor.mall.category.R.layout.category_main_fragment);
    }
}
