/*
 * Draws a benefit banner item from a BenefitBanner. It sets a background resource on an image
 * view, and text plus text-colour resources on the two text views. setBanner sets bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2, which additionally sets the fixed font on
 * both text views. All five banner values are read together in executeBindings and then applied in
 * one block.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixlalor.mall.productdetail.impl.BR;
import com.ixlalor.mall.productdetail.impl.component.rccbenefits.banner.BenefitBanner;
import com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter;
import com.ixlalor.store.base.component.bindingadapter.TextBindingAdapter;
import com.ixlalor.store.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.font.OnePlusFont;

public class ItemBenefitBannerLayoutBindingImpl extends ItemBenefitBannerLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final ConstraintLayout mboundView0;
    private final AppCompatImageView mboundView1;

    public ItemBenefitBannerLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 4 gives the root ConstraintLayout at index 0, the background image at 1,
        // subtitleText at 2 and titleText at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemBenefitBannerLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The image view has no public field; this private reference is the only way to reach it
        // and set its background.
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The banner is accepted under BR.data; any other id returns false and leaves the state
        // unchanged.
        if (BR.data == variableId) {
            setBanner((BenefitBanner) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBanner(BenefitBanner Banner) {
        this.mBanner = Banner;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes inside a BenefitBanner need another setBanner call to
        // appear.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BenefitBanner banner = mBanner;
        // With a null banner, the three ints stay 0 and the two strings stay null, and those
        // defaults are still passed to the adapters below.
        int bannerImg = 0;
        String bannerTitle = null;
        int bannerDescTextColor = 0;
        String bannerDesc = null;
        int bannerTextColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (banner != null) {
                    // read banner.img
                    bannerImg = banner.getImg();
                    // read banner.title
                    bannerTitle = banner.getTitle();
                    // read banner.descTextColor
                    bannerDescTextColor = banner.getDescTextColor();
                    // read banner.desc
                    bannerDesc = banner.getDesc();
                    // read banner.textColor
                    bannerTextColor = banner.getTextColor();
                }
        }
        // The 0x3 mask matches both a new banner and a full invalidation, so the banner data is
        // applied in either case.
        if ((dirtyFlags & 0x3L) != 0) {

            ImageBindingAdapter.bindBackgroundResource(this.mboundView1, bannerImg);
            TextBindingAdapter.bindTextColorResource(this.titleText, bannerDescTextColor);
            TextViewBindingAdapter.setText(this.titleText, bannerDesc);
            TextBindingAdapter.bindTextColorResource(this.subtitleText, bannerTextColor);
            TextViewBindingAdapter.setText(this.subtitleText, bannerTitle);
        }
        // The fonts depend on no variable, so they are reapplied only on a full invalidation.
        // After setBanner alone the flags are 0x1, and 0x1 & 0x2 is 0.
        if ((dirtyFlags & 0x2L) != 0) {

            FontBindingAdapter.bindFont(this.titleText, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindFont(this.subtitleText, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): banner
        flag 1 (0x2L): null
    flag mapping end*/
}
