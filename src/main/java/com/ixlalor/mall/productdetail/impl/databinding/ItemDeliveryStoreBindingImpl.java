/*
 * Binds one offline store row. It puts an OfflineStore's name, address, phone, opening hours and
 * stock text into five TextViews, and its selection state into the root layout's selected look.
 * Setting the item, or a change to the store's isSelect ObservableBoolean, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits and updates
 * only the views whose bits are set, and fonts are applied only on a full invalidation.
 * mDirtyFlags is shared state guarded by synchronizing on this, so setters and the binding pass do
 * not lose each other's bits.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.BR;
import com.ixlalor.mall.productdetail.impl.R;

public class ItemDeliveryStoreBindingImpl extends ItemDeliveryStoreBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The divider has no binding tag, so mapBindings finds it by id and puts it in slot 6 of
        // the bindings array, which the constructor passes on as a plain View.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_divider, 6);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemDeliveryStoreBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and fills a 7-slot array: slot 0 is the root, slots
        // 1 to 5 are the tagged text views, and slot 6 is the divider from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemDeliveryStoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding can watch; local field 0 is the
        // store's isSelect.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[6]
            );
        // Clears the binding tags mapBindings used to locate these views, leaving the View tags
        // free once the views are mapped.
        this.tvAddress.setTag(null);
        this.tvWorkTime.setTag(null);
        this.tvPhone.setTag(null);
        this.tvStock.setTag(null);
        this.tvStoreName.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so the root can later be mapped back to it.
        setRootTag(root);
        // Schedules the first bind, so fonts are set and views are filled even before a store is
        // given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing them. 0x4 is the flag for bindings
                // that depend on no variable, namely the fonts. Because the 0x6 and 0x7 masks in
                // executeBindings also contain 0x4, a full pass recomputes the texts and the
                // selection as well. It also overrides the all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x4L;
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
        if (BR.item == variableId) {
            setOfflineStore((com.ixlalor.mall.productdetail.impl.component.delivery.OfflineStore) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOfflineStore(com.ixlalor.mall.productdetail.impl.component.delivery.OfflineStore OfflineStore) {
        this.offlineStore = OfflineStore;
        synchronized(this) {
            // Bit 0x2 marks the store itself as changed; executeBindings then refreshes texts,
            // stock state and selection, but not the fonts.
            mDirtyFlags |= 0x2L;
        }
        // Listeners on this binding learn that the item property changed before the rebind is
        // queued.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the store's isSelect, is ever registered; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeIsSelect(((androidx.databinding.ObservableBoolean) object), fieldId);
        }
        return false;
    }
    private boolean onChangeIsSelect(androidx.databinding.ObservableBoolean isSelect, int fieldId) {
        // ObservableBoolean reports its changes with BR._all, so only that id marks the selection
        // dirty (bit 0x1), and returning true asks for a rebind.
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
            // Copying and clearing in one locked step means a change that arrives while the views
            // are being updated sets fresh bits and triggers another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlalor.mall.productdetail.impl.component.delivery.OfflineStore value = offlineStore;
        boolean isSelected = false;
        boolean inStock = false;
        android.text.SpannableStringBuilder stockText = null;
        java.lang.String addressDetail = null;
        java.lang.String storeName = null;
        java.lang.String phoneText = null;
        java.lang.String workTimeText = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // Store fields are read only when the store or a full invalidation is pending
                // (0x6). An isSelect change alone (dirty 0x1) skips this block and the text block
                // below it, and runs only the selection update.
                if((dirtyFlags & 0x6L) != 0) {
                    java.lang.String storePhone = null;
                    java.lang.Boolean inStockValue = null;
                    java.lang.String openingTime = null;
                    java.lang.String storePhoneDesc = null;
                    java.lang.String monSun = null;
                    java.lang.String closingTime = null;
                    if(value != null) {
                        storePhone = value.getStorePhone();
                        stockText = value.buildStockText();
                        inStockValue = value.getInStock();
                        openingTime = value.getOpeningTime();
                        storePhoneDesc = value.getStorePhoneDesc();
                        addressDetail = value.getAddressDetail();
                        monSun = value.getMonSun();
                        storeName = value.getStoreName();
                        closingTime = value.getClosingTime();
                    }
                    // safeUnbox turns a null inStock, including the case of no store, into false,
                    // which disables the stock view.
                    inStock = ViewDataBinding.safeUnbox(inStockValue);

                    // The description and phone are joined with nothing between them, e.g. "Tel: "
                    // and "123" give "Tel: 123".
                    phoneText = storePhoneDesc + storePhone;

                    // "<days> <opening time> - <closing time>"
                    workTimeText = monSun + " " + openingTime + " - " + closingTime;
                }

                // isSelect is looked up on every pass so updateRegistration can move the listener
                // from the previous store's ObservableBoolean to the current one's; with no store
                // it registers null, which drops the old listener.
                androidx.databinding.ObservableBoolean isSelect = null;
                if (value != null) {
                    isSelect = value.isSelect();
                }
                updateRegistration(0, isSelect);

                if (isSelect != null) {
                    // No store or no isSelect leaves isSelected false, so the row is bound as
                    // unselected.
                    isSelected = isSelect.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // This runs for any pending bit, since each of the three bits can change the selected
            // state.
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.bindSelected(this.rootLayout, isSelected);
        }
        // Fonts depend on no variable, so they are set only on a full invalidation (0x4), as at
        // construction, not on each new store.
        if ((dirtyFlags & 0x4L) != 0) {

            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.tvAddress, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.tvWorkTime, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.tvPhone, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.tvStoreName, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, addressDetail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWorkTime, workTimeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, phoneText);
            // This runs under the same 0x6 condition as the texts, so the enabled state and the
            // stock text always change together.
            this.tvStock.setEnabled(inStock);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStock, stockText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStoreName, storeName);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): offlineStore.isSelect
        flag 1 (0x2L): offlineStore
        flag 2 (0x4L): null
    flag mapping end*/
}
