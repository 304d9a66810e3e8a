/*
 * Binds a BaseEntity onto a list item made of a root, an icon and a title. setEntity stores the
 * entity and sets bit 0x1, and invalidateAll sets 0x2, which the constructor triggers.
 * executeBindings reads the entity's url and main title when either bit is set. It applies the
 * icon colour filter and the title font only on 0x2.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.R;
import com.ixlalor.store.base.component.BR;

public class RedCoinsViewListItemBindingImpl extends RedCoinsViewListItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds = null;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final androidx.appcompat.widget.AppCompatTextView titleView;

    public RedCoinsViewListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are three slots: 0 is the root, 1 the icon and 2 the title. All of them are
        // tagged, so no id table is needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private RedCoinsViewListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, java.lang.Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.iconView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough because the entity mask 0x3 also includes it, so a full
                // invalidation refreshes both the constant styling and the entity values.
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
        // Only BR.entity is handled. Other ids return false, and a value that is not a BaseEntity
        // fails the cast.
        if (BR.entity == variableId) {
            setEntity((com.ixlalor.store.base.component.rcc.BaseEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(com.ixlalor.store.base.component.rcc.BaseEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
                // ORing keeps a pending 0x2, so a setEntity before the first pass does not cancel
                // the full bind.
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
        java.lang.String entityUrl = null;
        java.lang.String entityMainTitle = null;
        com.ixlalor.store.base.component.rcc.BaseEntity entity = mEntity;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null entity leaves url and title null, and those nulls are still passed to the
                // adapters below.
                if (entity != null) {
                    // read entity.url
                    entityUrl = entity.getUrl();
                    // read entity.mainTitle
                    entityMainTitle = entity.getMainTitle();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The colour is read from a resource through the icon view and the font is fixed, so
            // both run only on 0x2 and not on each setEntity.
            com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter.bindColorFilter(this.iconView, ViewDataBinding.getColorFromResource(this.iconView, R.color.color_dark_black_100));
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.titleView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The three trailing nulls are passed as they are for the adapter's remaining
            // parameters.
            com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter.loadImageWithSize(this.iconView, entityUrl, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, entityMainTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): null
    flag mapping end*/
}
