/*
 * Binds an e-mail subscription panel to an EMailSubscribeView that arrives through setVariable or
 * setEmailSubscribeView. The panel has two ConstraintLayout blocks and paired first/second title,
 * subtitle and button text views. The view's subscribed ObservableBoolean and viewData
 * ObservableField are registered as local fields 0 and 1, so a change to either comes back through
 * onFieldChange, sets a dirty bit and schedules executeBindings. executeBindings takes and clears
 * the dirty bits under the lock and refreshes only the views those bits cover. Clicks on three
 * text views pass through numbered OnClickListener instances into _internalCallbackOnClick, which
 * gives the current entity's click callback back to the subscribe view.
 */
package com.ixlalor.store.account.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixlalor.store.account.BR;
import com.ixlalor.store.account.generated.callback.OnClickListener;
import com.ixlalor.store.account.view.AccountEmailEntity;
import com.ixlalor.store.account.view.EMailSubscribeView;
import com.ixlalor.store.base.component.account.AccountOrderEntity;
import com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter;
import com.ixlalor.store.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.font.OnePlusFont;

public class AccountEmailSubscribeViewBindingImpl extends AccountEmailSubscribeViewBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both tables are null, so mapBindings finds all nine views through their binding tags rather
     * than by id.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // 1: subscribed state, 2: view data, 8: subscribe view, 16: rebind all
    private long mDirtyFlags = -1L;
    /**
     * Kept only so its tag can be cleared in the constructor.
     */
    private final FrameLayout mBoundView0;
    /**
     * Built once in the constructor and attached during the full-rebind pass. The number each
     * listener carries (1, 2 or 3) is the sourceId that reaches _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public AccountEmailSubscribeViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine is the size of the bindings array, one slot per view collected from the inflated
        // layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private AccountEmailSubscribeViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 matches the two observables registered in executeBindings. Array
        // slots go to the base class in its constructor's parameter order, not in index order.
        super(bindingComponent, root, 2, (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[1], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2]);
        // Each mapped view's tag is cleared once the view has been located, because the tag only
        // served to find it in mapBindings.
        this.clTop.setTag((Object) null);
        this.clBottom.setTag((Object) null);
        mBoundView0 = (FrameLayout) bindings[0];
        this.mBoundView0.setTag((Object) null);
        this.tvBtnFirst.setTag((Object) null);
        this.tvBtnSecond.setTag((Object) null);
        this.tvSubTitleFirst.setTag((Object) null);
        this.tvTitleFirst.setTag((Object) null);
        this.tvSubTitleSecond.setTag((Object) null);
        this.tvTitleSecond.setTag((Object) null);
        setRootTag(root);
        // These ids must match the case labels in _internalCallbackOnClick.
        this.mCallback3 = new OnClickListener(this, 3);
        this.mCallback1 = new OnClickListener(this, 1);
        this.mCallback2 = new OnClickListener(this, 2);
        // Runs last, after views and listeners exist, so the first executeBindings can apply
        // fonts, listeners, selection and text together.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing: bit 16 alone is enough, because every mask in
            // executeBindings (27, 25, 26 and 16) includes it.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for BR.orderEntity and BR.view and false for any other id. A value of the
        // wrong type fails with a ClassCastException at the cast.
        if (BR.orderEntity == variableId) {
            setOrderEntity((AccountOrderEntity) variable);
        } else if (BR.view != variableId) {
            return false;
        } else {
            setEmailSubscribeView((EMailSubscribeView) variable);
        }
        return true;
    }

    /**
     * Only stores the entity. No dirty bit is set, no rebind is requested, and executeBindings
     * never reads orderEntity, so a new value changes nothing on screen.
     */
    public void setOrderEntity(AccountOrderEntity OrderEntity) {
        this.orderEntity = OrderEntity;
    }

    @Override
    public void setEmailSubscribeView(EMailSubscribeView EmailSubscribeView) {
        this.eMailSubscribeView = EmailSubscribeView;
        synchronized(this) {
            // Bit 8 is inside both masks 25 and 26, so swapping the subscribe view re-registers
            // both observables and refreshes selection and text. It leaves fonts and listeners
            // (bit 16) alone.
            this.mDirtyFlags |= 8;
        }
        // Tells observers of this binding that the view variable changed; the following
        // requestRebind schedules executeBindings.
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the subscribed flag, 1 for
        // viewData.
        switch (localFieldId) {
            case 0:
                return onChangeBooleanField((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewDataField((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeBooleanField(ObservableBoolean BooleanField, int fieldId) {
        // Only a whole-object change (BR._all) marks the flag dirty. ObservableBoolean.set reports
        // that id, so toggling subscribed ends up here.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewDataField(ObservableField<AccountEmailEntity> ViewDataField, int fieldId) {
        // ObservableField.set also reports BR._all, so replacing the entity sets bit 2 and the
        // texts are rebound on the next pass.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        String viewDataSubTitle;
        String viewDataBtnText;
        String viewDataSubTitle2;
        boolean boolean_Subscribed;
        String viewDataBtnText2;
        ObservableBoolean observableBoolean;
        synchronized(this) {
            // Copying and clearing inside the lock means a change that arrives while views are
            // being updated sets fresh bits and schedules another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean boolean_Subscribed2 = false;
        String viewDataTitle = null;
        String viewDataSubTitle3 = null;
        EMailSubscribeView eMailSubscribeView = this.eMailSubscribeView;
        // 27 joins bits 1, 2, 8 and 16, so this block runs when either observable changed, the
        // view was replaced, or a full rebind is due.
        if ((27 & dirtyFlags) != 0) {
            // 25 = 16|8|1. For example, flags 1 after a toggle pass this mask but fail 26, so only
            // the selected states change and the texts are left as they were.
            if ((dirtyFlags & 25) != 0) {
                if (this.eMailSubscribeView != null) {
                    observableBoolean = this.eMailSubscribeView.getSubscribed();
                } else {
                    observableBoolean = null;
                }
                // Registers slot 0 on the current ObservableBoolean, or on null when no view is
                // set, so later set calls are routed to onChangeBooleanField.
                updateRegistration(0, observableBoolean);
                if (observableBoolean != null) {
                    boolean_Subscribed2 = observableBoolean.get();
                }
                // boolean_Subscribed2 holds the subscribed value and boolean_Subscribed its
                // negation. With no view or no field they are false and true.
                boolean_Subscribed = !boolean_Subscribed2;
            } else {
                boolean_Subscribed = false;
            }
            // 26 = 16|8|2: viewData changed, the view was swapped, or a full rebind is due.
            if ((dirtyFlags & 26) != 0) {
                ObservableField<AccountEmailEntity> viewData = eMailSubscribeView != null ? eMailSubscribeView.getViewData() : null;
                updateRegistration(1, viewData);
                AccountEmailEntity viewDataGet = viewData != null ? viewData.get() : null;
                if (viewDataGet != null) {
                    viewDataSubTitle2 = viewDataGet.getSubTitle();
                    viewDataBtnText2 = viewDataGet.getBtnText();
                    viewDataSubTitle3 = viewDataGet.getTitle();
                } else {
                    viewDataBtnText2 = null;
                    viewDataSubTitle2 = null;
                }
                // The names cross over here. Afterwards viewDataSubTitle3 holds the subtitle,
                // viewDataSubTitle (and then viewDataTitle) holds the title, and viewDataBtnText
                // holds the button text. A null entity leaves all three null.
                viewDataBtnText = viewDataBtnText2;
                viewDataSubTitle = viewDataSubTitle3;
                viewDataSubTitle3 = viewDataSubTitle2;
            } else {
                viewDataSubTitle = null;
                viewDataBtnText = null;
            }
            viewDataTitle = viewDataSubTitle;
        } else {
            viewDataBtnText = null;
            boolean_Subscribed = false;
        }
        if ((25 & dirtyFlags) != 0) {
            // clTop is selected when subscribed and clBottom when not, so one block at a time
            // shows as selected. With no subscribe view, clBottom is the selected one.
            ViewBindingAdapter.setSelectedState(this.clTop, boolean_Subscribed2);
            ViewBindingAdapter.setSelectedState(this.clBottom, boolean_Subscribed);
        }
        // Fonts and click listeners are applied only on the full-rebind bit. The constructor sets
        // that bit, so this runs on the first pass and again only after invalidateAll.
        if ((16 & dirtyFlags) != 0) {
            FontBindingAdapter.bindFont(this.tvBtnFirst, OnePlusFont.SANS_TEXT_MEDIUM_500);
            // tvBtnFirst gets callback 1, tvBtnSecond gets callback 3 and tvSubTitleFirst gets
            // callback 2. Titles and the second subtitle get no listener.
            this.tvBtnFirst.setOnClickListener(this.mCallback1);
            FontBindingAdapter.bindFont(this.tvBtnSecond, OnePlusFont.SANS_TEXT_MEDIUM_500);
            this.tvBtnSecond.setOnClickListener(this.mCallback3);
            FontBindingAdapter.bindFont(this.tvSubTitleFirst, OnePlusFont.SANS_TEXT_MEDIUM_500);
            this.tvSubTitleFirst.setOnClickListener(this.mCallback2);
            FontBindingAdapter.bindFont(this.tvTitleFirst, OnePlusFont.SANS_TEXT_MEDIUM_500);
            FontBindingAdapter.bindFont(this.tvSubTitleSecond, OnePlusFont.SANS_TEXT_MEDIUM_500);
            FontBindingAdapter.bindFont(this.tvTitleSecond, OnePlusFont.SANS_TEXT_MEDIUM_500);
        }
        if ((dirtyFlags & 26) != 0) {
            // Both button views show the same btnText, both subtitle views the same subTitle, and
            // both title views the same title.
            TextViewBindingAdapter.setText(this.tvBtnFirst, viewDataBtnText);
            TextViewBindingAdapter.setText(this.tvBtnSecond, viewDataBtnText);
            TextViewBindingAdapter.setText(this.tvSubTitleFirst, viewDataSubTitle3);
            TextViewBindingAdapter.setText(this.tvTitleFirst, viewDataTitle);
            TextViewBindingAdapter.setText(this.tvSubTitleSecond, viewDataSubTitle3);
            TextViewBindingAdapter.setText(this.tvTitleSecond, viewDataTitle);
        }
    }

    /**
     * Every source id runs the same steps: read the current view, its viewData field and the
     * entity, then pass the entity's click callback to runCallback. If any of the three is null,
     * the click does nothing.
     */
    @Override // com.ixlalor.store.account.generated.callback.OnClickListener.Listener
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        AccountEmailEntity viewDataGet;
        AccountEmailEntity viewDataGet2;
        AccountEmailEntity viewDataGet3;
        switch (sourceId) {
            case 1:
                // Reads the field when the click happens, so the callback comes from whichever
                // entity the field holds at that moment.
                EMailSubscribeView eMailSubscribeView3 = this.eMailSubscribeView;
                if (eMailSubscribeView3 != null) {
                    ObservableField<AccountEmailEntity> viewData = eMailSubscribeView3.getViewData();
                    if (!(viewData == null || (viewDataGet3 = viewData.get()) == null)) {
                        eMailSubscribeView3.runCallback(viewDataGet3.getClickCallback());
                        return;
                    }
                    return;
                }
                return;
            case 2:
                EMailSubscribeView eMailSubscribeView4 = this.eMailSubscribeView;
                if (eMailSubscribeView4 != null) {
                    ObservableField<AccountEmailEntity> viewData2 = eMailSubscribeView4.getViewData();
                    if (!(viewData2 == null || (viewDataGet2 = viewData2.get()) == null)) {
                        eMailSubscribeView4.runCallback(viewDataGet2.getClickCallback());
                        return;
                    }
                    return;
                }
                return;
            case 3:
                EMailSubscribeView eMailSubscribeView5 = this.eMailSubscribeView;
                if (eMailSubscribeView5 != null) {
                    ObservableField<AccountEmailEntity> viewData3 = eMailSubscribeView5.getViewData();
                    if (!(viewData3 == null || (viewDataGet = viewData3.get()) == null)) {
                        eMailSubscribeView5.runCallback(viewDataGet.getClickCallback());
                        return;
                    }
                    return;
                }
                return;
            // Any other source id is ignored.
            default:
                return;
        }
    }
}
