/*
 * Connects the settings screen's views to a SettingActivity: it shows cache and version text,
 * toggles a button's visibility and forwards three row clicks to the activity. A 64-bit dirty mask
 * records what changed: bits 0x1, 0x2 and 0x4 for the three observables, 0x8 for the activity and
 * 0x10 for a full invalidation. setActivity, the observable callbacks and invalidateAll set bits
 * and request a rebind. executeBindings then takes and clears the mask, re-reads only the values
 * whose bits are set, re-registers their observers and writes the views. Clicks go through
 * OnClickListener instances that call back with a small source id.
 */
package com.ixlalor.store.account.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.ixlalor.store.account.BR;
import com.ixlalor.store.account.R;
import com.ixlalor.store.account.SettingActivity;
import com.ixlalor.store.account.generated.callback.OnClickListener;
import com.ixlalor.store.base.component.toolbar.ActivityAppBar;

public class ActivitySettingBindingImpl extends ActivitySettingBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the app bar and the notification row are found by id; every other slot comes from
        // the views' binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 13);
        sViewsWithIds.put(R.id.cl_notification, 14);
    }

    // views
    @NonNull
    private final AppCompatTextView mboundView1;
    /**
     * The three click listeners are built once in the constructor and attached only in a full
     * binding pass.
     */
    private final View.OnClickListener mCallback6;
    private final AppCompatTextView mboundView4;
    private final AppCompatTextView mboundView7;
    private final AppCompatTextView mboundView8;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback5;

    public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots, indices 0 to 14, the largest being cl_notification's 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root,
                                       Object[] bindings) {
        // 3 registration slots, used by updateRegistration for Cache (0), Version (1) and
        // Visibility (2). The root LinearLayout sits in slot 0 and is passed up as llMain.
        super(bindingComponent, root, 3
                , (ActivityAppBar) bindings[13]
                , (ConstraintLayout) bindings[6]
                , (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[14]
                , (ConstraintLayout) bindings[9]
                , (AppCompatImageView) bindings[5]
                , (AppCompatImageView) bindings[2]
                , (LinearLayout) bindings[0]
                , (MaterialButton) bindings[11]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[12]
        );
        // Clearing these tags removes the markers mapBindings used to find the views.
        this.clCache.setTag(null);
        this.clCountry.setTag(null);
        this.clVersion.setTag(null);
        this.ivCountryArrow.setTag(null);
        this.ivClearArrow.setTag(null);
        this.llMain.setTag(null);
        // Slots 1, 4, 7 and 8 are text views with no public field, kept privately for font and
        // text binding.
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.btnVisibility.setTag(null);
        this.tvVersionLabel.setTag(null);
        this.tvVersion.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 3);
        // The number given to each listener is the sourceId later switched on in
        // _internalCallbackOnClick: 1 country, 2 clear, 3 version.
        mCallback4 = new OnClickListener(this, 1);
        mCallback5 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is inside every mask executeBindings tests (0x1f, 0x19, 0x1a, 0x1c and 0x10),
            // so this one bit redoes listeners, styling and all three values.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings has taken and cleared the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.activity is recognised; other ids report false.
        if (BR.activity == variableId) {
            setActivity((SettingActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable SettingActivity Activity) {
        // Bit 0x8 is in the 0x19, 0x1a and 0x1c masks, so a new activity re-reads all three
        // observables, while listeners and fonts, guarded by 0x10 alone, are not reapplied.
        this.activity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners of this binding that the activity property changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object_, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 cache, 1 version, 2 visibility.
        // A true result tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onCacheChanged((ObservableField<String>) object_, fieldId);
            case 1:
                return onVersionChanged((ObservableField<String>) object_, fieldId);
            case 2:
                return onVisibilityChanged((ObservableBoolean) object_, fieldId);
        }
        return false;
    }

    private boolean onCacheChanged(ObservableField<String> Cache, int fieldId) {
        // Only whole-object notices (BR._all) mark the cache dirty; a notice for any other
        // property id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onVersionChanged(ObservableField<String> Version, int fieldId) {
        // Same rule as onCacheChanged, marking bit 0x2 for the version text.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onVisibilityChanged(ObservableBoolean Visibility, int fieldId) {
        // Same rule, marking bit 0x4 for the button's visibility.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set by a change arriving mid-pass survive for
        // the following pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String VersionGetValue = null;
        java.lang.String CacheGetValue = null;
        // Read once into a local so every step below sees the same activity even if setActivity
        // runs meanwhile.
        com.ixlalor.store.account.SettingActivity Activity = this.activity;
        boolean visibilityGet1Get = false;
        androidx.databinding.ObservableField<java.lang.String> Cache = null;
        androidx.databinding.ObservableField<java.lang.String> Version = null;
        androidx.databinding.ObservableBoolean Visibility = null;

        // 0x1f covers all five bits; when none of them is set, no observable is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 = 0x10 | 0x8 | 0x1: a full invalidation, a new activity or a cache change.
            // Example: a cache change sets only 0x1, so only this block and the matching text
            // update run.
            if ((dirtyFlags & 0x19L) != 0) {

                if (Activity != null) {
                    // read activity.Cache
                    Cache = Activity.getCache();
                }
                // Moves the slot 0 observer onto the current field and drops the old one; with a
                // null activity the slot is cleared and the text becomes null.
                updateRegistration(0, Cache);


                if (Cache != null) {
                    // read activity.Cache.get()
                    CacheGetValue = Cache.get();
                }
            }
            // 0x1a = 0x10 | 0x8 | 0x2, the version text's triggers.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (Activity != null) {
                    // read activity.Version
                    Version = Activity.getVersion();
                }
                updateRegistration(1, Version);


                if (Version != null) {
                    // read activity.Version.get()
                    VersionGetValue = Version.get();
                }
            }
            // 0x1c = 0x10 | 0x8 | 0x4; visibility stays false when the activity or its field is
            // null.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (Activity != null) {
                    // read activity.VisibilityNew
                    Visibility = Activity.getVisibilityNew();
                }
                updateRegistration(2, Visibility);


                if (Visibility != null) {
                    // read activity.VisibilityNew.get()
                    visibilityGet1Get = Visibility.get();
                }
            }
        }
        // Bit 0x10 alone: listeners, arrow tints and fonts are set only on a full invalidation,
        // such as the first pass after construction.
        if ((dirtyFlags & 0x10L) != 0) {
            this.clCache.setOnClickListener(mCallback5);
            this.clCountry.setOnClickListener(mCallback4);
            this.clVersion.setOnClickListener(mCallback6);
            com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter.bindColorFilter(this.ivCountryArrow, getColorFromResource(ivCountryArrow, com.ixlalor.store.R.color.color_dark_black_100));
            com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter.bindColorFilter(this.ivClearArrow, getColorFromResource(ivClearArrow, com.ixlalor.store.R.color.color_dark_black_100));
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.mboundView1, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_MEDIUM_500);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.mboundView4, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_MEDIUM_500);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.mboundView7, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_MEDIUM_500);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.mboundView8, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_LIGHT_300);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.btnVisibility, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_MEDIUM_500);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.tvVersionLabel, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_MEDIUM_500);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.tvVersion, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_LIGHT_300);
        }
        // The cache text goes to mboundView8, which also gets the light 300 font in the block
        // above.
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, CacheGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // visibilityGet1Get keeps its false default when the field could not be read.
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.bindVisible(this.btnVisibility, visibilityGet1Get);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVersion, VersionGetValue);
        }
    }

    /**
     * sourceId is the id each listener was built with: 1 from clCountry, 2 from clCache, 3 from
     * clVersion. Example: a tap on clCache arrives as 2 and calls clickClearBtn.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
// activity
        com.ixlalor.store.account.SettingActivity Activity = this.activity;
// activity != null
        boolean activityJavaLangObjectNull = false;


        activityJavaLangObjectNull = (Activity) != (null);
        // With no activity set, clicks are dropped.
        if (activityJavaLangObjectNull) {
            switch (sourceId) {
                case 1:
                    // callback activity.clickCountryBtn()
                    Activity.clickCountryBtn();
                    break;
                case 2:
                    // callback activity.clickClearBtn()
                    Activity.clickClearBtn();
                    break;
                case 3:
                    // callback activity.clickVersionBtn()
                    Activity.clickVersionBtn();
                    break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Cache
        flag 1 (0x2L): Version
        flag 2 (0x4L): Visibility
        flag 3 (0x8L): activity
    flag mapping end*/
}
