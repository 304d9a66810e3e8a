/*
 * Binds a self-help card layout to a SelfHelpViewEntity and sends taps on its items to a
 * SelfHelpView. setEntity and setSelfHelpView store their value and set a bit in mDirtyFlags.
 * executeBindings later takes and clears those bits, reads the entity's titles plus entries 0 to 2
 * of its troubles and repairServices lists, and pushes text and 24 by 24 icon loads into the
 * views. Fonts and click listeners are applied only on a pass that follows invalidateAll. Each
 * listener carries an id from 1 to 8, which _internalCallbackOnClick maps to one callback on the
 * entity and hands to the SelfHelpView at tap time.
 */
package com.ixlalor.store.service.databinding;

import android.util.Size;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixlalor.store.base.component.R;
import com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter;
import com.ixlalor.store.service.BR;

public class ItemSelfHelpViewBindingImpl extends ItemSelfHelpViewBinding implements com.ixlalor.store.service.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings gets no included-layout or id-only table and finds all
     * 27 views from the layout alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Pending-work bits: 0x1 means the entity changed, 0x2 means the selfHelpView changed, and 0x4
     * asks for a full rebind that also sets fonts and listeners. The field starts at -1, with
     * every bit set, but the constructor's invalidateAll replaces that with 0x4 before any binding
     * runs. Every read and write of it sits inside synchronized(this) because setters and the
     * binding pass can run on different threads.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView troubleThirdIcon;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView troubleThirdTitle;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView repairFirstIcon;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView repairFirstSubTitle;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout repairSecondItem;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView repairSecondSubTitle;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout repairThirdItem;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView repairThirdTitle;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView repairThirdSubTitle;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView troubleFirstIcon;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView troubleFirstTitle;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView troubleSecondIcon;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView troubleSecondTitle;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * Has mapBindings collect 27 views into slots 0 to 26 of an array, then passes that array to
     * the private constructor. Only roots[0] becomes the parent's root, but every root is tagged
     * later.
     */
    public ItemSelfHelpViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 27, sIncludes, sViewsWithIds));
    }
    /**
     * Gives the parent fourteen views and keeps the other thirteen in this class's fields.
     * Together they use each of the 27 slots once, so a slot number that doesn't match the layout
     * fails at its cast. It then clears each view's tag, builds the click listeners and schedules
     * the first binding pass.
     */
    private ItemSelfHelpViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // A local field count of 0 is passed because this binding watches no observable fields,
        // which is also why onFieldChange always returns false.
        super(bindingComponent, roots[0], 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // The views the parent holds have their tags cleared here and at the end of the list; each
        // view held locally has its tag cleared right after it is assigned.
        this.repairFirstItem.setTag(null);
        this.repairItemsRow.setTag(null);
        this.repairThirdIcon.setTag(null);
        this.repairSecondIcon.setTag(null);
        this.troubleSecondItem.setTag(null);
        this.troubleFirstItem.setTag(null);
        this.troubleThirdItem.setTag(null);
        this.troubleThirdIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[10];
        this.troubleThirdIcon.setTag(null);
        this.troubleThirdTitle = (androidx.appcompat.widget.AppCompatTextView) bindings[11];
        this.troubleThirdTitle.setTag(null);
        this.repairFirstIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[15];
        this.repairFirstIcon.setTag(null);
        this.repairFirstSubTitle = (androidx.appcompat.widget.AppCompatTextView) bindings[17];
        this.repairFirstSubTitle.setTag(null);
        this.repairSecondItem = (androidx.constraintlayout.widget.ConstraintLayout) bindings[19];
        this.repairSecondItem.setTag(null);
        this.repairSecondSubTitle = (androidx.appcompat.widget.AppCompatTextView) bindings[22];
        this.repairSecondSubTitle.setTag(null);
        this.repairThirdItem = (androidx.constraintlayout.widget.ConstraintLayout) bindings[23];
        this.repairThirdItem.setTag(null);
        this.repairThirdTitle = (androidx.appcompat.widget.AppCompatTextView) bindings[25];
        this.repairThirdTitle.setTag(null);
        this.repairThirdSubTitle = (androidx.appcompat.widget.AppCompatTextView) bindings[26];
        this.repairThirdSubTitle.setTag(null);
        this.troubleFirstIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.troubleFirstIcon.setTag(null);
        this.troubleFirstTitle = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.troubleFirstTitle.setTag(null);
        this.troubleSecondIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
        this.troubleSecondIcon.setTag(null);
        this.troubleSecondTitle = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.troubleSecondTitle.setTag(null);
        this.viewAll.setTag(null);
        this.repairFirstTitle.setTag(null);
        this.viewMore.setTag(null);
        this.repairSecondTitle.setTag(null);
        this.repairTitle.setTag(null);
        this.mainTitle.setTag(null);
        this.troubleTitle.setTag(null);
        // Links each root view in the array back to this binding, not only roots[0].
        setRootTag(roots);
        // listeners
        mCallback1 = new com.ixlalor.store.service.generated.callback.OnClickListener(this, 1);
        // Listener ids match the cases of _internalCallbackOnClick. executeBindings pairs them
        // with views: 1 with viewAll, 2 to 4 with the trouble items in order, 5 with viewMore, and
        // 6 to 8 with the repair items in order.
        mCallback7 = new com.ixlalor.store.service.generated.callback.OnClickListener(this, 7);
        mCallback5 = new com.ixlalor.store.service.generated.callback.OnClickListener(this, 5);
        mCallback3 = new com.ixlalor.store.service.generated.callback.OnClickListener(this, 3);
        mCallback8 = new com.ixlalor.store.service.generated.callback.OnClickListener(this, 8);
        mCallback4 = new com.ixlalor.store.service.generated.callback.OnClickListener(this, 4);
        mCallback6 = new com.ixlalor.store.service.generated.callback.OnClickListener(this, 6);
        mCallback2 = new com.ixlalor.store.service.generated.callback.OnClickListener(this, 2);
        // Sets bit 0x4 after the listeners exist, so the first pass binds the entity data and also
        // attaches the fonts and the listeners.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x4 instead of OR-ing it in. The entity bits need not survive,
     * because executeBindings tests 0x5 for entity data and 0x4 alone already passes that test.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * Reports true for any set bit, including 0x2 alone after setSelfHelpView, even though that
     * bit changes no view.
     */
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
     * Sends a BR variable id to the matching typed setter and passes null through unchanged. It
     * returns false for any other id so the caller knows the variable was not taken. A value of
     * the wrong type for a known id fails at the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.entity == variableId) {
            setEntity((com.ixlalor.store.base.component.selfhelp.SelfHelpViewEntity) variable);
        }
        else if (BR.selfHelpView == variableId) {
            setSelfHelpView((com.ixlalor.store.base.component.selfhelp.SelfHelpView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the entity, marks bit 0x1, notifies observers of BR.entity and schedules a rebind.
     * The views change only when executeBindings runs later, not inside this call.
     */
    @Override
    public void setEntity(@Nullable com.ixlalor.store.base.component.selfhelp.SelfHelpViewEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is tested by no branch of executeBindings, so a new SelfHelpView redraws nothing. It
     * is read only when an item is tapped.
     */
    @Override
    public void setSelfHelpView(@Nullable com.ixlalor.store.base.component.selfhelp.SelfHelpView SelfHelpView) {
        this.mSelfHelpView = SelfHelpView;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selfHelpView);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs on the rebind that the setters or invalidateAll requested. Which blocks run depends
     * only on the bits taken from mDirtyFlags at its start.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing the flags under the lock means a setter that runs while views
        // are being updated sets a fresh bit and gets its own pass. Its change is not cleared
        // together with this pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts null, so a missing link anywhere in the chain from entity to list to
        // entry leaves the matching view with null text or a null url.
        java.lang.String entityRepairThirdSubTitle = null;
        java.lang.String entityRepairSecondSubTitle = null;
        java.lang.String entityRepairSecondMainTitle = null;
        java.lang.String entityRepairSecondUrl = null;
        java.lang.String entityTroubleSecondUrl = null;
        java.lang.String entityRepairThirdUrl = null;
        java.lang.String entityMainTitle = null;
        java.lang.String entityRepairThirdMainTitle = null;
        java.lang.String entityRepairFirstSubTitle = null;
        java.lang.String entityRepairFirstUrl = null;
        java.util.List<com.ixlalor.store.base.component.rcc.BaseEntity> entityRepairServices = null;
        java.lang.String entityTroubleFirstUrl = null;
        com.ixlalor.store.base.component.rcc.BaseEntity entityTroublesGetValue2 = null;
        java.util.List<com.ixlalor.store.base.component.rcc.BaseEntity> entityTroubles = null;
        java.lang.String entityRepairFirstMainTitle = null;
        java.lang.String entityRepairTitle = null;
        com.ixlalor.store.base.component.rcc.BaseEntity entityRepairServicesGetValue2 = null;
        com.ixlalor.store.base.component.rcc.BaseEntity entityRepairServicesGetValue0 = null;
        com.ixlalor.store.base.component.rcc.BaseEntity entityRepairServicesGetValue1 = null;
        com.ixlalor.store.base.component.rcc.BaseEntity entityTroublesGetValue1 = null;
        // The entity is read once, so the whole pass uses one entity even if setEntity runs at the
        // same time.
        com.ixlalor.store.base.component.selfhelp.SelfHelpViewEntity entity = mEntity;
        com.ixlalor.store.base.component.rcc.BaseEntity entityTroublesGetValue0 = null;
        java.lang.String entityTroubleThirdUrl = null;
        java.lang.String entityTroubleTitle = null;
        java.lang.String entityTroubleSecondTitle = null;
        java.lang.String entityTroubleFirstTitle = null;
        java.lang.String entityTroubleThirdTitle = null;

        // A new entity (0x1) or a full rebind (0x4) triggers the reads. With a null entity every
        // local stays null, and the update block below then sets every text to null and passes a
        // null url to each icon load.
        if ((dirtyFlags & 0x5L) != 0) {



                if (entity != null) {
                    // read entity.mainTitle
                    entityMainTitle = entity.getMainTitle();
                    // read entity.repairTitle
                    entityRepairTitle = entity.getRepairTitle();
                    // read entity.repairServices
                    entityRepairServices = entity.getRepairServices();
                    // read entity.troubles
                    entityTroubles = entity.getTroubles();
                    // read entity.troubleTitle
                    entityTroubleTitle = entity.getTroubleTitle();
                }


                // getFromList returns null for an index at or past the end of the list. For
                // example, a list of two entries leaves the slot for index 2 null, so the third
                // row gets null text and url instead of throwing.
                if (entityRepairServices != null) {
                    // read entity.repairServices.get(2)
                    entityRepairServicesGetValue2 = getFromList(entityRepairServices, 2);
                    // read entity.repairServices.get(1)
                    entityRepairServicesGetValue1 = getFromList(entityRepairServices, 1);
                    // read entity.repairServices.get(0)
                    entityRepairServicesGetValue0 = getFromList(entityRepairServices, 0);
                }


                if (entityTroubles != null) {
                    // read entity.troubles.get(2)
                    entityTroublesGetValue2 = getFromList(entityTroubles, 2);
                    // read entity.troubles.get(0)
                    entityTroublesGetValue0 = getFromList(entityTroubles, 0);
                    // read entity.troubles.get(1)
                    entityTroublesGetValue1 = getFromList(entityTroubles, 1);
                }


                // Repair entries supply mainTitle, subTitle and url; trouble entries further down
                // supply only mainTitle and url, because trouble rows have no subtitle view.
                if (entityRepairServicesGetValue2 != null) {
                    // read entity.repairServices.get(2).mainTitle
                    entityRepairThirdMainTitle = entityRepairServicesGetValue2.getMainTitle();
                    // read entity.repairServices.get(2).subTitle
                    entityRepairThirdSubTitle = entityRepairServicesGetValue2.getSubTitle();
                    // read entity.repairServices.get(2).url
                    entityRepairThirdUrl = entityRepairServicesGetValue2.getUrl();
                }
                if (entityRepairServicesGetValue1 != null) {
                    // read entity.repairServices.get(1).subTitle
                    entityRepairSecondSubTitle = entityRepairServicesGetValue1.getSubTitle();
                    // read entity.repairServices.get(1).mainTitle
                    entityRepairSecondMainTitle = entityRepairServicesGetValue1.getMainTitle();
                    // read entity.repairServices.get(1).url
                    entityRepairSecondUrl = entityRepairServicesGetValue1.getUrl();
                }
                if (entityRepairServicesGetValue0 != null) {
                    // read entity.repairServices.get(0).url
                    entityRepairFirstUrl = entityRepairServicesGetValue0.getUrl();
                    // read entity.repairServices.get(0).subTitle
                    entityRepairFirstSubTitle = entityRepairServicesGetValue0.getSubTitle();
                    // read entity.repairServices.get(0).mainTitle
                    entityRepairFirstMainTitle = entityRepairServicesGetValue0.getMainTitle();
                }
                if (entityTroublesGetValue2 != null) {
                    // read entity.troubles.get(2).url
                    entityTroubleThirdUrl = entityTroublesGetValue2.getUrl();
                    // read entity.troubles.get(2).mainTitle
                    entityTroubleThirdTitle = entityTroublesGetValue2.getMainTitle();
                }
                if (entityTroublesGetValue0 != null) {
                    // read entity.troubles.get(0).mainTitle
                    entityTroubleFirstTitle = entityTroublesGetValue0.getMainTitle();
                    // read entity.troubles.get(0).url
                    entityTroubleFirstUrl = entityTroublesGetValue0.getUrl();
                }
                if (entityTroublesGetValue1 != null) {
                    // read entity.troubles.get(1).mainTitle
                    entityTroubleSecondTitle = entityTroublesGetValue1.getMainTitle();
                    // read entity.troubles.get(1).url
                    entityTroubleSecondUrl = entityTroublesGetValue1.getUrl();
                }
        }
        // Only a full rebind (0x4) enters this block. Fonts and listeners are therefore set on the
        // first pass and after each invalidateAll, and are not repeated for each setEntity.
        if ((dirtyFlags & 0x4L) != 0) {

            this.repairFirstItem.setOnClickListener(mCallback6);
            this.troubleSecondItem.setOnClickListener(mCallback3);
            this.troubleFirstItem.setOnClickListener(mCallback2);
            this.troubleThirdItem.setOnClickListener(mCallback4);
            // The three trouble titles, repairFirstTitle and mainTitle get SANS_TEXT_MEDIUM_500;
            // every other text view here gets SANS_TEXT_REGULAR_NORMAL.
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.troubleThirdTitle, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_MEDIUM_500);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.repairFirstSubTitle, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            this.repairSecondItem.setOnClickListener(mCallback7);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.repairSecondSubTitle, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            this.repairThirdItem.setOnClickListener(mCallback8);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.repairThirdTitle, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.repairThirdSubTitle, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.troubleFirstTitle, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_MEDIUM_500);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.troubleSecondTitle, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_MEDIUM_500);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.viewAll, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            this.viewAll.setOnClickListener(mCallback1);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.repairFirstTitle, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_MEDIUM_500);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.viewMore, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            this.viewMore.setOnClickListener(mCallback5);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.repairSecondTitle, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.repairTitle, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.mainTitle, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_MEDIUM_500);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.troubleTitle, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
        // Applies the values read earlier under the same 0x5 test, so text and icons update for a
        // new entity and on full rebinds. They never update for a selfHelpView change alone.
        if ((dirtyFlags & 0x5L) != 0) {

            // Each icon load resolves the color_imaeg_placeholder colour against the icon's own
            // view and turns it into a drawable. It passes that drawable for both drawable
            // arguments, with a Size that Size.parseSize reads from "24*24" as 24 by 24.
            ImageBindingAdapter.loadImageWithSize(this.repairThirdIcon, entityRepairThirdUrl,
                    Converters.convertColorToDrawable(getColorFromResource(this.repairThirdIcon, R.color.color_imaeg_placeholder)),
                    Converters.convertColorToDrawable(getColorFromResource(this.repairThirdIcon, R.color.color_imaeg_placeholder)),
                    Size.parseSize("24*24"));
            ImageBindingAdapter.loadImageWithSize(this.repairSecondIcon, entityRepairSecondUrl,
                    Converters.convertColorToDrawable(getColorFromResource(this.repairSecondIcon, R.color.color_imaeg_placeholder)),
                    Converters.convertColorToDrawable(getColorFromResource(this.repairSecondIcon, R.color.color_imaeg_placeholder)),
                    Size.parseSize("24*24"));
            ImageBindingAdapter.loadImageWithSize(this.troubleThirdIcon, entityTroubleThirdUrl,
                    Converters.convertColorToDrawable(getColorFromResource(this.troubleThirdIcon, R.color.color_imaeg_placeholder)),
                    Converters.convertColorToDrawable(getColorFromResource(this.troubleThirdIcon, R.color.color_imaeg_placeholder)),
                    Size.parseSize("24*24"));
            // Text is set through TextViewBindingAdapter.setText, and each text view is set right
            // after the icon of the same row.
            TextViewBindingAdapter.setText(this.troubleThirdTitle, entityTroubleThirdTitle);
            ImageBindingAdapter.loadImageWithSize(this.repairFirstIcon, entityRepairFirstUrl,
                    Converters.convertColorToDrawable(getColorFromResource(this.repairFirstIcon, R.color.color_imaeg_placeholder)),
                    Converters.convertColorToDrawable(getColorFromResource(this.repairFirstIcon, R.color.color_imaeg_placeholder)),
                    Size.parseSize("24*24"));
            TextViewBindingAdapter.setText(this.repairFirstSubTitle, entityRepairFirstSubTitle);
            TextViewBindingAdapter.setText(this.repairSecondSubTitle, entityRepairSecondSubTitle);
            TextViewBindingAdapter.setText(this.repairThirdTitle, entityRepairThirdMainTitle);
            TextViewBindingAdapter.setText(this.repairThirdSubTitle, entityRepairThirdSubTitle);
            ImageBindingAdapter.loadImageWithSize(this.troubleFirstIcon, entityTroubleFirstUrl,
                    Converters.convertColorToDrawable(getColorFromResource(this.troubleFirstIcon, R.color.color_imaeg_placeholder)),
                    Converters.convertColorToDrawable(getColorFromResource(this.troubleFirstIcon, R.color.color_imaeg_placeholder)),
                    Size.parseSize("24*24"));
            TextViewBindingAdapter.setText(this.troubleFirstTitle, entityTroubleFirstTitle);
            ImageBindingAdapter.loadImageWithSize(this.troubleSecondIcon, entityTroubleSecondUrl,
                    Converters.convertColorToDrawable(getColorFromResource(this.troubleSecondIcon, R.color.color_imaeg_placeholder)),
                    Converters.convertColorToDrawable(getColorFromResource(this.troubleSecondIcon, R.color.color_imaeg_placeholder)),
                    Size.parseSize("24*24"));
            TextViewBindingAdapter.setText(this.troubleSecondTitle, entityTroubleSecondTitle);
            TextViewBindingAdapter.setText(this.repairFirstTitle, entityRepairFirstMainTitle);
            TextViewBindingAdapter.setText(this.repairSecondTitle, entityRepairSecondMainTitle);
            TextViewBindingAdapter.setText(this.repairTitle, entityRepairTitle);
            TextViewBindingAdapter.setText(this.mainTitle, entityMainTitle);
            TextViewBindingAdapter.setText(this.troubleTitle, entityTroubleTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the listener that fired. Each case first copies
        // mSelfHelpView and mEntity into locals, so a setter on another thread cannot swap either
        // one between the null check and the call. A case does nothing unless both are set.
        switch(sourceId) {
            // Cases 1 and 5 hand the entity's allClickCallback or moreClickCallback, unchanged, to
            // runCallback.
            case 1: {
                // localize variables for thread safety
                com.ixlalor.store.base.component.selfhelp.SelfHelpView selfHelpView = mSelfHelpView;
                com.ixlalor.store.base.component.selfhelp.SelfHelpViewEntity entity = mEntity;
                if (selfHelpView != null && entity != null) {
                    // selfHelpView.runCallback(entity.allClickCallback)
                    selfHelpView.runCallback(entity.getAllClickCallback());
                }
                break;
            }
            // Cases 2 to 4 look up troubles entries 0, 1 and 2 at tap time instead of reusing what
            // was bound, so a tap uses the entity's current list. A missing list, or an index past
            // its end, gives null and the tap is ignored. For example, with two troubles, tapping
            // troubleThirdItem (case 4) finds null at index 2 and runs no callback.
            case 2: {
                // localize variables for thread safety
                com.ixlalor.store.base.component.selfhelp.SelfHelpView selfHelpView = mSelfHelpView;
                com.ixlalor.store.base.component.selfhelp.SelfHelpViewEntity entity = mEntity;
                if (selfHelpView != null && entity != null) {
                    java.util.List<com.ixlalor.store.base.component.rcc.BaseEntity> entityTroubles = entity.getTroubles();
                    if (entityTroubles != null) {
                        com.ixlalor.store.base.component.rcc.BaseEntity entityTroublesGetValue0 = getFromList(entityTroubles, 0);
                        if (entityTroublesGetValue0 != null) {
                            // selfHelpView.runCallback(entity.troubles.get(0).clickCallback)
                            selfHelpView.runCallback(entityTroublesGetValue0.getClickCallback());
                        }
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.ixlalor.store.base.component.selfhelp.SelfHelpView selfHelpView = mSelfHelpView;
                com.ixlalor.store.base.component.selfhelp.SelfHelpViewEntity entity = mEntity;
                if (selfHelpView != null && entity != null) {
                    java.util.List<com.ixlalor.store.base.component.rcc.BaseEntity> entityTroubles = entity.getTroubles();
                    if (entityTroubles != null) {
                        com.ixlalor.store.base.component.rcc.BaseEntity entityTroublesGetValue1 = getFromList(entityTroubles, 1);
                        if (entityTroublesGetValue1 != null) {
                            // selfHelpView.runCallback(entity.troubles.get(1).clickCallback)
                            selfHelpView.runCallback(entityTroublesGetValue1.getClickCallback());
                        }
                    }
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.ixlalor.store.base.component.selfhelp.SelfHelpView selfHelpView = mSelfHelpView;
                com.ixlalor.store.base.component.selfhelp.SelfHelpViewEntity entity = mEntity;
                if (selfHelpView != null && entity != null) {
                    java.util.List<com.ixlalor.store.base.component.rcc.BaseEntity> entityTroubles = entity.getTroubles();
                    if (entityTroubles != null) {
                        com.ixlalor.store.base.component.rcc.BaseEntity entityTroublesGetValue2 = getFromList(entityTroubles, 2);
                        if (entityTroublesGetValue2 != null) {
                            // selfHelpView.runCallback(entity.troubles.get(2).clickCallback)
                            selfHelpView.runCallback(entityTroublesGetValue2.getClickCallback());
                        }
                    }
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.ixlalor.store.base.component.selfhelp.SelfHelpView selfHelpView = mSelfHelpView;
                com.ixlalor.store.base.component.selfhelp.SelfHelpViewEntity entity = mEntity;
                if (selfHelpView != null && entity != null) {
                    // selfHelpView.runCallback(entity.moreClickCallback)
                    selfHelpView.runCallback(entity.getMoreClickCallback());
                }
                break;
            }
            // Cases 6 to 8 do the same as cases 2 to 4, but for repairServices entries 0, 1 and 2,
            // which are paired with repairFirstItem, repairSecondItem and repairThirdItem.
            case 6: {
                // localize variables for thread safety
                com.ixlalor.store.base.component.selfhelp.SelfHelpView selfHelpView = mSelfHelpView;
                com.ixlalor.store.base.component.selfhelp.SelfHelpViewEntity entity = mEntity;
                if (selfHelpView != null && entity != null) {
                    java.util.List<com.ixlalor.store.base.component.rcc.BaseEntity> entityRepairServices = entity.getRepairServices();
                    if (entityRepairServices != null) {
                        com.ixlalor.store.base.component.rcc.BaseEntity entityRepairServicesGetValue0 = getFromList(entityRepairServices, 0);
                        if (entityRepairServicesGetValue0 != null) {
                            // selfHelpView.runCallback(entity.repairServices.get(0).clickCallback)
                            selfHelpView.runCallback(entityRepairServicesGetValue0.getClickCallback());
                        }
                    }
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                com.ixlalor.store.base.component.selfhelp.SelfHelpView selfHelpView = mSelfHelpView;
                com.ixlalor.store.base.component.selfhelp.SelfHelpViewEntity entity = mEntity;
                if (selfHelpView != null && entity != null) {
                    java.util.List<com.ixlalor.store.base.component.rcc.BaseEntity> entityRepairServices = entity.getRepairServices();
                    if (entityRepairServices != null) {
                        com.ixlalor.store.base.component.rcc.BaseEntity entityRepairServicesGetValue1 = getFromList(entityRepairServices, 1);
                        if (entityRepairServicesGetValue1 != null) {
                            // selfHelpView.runCallback(entity.repairServices.get(1).clickCallback)
                            selfHelpView.runCallback(entityRepairServicesGetValue1.getClickCallback());
                        }
                    }
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                com.ixlalor.store.base.component.selfhelp.SelfHelpView selfHelpView = mSelfHelpView;
                com.ixlalor.store.base.component.selfhelp.SelfHelpViewEntity entity = mEntity;
                if (selfHelpView != null && entity != null) {
                    java.util.List<com.ixlalor.store.base.component.rcc.BaseEntity> entityRepairServices = entity.getRepairServices();
                    if (entityRepairServices != null) {
                        com.ixlalor.store.base.component.rcc.BaseEntity entityRepairServicesGetValue2 = getFromList(entityRepairServices, 2);
                        if (entityRepairServicesGetValue2 != null) {
                            // selfHelpView.runCallback(entity.repairServices.get(2).clickCallback)
                            selfHelpView.runCallback(entityRepairServicesGetValue2.getClickCallback());
                        }
                    }
                }
                break;
            }
            // Any id outside 1 to 8 takes no action.
            default:
                break;
        }
    }
}
