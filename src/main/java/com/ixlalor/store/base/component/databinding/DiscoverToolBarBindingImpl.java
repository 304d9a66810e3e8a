/*
 * Wires a tool bar layout to the data binding runtime, tracking each change as a bit: 0x1 for
 * toolBarEntity, 0x2 for toolBarView and 0x4 for a full rebind. The constructor maps the view tree
 * into an array, hands the views at indexes 1 and 2 to the base, tags the root with this binding
 * and invalidates everything. Each setter stores its value, raises its bit and requests a rebind.
 * executeBindings later takes and clears the bits under the object lock and tests them per
 * variable.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixlalor.store.base.component.BR;
import com.ixlalor.store.base.component.R;

/**
 * Finds the views of discover_tool_bar by id (the root by its layout tag) and binds toolBarEntity, toolBarView.
 */
public class DiscoverToolBarBindingImpl extends DiscoverToolBarBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Left empty, so mapBindings resolves no view through an id table here.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
    }
    // dirty bits: one per variable, then the full rebind
    private long mDirtyFlags = -1L;

    public DiscoverToolBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 3 is the length of the bindings array: the root at index 0 and the two bound views
        // at indexes 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public DiscoverToolBarBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots[0], mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    private DiscoverToolBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is watched, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with only the full-rebind bit 0x4, so
        // hasPendingBindings is true until the first executeBindings clears it.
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
        // Only the two BR ids declared for this layout are accepted; any other id returns false
        // and the value is ignored, so a caller can tell whether the layout has that variable.
        if (BR.toolBarEntity == variableId) {
            setToolBarEntity((com.ixlalor.store.base.component.toolbar.ToolBarEntity) variable);
            return true;
        }
        if (BR.toolBarView == variableId) {
            setToolBarView((com.ixlalor.store.base.component.toolbar.DiscoverToolBarView) variable);
            return true;
        }
        return false;
    }

    public void setToolBarEntity(com.ixlalor.store.base.component.toolbar.ToolBarEntity toolBarEntity) {
        this.mToolBarEntity = toolBarEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.toolBarEntity);
        super.requestRebind();
    }

    public void setToolBarView(com.ixlalor.store.base.component.toolbar.DiscoverToolBarView toolBarView) {
        this.mToolBarView = toolBarView;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        // Copying and clearing inside one lock means a setter that runs during this pass raises
        // its bit again and is handled by a later rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlalor.store.base.component.toolbar.ToolBarEntity toolBarEntity = mToolBarEntity;
        // 0x5 is the entity bit plus the full-rebind bit; after only setToolBarView the flags are
        // 0x2, 0x2 & 0x5 is 0 and this test fails while the 0x6 test below passes.
        if ((dirtyFlags & 0x5L) != 0) {
            
        }
        com.ixlalor.store.base.component.toolbar.DiscoverToolBarView toolBarView = mToolBarView;
        if ((dirtyFlags & 0x6L) != 0) {
            
        }
    }
}
