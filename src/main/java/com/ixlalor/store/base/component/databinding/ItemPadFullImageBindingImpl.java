/*
 * Binds a full-image card to one FullImageEntity. It loads the background image and shows the
 * description and title with a shared text colour. It sets an action button with its own colour,
 * shows a secondary button only when the entity's tag is non-empty, and ties a plain view's
 * visibility to isBlurVisible. setFullImage sets dirty bit 0x1 and schedules a rebind;
 * invalidateAll sets 0x2, which also reapplies fixed fonts to both buttons and both text views.
 * executeBindings clears the bits under the instance lock, reads each entity property once and
 * writes all views in one pass.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import com.ixlalor.store.base.component.BR;
import com.ixlalor.store.base.component.R;

public class ItemPadFullImageBindingImpl extends ItemPadFullImageBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id; all seven slots are found through binding tags.
        sViewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The plain view in slot 2, held here because the parent exposes no field for it; its
     * visibility follows isBlurVisible.
     */
    private final android.view.View mboundView2;

    public ItemPadFullImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills seven slots, 0 to 6. Slot 0 is the root ConstraintLayout and slot 2
        // the plain view, both kept in this class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemPadFullImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the tags mapBindings used, so the views keep no binding markers after setup.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.titleView.setTag(null);
        this.priceView.setTag(null);
        setRootTag(root);
        // Bit 0x2 makes the first pass apply fonts as well as entity values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits; an entity change is still bound because 0x2 falls
                // inside the 0x3 mask.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the id BR.e is accepted; any other id returns false.
        if (BR.e == variableId) {
            setFullImage((com.ixlalor.store.base.component.fullimage.FullImageEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFullImage(com.ixlalor.store.base.component.fullimage.FullImageEntity FullImage) {
        this.mFullImage = FullImage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.e);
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
            // Copying then clearing under the lock means a concurrent setFullImage sets a new bit
            // for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the entity is null: null strings, colour 0 and false for both
        // visibility flags.
        boolean fullImageTagNotEmpty = false;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxFullImageActionTitle = null;
        boolean fullImageBlurVisible = false;
        int fullImageButtonColor = 0;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxFullImageTag = null;
        int androidxDatabindingViewDataBindingSafeUnboxFullImageTextColor = 0;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxFullImageDesc = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxFullImageTitle = null;
        com.ixlalor.store.base.component.fullimage.FullImageEntity FullImage = mFullImage;
        java.lang.String fullImageBackgroundUrl = null;

        // Runs for a new entity (0x1) or a full rebind (0x2). The tag check runs even for a null
        // entity, and TextUtils.isEmpty treats null and "" as empty, so either gives false while a
        // tag of "A" gives true.
        if ((dirtyFlags & 0x3L) != 0) {
                if (FullImage != null) {
                    // read FullImage.actionTitle
                    androidxDatabindingViewDataBindingSafeUnboxFullImageActionTitle = FullImage.getActionTitle();
                    // read FullImage.tag
                    androidxDatabindingViewDataBindingSafeUnboxFullImageTag = FullImage.getTag();
                    // read FullImage.title
                    androidxDatabindingViewDataBindingSafeUnboxFullImageTitle = FullImage.getTitle();
                    // read FullImage.isBlurVisible()
                    fullImageBlurVisible = FullImage.isBlurVisible();
                    // read FullImage.buttonColor
                    fullImageButtonColor = FullImage.getButtonColor();
                    // read FullImage.textColor
                    androidxDatabindingViewDataBindingSafeUnboxFullImageTextColor = FullImage.getTextColor();
                    // read FullImage.desc
                    androidxDatabindingViewDataBindingSafeUnboxFullImageDesc = FullImage.getDesc();
                    // read FullImage.backgroundUrl
                    fullImageBackgroundUrl = FullImage.getBackgroundUrl();
                }

                // read !TextUtils.isEmpty(FullImage.tag)
                fullImageTagNotEmpty = !android.text.TextUtils.isEmpty(androidxDatabindingViewDataBindingSafeUnboxFullImageTag);
        }

        // Fonts depend on no entity data, so they are set only on a full rebind; with flags 0x1
        // alone this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
                com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.primaryButton, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_BOLD_700);
                com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.secondaryButton, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
                com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.titleView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
                com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.priceView, com.ixlalor.store.font.OnePlusFont.SANS_DISPLAY_REGULAR_NORMAL);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // primaryButton takes its colour from buttonColor, while titleView and priceView share
            // textColor.
            com.ixlalor.store.base.component.bindingadapter.TextBindingAdapter.bindTextColor(this.primaryButton, fullImageButtonColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryButton, androidxDatabindingViewDataBindingSafeUnboxFullImageActionTitle);
            // secondaryButton shows the tag text, and its visibility follows whether that tag is
            // non-empty.
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.bindVisible(this.secondaryButton, fullImageTagNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryButton, androidxDatabindingViewDataBindingSafeUnboxFullImageTag);
            // The placeholder colour is read from the image view's resources, wrapped as a
            // drawable and passed for both drawable arguments; the URL is null when no entity is
            // set.
            com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter.loadImageWithSize(this.imageView, fullImageBackgroundUrl, androidx.databinding.adapters.Converters.convertColorToDrawable(getColorFromResource(this.imageView, R.color.color_imaeg_placeholder)), androidx.databinding.adapters.Converters.convertColorToDrawable(getColorFromResource(this.imageView, R.color.color_imaeg_placeholder)), null);
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.bindVisible(this.mboundView2, fullImageBlurVisible);
            com.ixlalor.store.base.component.bindingadapter.TextBindingAdapter.bindTextColor(this.titleView, androidxDatabindingViewDataBindingSafeUnboxFullImageTextColor);
            // titleView shows the entity's desc, and priceView shows its title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, androidxDatabindingViewDataBindingSafeUnboxFullImageDesc);
            com.ixlalor.store.base.component.bindingadapter.TextBindingAdapter.bindTextColor(this.priceView, androidxDatabindingViewDataBindingSafeUnboxFullImageTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, androidxDatabindingViewDataBindingSafeUnboxFullImageTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
