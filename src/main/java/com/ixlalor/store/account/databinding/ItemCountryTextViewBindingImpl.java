/*
 * Binds one TextViewEntity to the layout's single text view. setEntity stores the entity and sets
 * dirty bit 0x1, and invalidateAll sets bit 0x2; both request a rebind. executeBindings later
 * takes and clears the flags under the lock, then copies every entity property into the view in
 * one pass. No observable fields are tracked, so a change inside an entity shows only after
 * setEntity or invalidateAll is called again.
 */
package com.ixlalor.store.account.databinding;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingComponent;

import com.ixlalor.store.account.BR;
import com.ixlalor.store.account.R;

/**
 * Finds the views of item_country_text_view by id (the root by its layout tag) and binds entity.
 */
public class ItemCountryTextViewBindingImpl extends ItemCountryTextViewBinding {

    /**
     * There are no included layouts and no id-only views, so mapBindings finds only the root and
     * the tagged text view.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
    }
    // views
    private final AppCompatTextView mboundView1;
    // dirty bits: one per variable, then the full rebind
    private long mDirtyFlags = -1L;

    public ItemCountryTextViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The bindings array has two slots: index 0 is the root and index 1 is the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemCountryTextViewBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots[0], mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    /**
     * A local field count of 0 means nothing is observed, which is why onFieldChange always
     * returns false.
     */
    private ItemCountryTextViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        ((View) bindings[0]).setTag(null);
        // The tags were only needed to locate the views, so they are cleared once the views are
        // found.
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        // Storing this binding on the root lets DataBindingUtil.getBinding find it from the view.
        setRootTag(root);
        // This schedules a first full bind. While the entity is still null, that bind changes
        // nothing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flags are assigned rather than ORed, because 0x2 forces a full pass and the 0x3
            // mask in executeBindings covers any pending 0x1 anyway.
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
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, which tells the caller that this layout has no such
        // variable.
        if (BR.entity == variableId) {
            // A value of another type throws ClassCastException here.
            setEntity((com.ixlalor.store.account.data.entity.TextViewEntity) variable);
            return true;
        }
        return false;
    }

    public void setEntity(com.ixlalor.store.account.data.entity.TextViewEntity entity) {
        this.mEntity = entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // BaseObservable listeners on this binding hear about the new entity before the rebind
        // runs.
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing the flags in one locked step means a setEntity that arrives
        // mid-bind sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlalor.store.account.data.entity.TextViewEntity entity = mEntity;
        // For example, right after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so
        // the view binds as soon as an entity exists. A null entity leaves the view untouched.
        if ((dirtyFlags & 0x3L) != 0 && entity != null) {
            // The entity holds resource ids for the colour and size, pixels for margins and padding.
            this.mboundView1.setText(entity.getContent());
            this.mboundView1.setTextColor(getColorFromResource(this.mboundView1, entity.getTextColor()));
            // getDimension already returns pixels, so the size is applied as COMPLEX_UNIT_PX to
            // avoid scaling it a second time.
            this.mboundView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.mboundView1.getResources().getDimension(entity.getTextSize()));
            this.mboundView1.setGravity(entity.getTextGravity());
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.mboundView1, entity.getTextFamily());
            // Only the start drawable is set. Passing 0 for the other sides clears them, and a
            // leftIconRes of 0 clears the start drawable too.
            this.mboundView1.setCompoundDrawablesRelativeWithIntrinsicBounds(entity.getLeftIconRes(), 0, 0, 0);
            this.mboundView1.setCompoundDrawablePadding(entity.getIconPadding());
            // This cast requires the parent to supply margin-aware layout params; any other kind
            // throws.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) this.mboundView1.getLayoutParams();
            // Only the width is replaced; the height keeps its current value.
            params.width = entity.getViewWidth();
            params.setMargins(entity.getMarginLeft(), entity.getMarginTop(), entity.getMarginRight(), entity.getMarginBottom());
            // Reassigning the params is what makes the new width and margins trigger a layout
            // pass.
            this.mboundView1.setLayoutParams(params);
        }
    }
}
