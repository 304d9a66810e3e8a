/*
 * Binds a VideoContentEntity to the YouTube feed card. The root and four views found by id fill a
 * five-slot array, slots 1 to 4 become the superclass fields, and invalidateAll schedules the
 * first pass. setEntity, or setVariable with BR.entity, stores the entity and sets bit 0x1.
 * executeBindings snapshots and clears the flags under the object's lock and, when either bit is
 * set, loads the cover into ivCover and then the content into tvTitle in the same pass.
 */
package com.ixlalor.mall.discover.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixlalor.mall.discover.R;

/**
 * Binding of the layout behind FeedVideoYoutubeContentViewBinding: every view is found by its id. The cover shows the
 * entity's cover image and the title its content. Bit 0x1 marks a new entity and 0x2 a full rebind.
 */
public class FeedVideoYoutubeContentViewBindingImpl extends FeedVideoYoutubeContentViewBinding {

    /**
     * No included layouts, so no nested bindings are built.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 follow the order of the superclass constructor arguments; slot 0 is the
        // root.
        sViewsWithIds.put(R.id.cl_video_main, 1);
        sViewsWithIds.put(R.id.fl_video, 2);
        sViewsWithIds.put(R.id.iv_cover, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
    }

    /**
     * Starts with every bit set; the constructor's call to invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public FeedVideoYoutubeContentViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 is the root slot plus the four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FeedVideoYoutubeContentViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type expected at that id, so another view type there throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        // Records this binding on the root view so the library can find it from that view.
        setRootTag(root);
        // Schedules the first pass, which runs with a null entity until setEntity is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x2; the pass tests 0x3, so this alone forces a full
            // rebind.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until a pass clears the flags, and again after each
            // setEntity.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.entity is accepted; any other id returns false, and a non-null value that is not
        // a VideoContentEntity throws ClassCastException.
        if (com.ixlalor.mall.discover.BR.entity == variableId) {
            setEntity((com.ixlalor.mall.discover.component.feed.video.VideoContentEntity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setEntity(@Nullable com.ixlalor.mall.discover.component.feed.video.VideoContentEntity value) {
        // Written before bit 0x1 is set, so the pass this call schedules reads this value or a
        // newer one.
        this.mEntity = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.ixlalor.mall.discover.BR.entity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (field count 0), so no field change can arrive.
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
        // Read once, after the flags are cleared; a setEntity that lands later sets 0x1 again and
        // triggers another pass.
        com.ixlalor.mall.discover.component.feed.video.VideoContentEntity entity = mEntity;
        java.lang.String entityCover = null;
        java.lang.String entityContent = null;

        // After invalidateAll 0x2 & 0x3 = 2, and after setEntity 0x1 & 0x3 = 1. Either bit rebinds
        // both the cover and the title, because no bit is kept for one view alone.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null entity the title is cleared and the cover shows its placeholder.
            if (entity != null) {
                entityCover = entity.getCover();
                entityContent = entity.getContent();
            }
            // The same colour resource is read through ivCover's resources and turned into a
            // drawable twice, once for each drawable argument, and the last argument is null.
            com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter.loadImageWithSize(this.ivCover, entityCover, androidx.databinding.adapters.Converters.convertColorToDrawable(getColorFromResource(this.ivCover, com.ixlalor.store.base.component.R.color.color_imaeg_placeholder)), androidx.databinding.adapters.Converters.convertColorToDrawable(getColorFromResource(this.ivCover, com.ixlalor.store.base.component.R.color.color_imaeg_placeholder)), null);
            // Runs after the cover call in the same pass, with the content read from the same
            // entity.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, entityContent);
        }
    }
}
