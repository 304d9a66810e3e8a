/*
 * Binds a ProductTradeInEntity onto the device-in item layout. The constructor maps eleven views,
 * clears their binding tags and schedules a full pass; setTradeInEntity and setVariable store a
 * new entity and schedule another. Each request is a bit in pendingDirtyFlags, set under the
 * object lock. executeBindings takes and clears those bits at once, copies eight entity strings
 * and writes text, one image and two visibility states, then sets fonts on five text views on a
 * full rebind only. Only the link text drives visibility here.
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

public class ItemProductDetailTradeInDeviceInBindingImpl extends ItemProductDetailTradeInDeviceInBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // cl_location is found by id into slot 10, which the constructor hands to the parent as
        // containerLayout; executeBindings never writes to that view. The other slots come from
        // the views' binding tags.
        sViewsWithIds.put(R.id.cl_location, 10);
    }
    // views
    private final ConstraintLayout rootLayout;
    /**
     * Slot 9, held only in this class; setVisible gets true for it exactly when the link text is
     * non-empty.
     */
    private final AppCompatImageView statusImageView;
    // Dirty flags: 0x1 = bound entity changed, 0x2 = full rebind requested
    private long pendingDirtyFlags = -1L;
    public ItemProductDetailTradeInDeviceInBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the root and slot 9 the status image; the rest go to the parent in its parameter
     * order, so slot 3 becomes productImageView and slot 1 extraTextView. A local field count of 0
     * registers nothing observable, so onFieldChange returns false.
     */
    private ItemProductDetailTradeInDeviceInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[7]
            , (ConstraintLayout) bindings[10]
            , (AppCompatImageView) bindings[3]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[1]
            );
        // Each setTag(null) clears the binding tag mapBindings used to locate that view;
        // setRootTag then tags the root with this binding.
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
        // Replaces the initial all-ones flags with 0x2 and schedules the first pass, so fonts and
        // texts are written once before any entity is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting with 0x2 drops a pending 0x1 harmlessly, since the entity block runs
                // for either bit.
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
        // Accepts only the tradeInEntity id; other ids change nothing and return false, and a
        // value of another type fails the cast.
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
        // Storing before raising the flag makes the next pass read this entity; null is accepted
        // and leaves every text null.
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
            // The snapshot and clear share one lock, so an entity set while views are being
            // written raises a new bit and triggers another pass.
            dirtyFlags = pendingDirtyFlags;
            pendingDirtyFlags = 0;
        }
        ProductTradeInEntity tradeInEntity = this.tradeInEntity;
        String tradeInEntityAddress = null;
        String tradeInEntityCoverUrl = null;
        String tradeInEntityTitle = null;
        String tradeInEntityDescribe = null;
        boolean androidTextUtilsIsEmptyTradeInEntityLinkTextJavaLangObjectNull = false;
        String tradeInEntityLinkText = null;
        String tradeInEntitySelectAnotherText = null;
        String tradeInEntityUnavailable = null;
        String tradeInEntityTradeInText = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null entity all eight strings stay null, so each text view is set to null
                // and the link-text check below yields false.
                if (tradeInEntity != null) {
                    // read tradeInEntity.getCoverUrl()
                    tradeInEntityCoverUrl = tradeInEntity.getCoverUrl();
                    // read tradeInEntity.getTitle()
                    tradeInEntityTitle = tradeInEntity.getTitle();
                    // read tradeInEntity.getUnavailable()
                    tradeInEntityUnavailable = tradeInEntity.getUnavailable();
                    // read tradeInEntity.getLinkText()
                    tradeInEntityLinkText = tradeInEntity.getLinkText();
                    // read tradeInEntity.getSelectAntherText()
                    tradeInEntitySelectAnotherText = tradeInEntity.getSelectAntherText();
                    // read tradeInEntity.getDescribe()
                    tradeInEntityDescribe = tradeInEntity.getDescribe();
                    // read tradeInEntity.getTradeInText()
                    tradeInEntityTradeInText = tradeInEntity.getTradeInText();
                    // read tradeInEntity.getAddress()
                    tradeInEntityAddress = tradeInEntity.getAddress();
                }

                // read android.text.TextUtils.isEmpty(tradeInEntity.getLinkText())
                androidTextUtilsIsEmptyTradeInEntityLinkTextJavaLangObjectNull = TextUtils.isEmpty(tradeInEntityLinkText);
            // After flipping, the boolean means link text is present. "More" gives true, so
            // statusImageView and noteTextView get setVisible(true); null or "" gives false for
            // both. No other view's visibility is set.
            androidTextUtilsIsEmptyTradeInEntityLinkTextJavaLangObjectNull = !androidTextUtilsIsEmptyTradeInEntityLinkTextJavaLangObjectNull;
        }
        if ((dirtyFlags & 0x3L) != 0) {
                TextViewBindingAdapter.setText(this.titleTextView, tradeInEntityTradeInText);
                TextViewBindingAdapter.setText(this.descriptionTextView, tradeInEntitySelectAnotherText);

                    // The placeholder colour is read through productImageView, converted to a
                    // drawable and passed for both drawable arguments, with null last.
                    ImageBindingAdapter.loadImageWithSize(this.productImageView, tradeInEntityCoverUrl, Converters.convertColorToDrawable(ViewDataBinding.getColorFromResource(this.productImageView, com.ixlalor.store.base.component.R.color.color_imaeg_placeholder)), Converters.convertColorToDrawable(ViewDataBinding.getColorFromResource(this.productImageView, com.ixlalor.store.base.component.R.color.color_imaeg_placeholder)), null);

                ViewBindingAdapter.setVisible(this.statusImageView, androidTextUtilsIsEmptyTradeInEntityLinkTextJavaLangObjectNull);
                TextViewBindingAdapter.setText(this.labelTextView, tradeInEntityAddress);
                TextViewBindingAdapter.setText(this.valueTextView, tradeInEntityDescribe);
                TextViewBindingAdapter.setText(this.priceTextView, tradeInEntityUnavailable);

                ViewBindingAdapter.setVisible(this.noteTextView, androidTextUtilsIsEmptyTradeInEntityLinkTextJavaLangObjectNull);
                TextViewBindingAdapter.setText(this.noteTextView, tradeInEntityLinkText);
                TextViewBindingAdapter.setText(this.extraTextView, tradeInEntityTitle);
        }
        // Runs after the entity texts and only on a full rebind; titleTextView and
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
