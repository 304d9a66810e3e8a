/*
 * Binds an InsuranceItemEntity to one insurance option row of eight text views: product name,
 * present and original prices, decimal text, discount and popular tags, time limit and a tax note.
 * Each text view gets a fixed regular sans font. Most views are shown or hidden depending on
 * whether their text is empty, but the tax note and the original price follow boolean flags from
 * the entity. Dirty bit 0x1 marks a new entity and 0x2 a full rebind. The setter and invalidateAll
 * set bits and request a rebind, and executeBindings clears the bits under the lock and then
 * applies the branches they select.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.BR;
import com.ixlalor.mall.productdetail.impl.R;

public class ItemProductDetailInsuranceItemBindingImpl extends ItemProductDetailInsuranceItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 9 to 11 hold views that have IDs but no bindings. Slots 0 to 8, the root and the
        // eight bound text views, are located through their binding tags.
        sViewsWithIds.put(R.id.cl_mall, 9);
        sViewsWithIds.put(R.id.ll_tag, 10);
        sViewsWithIds.put(R.id.iv_line, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;

    public ItemProductDetailInsuranceItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots, indices 0 to 11. This must match the highest index cast in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemProductDetailInsuranceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no observable is tracked. The bindings indices are not in
        // the order of the parameters, so each cast must keep its own index.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags on the root and the eight bound views, and then stores this
        // binding on the root.
        this.mboundView0.setTag(null);
        this.decimalTextView.setTag(null);
        this.discountTagView.setTag(null);
        this.includeTaxView.setTag(null);
        this.productNameView.setTag(null);
        this.originPriceView.setTag(null);
        this.popularTagView.setTag(null);
        this.presentPriceView.setTag(null);
        this.timeLimitView.setTag(null);
        setRootTag(root);
        // Schedules the initial full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed. Bit 2 alone passes both masks used in executeBindings, so a
                // pending entity bit need not survive.
                mDirtyFlags = 2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only BR.entity and returns false for any other ID. A value of another type fails
        // the cast.
        if (BR.entity == variableId) {
            setInsuranceItemEntity((com.ixlalor.mall.productdetail.impl.component.insurance.InsuranceItemEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInsuranceItemEntity(@Nullable com.ixlalor.mall.productdetail.impl.component.insurance.InsuranceItemEntity InsuranceItemEntity) {
        this.insuranceItemEntity = InsuranceItemEntity;
        synchronized(this) {
            // The entity bit selects only the 0x3 branches, which read the data, set the text and
            // set visibility. Fonts are left alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags together under the lock keeps a concurrent setter's
            // bit for the following pass.
            mDirtyFlags = 0;
        }
        com.ixlalor.mall.productdetail.impl.component.insurance.InsuranceItemEntity insuranceItemEntity = this.insuranceItemEntity;
        java.lang.String insuranceItemEntityPopularTag = null;
        java.lang.String insuranceItemEntityDecimalText = null;
        android.text.SpannableStringBuilder insuranceItemEntityOriginPriceDisplay = null;
        boolean insuranceItemEntityOriginPriceVisible = false;
        java.lang.String insuranceItemEntityDiscountTag = null;
        java.lang.String insuranceItemEntityPresentPrice = null;
        boolean insuranceItemEntityPopularTagIsEmpty = false;
        java.lang.String insuranceItemEntityTimeLimit = null;
        java.lang.String insuranceItemEntityProductName = null;
        boolean insuranceItemEntityDecimalTextIsEmpty = false;
        boolean insuranceItemEntityPresentPriceIsEmpty = false;
        boolean insuranceItemEntityDiscountTagIsEmpty = false;
        boolean insuranceItemEntityTimeLimitIsEmpty = false;
        java.lang.Boolean insuranceItemEntityIncludeTax = null;
        com.ixlalor.store.font.OnePlusFont textFont = null;

        // Example: after only setInsuranceItemEntity the flags are 1. The check 1 & 3 = 1 runs the
        // data branch, and 1 & 2 = 0 skips the fonts.
        if ((dirtyFlags & 0x3L) != 0) {



                // When the entity is null, every string stays null, originPriceVisible stays false
                // and IncludeTax stays null. All five empty checks then become true, and those
                // views are hidden.
                if (insuranceItemEntity != null) {
                    // read insuranceItemEntity.popularTag
                    insuranceItemEntityPopularTag = insuranceItemEntity.getPopularTag();
                    // read insuranceItemEntity.decimalText
                    insuranceItemEntityDecimalText = insuranceItemEntity.getDecimalText();
                    // read insuranceItemEntity.originPriceDisplay
                    insuranceItemEntityOriginPriceDisplay = insuranceItemEntity.getOriginPriceDisplay();
                    // read insuranceItemEntity.productName
                    insuranceItemEntityProductName = insuranceItemEntity.getProductName();
                    // read insuranceItemEntity.originPriceVisible
                    insuranceItemEntityOriginPriceVisible = insuranceItemEntity.isOriginPriceVisible();
                    // read insuranceItemEntity.presentPrice
                    insuranceItemEntityPresentPrice = insuranceItemEntity.getPresentPrice();
                    // read insuranceItemEntity.timeLimit
                    insuranceItemEntityTimeLimit = insuranceItemEntity.getTimeLimit();
                    // read insuranceItemEntity.discountTag
                    insuranceItemEntityDiscountTag = insuranceItemEntity.getDiscountTag();
                    // read insuranceItemEntity.IncludeTax
                    insuranceItemEntityIncludeTax = insuranceItemEntity.getIncludeTax();
                }
                // null and empty texts hide their views
                insuranceItemEntityPopularTagIsEmpty = android.text.TextUtils.isEmpty(insuranceItemEntityPopularTag);
                insuranceItemEntityDecimalTextIsEmpty = android.text.TextUtils.isEmpty(insuranceItemEntityDecimalText);
                insuranceItemEntityPresentPriceIsEmpty = android.text.TextUtils.isEmpty(insuranceItemEntityPresentPrice);
                insuranceItemEntityTimeLimitIsEmpty = android.text.TextUtils.isEmpty(insuranceItemEntityTimeLimit);
                insuranceItemEntityDiscountTagIsEmpty = android.text.TextUtils.isEmpty(insuranceItemEntityDiscountTag);
        }
        // The font is a constant, read only when the full bit 0x2 is set.
        if ((dirtyFlags & 0x2L) != 0) {


                // read com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL
                textFont = com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL;
        }
        // The same font instance goes to all eight bound text views.
        if ((dirtyFlags & 0x2L) != 0) {

            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.decimalTextView, textFont);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.discountTagView, textFont);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.includeTaxView, textFont);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.productNameView, textFont);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.originPriceView, textFont);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.popularTagView, textFont);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.presentPriceView, textFont);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.timeLimitView, textFont);
        }
        // Example: a decimalText of "" or null makes the empty flag true, so setVisible receives
        // false. The tax note and original price views instead take their visibility straight from
        // the entity's flags.
        if ((dirtyFlags & 0x3L) != 0) {

            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.setVisible(this.decimalTextView, !insuranceItemEntityDecimalTextIsEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.decimalTextView, insuranceItemEntityDecimalText);
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.setVisible(this.discountTagView, !insuranceItemEntityDiscountTagIsEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountTagView, insuranceItemEntityDiscountTag);
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.setVisible(this.includeTaxView, insuranceItemEntityIncludeTax);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productNameView, insuranceItemEntityProductName);
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.setVisible(this.originPriceView, insuranceItemEntityOriginPriceVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.originPriceView, insuranceItemEntityOriginPriceDisplay);
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.setVisible(this.popularTagView, !insuranceItemEntityPopularTagIsEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.popularTagView, insuranceItemEntityPopularTag);
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.setVisible(this.presentPriceView, !insuranceItemEntityPresentPriceIsEmpty);
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.setVisible(this.timeLimitView, !insuranceItemEntityTimeLimitIsEmpty);
        }
    }
}
