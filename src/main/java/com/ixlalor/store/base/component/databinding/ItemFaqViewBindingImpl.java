/*
 * Binds an FAQ row: the title of a FAQViewEntity is shown in a single text view, which also gets
 * the regular sans font. setFaqViewEntity marks bit 0x1 and invalidateAll marks bit 0x2.
 * executeBindings takes and clears those bits under the lock, applies the font again only on 0x2
 * and sets the title on either bit. No observable fields are tracked, so a title changed inside
 * the entity is shown only after the entity is set again or everything is invalidated.
 */
package com.ixlalor.store.base.component.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.BR;

public class ItemFaqViewBindingImpl extends ItemFaqViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts and no id-only views: both views are bound and fill slots 0 and 1 of
        // the two-slot array from mapBindings.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView textView;

    public ItemFaqViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemFaqViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are tracked.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        // Marks the full-refresh bit so the first pass sets both the font and the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 meets both masks in executeBindings, so it alone refreshes everything.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.entity is known here; any other id returns false.
        if (BR.entity == variableId) {
            setFaqViewEntity((com.ixlalor.store.base.component.faqs.FAQViewEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFaqViewEntity(@Nullable com.ixlalor.store.base.component.faqs.FAQViewEntity FaqViewEntity) {
        // A null entity is accepted and leads to a null title on the next pass.
        this.mFaqViewEntity = FaqViewEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever marks this binding dirty.
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared under the lock so that a setter call during the pass leaves its
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlalor.store.base.component.faqs.FAQViewEntity faqViewEntity = mFaqViewEntity;
        java.lang.String faqViewEntityTitle = null;

        // 0x3 is the entity bit plus the full-refresh bit.
        if ((dirtyFlags & 0x3L) != 0) {

                if (faqViewEntity != null) {
                    // read faqViewEntity.title
                    faqViewEntityTitle = faqViewEntity.getTitle();
                }
        }

        // The font is applied only on a full refresh, not when the entity changes.
        if ((dirtyFlags & 0x2L) != 0) {
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.textView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, faqViewEntityTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): faqViewEntity
        flag 1 (0x2L): null
    flag mapping end*/
}
