/*
 * Binds a full-image card layout to a FullImageEntity, which supplies what is shown, and to a
 * FullImageView, which receives clicks. Each setter ORs a bit into mDirtyFlags and requests a
 * rebind. executeBindings later takes a snapshot of the flags, clears them under the object lock
 * and refreshes only the groups of views whose bits are set. Bit 0x1 marks the entity, 0x2 the
 * click target and 0x4 a full invalidation; the constructor sets 0x4 so that the first pass
 * applies fonts and listeners. Clicks reach _internalCallbackOnClick through three OnClickListener
 * wrappers built with ids 1 to 3, and it routes them to the current FullImageView.
 */
package com.ixlalor.store.base.component.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlalor.store.base.component.BR;
import com.ixlalor.store.base.component.R;

/**
 * Acts as the single Listener for all three click wrappers; the id each wrapper was built with
 * selects the branch in _internalCallbackOnClick.
 */
public class ItemFullImageBindingImpl extends ItemFullImageBinding implements com.ixlalor.store.base.component.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no views found only by id, so mapBindings locates
        // every one of the 7 slots by its binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The view whose visibility follows the entity's blurVisible flag.
     */
    @NonNull
    private final android.view.View mboundView2;
    // OnClickListeners for Views
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback7;

    public ItemFullImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @Nullable android.view.View root) {
        // mapBindings walks the root's view tree and returns an array of 7 view slots; the private
        // constructor then casts each slot to its expected type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemFullImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slots 5, 6, 1, 4 and 3 become closeButton, confirmButton, imageView, titleView and
        // subtitleView. A local field count of 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the binding tags that mapBindings used to find each view.
        this.closeButton.setTag(null);
        this.confirmButton.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        // Stores this binding on the root view, so a later binding lookup from that view returns
        // this instance.
        setRootTag(root);
        // listeners
        mCallback5 = new com.ixlalor.store.base.component.generated.callback.OnClickListener(this, 2);
        // The ids decide the click branch: mCallback5 (id 2) goes on closeButton, mCallback6 (id
        // 3) on confirmButton and mCallback7 (id 1) on the root layout.
        mCallback6 = new com.ixlalor.store.base.component.generated.callback.OnClickListener(this, 3);
        mCallback7 = new com.ixlalor.store.base.component.generated.callback.OnClickListener(this, 1);
        // Must come after the listeners are created, because the first pass attaches them under
        // bit 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Because 0x4 alone also passes the 0x5 entity mask in
                // executeBindings, a pending entity change is still redrawn.
                mDirtyFlags = 0x4L;
        }
        // requestRebind schedules executeBindings instead of running it at once, so several setter
        // calls in a row collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including the all-ones starting value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than fullImageEntity and view. A value of the wrong type
        // throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.fullImageEntity == variableId) {
            setFullImageEntity((com.ixlalor.store.base.component.fullimage.FullImageEntity) variable);
        }
        else if (BR.view == variableId) {
            setFullImageView((com.ixlalor.store.base.component.fullimage.FullImageView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFullImageEntity(@Nullable com.ixlalor.store.base.component.fullimage.FullImageEntity FullImageEntity) {
        this.mFullImageEntity = FullImageEntity;
        synchronized(this) {
            // Only the entity bit is raised, so the next pass redraws the entity-driven views but
            // leaves fonts and listeners alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fullImageEntity);
        super.requestRebind();
    }
    @Override
    public void setFullImageView(@Nullable com.ixlalor.store.base.component.fullimage.FullImageView FullImageView) {
        this.mFullImageView = FullImageView;
        synchronized(this) {
            // Bit 0x2 refreshes no view in executeBindings, because the click branches read
            // mFullImageView at click time; it only marks the binding as pending.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // No observable fields are registered, so there is no field change to react to.
            return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen under the lock, so a setter that runs during binding
            // sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the entity once, so every view in this pass comes from the same object.
        com.ixlalor.store.base.component.fullimage.FullImageEntity fullImageEntity = mFullImageEntity;
        // These defaults reach the views when the entity is null: null text, color 0, and both
        // visibility switches false.
        java.lang.String fullImageEntityBackgroundUrl = null;
        java.lang.String fullImageEntityTitle = null;
        java.lang.String fullImageEntityTag = null;
        int fullImageEntityButtonColor = 0;
        java.lang.String fullImageEntityActionTitle = null;
        boolean fullImageEntityBlurVisible = false;
        boolean fullImageEntityTagTextInfoBooleanTrueFullImageEntityTagNull = false;
        int fullImageEntityTextColor = 0;
        java.lang.String fullImageEntityDesc = null;

        // Mask 0x5 covers the entity bit and the full-invalidation bit. Example: after
        // setFullImageEntity alone the flags are 0x1, so 0x1 & 0x5 is nonzero and this block runs,
        // while 0x1 & 0x4 is zero and the static block below is skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                if (fullImageEntity != null) {
                    // read fullImageEntity.tag
                    fullImageEntityTag = fullImageEntity.getTag();
                    // read fullImageEntity.title
                    fullImageEntityTitle = fullImageEntity.getTitle();
                    // read fullImageEntity.buttonColor
                    fullImageEntityButtonColor = fullImageEntity.getButtonColor();
                    // read fullImageEntity.desc
                    fullImageEntityDesc = fullImageEntity.getDesc();
                    // read fullImageEntity.backgroundUrl
                    fullImageEntityBackgroundUrl = fullImageEntity.getBackgroundUrl();
                    // read fullImageEntity.actionTitle
                    fullImageEntityActionTitle = fullImageEntity.getActionTitle();
                    // read fullImageEntity.blurVisible
                    fullImageEntityBlurVisible = fullImageEntity.isBlurVisible();
                    // read fullImageEntity.textColor
                    fullImageEntityTextColor = fullImageEntity.getTextColor();
                }


                // read !TextUtils.isEmpty(fullImageEntity.tag)
                fullImageEntityTagTextInfoBooleanTrueFullImageEntityTagNull = !android.text.TextUtils.isEmpty(fullImageEntityTag);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // closeButton takes its text color from buttonColor and its label from actionTitle.
            com.ixlalor.store.base.component.bindingadapter.TextBindingAdapter.bindTextColor(this.closeButton, fullImageEntityButtonColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.closeButton, fullImageEntityActionTitle);
            // confirmButton shows the tag as its label and is visible only when the tag is
            // non-empty; TextUtils.isEmpty returns true for both null and a zero-length string.
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.setVisible(this.confirmButton, fullImageEntityTagTextInfoBooleanTrueFullImageEntityTagNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmButton, fullImageEntityTag);
            // The same placeholder color drawable is passed for both drawable arguments, and null
            // for the size.
            com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter.loadImageWithSize(this.imageView, fullImageEntityBackgroundUrl, androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.getColorFromResource(this.imageView, R.color.color_imaeg_placeholder)), androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.getColorFromResource(this.imageView, R.color.color_imaeg_placeholder)), null);
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.setVisible(this.mboundView2, fullImageEntityBlurVisible);
            // Title and subtitle share textColor; titleView receives desc and subtitleView
            // receives title.
            com.ixlalor.store.base.component.bindingadapter.TextBindingAdapter.bindTextColor(this.titleView, fullImageEntityTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, fullImageEntityDesc);
            com.ixlalor.store.base.component.bindingadapter.TextBindingAdapter.bindTextColor(this.subtitleView, fullImageEntityTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, fullImageEntityTitle);
        }
        // Runs only on a full invalidation. The fonts and listeners set here read neither
        // variable, so they are applied once rather than on every entity change.
        if ((dirtyFlags & 0x4L) != 0) {

            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.closeButton, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_BOLD_700);
            this.closeButton.setOnClickListener(mCallback5);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.confirmButton, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            this.confirmButton.setOnClickListener(mCallback6);
            this.mboundView0.setOnClickListener(mCallback7);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.titleView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.subtitleView, com.ixlalor.store.font.OnePlusFont.SANS_DISPLAY_REGULAR_NORMAL);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id the wrapper was built with. Ids 1 and 2 (root layout and closeButton)
        // both call onPrimaryClick, and id 3 (confirmButton) calls onSecondaryClick.
        // mFullImageView is read at click time, so a click while it is null does nothing.
        switch(sourceId) {
            case 1: {
                com.ixlalor.store.base.component.fullimage.FullImageView fullImageView = mFullImageView;
                // fullImageView != null
                boolean fullImageViewJavaLangObjectNull = false;



                fullImageViewJavaLangObjectNull = (fullImageView) != (null);
                if (fullImageViewJavaLangObjectNull) {


                    fullImageView.onPrimaryClick();
                }
                break;
            }
            case 2: {
                com.ixlalor.store.base.component.fullimage.FullImageView fullImageView = mFullImageView;
                // fullImageView != null
                boolean fullImageViewJavaLangObjectNull = false;



                fullImageViewJavaLangObjectNull = (fullImageView) != (null);
                if (fullImageViewJavaLangObjectNull) {


                    fullImageView.onPrimaryClick();
                }
                break;
            }
            case 3: {
                com.ixlalor.store.base.component.fullimage.FullImageView fullImageView = mFullImageView;
                // fullImageView != null
                boolean fullImageViewJavaLangObjectNull = false;



                fullImageViewJavaLangObjectNull = (fullImageView) != (null);
                if (fullImageViewJavaLangObjectNull) {


                    fullImageView.onSecondaryClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fullImageEntity
        flag 1 (0x2L): fullImageView
        flag 2 (0x4L): null
    flag mapping end*/
}
