/*
 * Binds one country picker row: mapBindings fills a six-slot array with the root first, and the
 * constructor keeps slots one to five as an image, three text views and a check image. setEntity
 * and setVariable store the entity and set dirty bit 0x2, and invalidateAll sets 0x4. A change of
 * the entity's isSelected value arrives through onFieldChange as bit 0x1, and executeBindings then
 * applies only the parts those bits touch.
 */
package com.ixlalor.store.account.databinding;

import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ObservableBoolean;

import androidx.databinding.DataBindingComponent;

import com.ixlalor.store.account.BR;
import com.ixlalor.store.account.R;

/**
 * Finds the views of item_country_picker_option_test by id (the root by its layout tag) and binds entity.
 */
public class ItemCountryPickerOptionTestBindingImpl extends ItemCountryPickerOptionTestBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
    }
    // views
    private final AppCompatImageView mboundView1;
    private final AppCompatTextView mboundView2;
    private final AppCompatTextView mboundView3;
    private final AppCompatTextView mboundView4;
    private final AppCompatImageView mboundView5;
    // dirty bits: entity.isSelected, entity, then the full rebind
    private long mDirtyFlags = -1L;

    public ItemCountryPickerOptionTestBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemCountryPickerOptionTestBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots[0], mapBindings(bindingComponent, roots, 6, sIncludes, sViewsWithIds));
    }
    private ItemCountryPickerOptionTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field: the entity's isSelected.
        super(bindingComponent, root, 1
            );
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (AppCompatImageView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Starts from 0x4, a bit that falls inside both masks in executeBindings, so the first
            // pass fills every view.
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.entity (5) is accepted; other ids return false, and an object of the wrong type
        // throws ClassCastException.
        if (BR.entity == variableId) {
            setEntity((com.ixlalor.store.account.data.entity.CountryPickerEntity) variable);
            return true;
        }
        return false;
    }

    public void setEntity(com.ixlalor.store.account.data.entity.CountryPickerEntity entity) {
        this.mEntity = entity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the entity's isSelected; a change of its value rebinds the check mark.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class schedule a rebind; a change reported under any
            // other field id is ignored.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlalor.store.account.data.entity.CountryPickerEntity entity = mEntity;
        ObservableBoolean entityIsSelected = null;
        boolean entityIsSelectedGet = false;
        if ((dirtyFlags & 0x7L) != 0) {
            if (entity != null) {
                entityIsSelected = entity.isSelected();
            }
            // Moves the listener for field 0 onto the current entity's ObservableBoolean, so after
            // setEntity the old entity's flag no longer triggers this row. With a null entity the
            // registration is cleared.
            updateRegistration(0, entityIsSelected);
            if (entityIsSelected != null) {
                entityIsSelectedGet = entityIsSelected.get();
            }
            // INVISIBLE keeps the check image's space, so the row does not shift. With no entity
            // or no flag, the value stays false and the mark is hidden.
            this.mboundView5.setVisibility(entityIsSelectedGet ? View.VISIBLE : View.INVISIBLE);
        }
        // Mask 0x6 skips a pure isSelected change: if only bit 0x1 is set, 0x1 & 0x6 is 0, so the
        // image and texts are not reloaded when selection toggles. A null entity leaves them
        // showing the previous entity's values.
        if ((dirtyFlags & 0x6L) != 0 && entity != null) {
            // The colour drawable is resolved from the base module's R on each pass and handed to
            // loadImage along with the URL and a null fourth argument.
            com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter.loadImage(this.mboundView1, entity.getCountryImgUrl(),
                AppCompatResources.getDrawable(this.mboundView1.getContext(), com.ixlalor.store.R.color.color_dark_black_10), null);
            this.mboundView2.setText(entity.getCountryName());
            this.mboundView3.setText(entity.getLanguage());
            this.mboundView4.setText(entity.getCurrency());
        }
    }
}
