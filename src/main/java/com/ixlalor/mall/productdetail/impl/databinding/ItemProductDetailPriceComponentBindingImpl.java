/*
 * Binds a product price block to a ProductPriceComponentEntity and forwards share and see-offers
 * clicks to a ProductPriceComponentView. The setters record a bit in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock and redoes only the
 * work they select. Bit 1 (entity) or bit 4 (full refresh) reapplies texts, visibility and the
 * price view, while bit 4 alone also reapplies fonts and click listeners. Clicks come back through
 * two OnClickListener callbacks whose ids are routed in _internalCallbackOnClick, which reads the
 * current entity and view at click time.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixlalor.mall.productdetail.impl.BR;
import com.ixlalor.mall.productdetail.impl.R;
import com.ixlalor.mall.productdetail.impl.component.productPrice.ProductPriceEntity;
import com.ixlalor.mall.productdetail.impl.component.productPrice.ProductPriceView;
import com.ixlalor.mall.productdetail.impl.component.productPriceComponent.ProductPriceCommenteBindingAdapterKt;
import com.ixlalor.mall.productdetail.impl.component.productPriceComponent.ProductPriceComponentEntity;
import com.ixlalor.mall.productdetail.impl.component.productPriceComponent.ProductPriceComponentView;
import com.ixlalor.mall.productdetail.impl.generated.callback.OnClickListener;
import com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter;
import com.ixlalor.store.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.font.OnePlusFont;

/**
 * Implements OnClickListener.Listener so that the two callback objects created in the constructor
 * call back into _internalCallbackOnClick with their own ids.
 */
