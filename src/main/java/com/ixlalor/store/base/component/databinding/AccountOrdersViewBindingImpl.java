/*
 * Binds one account order card to two variables, an AccountOrderEntity that supplies the item
 * list, total price and click callbacks, and an AccountOrderView that supplies fourteen observable
 * display values. Setters and observable change events only OR bits into mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits, reads only the values whose bits are
 * set, and writes text, visibility, images and fonts to the views. Clicks on six views go through
 * OnClickListener wrappers into _internalCallbackOnClick. That method picks a callback by source
 * id and hands it to the view's runCallback.
 */
package com.ixlalor.store.base.component.databinding;

import android.util.Size;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.ixlalor.store.base.component.BR;
import com.ixlalor.store.base.component.R;
import com.ixlalor.store.base.component.account.AccountOrderEntity;
import com.ixlalor.store.base.component.account.AccountOrderItemEntity;
import com.ixlalor.store.base.component.account.AccountOrderView;
import com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter;
import com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter;
import com.ixlalor.store.base.component.generated.callback.OnClickListener;
import com.ixlalor.store.font.OnePlusFont;

import java.util.List;

/**
 * Implements OnClickListener.Listener so that each wrapper built in the constructor can call back
 * into _internalCallbackOnClick with its own source id.
 */
