/*
 * Binds a header row to a HeaderEntity and a click listener. The entity supplies the title and the
 * "more" text. The listener goes on the "more" layout only, not the whole row. Each setter sets a
 * bit in mDirtyFlags (0x1 for the entity, 0x2 for the listener) and requests a rebind;
 * invalidateAll sets 0x4. executeBindings snapshots and clears these bits under the lock and
 * updates only the views tied to the bits it finds. Fonts are applied only on full invalidation.
 */
package com.ixlalor.store.base.component.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.BR;
import com.ixlalor.store.font.OnePlusFont;

@SuppressWarnings("unchecked")
public class HeaderLayoutBindingImpl extends HeaderLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HeaderLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root ConstraintLayout, 1 the title, 2 the "more" layout and 3 the
        // "more" text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private HeaderLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
        this.titleView.setTag(null);
        this.moreLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.moreView.setTag(null);
        setRootTag(root);
        // The first bind runs with only bit 0x4 set, which covers the entity, listener and font
        // branches.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwriting pending bits is enough because 0x4 passes both the 0x5 and 0x6 masks.
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The entity is registered under the id BR.item, not a name of its own, so callers must
        // use that id.
        if (BR.item == variableId) {
            setEntity((com.ixlalor.store.base.component.header.HeaderEntity) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.ixlalor.store.base.component.header.HeaderEntity Entity) {
        this.mEntity = Entity;
        synchronized (this) {
            // Bit 0x1 passes only the 0x5 mask, so a new entity refreshes texts and the "more"
            // visibility but not the listener or fonts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            // Bit 0x2 passes only the 0x6 mask, so a new listener only re-attaches the "more"
            // click handler.
            mDirtyFlags |= 0x2L;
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean entityMoreTextNotEmpty = false;
        java.lang.String entityMoreText = null;
        com.ixlalor.store.base.component.header.HeaderEntity entity = mEntity;
        java.lang.String entityTitle = null;
        android.view.View.OnClickListener clickListener = mClickListener;

        // Entity-dependent values are read when the entity changed or on full invalidation.
        if ((dirtyFlags & 0x5L) != 0) {

            // A null entity leaves both strings null, so the title and "more" text are cleared and
            // the "more" layout gets false.
            if (entity != null) {
                // read entity.moreText
                entityMoreText = entity.getMoreText();
                // read entity.title
                entityTitle = entity.getTitle();
            }

            // read !TextUtils.isEmpty(entity.moreText)
            entityMoreTextNotEmpty = !TextUtils.isEmpty(entityMoreText);
        }
        // The listener is attached to moreLayout, so taps elsewhere in the header are not routed
        // to it; a null listener replaces any earlier one.
        if ((dirtyFlags & 0x6L) != 0) {
            this.moreLayout.setOnClickListener(clickListener);
        }
        // The title uses the medium-weight font and the "more" text the regular one; both are
        // applied only on full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.moreView, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.titleView, OnePlusFont.SANS_TEXT_MEDIUM_500);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // For example, a more-text of "View all" passes true, while null or "" passes false
            // for the "more" layout.
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.setVisible(this.moreLayout, entityMoreTextNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moreView, entityMoreText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, entityTitle);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
