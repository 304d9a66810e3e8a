/*
 * Binds a red-coins item layout, built from several root views, to a RedCoinsViewEntity and a
 * RedCoinsView. Each setter stores its variable, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes a snapshot of those bits, clears them, and refreshes only the views
 * whose inputs changed. The entity feeds the icon image and the two text views, while the
 * RedCoinsView is read only when a click arrives. Three click listeners route through
 * _internalCallbackOnClick, and each hands the entity's click callback to the RedCoinsView.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.BR;

/**
 * Implements the OnClickListener.Listener callback so each wired view reports its clicks back
 * here, tagged with its own source id.
 */
public class ItemRedCoinsViewBindingSw650dpImpl extends ItemRedCoinsViewBinding implements com.ixlalor.store.base.component.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both tables are null because the layout has no included layouts and every bound view is
        // found by its binding tag rather than by an id.
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Dirty bits: 0x1 means the entity changed, 0x2 means the view changed, and 0x4 means a full
     * refresh was requested. The field starts at -1 (all bits set), so hasPendingBindings reports
     * true until the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final View.OnClickListener layoutClickListener;
    private final View.OnClickListener toggleClickListener;
    private final View.OnClickListener iconClickListener;

    public ItemRedCoinsViewBindingSw650dpImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings walks the given roots and collects 8 views into an array, whose slots the
        // private constructor then casts to the typed fields.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 8, sIncludes, sViewsWithIds));
    }
    private ItemRedCoinsViewBindingSw650dpImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The slot order follows the layout's tags: slot 0 is the root ConstraintLayout and slot 7
        // is the RecyclerView. The superclass keeps each view as a public field.
        super(bindingComponent, roots[0], 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Clears the tags that mapBindings used to locate each view, now that the views are held
        // in fields.
        this.rootLayout.setTag(null);
        this.iconView.setTag(null);
        this.actionImage.setTag(null);
        this.coinsList.setTag(null);
        this.claimLayout.setTag(null);
        this.selectedToggle.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        // Marks the root views as belonging to this binding.
        setRootTag(roots);
        // listeners
        layoutClickListener = new com.ixlalor.store.base.component.generated.callback.OnClickListener(this, 3);
        toggleClickListener = new com.ixlalor.store.base.component.generated.callback.OnClickListener(this, 1);
        iconClickListener = new com.ixlalor.store.base.component.generated.callback.OnClickListener(this, 2);
        // Schedules the first full bind. The listeners must be created before this call, because
        // that bind attaches them to their views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the bits rather than ORing them in. The value 0x4 on its own passes
                // both the 0x5 test and the 0x4 test in executeBindings, so every bound view is
                // written.
                mDirtyFlags = 0x4L;
        }
        // Asks the framework to run executeBindings on a later pass instead of binding
        // immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than entity and view, so the caller can tell the variable
        // does not belong to this layout. A wrong object type for a known id fails at the cast
        // with ClassCastException.
        boolean variableSet = true;
        if (BR.entity == variableId) {
            setRedCoinsEntity((com.ixlalor.store.base.component.redcoins.RedCoinsViewEntity) variable);
        }
        else if (BR.view == variableId) {
            setRedCoinsView((com.ixlalor.store.base.component.redcoins.RedCoinsView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRedCoinsEntity(@Nullable com.ixlalor.store.base.component.redcoins.RedCoinsViewEntity RedCoinsEntity) {
        this.mRedCoinsEntity = RedCoinsEntity;
        synchronized(this) {
            // Example: flags 0 become 0x1. Since 0x1 & 0x5 is nonzero, the icon and texts are
            // rewritten, but 0x1 & 0x4 is zero, so the listeners and fonts are left alone.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the entity variable changed.
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }
    @Override
    public void setRedCoinsView(@Nullable com.ixlalor.store.base.component.redcoins.RedCoinsView RedCoinsView) {
        this.mRedCoinsView = RedCoinsView;
        synchronized(this) {
            // No branch of executeBindings tests bit 0x2, so a change to the view alone redraws
            // nothing; the new view is picked up at the next click instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable fields are tracked, so this never marks
        // anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the snapshot and clears the bits under the lock, so a setter that runs during the
        // bind sets fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String redCoinsEntityButtonIcon = null;
        java.lang.String redCoinsEntitySubTitle = null;
        com.ixlalor.store.base.component.redcoins.RedCoinsViewEntity redCoinsEntity = mRedCoinsEntity;
        java.lang.String redCoinsEntityTitle = null;

        // The mask 0x5 covers both an entity change and a full refresh. A null entity leaves all
        // three strings null, and those nulls are still passed to the adapters below.
        if ((dirtyFlags & 0x5L) != 0) {



                if (redCoinsEntity != null) {
                    // read redCoinsEntity.buttonIcon
                    redCoinsEntityButtonIcon = redCoinsEntity.getButtonIcon();
                    // read redCoinsEntity.subTitle
                    redCoinsEntitySubTitle = redCoinsEntity.getSubTitle();
                    // read redCoinsEntity.title
                    redCoinsEntityTitle = redCoinsEntity.getTitle();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter.loadImageWithSize(this.iconView, redCoinsEntityButtonIcon, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, redCoinsEntitySubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, redCoinsEntityTitle);
        }
        // The listeners and fonts depend on no variable, so they are applied only on a full
        // refresh (0x4), which the constructor triggers.
        if ((dirtyFlags & 0x4L) != 0) {

            this.actionImage.setOnClickListener(iconClickListener);
            this.claimLayout.setOnClickListener(layoutClickListener);
            this.selectedToggle.setOnClickListener(toggleClickListener);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.titleView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.subtitleView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All three source ids run the same logic. The click is dropped unless both the view and
        // the entity are set; otherwise the entity's click callback is passed to the view's
        // invokeCallback.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // redCoinsEntity
                com.ixlalor.store.base.component.redcoins.RedCoinsViewEntity redCoinsEntity = mRedCoinsEntity;
                // redCoinsView
                com.ixlalor.store.base.component.redcoins.RedCoinsView redCoinsView = mRedCoinsView;
                // redCoinsView != null
                boolean redCoinsViewJavaLangObjectNull = false;
                // redCoinsEntity != null
                boolean redCoinsEntityJavaLangObjectNull = false;



                redCoinsViewJavaLangObjectNull = (redCoinsView) != (null);
                redCoinsEntityJavaLangObjectNull = (redCoinsEntity) != (null);
                if ((redCoinsViewJavaLangObjectNull) && (redCoinsEntityJavaLangObjectNull)) {



                    redCoinsView.invokeCallback(redCoinsEntity.getClickCallback());
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // redCoinsEntity
                com.ixlalor.store.base.component.redcoins.RedCoinsViewEntity redCoinsEntity = mRedCoinsEntity;
                // redCoinsView != null
                boolean redCoinsViewJavaLangObjectNull = false;
                // redCoinsView
                com.ixlalor.store.base.component.redcoins.RedCoinsView redCoinsView = mRedCoinsView;
                // redCoinsEntity != null
                boolean redCoinsEntityJavaLangObjectNull = false;



                redCoinsViewJavaLangObjectNull = (redCoinsView) != (null);
                redCoinsEntityJavaLangObjectNull = (redCoinsEntity) != (null);
                if ((redCoinsViewJavaLangObjectNull) && (redCoinsEntityJavaLangObjectNull)) {



                    redCoinsView.invokeCallback(redCoinsEntity.getClickCallback());
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // redCoinsEntity
                com.ixlalor.store.base.component.redcoins.RedCoinsViewEntity redCoinsEntity = mRedCoinsEntity;
                // redCoinsEntity != null
                boolean redCoinsEntityJavaLangObjectNull = false;
                // redCoinsView
                com.ixlalor.store.base.component.redcoins.RedCoinsView redCoinsView = mRedCoinsView;
                // redCoinsView != null
                boolean redCoinsViewJavaLangObjectNull = false;



                redCoinsEntityJavaLangObjectNull = (redCoinsEntity) != (null);
                redCoinsViewJavaLangObjectNull = (redCoinsView) != (null);
                if ((redCoinsEntityJavaLangObjectNull) && (redCoinsViewJavaLangObjectNull)) {



                    redCoinsView.invokeCallback(redCoinsEntity.getClickCallback());
                }
                break;
            }
        }
    }
}
