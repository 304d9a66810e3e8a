/*
 * Binds an app bar entity onto the title bar views and sends frame clicks to the app bar object.
 * Dirty bit 0x1 marks a new app bar, 0x2 a new entity and 0x4 a full invalidation. executeBindings
 * pushes the title, content description, back button and divider visibility when 0x2 or 0x4 is
 * set. It applies the font, the click listener and the back button tint only on 0x4. No view is
 * bound from the app bar itself; _internalCallbackOnClick reads it when a click happens.
 */
package com.ixlalor.store.base.component.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.BR;
import com.ixlalor.store.base.component.R;

public class AppBarLayoutBindingImpl extends AppBarLayoutBinding implements com.ixlalor.store.base.component.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The button container goes to slot 5. Slots 0 to 4 are the root, frame, back button,
        // title and divider line.
        sViewsWithIds.put(R.id.lly_button_container, 5);
    }
    /**
     * Divider line; its visibility follows the entity's isShowLine flag.
     */
    private final android.view.View mLineView;
    private final androidx.constraintlayout.widget.ConstraintLayout mRootView;
    /**
     * A single listener, built in the constructor, that reports source id 1 back to
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback;
    private long mDirtyFlags = -1L;

    public AppBarLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AppBarLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.frameLayout.setTag(null);
        this.btnBack.setTag(null);
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        this.mLineView = (android.view.View) bindings[4];
        this.mLineView.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Built before invalidateAll so it already exists when the first pass attaches it to the
        // frame.
        mCallback = new com.ixlalor.store.base.component.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-rebind bit. The 0x6 mask in executeBindings also covers it, so the entity
                // is reread too.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // appBar and data are the only ids handled; any other id returns false.
        if (BR.appBar == variableId) {
            setAppBar((com.ixlalor.store.base.component.toolbar.ActivityAppBar) variable);
        }
        else if (BR.data == variableId) {
            setEntity((com.ixlalor.store.base.component.toolbar.AppBarEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(com.ixlalor.store.base.component.toolbar.AppBarEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Override
    public void setAppBar(com.ixlalor.store.base.component.toolbar.ActivityAppBar AppBar) {
        this.mAppBar = AppBar;
        synchronized(this) {
            // Bit 0x1 is outside every mask that executeBindings tests, so a new app bar triggers
            // a pass that changes no view. Its effect shows on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.appBar);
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
        com.ixlalor.store.base.component.toolbar.AppBarEntity Entity = mEntity;
        java.lang.String EntityContentDescription = null;
        boolean EntityIsShowLine = false;
        boolean EntityIsShowBackBtn = false;
        java.lang.String EntityTitle = null;

        // Example: setEntity alone gives flags 0x2. 0x2 & 0x6 is nonzero, so the entity values are
        // bound; 0x2 & 0x4 is zero, so font, listener and tint stay as they were.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null entity the strings stay null and both visibility booleans are bound
                // as false.
                if (Entity != null) {
                    // read Entity.contentDescription
                    EntityContentDescription = Entity.getContentDescription();
                    // read Entity.isShowLine
                    EntityIsShowLine = Entity.isShowLine();
                    // read Entity.isShowBackBtn
                    EntityIsShowBackBtn = Entity.isShowBackBtn();
                    // read Entity.title
                    EntityTitle = Entity.getTitle();
                }
            // setContentDescription is guarded to build SDK 4 or later. The frame and the back
            // button share one description.
            if(getBuildSdkInt() >= 4) {

                this.frameLayout.setContentDescription(EntityContentDescription);
                this.btnBack.setContentDescription(EntityContentDescription);
            }

                com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.bindVisible(this.btnBack, EntityIsShowBackBtn);
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.bindVisible(this.mLineView, EntityIsShowLine);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, EntityTitle);
        }
        // None of these depend on a variable, so they run only on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            // read com.ixlalor.store.font.OnePlusFont.SANS_TEXT_MEDIUM_500
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.tvTitle, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_MEDIUM_500);
                this.frameLayout.setOnClickListener(mCallback);

                // The color resource is resolved through the back button before it is applied as
                // that button's color filter.
                com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter.bindColorFilter(this.btnBack, getColorFromResource(btnBack, com.ixlalor.store.R.color.color_dark_black_100));
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        com.ixlalor.store.base.component.toolbar.ActivityAppBar AppBar = mAppBar;
        com.ixlalor.store.base.component.toolbar.AppBarEntity Entity = mEntity;
        // AppBar != null
        boolean AppBarNull = false;
        // Entity != null
        boolean EntityNull = false;

        AppBarNull = (AppBar) != (null);
        EntityNull = (Entity) != (null);
        if (AppBarNull) {
            if (EntityNull) {



                AppBar.runCallback(Entity.getClickCallBack());
            }
        }
    }
}
