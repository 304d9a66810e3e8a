/*
 * Binds the DialogEaMessageNotifation layout to a MessageDialogEntity for content and an
 * EACustomMessageDialog for clicks. setEntity sets bit 0x1, setDialog sets 0x2 and invalidateAll
 * sets 0x4, and each one requests a rebind. When 0x1 or 0x4 is set, executeBindings copies the
 * entity's button text, image URL, title, terms, subtitle and content description onto the views.
 * It applies fonts and the two click listeners only for 0x4. Setting the dialog changes no view,
 * since the click handlers read mDialog when the click happens.
 */
package com.ixlalor.mall.sdk.databinding;

import android.view.View;

import com.ixlalor.mall.sdk.BR;
import com.ixlalor.mall.sdk.R;

public class DialogEaMessageNotifationBindingImpl extends DialogEaMessageNotifationBinding implements com.ixlalor.mall.sdk.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    /**
     * The image view at slot 2 is held only here; it gets the entity's content description and the
     * mCallback1 click listener.
     */
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Bits: 0x1 means the entity was set, 0x2 means the dialog was set and 0x4 means full refresh.
     * They are read and written under synchronized(this) after construction.
     */
    private long mDirtyFlags = -1L;

    static {
        // Only cb_btn (slot 7) is located by id; slots 0–6 are found by binding tags.
        sViewsWithIds.put(R.id.cb_btn, 7);
    }

    public DialogEaMessageNotifationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DialogEaMessageNotifationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observable fields, so changes inside an entity show up only
        // when setEntity is called again. Slots: 6 actionButton, 7 cbBtn, 0 rootLayout, 1
        // imageView, 4 descriptionView, 5 subtitleView, 3 titleView.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[6]
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[7]
                , (android.widget.FrameLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
        );
        this.actionButton.setTag(null);
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.descriptionView.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.ixlalor.mall.sdk.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.ixlalor.mall.sdk.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The 0x5 mask in executeBindings includes 0x4, so the first bind fills the entity
            // views as well as fonts and listeners.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The entity is set through BR.entity and the dialog through BR.messageDialog; other ids
        // return false.
        if (BR.entity == variableId) {
            setEntity((com.ixlalor.mall.view.messageNotifacation.MessageDialogEntity) variable);
        } else if (BR.messageDialog == variableId) {
            setDialog((com.ixlalor.mall.view.messageNotifacation.EACustomMessageDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDialog(com.ixlalor.mall.view.messageNotifacation.EACustomMessageDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.messageDialog);
        super.requestRebind();
    }
    @Override
    public void setEntity(com.ixlalor.mall.view.messageNotifacation.MessageDialogEntity Entity) {
        this.mEntity = Entity;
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Take and clear the bits in one locked step so a setter called during this pass
            // leaves bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityBtnText = null;
        com.ixlalor.mall.view.messageNotifacation.MessageDialogEntity entity = mEntity;
        boolean entitySubTitleJavaLangStringIsEmpty = false;
        java.lang.String entityUrl = null;
        int entitySubTitleJavaLangStringIsEmptyViewVISIBLEViewGONE = 0;
        java.lang.String entitySubTitle = null;
        java.lang.String entityTerms = null;
        java.lang.String entityTitle = null;
        java.lang.String entityContentDescription = null;

        // Mask 0x5 covers entity set (0x1) or full refresh (0x4). With a null entity every string
        // stays null, and TextUtils.isEmpty(null) is true, so the description is hidden.
        if ((dirtyFlags & 0x5L) != 0) {



            if (entity != null) {
                // read entity.btnText
                entityBtnText = entity.getBtnText();
                // read entity.url
                entityUrl = entity.getUrl();
                // read entity.subTitle
                entitySubTitle = entity.getSubTitle();
                // read entity.contentDescription
                entityContentDescription = entity.getContentDescription();
                // read entity.terms
                entityTerms = entity.getTerms();
                // read entity.title
                entityTitle = entity.getTitle();
            }


            // read entity.subTitle.isEmpty()
            entitySubTitleJavaLangStringIsEmpty = android.text.TextUtils.isEmpty(entitySubTitle);
            if((dirtyFlags & 0x5L) != 0) {
                if(entitySubTitleJavaLangStringIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read entity.subTitle.isEmpty() ? View.GONE : View.VISIBLE
            entitySubTitleJavaLangStringIsEmptyViewVISIBLEViewGONE = ((entitySubTitleJavaLangStringIsEmpty) ? (8) : (0));
        }
        // 8 is View.GONE and 0 is View.VISIBLE. Example: subTitle "" gives 8 and descriptionView
        // is hidden; any non-empty subTitle gives 0. The subtitle text goes to descriptionView and
        // the terms go to subtitleView.
        if ((0x5L & dirtyFlags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, entityBtnText);
            // The image from entity.url goes into imageView, with the placeholder color resource
            // converted to a drawable for both drawable arguments.
            com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter.loadImageWithSize(this.imageView, entityUrl, androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.getColorFromResource(imageView, R.color.color_imaeg_placeholder)), androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.getColorFromResource(imageView, R.color.color_imaeg_placeholder)), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, entitySubTitle);
            this.descriptionView.setVisibility(entitySubTitleJavaLangStringIsEmptyViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, entityTerms);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, entityTitle);
            // getBuildSdkInt() >= 4 limits setContentDescription to API level 4 and above; the
            // description goes on the slot-2 image, not on imageView.
            if (getBuildSdkInt() >= 4) {
                this.mboundView2.setContentDescription(entityContentDescription);
            }
        }
        // Only invalidateAll sets 0x4, so fonts and listeners are applied on the first bind and
        // after later invalidations: mCallback2 goes on actionButton and mCallback1 on the slot-2
        // image.
        if ((dirtyFlags & 0x4L) != 0) {
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.actionButton, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            this.actionButton.setOnClickListener(mCallback2);
            this.mboundView2.setOnClickListener(mCallback1);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.descriptionView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.subtitleView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.titleView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.ixlalor.mall.view.messageNotifacation.EACustomMessageDialog dialog = mDialog;
        boolean dialogJavaLangObjectNull = false;



        // Source 1 (slot-2 image) calls onGuideConfirm and source 2 (actionButton) calls
        // closeDialog. When no dialog is set, the click is ignored.
        switch(sourceId) {
            case 1: {
                dialog = mDialog;
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {



                    dialog.onGuideConfirm();
                }
                break;
            }
            case 2: {
                dialog = mDialog;
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {



                    dialog.closeDialog();
                }
                break;
            }
        }
    }
}
