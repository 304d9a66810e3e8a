/*
 * Binds an advantage entity onto the advantage layout, where the only bound value is the
 * background picture URL loaded into the image view. Bit 0x1 marks a new entity and bit 0x2 a full
 * invalidation. executeBindings takes and clears both under the lock and reloads the image when
 * either is set. The list and its frame are found by id but get no bound values here.
 */
package com.ixlalor.store.base.component.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.BR;
import com.ixlalor.store.base.component.R;

public class AdvantageLayoutBindingImpl extends AdvantageLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Id-only views: the frame goes to slot 2 and the list to slot 3. Slot 0 is the root and
        // slot 1 is the bound image view.
        sViewsWithIds.put(R.id.fr_advantage_list, 2);
        sViewsWithIds.put(R.id.advantage_list, 3);
    }
    private final android.widget.FrameLayout mRootView;
    /**
     * 0x1 means the entity changed and 0x2 means rebind everything. The constructor's
     * invalidateAll replaces the starting value.
     */
    private long mDirtyFlags = -1L;

    public AdvantageLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdvantageLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.imageView.setTag(null);
        this.mRootView = (android.widget.FrameLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which binds a null URL if no entity has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only the entity id is recognised here; any other id returns false so the caller can tell
        // it was ignored.
        if (BR.entity == variableId) {
            setEntity((com.ixlalor.store.base.component.advantage.AdvantageEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(com.ixlalor.store.base.component.advantage.AdvantageEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // Set under the lock so it cannot be lost between executeBindings reading the flags
            // and zeroing them.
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
        com.ixlalor.store.base.component.advantage.AdvantageEntity Entity = mEntity;
        java.lang.String EntityBgPicUrl = null;

        // Either bit reloads the image. With a null entity the URL passed on is null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (Entity != null) {
                    // read Entity.bgPicUrl
                    EntityBgPicUrl = Entity.getBgPicUrl();
                }

                // No size is passed here, unlike the item row, which requests 18 by 18.
                com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter.loadImageWithSize(this.imageView, EntityBgPicUrl, null, null, null);
        }
    }
}
