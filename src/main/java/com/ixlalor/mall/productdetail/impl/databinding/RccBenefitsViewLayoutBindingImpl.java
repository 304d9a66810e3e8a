/*
 * Binds the benefits panel. The subtitle and upgrade texts come from `BenefitMemberConfig`. The
 * visibility of the level, subtitle and upgrade views follows the benefits view's observable
 * `login` flag. Clicks on the level text and the upgrade text are forwarded to the benefits view.
 * Each setter sets its own dirty bit, and when the observed login flag changes, `onFieldChange`
 * sets bit 0x1. `executeBindings` then takes and clears all bits under the lock and reapplies only
 * what they cover, re-registering the login observable whenever the benefits view or the login
 * flag is dirty. `invalidateAll` sets the static bit 0x8, which every value mask includes.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlalor.mall.productdetail.impl.BR;
import com.ixlalor.mall.productdetail.impl.R;

public class RccBenefitsViewLayoutBindingImpl extends RccBenefitsViewLayoutBinding implements com.ixlalor.mall.productdetail.impl.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The id-mapped views occupy slots 5 to 10; the bound text views in slots 1 to 4 and the
        // root in slot 0 are located by tag.
        sViewsWithIds.put(R.id.iv_close, 5);
        sViewsWithIds.put(R.id.cl_banner, 6);
        sViewsWithIds.put(R.id.benefit_level_banner, 7);
        sViewsWithIds.put(R.id.banner_indicator, 8);
        sViewsWithIds.put(R.id.benefit_detail_banner, 9);
        sViewsWithIds.put(R.id.fl_skeleton, 10);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Source id 1, attached to `levelText`; it calls `onLoginClick`.
     */
    private final View.OnClickListener mCallback2;
    /**
     * Source id 2, attached to `upgradeText`; it calls `onClaimClick` with the upgrade text.
     */
    private final View.OnClickListener mCallback3;

    public RccBenefitsViewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots in total: 0 is the root, 1 to 4 are the bound text views, and 5 to 10 are the
        // id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RccBenefitsViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the observable `login` flag, which
        // `updateRegistration(0, …)` fills and `onFieldChange` case 0 handles.
        super(bindingComponent, root, 1
            , (com.youth.banner.indicator.CircleIndicator) bindings[8]
            , (com.youth.banner.Banner) bindings[9]
            , (com.youth.banner.Banner) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.levelText.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.upgradeText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.ixlalor.mall.productdetail.impl.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.ixlalor.mall.productdetail.impl.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 replaces any pending bits; each value mask (0xa and 0xd) includes
                // 0x8, so nothing is skipped.
                mDirtyFlags = 0x8L;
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
        // The benefits view is registered under `BR.view`, not under a name of its own.
        if (BR.memberConfig == variableId) {
            setMemberConfig((com.ixlalor.mall.productdetail.impl.api.response.BenefitMemberConfig) variable);
        }
        else if (BR.view == variableId) {
            setBenefitsView((com.ixlalor.mall.productdetail.impl.component.rccbenefits.benefit.RCCBenefitsView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMemberConfig(@Nullable com.ixlalor.mall.productdetail.impl.api.response.BenefitMemberConfig memberConfig) {
        this.memberConfig = memberConfig;
        synchronized(this) {
            // Bit 0x2 feeds only the two texts, through mask 0xa.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.memberConfig);
        super.requestRebind();
    }
    @Override
    public void setBenefitsView(@Nullable com.ixlalor.mall.productdetail.impl.component.rccbenefits.benefit.RCCBenefitsView benefitsView) {
        this.benefitsView = benefitsView;
        synchronized(this) {
            // Bit 0x4 feeds the login lookup and the visibilities, through mask 0xd.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the `login` flag registered in `executeBindings`; any other id
                // is reported as unhandled.
                return onChangeBenefitsViewLogin((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBenefitsViewLogin(androidx.databinding.ObservableBoolean BenefitsViewLogin, int fieldId) {
        // Only a whole-object change (`BR._all`) marks the flag dirty; any other field id returns
        // false and schedules no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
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
            // Copied and cleared under the lock, so a change arriving during this pass sets a bit
            // for the next rebind.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String memberConfigUpgradeText = null;
        java.lang.String memberConfigUnLoginTip = null;
        androidx.databinding.ObservableBoolean benefitsViewLogin = null;
        com.ixlalor.mall.productdetail.impl.component.rccbenefits.benefit.RCCBenefitsView benefitsView = this.benefitsView;
        com.ixlalor.mall.productdetail.impl.api.response.BenefitMemberConfig memberConfig = this.memberConfig;
        boolean benefitsViewLoginGet = false;
        boolean benefitsViewNotLogin = false;

        // Example: after only `setMemberConfig`, flags are 0x2; 0x2 & 0xa is nonzero, so both
        // texts are rebound, while 0x2 & 0xd is 0, so the visibility is not touched.
        if ((dirtyFlags & 0xaL) != 0) {

                if (memberConfig != null) {
                    // read memberConfig.upgradeText
                    memberConfigUpgradeText = memberConfig.getUpgradeText();
                    // read memberConfig.unLoginTip
                    memberConfigUnLoginTip = memberConfig.getUnLoginTip();
                }
        }
        // Runs when the login flag, the benefits view or the static bit is dirty; a change of
        // login alone (0x1) reaches this branch but not the text branch.
        if ((dirtyFlags & 0xdL) != 0) {

                // read benefitsView.login
                benefitsViewLogin = (benefitsView != null) ? benefitsView.getLogin() : null;
                // Re-registering on each pass moves the listener to the current view's flag;
                // passing null, when there is no view, removes any earlier registration.
                updateRegistration(0, benefitsViewLogin);
                // With no view or no flag, `loginGet` stays false, so `notLogin` becomes true: the
                // level and subtitle texts are shown and the upgrade text is made invisible.
                if (benefitsViewLogin != null) {
                    // read benefitsView.login.get()
                    benefitsViewLoginGet = benefitsViewLogin.get();
                }
                // read !benefitsView.login.get()
                benefitsViewNotLogin = !benefitsViewLoginGet;
        }
        // The fonts and both click listeners are set only on passes that follow `invalidateAll`.
        if ((dirtyFlags & 0x8L) != 0) {

            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.levelText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            this.levelText.setOnClickListener(mCallback2);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.subtitleText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.titleText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.upgradeText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            this.upgradeText.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.setVisibleOrGone(this.levelText, benefitsViewNotLogin);
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.setVisibleOrGone(this.subtitleText, benefitsViewNotLogin);
            // `upgradeText` becomes invisible rather than gone, while the other two views become
            // gone.
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.setVisibleOrInvisible(this.upgradeText, benefitsViewLoginGet);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // A null configuration sets both texts to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, memberConfigUnLoginTip);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.upgradeText, memberConfigUpgradeText);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // From `levelText`; it needs only a benefits view.
            case 1: {
                // benefitsView != null
                boolean benefitsViewJavaLangObjectNull = false;
                // benefitsView
                com.ixlalor.mall.productdetail.impl.component.rccbenefits.benefit.RCCBenefitsView benefitsView = this.benefitsView;

                benefitsViewJavaLangObjectNull = (benefitsView) != (null);
                if (benefitsViewJavaLangObjectNull) {

                    benefitsView.onLoginClick();
                }
                break;
            }
            // From `upgradeText`; the click is dropped unless both the benefits view and the
            // configuration are set, because the configuration supplies the argument.
            case 2: {
                // benefitsView != null
                boolean benefitsViewJavaLangObjectNull = false;
                // memberConfig
                com.ixlalor.mall.productdetail.impl.api.response.BenefitMemberConfig memberConfig = this.memberConfig;
                // benefitsView
                com.ixlalor.mall.productdetail.impl.component.rccbenefits.benefit.RCCBenefitsView benefitsView = this.benefitsView;
                // memberConfig != null
                boolean memberConfigJavaLangObjectNull = false;

                benefitsViewJavaLangObjectNull = (benefitsView) != (null);
                memberConfigJavaLangObjectNull = (memberConfig) != (null);
                if (benefitsViewJavaLangObjectNull && memberConfigJavaLangObjectNull) {

                    benefitsView.onClaimClick(memberConfig.getUpgradeText());
                }
                break;
            }
        }
    }
    // dirty flag bits: 0x1 benefitsView.login, 0x2 memberConfig, 0x4 benefitsView, 0x8 static bindings
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
