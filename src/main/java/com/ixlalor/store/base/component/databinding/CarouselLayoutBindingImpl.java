/*
 * Binds a CarouselEntity onto a carousel block: it sets the banner height, the content padding and
 * a background image. setEntity sets dirty bit 0x1 and invalidateAll sets 0x2. executeBindings
 * snapshots and clears those bits under the lock and, if either is set, reads the entity's values
 * and pushes all of them through the project's view and image adapters. A null entity gives zero
 * sizes and a null image URL.
 */
package com.ixlalor.store.base.component.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.BR;
import com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter;
import com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter;
import com.ixlalor.store.base.component.carousel.CarouselEntity;
import com.youth.banner.Banner;

public class CarouselLayoutBindingImpl extends CarouselLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No id table is used, so all four slots come from binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final AppCompatImageView mboundView1;

    public CarouselLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root FrameLayout, slot 1 the background image, slot 2 the content layout
        // and slot 3 the banner.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludedLayouts, sViewsWithIds));
    }
    private CarouselLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Banner) bindings[3]
            , (ConstraintLayout) bindings[2]
            );
        this.banner.setTag(null);
        this.contentLayout.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The background image view stays private because only executeBindings writes to it.
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A full invalidation sets only bit 0x2, and that bit also passes the 0x3 mask used
            // for the entity reads and the view updates.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The variable id accepted here is BR.entity, and setEntity notifies BR.entity. Callers must
        // pass that id.
        if (BR.entity == variableId) {
            setEntity((CarouselEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable CarouselEntity Entity) {
        this.entity = Entity;
        synchronized(this) {
            // OR keeps any pending full-invalidation bit.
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
            // Clearing the bits inside the lock means a setEntity call made during this pass marks
            // a new bit for the next pass.
            mDirtyFlags = 0;
        }
        CarouselEntity entity = this.entity;
        int entityPaddingBottom = 0;
        String entityBgUrl = null;
        int entityBannerHeight = 0;
        int entityPaddingTop = 0;

        // Mask 0x3 matches an entity change or a full invalidation; with a null entity the three
        // ints stay 0 and the URL stays null.
        if ((dirtyFlags & 0x3L) != 0) {


                if (entity != null) {
                    // read entity.paddingBottom
                    entityPaddingBottom = entity.getBottomPadding();
                    // read entity.bgUrl
                    entityBgUrl = entity.getBgImgUrl();
                    // read entity.bannerHeight
                    entityBannerHeight = entity.getBannerHeight();
                    // read entity.paddingTop
                    entityPaddingTop = entity.getTopPadding();
                }
        }
        // This uses the same 0x3 mask as the reads above, so the views always receive the values
        // just read in this pass.
        if ((dirtyFlags & 0x3L) != 0) {

                // The entity's banner height goes to the banner; the null argument is passed as
                // written.
                ViewBindingAdapter.setBannerHeight(this.banner, null, entityBannerHeight);
                // The entity's padding values go to the content layout through the adapter; with a
                // null entity each of them is 0.
                ViewBindingAdapter.setLayoutPadding(this.contentLayout, entityPaddingBottom, null, entityPaddingBottom, entityPaddingTop);
                // The background URL is loaded into the image view in slot 1.
                ImageBindingAdapter.loadImageWithSize(this.mboundView1, entityBgUrl, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): null
    flag mapping end*/
}