public class AccountOrdersViewBindingImpl extends AccountOrdersViewBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no bound expressions are placed at indices 24 to 29 of the bindings
     * array by mapBindings. The constructor reads those same indices, so a number changed here
     * must also change there.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 24);
        sViewsWithIds.put(R.id.line, 25);
        sViewsWithIds.put(R.id.order_layout_1, 26);
        sViewsWithIds.put(R.id.view_more_iv_arrow, 27);
        sViewsWithIds.put(R.id.line2, 28);
        sViewsWithIds.put(R.id.cl_btn_container, 29);
    }
    // views
    private final ConstraintLayout mboundView0;
    /**
     * These views have no ids, so the binding keeps its own references at indices 4 and 5.
     * executeBindings shows exactly one of them, depending on the list-expanded flag.
     */
    private final View mboundView4;
    private final ConstraintLayout mboundView5;
    /**
     * The field suffix does not match the source id. The id passed to the OnClickListener decides
     * the branch. For example, mCallback49 carries 6, is attached to btnAction, and runs
     * performAction.
     */
    private final View.OnClickListener mCallback49;
    private final View.OnClickListener mCallback50;
    private final View.OnClickListener mCallback48;
    private final View.OnClickListener mCallback52;
    private final View.OnClickListener mCallback51;
    private final View.OnClickListener mCallback53;
    // Bits 0-13: observable fields of the view, 0x4000: entity, 0x8000: view, 0x10000: full rebind
    private long mDirtyFlags = -1L;

    public AccountOrdersViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 30-slot array, indices 0 to 29. It uses the layout's tags and
        // sViewsWithIds to put each view at the index the private constructor expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private AccountOrdersViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of observable slots, 0 to 13, that updateRegistration and onFieldChange
        // use. Each slot owns the dirty bit 1 << slot. The null arguments leave those superclass
        // view fields null.
        super(bindingComponent, root, 14
            , (ConstraintLayout) bindings[29]
            , null
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[11]
            , (AppCompatImageView) bindings[21]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[9]
            , null
            , null
            , null
            , null
            , null
            , (AppCompatImageView) bindings[17]
            , (View) bindings[25]
            , (View) bindings[28]
            , (ConstraintLayout) bindings[26]
            , (MaterialButton) bindings[23]
            , (AppCompatTextView) bindings[13]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (ConstraintLayout) bindings[24]
            , (AppCompatTextView) bindings[22]
            , (TextView) bindings[20]
            , (AppCompatTextView) bindings[14]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (AppCompatTextView) bindings[16]
            , (AppCompatImageView) bindings[27]
            , (ConstraintLayout) bindings[15]
            );
        // Clears the tags that mapBindings used to find these views.
        this.tvItemCount.setTag(null);
        this.tvCreateTime.setTag(null);
        this.tvItemName.setTag(null);
        this.tvItemInfo.setTag(null);
        this.ivHelp.setTag(null);
        this.ivTitleArrow.setTag(null);
        this.ivProduct.setTag(null);
        this.ivSchedule.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.btnAction.setTag(null);
        this.tvItemPrice.setTag(null);
        this.tvExpiredTime.setTag(null);
        this.tvMainTitle.setTag(null);
        this.tvTitle.setTag(null);
        this.tvViewMore.setTag(null);
        this.tvTotal.setTag(null);
        this.tvScheduleTime.setTag(null);
        this.tvDepositPaid.setTag(null);
        this.tvScheduleTitle.setTag(null);
        this.tvScheduleContent.setTag(null);
        this.tvMoreItems.setTag(null);
        this.clMoreItems.setTag(null);
        // Associates the root view with this binding, so the binding can be looked up from the
        // root later.
        setRootTag(root);
        // listeners
        mCallback49 = new OnClickListener(this, 6);
        mCallback50 = new OnClickListener(this, 1);
        mCallback48 = new OnClickListener(this, 4);
        mCallback52 = new OnClickListener(this, 5);
        mCallback51 = new OnClickListener(this, 2);
        mCallback53 = new OnClickListener(this, 3);
        // Runs last, after every view field and callback exists. The first executeBindings pass
        // therefore sets fonts, listeners and every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so any pending bits are dropped. The full-rebind bit
                // alone makes every stored-bit mask match, so nothing is skipped.
                mDirtyFlags = 0x10000L;
        }
        // Only schedules the pass. Views change when executeBindings runs, not during this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts. Derived bits above 0x10000 are only set on the local copy in
            // executeBindings, never stored here.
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
            setEntity((AccountOrderEntity) variable);
        }
        else if (BR.view == variableId) {
            setView((AccountOrderView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(AccountOrderEntity Entity) {
        // The field is written before the bit is set. A pass triggered by this bit therefore reads
        // the new entity. Bit 0x4000 forces every block that depends on the entity, including the
        // total-price text, to recompute.
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }
    @Override
    public void setView(AccountOrderView View) {
        // Bit 0x8000 is part of every view-value mask, such as 0x18001. Replacing the view
        // therefore rereads all fourteen observables and re-registers each slot.
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPrimaryFlagChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onDepositPaidChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onNeedHelpChanged((ObservableBoolean) object, fieldId);
            case 3 :
                return onOrderVisibleChanged((ObservableBoolean) object, fieldId);
            case 4 :
                return onVisibleChanged((ObservableBoolean) object, fieldId);
            case 5 :
                return onButtonEnabledChanged((ObservableBoolean) object, fieldId);
            case 6 :
                return onCreateTimeChanged((ObservableField<String>) object, fieldId);
            case 7 :
                return onStatusChanged((ObservableBoolean) object, fieldId);
            case 8 :
                return onImageFlagChanged((ObservableBoolean) object, fieldId);
            case 9 :
                return onExpiredTimeChanged((ObservableField<String>) object, fieldId);
            case 10 :
                return onOrderIconChanged((ObservableInt) object, fieldId);
            case 11 :
                return onMainTitleChanged((ObservableField<String>) object, fieldId);
            case 12 :
                return onBtnTextChanged((ObservableField<String>) object, fieldId);
            case 13 :
                return onViewMoreChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 carries whatever executeBindings registers there, which is the view's
     * getDepositVisible. A change sets 0x1, which refreshes tvDepositPaid's visibility.
     */
    private boolean onPrimaryFlagChanged(ObservableBoolean ViewPrimaryFlag
, int fieldId) {
        // Observable fields report a value change with BR._all. Any other field id is ignored and
        // returns false, so no rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onDepositPaidChanged(ObservableField<String> ViewDepositPaid
, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onNeedHelpChanged(ObservableBoolean ViewNeedHelp
, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onOrderVisibleChanged(ObservableBoolean ViewOrderVisible
, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onVisibleChanged(ObservableBoolean ViewVisible
, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onButtonEnabledChanged(ObservableBoolean ViewButtonEnabled
, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onCreateTimeChanged(ObservableField<String> ViewCreateTime
, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onStatusChanged(ObservableBoolean ViewStatus
, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onImageFlagChanged(ObservableBoolean ViewImageFlag
, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onExpiredTimeChanged(ObservableField<String> ViewExpiredTime
, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 holds an ObservableInt, the schedule icon resource. It dirties 0x400, which
     * re-applies ivSchedule's image.
     */
    private boolean onOrderIconChanged(ObservableInt ViewOrderIcon
, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onMainTitleChanged(ObservableField<String> ViewMainTitle
, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onBtnTextChanged(ObservableField<String> ViewBtnText
, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewMoreChanged(ObservableField<String> ViewViewMore
, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock. A change that arrives during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once, so the whole pass uses one entity and one view even if a setter
        // runs meanwhile.
        AccountOrderEntity entity = mEntity;
        AccountOrderView view = mView;
        String totalOrHelpText = null;
        String moreItemsText = null;
        List<AccountOrderItemEntity> entityList = null;
        boolean entityListSizeGt0 = false;
        boolean entityListSizeGt1 = false;
        boolean viewDepositVisibleGet = false;
        String viewDepositPaid = null;
        boolean viewProgressVisibleGet = false;
        boolean viewListExpandedGet = false;
        boolean viewListCollapsed = false;
        boolean viewEtaVisibleGet = false;
        boolean viewActionEnabledGet = false;
        String viewCreateTime = null;
        boolean viewPayEnabledGet = false;
        boolean viewShippedVisibleGet = false;
        String viewExpiredTime = null;
        int viewOrderScheduleIconGet = 0;
        String viewMainTitle = null;
        String viewBtnText = null;
        String viewViewMore = null;
        String entityTotalPriceText = null;
        String itemPrice = null;
        Object itemCount = null;
        String itemIconUrl = null;
        String itemCountText = null;
        String itemImageUrl = null;

        // Runs on an entity change or a full rebind. The size is 0 when the entity or its list is
        // null, so an absent list behaves like an empty one.
        if ((dirtyFlags & 0x14000L) != 0) {
                if (entity != null) {
                    entityList = entity.getList();
                }
                int entityListSize = 0;
                if (entityList != null) {
                    entityListSize = entityList.size();
                }
                entityListSizeGt0 = entityListSize > 0;
                String entityListSizeString = String.valueOf(entityListSize);
                entityListSizeGt1 = entityListSize > 1;
                // These local bits tell later blocks which results they must compute. With three
                // items, 0x40000, 0x100000 and 0x4000000 ask for the first item's count, price and
                // icon, and 0x400000 marks more than one item.
                if (entityListSizeGt0) {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x2000000L;
                }
                if (entityListSizeGt1) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
                // For a list of 3, this builds the view-more string followed by " (3) ", including
                // the trailing space.
                moreItemsText = tvMoreItems.getResources().getString(R.string.str_account_view_more) + " (" + entityListSizeString + ") ";
        }
        // 0x1ffff covers every stored bit, the fourteen slots plus entity, view and full rebind.
        // Each inner block then checks its own slot bit together with 0x18000.
        if ((dirtyFlags & 0x1ffffL) != 0) {
            if ((dirtyFlags & 0x18001L) != 0) {
                ObservableBoolean viewDepositVisible = null;
                if (view != null) {
                    viewDepositVisible = view.getDepositVisible();
                }
                // Moves slot 0's listener to the current observable. After setView, changes on the
                // old view's observable no longer dirty this binding, and a null unregisters the
                // slot.
                updateRegistration(0, viewDepositVisible);
                if (viewDepositVisible != null) {
                    viewDepositVisibleGet = viewDepositVisible.get();
                }
            }
            if ((dirtyFlags & 0x18002L) != 0) {
                ObservableField<String> depositPaid = null;
                if (view != null) {
                    depositPaid = view.getDepositPaid();
                }
                updateRegistration(1, depositPaid);
                if (depositPaid != null) {
                    viewDepositPaid = depositPaid.get();
                }
            }
            // This mask also includes the entity bit 0x4000. The progress flag chooses between the
            // help text and the entity's total, so an entity change must re-evaluate it.
            if ((dirtyFlags & 0x1c004L) != 0) {
                ObservableBoolean viewProgressVisible = null;
                if (view != null) {
                    viewProgressVisible = view.getProgressVisible();
                }
                updateRegistration(2, viewProgressVisible);
                if (viewProgressVisible != null) {
                    viewProgressVisibleGet = viewProgressVisible.get();
                }
                // When the flag is false, 0x800000 makes the block below build the total-price
                // text. When it is true, the help string is used and the entity's price is not
                // read.
                if (viewProgressVisibleGet) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x18008L) != 0) {
                ObservableBoolean viewListExpanded = null;
                if (view != null) {
                    viewListExpanded = view.getListExpanded();
                }
                updateRegistration(3, viewListExpanded);
                if (viewListExpanded != null) {
                    viewListExpandedGet = viewListExpanded.get();
                }
                // Keeps the two containers mutually exclusive. Expanded shows mboundView5 and
                // collapsed shows mboundView4.
                viewListCollapsed = !viewListExpandedGet;
            }
            if ((dirtyFlags & 0x18010L) != 0) {
                ObservableBoolean viewEtaVisible = null;
                if (view != null) {
                    viewEtaVisible = view.getEtaVisible();
                }
                updateRegistration(4, viewEtaVisible);
                if (viewEtaVisible != null) {
                    viewEtaVisibleGet = viewEtaVisible.get();
                }
            }
            if ((dirtyFlags & 0x18020L) != 0) {
                ObservableBoolean viewActionEnabled = null;
                if (view != null) {
                    viewActionEnabled = view.getActionEnabled();
                }
                updateRegistration(5, viewActionEnabled);
                if (viewActionEnabled != null) {
                    viewActionEnabledGet = viewActionEnabled.get();
                }
            }
            if ((dirtyFlags & 0x18040L) != 0) {
                ObservableField<String> createTime = null;
                if (view != null) {
                    createTime = view.getCreateTime();
                }
                updateRegistration(6, createTime);
                if (createTime != null) {
                    viewCreateTime = createTime.get();
                }
            }
            if ((dirtyFlags & 0x18080L) != 0) {
                ObservableBoolean viewPayEnabled = null;
                if (view != null) {
                    viewPayEnabled = view.getPayEnabled();
                }
                updateRegistration(7, viewPayEnabled);
                if (viewPayEnabled != null) {
                    viewPayEnabledGet = viewPayEnabled.get();
                }
            }
            if ((dirtyFlags & 0x18100L) != 0) {
                ObservableBoolean viewShippedVisible = null;
                if (view != null) {
                    viewShippedVisible = view.getShippedVisible();
                }
                updateRegistration(8, viewShippedVisible);
                if (viewShippedVisible != null) {
                    viewShippedVisibleGet = viewShippedVisible.get();
                }
            }
            if ((dirtyFlags & 0x18200L) != 0) {
                ObservableField<String> expiredTime = null;
                if (view != null) {
                    expiredTime = view.getExpiredTime();
                }
                updateRegistration(9, expiredTime);
                if (expiredTime != null) {
                    viewExpiredTime = expiredTime.get();
                }
            }
            if ((dirtyFlags & 0x18400L) != 0) {
                ObservableInt orderScheduleIcon = null;
                if (view != null) {
                    orderScheduleIcon = view.getOrderScheduleIcon();
                }
                updateRegistration(10, orderScheduleIcon);
                if (orderScheduleIcon != null) {
                    viewOrderScheduleIconGet = orderScheduleIcon.get();
                }
            }
            if ((dirtyFlags & 0x18800L) != 0) {
                ObservableField<String> mainTitle = null;
                if (view != null) {
                    mainTitle = view.getMainTitle();
                }
                updateRegistration(11, mainTitle);
                if (mainTitle != null) {
                    viewMainTitle = mainTitle.get();
                }
            }
            if ((dirtyFlags & 0x19000L) != 0) {
                ObservableField<String> btnText = null;
                if (view != null) {
                    btnText = view.getBtnText();
                }
                updateRegistration(12, btnText);
                if (btnText != null) {
                    viewBtnText = btnText.get();
                }
            }
            if ((dirtyFlags & 0x1a000L) != 0) {
                ObservableField<String> viewMore = null;
                if (view != null) {
                    viewMore = view.getViewMore();
                }
                updateRegistration(13, viewMore);
                if (viewMore != null) {
                    viewViewMore = viewMore.get();
                }
            }
        }
        if ((dirtyFlags & 0x800000L) != 0) {
                String entityTotalPrice = null;
                if (entity != null) {
                    entityTotalPrice = entity.getTotalPrice();
                }
                // The resource string is concatenated with the entity's price. For example, a
                // price of "99" becomes the total label followed by 99.
                entityTotalPriceText = tvTotal.getResources().getString(R.string.str_account_total) + entityTotalPrice;
        }
        // These bits are set only when the size is above 0, so get(0) is called on a non-empty
        // list.
        if ((dirtyFlags & 0x4140000L) != 0) {
                // only the first item of the order is shown
                AccountOrderItemEntity firstItem = null;
                if (entityList != null) {
                    firstItem = entityList.get(0);
                }
                if ((dirtyFlags & 0x100000L) != 0 && firstItem != null) {
                    itemPrice = firstItem.getPrice();
                }
                if ((dirtyFlags & 0x40000L) != 0 && firstItem != null) {
                    itemCount = firstItem.getCount();
                }
                if ((dirtyFlags & 0x4000000L) != 0 && firstItem != null) {
                    itemIconUrl = firstItem.getIconUrl();
                }
        }
        if ((dirtyFlags & 0x14000L) != 0) {
                // An empty list shows count 0, price "0" and an empty image URL. The first-item
                // values were never read in that case.
                if (!entityListSizeGt0) {
                    itemCount = 0;
                    itemPrice = "0";
                }
                itemImageUrl = entityListSizeGt0 ? itemIconUrl : "";
                // The count is prefixed with x. For example, a first item with count 5 shows "x5",
                // and an empty list shows "x0".
                itemCountText = "x" + itemCount;
        }
        if ((dirtyFlags & 0x1c004L) != 0) {
                // tvTotal shows the help string while the progress flag is true. Otherwise it
                // shows the price text built above.
                if (viewProgressVisibleGet) {
                    totalOrHelpText = tvTotal.getResources().getString(R.string.str_account_need_help);
                }
                else {
                    totalOrHelpText = entityTotalPriceText;
                }
        }

        // Fonts and click listeners do not depend on either variable. They are applied only on a
        // full rebind, normally just the first pass.
        if ((dirtyFlags & 0x10000L) != 0) {
            FontBindingAdapter.bindFont(this.tvItemCount, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindFont(this.tvCreateTime, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindFont(this.tvItemName, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindFont(this.tvItemInfo, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            this.ivHelp.setOnClickListener(mCallback48);
            this.ivTitleArrow.setOnClickListener(mCallback50);
            FontBindingAdapter.bindFont(this.btnAction, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            this.btnAction.setOnClickListener(mCallback49);
            FontBindingAdapter.bindFont(this.tvItemPrice, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindFont(this.tvExpiredTime, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindFont(this.tvMainTitle, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindFont(this.tvTitle, OnePlusFont.SANS_TEXT_MEDIUM_500);
            FontBindingAdapter.bindFont(this.tvViewMore, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            this.tvViewMore.setOnClickListener(mCallback51);
            FontBindingAdapter.bindFont(this.tvTotal, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            this.tvTotal.setOnClickListener(mCallback52);
            FontBindingAdapter.bindFont(this.tvScheduleTime, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindFont(this.tvDepositPaid, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindFont(this.tvScheduleTitle, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindFont(this.tvScheduleContent, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindFont(this.tvMoreItems, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            this.clMoreItems.setOnClickListener(mCallback53);
        }
        if ((dirtyFlags & 0x14000L) != 0) {
            TextViewBindingAdapter.setText(this.tvItemCount, itemCountText);
            // The same color resource is converted to a drawable for both drawable arguments of
            // the image loader.
            ImageBindingAdapter.loadImageWithSize(this.ivProduct, itemImageUrl,
                    Converters.convertColorToDrawable(getColorFromResource(this.ivProduct, R.color.color_imaeg_placeholder)),
                    Converters.convertColorToDrawable(getColorFromResource(this.ivProduct, R.color.color_imaeg_placeholder)),
                    Size.parseSize("60*0"));
            TextViewBindingAdapter.setText(this.tvItemPrice, itemPrice);
            TextViewBindingAdapter.setText(this.tvMoreItems, moreItemsText);
            // The more-items row appears only with two or more items, since the card itself shows
            // the first one.
            ViewBindingAdapter.setVisibleOrGone(this.clMoreItems, entityListSizeGt1);
        }
        if ((dirtyFlags & 0x18001L) != 0) {
            ViewBindingAdapter.setVisibleOrGone(this.tvDepositPaid, viewDepositVisibleGet);
        }
        if ((dirtyFlags & 0x18040L) != 0) {
            TextViewBindingAdapter.setText(this.tvCreateTime, viewCreateTime);
        }
        if ((dirtyFlags & 0x18100L) != 0) {
            // ivHelp's visibility follows slot 8, the view's getShippedVisible.
            ViewBindingAdapter.setVisibleOrGone(this.ivHelp, viewShippedVisibleGet);
        }
        if ((dirtyFlags & 0x18400L) != 0) {
            ViewBindingAdapter.setImageResource(this.ivSchedule, viewOrderScheduleIconGet);
        }
        // The schedule icon and its three text views are shown or hidden together by the single
        // slot-4 flag.
        if ((dirtyFlags & 0x18010L) != 0) {
            ViewBindingAdapter.setVisibleOrGone(this.ivSchedule, viewEtaVisibleGet);
            ViewBindingAdapter.setVisibleOrGone(this.tvScheduleTime, viewEtaVisibleGet);
            ViewBindingAdapter.setVisibleOrGone(this.tvScheduleTitle, viewEtaVisibleGet);
            ViewBindingAdapter.setVisibleOrGone(this.tvScheduleContent, viewEtaVisibleGet);
        }
        if ((dirtyFlags & 0x18008L) != 0) {
            ViewBindingAdapter.setVisibleOrGone(this.mboundView4, viewListCollapsed);
            ViewBindingAdapter.setVisibleOrGone(this.mboundView5, viewListExpandedGet);
        }
        // btnAction's visibility follows slot 5. Its text is set separately from slot 12.
        if ((dirtyFlags & 0x18020L) != 0) {
            ViewBindingAdapter.setVisibleOrGone(this.btnAction, viewActionEnabledGet);
        }
        if ((dirtyFlags & 0x19000L) != 0) {
            TextViewBindingAdapter.setText(this.btnAction, viewBtnText);
        }
        if ((dirtyFlags & 0x18200L) != 0) {
            TextViewBindingAdapter.setText(this.tvExpiredTime, viewExpiredTime);
        }
        if ((dirtyFlags & 0x18800L) != 0) {
            TextViewBindingAdapter.setText(this.tvMainTitle, viewMainTitle);
        }
        if ((dirtyFlags & 0x1a000L) != 0) {
            TextViewBindingAdapter.setText(this.tvViewMore, viewViewMore);
        }
        // tvTotal's visibility follows slot 7, the view's getPayEnabled. Its text is updated
        // separately below.
        if ((dirtyFlags & 0x18080L) != 0) {
            ViewBindingAdapter.setVisibleOrGone(this.tvTotal, viewPayEnabledGet);
        }
        // Re-set whenever the progress flag or the entity changes, because totalOrHelpText depends
        // on both.
        if ((dirtyFlags & 0x1c004L) != 0) {
            TextViewBindingAdapter.setText(this.tvTotal, totalOrHelpText);
        }
        if ((dirtyFlags & 0x18002L) != 0) {
            TextViewBindingAdapter.setText(this.tvDepositPaid, viewDepositPaid);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 6: {
                // Reads the field into a local first, so a setView on another thread cannot swap
                // it between the null check and the call.
                AccountOrderView view = mView;
                if (view != null) {
                    view.performAction();
                }
                break;
            }
            // The title arrow and the view-more text (case 2) both run the entity's more-click
            // callback.
            case 1: {
                AccountOrderView view = mView;
                AccountOrderEntity entity = mEntity;
                if (view != null && entity != null) {
                    view.runCallback(entity.getMoreClickCallback());
                }
                break;
            }
            case 4: {
                AccountOrderView view = mView;
                AccountOrderEntity entity = mEntity;
                if (view != null && entity != null) {
                    view.runCallback(entity.getNeedHelpClickCallback());
                }
                break;
            }
            // Mirrors tvTotal's text. When the progress flag is true it runs the need-help
            // callback, provided an entity is set. When the flag is false it calls runCallback
            // with null. If the view or its flag is null, nothing runs.
            case 5: {
                AccountOrderView view = mView;
                AccountOrderEntity entity = mEntity;
                if (view != null) {
                    ObservableBoolean viewProgressVisible = view.getProgressVisible();
                    if (viewProgressVisible != null) {
                        if (viewProgressVisible.get()) {
                            if (entity != null) {
                                view.runCallback(entity.getNeedHelpClickCallback());
                            }
                        }
                        else {
                            view.runCallback(null);
                        }
                    }
                }
                break;
            }
            case 2: {
                AccountOrderView view = mView;
                AccountOrderEntity entity = mEntity;
                if (view != null && entity != null) {
                    view.runCallback(entity.getMoreClickCallback());
                }
                break;
            }
            // The more-items row runs the entity's order-detail callback.
            case 3: {
                AccountOrderView view = mView;
                AccountOrderEntity entity = mEntity;
                if (view != null && entity != null) {
                    view.runCallback(entity.getOrderDetailClickCallback());
                }
                break;
            }
            default:
                break;
        }
    }
}
