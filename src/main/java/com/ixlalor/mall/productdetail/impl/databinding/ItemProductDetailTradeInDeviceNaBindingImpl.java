/*
 * Binds a ProductTradeInEntity onto the device-na item layout. The constructor maps eleven views,
 * clears their binding tags and schedules a full pass; setTradeInEntity and setVariable store a
 * new entity and schedule another. Requests are bits in pendingDirtyFlags, set under the object
 * lock. executeBindings takes and clears the bits in one step, reads the device title, description
 * and discounts along with the shared texts, and writes texts, one image and three visibility
 * states. It sets fonts on five text views only on a full rebind.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixlalor.mall.productdetail.impl.BR;
import com.ixlalor.mall.productdetail.impl.R;
import com.ixlalor.mall.productdetail.impl.component.productTradeIn.ProductTradeInEntity;
import com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter;
import com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter;
import com.ixlalor.store.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.font.OnePlusFont;

public class ItemProductDetailTradeInDeviceNaBindingImpl extends ItemProductDetailTradeInDeviceNaBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // cl_device is found by id into slot 10, passed to the parent as containerLayout and never
        // written by executeBindings; the remaining slots come from binding tags.
        sViewsWithIds.put(R.id.cl_device, 10);
    }
    // views
    private final ConstraintLayout rootLayout;
    /**
     * Slot 9, held only here; setVisible gets true for it exactly when the link text is non-empty.
     */
    private final AppCompatImageView statusImageView;
    // Dirty flags: 0x1 = bound entity changed, 0x2 = full rebind requested
    private long pendingDirtyFlags = -1L;
    public ItemProductDetailTradeInDeviceNaBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * The slot-to-view mapping differs from the device-in binding: slot 2 becomes
     * productImageView, slot 4 labelTextView, slot 5 valueTextView and slot 3 priceTextView. Slot
     * 0 is the root, and the local field count 0 is why onFieldChange returns false.
     */
    private ItemProductDetailTradeInDeviceNaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[7]
            , (ConstraintLayout) bindings[10]
            , (AppCompatImageView) bindings[2]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[1]
            );
        // Each setTag(null) clears the tag mapBindings used to find the view; setRootTag then
        // marks the root as owned by this binding.
        this.titleTextView.setTag(null);
        this.descriptionTextView.setTag(null);
        this.productImageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusImageView = (AppCompatImageView) bindings[9];
        this.statusImageView.setTag(null);
        this.labelTextView.setTag(null);
        this.valueTextView.setTag(null);
        this.priceTextView.setTag(null);
        this.noteTextView.setTag(null);
        this.extraTextView.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops a pending 0x1 safely, because the entity
                // block runs on either bit.
                pendingDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the tradeInEntity id is handled; any other id returns false, and a value of the
        // wrong type fails the cast.
        if (BR.tradeInEntity == variableId) {
            setTradeInEntity((ProductTradeInEntity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTradeInEntity(ProductTradeInEntity TradeInEntity) {
        // Written before the flag so the next pass reads it; a null entity leaves all texts null
        // and all three toggled views with setVisible(false).
        this.tradeInEntity = TradeInEntity;
        synchronized(this) {
            pendingDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.tradeInEntity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under one lock means an entity set during this pass raises a new
            // bit and another pass.
            dirtyFlags = pendingDirtyFlags;
            pendingDirtyFlags = 0;
        }
        ProductTradeInEntity tradeInEntity = this.tradeInEntity;
        boolean androidTextUtilsIsEmptyTradeInEntityDeviceDiscountsJavaLangObjectNull = false;
        String tradeInEntitySelectAnotherText = null;
        String tradeInEntityDeviceDec = null;
        String tradeInEntityCoverUrl = null;
        boolean androidTextUtilsIsEmptyTradeInEntityLinkTextJavaLangObjectNull = false;
        String tradeInEntityTitle = null;
        String tradeInEntityLinkText = null;
        String tradeInEntityDeviceTitle = null;
        String tradeInEntityDeviceDiscounts = null;
        String tradeInEntityTradeInText = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // Address, describe and unavailable are not read here; device title, description
                // and discounts take their places on priceTextView, labelTextView and
                // valueTextView.
                if (tradeInEntity != null) {
                    // read tradeInEntity.getCoverUrl()
                    tradeInEntityCoverUrl = tradeInEntity.getCoverUrl();
                    // read tradeInEntity.getTitle()
                    tradeInEntityTitle = tradeInEntity.getTitle();
                    // read tradeInEntity.getDeviceDiscounts()
                    tradeInEntityDeviceDiscounts = tradeInEntity.getDeviceDiscounts();
                    // read tradeInEntity.getLinkText()
                    tradeInEntityLinkText = tradeInEntity.getLinkText();
                    // read tradeInEntity.getSelectAntherText()
                    tradeInEntitySelectAnotherText = tradeInEntity.getSelectAntherText();
                    // read tradeInEntity.getDeviceTitle()
                    tradeInEntityDeviceTitle = tradeInEntity.getDeviceTitle();
                    // read tradeInEntity.getTradeInText()
                    tradeInEntityTradeInText = tradeInEntity.getTradeInText();
                    // read tradeInEntity.getDeviceDec()
                    tradeInEntityDeviceDec = tradeInEntity.getDeviceDec();
                }

                // read android.text.TextUtils.isEmpty(tradeInEntity.getDeviceDiscounts())
                androidTextUtilsIsEmptyTradeInEntityDeviceDiscountsJavaLangObjectNull = TextUtils.isEmpty(tradeInEntityDeviceDiscounts);
                // read android.text.TextUtils.isEmpty(tradeInEntity.getLinkText())
                androidTextUtilsIsEmptyTradeInEntityLinkTextJavaLangObjectNull = TextUtils.isEmpty(tradeInEntityLinkText);
            // After flipping, each boolean means the text is present. For example, deviceDiscounts
            // "" gives isEmpty true, flipped to false, so valueTextView gets setVisible(false)
            // though setText still writes "". A non-empty link text shows both statusImageView and
            // noteTextView.
            androidTextUtilsIsEmptyTradeInEntityDeviceDiscountsJavaLangObjectNull = !androidTextUtilsIsEmptyTradeInEntityDeviceDiscountsJavaLangObjectNull;
            androidTextUtilsIsEmptyTradeInEntityLinkTextJavaLangObjectNull = !androidTextUtilsIsEmptyTradeInEntityLinkTextJavaLangObjectNull;
        }
        if ((dirtyFlags & 0x3L) != 0) {
                TextViewBindingAdapter.setText(this.titleTextView, tradeInEntityTradeInText);
                TextViewBindingAdapter.setText(this.descriptionTextView, tradeInEntitySelectAnotherText);

                    // The placeholder colour is read through productImageView and converted to a
                    // drawable for both drawable arguments; the last argument is null.
                    ImageBindingAdapter.loadImageWithSize(this.productImageView, tradeInEntityCoverUrl, Converters.convertColorToDrawable(ViewDataBinding.getColorFromResource(this.productImageView, com.ixlalor.store.base.component.R.color.color_imaeg_placeholder)), Converters.convertColorToDrawable(ViewDataBinding.getColorFromResource(this.productImageView, com.ixlalor.store.base.component.R.color.color_imaeg_placeholder)), null);

                // Visibility is set before each toggled view's text; titleTextView,
                // descriptionTextView, labelTextView, priceTextView and extraTextView are never
                // toggled.
                ViewBindingAdapter.setVisible(this.statusImageView, androidTextUtilsIsEmptyTradeInEntityLinkTextJavaLangObjectNull);
                TextViewBindingAdapter.setText(this.labelTextView, tradeInEntityDeviceDec);

                ViewBindingAdapter.setVisible(this.valueTextView, androidTextUtilsIsEmptyTradeInEntityDeviceDiscountsJavaLangObjectNull);
                TextViewBindingAdapter.setText(this.valueTextView, tradeInEntityDeviceDiscounts);
                TextViewBindingAdapter.setText(this.priceTextView, tradeInEntityDeviceTitle);

                ViewBindingAdapter.setVisible(this.noteTextView, androidTextUtilsIsEmptyTradeInEntityLinkTextJavaLangObjectNull);
                TextViewBindingAdapter.setText(this.noteTextView, tradeInEntityLinkText);
                TextViewBindingAdapter.setText(this.extraTextView, tradeInEntityTitle);
        }
        // Fonts are applied after the texts and only on a full rebind; titleTextView and
        // descriptionTextView get no font call.
        if ((dirtyFlags & 0x2L) != 0) {
            FontBindingAdapter.bindFont(this.labelTextView, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);

            FontBindingAdapter.bindFont(this.valueTextView, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);

            FontBindingAdapter.bindFont(this.priceTextView, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);

            FontBindingAdapter.bindFont(this.noteTextView, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);

            FontBindingAdapter.bindFont(this.extraTextView, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
    }
}
