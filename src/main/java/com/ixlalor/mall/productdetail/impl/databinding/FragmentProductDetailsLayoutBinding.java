package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.AppCompatImageView;
import com.ixlalor.mall.productdetail.view.DetailNestedScrollView;
import com.ixlalor.mall.productdetail.view.DetailRecyclerView;
import android.widget.FrameLayout;
import com.ixlalor.mall.productdetail.impl.component.gallery.GalleryView;
import com.heytap.store.platform.imagepicker.gallerypager.GalleryViewPager;
import com.ixlalor.mall.productdetail.impl.component.groupoffer.GroupOfferView;
import android.widget.LinearLayout;
import com.ixlalor.mall.productdetail.impl.component.priceBar.PriceBarView;
import com.ixlalor.mall.productdetail.impl.component.productbottombar.ProductBottomBar;
import com.ixlalor.mall.productdetail.impl.component.ribbon.ProductRibbonView;
import com.ixlalor.mall.productdetail.impl.component.producttitlbar.ProductTitleBarView;
import android.widget.RelativeLayout;

/** Data binding base class of layout fragment_product_details_layout (what the data binding compiler writes). */
public abstract class FragmentProductDetailsLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ProductBottomBar bottomBar;
    @NonNull
    public final AppCompatImageView contactWhatsapp;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final PriceBarView floatPriceBar;
    @NonNull
    public final FrameLayout frameLayoutContainer;
    @NonNull
    public final GalleryView galleryItem;
    @NonNull
    public final GroupOfferView groupOffer;
    @NonNull
    public final AppCompatImageView ivContact;
    @NonNull
    public final AppCompatImageView ivThreeDimension;
    @NonNull
    public final DetailNestedScrollView nestScrollView;
    @NonNull
    public final GalleryViewPager pfProductProductDetailViewLargeImg;
    @NonNull
    public final ProductRibbonView prRibbon;
    @NonNull
    public final DetailRecyclerView recyclerView;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ProductTitleBarView titleBar;
    @NonNull
    public final View viewDetail;
    /** Same view as groupOffer, under the name the fragment code uses. */
    @NonNull
    public final GroupOfferView groupOfferView;
    /** Same view as galleryItem, under the name the fragment code uses. */
    @NonNull
    public final GalleryView gallery;
    /** Same view as floatPriceBar, under the name the fragment code uses. */
    @NonNull
    public final PriceBarView priceBar;
    /** Same view as ivThreeDimension, under the name the fragment code uses. */
    @NonNull
    public final AppCompatImageView threeDView;
    /** Same view as prRibbon, under the name the fragment code uses. */
    @NonNull
    public final ProductRibbonView productRibbon;
    /** Same view as contactWhatsapp, under the name the fragment code uses. */
    @NonNull
    public final AppCompatImageView contactView;
    /** Same view as ivContact, under the name the fragment code uses. */
    @NonNull
    public final AppCompatImageView customerServiceButton;
    /** Same view as nestScrollView, under the name the fragment code uses. */
    @NonNull
    public final DetailNestedScrollView scrollView;
    /** Same view as nestScrollView, under the name the fragment code uses. */
    @NonNull
    public final DetailNestedScrollView detailScrollView;
    /** Same view as pfProductProductDetailViewLargeImg, under the name the fragment code uses. */
    @NonNull
    public final GalleryViewPager galleryViewPager;
    /** Same view as viewDetail, under the name the fragment code uses. */
    @NonNull
    public final View topView;
    /** Same view as container, under the name the fragment code uses. */
    @NonNull
    public final LinearLayout headerView;

    protected FragmentProductDetailsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ProductBottomBar bottomBar, AppCompatImageView contactWhatsapp, LinearLayout container, PriceBarView floatPriceBar, FrameLayout frameLayoutContainer, GalleryView galleryItem, GroupOfferView groupOffer, AppCompatImageView ivContact, AppCompatImageView ivThreeDimension, DetailNestedScrollView nestScrollView, GalleryViewPager pfProductProductDetailViewLargeImg, ProductRibbonView prRibbon, DetailRecyclerView recyclerView, RelativeLayout rootLayout, ProductTitleBarView titleBar, View viewDetail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBar = bottomBar;
        this.contactWhatsapp = contactWhatsapp;
        this.container = container;
        this.floatPriceBar = floatPriceBar;
        this.frameLayoutContainer = frameLayoutContainer;
        this.galleryItem = galleryItem;
        this.groupOffer = groupOffer;
        this.ivContact = ivContact;
        this.ivThreeDimension = ivThreeDimension;
        this.nestScrollView = nestScrollView;
        this.pfProductProductDetailViewLargeImg = pfProductProductDetailViewLargeImg;
        this.prRibbon = prRibbon;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.titleBar = titleBar;
        this.viewDetail = viewDetail;
        this.groupOfferView = groupOffer;
        this.gallery = galleryItem;
        this.priceBar = floatPriceBar;
        this.threeDView = ivThreeDimension;
        this.productRibbon = prRibbon;
        this.contactView = contactWhatsapp;
        this.customerServiceButton = ivContact;
        this.scrollView = nestScrollView;
        this.detailScrollView = nestScrollView;
        this.galleryViewPager = pfProductProductDetailViewLargeImg;
        this.topView = viewDetail;
        this.headerView = container;
    }

    @NonNull
    public static FragmentProductDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentProductDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentProductDetailsLayoutBinding>inflateInternal(inflater, com.ixlalor.mall.productdetail.impl.R.layout.fragment_product_details_layout, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentProductDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentProductDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentProductDetailsLayoutBinding>inflateInternal(inflater, com.ixlalor.mall.productdetail.impl.R.layout.fragment_product_details_layout, null, false, component);
    }

    public static FragmentProductDetailsLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentProductDetailsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentProductDetailsLayoutBinding) bind(component, view, com.ixlalor.mall.productdetail.impl.R.layout.fragment_product_details_layout);
    }
}
