/*
 * Shows one benefit, an icon loaded from a URL at 24 by 24 and a title, from an
 * AccountBenefitsEntity. Bit 1 marks an entity change and bit 2 a full invalidation.
 * executeBindings snapshots and clears the bits, loads the icon and title for either bit, and sets
 * the title font only on bit 2. A null entity gives a null URL and title.
 */
package com.ixlalor.store.base.component.databinding;

import android.util.Size;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixlalor.store.base.component.BR;
import com.ixlalor.store.base.component.account.AccountBenefitsEntity;
import com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter;
import com.ixlalor.store.font.OnePlusFont;

public class AccountOneBenefitsItemBindingImpl extends AccountOneBenefitsItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no id-only views; all three slots come from binding tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public AccountOneBenefitsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root layout in 0, the icon in 1 and the title in 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AccountOneBenefitsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (AppCompatTextView) bindings[2]
        );
        this.iconImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-invalidation bit here, because this binding has only one variable.
            mDirtyFlags = 2L;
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
            setBenefitsEntity((AccountBenefitsEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBenefitsEntity(@Nullable AccountBenefitsEntity benefitsEntity) {
        this.benefitsEntity = benefitsEntity;
        synchronized (this) {
            // ORs in bit 1 so that a pending full invalidation is kept.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.entity);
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
            dirtyFlags = mDirtyFlags;
            // Takes the flags and clears them under the lock, so a setter that runs during the
            // pass sets its bit for the next rebind.
            mDirtyFlags = 0;
        }
        String entityTitleText = null;
        AccountBenefitsEntity benefitsEntity = this.benefitsEntity;
        String entityIconImage = null;

        // Mask 0x3 covers an entity change or a full invalidation. For example, setBenefitsEntity
        // after startup gives flags 1, which loads the text and icon but leaves the font alone.
        if ((dirtyFlags & 0x3L) != 0) {



                if (benefitsEntity != null) {
                    entityTitleText = benefitsEntity.getTitle();
                    entityIconImage = benefitsEntity.getIconUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // Size.parseSize accepts '*' as the separator, so "24*24" yields a 24 by 24 Size
                // for the icon load.
                ImageBindingAdapter.loadImageWithSize(this.iconImage, entityIconImage, null, null, Size.parseSize("24*24"));
            TextViewBindingAdapter.setText(this.titleText, entityTitleText);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            FontBindingAdapter.bindFont(this.titleText, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
    }
}
