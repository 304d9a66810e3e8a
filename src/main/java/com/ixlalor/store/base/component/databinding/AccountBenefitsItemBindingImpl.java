/*
 * Binds one benefits list item to an AccountBenefitsEntity. The icon is loaded from the entity's
 * icon URL at 24 by 24, and the title text comes from the entity. setEntity raises a dirty bit and
 * requests a rebind, and executeBindings clears the bits and updates the two views. The title font
 * is applied only on a full invalidation.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixlalor.store.base.component.BR;

public class AccountBenefitsItemBindingImpl extends AccountBenefitsItemBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-only views, every slot is found through the layout's
        // binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bit 0x1 means the entity changed and 0x2 means everything must be rebound. The constructor's
     * invalidateAll replaces the starting -1 with 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public AccountBenefitsItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The three slots hold the root layout at 0, the icon at 1 and the title at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AccountBenefitsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.icon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside both masks checked in executeBindings, so a full invalidation
                // reloads the icon and title and also re-applies the font.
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
        if (BR.entity == variableId) {
            setEntity((com.ixlalor.store.base.component.account.AccountBenefitsEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(com.ixlalor.store.base.component.account.AccountBenefitsEntity Entity) {
        // For example, this call leaves the flags at 0x1. That value matches mask 0x3, so the icon
        // and title refresh, but it misses 0x2, so the font is left alone.
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
            mDirtyFlags = 0;
        }
        // With a null entity, the URL and title stay null, and those nulls are still handed to the
        // image loader and setText.
        com.ixlalor.store.base.component.account.AccountBenefitsEntity entity = mEntity;
        java.lang.String entityIconUrl = null;
        java.lang.String entityTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (entity != null) {
                    // read entity.iconUrl
                    entityIconUrl = entity.getIconUrl();
                    // read entity.title
                    entityTitle = entity.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The two drawable arguments are null, so no colour drawable is supplied for this
            // icon, unlike the club card.
            com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter.loadImageWithSize(this.icon, entityIconUrl, null, null, android.util.Size.parseSize("24*24"));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, entityTitle);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.title, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
    }
}
