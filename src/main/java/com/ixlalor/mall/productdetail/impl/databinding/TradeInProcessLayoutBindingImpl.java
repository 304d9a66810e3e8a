/*
 * Binds the trade-in process layout to an entity and a dialog. The entity's title, subtitle and
 * terms strings fill three text views, and the dialog's two ObservableBoolean flags drive the
 * visibility of the title and action views. Setters and observable callbacks OR bits into
 * mDirtyFlags. executeBindings takes and clears those bits, re-registers the two observables in
 * slots 0 and 1, and updates only the views whose masks intersect the taken bits. Fonts are
 * applied once, on the initial bit.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.BR;
import com.ixlalor.mall.productdetail.impl.R;

public class TradeInProcessLayoutBindingImpl extends TradeInProcessLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views without expressions are placed at slots 5 to 7. Slots 0 to 4 hold the root and the
        // four text views with expressions, giving the 8 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty, 5);
        sViewsWithIds.put(R.id.iv_close, 6);
        sViewsWithIds.put(R.id.rc_trade_in_process, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TradeInProcessLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TradeInProcessLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots, one for each of the dialog's header and footer flags.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.titleTextView.setTag(null);
        // The root LinearLayout from slot 0, kept so that its tag can be cleared.
        this.mboundView0 =  (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.descTextView.setTag(null);
        this.actionTextView.setTag(null);
        this.subtitleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 lies inside every mask tested below (0x17, 0x15, 0x16, 0x18 and 0x10).
                // One pass therefore reads both flags and the entity strings and also sets the
                // fonts.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts BR.dialog and BR.viewModel. The entity is set under BR.viewModel, and setEntity
        // notifies that same id. Any other id returns false.
        if (BR.dialog == variableId) {
            setDialog((com.ixlalor.mall.productdetail.impl.dialog.tradeInProcessDialog.BaseTradeInDescDialog) variable);
        }
        else if (BR.viewModel == variableId) {
            setEntity((com.ixlalor.mall.productdetail.impl.dialog.tradeInProcessDialog.TradeInProcessEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.ixlalor.mall.productdetail.impl.dialog.tradeInProcessDialog.TradeInProcessEntity Entity) {
        this.entity = Entity;
        synchronized(this) {
            // Bit 0x8 matches only the 0x18 mask. A new entity refreshes the three strings and
            // leaves the visibility flags and their registrations untouched.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setDialog(@Nullable com.ixlalor.mall.productdetail.impl.dialog.tradeInProcessDialog.BaseTradeInDescDialog Dialog) {
        this.dialog = Dialog;
        synchronized(this) {
            // Bit 0x4 lies inside 0x15 and 0x16, so a new dialog re-reads both flags and moves
            // both registrations to its observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the header flag and slot 1 the footer flag, matching the updateRegistration
        // calls.
        switch (localFieldId) {
            case 0 :
                return onTitleBoundObservableChange((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onFooterBoundObservableChange((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onTitleBoundObservableChange(androidx.databinding.ObservableBoolean DialogTitleBoundObservable, int fieldId) {
        // ObservableBoolean.set notifies with BR._all only when the value actually changes, and
        // that notification marks the header flag dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onFooterBoundObservableChange(androidx.databinding.ObservableBoolean DialogFooterBoundObservable, int fieldId) {
        // Same as above for the footer flag, setting bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the bits under the lock, so changes made during the pass
            // trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlalor.mall.productdetail.impl.dialog.tradeInProcessDialog.BaseTradeInDescDialog dialog = this.dialog;
        androidx.databinding.ObservableBoolean dialogTitleBoundObservable = null;
        java.lang.String entityRightCaptionTipText = null;
        java.lang.String entitySubtitle = null;
        androidx.databinding.ObservableBoolean dialogFooterBoundObservable = null;
        boolean dialogFooterBound = false;
        com.ixlalor.mall.productdetail.impl.dialog.tradeInProcessDialog.TradeInProcessEntity entity = this.entity;
        boolean dialogTitleBound = false;
        java.lang.String entityTitle = null;

        // 0x17 is the union of the two flag masks; the entity bit 0x8 lies outside it.
        if ((dirtyFlags & 0x17L) != 0) {


            // Example: after the header flag changes, dirty is 0x1. 0x1 & 0x15 is nonzero and 0x1
            // & 0x16 is zero, so only the header flag is re-read and only actionTextView's
            // visibility is updated.
            if ((dirtyFlags & 0x15L) != 0) {
                    if (dialog != null) {
                        // read dialog.titleBoundObservable
                        dialogTitleBoundObservable = dialog.getShowHeader();
                    }
                    // Registering null detaches slot 0 from the previous dialog's observable.
                    updateRegistration(0, dialogTitleBoundObservable);


                    // A missing dialog or observable leaves the flag false.
                    if (dialogTitleBoundObservable != null) {
                        // read dialog.titleBoundObservable.get()
                        dialogTitleBound = dialogTitleBoundObservable.get();
                    }
            }
            if ((dirtyFlags & 0x16L) != 0) {
                    if (dialog != null) {
                        // read dialog.footerBoundObservable
                        dialogFooterBoundObservable = dialog.getShowFooter();
                    }
                    updateRegistration(1, dialogFooterBoundObservable);


                    if (dialogFooterBoundObservable != null) {
                        // read dialog.footerBoundObservable.get()
                        dialogFooterBound = dialogFooterBoundObservable.get();
                    }
            }
        }
        // A null entity leaves all three strings null, which empties the views.
        if ((dirtyFlags & 0x18L) != 0) {



                if (entity != null) {
                    // read entity.getTermsText()
                    entityRightCaptionTipText = entity.getTermsText();
                    // read entity.getSubTitle()
                    entitySubtitle = entity.getSubTitle();
                    // read entity.getTitle()
                    entityTitle = entity.getTitle();
                }
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // titleTextView's visibility follows the dialog's footer flag from getShowFooter.
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.bindVisible(this.titleTextView, dialogFooterBound);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // titleTextView gets the subtitle, descTextView the title and subtitleTextView the
            // terms text. actionTextView receives no text from this binding.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, entitySubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descTextView, entityTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleTextView, entityRightCaptionTipText);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // descTextView and actionTextView get the light display font, and subtitleTextView
            // gets the regular sans font.
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.descTextView, com.ixlalor.store.font.OnePlusFont.SANS_DISPLAY_LIGHT_300);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.actionTextView, com.ixlalor.store.font.OnePlusFont.SANS_DISPLAY_LIGHT_300);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.subtitleTextView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // actionTextView's visibility follows the dialog's header flag from getShowHeader.
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.bindVisible(this.actionTextView, dialogTitleBound);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog.titleBoundObservable
        flag 1 (0x2L): dialog.footerBoundObservable
        flag 2 (0x4L): dialog
        flag 3 (0x8L): entity
        flag 4 (0x10L): initial binding
    flag mapping end*/
}
