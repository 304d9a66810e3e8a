/*
 * Binds a toolbar with a title text and a right action icon, driven by two variables: a toolbar
 * entity and a toolbar view. Setting either variable stores it, raises its dirty bit (0x1 for the
 * view, 0x2 for the entity) and requests a rebind. executeBindings applies the title font and the
 * icon's click listener only on a full invalidation (0x4). It recomputes the icon's visibility
 * from the entity whenever the entity bit or the full bit is dirty. A click on the icon returns
 * through _internalCallbackOnClick, which hands the entity's click callback to the toolbar view.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import com.ixlalor.store.base.component.BR;

public class ServiceToolBarBindingImpl extends ServiceToolBarBinding implements com.ixlalor.store.base.component.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final androidx.appcompat.widget.AppCompatTextView titleText;
    private final androidx.appcompat.widget.AppCompatImageView actionIcon;
    // listeners
    private final android.view.View.OnClickListener mCallback2;

    public ServiceToolBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array holds 3 slots: the root layout at 0, the title text at 1 and the action icon
        // at 2. No includes or id-mapped views are needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ServiceToolBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        this.titleText = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.titleText.setTag(null);
        this.actionIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.actionIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.ixlalor.store.base.component.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        // The entity variable is registered under BR.entity. The layout must therefore set it
        // under that name, not under a toolBarEntity id.
        if (BR.toolBarView == variableId) {
            setToolBarView((com.ixlalor.store.base.component.toolbar.ServiceToolBarView) variable);
        }
        else if (BR.entity == variableId) {
            setToolBarEntity((com.ixlalor.store.base.component.toolbar.ServiceToolBarEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setToolBarEntity(com.ixlalor.store.base.component.toolbar.ServiceToolBarEntity ToolBarEntity) {
        this.mToolBarEntity = ToolBarEntity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }
    @Override
    public void setToolBarView(com.ixlalor.store.base.component.toolbar.ServiceToolBarView ToolBarView) {
        this.mToolBarView = ToolBarView;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.toolBarView);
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
        boolean customerToolBarBooleanShowRightBtn = false;
        com.ixlalor.store.base.component.toolbar.ServiceToolBarEntity toolBarEntity = mToolBarEntity;

        // Mask 0x6 is the entity bit 0x2 combined with the full bit 0x4. Setting only the toolbar
        // view leaves dirty at 0x1, and 0x1 & 0x6 is 0, so visibility is left alone. Setting the
        // entity leaves 0x2, so visibility is recomputed. A null entity keeps the flag false,
        // which hides the icon.
        if ((dirtyFlags & 0x6L) != 0) {


                if (toolBarEntity != null) {
                    customerToolBarBooleanShowRightBtn = toolBarEntity.isShowRightBtn();
                }
        }
        // The font and the click listener never change, so they are applied only on the first
        // rebind or after invalidateAll. The listener reads the current variables at click time
        // instead of capturing them here.
        if ((dirtyFlags & 0x4L) != 0) {

            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.titleText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            this.actionIcon.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.setVisible(this.actionIcon, customerToolBarBooleanShowRightBtn);
        }
    }
    // callback impls
    @SuppressWarnings("unchecked")
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Check if callbacks are attached
        com.ixlalor.store.base.component.toolbar.ServiceToolBarView toolBarView = mToolBarView;
        com.ixlalor.store.base.component.toolbar.ServiceToolBarEntity toolBarEntity = mToolBarEntity;
        // Both variables are required. If either is still null, the click does nothing.
        boolean androidDatabindingCallbackBool = (toolBarView != null);
        androidDatabindingCallbackBool = (androidDatabindingCallbackBool) && (toolBarEntity != null);
        if (androidDatabindingCallbackBool) {
            toolBarView.runCallback(toolBarEntity.getClickCallBack());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolBarView
        flag 1 (0x2L): toolBarEntity
        flag 2 (0x4L): null
    flag mapping end*/
}
