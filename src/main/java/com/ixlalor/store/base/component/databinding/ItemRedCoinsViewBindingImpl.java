/*
 * Binds a red-coins item to a RedCoinsViewEntity and forwards clicks on actionImage and
 * claimLayout to a RedCoinsView. Dirty bit 0x1 marks a new entity, 0x2 a new RedCoinsView and 0x4
 * a full rebind. executeBindings refreshes the icon and both texts when 0x1 or 0x4 is set, and
 * attaches listeners and fonts only on 0x4. _internalCallbackOnClick reads both variables at click
 * time, so a new RedCoinsView needs no view update.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import com.ixlalor.store.base.component.BR;

public class ItemRedCoinsViewBindingImpl extends ItemRedCoinsViewBinding implements com.ixlalor.store.base.component.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // listeners
    private final android.view.View.OnClickListener claimClickListener;
    private final android.view.View.OnClickListener actionImageClickListener;

    public ItemRedCoinsViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
        // The layout has several root views; roots[0] becomes the binding root, and mapBindings
        // fills seven slots, 0 to 6, across all of them.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 7, sIncludes, sViewsWithIds));
    }
    private ItemRedCoinsViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // selectedToggle receives null, so that field stays null; the other seven views are cast
        // from their slots and untagged below.
        super(bindingComponent, roots[0], 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatCheckedTextView) null
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.rootLayout.setTag(null);
        this.iconView.setTag(null);
        this.actionImage.setTag(null);
        this.coinsList.setTag(null);
        this.claimLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(roots);
        // Built before invalidateAll, so the first pass attaches non-null listeners.
        claimClickListener = new com.ixlalor.store.base.component.generated.callback.OnClickListener(this, 2);
        actionImageClickListener = new com.ixlalor.store.base.component.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 covers listeners and fonts and, through the 0x5 mask, entity values.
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
        // Two ids are accepted: BR.i sets the RedCoinsView and BR.f sets the entity; any other id
        // returns false.
        if (BR.i == variableId) {
            setRedCoinsView((com.ixlalor.store.base.component.redcoins.RedCoinsView) variable);
        }
        else if (BR.f == variableId) {
            setRedCoinsEntity((com.ixlalor.store.base.component.redcoins.RedCoinsViewEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRedCoinsView(com.ixlalor.store.base.component.redcoins.RedCoinsView RedCoinsView) {
        this.mRedCoinsView = RedCoinsView;
        synchronized(this) {
            // 0x2 lies outside both masks in executeBindings, so this schedules a pass that
            // updates no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.i);
        super.requestRebind();
    }
    @Override
    public void setRedCoinsEntity(com.ixlalor.store.base.component.redcoins.RedCoinsViewEntity RedCoinsEntity) {
        this.mRedCoinsEntity = RedCoinsEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.f);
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
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxRedCoinsEntitySubTitle = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxRedCoinsEntityTitle = null;
        com.ixlalor.store.base.component.redcoins.RedCoinsViewEntity RedCoinsEntity = mRedCoinsEntity;
        java.lang.String redCoinsEntityButtonIcon = null;

        // Entered for 0x1 or 0x4; with a null entity both texts are cleared and a null URL goes to
        // the image loader.
        if ((dirtyFlags & 0x5L) != 0) {
                if (RedCoinsEntity != null) {
                    // read RedCoinsEntity.subTitle
                    androidxDatabindingViewDataBindingSafeUnboxRedCoinsEntitySubTitle = RedCoinsEntity.getSubTitle();
                    // read RedCoinsEntity.title
                    androidxDatabindingViewDataBindingSafeUnboxRedCoinsEntityTitle = RedCoinsEntity.getTitle();
                    // read RedCoinsEntity.buttonIcon
                    redCoinsEntityButtonIcon = RedCoinsEntity.getButtonIcon();
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter.loadImageWithSize(this.iconView, redCoinsEntityButtonIcon, null, null, null);
            // titleView shows the entity's subTitle, and subtitleView shows its title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, androidxDatabindingViewDataBindingSafeUnboxRedCoinsEntitySubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, androidxDatabindingViewDataBindingSafeUnboxRedCoinsEntityTitle);
        }
        // Listeners and fonts are set once per full rebind, not on each entity change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionImage.setOnClickListener(actionImageClickListener);
            this.claimLayout.setOnClickListener(claimClickListener);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.titleView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.subtitleView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
    }
    // Listeners
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // RedCoinsEntity != null
        boolean RedCoinsEntityJavaLangObjectNull = false;
        // RedCoinsView != null
        boolean RedCoinsViewJavaLangObjectNull = false;
        // RedCoinsView
        com.ixlalor.store.base.component.redcoins.RedCoinsView RedCoinsView = mRedCoinsView;
        // RedCoinsEntity
        com.ixlalor.store.base.component.redcoins.RedCoinsViewEntity RedCoinsEntity = mRedCoinsEntity;

        // Both ids take the same path: the callback runs only when both the RedCoinsView and the
        // entity are non-null, and otherwise the click does nothing. For example, a tap on
        // claimLayout before setRedCoinsView is called is ignored.
        switch(sourceId) {
            case 1: {
                // RedCoinsView != null
                RedCoinsViewJavaLangObjectNull = (RedCoinsView) != (null);
                // RedCoinsEntity != null
                RedCoinsEntityJavaLangObjectNull = (RedCoinsEntity) != (null);
                if (RedCoinsViewJavaLangObjectNull) {
                    if (RedCoinsEntityJavaLangObjectNull) {
                        RedCoinsView.invokeCallback(RedCoinsEntity.getClickCallback());
                    }
                }
                break;
            }
            case 2: {
                // RedCoinsView != null
                RedCoinsViewJavaLangObjectNull = (RedCoinsView) != (null);
                // RedCoinsEntity != null
                RedCoinsEntityJavaLangObjectNull = (RedCoinsEntity) != (null);
                if (RedCoinsViewJavaLangObjectNull) {
                    if (RedCoinsEntityJavaLangObjectNull) {
                        RedCoinsView.invokeCallback(RedCoinsEntity.getClickCallback());
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
