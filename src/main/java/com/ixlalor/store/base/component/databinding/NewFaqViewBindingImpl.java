/*
 * Binds a NewFAQsViewEntity's main title onto a text view, in a layout with several root views
 * whose RecyclerView is exposed but not bound. setFaqEntity sets bit 0x1 and invalidateAll sets
 * 0x2, each followed by a rebind request. executeBindings writes the title when either bit is
 * pending and sets the font only on the 0x2 full refresh.
 */
package com.ixlalor.store.base.component.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ixlalor.store.base.component.BR;

public class NewFaqViewBindingImpl extends NewFaqViewBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1;

    public NewFaqViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings walks every root view and fills 2 slots: the text view at 0 and the
        // RecyclerView at 1.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private NewFaqViewBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        super(bindingComponent, root[0], 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[0]
            );
        this.recyclerView.setTag(null);
        this.textView.setTag(null);
        // Associates this binding with each root view so it can be found from them.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit is set; the 0x3 mask still selects the title write.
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
        // The variable is registered under BR.entity, so callers pass that id to reach
        // setFaqEntity.
        if (BR.entity == variableId) {
            setFaqEntity((com.ixlalor.store.base.component.newfaq.NewFAQsViewEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFaqEntity(@Nullable com.ixlalor.store.base.component.newfaq.NewFAQsViewEntity FaqEntity) {
        this.mfaqEntity = FaqEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared under the lock so a setter called mid-pass schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityMainTitle = null;
        com.ixlalor.store.base.component.newfaq.NewFAQsViewEntity entity = mfaqEntity;
        long diff0 = dirtyFlags & 0x3L;
        if (diff0 != 0) {
            // A null entity leaves the title null, which clears the text view.
            if (entity != null) {
                // read entity.mainTitle
                entityMainTitle = entity.getMainTitle();
            }
        }
        // The font is constant, so it is set only on a full refresh, and before the title text is
        // written.
        if ((dirtyFlags & 0x2L) != 0) {
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.textView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
        if (diff0 != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, entityMainTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): faqEntity
        flag 1 (0x2L): null
    flag mapping end*/
}
