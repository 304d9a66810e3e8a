/*
 * Binds a ProductTradeInEntity onto an eleven-view item layout. The constructor maps the views,
 * clears their binding tags and schedules a first full pass; setEntity and setVariable store a new
 * entity and schedule another pass. Each request is recorded in pendingDirtyFlags under the object
 * lock. executeBindings then takes and clears those flags in one step, copies the entity's strings
 * and turns three of them into show flags. It writes text, visibility and an image on either flag,
 * and fonts only on the full-rebind flag.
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

public class ItemProductDetailTradeInCommonBindingImpl extends ItemProductDetailTradeInCommonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the view with id cl_location is found by id, into slot 10 of the mapped array; the
        // remaining slots are filled from the views' binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_location, 10);
    }
    // views
    private final ConstraintLayout rootLayout3;
    /**
     * Slot 9 of the mapped array, held here rather than in the parent; setVisible gets true for it
     * exactly when the entity's link text is non-empty.
     */
    private final AppCompatImageView statusImageView;
    // Dirty flags: 0x1 = bound entity changed, 0x2 = full rebind requested
    private long pendingDirtyFlags = -1L;
    /**
     * Maps exactly 11 views (slots 0 to 10) under root, with no included layouts, then hands the
     * array to the private constructor.
     */
    public ItemProductDetailTradeInCommonBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 becomes the root layout and slot 9 the status image, and the other nine slots go to
     * the parent in its parameter order. Passing 0 as the local field count registers no
     * observable fields, which is why onFieldChange always returns false.
     */
    private ItemProductDetailTradeInCommonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Each setTag(null) clears the binding tag that mapBindings used to find that view;
        // setRootTag then marks the root with this binding.
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout3 = (ConstraintLayout) bindings[0];
        this.rootLayout3.setTag(null);
        this.statusImageView = (AppCompatImageView) bindings[9];
        this.statusImageView.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        this.fifthText.setTag(null);
        this.sixthText.setTag(null);
        this.seventhText.setTag(null);
        setRootTag(root);
        // Schedules the first pass; until it runs, no view shows entity data or the bound font.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 instead of OR-ing replaces a pending 0x1, and nothing is lost
                // because the entity block in executeBindings tests mask 0x3 and so runs for 0x2
                // too.
                pendingDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit set by invalidateAll or setEntity and not yet consumed by executeBindings
            // counts as pending.
            if (pendingDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only the tradeInEntity id is accepted; any other id stores nothing and returns false. A
        // value that is not a ProductTradeInEntity fails the cast with ClassCastException, while
        // null passes and is stored.
        boolean variableSet = true;
        if (BR.tradeInEntity == variableId) {
            setEntity((ProductTradeInEntity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEntity(ProductTradeInEntity Entity) {
        // The field is written before the flag, so the next executeBindings reads this entity;
        // null is allowed and leaves every bound text null.
        this.entity = Entity;
        synchronized(this) {
            pendingDirtyFlags |= 0x1L;
        }
        // Listeners on this binding are told the tradeInEntity id changed before the pass is
        // scheduled.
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
        // The flags are read and zeroed in one locked step, so a setEntity call made while views
        // are being written raises a fresh bit and another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = pendingDirtyFlags;
            pendingDirtyFlags = 0;
        }
        ProductTradeInEntity entity = this.entity;
        String entityAddress = null;
        String entityCoverUrl = null;
        boolean androidTextUtilsIsEmptyEntityLinkTextJavaLangObjectNull = false;
        String entityTitle = null;
        String entityUnavailable = null;
        String entityLinkText = null;
        boolean androidTextUtilsIsEmptyEntitySelectAnotherTextJavaLangObjectNull = false;
        String entitySelectAnotherText = null;
        String entityDescribe = null;
        boolean androidTextUtilsIsEmptyEntityDescribeJavaLangObjectNull = false;
        String entityTradeInText = null;

        // Mask 0x3 runs this for an entity change or a full rebind. With a null entity all eight
        // strings stay null, and TextUtils.isEmpty(null) is true.
        if ((dirtyFlags & 0x3L) != 0) {
                if (entity != null) {
                    // read entity.getCoverUrl()
                    entityCoverUrl = entity.getCoverUrl();
                    // read entity.getTitle()
                    entityTitle = entity.getTitle();
                    // read entity.getUnavailable()
                    entityUnavailable = entity.getUnavailable();
                    // read entity.getLinkText()
                    entityLinkText = entity.getLinkText();
                    // read entity.getSelectAntherText()
                    entitySelectAnotherText = entity.getSelectAntherText();
                    // read entity.getDescribe()
                    entityDescribe = entity.getDescribe();
                    // read entity.getTradeInText()
                    entityTradeInText = entity.getTradeInText();
                    // read entity.getAddress()
                    entityAddress = entity.getAddress();
                }

                // read android.text.TextUtils.isEmpty(entity.getLinkText())
                androidTextUtilsIsEmptyEntityLinkTextJavaLangObjectNull = TextUtils.isEmpty(entityLinkText);
                // read android.text.TextUtils.isEmpty(entity.getSelectAntherText())
                androidTextUtilsIsEmptyEntitySelectAnotherTextJavaLangObjectNull = TextUtils.isEmpty(entitySelectAnotherText);
                // read android.text.TextUtils.isEmpty(entity.getDescribe())
                androidTextUtilsIsEmptyEntityDescribeJavaLangObjectNull = TextUtils.isEmpty(entityDescribe);
            // After negation these booleans mean the text is present, despite their names. A link
            // text of "Details" gives isEmpty false, flipped to true, so statusImageView and
            // sixthText get setVisible(true); null or "" gives false for both.
            androidTextUtilsIsEmptyEntityLinkTextJavaLangObjectNull = !androidTextUtilsIsEmptyEntityLinkTextJavaLangObjectNull;
            androidTextUtilsIsEmptyEntitySelectAnotherTextJavaLangObjectNull = !androidTextUtilsIsEmptyEntitySelectAnotherTextJavaLangObjectNull;
            androidTextUtilsIsEmptyEntityDescribeJavaLangObjectNull = !androidTextUtilsIsEmptyEntityDescribeJavaLangObjectNull;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Fonts depend on no entity value, so they are set only on a full rebind (construction
            // or invalidateAll) and not on each entity change; secondText gets no font call here.
            FontBindingAdapter.bindFont(this.firstText, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);

            FontBindingAdapter.bindFont(this.thirdText, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);

            FontBindingAdapter.bindFont(this.fourthText, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);

            FontBindingAdapter.bindFont(this.fifthText, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);

            FontBindingAdapter.bindFont(this.sixthText, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);

            FontBindingAdapter.bindFont(this.seventhText, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                TextViewBindingAdapter.setText(this.firstText, entityTradeInText);

                // secondText, fourthText, statusImageView and sixthText are the only views whose
                // visibility is set; every other text view always receives its string, even a null
                // one.
                ViewBindingAdapter.setVisible(this.secondText, androidTextUtilsIsEmptyEntitySelectAnotherTextJavaLangObjectNull);
                TextViewBindingAdapter.setText(this.secondText, entitySelectAnotherText);

                    // The placeholder colour is read through the image view, converted to a
                    // drawable and passed for both drawable arguments; null goes in the last
                    // argument.
                    ImageBindingAdapter.loadImageWithSize(this.iconView, entityCoverUrl, Converters.convertColorToDrawable(ViewDataBinding.getColorFromResource(this.iconView, com.ixlalor.store.base.component.R.color.color_imaeg_placeholder)), Converters.convertColorToDrawable(ViewDataBinding.getColorFromResource(this.iconView, com.ixlalor.store.base.component.R.color.color_imaeg_placeholder)), null);

                ViewBindingAdapter.setVisible(this.statusImageView, androidTextUtilsIsEmptyEntityLinkTextJavaLangObjectNull);
                TextViewBindingAdapter.setText(this.thirdText, entityAddress);

                ViewBindingAdapter.setVisible(this.fourthText, androidTextUtilsIsEmptyEntityDescribeJavaLangObjectNull);
                TextViewBindingAdapter.setText(this.fourthText, entityDescribe);
                TextViewBindingAdapter.setText(this.fifthText, entityUnavailable);

                ViewBindingAdapter.setVisible(this.sixthText, androidTextUtilsIsEmptyEntityLinkTextJavaLangObjectNull);
                TextViewBindingAdapter.setText(this.sixthText, entityLinkText);
                TextViewBindingAdapter.setText(this.seventhText, entityTitle);
        }
    }
}
