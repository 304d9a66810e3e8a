/*
 * Binds an account card that shows coin and coupon figures. The entity supplies the coin and
 * coupon counts, and the view supplies two ObservableBoolean flags that show or hide groups of
 * views. Taps on the coin and coupon containers are handed back through the view. Because two
 * observables are registered, a flag changing on its own marks a dirty bit and schedules a rebind
 * without any setter call. executeBindings clears the bits under the lock, then re-reads and
 * re-registers whichever observable may have changed before updating only the affected widgets.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixlalor.store.base.component.BR;
import com.ixlalor.store.base.component.R;

public class AccountCouponCoinViewBindingImpl extends AccountCouponCoinViewBinding implements com.ixlalor.store.base.component.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have an id but no bound expression get fixed slots 11 to 14. The remaining
        // slots come from binding tags.
        sViewsWithIds.put(R.id.iv_coin, 11);
        sViewsWithIds.put(R.id.line, 12);
        sViewsWithIds.put(R.id.iv_coupon, 13);
        sViewsWithIds.put(R.id.iv_madel, 14);
    }
    /**
     * Bit 0x1 is the observable in registration slot 0, 0x2 the observable in slot 1, 0x4 the
     * entity, 0x8 the view and 0x10 a full invalidation.
     */
    private long mDirtyFlags = -1L;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public AccountCouponCoinViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 15 slots run from 0 to 14, with the root layout in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private AccountCouponCoinViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 gives two observable slots. These match updateRegistration(0,
        // ...) and updateRegistration(1, ...) below and the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.coinContainer.setTag(null);
        this.couponContainer.setTag(null);
        this.left.setTag(null);
        this.right.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCoinNum.setTag(null);
        this.tvCoinText.setTag(null);
        this.tvCouponAcquired.setTag(null);
        this.tvCouponText.setTag(null);
        this.tvFreeShipping.setTag(null);
        this.tvWorth.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.ixlalor.store.base.component.generated.callback.OnClickListener(this, 1);
        // Both listeners exist before invalidateAll, so the first pass can attach them to the coin
        // and coupon containers.
        mCallback2 = new com.ixlalor.store.base.component.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask checked in executeBindings, so a full invalidation
                // re-reads both observables and rebinds all text, fonts and listeners.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.entity == variableId) {
            setEntity((com.ixlalor.store.base.component.account.AccountCouponCoinEntity) variable);
        }
        else if (BR.view == variableId) {
            setView((com.ixlalor.store.base.component.account.AccountCouponCoinView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(com.ixlalor.store.base.component.account.AccountCouponCoinEntity Entity) {
        this.entity = Entity;
        synchronized(this) {
            // Bit 0x4 matches only mask 0x14, so a new entity refreshes the two number texts and
            // nothing else.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }
    @Override
    public void setView(com.ixlalor.store.base.component.account.AccountCouponCoinView View) {
        this.view = View;
        synchronized(this) {
            // Bit 0x8 matches masks 0x19 and 0x1a. A new view may hold different observables, so
            // both are fetched again and re-registered, while the texts are left alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, so the cast matches what was
        // registered there.
        switch (localFieldId) {
            case 0 :
                return onCoinFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onCouponFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onCoinFlagChanged(androidx.databinding.ObservableBoolean ViewCoinVisible, int fieldId) {
        // Only a change reported for the whole object (BR._all) marks slot 0 dirty. Returning true
        // asks the base class to schedule a rebind, and any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onCouponFlagChanged(androidx.databinding.ObservableBoolean ViewCouponVisible, int fieldId) {
        // Mirrors the slot-0 handler for the observable registered in slot 1, raising bit 0x2.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityCouponNumber = null;
        java.lang.String tvCouponNumAndText = null;
        java.lang.String entityCoinNumber = null;
        com.ixlalor.store.base.component.account.AccountCouponCoinEntity entity = this.entity;
        com.ixlalor.store.base.component.account.AccountCouponCoinView view = this.view;
        androidx.databinding.ObservableBoolean viewCoinVisible = null;
        boolean viewCoinVisibleGet1 = false;
        androidx.databinding.ObservableBoolean viewAchievementVisible = null;
        boolean viewAchievementVisibleGet1 = false;

        // Mask 0x14 covers an entity change or a full invalidation. With a null entity, both
        // numbers stay null.
        if ((dirtyFlags & 0x14L) != 0) {
                if (entity != null) {
                    // read entity.couponNumber
                    entityCouponNumber = entity.getCouponNumber();
                    // read entity.coinNumber
                    entityCoinNumber = entity.getCoinNumber();
                }
                // For example, a coupon number of "3" gives "3 " followed by the
                // str_account_coupons string, read from tvWorth's resources.
                tvCouponNumAndText = (entityCouponNumber + " ") + this.tvWorth.getResources().getString(R.string.str_account_coupons);
        }
        // 0x1b is the union of the two inner masks 0x19 and 0x1a, so the block is skipped when
        // neither visibility input changed.
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                    if (view != null) {
                        // read view.coinVisible
                        viewCoinVisible = view.getCouponVisible();
                    }
                    // Registration runs even when the view is null. updateRegistration then drops
                    // the listener on the previous observable, so an old flag can no longer mark
                    // this binding dirty.
                    updateRegistration(0, viewCoinVisible);
                    // A null observable leaves the value false, and false is what the visibility
                    // adapter then receives.
                    if (viewCoinVisible != null) {
                        // read view.coinVisible.get()
                        viewCoinVisibleGet1 = viewCoinVisible.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (view != null) {
                        // read view.achievementVisible
                        viewAchievementVisible = view.getAchievementVisible();
                    }
                    // Slot 1 tracks the observable from view.getAchievementVisible(), so its
                    // changes raise bit 0x2 through onCouponFlagChanged.
                    updateRegistration(1, viewAchievementVisible);
                    if (viewAchievementVisible != null) {
                        // read view.achievementVisible.get()
                        viewAchievementVisibleGet1 = viewAchievementVisible.get();
                    }
            }
        }
        // Listeners and fonts depend on no variable, so they run only after invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
            this.coinContainer.setOnClickListener(mCallback1);
            this.couponContainer.setOnClickListener(mCallback2);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.tvCoinNum, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.tvCoinText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_MEDIUM_500);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.tvCouponAcquired, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_MEDIUM_500);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.tvCouponText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_MEDIUM_500);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.tvFreeShipping, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.tvWorth, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
        // For example, when only the slot-1 observable fires, the flags are 0x2. That passes 0x1a
        // but not 0x19, so only left and right change visibility.
        if ((dirtyFlags & 0x1aL) != 0) {
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.setVisible(this.left, viewAchievementVisibleGet1);
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.setVisible(this.right, viewAchievementVisibleGet1);
        }
        // The coin number, free-shipping text and tvWorth all follow the slot-0 observable's
        // value.
        if ((dirtyFlags & 0x19L) != 0) {
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.setVisible(this.tvCoinNum, viewCoinVisibleGet1);
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.setVisible(this.tvFreeShipping, viewCoinVisibleGet1);
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.setVisible(this.tvWorth, viewCoinVisibleGet1);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCoinNum, entityCoinNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWorth, tvCouponNumAndText);
        }
    }

    // callback impls: 1 = coin, 2 = coupon
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids other than 1 and 2 return at once.
        if (sourceId != 1 && sourceId != 2) {
            return;
        }
        // localize variables for thread safety
        com.ixlalor.store.base.component.account.AccountCouponCoinView view = this.view;
        com.ixlalor.store.base.component.account.AccountCouponCoinEntity entity = this.entity;
        // Each boolean is true when its object is non-null. A tap is dropped unless both the view
        // and the entity are set.
        boolean viewJavaLangObjectNull = (view) != (null);
        boolean entityJavaLangObjectNull = (entity) != (null);
        if (viewJavaLangObjectNull) {
            if (entityJavaLangObjectNull) {
                // The else runs only for id 2, because the guard has already rejected every other
                // value.
                if (sourceId == 1) {
                    view.runCallback(entity.getCoinClickCallback());
                } else {
                    view.runCallback(entity.getCouponClickCallback());
                }
            }
        }
    }
}