public class ItemProductDetailPriceComponentBindingImpl extends ItemProductDetailPriceComponentBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps the ids of the two views that have no binding expression, the price container and the
     * see-offers icon, to slots 19 and 20 of the bindings array, so mapBindings still hands them
     * to the base class.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root layout in slot 0, kept here because the base class has no field for it.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Slot 18, whose visibility follows isShowDividerLine.
     */
    @NonNull
    private final View mboundView18;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    /**
     * Bit 1 means the entity changed, bit 2 means the view changed, and bit 4 means everything
     * must be rebound. The -1 start value is replaced by 4 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_price_view, 19);
        sViewsWithIds.put(R.id.iv_see_offers, 20);
    }


    public ItemProductDetailPriceComponentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the number of slots, 0 through 20. mapBindings walks root and fills each slot with
        // the view found for it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ItemProductDetailPriceComponentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches, which matches
        // onFieldChange returning false. Each cast moves one slot into the base-class field at the
        // same parameter position.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[4]
                , (ConstraintLayout) bindings[6]
                , (ConstraintLayout) bindings[19]
                , (AppCompatImageView) bindings[20]
                , (AppCompatImageView) bindings[3]
                , (LinearLayout) bindings[16]
                , (View) bindings[8]
                , (View) bindings[10]
                , (ProductPriceView) bindings[13]
                , (AppCompatTextView) bindings[12]
                , (AppCompatTextView) bindings[15]
                , (AppCompatTextView) bindings[14]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[17]
                , (AppCompatTextView) bindings[2]
        );
        // Clears the binding tag that mapBindings matched on each bound view. The two views in
        // slots 19 and 20 were found by id and are not touched here.
        this.clDeviceColorAndRom.setTag(null);
        this.clShowOff.setTag(null);
        this.ivShare.setTag(null);
        this.llSeeOffers.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView18 = (android.view.View) bindings[18];
        this.mboundView18.setTag(null);
        this.viewDiscountMode.setTag(null);
        this.viewDiscountApp.setTag(null);
        this.priceView.setTag(null);
        this.tvDiscountGroupOffer.setTag(null);
        this.tvPriceRevealedTime.setTag(null);
        this.tvPayByInstallments.setTag(null);
        this.tvDiscountMode.setTag(null);
        this.tvDiscountValue.setTag(null);
        this.tvDeviceColorAndRom.setTag(null);
        this.tvPriceDescription.setTag(null);
        this.tvPriceTag.setTag(null);
        this.tvSeeOffers.setTag(null);
        this.tvProductRibbon.setTag(null);
        // Attaches this binding to the root view, so the binding can later be retrieved from that
        // view.
        setRootTag(root);
        // listeners
        mCallback10 = new OnClickListener(this, 2);
        // Id 1 goes to the share icon and id 2 to the see-offers row in executeBindings.
        // _internalCallbackOnClick switches on these same ids, so the two places must stay in
        // step.
        mCallback9 = new OnClickListener(this, 1);
        // Sets bit 4, so the first pass applies fonts and listeners. It also applies the
        // entity-driven values, and if no entity has been set yet those come from a null entity.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 4 alone already selects every branch of
            // executeBindings: 4 & 5 and 4 & 4 are both nonzero.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including a view-only change (bit 2) that
            // executeBindings does not act on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for ids other than entity and view, so the caller can tell the variable
        // does not belong to this layout. An object of the wrong type for a matching id fails at
        // the cast.
        if (BR.entity == variableId) {
            setEntity((com.ixlalor.mall.productdetail.impl.component.productPriceComponent.ProductPriceComponentEntity) variable);
        } else if (BR.view == variableId) {
            setView((com.ixlalor.mall.productdetail.impl.component.productPriceComponent.ProductPriceComponentView) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no field change to react to.
        return false;
    }

    @Override
    public void setEntity(@Nullable com.ixlalor.mall.productdetail.impl.component.productPriceComponent.ProductPriceComponentEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // Bit 1 selects the text, visibility and price work (1 & 5 = 1) but not the font and
            // listener setup (1 & 4 = 0).
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }
    @Override
    public void setView(@Nullable com.ixlalor.mall.productdetail.impl.component.productPriceComponent.ProductPriceComponentView View) {
        this.mView = View;
        synchronized(this) {
            // Bit 2 matches neither mask in executeBindings (2 & 5 = 0 and 2 & 4 = 0), so a new
            // view alone updates no widget. The click handler picks up the new mView when a click
            // happens.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the same lock means that a setter running during the rest
            // of this pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every value below comes from the same entity object even if setEntity runs
        // while this pass is in progress.
        ProductPriceComponentEntity entity = mEntity;
        java.lang.String entityDiscountGroupOffer = null;
        java.lang.String entityPriceRevealedTime = null;
        java.lang.String entityTitleName = null;
        java.lang.String entityInstallmentStr = null;
        java.lang.Boolean entityIsDiscountApp = null;
        java.lang.Boolean entityIsShowSeeOff = null;
        java.lang.String entityDeviceColorAndRom = null;
        java.lang.Boolean entityIsDiscountMode = null;
        boolean entityIsShowDividerLine = false;
        boolean entityIsShowShare = false;
        java.lang.String entityPriceRevealed = null;
        java.lang.String entityPriceDescription = null;
        java.lang.String entityDiscountValue = null;
        ProductPriceEntity entityProductPriceEntity = null;
        boolean entityShowPrice = false;
        java.lang.Boolean entityIsShowOff = null;
        java.lang.String entityDiscountMode = null;
        boolean hasDiscountGroupOffer = false;
        boolean hasPriceRevealedTime = false;
        boolean hasInstallmentStr = false;
        boolean hasDeviceColorAndRom = false;
        boolean hasPriceRevealed = false;

        // Mask 5 is entity bit 1 plus full-refresh bit 4. With a null entity the strings and
        // Boolean objects stay null and the primitive flags stay false, and every widget below is
        // bound from those defaults.
        if ((dirtyFlags & 5) != 0) {
            if (entity != null) {
                // read entity.discountGroupOffer
                entityDiscountGroupOffer = entity.getDiscountGroupOffer();
                // read entity.priceRevealedTime
                entityPriceRevealedTime = entity.getPriceRevealedTime();
                // read entity.titleName
                entityTitleName = entity.getTitleName();
                // read entity.installmentStr
                entityInstallmentStr = entity.getInstallmentStr();
                // read entity.isDiscountApp
                entityIsDiscountApp = entity.isDiscountApp();
                // read entity.isShowSeeOff
                entityIsShowSeeOff = entity.isShowSeeOff();
                // read entity.deviceColorAndRom
                entityDeviceColorAndRom = entity.getDeviceColorAndRom();
                // read entity.isDiscountMode
                entityIsDiscountMode = entity.isDiscountMode();
                // read entity.isShowDividerLine
                entityIsShowDividerLine = entity.isShowDividerLine();
                // read entity.isShowShare
                entityIsShowShare = entity.isShowShare();
                // read entity.priceRevealed
                entityPriceRevealed = entity.getPriceRevealed();
                // read entity.priceDescription
                entityPriceDescription = entity.getPriceDescription();
                // read entity.discountValue
                entityDiscountValue = entity.getDiscountValue();
                // read entity.productPriceEntity
                entityProductPriceEntity = entity.getProductPriceEntity();
                // read entity.showPrice
                entityShowPrice = entity.getShowPrice();
                // read entity.isShowOff
                entityIsShowOff = entity.isShowOff();
                // read entity.discountMode
                entityDiscountMode = entity.getDiscountMode();
            }

            // text views are only shown when their text is not empty
            hasDiscountGroupOffer = !TextUtils.isEmpty(entityDiscountGroupOffer);
            // TextUtils.isEmpty is true only for null or a zero-length string. A value made of a
            // single space therefore still sets its flag to true.
            hasPriceRevealedTime = !TextUtils.isEmpty(entityPriceRevealedTime);
            hasInstallmentStr = !TextUtils.isEmpty(entityInstallmentStr);
            hasDeviceColorAndRom = !TextUtils.isEmpty(entityDeviceColorAndRom);
            hasPriceRevealed = !TextUtils.isEmpty(entityPriceRevealed);
        }
        // Uses the same mask as the read block, so every value read above is applied in the same
        // pass.
        if ((dirtyFlags & 5) != 0) {
            ViewBindingAdapter.bindVisible(this.clDeviceColorAndRom, hasDeviceColorAndRom);
            // Pairs of views share one flag: clShowOff and tvPriceDescription use isShowOff,
            // viewDiscountMode and tvDiscountMode use isDiscountMode, and viewDiscountApp and
            // tvDiscountValue use isDiscountApp.
            ViewBindingAdapter.bindVisible(this.clShowOff, entityIsShowOff);
            ViewBindingAdapter.bindVisible(this.ivShare, entityIsShowShare);
            ViewBindingAdapter.bindVisible(this.llSeeOffers, entityIsShowSeeOff);
            ViewBindingAdapter.bindVisible(this.mboundView18, entityIsShowDividerLine);
            ViewBindingAdapter.bindVisible(this.viewDiscountMode, entityIsDiscountMode);
            ViewBindingAdapter.bindVisible(this.viewDiscountApp, entityIsDiscountApp);
            // The price view receives the nested price entity before its visibility is set from
            // showPrice, so its data is updated whatever that flag is.
            ProductPriceCommenteBindingAdapterKt.bindProductPriceEntity(this.priceView, entityProductPriceEntity);
            ViewBindingAdapter.bindVisible(this.priceView, entityShowPrice);
            ViewBindingAdapter.bindVisible(this.tvDiscountGroupOffer, hasDiscountGroupOffer);
            // For each text view, the visibility flag is set first and then the text. The text is
            // applied even when the flag is false.
            TextViewBindingAdapter.setText(this.tvDiscountGroupOffer, entityDiscountGroupOffer);
            ViewBindingAdapter.bindVisible(this.tvPriceRevealedTime, hasPriceRevealedTime);
            TextViewBindingAdapter.setText(this.tvPriceRevealedTime, entityPriceRevealedTime);
            ViewBindingAdapter.bindVisible(this.tvPayByInstallments, hasInstallmentStr);
            TextViewBindingAdapter.setText(this.tvPayByInstallments, entityInstallmentStr);
            ViewBindingAdapter.bindVisible(this.tvDiscountMode, entityIsDiscountMode);
            TextViewBindingAdapter.setText(this.tvDiscountMode, entityDiscountMode);
            ViewBindingAdapter.bindVisible(this.tvDiscountValue, entityIsDiscountApp);
            TextViewBindingAdapter.setText(this.tvDiscountValue, entityDiscountValue);
            // This view has no visibility call of its own. Its container clDeviceColorAndRom is
            // toggled with hasDeviceColorAndRom instead.
            TextViewBindingAdapter.setText(this.tvDeviceColorAndRom, entityDeviceColorAndRom);
            ViewBindingAdapter.bindVisible(this.tvPriceDescription, entityIsShowOff);
            TextViewBindingAdapter.setText(this.tvPriceDescription, entityPriceDescription);
            ViewBindingAdapter.bindVisible(this.tvPriceTag, hasPriceRevealed);
            TextViewBindingAdapter.setText(this.tvPriceTag, entityPriceRevealed);
            // The ribbon title gets text only, with no visibility binding.
            TextViewBindingAdapter.setText(this.tvProductRibbon, entityTitleName);
        }
        // Runs only on a full refresh. Listeners and fonts read nothing from the entity, so they
        // are set once per invalidateAll and are not touched by entity updates.
        if ((dirtyFlags & 4) != 0) {
            this.ivShare.setOnClickListener(mCallback9);
            this.llSeeOffers.setOnClickListener(mCallback10);
            FontBindingAdapter.bindFont(this.tvDiscountGroupOffer, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindFont(this.tvPriceRevealedTime, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindFont(this.tvPayByInstallments, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindFont(this.tvDiscountMode, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindFont(this.tvDiscountValue, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindFont(this.tvDeviceColorAndRom, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindFont(this.tvPriceDescription, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            // The price tag and ribbon title use the light display face. The other text views use
            // the regular text face.
            FontBindingAdapter.bindFont(this.tvPriceTag, OnePlusFont.SANS_DISPLAY_LIGHT_300);
            FontBindingAdapter.bindFont(this.tvSeeOffers, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindFont(this.tvProductRibbon, OnePlusFont.SANS_DISPLAY_LIGHT_300);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        ProductPriceComponentEntity entity = mEntity;

        // Case 1 comes from the share icon and case 2 from the see-offers row. Both pass the
        // entity's price component action, and both do nothing if the view or entity is null at
        // click time. Any other id matches no case and is ignored.
        switch(sourceId) {
            case 1: {
                ProductPriceComponentView view = mView;
                if (view != null && entity != null) {
                    view.shareClick(entity.getPriceComponentAction());
                }
                break;
            }
            case 2: {
                ProductPriceComponentView view = mView;
                if (view != null && entity != null) {
                    view.seeOffClick(entity.getPriceComponentAction());
                }
                break;
            }
        }
    }
}
