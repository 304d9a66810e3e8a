/*
 * Keeps an account header layout in step with two bound objects: an AccountUserInfoEntity that
 * supplies the name, icon, scene text and accessibility strings, and an AccountUserInfoView that
 * supplies seven observables for visibility, login state, level text, percentage, device icon and
 * point progress. Setters and observable callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock, then updates only the
 * views whose bits are set. Fourteen click listeners built in the constructor all call back into
 * _internalCallbackOnClick with their own id, and each id forwards a callback from the entity to
 * the view object.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.ixlalor.store.base.component.BR;
import com.ixlalor.store.base.component.R;

/**
 * Binds a layout whose root views arrive as an array, and also acts as the listener that every
 * OnClickListener instance built here calls back into.
 */
public class AccountUserinfoLayoutBindingImpl extends AccountUserinfoLayoutBinding implements com.ixlalor.store.base.component.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no binding expressions. mapBindings puts them in slots 16 to 18 of
     * the bindings array, so the constructor can pass the three badge images to the superclass.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included sub-layouts, so mapBindings has no include slots to fill.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ic_badge1, 16);
        sViewsWithIds.put(R.id.ic_badge2, 17);
        sViewsWithIds.put(R.id.ic_badge3, 18);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Inner container at slot 3, with no public field. It takes click id 3, and loginFlag is its
     * visibility input.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    /**
     * Each listener below carries the id given to it in the constructor. executeBindings attaches
     * them to views on a full invalidation, and a click reaches _internalCallbackOnClick with that
     * id.
     */
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback14;

    /**
     * mapBindings walks the root views and fills a 19-slot array, indices 0 to 15 from layout tags
     * and 16 to 18 from sViewsWithIds. The private constructor then unpacks that array.
     */
    public AccountUserinfoLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 19, sIncludes, sViewsWithIds));
    }
    private AccountUserinfoLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The 7 is the number of observable slots that updateRegistration uses. Indices 0 to 6
        // match flag bits 0x1 to 0x40. Each cast must match the view type at its slot, or
        // construction throws ClassCastException.
        super(bindingComponent, roots[0], 7
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.ProgressBar) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        // Clearing the tag removes the marker mapBindings used to find each view, so no binding
        // marker stays on it.
        this.tvSceneDesc.setTag(null);
        this.ivEasterEgg.setTag(null);
        this.ivSeniorLevel.setTag(null);
        this.clMessage.setTag(null);
        this.ivDevice.setTag(null);
        // The two bare containers are kept in private fields because only this class drives them:
        // the outer one at slot 0 and the inner one at slot 3.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.pbPoint.setTag(null);
        this.tvLevel.setTag(null);
        this.tvPercentage.setTag(null);
        this.tvMemberTitle.setTag(null);
        this.ivNotification.setTag(null);
        this.tvLogin.setTag(null);
        this.tvUserName.setTag(null);
        this.ivAvatar.setTag(null);
        this.ivLoginEntry.setTag(null);
        // Tags every root view with this binding, so the binding can be looked up from any of
        // them.
        setRootTag(roots);
        // listeners
        mCallback2 = new com.ixlalor.store.base.component.generated.callback.OnClickListener(this, 2);
        mCallback9 = new com.ixlalor.store.base.component.generated.callback.OnClickListener(this, 9);
        mCallback3 = new com.ixlalor.store.base.component.generated.callback.OnClickListener(this, 3);
        mCallback10 = new com.ixlalor.store.base.component.generated.callback.OnClickListener(this, 10);
        mCallback5 = new com.ixlalor.store.base.component.generated.callback.OnClickListener(this, 5);
        mCallback12 = new com.ixlalor.store.base.component.generated.callback.OnClickListener(this, 12);
        mCallback8 = new com.ixlalor.store.base.component.generated.callback.OnClickListener(this, 8);
        mCallback7 = new com.ixlalor.store.base.component.generated.callback.OnClickListener(this, 7);
        mCallback1 = new com.ixlalor.store.base.component.generated.callback.OnClickListener(this, 1);
        mCallback13 = new com.ixlalor.store.base.component.generated.callback.OnClickListener(this, 13);
        mCallback4 = new com.ixlalor.store.base.component.generated.callback.OnClickListener(this, 4);
        mCallback11 = new com.ixlalor.store.base.component.generated.callback.OnClickListener(this, 11);
        mCallback6 = new com.ixlalor.store.base.component.generated.callback.OnClickListener(this, 6);
        mCallback14 = new com.ixlalor.store.base.component.generated.callback.OnClickListener(this, 14);
        // Marks everything dirty, so the first executeBindings pass applies fonts, listeners and
        // every bound value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 512 is 0x200, the full-invalidate bit. Every mask tested in executeBindings
                // includes it, so this one bit makes the next pass re-read both variables and all
                // seven observables.
                mDirtyFlags = 512L;
        }
        // Schedules the work instead of binding at once; the view updates happen in
        // executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed, whether it came from a setter, an observable
            // or invalidateAll. There are no included bindings to check as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Routes a variable id to its typed setter. An unknown id leaves state untouched and
        // returns false. An object of the wrong type fails with ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.info == variableId) {
            setUserInfo((com.ixlalor.store.base.component.account.AccountUserInfoEntity) variable);
        }
        else if (BR.viewAccount == variableId) {
            setView((com.ixlalor.store.base.component.account.AccountUserInfoView) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUserInfo(com.ixlalor.store.base.component.account.AccountUserInfoEntity userInfo) {
        // The entity is stored before the bit is set, so a pass triggered by the bit already sees
        // the new object.
        this.entity = userInfo;
        synchronized(this) {
            // 0x80 is not part of the 0x37f observable mask, so this change re-reads only
            // entity-driven values and leaves the seven observables alone.
            mDirtyFlags |= 0x80L;
        }
        // Tells property listeners on this binding that the info variable changed.
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }
    @Override
    public void setView(com.ixlalor.store.base.component.account.AccountUserInfoView view) {
        this.view = view;
        synchronized(this) {
            // 0x100 is part of every observable mask. Replacing the view object therefore
            // re-fetches and re-registers all seven observables, which drops the listeners on the
            // old ones.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewAccount);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, so each case
        // must cast to the type registered at that slot. A true return makes the base class
        // schedule a rebind. An id outside 0 to 6 returns false.
        switch (localFieldId) {
            case 0 :
                return onStatusVisibleChange((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onPercentageChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onLevelChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onLevelPointMaxChange((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onDeviceDrawableChange((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onLoadingChange((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onPointProgressChange((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Observable slot 0. Only BR._all counts as a change; the observable primitives send it when
     * their value is set. Any other field id is ignored and no rebind follows.
     */
    private boolean onStatusVisibleChange(androidx.databinding.ObservableBoolean ViewStatusVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 drives the block that sets the visibility of the device icon,
                    // progress bar, level, percentage and member title views.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1. Bit 0x2 re-reads the percentage text shown in tvPercentage.
     */
    private boolean onPercentageChange(androidx.databinding.ObservableField<java.lang.String> Percentage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2. Bit 0x4 re-reads the level text shown in tvLevel.
     */
    private boolean onLevelChange(androidx.databinding.ObservableField<java.lang.String> Level, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3. Bit 0x8 re-reads the maximum applied to pbPoint.
     */
    private boolean onLevelPointMaxChange(androidx.databinding.ObservableInt LevelPointMax, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4. Bit 0x10 re-reads the drawable resource id for ivDevice.
     */
    private boolean onDeviceDrawableChange(androidx.databinding.ObservableInt DeviceDrawable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5. Bit 0x20 re-reads loginFlag, which chooses between the outer and inner containers.
     */
    private boolean onLoadingChange(androidx.databinding.ObservableBoolean Loading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6. Bit 0x40 re-reads the current progress of pbPoint.
     */
    private boolean onPointProgressChange(androidx.databinding.ObservableInt PointProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking the flags and zeroing them in one locked step means a change that arrives during
        // this pass sets fresh bits and schedules another pass, instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at defaults, so a null variable or null observable gives null text, false
        // flags and zero numbers rather than an exception.
        java.lang.String infoSceneDesc = null;
        java.lang.Boolean infoIsSeniorLevel = null;
        java.lang.String infoGreeting = null;
        androidx.databinding.ObservableBoolean ViewStatusVisible = null;
        boolean ViewStatusVisibleGet = false;
        boolean ViewStatusHidden = false;
        androidx.databinding.ObservableField<java.lang.String> Percentage = null;
        java.lang.String PercentageGet = null;
        androidx.databinding.ObservableField<java.lang.String> Level = null;
        java.lang.String LevelGet = null;
        ObservableInt DeviceDrawable = null;
        int DeviceDrawableGet = 0;
        // Both variables are read once into locals, so a setter on another thread cannot swap them
        // partway through the pass.
        com.ixlalor.store.base.component.account.AccountUserInfoView viewAccount = this.view;
        java.lang.String infoUserName = null;
        ObservableInt LevelPointMax = null;
        int LevelPointMaxGet = 0;
        int pointProgressProgress = 0;
        com.ixlalor.store.base.component.account.AccountUserInfoEntity info = this.entity;
        java.lang.String msgContentDescription = null;
        java.lang.String infoUserIcon = null;
        ObservableBoolean Loading = null;
        boolean LoadingGet = false;
        boolean LoadingNot = false;
        androidx.databinding.ObservableInt PointProgress = null;
        java.lang.String infoAccountInformation = null;

        // 0x280 is the info bit plus the full-invalidate bit.
        if ((dirtyFlags & 0x280L) != 0) {
                // With a null entity every entity value stays null. The scene text, greeting,
                // content descriptions and senior-level visibility input are then all set to null
                // below.
                if (info != null) {
                    // read info.sceneDesc
                    infoSceneDesc = info.getSceneDesc();
                    // read info.isSeniorLevel()
                    infoIsSeniorLevel = info.isSeniorLevel();
                    // read info.userName
                    infoUserName = info.getUserName();
                    // read info.userIcon
                    infoUserIcon = info.getUserIcon();
                    // read info.accountInformation
                    infoAccountInformation = info.getAccountInformation();
                    // read info.notifications
                    msgContentDescription = info.getNotifications();
                }

                // A user name of guest gives the greeting Hi, guest. A null name gives null text
                // rather than the word null.
                infoGreeting = infoUserName != null ? "Hi, " + infoUserName : null;
        }
        // 0x37f combines bits 0 to 6 with the view and invalidate bits, so this outer test skips
        // all observable work when only the entity changed.
        if ((dirtyFlags & 0x37fL) != 0) {


                // Each inner block follows the same pattern: fetch the observable from the view
                // object, register it at its slot, then read its value.
                if ((dirtyFlags & 0x301L) != 0) {
                        if (viewAccount != null) {
                            // read viewAccount.visibleFlag
                            ViewStatusVisible = viewAccount.getVisibleFlag();
                        }
                        // Registering at slot 0 replaces any earlier observable there. Passing
                        // null, which happens when the view object is null, drops the listener.
                        updateRegistration(0, ViewStatusVisible);




                        // A missing observable leaves the value false, so the negation passed to
                        // the five views becomes true.
                        if (ViewStatusVisible != null) {
                            // read viewAccount.visibleFlag.get()
                            ViewStatusVisibleGet = ViewStatusVisible.get();
                        }
                    // read !viewAccount.visibleFlag.get()
                    ViewStatusHidden = !ViewStatusVisibleGet;
                }
                // 0x302 is bit 1 plus the view and invalidate bits.
                if ((dirtyFlags & 0x302L) != 0) {


                        if (viewAccount != null) {
                            // read viewAccount.percentage
                            Percentage = viewAccount.getPercentage();
                        }
                        // Slot 1 must match case 1 in onFieldChange, which casts to an
                        // ObservableField of String.
                        updateRegistration(1, Percentage);


                        // A null observable or a null stored string leaves tvPercentage with null
                        // text.
                        if (Percentage != null) {
                            // read viewAccount.percentage.get()
                            PercentageGet = Percentage.get();
                        }
                }
                // 0x304 is bit 2 plus the view and invalidate bits.
                if ((dirtyFlags & 0x304L) != 0) {


                        if (viewAccount != null) {
                            // read viewAccount.level
                            Level = viewAccount.getLevel();
                        }
                        // Slot 2 pairs with case 2 in onFieldChange.
                        updateRegistration(2, Level);


                        if (Level != null) {
                            // read viewAccount.level.get()
                            LevelGet = Level.get();
                        }
                }
                // 0x308 is bit 3 plus the view and invalidate bits.
                if ((dirtyFlags & 0x308L) != 0) {


                        if (viewAccount != null) {
                            // read viewAccount.levelPointMax
                            LevelPointMax = viewAccount.getLevelPointMax();
                        }
                        updateRegistration(3, LevelPointMax);


                        // Without an observable, the maximum passed to pbPoint stays 0.
                        if (LevelPointMax != null) {
                            // read viewAccount.levelPointMax.get()
                            LevelPointMaxGet = LevelPointMax.get();
                        }
                }
                // 0x310 is bit 4 plus the view and invalidate bits. The apply block further down
                // uses the same mask, so it always sees a value read in this pass.
                if ((dirtyFlags & 0x310L) != 0) {


                        if (viewAccount != null) {
                            // read viewAccount.deviceDrawable
                            DeviceDrawable = viewAccount.getDeviceDrawable();
                        }
                        updateRegistration(4, DeviceDrawable);


                        // Without an observable, the resource id stays 0, and that is what
                        // bindDrawableRes receives.
                        if (DeviceDrawable != null) {
                            // read viewAccount.deviceDrawable.get()
                            DeviceDrawableGet = DeviceDrawable.get();
                        }
                }
                // One loginFlag value feeds both containers, once as read and once negated.
                if ((dirtyFlags & 0x320L) != 0) {


                        if (viewAccount != null) {
                            // read viewAccount.loginFlag
                            Loading = viewAccount.getLoginFlag();
                        }
                        // The slot 5 local is named Loading, but it holds the loginFlag
                        // observable.
                        updateRegistration(5, Loading);


                        // A missing observable leaves LoadingGet false, so the outer container
                        // gets true and the inner one gets false.
                        if (Loading != null) {
                            // read viewAccount.loginFlag.get()
                            LoadingGet = Loading.get();
                        }
                    // read !viewAccount.loginFlag.get()
                    LoadingNot = !LoadingGet;
                }
                // 0x340 is bit 6 plus the view and invalidate bits.
                if ((dirtyFlags & 0x340L) != 0) {


                        if (viewAccount != null) {
                            // read viewAccount.pointProgress
                            PointProgress = viewAccount.getPointProgress();
                        }
                        updateRegistration(6, PointProgress);


                        // Without an observable, the progress stays 0.
                        if (PointProgress != null) {
                            // read viewAccount.pointProgress.get()
                            pointProgressProgress = PointProgress.get();
                        }
                }
        }
        // Fonts and click listeners depend on no variable, so they are applied only on a full
        // invalidation, which the constructor requests.
        if ((dirtyFlags & 0x200L) != 0) {

            // Each text view gets a fixed font constant through the shared font adapter.
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.tvSceneDesc, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_EXTRA_LIGHT_200);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.tvLevel, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_MEDIUM_ITALIC_500);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.tvPercentage, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.tvMemberTitle, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.tvLogin, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.tvUserName, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            // Click ids by view: ivLoginEntry 1, tvLogin 2, inner container 3, ivAvatar 4,
            // tvUserName 5, ivDevice 6, tvMemberTitle 7, tvLevel 8, ivSeniorLevel 9, pbPoint 10,
            // tvPercentage 11, ivEasterEgg 12, tvSceneDesc 13, clMessage 14. The switch in
            // _internalCallbackOnClick must agree with this mapping.
            this.tvSceneDesc.setOnClickListener(mCallback13);
            this.ivEasterEgg.setOnClickListener(mCallback12);
            this.ivSeniorLevel.setOnClickListener(mCallback9);
            this.clMessage.setOnClickListener(mCallback14);
            this.ivDevice.setOnClickListener(mCallback6);
            this.mboundView3.setOnClickListener(mCallback3);
            this.pbPoint.setOnClickListener(mCallback10);
            this.tvLevel.setOnClickListener(mCallback8);
            this.tvPercentage.setOnClickListener(mCallback11);
            this.tvMemberTitle.setOnClickListener(mCallback7);
            this.tvLogin.setOnClickListener(mCallback2);
            this.tvUserName.setOnClickListener(mCallback5);
            this.ivAvatar.setOnClickListener(mCallback4);
            this.ivLoginEntry.setOnClickListener(mCallback1);
        }
        // Runs when the deviceDrawable observable, the view object or everything changed.
        if ((dirtyFlags & 0x310L) != 0) {

            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.bindDrawableRes(this.ivDevice, DeviceDrawableGet);
        }
        // Uses the same mask as the read block, so the entity values applied here were read in
        // this pass.
        if ((dirtyFlags & 0x280L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSceneDesc, infoSceneDesc);

            // isSeniorLevel is passed boxed, so a null entity hands bindVisible a null Boolean.
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.bindVisible(this.ivSeniorLevel, infoIsSeniorLevel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, infoGreeting);


            {
                // Loads the user icon URL into the avatar and passes the same default user
                // drawable for both drawable arguments. Those drawables are looked up again each
                // time this block runs.
                com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter.loadImage(this.ivAvatar, infoUserIcon, AppCompatResources.getDrawable(this.ivAvatar.getContext(), R.drawable.icon_user_default),
                AppCompatResources.getDrawable(this.ivAvatar.getContext(), R.drawable.icon_user_default))
                ;
            }

            // setContentDescription needs API level 4, so the guard keeps both calls off older
            // platforms.
            if (getBuildSdkInt() >= 4) {
                // The notifications string becomes the content description of ivNotification, and
                // accountInformation becomes that of the avatar.
                this.ivNotification.setContentDescription(msgContentDescription);
                this.ivAvatar.setContentDescription(infoAccountInformation);
            }
        }
        // All five views receive the negated visibleFlag. With visibleFlag true they all get
        // false; with it false or missing they all get true.
        if ((dirtyFlags & 0x301L) != 0) {

            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.bindVisible(this.ivDevice, ViewStatusHidden);
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.bindVisible(this.pbPoint, ViewStatusHidden);
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.bindVisible(this.tvLevel, ViewStatusHidden);
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.bindVisible(this.tvPercentage, ViewStatusHidden);
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.bindVisible(this.tvMemberTitle, ViewStatusHidden);
        }
        // The outer container gets the negated loginFlag and the inner one gets loginFlag itself,
        // so exactly one of the two receives true.
        if ((dirtyFlags & 0x320L) != 0) {

            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.bindVisible(this.mboundView0, LoadingNot);
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.bindVisible(this.mboundView3, LoadingGet);
        }
        // Max is applied before progress because ProgressBar clamps progress to its current max.
        // If max rises from 100 to 500 while progress moves to 300 in one pass, setting progress
        // first would leave it clamped at 100.
        if ((dirtyFlags & 0x308L) != 0) {

            this.pbPoint.setMax(LevelPointMaxGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            this.pbPoint.setProgress(pointProgressProgress);
        }
        // Level text is set even when null, which clears tvLevel.
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLevel, LevelGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPercentage, PercentageGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1, 2, 4 and 5 use the entity's click callback, and ids 7 to 11 share its member
        // callback. Ids 3, 6, 12 and 13 each use their own callback. Id 14 needs only the view
        // object; every other id also needs a non-null entity. When a required object is missing
        // the click is dropped, and an unknown id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.ixlalor.store.base.component.account.AccountUserInfoView viewAccount = this.view;
                // Reading both fields once keeps the null checks and the call on the same objects,
                // even if a setter runs on another thread.
                com.ixlalor.store.base.component.account.AccountUserInfoEntity info = this.entity;
                // viewAccount != null
                boolean viewAccountAndroidDatabindingLibsBindingCommonJavaLangObjectNull = false;
                viewAccountAndroidDatabindingLibsBindingCommonJavaLangObjectNull = (viewAccount) != (null);
                if (viewAccountAndroidDatabindingLibsBindingCommonJavaLangObjectNull) {
                    // info != null
                    boolean infoAndroidDatabindingLibsBindingCommonJavaLangObjectNull = false;
                    infoAndroidDatabindingLibsBindingCommonJavaLangObjectNull = (info) != (null);
                    if (infoAndroidDatabindingLibsBindingCommonJavaLangObjectNull) {

                        // The entity only supplies the callback, and the view object receives it
                        // through invokeRefreshCallback. The same pairing serves ids 2, 4 and 5.
                        viewAccount.invokeRefreshCallback(info.getClickCallback());
                    }
                }
                break;
            }
            case 13: {
                // localize variables for thread safety
                com.ixlalor.store.base.component.account.AccountUserInfoView viewAccount = this.view;
                com.ixlalor.store.base.component.account.AccountUserInfoEntity info = this.entity;
                // viewAccount != null
                boolean viewAccountAndroidDatabindingLibsBindingCommonJavaLangObjectNull = false;
                viewAccountAndroidDatabindingLibsBindingCommonJavaLangObjectNull = (viewAccount) != (null);
                if (viewAccountAndroidDatabindingLibsBindingCommonJavaLangObjectNull) {
                    // info != null
                    boolean infoAndroidDatabindingLibsBindingCommonJavaLangObjectNull = false;
                    infoAndroidDatabindingLibsBindingCommonJavaLangObjectNull = (info) != (null);
                    if (infoAndroidDatabindingLibsBindingCommonJavaLangObjectNull) {

                        // The scene text, id 13, passes the entity's scene callback.
                        viewAccount.invokeRefreshCallback(info.getSceneCallback());
                    }
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                com.ixlalor.store.base.component.account.AccountUserInfoView viewAccount = this.view;
                com.ixlalor.store.base.component.account.AccountUserInfoEntity info = this.entity;
                // viewAccount != null
                boolean viewAccountAndroidDatabindingLibsBindingCommonJavaLangObjectNull = false;
                viewAccountAndroidDatabindingLibsBindingCommonJavaLangObjectNull = (viewAccount) != (null);
                if (viewAccountAndroidDatabindingLibsBindingCommonJavaLangObjectNull) {
                    // info != null
                    boolean infoAndroidDatabindingLibsBindingCommonJavaLangObjectNull = false;
                    infoAndroidDatabindingLibsBindingCommonJavaLangObjectNull = (info) != (null);
                    if (infoAndroidDatabindingLibsBindingCommonJavaLangObjectNull) {

                        // The senior-level icon, id 9, uses the member callback, as do the member
                        // title, level, progress bar and percentage clicks.
                        viewAccount.invokeRefreshCallback(info.getMemberClickCallBack());
                    }
                }
                break;
            }
            case 14: {
                // localize variables for thread safety
                com.ixlalor.store.base.component.account.AccountUserInfoView viewAccount = this.view;
                // viewAccount != null
                boolean viewAccountAndroidDatabindingLibsBindingCommonJavaLangObjectNull = false;
                // The message area depends on no entity callback, so a null entity does not block
                // this click.
                viewAccountAndroidDatabindingLibsBindingCommonJavaLangObjectNull = (viewAccount) != (null);
                if (viewAccountAndroidDatabindingLibsBindingCommonJavaLangObjectNull) {


                    viewAccount.invokeClickMessageCallback();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.ixlalor.store.base.component.account.AccountUserInfoView viewAccount = this.view;
                com.ixlalor.store.base.component.account.AccountUserInfoEntity info = this.entity;
                // viewAccount != null
                boolean viewAccountAndroidDatabindingLibsBindingCommonJavaLangObjectNull = false;
                viewAccountAndroidDatabindingLibsBindingCommonJavaLangObjectNull = (viewAccount) != (null);
                if (viewAccountAndroidDatabindingLibsBindingCommonJavaLangObjectNull) {
                    // info != null
                    boolean infoAndroidDatabindingLibsBindingCommonJavaLangObjectNull = false;
                    infoAndroidDatabindingLibsBindingCommonJavaLangObjectNull = (info) != (null);
                    if (infoAndroidDatabindingLibsBindingCommonJavaLangObjectNull) {

                        viewAccount.invokeRefreshCallback(info.getClickCallback());
                    }
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                com.ixlalor.store.base.component.account.AccountUserInfoView viewAccount = this.view;
                com.ixlalor.store.base.component.account.AccountUserInfoEntity info = this.entity;
                // viewAccount != null
                boolean viewAccountAndroidDatabindingLibsBindingCommonJavaLangObjectNull = false;
                viewAccountAndroidDatabindingLibsBindingCommonJavaLangObjectNull = (viewAccount) != (null);
                if (viewAccountAndroidDatabindingLibsBindingCommonJavaLangObjectNull) {
                    // info != null
                    boolean infoAndroidDatabindingLibsBindingCommonJavaLangObjectNull = false;
                    infoAndroidDatabindingLibsBindingCommonJavaLangObjectNull = (info) != (null);
                    if (infoAndroidDatabindingLibsBindingCommonJavaLangObjectNull) {

                        viewAccount.invokeRefreshCallback(info.getMemberClickCallBack());
                    }
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.ixlalor.store.base.component.account.AccountUserInfoView viewAccount = this.view;
                com.ixlalor.store.base.component.account.AccountUserInfoEntity info = this.entity;
                // viewAccount != null
                boolean viewAccountAndroidDatabindingLibsBindingCommonJavaLangObjectNull = false;
                viewAccountAndroidDatabindingLibsBindingCommonJavaLangObjectNull = (viewAccount) != (null);
                if (viewAccountAndroidDatabindingLibsBindingCommonJavaLangObjectNull) {
                    // info != null
                    boolean infoAndroidDatabindingLibsBindingCommonJavaLangObjectNull = false;
                    infoAndroidDatabindingLibsBindingCommonJavaLangObjectNull = (info) != (null);
                    if (infoAndroidDatabindingLibsBindingCommonJavaLangObjectNull) {

                        viewAccount.invokeRefreshCallback(info.getClickCallback());
                    }
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                com.ixlalor.store.base.component.account.AccountUserInfoView viewAccount = this.view;
                com.ixlalor.store.base.component.account.AccountUserInfoEntity info = this.entity;
                // viewAccount != null
                boolean viewAccountAndroidDatabindingLibsBindingCommonJavaLangObjectNull = false;
                viewAccountAndroidDatabindingLibsBindingCommonJavaLangObjectNull = (viewAccount) != (null);
                if (viewAccountAndroidDatabindingLibsBindingCommonJavaLangObjectNull) {
                    // info != null
                    boolean infoAndroidDatabindingLibsBindingCommonJavaLangObjectNull = false;
                    infoAndroidDatabindingLibsBindingCommonJavaLangObjectNull = (info) != (null);
                    if (infoAndroidDatabindingLibsBindingCommonJavaLangObjectNull) {

                        viewAccount.invokeRefreshCallback(info.getMemberClickCallBack());
                    }
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.ixlalor.store.base.component.account.AccountUserInfoView viewAccount = this.view;
                com.ixlalor.store.base.component.account.AccountUserInfoEntity info = this.entity;
                // viewAccount != null
                boolean viewAccountAndroidDatabindingLibsBindingCommonJavaLangObjectNull = false;
                viewAccountAndroidDatabindingLibsBindingCommonJavaLangObjectNull = (viewAccount) != (null);
                if (viewAccountAndroidDatabindingLibsBindingCommonJavaLangObjectNull) {
                    // info != null
                    boolean infoAndroidDatabindingLibsBindingCommonJavaLangObjectNull = false;
                    infoAndroidDatabindingLibsBindingCommonJavaLangObjectNull = (info) != (null);
                    if (infoAndroidDatabindingLibsBindingCommonJavaLangObjectNull) {

                        // The device icon, id 6, uses a callback separate from the device detail
                        // callback that the inner container, id 3, passes.
                        viewAccount.invokeRefreshCallback(info.getDeviceIconCallback());
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.ixlalor.store.base.component.account.AccountUserInfoView viewAccount = this.view;
                com.ixlalor.store.base.component.account.AccountUserInfoEntity info = this.entity;
                // viewAccount != null
                boolean viewAccountAndroidDatabindingLibsBindingCommonJavaLangObjectNull = false;
                viewAccountAndroidDatabindingLibsBindingCommonJavaLangObjectNull = (viewAccount) != (null);
                if (viewAccountAndroidDatabindingLibsBindingCommonJavaLangObjectNull) {
                    // info != null
                    boolean infoAndroidDatabindingLibsBindingCommonJavaLangObjectNull = false;
                    infoAndroidDatabindingLibsBindingCommonJavaLangObjectNull = (info) != (null);
                    if (infoAndroidDatabindingLibsBindingCommonJavaLangObjectNull) {

                        // The inner container click, id 3, passes the device detail callback.
                        viewAccount.invokeRefreshCallback(info.getDeviceDetailCallback());
                    }
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                com.ixlalor.store.base.component.account.AccountUserInfoView viewAccount = this.view;
                com.ixlalor.store.base.component.account.AccountUserInfoEntity info = this.entity;
                // viewAccount != null
                boolean viewAccountAndroidDatabindingLibsBindingCommonJavaLangObjectNull = false;
                viewAccountAndroidDatabindingLibsBindingCommonJavaLangObjectNull = (viewAccount) != (null);
                if (viewAccountAndroidDatabindingLibsBindingCommonJavaLangObjectNull) {
                    // info != null
                    boolean infoAndroidDatabindingLibsBindingCommonJavaLangObjectNull = false;
                    infoAndroidDatabindingLibsBindingCommonJavaLangObjectNull = (info) != (null);
                    if (infoAndroidDatabindingLibsBindingCommonJavaLangObjectNull) {

                        // Id 12 passes the easter egg callback.
                        viewAccount.invokeRefreshCallback(info.getEasterEggCallback());
                    }
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.ixlalor.store.base.component.account.AccountUserInfoView viewAccount = this.view;
                com.ixlalor.store.base.component.account.AccountUserInfoEntity info = this.entity;
                // viewAccount != null
                boolean viewAccountAndroidDatabindingLibsBindingCommonJavaLangObjectNull = false;
                viewAccountAndroidDatabindingLibsBindingCommonJavaLangObjectNull = (viewAccount) != (null);
                if (viewAccountAndroidDatabindingLibsBindingCommonJavaLangObjectNull) {
                    // info != null
                    boolean infoAndroidDatabindingLibsBindingCommonJavaLangObjectNull = false;
                    infoAndroidDatabindingLibsBindingCommonJavaLangObjectNull = (info) != (null);
                    if (infoAndroidDatabindingLibsBindingCommonJavaLangObjectNull) {

                        viewAccount.invokeRefreshCallback(info.getClickCallback());
                    }
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                com.ixlalor.store.base.component.account.AccountUserInfoView viewAccount = this.view;
                com.ixlalor.store.base.component.account.AccountUserInfoEntity info = this.entity;
                // viewAccount != null
                boolean viewAccountAndroidDatabindingLibsBindingCommonJavaLangObjectNull = false;
                viewAccountAndroidDatabindingLibsBindingCommonJavaLangObjectNull = (viewAccount) != (null);
                if (viewAccountAndroidDatabindingLibsBindingCommonJavaLangObjectNull) {
                    // info != null
                    boolean infoAndroidDatabindingLibsBindingCommonJavaLangObjectNull = false;
                    infoAndroidDatabindingLibsBindingCommonJavaLangObjectNull = (info) != (null);
                    if (infoAndroidDatabindingLibsBindingCommonJavaLangObjectNull) {

                        viewAccount.invokeRefreshCallback(info.getMemberClickCallBack());
                    }
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                com.ixlalor.store.base.component.account.AccountUserInfoView viewAccount = this.view;
                com.ixlalor.store.base.component.account.AccountUserInfoEntity info = this.entity;
                // viewAccount != null
                boolean viewAccountAndroidDatabindingLibsBindingCommonJavaLangObjectNull = false;
                viewAccountAndroidDatabindingLibsBindingCommonJavaLangObjectNull = (viewAccount) != (null);
                if (viewAccountAndroidDatabindingLibsBindingCommonJavaLangObjectNull) {
                    // info != null
                    boolean infoAndroidDatabindingLibsBindingCommonJavaLangObjectNull = false;
                    infoAndroidDatabindingLibsBindingCommonJavaLangObjectNull = (info) != (null);
                    if (infoAndroidDatabindingLibsBindingCommonJavaLangObjectNull) {

                        viewAccount.invokeRefreshCallback(info.getMemberClickCallBack());
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewAccount.visibleFlag
        flag 1 (0x2L): viewAccount.percentage
        flag 2 (0x4L): viewAccount.level
        flag 3 (0x8L): viewAccount.levelPointMax
        flag 4 (0x10L): viewAccount.deviceDrawable
        flag 5 (0x20L): viewAccount.loginFlag
        flag 6 (0x40L): viewAccount.pointProgress
        flag 7 (0x80L): info
        flag 8 (0x100L): viewAccount
        flag 9 (0x200L): INVALIDATE ANY
    flag mapping end*/

}
