/*
 * Binds an upgrade offer dialog. It sets fonts on fourteen text views and routes two clicks, from
 * the close icon and the upgrade-now text, to an EasyUpgradeDialog. No text or visibility is
 * bound, so executeBindings does work only on the full-refresh bit 0x2 from invalidateAll. The
 * dialog variable (bit 0x1) is read only by the click handler, at the moment of a click.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;

import com.ixlalor.mall.productdetail.impl.BR;
import com.ixlalor.mall.productdetail.impl.R;
import com.ixlalor.store.font.OnePlusFont;

public class DialogEasyUpgradeBindingImpl extends DialogEasyUpgradeBinding implements com.ixlalor.mall.productdetail.impl.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Layout ids whose views carry no bindings are mapped straight to slots 17 to 22 of the
     * binding array, so the base class can still hold them as fields.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_pay, 17);
        sViewsWithIds.put(R.id.ll_avoid, 18);
        sViewsWithIds.put(R.id.ll_exchange, 19);
        sViewsWithIds.put(R.id.ll_ic_bank, 20);
        sViewsWithIds.put(R.id.iv_only_works, 21);
        sViewsWithIds.put(R.id.view_divider, 22);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    /**
     * The close icon sits in slot 2 and is held only by this class, where it is used to attach
     * closeClickListener.
     */
    private final androidx.appcompat.widget.AppCompatImageView ivClose;
    // listeners
    private final android.view.View.OnClickListener upgradeClickListener;
    private final android.view.View.OnClickListener closeClickListener;

    public DialogEasyUpgradeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Maps the view tree into 23 slots: slot 0 is the root, slots 1 to 16 are the tagged
        // views, and slots 17 to 22 are the id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * The casts are positional. Slot 2 is not passed to the base class; it is taken here as
     * ivClose.
     */
    private DialogEasyUpgradeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[22]
            );
        this.tvUpgradeNow.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivClose = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.ivClose.setTag(null);
        this.tvAvoidDesc.setTag(null);
        this.tvAvoidTitle.setTag(null);
        this.tvBenefitDesc.setTag(null);
        this.tvBenefitTitle.setTag(null);
        this.tvContactSubtitle.setTag(null);
        this.tvContactTitle.setTag(null);
        this.tvExchangeDesc.setTag(null);
        this.tvExchangeTitle.setTag(null);
        this.tvIcBankDesc.setTag(null);
        this.tvIcBankTitle.setTag(null);
        this.tvPayDesc.setTag(null);
        this.tvPayTitle.setTag(null);
        this.tvSelectOptions.setTag(null);
        this.tvStoreTitle.setTag(null);
        setRootTag(root);
        // listeners
        upgradeClickListener = new com.ixlalor.mall.productdetail.impl.generated.callback.OnClickListener(this, 2);
        // Listener number 1 is the close icon and 2 the upgrade-now text; these are the sourceId
        // values _internalCallbackOnClick switches on.
        closeClickListener = new com.ixlalor.mall.productdetail.impl.generated.callback.OnClickListener(this, 1);
        // Leaves 0x2 pending, so the first pass attaches the listeners and applies the fonts.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x2, the only bit executeBindings tests.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Accepts only the dialog variable; any other id returns false and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.dialog == variableId) {
            setDialog((com.ixlalor.mall.productdetail.impl.dialog.easyupgrade.EasyUpgradeDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the dialog, sets bit 0x1, notifies observers and requests a rebind. executeBindings
     * ignores 0x1, so that pass changes no views, and the new dialog is picked up by the next
     * click.
     */
    @Override
    public void setDialog(com.ixlalor.mall.productdetail.impl.dialog.easyupgrade.EasyUpgradeDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked, so outside changes never mark this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the flags under the lock; when only bit 0x1 is pending, nothing is applied.
     * Descriptions and most titles get the light display face, while both contact texts, the bank
     * title and the select-options text get the regular text face. tvUpgradeNow gets a listener
     * but no font.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivClose.setOnClickListener(closeClickListener);
            this.tvUpgradeNow.setOnClickListener(upgradeClickListener);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.tvAvoidDesc, OnePlusFont.SANS_DISPLAY_LIGHT_300);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.tvAvoidTitle, OnePlusFont.SANS_DISPLAY_LIGHT_300);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.tvBenefitDesc, OnePlusFont.SANS_DISPLAY_LIGHT_300);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.tvBenefitTitle, OnePlusFont.SANS_DISPLAY_LIGHT_300);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.tvContactSubtitle, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.tvContactTitle, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.tvExchangeDesc, OnePlusFont.SANS_DISPLAY_LIGHT_300);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.tvExchangeTitle, OnePlusFont.SANS_DISPLAY_LIGHT_300);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.tvIcBankDesc, OnePlusFont.SANS_DISPLAY_LIGHT_300);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.tvIcBankTitle, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.tvPayDesc, OnePlusFont.SANS_DISPLAY_LIGHT_300);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.tvPayTitle, OnePlusFont.SANS_DISPLAY_LIGHT_300);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.tvSelectOptions, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.tvStoreTitle, OnePlusFont.SANS_DISPLAY_LIGHT_300);
        }
    }

    /**
     * Reads mDialog once into a local, so the null check and the call use the same object. With a
     * null dialog either click does nothing. Source 2 calls onUpgradeClick and source 1 calls
     * close(true).
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // dialog
        com.ixlalor.mall.productdetail.impl.dialog.easyupgrade.EasyUpgradeDialog dialog = mDialog;
        // dialog != null
        boolean dialogNotNull = false;
        // dialog != null
        boolean dialogNotNull1 = false;

        switch(sourceId) {
            case 2: {
                // dialog != null
                dialogNotNull1 = (dialog) != (null);
                if (dialogNotNull1) {

                    // dialog.onUpgradeClick()
                    dialog.onUpgradeClick();
                }
                break;
            }
            case 1: {
                // dialog != null
                dialogNotNull = (dialog) != (null);
                if (dialogNotNull) {

                    // dialog.close(true)
                    dialog.close(true);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
