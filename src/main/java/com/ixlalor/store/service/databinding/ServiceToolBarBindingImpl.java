/*
 * Binds a toolbar entity to a layout with a title and an icon. The entity's showRightBtn flag
 * decides whether the icon is shown, and a full rebind sets the title font and the icon's click
 * listener. Bits 0x1, 0x2 and 0x4 of dirtyFlags mark a new toolbar view, a new entity and a full
 * rebind. A click on the icon passes through the generic OnClickListener to
 * _internalCallbackOnClick. That method hands the entity's click callback to the toolbar view.
 * Neither variable is observed, so changes inside an entity show up only after it is set again.
 */
package com.ixlalor.store.service.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter;
import com.ixlalor.store.base.component.toolbar.ServiceToolBarEntity;
import com.ixlalor.store.base.component.toolbar.ServiceToolBarView;
import com.ixlalor.store.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.font.OnePlusFont;
import com.ixlalor.store.service.BR;
import com.ixlalor.store.service.generated.callback.OnClickListener;

public class ServiceToolBarBindingImpl extends ServiceToolBarBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap = null;
    // views
    private final ConstraintLayout constraintLayout;
    private final AppCompatImageView iconView;
    private final AppCompatTextView titleText;
    // listeners
    private final View.OnClickListener clickListener;
    // databinding
    private long dirtyFlags = -1L;

    public ServiceToolBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The layout maps 3 views, and indices 0 to 2 are read below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    private ServiceToolBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing here is an observable field.
        super(bindingComponent, root, 0);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.titleText = (AppCompatTextView) bindings[1];
        this.titleText.setTag(null);
        this.iconView = (AppCompatImageView) bindings[2];
        this.iconView.setTag(null);
        // Mark rootView.
        setRootTag(root);
        // listeners
        this.clickListener = new OnClickListener(this, 1);

        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local fields registered, there is never a field change to handle.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for ids this binding does not own, so the caller can try other bindings.
        boolean variableSet = true;
        if (BR.toolBarView == variableId) {
            setToolBarView((ServiceToolBarView) variable);
        } else if (BR.toolBarEntity == variableId) {
            setToolBarEntity((ServiceToolBarEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setToolBarEntity(ServiceToolBarEntity structure) {
        this.toolBarEntity = structure;
        synchronized (this) {
            // Bit 0x2 falls within the 0x6 mask, so showRightBtn is reread and the icon's
            // visibility reapplied.
            dirtyFlags |= 0b10;
        }
        notifyPropertyChanged(BR.toolBarEntity);
        super.requestRebind();
    }

    public void setToolBarView(ServiceToolBarView structure) {
        this.toolBarView = structure;
        synchronized (this) {
            // Bit 0x1 matches no section mask (0x6 or 0x4), so the rebind changes no view. The
            // toolbar view is read only when a click happens.
            dirtyFlags |= 0b1;
        }
        notifyPropertyChanged(BR.toolBarView);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 is enough, since it falls within every mask used in executeBindings.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean variable = false;
        // With a null entity, variable stays false and that value is passed to bindShown.
        ServiceToolBarEntity toolBarEntity = this.toolBarEntity;
        if ((dirtyFlags & 0x6L) != 0) {
            // read toolBarEntity.showRightBtn
            if (toolBarEntity != null)
                variable = toolBarEntity.isShowRightBtn();
        }
        // The font and the click listener are set once per full rebind, not on every entity
        // change.
        if ((dirtyFlags & 0x4L) != 0) {
            FontBindingAdapter.bindFont(this.titleText, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            this.iconView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapter.bindShown(this.iconView, variable);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Both fields are read at click time, so the latest setter values take effect without
        // waiting for a rebind.
        ServiceToolBarView toolBarView = this.toolBarView;
        ServiceToolBarEntity toolBarEntity = this.toolBarEntity;
        // toolBarView != null
        boolean hasToolBarView = false;
        // toolBarEntity != null
        boolean hasToolBarEntity = false;
        // both not null
        boolean allNotNull = false;


        hasToolBarView = (toolBarView) != (null);
        hasToolBarEntity = (toolBarEntity) != (null);
        allNotNull = hasToolBarView && hasToolBarEntity;


        // A click does nothing unless both the view and the entity have been set.
        if (allNotNull) {

            toolBarView.runCallback(toolBarEntity.getClickCallBack());
        }
    }

    // dirty flag
    /* flag mapping
        flag 0 (0x1L): toolBarView
        flag 1 (0x2L): toolBarEntity
        flag 2 (0x4L): null
    flag mapping end*/
}
