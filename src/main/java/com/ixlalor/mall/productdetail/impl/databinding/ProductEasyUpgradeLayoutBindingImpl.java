/*
 * Binds the product easy-upgrade section: it shows one of two included layouts, chosen by the
 * joined flag of the EasyUpgradeView. It also applies a regular sans font to six text views and
 * sends two clicks back to that view. Setters and observable callbacks set bits in dirtyFlags and
 * ask for a rebind, and executeBindings later reads those bits and clears them. The included
 * layout bindings are passed the lifecycle owner, invalidation and each binding pass, so they
 * update together with this one.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LifecycleOwner;

import com.ixlalor.mall.productdetail.impl.BR;
import com.ixlalor.mall.productdetail.impl.R;
import com.ixlalor.mall.productdetail.impl.component.easyupgrade.EasyUpgradeView;
import com.ixlalor.mall.productdetail.impl.generated.callback.OnClickListener;
import com.ixlalor.servicehelper.AppServiceHelper;
import com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter;
import com.ixlalor.store.base.component.widget.UnderlineTextView;
import com.ixlalor.store.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.font.OnePlusFont;

public class ProductEasyUpgradeLayoutBindingImpl extends ProductEasyUpgradeLayoutBinding implements OnClickListener.Listener {

    /**
     * Describes the two included layouts that sit inside the view at index 3 (frameLayout); their
     * bindings go into slots 8 and 9 of the bindings array.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Views that carry no binding tag and are found by resource id instead; they land in slots 10
     * and 11.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private final android.view.View.OnClickListener firstClickListener;
    private final android.view.View.OnClickListener secondClickListener;
    /**
     * Bits: 1 joined include changed, 2 joined observable changed, 4 default include changed, 0x10
     * view variable set, 0x20 full rebind. The -1 only lasts until the constructor's invalidateAll
     * sets 0x20.
     */
    private long dirtyFlags = -1;

    static {
        sIncludes = new IncludedLayouts(12);
        sIncludes.setIncludes(
                3,
                new String[]{"item_easy_upgrade_default_layout", "item_easy_upgrade_joined_layout"},
                new int[]{8, 9},
                new int[]{R.layout.item_easy_upgrade_default_layout, R.layout.item_easy_upgrade_joined_layout}
        );
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_ic_bank, 10);
        sViewsWithIds.put(R.id.iv_only_works, 11);
    }

    public ProductEasyUpgradeLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 12 slots: 0 is the root, 1–7 are tagged views, 8–9 are the include
        // bindings and 10–11 are the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ProductEasyUpgradeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 3 matches the ids handled in onFieldChange: 0 is the joined
        // include, 1 the joined observable and 2 the default include.
        super(
                bindingComponent,
                root,
                3,
                (AppCompatTextView) bindings[6],
                (FrameLayout) bindings[3],
                (ItemEasyUpgradeDefaultLayoutBinding) bindings[8],
                (ItemEasyUpgradeJoinedLayoutBinding) bindings[9],
                (AppCompatImageView) bindings[11],
                (LinearLayout) bindings[10],
                (AppCompatTextView) bindings[5],
                (UnderlineTextView) bindings[7],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[1]
        );
        // Clears the lookup tags that mapBindings used to find the views. The id-only views (slots
        // 10 and 11) carried no such tag and are left alone.
        textLabel.setTag(null);
        frameLayout.setTag(null);
        // Attaches each include binding to this parent, so that invalidations inside it are
        // reported back through onFieldChange.
        setContainedBinding(defaultLayout);
        setContainedBinding(joinedLayout);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        textHint.setTag(null);
        underlineText.setTag(null);
        textNote.setTag(null);
        textAction.setTag(null);
        textFooter.setTag(null);
        setRootTag(root);
        // The ids 1 and 2 come back as the id argument of _internalCallbackOnClick, which picks
        // handleClick or openWebPage.
        firstClickListener = new OnClickListener(this, 1);
        secondClickListener = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void setUpgradeView(EasyUpgradeView upgradeView) {
        this.mUpgradeView = upgradeView;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    /**
     * Only stores the helper: executeBindings never reads it, so no bit is set and no rebind is
     * requested.
     */
    public void setAppServiceHelper(AppServiceHelper serviceHelper) {
        this.mServiceHelper = serviceHelper;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean isVisible = false;
        boolean isInVisible = false;
        // Takes a copy of the flags and clears them under the lock. A bit set by another thread
        // during the pass then stays for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final EasyUpgradeView upgradeView = mUpgradeView;
        // joined state changed (0x02), view changed (0x10) or full rebind (0x20)
        if ((dirtyFlags & 50L) != 0) {
            ObservableBoolean joined = upgradeView != null ? upgradeView.getJoined() : null;
            // Moves the listener at local id 1 onto the current observable, so a later set() on it
            // reaches onObservableChanged and sets bit 2. Example: joined true gives isVisible
            // true and isInVisible false. A null view gives a null observable, so joined reads as
            // false and the default layout is the one shown.
            updateRegistration(1, joined);
            boolean jodinedGet = joined != null ? joined.get() : false;
            isVisible = jodinedGet;
            isInVisible = !isVisible;
        }
        // Fonts and listeners depend on no variable, so they are applied only on a full rebind
        // (0x20).
        if ((dirtyFlags & 32L) != 0) {
            FontBindingAdapter.bindFont(textLabel, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            textLabel.setOnClickListener(this.firstClickListener);
            FontBindingAdapter.bindFont(textHint, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindFont(underlineText, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            underlineText.setOnClickListener(this.secondClickListener);
            FontBindingAdapter.bindFont(textNote, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindFont(textAction, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindFont(textFooter, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
        if ((dirtyFlags & 50L) != 0) {
            // only one of the two included layouts is shown, depending on the joined state
            ViewBindingAdapter.setVisible(defaultLayout.getRoot(), isInVisible);
            ViewBindingAdapter.setVisible(joinedLayout.getRoot(), isVisible);
        }

        // The includes run on every pass, whatever bits were set. Bits 1 and 4 lead to no local
        // work above; the includes' own pending state drives their update.
        executeBindingsOn(defaultLayout);
        executeBindingsOn(joinedLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or either include still has unapplied changes.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (defaultLayout.hasPendingBindings()) {
            return true;
        }
        if (joinedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 32L;
        }
        defaultLayout.invalidateAll();
        joinedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onJoinedLayoutChanged((ItemEasyUpgradeJoinedLayoutBinding) object, fieldId);
            }
            case 1: {
                return onObservableChanged((ObservableBoolean) object, fieldId);
            }
            case 2: {
                return onDefaultLayoutChanged((ItemEasyUpgradeDefaultLayoutBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onDefaultLayoutChanged(ItemEasyUpgradeDefaultLayoutBinding defaultLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onJoinedLayoutChanged(ItemEasyUpgradeJoinedLayoutBinding joinedLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only a BR._all notification counts; any other fieldId is ignored and reported as unhandled.
     */
    private boolean onObservableChanged(ObservableBoolean joined, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        defaultLayout.setLifecycleOwner(lifecycleOwner);
        joinedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean z;
        if (BR.appServiceHelper == variableId) {
            setAppServiceHelper((AppServiceHelper) value);
        } else if (BR.view == variableId) {
            setUpgradeView((EasyUpgradeView) value);
        } else {
            z = false;
            return z;
        }
        z = true;
        return z;
    }

    @Override
    public final void _internalCallbackOnClick(int id, View v) {
        switch (id) {
            case 1: {
                EasyUpgradeView upgradeView = this.mUpgradeView;
                if (upgradeView != null) {
                    upgradeView.handleClick();
                }
                break;
            }
            case 2: {
                EasyUpgradeView upgradeView = this.mUpgradeView;
                if (upgradeView != null) {
                    upgradeView.openWebPage();
                }
                break;
            }
        }
    }
}
