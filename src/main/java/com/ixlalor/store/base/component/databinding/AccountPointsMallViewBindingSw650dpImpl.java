/*
 * Fills the same six-view points mall layout from an entity and hands taps to an attached view
 * object, for the layout variant named by this class. setEntity and setView each record their
 * value, raise a dirty bit and request a rebind. executeBindings consumes the bits under the
 * instance lock. The entity bit or the invalidate-all bit refreshes image, texts and colors; only
 * invalidate-all applies fonts and click listeners. Each tap carries a source id into
 * _internalCallbackOnClick, which reads the current view and entity and runs the entity's click
 * callback when both exist.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlalor.store.base.component.BR;
import com.ixlalor.store.base.component.R;

/**
 * Implements the callback listener interface so the two click objects below can report their
 * source id back to this instance.
 */
public class AccountPointsMallViewBindingSw650dpImpl extends AccountPointsMallViewBinding implements com.ixlalor.store.base.component.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public AccountPointsMallViewBindingSw650dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The slot count of 6 must cover every bound view in the layout; casts into these slots
        // follow in the private constructor.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 6, sIncludes, sViewsWithIds));
    }
    private AccountPointsMallViewBindingSw650dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot types must agree with the layout; any mismatch, including the UnderlineTextView in
        // slot 5, raises a ClassCastException here.
        super(bindingComponent, roots[0], 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[0]
            , (com.ixlalor.store.base.component.widget.UnderlineTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // The marker tags read during mapping are no longer needed, so each bound view's tag is
        // reset.
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.underlineText.setTag(null);
        this.subtitle.setTag(null);
        this.actionText.setTag(null);
        // Attaches this binding to its root so it can be retrieved from that view later.
        setRootTag(roots);
        // listeners
        mCallback1 = new com.ixlalor.store.base.component.generated.callback.OnClickListener(this, 2);
        // Here mCallback1 carries id 2 and mCallback2 carries id 1. executeBindings pairs them so
        // the root still sends id 1 and the underlined text sends id 2.
        mCallback2 = new com.ixlalor.store.base.component.generated.callback.OnClickListener(this, 1);
        // A full invalidate at construction makes the first pass run both blocks of
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting with 0x4 is enough, because that bit alone satisfies both the 0x5
                // and the 0x4 checks.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, even the view bit, which never changes what is
            // drawn.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An id other than entity or view leaves this binding unchanged and returns false.
        boolean variableSet = true;
        if (BR.entity == variableId) {
            setEntity((com.ixlalor.store.base.component.account.AccountPointsMallEntity) variable);
        }
        else if (BR.view == variableId) {
            setView((com.ixlalor.store.base.component.account.AccountPointsMallView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.ixlalor.store.base.component.account.AccountPointsMallEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // Raises bit 0x1 after storing the entity, so the next pass reads the new value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        // Only schedules a pass; views change when executeBindings later runs.
        super.requestRebind();
    }
    @Override
    public void setView(@Nullable com.ixlalor.store.base.component.account.AccountPointsMallView View) {
        this.mView = View;
        synchronized(this) {
            // The view bit is raised, but the object is used only at tap time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Neither variable registers field observers, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and reset happen together under the lock, so a concurrent setter's bit survives
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityBtnText = null;
        java.lang.String entitySubTitle = null;
        java.lang.String entityBtnColor = null;
        java.lang.String mainTitle = null;
        java.lang.String desc = null;
        com.ixlalor.store.base.component.account.AccountPointsMallEntity entity = mEntity;
        int placeholderColor = 0;
        java.lang.String entitySubTitleColor = null;
        java.lang.String entityImageUrl = null;

        // Example: a fresh binding holds 0x4, and 0x4 & 0x5 is 0x4, so the entity is read even if
        // it is still null. A later setEntity gives 0x1, which passes this check but not the 0x4
        // check below.
        if ((dirtyFlags & 0x5L) != 0) {



                // When the entity is null, all seven strings remain null and are passed on as
                // such.
                if (entity != null) {
                    // read entity.btnText
                    entityBtnText = entity.getBtnText();
                    // read entity.subTitle
                    entitySubTitle = entity.getSubTitle();
                    // read entity.btnColor
                    entityBtnColor = entity.getBtnColor();
                    // read entity.mainTitle
                    mainTitle = entity.getMainTitle();
                    // read entity.desc
                    desc = entity.getDesc();
                    // read entity.subTitleColor
                    entitySubTitleColor = entity.getSubTitleColor();
                    // read entity.imageUrl
                    entityImageUrl = entity.getImageUrl();
                }


                // read androidx.databinding.ViewDataBinding.getColorFromResource(image, R.color.color_imaeg_placeholder)
                placeholderColor = getColorFromResource(image, R.color.color_imaeg_placeholder);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The same placeholder drawable color is supplied twice to the image loader, alongside
            // the entity's image URL.
            com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter.loadImageWithSize(this.image, entityImageUrl, androidx.databinding.adapters.Converters.convertColorToDrawable(placeholderColor), androidx.databinding.adapters.Converters.convertColorToDrawable(placeholderColor), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, mainTitle);
            // Button color styles both the underlined text and actionText; subtitle takes its own
            // color and the desc text.
            com.ixlalor.store.base.component.bindingadapter.TextBindingAdapter.bindTextColorValue(this.underlineText, entityBtnColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.underlineText, entityBtnText);
            com.ixlalor.store.base.component.bindingadapter.TextBindingAdapter.bindTextColorValue(this.subtitle, entitySubTitleColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, desc);
            com.ixlalor.store.base.component.bindingadapter.TextBindingAdapter.bindTextColorValue(this.actionText, entityBtnColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, entitySubTitle);
        }
        // Only the full-invalidate pass applies fonts and listeners, because neither depends on
        // the entity or view.
        if ((dirtyFlags & 0x4L) != 0) {

            // mCallback2, holding id 1, goes on the root.
            this.mboundView0.setOnClickListener(mCallback2);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.title, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_MEDIUM_500);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.underlineText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_MEDIUM_500);
            // mCallback1, holding id 2, goes on the underlined text. Both ids run the same
            // handler, so the pairing does not change behavior today.
            this.underlineText.setOnClickListener(mCallback1);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.subtitle, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.actionText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // The underlined-text tap runs the entity's click callback through the current view.
            case 2: {
                // view
                com.ixlalor.store.base.component.account.AccountPointsMallView view = mView;
                // entity != null
                boolean entityJavaLangObjectNull = false;
                // view != null
                boolean viewJavaLangObjectNull = false;
                // entity
                com.ixlalor.store.base.component.account.AccountPointsMallEntity entity = mEntity;



                viewJavaLangObjectNull = (view) != (null);
                entityJavaLangObjectNull = (entity) != (null);
                // Skips the callback unless both view and entity are present when the tap happens.
                if ((viewJavaLangObjectNull) && (entityJavaLangObjectNull)) {

                    // callback runner
                    view.runCallback(entity.getClickCallback());
                }
                break;
            }
            // The root-layout tap follows the same path as id 2.
            case 1: {
                // view
                com.ixlalor.store.base.component.account.AccountPointsMallView view = mView;
                // entity != null
                boolean entityJavaLangObjectNull = false;
                // view != null
                boolean viewJavaLangObjectNull = false;
                // entity
                com.ixlalor.store.base.component.account.AccountPointsMallEntity entity = mEntity;



                viewJavaLangObjectNull = (view) != (null);
                entityJavaLangObjectNull = (entity) != (null);
                if ((viewJavaLangObjectNull) && (entityJavaLangObjectNull)) {

                    // callback runner
                    view.runCallback(entity.getClickCallback());
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): view
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
