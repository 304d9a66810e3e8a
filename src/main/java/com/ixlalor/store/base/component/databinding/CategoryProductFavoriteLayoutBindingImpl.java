/*
 * Binds a product favorite card from a CategoryProductFavoriteEntity: cover image, name,
 * description, slogan, price, original price, button text and tag visibility, with fixed fonts.
 * The constructor maps the root and the ten tagged views, clears their tags, registers on the root
 * and calls invalidateAll, so the first pass applies both data and fonts. executeBindings first
 * reads every entity value into locals, then writes them to the views, and applies fonts only when
 * the full-rebind bit is set.
 */
package com.ixlalor.store.base.component.databinding;

import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixlalor.store.base.component.R;
import com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter;
import com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter;
import com.ixlalor.store.base.component.categoryProductFavorite.CategoryProductFavoriteEntity;
import com.ixlalor.store.font.OnePlusFont;

/**
 * Finds the views of category_product_favorite_layout by their binding tags and fills them from a
 * CategoryProductFavoriteEntity, as its sw650dp binding does. Bit 0x1 marks an entity change and
 * 0x2 a full rebind.
 */
public class CategoryProductFavoriteLayoutBindingImpl extends CategoryProductFavoriteLayoutBinding {

    /**
     * Begins with every bit set; invalidateAll in the constructor replaces this with 0x2 before
     * the first pass.
     */
    private long mDirtyFlags = -1L;

    public CategoryProductFavoriteLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: index 0 is the root and 1 to 10 are the tagged views, cast in the order of
        // the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, null));
    }
    private CategoryProductFavoriteLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        ((View) bindings[0]).setTag(null);
        this.clContainer.setTag(null);
        this.ivCover.setTag(null);
        this.tvButton.setTag(null);
        this.tvDesc.setTag(null);
        this.tvName.setTag(null);
        this.tvOriginPrice.setTag(null);
        this.tvPrice.setTag(null);
        this.tvSlogan.setTag(null);
        this.tvTag.setTag(null);
        this.tvText.setTag(null);
        // Lets the binding be found later from its root view.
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
            return mDirtyFlags != 0;
        }
    }

    /**
     * Rejects every variable id, so only setEntity can supply the entity.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void setEntity(com.ixlalor.store.base.component.categoryProductFavorite.CategoryProductFavoriteEntity entity) {
        // Only bit 0x1 is added, so the pass triggered here refreshes the data views but leaves
        // fonts alone.
        this.mEntity = entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    /**
     * With zero local fields nothing is observed, so there is never a field change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. A setEntity during binding then sets a fresh bit
            // and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals are declared up front so the write block below can use them whether or not
        // the entity was read.
        String entityCoverUrl = null;
        String entityButtonText = null;
        String entityDesc = null;
        boolean entityOriginPriceVisible = false;
        SpannableStringBuilder entityOriginPriceDisplay = null;
        String entitySlogan = null;
        String entityPriceDisplay = null;
        String entityName = null;
        boolean entityTagVisible = false;
        CategoryProductFavoriteEntity entity = mEntity;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null entity leaves every value at its default. Texts are then set to null and
                // tvOriginPrice and tvTag become hidden.
                if (entity != null) {
                    entityCoverUrl = entity.getCoverUrl();
                    entityTagVisible = entity.isTagVisible();
                    entityPriceDisplay = entity.getPriceDisplay();
                    entityDesc = entity.getDesc();
                    entityOriginPriceDisplay = entity.getOriginPriceDisplay();
                    entityOriginPriceVisible = entity.getOriginPriceVisible();
                    entitySlogan = entity.getSlogan();
                    entityButtonText = entity.getButtonText();
                    entityName = entity.getName();
                }
        }
        // Example: setEntity after the first pass leaves 0x1, and 0x1 & 0x3 = 1, so this block
        // runs while the font block below, which tests 0x2, is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            // The placeholder color is looked up through ivCover's context and converted to a
            // drawable for both drawable arguments.
            ImageBindingAdapter.loadImageWithSize(this.ivCover, entityCoverUrl, Converters.convertColorToDrawable(getColorFromResource(ivCover, R.color.color_imaeg_placeholder)), Converters.convertColorToDrawable(getColorFromResource(ivCover, R.color.color_imaeg_placeholder)), null);
            TextViewBindingAdapter.setText(this.tvButton, entityButtonText);
            TextViewBindingAdapter.setText(this.tvDesc, entityDesc);
            TextViewBindingAdapter.setText(this.tvName, entityName);
            // Visibility is set before the text. The original price is a SpannableStringBuilder,
            // so any spans the entity built reach the TextView through setText.
            ViewBindingAdapter.setVisible(tvOriginPrice, entityOriginPriceVisible);
            TextViewBindingAdapter.setText(this.tvOriginPrice, entityOriginPriceDisplay);
            TextViewBindingAdapter.setText(this.tvPrice, entityPriceDisplay);
            TextViewBindingAdapter.setText(this.tvSlogan, entitySlogan);
            ViewBindingAdapter.setVisible(tvTag, entityTagVisible);
        }
        // Fonts depend on no variable, so they are applied only on a full rebind.
        if ((dirtyFlags & 0x2L) != 0) {
            // The name takes a light display font, the slogan and tag a regular display font, and
            // the other text views a regular text font; tvText gets no font here.
            FontBindingAdapter.bindFont(this.tvButton, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindFont(this.tvDesc, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindFont(this.tvName, OnePlusFont.SANS_DISPLAY_LIGHT_300);
            FontBindingAdapter.bindFont(this.tvOriginPrice, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindFont(this.tvPrice, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindFont(this.tvSlogan, OnePlusFont.SANS_DISPLAY_REGULAR_NORMAL);
            FontBindingAdapter.bindFont(this.tvTag, OnePlusFont.SANS_DISPLAY_REGULAR_NORMAL);
        }
    }
}
