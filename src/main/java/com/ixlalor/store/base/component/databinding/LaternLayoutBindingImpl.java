/*
 * Binds a lantern layout to a LanternEntity by loading the entity's background image URL into an
 * image view. The layout holds a FrameLayout container, that image view and an
 * InterceptRecyclerView. setLanternEntity stores the entity, raises bit 0x1 in the dirty mask and
 * requests a rebind, while invalidateAll raises bit 0x2 instead. executeBindings later takes and
 * clears the mask under the object lock and reloads the image when either bit is set. The list is
 * found by its id and handed to the base class, and nothing here binds a value to it.
 */
package com.ixlalor.store.base.component.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.BR;
import com.ixlalor.store.base.component.R;

public class LaternLayoutBindingImpl extends LaternLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps the list's view id to slot 2 of the bindings array, so mapBindings finds that view
        // by id rather than by a binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lantern_list, 2);
    }
    // views
    @NonNull
    private final FrameLayout container;
    @NonNull
    private final AppCompatImageView lanternImg;

    public LaternLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 3 covers the container (0), the image (1) and the list (2); the filled array
        // then goes to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private LaternLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixlalor.store.base.component.widget.InterceptRecyclerView) bindings[2]
            );
        // Slots 0 and 1 are located through the layout's binding tags, which are cleared once the
        // views are captured.
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        this.lanternImg = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.lanternImg.setTag(null);
        setRootTag(root);
        // Runs after every view field is assigned, so the first pass binds the whole layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the initial all-ones mask with 0x2, the only bit that
                // executeBindings tests besides the entity bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the constructor's 0x2, means executeBindings has not run
            // since the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.data is accepted; any other id returns false and leaves the binding unchanged.
        if (BR.data == variableId) {
            setLanternEntity((com.ixlalor.store.base.component.lantern.LanternEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLanternEntity(@Nullable com.ixlalor.store.base.component.lantern.LanternEntity LanternEntity) {
        this.mLanternEntity = LanternEntity;
        synchronized(this) {
            // Uses the same monitor as executeBindings, which copies and zeroes the mask, so this
            // bit is either seen by the running pass or kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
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
            // Example: after invalidateAll and then setLanternEntity the mask is 0x3. It is copied
            // here and zeroed, so any change that arrives during this pass starts a new mask.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String lanternEntityBgUrl = null;
        com.ixlalor.store.base.component.lantern.LanternEntity lanternEntity = mLanternEntity;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null entity the URL stays null and is still passed to the image loader
                // below.
                if (lanternEntity != null) {
                    // read lanternEntity.bgImgUrl
                    lanternEntityBgUrl = lanternEntity.getBgImgUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Only the URL is bound; the three remaining arguments are null.
            com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter.loadImageWithSize(this.lanternImg, lanternEntityBgUrl, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): LanternEntity
        flag 1 (0x2L): null
    flag mapping end*/
}
