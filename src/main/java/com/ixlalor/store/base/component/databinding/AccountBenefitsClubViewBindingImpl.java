/*
 * Binds a benefits-club card to an entity and a view object. The entity supplies three icon URLs
 * and three texts, and taps on the support, voucher and protection containers are handed back
 * through the view. Setters record a dirty bit and request a rebind. executeBindings later takes
 * and clears those bits under the object's lock and updates only the widgets whose inputs changed.
 * Fonts and click listeners depend on no variable, so they are applied only after a full
 * invalidation.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixlalor.store.base.component.BR;
import com.ixlalor.store.base.component.R;

public class AccountBenefitsClubViewBindingImpl extends AccountBenefitsClubViewBinding implements com.ixlalor.store.base.component.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound expression get fixed slots in the bindings array:
        // tv_icon at 13 and line at 14. Every other slot is found through the view's binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_icon, 13);
        sViewsWithIds.put(R.id.line, 14);
    }
    /**
     * Bit 0x1 means the entity changed, 0x2 the view changed and 0x4 everything must be rebound.
     * The starting value of -1 sets every bit, but the constructor's invalidateAll replaces it
     * with 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Each listener object is final and is built once in the constructor. Its id decides which
     * container it serves and which entity callback a tap runs.
     */
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;

    public AccountBenefitsClubViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree under root and fills a 15-slot array, with the root
        // layout in slot 0. The casts in the private constructor rely on this slot order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private AccountBenefitsClubViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means this binding registers no observable fields, which is
        // why onFieldChange can always return false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.view.View) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clearing each binding tag stops the layout's lookup tag from staying on the view once
        // the view has been mapped.
        this.protectionIcon.setTag(null);
        this.supportIcon.setTag(null);
        this.voucherIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.supportContainer.setTag(null);
        this.protectionContainer.setTag(null);
        this.voucherContainer.setTag(null);
        this.highlightText.setTag(null);
        this.protectionText.setTag(null);
        this.supportText.setTag(null);
        this.voucherText.setTag(null);
        this.footerText.setTag(null);
        // setRootTag stores this binding on the root view so it can be looked up later from that
        // view.
        setRootTag(root);
        // listeners
        mCallback3 = new com.ixlalor.store.base.component.generated.callback.OnClickListener(this, 3);
        // The listeners are built after the views are mapped and before invalidateAll, so they
        // already exist when the first executeBindings attaches them to the containers.
        mCallback2 = new com.ixlalor.store.base.component.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.ixlalor.store.base.component.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set. Every mask checked in executeBindings includes 0x4, so the
                // next pass rebinds text, images, fonts and listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a setter or an invalidation has run since the last
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Ids other than BR.entity and BR.view return false, telling the caller that this layout
        // has no such variable.
        boolean variableSet = true;
        if (BR.entity == variableId) {
            setEntity((com.ixlalor.store.base.component.account.AccountBenefitsClubEntity) variable);
        }
        else if (BR.view == variableId) {
            setView((com.ixlalor.store.base.component.account.AccountBenefitsClubView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(com.ixlalor.store.base.component.account.AccountBenefitsClubEntity Entity) {
        // The field is assigned before the bit is raised, so a pass that sees bit 0x1 reads the
        // new entity. For example, flags 0x1 match mask 0x5, so texts and icons reload, but they
        // do not match 0x4, so fonts and listeners are not re-applied.
        this.entity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }
    @Override
    public void setView(com.ixlalor.store.base.component.account.AccountBenefitsClubView View) {
        // Bit 0x2 matches no mask in executeBindings. The view is read only when a container is
        // clicked, so setting it refreshes no widget.
        this.view = View;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered here, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared while holding the lock. A setter that runs during the
        // pass then sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityProtectionIcon = null;
        java.lang.String entityProtectionText = null;
        java.lang.String entitySupportIcon = null;
        java.lang.String entitySupportText = null;
        // The entity is read once into a local, so the whole pass uses one consistent object even
        // if setEntity runs on another thread.
        com.ixlalor.store.base.component.account.AccountBenefitsClubEntity entity = this.entity;
        java.lang.String entityVoucherIcon = null;
        java.lang.String entityVoucherText = null;

        // Mask 0x5 covers an entity change or a full invalidation. A null entity leaves all six
        // strings null, and those nulls are still passed to the adapters below.
        if ((dirtyFlags & 0x5L) != 0) {
                if (entity != null) {
                    // read entity.supportIcon
                    entitySupportIcon = entity.getSupportIcon();
                    // read entity.protectionText
                    entityProtectionText = entity.getProtectionText();
                    // read entity.protectionIcon
                    entityProtectionIcon = entity.getProtectionIcon();
                    // read entity.voucherIcon
                    entityVoucherIcon = entity.getVoucherIcon();
                    // read entity.supportText
                    entitySupportText = entity.getSupportText();
                    // read entity.voucherText
                    entityVoucherText = entity.getVoucherText();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Size.parseSize accepts '*' as a separator, so "56*56" gives 56 by 56. The
            // placeholder colour is turned into a drawable and passed twice, in both drawable
            // arguments.
            com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter.loadImageWithSize(this.protectionIcon, entityProtectionIcon, androidx.databinding.adapters.Converters.convertColorToDrawable(getColorFromResource(this.protectionIcon, R.color.color_imaeg_placeholder)), androidx.databinding.adapters.Converters.convertColorToDrawable(getColorFromResource(this.protectionIcon, R.color.color_imaeg_placeholder)), android.util.Size.parseSize("56*56"));
            com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter.loadImageWithSize(this.supportIcon, entitySupportIcon, androidx.databinding.adapters.Converters.convertColorToDrawable(getColorFromResource(this.supportIcon, R.color.color_imaeg_placeholder)), androidx.databinding.adapters.Converters.convertColorToDrawable(getColorFromResource(this.supportIcon, R.color.color_imaeg_placeholder)), android.util.Size.parseSize("56*56"));
            com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter.loadImageWithSize(this.voucherIcon, entityVoucherIcon, androidx.databinding.adapters.Converters.convertColorToDrawable(getColorFromResource(this.voucherIcon, R.color.color_imaeg_placeholder)), androidx.databinding.adapters.Converters.convertColorToDrawable(getColorFromResource(this.voucherIcon, R.color.color_imaeg_placeholder)), android.util.Size.parseSize("56*56"));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.protectionText, entityProtectionText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.supportText, entitySupportText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.voucherText, entityVoucherText);
        }
        // Bit 0x4 is set only by invalidateAll, so the constructor's first pass is the usual time
        // these constant bindings run.
        if ((dirtyFlags & 0x4L) != 0) {
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.titleText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            // Listener ids pair up as supportContainer 1, voucherContainer 2 and
            // protectionContainer 3. These must match the branches in _internalCallbackOnClick.
            this.supportContainer.setOnClickListener(mCallback1);
            this.protectionContainer.setOnClickListener(mCallback3);
            this.voucherContainer.setOnClickListener(mCallback2);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.highlightText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_MEDIUM_500);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.protectionText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.supportText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.voucherText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.footerText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
    }

    // callback impls: 1 = support, 2 = voucher, 3 = protection
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids other than 1, 2 or 3 return at once without reading any state.
        if (sourceId != 1 && sourceId != 2 && sourceId != 3) {
            return;
        }
        // localize variables for thread safety
        com.ixlalor.store.base.component.account.AccountBenefitsClubView view = this.view;
        com.ixlalor.store.base.component.account.AccountBenefitsClubEntity entity = this.entity;
        // Each boolean is true when its object is non-null. A click does nothing unless both the
        // view and the entity are set.
        boolean viewJavaLangObjectNull = (view) != (null);
        boolean entityJavaLangObjectNull = (entity) != (null);
        if (viewJavaLangObjectNull) {
            if (entityJavaLangObjectNull) {
                // The final else handles id 3 only, because the guard above has already rejected
                // every other value.
                if (sourceId == 1) {
                    view.runCallback(entity.getSupportClickCallback());
                } else if (sourceId == 2) {
                    view.runCallback(entity.getVoucherClickCallback());
                } else {
                    view.runCallback(entity.getProtectionClickCallback());
                }
            }
        }
    }
}
