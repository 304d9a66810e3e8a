/*
 * Binds a LiveEntity and a click listener onto a layout with several root views: a MaterialButton,
 * two AppCompatTextViews and a YouTubePlayerView. Each setter stores its value, sets a dirty bit
 * under the object lock and calls requestRebind. executeBindings later takes and clears the bits
 * and writes only the groups of values those bits cover. Bit 0x1 is the entity, 0x2 the listener
 * and 0x4 a full refresh from invalidateAll, which also applies the fixed fonts; because the
 * constructor calls invalidateAll, the first pass writes every view.
 */
package com.ixlalor.store.base.component.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ixlalor.store.base.component.BR;

public class LiveModuleLayoutBindingImpl extends LiveModuleLayoutBinding {

    /**
     * Both stay null: the layout has no included layouts, and every bound view is found through
     * its binding tag rather than by id.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts with every bit set, so the binding counts as pending; the constructor's invalidateAll
     * then narrows it to 0x4.
     */
    private long mDirtyFlags = -1;

    public LiveModuleLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings walks all root views and fills a 4-slot array, one slot per tagged view.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }
    private LiveModuleLayoutBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        super(bindingComponent, root[0], 0
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[0]
            , (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView) bindings[2]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.button.setTag(null);
        this.titleView.setTag(null);
        this.hintView.setTag(null);
        this.playerView.setTag(null);
        // Associates this binding with each root view so it can be looked up from those views
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops any pending 0x1 or 0x2; nothing is lost,
                // because 0x4 alone passes both the 0x5 and the 0x6 masks in executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ends up false only for ids this layout does not declare, so a caller can tell the
        // variable was not applied.
        boolean variableSet = true;
        if (BR.entity == variableId) {
            setEntity((com.ixlalor.store.base.component.live.LiveEntity) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.ixlalor.store.base.component.live.LiveEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // The lock keeps this from interleaving with executeBindings, which reads and clears
            // the bits under the same lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding watches no observable fields (local field count 0), so a field change never
        // asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a setter called during this pass
        // sets fresh bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int entityButtonColor = 0;
        java.lang.String entityVideoId = null;
        java.lang.String entityButtonTitle = null;
        java.lang.String entityDescription = null;
        java.lang.String entityTitle = null;
        com.ixlalor.store.base.component.live.LiveEntity entity = mEntity;
        android.view.View.OnClickListener clickListener = mClickListener;
        // 0x5 covers the entity bit and the full-refresh bit; for example, flags 0x2 from a new
        // listener alone give 0, so no text or video is rewritten.
        long diff0 = dirtyFlags & 0x5L;
        if (diff0 != 0) {
            // With a null entity the defaults remain: null strings clear the texts and the video
            // call, and color 0 goes to bindTextColor.
            if (entity != null) {
                // read entity.videoId
                entityVideoId = entity.getVideoUrl();
                // read entity.buttonTitle
                entityButtonTitle = entity.getButtonText();
                // read entity.description
                entityDescription = entity.getLiveDes();
                // read entity.buttonColor
                entityButtonColor = entity.getButtonTextColor();
                // read entity.title
                entityTitle = entity.getTitle();
            }
        }

        if (diff0 != 0) {
            com.ixlalor.store.base.component.bindingadapter.TextBindingAdapter.bindTextColor(this.button, entityButtonColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, entityButtonTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, entityDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintView, entityTitle);
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.loadVideo(this.playerView, entityVideoId);
        }
        // The fonts are constants, so they are applied only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.button, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_BOLD_700);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.titleView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_LIGHT_300);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.hintView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_BOLD_700);
        }
        // 0x6 covers the listener bit and the full refresh; a fresh binding given an entity has
        // flags 0x5, and 0x5 & 0x6 = 0x4, so the listener, possibly null, is still set.
        if ((dirtyFlags & 0x6L) != 0) {
            this.button.setOnClickListener(clickListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
