/*
 * Binds a single-image card from a SingleImageEntity and a click listener. Setting the entity
 * raises bit 0x1 and setting the listener raises 0x2, each followed by a rebind request; the
 * constructor's invalidateAll sets 0x4. executeBindings splits its work by mask. Entity changes
 * (0x5) refresh the texts, button colour, image and visibility. Listener changes (0x6) reattach
 * the listener to both buttons. Only a full pass (0x4) applies the fonts.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import com.ixlalor.store.base.component.BR;

public class SingleImgeLayoutBindingImpl extends SingleImgeLayoutBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SingleImgeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array holds 7 slots: the root layout at 0, then title 1, description 2, image 3,
        // secondary button 4, subtitle 5 and action button 6. This must match the casts in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SingleImgeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            );
        this.actionButton.setTag(null);
        this.descriptionText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.imageView.setTag(null);
        this.secondaryButton.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The image entity is stored under BR.entity. Any id other than entity or clickListener
        // returns false.
        if (BR.entity == variableId) {
            setSingleImage((com.ixlalor.store.base.component.singleimge.SingleImageEntity) variable);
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
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setSingleImage(com.ixlalor.store.base.component.singleimge.SingleImageEntity SingleImage) {
        this.mSingleImage = SingleImage;
        synchronized(this) {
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
        // The flags are copied and cleared under the lock. A setter that runs during this pass
        // therefore sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String singleImageButtonText = null;
        int singleImageButtonTextColor = 0;
        java.lang.String singleImageTopic = null;
        java.lang.String singleImageSubTitle = null;
        com.ixlalor.store.base.component.singleimge.SingleImageEntity singleImage = mSingleImage;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String singleImageImgUrl = null;
        java.lang.String singleImageDate = null;
        boolean singleImageSubTitleIsNotEmpty = false;
        boolean singleImageTopicIsNotEmpty = false;
        boolean singleImageTitleIsNotEmpty = false;
        java.lang.String singleImageTitle = null;

        // With a null entity, every text stays null, the colour stays 0 and the three visibility
        // flags stay false. The title, description and secondary button are then hidden and null
        // is passed as their text.
        if ((dirtyFlags & 0x5L) != 0) {


                if (singleImage != null) {
                    singleImageButtonText = singleImage.getButtonText();
                    singleImageButtonTextColor = singleImage.getButtonTextColor();
                    singleImageTopic = singleImage.getTopic();
                    singleImageSubTitle = singleImage.getSubTitle();
                    singleImageTitle = singleImage.getTitle();
                    singleImageDate = singleImage.getDate();
                    singleImageImgUrl = singleImage.getImgUrl();
                }

                // For example, a null topic gives false and hides the secondary button. A
                // non-empty topic gives true and shows the button with that text.
                singleImageTopicIsNotEmpty = !android.text.TextUtils.isEmpty(singleImageTopic);
                singleImageSubTitleIsNotEmpty = !android.text.TextUtils.isEmpty(singleImageSubTitle);
                singleImageTitleIsNotEmpty = !android.text.TextUtils.isEmpty(singleImageTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Both buttons receive the same listener. A null listener removes any listener set
            // earlier.
            this.actionButton.setOnClickListener(clickListener);
            this.secondaryButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.ixlalor.store.base.component.bindingadapter.TextBindingAdapter.bindTextColor(this.actionButton, singleImageButtonTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, singleImageButtonText);
            // The subtitle view shows the entity's date. The entity's subtitle goes to the
            // description view instead.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, singleImageDate);
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.setVisible(this.titleText, singleImageTitleIsNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, singleImageTitle);
            // The same placeholder colour resource is converted into both drawable arguments, and
            // the last argument is passed as null.
            com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter.loadImageWithSize(this.imageView, singleImageImgUrl, androidx.databinding.adapters.Converters.convertColorToDrawable(getColorFromResource(this.imageView, com.ixlalor.store.base.component.R.color.color_imaeg_placeholder)), androidx.databinding.adapters.Converters.convertColorToDrawable(getColorFromResource(this.imageView, com.ixlalor.store.base.component.R.color.color_imaeg_placeholder)), null);
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.setVisible(this.descriptionText, singleImageSubTitleIsNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, singleImageSubTitle);
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.setVisible(this.secondaryButton, singleImageTopicIsNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryButton, singleImageTopic);
        }
        // Fonts never change after the first pass, so they are set only when the full-invalidation
        // bit 0x4 is present.
        if ((dirtyFlags & 0x4L) != 0) {

            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.actionButton, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_BOLD_700);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.subtitleText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_LIGHT_300);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.titleText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_BOLD_700);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.descriptionText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_LIGHT_300);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.secondaryButton, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_LIGHT_300);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): singleImage
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
