package com.ixlalor.mall.discover.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixlalor.mall.discover.R;

/**
 * Binding of the layout behind FeedUserinfoViewBinding: the user info container is found by its id, and in it the
 * tagged avatar, name and time show the entity's userCoverUrl, userName and time. Bit 0x1 marks a new entity and 0x2
 * a full rebind.
 */
public class FeedUserinfoViewBindingImpl extends FeedUserinfoViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_user_info, 1);
    }

    // views
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;

    private long mDirtyFlags = -1L;

    public FeedUserinfoViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, the container (by id) at 1 and the tagged avatar, name and time at 2 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FeedUserinfoViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]);
        ((View) bindings[0]).setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (com.ixlalor.mall.discover.BR.entity == variableId) {
            setEntity((com.ixlalor.mall.discover.component.feed.FeedItemEntity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setEntity(@Nullable com.ixlalor.mall.discover.component.feed.FeedItemEntity value) {
        this.mEntity = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.ixlalor.mall.discover.BR.entity);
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
            // Snapshot and clear under the lock, so a setter called during the pass triggers another pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlalor.mall.discover.component.feed.FeedItemEntity entity = mEntity;
        java.lang.String entityUserCoverUrl = null;
        java.lang.String entityUserName = null;
        java.lang.String entityTime = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null entity the texts are cleared and the avatar shows its placeholder.
            if (entity != null) {
                entityUserCoverUrl = entity.getUserCoverUrl();
                entityUserName = entity.getUserName();
                entityTime = entity.getTime();
            }
            com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter.loadImageWithSize(this.mboundView2, entityUserCoverUrl, androidx.databinding.adapters.Converters.convertColorToDrawable(getColorFromResource(this.mboundView2, com.ixlalor.store.base.component.R.color.color_imaeg_placeholder)), androidx.databinding.adapters.Converters.convertColorToDrawable(getColorFromResource(this.mboundView2, com.ixlalor.store.base.component.R.color.color_imaeg_placeholder)), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, entityUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, entityTime);
        }
    }
}
