/*
 * Binds a banner item to a BenefitBanner variable. Bit 1 of the dirty flags means the banner
 * changed and bit 2 means a full invalidation. setBenefitBanner and invalidateAll set these bits
 * and request a rebind. executeBindings then copies the title and description into the two text
 * views, and it applies the regular sans font only on a full invalidation.
 */
package com.ixlalor.store.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixlalor.store.BR;
import com.ixlalor.store.R;
import com.ixlalor.store.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.font.OnePlusFont;
import com.ixlalor.store.view.banner.BenefitBanner;

public class ItemBannerLayoutBindingImpl extends ItemBannerLayoutBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    private final ConstraintLayout mboundView0;

    static {
        // Only the background image has an id mapping, while the title and subtitle are placed by
        // their tags in slots 1 and 2.
        sViewsWithIds.put(R.id.rcc_bg, 3);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only the benefitBanner variable is accepted, and any other id returns false so the
        // caller knows it went unused.
        if (BR.benefitBanner == variableId) {
            setBenefitBanner((BenefitBanner) value);
            return true;
        }
        return false;
    }

    public ItemBannerLayoutBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ItemBannerLayoutBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subTitle.setTag(null);
        this.title.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setBenefitBanner(BenefitBanner benefitBanner) {
        this.mSingleProductView = benefitBanner;
        synchronized (this) {
            // OR keeps a pending full invalidation (bit 2) from being dropped when the banner is
            // set before the rebind runs.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.benefitBanner);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 2 alone; the mask 3 in executeBindings still covers it, so a full
            // invalidation also refreshes the text.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        String titleText;
        long dirtyFlags;
        String descText;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BenefitBanner benefitBanner = this.mSingleProductView;
        // With a null banner or no relevant bit set, both texts become null, and a null banner
        // therefore clears the views. For example, flags 2 after invalidateAll give 2 & 3 = 2, so
        // the banner's title and description are read.
        if ((dirtyFlags & 3) == 0 || benefitBanner == null) {
            titleText = null;
            descText = null;
        } else {
            titleText = benefitBanner.getTitle();
            descText = benefitBanner.getDesc();
        }
        // When flags are 1 from setBenefitBanner alone, 1 & 2 = 0, so the text changes while the
        // fonts are left as they were.
        if ((dirtyFlags & 2) != 0) {
            FontBindingAdapter.bindFont(this.subTitle, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindFont(this.title, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.subTitle, descText);
            TextViewBindingAdapter.setText(this.title, titleText);
        }
    }
}
