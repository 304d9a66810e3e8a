/*
 * Fills the easter-egg dialog from an EasterEggDialogEntity and puts a click listener on its
 * image. The setters record a dirty bit (1 for the entity, 2 for the listener) and request a
 * rebind, and invalidateAll sets bit 4. executeBindings snapshots and clears the bits, then
 * applies only the groups whose bits are set. The entity text and image are applied for bit 1 or
 * 4, the listener for bit 2 or 4, and the fonts only for bit 4. A null entity leaves every text
 * and image value null.
 */
package com.ixlalor.store.base.component.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.ixlalor.store.base.component.BR;
import com.ixlalor.store.base.component.R;
import com.ixlalor.store.base.component.account.EasterEggDialogEntity;
import com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter;
import com.ixlalor.store.font.OnePlusFont;

public class AccountEasterEggDialogBindingImpl extends AccountEasterEggDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_image, 8);
        sViewsWithIds.put(R.id.discount_layout, 9);
    }
    private long mDirtyFlags = -1L;

    public AccountEasterEggDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the eight tagged views plus the two found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private AccountEasterEggDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[7]
                , (MaterialCardView) bindings[8]
                , (ConstraintLayout) bindings[0]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[3]
                , (ConstraintLayout) bindings[9]
                , (AppCompatTextView) bindings[2]
                , (AppCompatImageView) bindings[1]
        );
        // dialogCard and discountLayout are not cleared here because they were located by id, not
        // by a binding tag.
        this.dialogImage.setTag(null);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.bodyText.setTag(null);
        this.footerText.setTag(null);
        this.discountText.setTag(null);
        this.discountImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone makes every branch of executeBindings run, since each of its masks (0x5,
            // 0x6 and 0x4) includes it.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.entity == variableId) {
            setEntity((EasterEggDialogEntity) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable EasterEggDialogEntity entity) {
        this.entity = entity;
        synchronized (this) {
            // Only ORs in bit 1, so a listener change waiting in bit 2 is kept for the same pass.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.clickListener);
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
            // Takes the flags and clears them under the lock, so a setter that runs during the
            // pass sets its bit for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String entityBackgroundImage = null;
        String entityDiscountText = null;
        String entityDate = null;
        String entityCode = null;
        EasterEggDialogEntity entity = this.entity;
        View.OnClickListener clickListener = this.clickListener;

        // Mask 0x5 covers an entity change or a full invalidation. With a null entity the four
        // strings stay null, and those nulls are what the text views and image receive below.
        if ((dirtyFlags & 0x5L) != 0) {



                if (entity != null) {
                    entityBackgroundImage = entity.getBackgroundImageUrl();
                    entityDiscountText = entity.getDiscountStr();
                    entityDate = entity.getDisCountDateStr();
                    entityCode = entity.getDiscountDesc();
                }
        }
        // Mask 0x6 covers a new listener (bit 2) or a full invalidation; a null listener is passed
        // through as it is.
        if ((dirtyFlags & 0x6L) != 0) {



                this.dialogImage.setOnClickListener(clickListener);
        }
        // The fonts are fixed values, so they are applied only on a full invalidation, never on a
        // variable change.
        if ((dirtyFlags & 0x4L) != 0) {

            FontBindingAdapter.bindFont(this.titleText, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindFont(this.subtitleText, OnePlusFont.SANS_TEXT_MEDIUM_500);
            FontBindingAdapter.bindFont(this.bodyText, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindFont(this.footerText, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindFont(this.discountText, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
        // Example: setEntity after startup gives flags 0x1, which matches 0x5 but skips the 0x4
        // and 0x6 blocks. Only the texts and image refresh.
        if ((dirtyFlags & 0x5L) != 0) {

            // bodyText gets the discount date string, footerText the discount description and
            // discountText the discount string.
            TextViewBindingAdapter.setText(this.bodyText, entityDate);
            TextViewBindingAdapter.setText(this.footerText, entityCode);
            TextViewBindingAdapter.setText(this.discountText, entityDiscountText);
                // discountImage is loaded from the entity's background image URL.
                ImageBindingAdapter.loadImageWithSize(this.discountImage, entityBackgroundImage, null, null, null);
        }
    }
}
