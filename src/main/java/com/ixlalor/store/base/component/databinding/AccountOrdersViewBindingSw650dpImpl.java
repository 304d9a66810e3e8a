/*
 * Binds an order summary layout to two variables: an order entity that supplies the item list,
 * total price and click callbacks, and an order view model that exposes eighteen observable
 * fields. Setters and observable-change hooks only set bits in the shared mDirtyFlags word and
 * request a rebind. executeBindings later takes a snapshot of that word, clears it, works out the
 * display values whose inputs changed and writes only those to the views. Clicks from six views
 * reach one dispatch method through numbered listener wrappers, and that method routes each click
 * to an entity callback or to the view model.
 */
package com.ixlalor.store.base.component.databinding;

import android.util.Size;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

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
 * Implements the generated listener interface so that each OnClickListener wrapper built in the
 * constructor calls _internalCallbackOnClick with its own source id. Most view references are
 * fields of the superclass, filled by the super call. This class holds only the root and two
 * unnamed views, which toggle with the list-expanded state.
 */
public class AccountOrdersViewBindingSw650dpImpl extends AccountOrdersViewBinding implements com.ixlalor.store.base.component.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because the layout has no include sections, so mapBindings has no included
     * bindings to attach.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no binding expressions. Each is mapped to a fixed slot from 29 to 34
     * in the bindings array, which is where the constructor reads it back.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 29 to 34 must stay clear of the slots taken by bound views (0 to 28), because the
        // constructor casts each slot index to one specific view type.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 29);
        sViewsWithIds.put(R.id.line, 30);
        sViewsWithIds.put(R.id.order_layout_1, 31);
        sViewsWithIds.put(R.id.view_more_iv_arrow, 32);
        sViewsWithIds.put(R.id.line2, 33);
        sViewsWithIds.put(R.id.cl_btn_container, 34);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Shown only while the view model reports the list as collapsed. It is the exact inverse of
     * mboundView5.
     */
    @NonNull
    private final android.view.View mboundView4;
    /**
     * Shown only while the view model reports the list as expanded, so only one of mboundView4 and
     * mboundView5 is visible after a rebind.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    // bits 0x1..0x20000: observables of the order view, 0x40000: entity, 0x80000: order view, 0x100000: rebind all
    private long mDirtyFlags = -1L;

    /**
     * The value 35 is the size of the array mapBindings fills by walking the view tree under root.
     * Every slot index cast in the private constructor must be below it.
     */
    public AccountOrdersViewBindingSw650dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private AccountOrdersViewBindingSw650dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 18 is the number of observable registration slots, matching local field ids 0 to 17
        // used by updateRegistration and onFieldChange. The view arguments must follow the
        // superclass constructor's parameter order exactly. One argument is null, so that
        // superclass view field stays null for this layout.
        super(bindingComponent, root, 18
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , null
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (com.google.android.material.button.MaterialButton) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (android.widget.TextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            );
        // mapBindings found these views through their binding tags. Clearing the tags afterwards
        // leaves each view's tag free for other uses.
        this.etaLayout.setTag(null);
        this.tvItemCount.setTag(null);
        this.tvCreateTime.setTag(null);
        this.tvItemName.setTag(null);
        this.tvItemInfo.setTag(null);
        this.ivHelp.setTag(null);
        this.ivTitleArrow.setTag(null);
        this.ivProduct.setTag(null);
        this.scheduleIcon1.setTag(null);
        this.scheduleIcon2.setTag(null);
        this.scheduleIcon3.setTag(null);
        this.scheduleIcon4.setTag(null);
        this.scheduleIcon5.setTag(null);
        // Slot 0 is always the layout root. It is held here because the superclass exposes no
        // field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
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
        // Links the binding to the root view so library lookups starting from that view can find
        // this binding.
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        // Each wrapper carries a source id that picks a case in _internalCallbackOnClick, and the
        // field suffix does not match the id. mCallback2 (id 1) goes on the title arrow,
        // mCallback4 (id 2) on tvViewMore, mCallback6 (id 3) on clMoreItems, mCallback1 (id 4) on
        // the help icon, mCallback5 (id 5) on tvTotal and mCallback3 (id 6) on the action button.
        mCallback6 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 6);
        mCallback1 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 5);
        // Marks everything dirty so the first executeBindings pass also sets fonts and click
        // listeners. Those are written only on a full rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Plain assignment is enough here instead of OR. Every mask tested in executeBindings
        // includes 0x100000, so this single bit makes every block run.
        synchronized(this) {
                mDirtyFlags = 0x100000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including one raised by an observable change that has not been executed
        // yet, counts as pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for variable ids this layout does not declare, so a generic caller can
        // tell the variable was ignored.
        boolean variableSet = true;
        if (BR.entity == variableId) {
            setEntity((com.ixlalor.store.base.component.account.AccountOrderEntity) variable);
        }
        else if (BR.orderView == variableId) {
            setOrderView((com.ixlalor.store.base.component.account.AccountOrderView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.ixlalor.store.base.component.account.AccountOrderEntity Entity) {
        // The entity is never registered for change tracking. Changing its list or price after
        // this call does not update the views until setEntity or invalidateAll runs again. The
        // 0x40000 bit drives the item count, price, image and total text.
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }
    @Override
    public void setOrderView(@Nullable com.ixlalor.store.base.component.account.AccountOrderView OrderView) {
        // The 0x80000 bit is part of every order-view mask in executeBindings, so a new view model
        // makes all eighteen observables be read again and re-registered. Listeners move off the
        // previous model's observables.
        this.mOrderView = OrderView;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(BR.orderView);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration, and each handler raises bit 1 <<
        // id. For example, id 4 (progressVisible) sets 0x10, and id 17 (orderScheduleIcon2) sets
        // 0x20000. Unknown ids return false, so nothing is rebound.
        switch (localFieldId) {
            case 0 :
                return onChangeOrderViewDepositVisible((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeOrderViewOrderScheduleIcon5((ObservableInt) object, fieldId);
            case 2 :
                return onChangeOrderViewDepositPaid((ObservableField) object, fieldId);
            case 3 :
                return onChangeOrderViewOrderScheduleIcon1((ObservableInt) object, fieldId);
            case 4 :
                return onChangeOrderViewProgressVisible((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeOrderViewListExpanded((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeOrderViewEtaVisible((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeOrderViewActionEnabled((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeOrderViewCreateTime((ObservableField) object, fieldId);
            case 9 :
                return onChangeOrderViewPayEnabled((ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeOrderViewOrderScheduleIcon4((ObservableInt) object, fieldId);
            case 11 :
                return onChangeOrderViewShippedVisible((ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeOrderViewExpiredTime((ObservableField) object, fieldId);
            case 13 :
                return onChangeOrderViewMainTitle((ObservableField) object, fieldId);
            case 14 :
                return onChangeOrderViewOrderScheduleIcon3((ObservableInt) object, fieldId);
            case 15 :
                return onChangeOrderViewBtnText((ObservableField) object, fieldId);
            case 16 :
                return onChangeOrderViewViewMore((ObservableField) object, fieldId);
            case 17 :
                return onChangeOrderViewOrderScheduleIcon2((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrderViewDepositVisible(ObservableBoolean OrderViewDepositVisible, int fieldId) {
        // Only a change reported under BR._all, which is how the observable wrappers report a new
        // value, marks the field dirty. Returning true tells the base class to schedule a rebind.
        // Any other field id returns false, so no rebind is scheduled. The seventeen handlers
        // below follow the same pattern with their own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderViewOrderScheduleIcon5(ObservableInt OrderViewOrderScheduleIcon5, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderViewDepositPaid(ObservableField OrderViewDepositPaid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderViewOrderScheduleIcon1(ObservableInt OrderViewOrderScheduleIcon1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderViewProgressVisible(ObservableBoolean OrderViewProgressVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderViewListExpanded(ObservableBoolean OrderViewListExpanded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderViewEtaVisible(ObservableBoolean OrderViewEtaVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderViewActionEnabled(ObservableBoolean OrderViewActionEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderViewCreateTime(ObservableField OrderViewCreateTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderViewPayEnabled(ObservableBoolean OrderViewPayEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderViewOrderScheduleIcon4(ObservableInt OrderViewOrderScheduleIcon4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderViewShippedVisible(ObservableBoolean OrderViewShippedVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderViewExpiredTime(ObservableField OrderViewExpiredTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderViewMainTitle(ObservableField OrderViewMainTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderViewOrderScheduleIcon3(ObservableInt OrderViewOrderScheduleIcon3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderViewBtnText(ObservableField OrderViewBtnText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderViewViewMore(ObservableField OrderViewViewMore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderViewOrderScheduleIcon2(ObservableInt OrderViewOrderScheduleIcon2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the rebind request queued by the setters and change handlers. Only the blocks whose
     * mask intersects the snapshot of dirty bits touch their views.
     */
    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while this method
        // runs therefore sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        AccountOrderEntity Entity = mEntity;
        AccountOrderView OrderView = mOrderView;
        List entityList = null;
        boolean hasItems = false;
        boolean showViewMore = false;
        String viewMoreCountText = null;
        boolean orderViewDepositVisible = false;
        int orderViewOrderScheduleIcon5 = 0;
        String orderViewDepositPaid = null;
        int orderViewOrderScheduleIcon1 = 0;
        boolean orderViewProgressVisible = false;
        boolean orderViewListExpanded = false;
        boolean orderViewListCollapsed = false;
        boolean orderViewEtaVisible = false;
        boolean orderViewActionEnabled = false;
        String orderViewCreateTime = null;
        boolean orderViewPayEnabled = false;
        int orderViewOrderScheduleIcon4 = 0;
        boolean orderViewShippedVisible = false;
        String orderViewExpiredTime = null;
        String orderViewMainTitle = null;
        int orderViewOrderScheduleIcon3 = 0;
        String orderViewBtnText = null;
        String orderViewViewMore = null;
        int orderViewOrderScheduleIcon2 = 0;
        String totalPriceText = null;
        String needHelpOrTotalText = null;
        String itemPrice = null;
        Object itemQuantity = null;
        String itemIconUrl = null;
        String quantityText = null;
        String imageUrl = null;

        // Entity-derived values are worked out when the entity changed or on a full rebind
        // (0x140000 = 0x100000 | 0x40000). A null entity or null list is treated as an empty list
        // of size 0.
        if ((dirtyFlags & 0x140000L) != 0) {

                if (Entity != null) {
                    // read Entity.list
                    entityList = Entity.getList();
                }

                // read Entity.list.size()
                int EntitySize = entityList != null ? entityList.size() : 0;

                // hasItems and showViewMore are taken from the same size. A list of 1 gives
                // hasItems true and showViewMore false, and a list of 3 gives both true.
                hasItems = EntitySize > 0;
                String EntitySizeString = String.valueOf(EntitySize);
                showViewMore = EntitySize > 1;
            // These branches add bits above the 21 stored ones, and later blocks read them as
            // "list has items" or "list is empty". Bits 0x400000, 0x1000000 and 0x40000000 make
            // the first-item reads run, so they are set only when the list is not empty.
            if((dirtyFlags & 0x140000L) != 0) {
                if(hasItems) {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000L;
                    dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                    dirtyFlags |= 0x20000000L;
                }
            }
            // Records the showViewMore outcome as a bit, 0x4000000 for more than one item and
            // 0x2000000 otherwise. The clMoreItems visibility itself uses the boolean directly.
            if((dirtyFlags & 0x140000L) != 0) {
                if(showViewMore) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }

            // For a list of 3 items, the text is the view-more string resource followed by " (3)
            // ", including the trailing space. An empty list gives " (0) ".
            String StringCount = this.tvMoreItems.getResources().getString(R.string.str_account_view_more) + " (" + EntitySizeString;
            viewMoreCountText = StringCount + ") ";
        }

        // 0x1fffff covers every stored bit 0 to 20, so the view-model reads are skipped only when
        // nothing at all is dirty.
        if ((dirtyFlags & 0x1fffffL) != 0) {

            // Each observable block uses a mask of full rebind, view-model change and its own bit.
            // updateRegistration swaps the listener onto the current observable. If the view model
            // or the observable is null, the local value keeps its default (false, 0 or null) and
            // that default is written to the view.
            if ((dirtyFlags & 0x180001L) != 0) {
                    ObservableBoolean OrderViewDepositVisible = null;
                    if (OrderView != null) {
                        // read OrderView.depositVisible
                        OrderViewDepositVisible = OrderView.getDepositVisible();
                    }
                    updateRegistration(0, OrderViewDepositVisible);
                    if (OrderViewDepositVisible != null) {
                        orderViewDepositVisible = OrderViewDepositVisible.get();
                    }
            }
            if ((dirtyFlags & 0x180002L) != 0) {
                    ObservableInt OrderViewOrderScheduleIcon5 = null;
                    if (OrderView != null) {
                        // read OrderView.orderScheduleIcon5
                        OrderViewOrderScheduleIcon5 = OrderView.getOrderScheduleIcon5();
                    }
                    updateRegistration(1, OrderViewOrderScheduleIcon5);
                    if (OrderViewOrderScheduleIcon5 != null) {
                        orderViewOrderScheduleIcon5 = OrderViewOrderScheduleIcon5.get();
                    }
            }
            if ((dirtyFlags & 0x180004L) != 0) {
                    ObservableField<String> OrderViewDepositPaid = null;
                    if (OrderView != null) {
                        // read OrderView.depositPaid
                        OrderViewDepositPaid = OrderView.getDepositPaid();
                    }
                    updateRegistration(2, OrderViewDepositPaid);
                    if (OrderViewDepositPaid != null) {
                        orderViewDepositPaid = OrderViewDepositPaid.get();
                    }
            }
            if ((dirtyFlags & 0x180008L) != 0) {
                    ObservableInt OrderViewOrderScheduleIcon1 = null;
                    if (OrderView != null) {
                        // read OrderView.orderScheduleIcon1
                        OrderViewOrderScheduleIcon1 = OrderView.getOrderScheduleIcon1();
                    }
                    updateRegistration(3, OrderViewOrderScheduleIcon1);
                    if (OrderViewOrderScheduleIcon1 != null) {
                        orderViewOrderScheduleIcon1 = OrderViewOrderScheduleIcon1.get();
                    }
            }
            // This mask also includes the entity bit 0x40000. When the entity changes,
            // progressVisible is read again so the needHelpOrTotalText choice below can be rebuilt
            // with the new total price.
            if ((dirtyFlags & 0x1c0010L) != 0) {
                    ObservableBoolean OrderViewProgressVisible = null;
                    if (OrderView != null) {
                        // read OrderView.progressVisible
                        OrderViewProgressVisible = OrderView.getProgressVisible();
                    }
                    updateRegistration(4, OrderViewProgressVisible);
                    if (OrderViewProgressVisible != null) {
                        orderViewProgressVisible = OrderViewProgressVisible.get();
                    }
                // Bit 0x10000000 records that progress is visible and 0x8000000 that it is hidden.
                // The total-price block runs only under 0x8000000, so the price string is built
                // only when it will be shown.
                if((dirtyFlags & 0x1c0010L) != 0) {
                    if(orderViewProgressVisible) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
            }
            // The collapsed flag is the negation of the expanded value. A null view model or
            // observable therefore reads as collapsed, showing mboundView4 and hiding mboundView5.
            if ((dirtyFlags & 0x180020L) != 0) {
                    ObservableBoolean OrderViewListExpanded = null;
                    if (OrderView != null) {
                        // read OrderView.listExpanded
                        OrderViewListExpanded = OrderView.getListExpanded();
                    }
                    updateRegistration(5, OrderViewListExpanded);
                    if (OrderViewListExpanded != null) {
                        orderViewListExpanded = OrderViewListExpanded.get();
                    }

                    // read !OrderViewListExpanded
                    orderViewListCollapsed = !orderViewListExpanded;
            }
            if ((dirtyFlags & 0x180040L) != 0) {
                    ObservableBoolean OrderViewEtaVisible = null;
                    if (OrderView != null) {
                        // read OrderView.etaVisible
                        OrderViewEtaVisible = OrderView.getEtaVisible();
                    }
                    updateRegistration(6, OrderViewEtaVisible);
                    if (OrderViewEtaVisible != null) {
                        orderViewEtaVisible = OrderViewEtaVisible.get();
                    }
            }
            if ((dirtyFlags & 0x180080L) != 0) {
                    ObservableBoolean OrderViewActionEnabled = null;
                    if (OrderView != null) {
                        // read OrderView.actionEnabled
                        OrderViewActionEnabled = OrderView.getActionEnabled();
                    }
                    updateRegistration(7, OrderViewActionEnabled);
                    if (OrderViewActionEnabled != null) {
                        orderViewActionEnabled = OrderViewActionEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x180100L) != 0) {
                    ObservableField<String> OrderViewCreateTime = null;
                    if (OrderView != null) {
                        // read OrderView.createTime
                        OrderViewCreateTime = OrderView.getCreateTime();
                    }
                    updateRegistration(8, OrderViewCreateTime);
                    if (OrderViewCreateTime != null) {
                        orderViewCreateTime = OrderViewCreateTime.get();
                    }
            }
            if ((dirtyFlags & 0x180200L) != 0) {
                    ObservableBoolean OrderViewPayEnabled = null;
                    if (OrderView != null) {
                        // read OrderView.payEnabled
                        OrderViewPayEnabled = OrderView.getPayEnabled();
                    }
                    updateRegistration(9, OrderViewPayEnabled);
                    if (OrderViewPayEnabled != null) {
                        orderViewPayEnabled = OrderViewPayEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x180400L) != 0) {
                    ObservableInt OrderViewOrderScheduleIcon4 = null;
                    if (OrderView != null) {
                        // read OrderView.orderScheduleIcon4
                        OrderViewOrderScheduleIcon4 = OrderView.getOrderScheduleIcon4();
                    }
                    updateRegistration(10, OrderViewOrderScheduleIcon4);
                    if (OrderViewOrderScheduleIcon4 != null) {
                        orderViewOrderScheduleIcon4 = OrderViewOrderScheduleIcon4.get();
                    }
            }
            if ((dirtyFlags & 0x180800L) != 0) {
                    ObservableBoolean OrderViewShippedVisible = null;
                    if (OrderView != null) {
                        // read OrderView.shippedVisible
                        OrderViewShippedVisible = OrderView.getShippedVisible();
                    }
                    updateRegistration(11, OrderViewShippedVisible);
                    if (OrderViewShippedVisible != null) {
                        orderViewShippedVisible = OrderViewShippedVisible.get();
                    }
            }
            if ((dirtyFlags & 0x181000L) != 0) {
                    ObservableField<String> OrderViewExpiredTime = null;
                    if (OrderView != null) {
                        // read OrderView.expiredTime
                        OrderViewExpiredTime = OrderView.getExpiredTime();
                    }
                    updateRegistration(12, OrderViewExpiredTime);
                    if (OrderViewExpiredTime != null) {
                        orderViewExpiredTime = OrderViewExpiredTime.get();
                    }
            }
            if ((dirtyFlags & 0x182000L) != 0) {
                    ObservableField<String> OrderViewMainTitle = null;
                    if (OrderView != null) {
                        // read OrderView.mainTitle
                        OrderViewMainTitle = OrderView.getMainTitle();
                    }
                    updateRegistration(13, OrderViewMainTitle);
                    if (OrderViewMainTitle != null) {
                        orderViewMainTitle = OrderViewMainTitle.get();
                    }
            }
            if ((dirtyFlags & 0x184000L) != 0) {
                    ObservableInt OrderViewOrderScheduleIcon3 = null;
                    if (OrderView != null) {
                        // read OrderView.orderScheduleIcon3
                        OrderViewOrderScheduleIcon3 = OrderView.getOrderScheduleIcon3();
                    }
                    updateRegistration(14, OrderViewOrderScheduleIcon3);
                    if (OrderViewOrderScheduleIcon3 != null) {
                        orderViewOrderScheduleIcon3 = OrderViewOrderScheduleIcon3.get();
                    }
            }
            if ((dirtyFlags & 0x188000L) != 0) {
                    ObservableField<String> OrderViewBtnText = null;
                    if (OrderView != null) {
                        // read OrderView.btnText
                        OrderViewBtnText = OrderView.getBtnText();
                    }
                    updateRegistration(15, OrderViewBtnText);
                    if (OrderViewBtnText != null) {
                        orderViewBtnText = OrderViewBtnText.get();
                    }
            }
            if ((dirtyFlags & 0x190000L) != 0) {
                    ObservableField<String> OrderViewViewMore = null;
                    if (OrderView != null) {
                        // read OrderView.viewMore
                        OrderViewViewMore = OrderView.getViewMore();
                    }
                    updateRegistration(16, OrderViewViewMore);
                    if (OrderViewViewMore != null) {
                        orderViewViewMore = OrderViewViewMore.get();
                    }
            }
            if ((dirtyFlags & 0x1a0000L) != 0) {
                    ObservableInt OrderViewOrderScheduleIcon2 = null;
                    if (OrderView != null) {
                        // read OrderView.orderScheduleIcon2
                        OrderViewOrderScheduleIcon2 = OrderView.getOrderScheduleIcon2();
                    }
                    updateRegistration(17, OrderViewOrderScheduleIcon2);
                    if (OrderViewOrderScheduleIcon2 != null) {
                        orderViewOrderScheduleIcon2 = OrderViewOrderScheduleIcon2.get();
                    }
            }
        }

        // Runs only when the progress flag was read as false in this pass. When progress is
        // visible, totalPriceText stays null and the need-help string is used instead.
        if ((dirtyFlags & 0x8000000L) != 0) {
                String EntityTotalPrice = null;
                if (Entity != null) {
                    // read Entity.totalPrice
                    EntityTotalPrice = Entity.getTotalPrice();
                }

                totalPriceText = this.tvTotal.getResources().getString(R.string.str_account_total) + EntityTotalPrice;
        }

        // The mask 0x41400000 matches only the three bits set when hasItems is true. get(0)
        // therefore runs only when the entity list has at least one element.
        if ((dirtyFlags & 0x41400000L) != 0) {
                AccountOrderItemEntity firstItem = null;
                if (entityList != null) {
                    // read Entity.list.get(0)
                    firstItem = (AccountOrderItemEntity) entityList.get(0);
                }

                // Each of the three reads also checks its own derived bit, and a null first
                // element leaves all three values null.
                itemPrice = (dirtyFlags & 0x1000000L) != 0 && firstItem != null ? firstItem.getPrice() : null;
                itemQuantity = (dirtyFlags & 0x400000L) != 0 && firstItem != null ? firstItem.getCount() : null;
                itemIconUrl = (dirtyFlags & 0x40000000L) != 0 && firstItem != null ? firstItem.getIconUrl() : null;
        }

        // With no items, the quantity becomes 0 and the price "0", so the texts read "x0" and "0".
        // With items, the quantity text is "x" followed by the first item's count, for example
        // "x2".
        if ((dirtyFlags & 0x140000L) != 0) {
                if (!hasItems) {
                    itemQuantity = 0;
                }
                if (!hasItems) {
                    itemPrice = "0";
                }
                // An empty list gives an empty URL string instead of the first item's icon URL.
                // The image loader is still called with it, along with the placeholder drawables.
                imageUrl = !hasItems ? "" : itemIconUrl;
                quantityText = "x" + itemQuantity;
        }
        else {
                // itemPrice is written to a view only under the same 0x140000 guard, so this null
                // never reaches tvItemPrice.
                itemPrice = null;
        }

        if ((dirtyFlags & 0x1c0010L) != 0) {
                // tvTotal shows the need-help string while progress is visible and the total price
                // text otherwise. This matches the branch the click handler for tvTotal takes in
                // case 5.
                needHelpOrTotalText = orderViewProgressVisible ? this.tvTotal.getResources().getString(R.string.str_account_need_help) : totalPriceText;
        }

        if ((dirtyFlags & 0x180040L) != 0) {
            // One flag controls the ETA container and its three schedule texts together, so they
            // always show or hide as a group.
            ViewBindingAdapter.setVisible(this.etaLayout, orderViewEtaVisible);
            ViewBindingAdapter.setVisible(this.tvScheduleTime, orderViewEtaVisible);
            ViewBindingAdapter.setVisible(this.tvScheduleTitle, orderViewEtaVisible);
            ViewBindingAdapter.setVisible(this.tvScheduleContent, orderViewEtaVisible);
        }
        // Fonts and click listeners depend on no variable, so they are applied only on a full
        // rebind. That is the pass invalidateAll queues from the constructor.
        if ((dirtyFlags & 0x100000L) != 0) {
            FontBindingAdapter.setFont(this.tvItemCount, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.setFont(this.tvCreateTime, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.setFont(this.tvItemName, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.setFont(this.tvItemInfo, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            // The wrappers set here route by source id rather than by field name. The help icon
            // fires case 4, the title arrow case 1, the action button case 6, tvViewMore case 2,
            // tvTotal case 5 and clMoreItems case 3.
            this.ivHelp.setOnClickListener(mCallback1);
            this.ivTitleArrow.setOnClickListener(mCallback2);
            FontBindingAdapter.setFont(this.btnAction, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            this.btnAction.setOnClickListener(mCallback3);
            FontBindingAdapter.setFont(this.tvItemPrice, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.setFont(this.tvExpiredTime, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.setFont(this.tvMainTitle, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.setFont(this.tvTitle, OnePlusFont.SANS_TEXT_MEDIUM_500);
            FontBindingAdapter.setFont(this.tvViewMore, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            this.tvViewMore.setOnClickListener(mCallback4);
            FontBindingAdapter.setFont(this.tvTotal, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            this.tvTotal.setOnClickListener(mCallback5);
            FontBindingAdapter.setFont(this.tvScheduleTime, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.setFont(this.tvDepositPaid, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.setFont(this.tvScheduleTitle, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.setFont(this.tvScheduleContent, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.setFont(this.tvMoreItems, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            this.clMoreItems.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x140000L) != 0) {
            TextViewBindingAdapter.setText(this.tvItemCount, quantityText);
            // The same placeholder colour is converted to a drawable and passed twice. The size
            // literal is parsed by Size.parseSize, which accepts '*' as a separator and so yields
            // width 60 and height 0.
            ImageBindingAdapter.loadImageWithSize(this.ivProduct, imageUrl, Converters.convertColorToDrawable(getColorFromResource(this.ivProduct, R.color.color_imaeg_placeholder)), Converters.convertColorToDrawable(getColorFromResource(this.ivProduct, R.color.color_imaeg_placeholder)), Size.parseSize("60*0"));
            TextViewBindingAdapter.setText(this.tvItemPrice, itemPrice);
            TextViewBindingAdapter.setText(this.tvMoreItems, viewMoreCountText);
            // The more-items row appears only when the list has more than one entry, while its
            // count text is refreshed on every entity change.
            ViewBindingAdapter.setVisible(this.clMoreItems, showViewMore);
        }
        if ((dirtyFlags & 0x180001L) != 0) {
            // Shows or hides the deposit text, whose content is set separately from the
            // depositPaid observable near the end of this method.
            ViewBindingAdapter.setVisible(this.tvDepositPaid, orderViewDepositVisible);
        }
        if ((dirtyFlags & 0x180100L) != 0) {
            TextViewBindingAdapter.setText(this.tvCreateTime, orderViewCreateTime);
        }
        if ((dirtyFlags & 0x180800L) != 0) {
            // The help icon is shown only while shippedVisible is true. Its click, case 4, runs
            // the entity's need-help callback.
            ViewBindingAdapter.setVisible(this.ivHelp, orderViewShippedVisible);
        }
        if ((dirtyFlags & 0x180008L) != 0) {
            // Each schedule icon takes an int from its own observable and passes it to
            // setImageResource. A null view model passes 0.
            ViewBindingAdapter.setImageResource(this.scheduleIcon1, orderViewOrderScheduleIcon1);
        }
        if ((dirtyFlags & 0x1a0000L) != 0) {
            ViewBindingAdapter.setImageResource(this.scheduleIcon2, orderViewOrderScheduleIcon2);
        }
        if ((dirtyFlags & 0x184000L) != 0) {
            ViewBindingAdapter.setImageResource(this.scheduleIcon3, orderViewOrderScheduleIcon3);
        }
        if ((dirtyFlags & 0x180400L) != 0) {
            ViewBindingAdapter.setImageResource(this.scheduleIcon4, orderViewOrderScheduleIcon4);
        }
        if ((dirtyFlags & 0x180002L) != 0) {
            ViewBindingAdapter.setImageResource(this.scheduleIcon5, orderViewOrderScheduleIcon5);
        }
        if ((dirtyFlags & 0x180020L) != 0) {
            // The two views always get opposite visibility from the same read, so exactly one of
            // them is shown after any pass that touches the list-expanded state.
            ViewBindingAdapter.setVisible(this.mboundView4, orderViewListCollapsed);
            ViewBindingAdapter.setVisible(this.mboundView5, orderViewListExpanded);
        }
        if ((dirtyFlags & 0x180080L) != 0) {
            // actionEnabled controls only whether the button is visible. Its label comes from
            // btnText in the next block.
            ViewBindingAdapter.setVisible(this.btnAction, orderViewActionEnabled);
        }
        if ((dirtyFlags & 0x188000L) != 0) {
            TextViewBindingAdapter.setText(this.btnAction, orderViewBtnText);
        }
        if ((dirtyFlags & 0x181000L) != 0) {
            TextViewBindingAdapter.setText(this.tvExpiredTime, orderViewExpiredTime);
        }
        if ((dirtyFlags & 0x182000L) != 0) {
            TextViewBindingAdapter.setText(this.tvMainTitle, orderViewMainTitle);
        }
        if ((dirtyFlags & 0x190000L) != 0) {
            TextViewBindingAdapter.setText(this.tvViewMore, orderViewViewMore);
        }
        if ((dirtyFlags & 0x180200L) != 0) {
            // tvTotal's visibility follows payEnabled, while its text follows progressVisible and
            // the entity total. Those are separate masks, so either can change without the other.
            ViewBindingAdapter.setVisible(this.tvTotal, orderViewPayEnabled);
        }
        if ((dirtyFlags & 0x1c0010L) != 0) {
            TextViewBindingAdapter.setText(this.tvTotal, needHelpOrTotalText);
        }
        if ((dirtyFlags & 0x180004L) != 0) {
            TextViewBindingAdapter.setText(this.tvDepositPaid, orderViewDepositPaid);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case takes local copies of mOrderView and mEntity, so a setter running on another
        // thread cannot change them between the null checks and the call. A null view model makes
        // every case do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                AccountOrderView OrderView = mOrderView;
                AccountOrderEntity Entity = mEntity;
                // event source's null-check.
                if(OrderView != null) {
                    if(Entity != null) {
                            // The title arrow (source 1) and tvViewMore (source 2) both pass the
                            // entity's more-click callback to the view model. They do nothing
                            // while the entity is null.
                            OrderView.runCallback(Entity.getMoreClickCallback());
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                AccountOrderView OrderView = mOrderView;
                AccountOrderEntity Entity = mEntity;
                // event source's null-check.
                if(OrderView != null) {
                    if(Entity != null) {
                            OrderView.runCallback(Entity.getMoreClickCallback());
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                AccountOrderView OrderView = mOrderView;
                AccountOrderEntity Entity = mEntity;
                // event source's null-check.
                if(OrderView != null) {
                    if(Entity != null) {
                            // Clicking the more-items row (source 3) runs the order-detail
                            // callback, not the more-click callback.
                            OrderView.runCallback(Entity.getOrderDetailClickCallback());
                    }
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                AccountOrderView OrderView = mOrderView;
                AccountOrderEntity Entity = mEntity;
                // event source's null-check.
                if(OrderView != null) {
                    if(Entity != null) {
                            // The help icon (source 4) runs the need-help callback through the
                            // view model.
                            OrderView.runCallback(Entity.getNeedHelpClickCallback());
                    }
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                AccountOrderView OrderView = mOrderView;
                AccountOrderEntity Entity = mEntity;
                // tvTotal (source 5) reads progressVisible again at click time. When it is true,
                // the need-help callback runs if an entity is set. When it is false, runCallback
                // receives null. If the observable itself is null, nothing runs.
                if(OrderView != null) {
                    ObservableBoolean OrderViewProgressVisible = OrderView.getProgressVisible();
                    if(OrderViewProgressVisible != null) {
                        if(OrderViewProgressVisible.get()) {
                            // event source's null-check.
                            if(Entity != null) {
                                OrderView.runCallback(Entity.getNeedHelpClickCallback());
                            }
                        }
                        else {
                            OrderView.runCallback(null);
                        }
                    }
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                AccountOrderView OrderView = mOrderView;
                // event source's null-check.
                if(OrderView != null) {
                            // The action button (source 6) calls the view model directly and does
                            // not depend on whether an entity has been set.
                            OrderView.performAction();
                }
                break;
            }
        }
    }
}
