/*
 * Binds the benefits section header, whose layout has several top-level views instead of a single
 * root. The title text comes from the view's main title and gets a medium-weight font. setView
 * raises a dirty bit and requests a rebind, and executeBindings clears the bits and updates only
 * the title. The RecyclerView is mapped and exposed but nothing is bound to it here.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixlalor.store.base.component.BR;

public class AccountBenefitsViewBindingImpl extends AccountBenefitsViewBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;

    /**
     * mapBindings searches every root in the array. Slot 0 is the title and slot 1 is the
     * RecyclerView, and roots[0] becomes this binding's root.
     */
    public AccountBenefitsViewBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private AccountBenefitsViewBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0]
            , 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[0]
            );
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        // Tags every top-level view with this binding, not just the first root.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 means the view changed and 0x2 means everything must be rebound. 0x2
                // matches both masks below.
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
        if (BR.view == variableId) {
            setView((com.ixlalor.store.base.component.account.AccountBenefitsView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(com.ixlalor.store.base.component.account.AccountBenefitsView View) {
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.view);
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
        com.ixlalor.store.base.component.account.AccountBenefitsView view = mView;
        java.lang.String viewMainTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (view != null) {
                    // read view.mainTitle
                    viewMainTitle = view.getMainTitle();
                }
        }
        // The font depends only on bit 0x2. For example, a setView call gives flags 0x1, which
        // refreshes the title text through mask 0x3 but leaves the font alone.
        if ((dirtyFlags & 0x2L) != 0) {
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.titleText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_MEDIUM_500);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewMainTitle);
        }
    }
}
