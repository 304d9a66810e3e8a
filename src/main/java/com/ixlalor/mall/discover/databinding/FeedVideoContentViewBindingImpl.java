/*
 * Ties a video feed card's views to a VideoContentEntity. Construction maps the root and seven
 * views found by id into an eight-slot array, hands slots 1 to 7 to the superclass and schedules a
 * first pass through invalidateAll. setEntity, or setVariable with BR.entity, stores the entity
 * and sets bit 0x1 in mDirtyFlags. executeBindings then snapshots and clears the flags under the
 * object's lock and, when either bit is set, copies the entity's content into the title.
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
 * Binding of the layout behind FeedVideoContentViewBinding: every view is found by its id. The title shows the
 * entity's content; the cover, player and time are set by VideoContentView. Bit 0x1 marks a new entity and 0x2 a full
 * rebind.
 */
public class FeedVideoContentViewBindingImpl extends FeedVideoContentViewBinding {

    /**
     * No included layouts, so mapBindings builds no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is kept for the
     * root, so the ids take slots 1 to 7.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_video_main, 1);
        sViewsWithIds.put(R.id.fl_video, 2);
        sViewsWithIds.put(R.id.iv_cover, 3);
        sViewsWithIds.put(R.id.iv_play, 4);
        sViewsWithIds.put(com.ixlalor.mall.R.id.tv_time, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.video_view, 7);
    }

    /**
     * Starts with every bit set; the constructor's call to invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public FeedVideoContentViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 is the root in slot 0 plus the seven ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FeedVideoContentViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the view type expected at that id, so a different view type there
        // throws ClassCastException. The leading 0 means no observable fields are tracked, which
        // is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.ixlalor.store.view.RNVideoTextureView) bindings[7]);
        ((View) bindings[0]).setTag(null);
        // Records this binding on the root view, which is how the data binding library finds the
        // binding for that view.
        setRootTag(root);
        // Schedules the first pass, so the title is set even if setEntity is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending bits are replaced; 0x2 alone is enough
            // because executeBindings tests the mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit waits for executeBindings, for example 0x2 right after
            // construction or 0x1 after setEntity.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the entity id is accepted; any other id returns false and changes nothing, and a
        // non-null value that is not a VideoContentEntity throws ClassCastException at the cast.
        if (com.ixlalor.mall.discover.BR.entity == variableId) {
            setEntity((com.ixlalor.mall.discover.component.feed.video.VideoContentEntity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setEntity(@Nullable com.ixlalor.mall.discover.component.feed.video.VideoContentEntity value) {
        // The field is written before bit 0x1 is set, so the pass this call schedules reads this
        // entity or a later one.
        this.mEntity = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.ixlalor.mall.discover.BR.entity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no field change to act on.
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
        // Read once, after the flags are cleared, so the whole pass uses one entity; a setEntity
        // that lands later sets 0x1 again and brings another pass.
        com.ixlalor.mall.discover.component.feed.video.VideoContentEntity entity = mEntity;
        java.lang.String entityContent = null;

        // 0x3 covers both bits: after invalidateAll 0x2 & 0x3 = 2, after setEntity 0x1 & 0x3 = 1,
        // so either one rebinds the title, and with neither set no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null entity the title is cleared.
            if (entity != null) {
                entityContent = entity.getContent();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, entityContent);
        }
    }
}
