/*
 * Fills a device-info card from a DeviceInfoViewEntity. Its bound state decides which images and
 * labels are visible and what the action button says. Entries 0, 1 and 2 of the entity's item list
 * supply titles, icons and click callbacks. Setters set dirty bits and request a rebind.
 * executeBindings snapshots and clears those bits, derives the bound-state bits 0x8 and 0x10
 * locally, then writes texts, images and visibility. Five click listeners, created once, call back
 * into _internalCallbackOnClick with ids 1 to 5. That method reads the current entity and hands
 * the matching item's callback to the DeviceInfoView.
 */
package com.ixlalor.store.base.component.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.BR;
import com.ixlalor.store.base.component.R;

public class ItemDeviceInfoViewBindingImpl extends ItemDeviceInfoViewBinding implements com.ixlalor.store.base.component.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with ids but no bound expressions get slots 12 and 13, after the tagged slots 0 to 11,
     * which gives mapBindings 14 slots in all.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cl_bottom_btn, 12);
        sViewsWithIds.put(R.id.view_divider, 13);
    }
    /**
     * These views are bound here but not exposed through the public fields of
     * ItemDeviceInfoViewBinding.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final androidx.appcompat.widget.AppCompatTextView secondSubTitleText;
    private final androidx.appcompat.widget.AppCompatImageView boundImage;
    private final androidx.appcompat.widget.AppCompatTextView deviceNameText;
    private final androidx.appcompat.widget.AppCompatTextView firstSubTitleText;
    /**
     * There is one listener per clickable view. Each carries the id passed to
     * _internalCallbackOnClick, not an item index, so ids 2 and 3 both reach items[1] and ids 4
     * and 5 both reach items[2].
     */
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;

    public ItemDeviceInfoViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
        // Takes the root views as an array. The constructor below uses roots[0] as the binding
        // root.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 14, sIncludes, sViewsWithIds));
    }

    private ItemDeviceInfoViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot mapping is 0 root layout, 1 second image, 2 third image, 3 bound image, 4 device
        // name, 5 action button, 6 first image, 7 first title, 8 first subtitle, 9 fourth image,
        // 10 second title, 11 second subtitle, 12 bottom layout and 13 divider.
        super(bindingComponent, roots[0], 0
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (View) bindings[13]
            );
        this.actionButton.setTag(null);
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.thirdImage.setTag(null);
        this.fourthImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondSubTitleText = (androidx.appcompat.widget.AppCompatTextView) bindings[11];
        this.secondSubTitleText.setTag(null);
        this.boundImage = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.boundImage.setTag(null);
        this.deviceNameText = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.deviceNameText.setTag(null);
        this.firstSubTitleText = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.firstSubTitleText.setTag(null);
        this.firstTitle.setTag(null);
        this.secondTitle.setTag(null);
        // Tags the root views with this binding once the slot views' tags have been cleared.
        setRootTag(roots);
        // Listeners are built before invalidateAll, so they already exist when executeBindings
        // attaches them on the full-rebind pass.
        mCallback4 = new com.ixlalor.store.base.component.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.ixlalor.store.base.component.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.ixlalor.store.base.component.generated.callback.OnClickListener(this, 5);
        mCallback3 = new com.ixlalor.store.base.component.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.ixlalor.store.base.component.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x4. The entity blocks test mask 0x5, which includes 0x4,
                // so they run as well.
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
        // Any id other than these two leaves variableSet false, telling the caller the layout has
        // no such variable.
        boolean variableSet = true;
        if (BR.entity == variableId) {
            setDeviceInfoEntity((com.ixlalor.store.base.component.deviceinfo.DeviceInfoViewEntity) variable);
        }
        else if (BR.view == variableId) {
            setDeviceInfoView((com.ixlalor.store.base.component.deviceinfo.DeviceInfoView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeviceInfoEntity(com.ixlalor.store.base.component.deviceinfo.DeviceInfoViewEntity DeviceInfoEntity) {
        this.mDeviceInfoEntity = DeviceInfoEntity;
        synchronized(this) {
            // Bit 0x1 is ORed in, so a pending 0x4 survives until executeBindings consumes it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    public void setDeviceInfoView(com.ixlalor.store.base.component.deviceinfo.DeviceInfoView DeviceInfoView) {
        this.mDeviceInfoView = DeviceInfoView;
        synchronized(this) {
            // Bit 0x2 matches none of the masks in executeBindings (0x5, 0x8, 0x4), so a rebind
            // caused only by this setter changes no view. The stored view is read at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed under the lock, so setters that run during binding set bits
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String deviceName = null;
        boolean isBound = false;
        java.util.List<com.ixlalor.store.base.component.rcc.BaseEntity> items = null;
        com.ixlalor.store.base.component.rcc.BaseEntity item = null;
        com.ixlalor.store.base.component.rcc.BaseEntity item2 = null;
        java.lang.String actionTitle = null;
        java.lang.String title1 = null;
        com.ixlalor.store.base.component.deviceinfo.DeviceInfoViewEntity deviceInfoEntity = mDeviceInfoEntity;
        boolean isNotBound = false;
        java.lang.String deviceIcon = null;
        com.ixlalor.store.base.component.rcc.BaseEntity item1 = null;
        java.lang.String icon1 = null;
        java.lang.String icon2 = null;
        java.lang.String title2 = null;
        java.lang.String subTitle = null;
        java.lang.String title3 = null;

        // Mask 0x5 means the entity changed or a full rebind is due. With a null entity, isBound
        // stays false and items stays null, so the card gets the unbound visibility and every text
        // and icon value stays null.
        if ((dirtyFlags & 0x5L) != 0) {

                if (deviceInfoEntity != null) {
                    // read deviceInfoEntity.deviceIcon
                    deviceIcon = deviceInfoEntity.getDeviceUrl();
                    // read deviceInfoEntity.deviceName
                    deviceName = deviceInfoEntity.getDeviceName();
                    // read deviceInfoEntity.isBound
                    isBound = deviceInfoEntity.isBound();
                    // read deviceInfoEntity.items
                    items = deviceInfoEntity.getItems();
                }
            // This repeats the enclosing test. The two derived bits live only in the local copy:
            // 0x10 when bound and 0x8 when not. Bit 0x8 gates the items[0] read below.
            if ((dirtyFlags & 0x5L) != 0) {
                if(isBound) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read !isBound
                isNotBound = !isBound;


                // getFromList returns null for an index past the end. A two-entry list therefore
                // leaves item2 null, so title1, title3 and icon2 stay null for secondSubTitleText,
                // secondTitle and fourthImage.
                if (items != null) {
                    // read items[2] and items[1]
                    item2 = getFromList(items, 2);
                    item1 = getFromList(items, 1);
                }



                // items[1] feeds the first title, first subtitle and first image. items[2] below
                // feeds the second title from its main title, the second subtitle from its sub
                // title, and the fourth image.
                if (item1 != null) {
                    // read item1.mainTitle
                    title2 = item1.getMainTitle();
                    // read item1.icon
                    icon1 = item1.getUrl();
                    // read item1.subTitle
                    subTitle = item1.getSubTitle();
                }


                if (item2 != null) {
                    // read item2.subTitle
                    title1 = item2.getSubTitle();
                    // read item2.mainTitle
                    title3 = item2.getMainTitle();
                    // read item2.icon
                    icon2 = item2.getUrl();
                }
        }
        // Only reached when not bound, because 0x8 is set solely in the block above. The action
        // button then shows the main title of items[0], or null if the list is absent, empty or
        // its first entry is null.
        if ((dirtyFlags & 0x8L) != 0) {

                if (items != null) {
                    // read items[0]
                    item = getFromList(items, 0);
                }


                if (item != null) {
                    // read item.mainTitle
                    actionTitle = item.getMainTitle();
                }
        }
        // When bound, the button label comes from a string resource instead. This fills the null
        // left because the 0x8 block was skipped.
        if ((dirtyFlags & 0x5L) != 0) {

                // isBound ? str_service_my_device : actionTitle
                if (isBound) {
                    actionTitle = this.actionButton.getResources().getString(com.ixlalor.store.R.string.str_service_my_device);
                }
        }
        // Fonts and listeners do not depend on the entity, so they are set only on a full rebind.
        // The button uses id 1 for items[0], the first title and first subtitle use ids 2 and 3
        // for items[1], and the second title and second subtitle use ids 4 and 5 for items[2].
        if ((dirtyFlags & 0x4L) != 0) {
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.actionButton, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_MEDIUM_500);
            this.actionButton.setOnClickListener(mCallback1);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.secondSubTitleText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            this.secondSubTitleText.setOnClickListener(mCallback5);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.deviceNameText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.firstSubTitleText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            this.firstSubTitleText.setOnClickListener(mCallback3);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.firstTitle, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_MEDIUM_500);
            this.firstTitle.setOnClickListener(mCallback2);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.secondTitle, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_MEDIUM_500);
            this.secondTitle.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, actionTitle);
            // Each image load passes the same color-resource drawable in both drawable positions,
            // plus a size parsed from a "w*h" string. That gives 24 by 24 for the item icons and
            // 242 by 363 for the device image.
            com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter.loadImageWithSize(this.firstImage, icon1, androidx.databinding.adapters.Converters.convertColorToDrawable(getColorFromResource(this.firstImage, R.color.color_imaeg_placeholder)), androidx.databinding.adapters.Converters.convertColorToDrawable(getColorFromResource(this.firstImage, R.color.color_imaeg_placeholder)), android.util.Size.parseSize("24*24"));
            // secondImage, boundImage and deviceNameText are passed isBound, and thirdImage its
            // negation, so exactly one of secondImage and thirdImage is passed true.
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.setVisible(this.secondImage, isBound);
            com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter.loadImageWithSize(this.secondImage, deviceIcon, androidx.databinding.adapters.Converters.convertColorToDrawable(getColorFromResource(this.secondImage, R.color.color_imaeg_placeholder)), androidx.databinding.adapters.Converters.convertColorToDrawable(getColorFromResource(this.secondImage, R.color.color_imaeg_placeholder)), android.util.Size.parseSize("242*363"));
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.setVisible(this.thirdImage, isNotBound);
            com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter.loadImageWithSize(this.fourthImage, icon2, androidx.databinding.adapters.Converters.convertColorToDrawable(getColorFromResource(this.fourthImage, R.color.color_imaeg_placeholder)), androidx.databinding.adapters.Converters.convertColorToDrawable(getColorFromResource(this.fourthImage, R.color.color_imaeg_placeholder)), android.util.Size.parseSize("24*24"));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondSubTitleText, title1);
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.setVisible(this.boundImage, isBound);
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.setVisible(this.deviceNameText, isBound);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceNameText, deviceName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstSubTitleText, subTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstTitle, title2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondTitle, title3);
        }
    }

    /**
     * Handles all five listeners. It reads mDeviceInfoEntity and mDeviceInfoView at click time
     * rather than values from the last executeBindings, so a click right after a setter uses the
     * new entity even before the rebind runs. Nothing runs unless the view, entity, list and
     * chosen item are all non-null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // deviceInfoEntity != null
        boolean deviceInfoEntityNotNull = false;
        // deviceInfoEntity.items != null
        boolean itemsNotNull = false;
        com.ixlalor.store.base.component.deviceinfo.DeviceInfoViewEntity deviceInfoEntity = mDeviceInfoEntity;
        // deviceInfoView != null
        boolean deviceInfoViewNotNull = false;
        // the clicked entry of items
        com.ixlalor.store.base.component.rcc.BaseEntity item = null;
        java.util.List<com.ixlalor.store.base.component.rcc.BaseEntity> items = null;
        com.ixlalor.store.base.component.deviceinfo.DeviceInfoView deviceInfoView = mDeviceInfoView;



        switch(sourceId) {
            // Id 1 is the action button. It does not check isBound, so when bound a click still
            // goes to the callback of items[0] while the button shows the resource label.
            case 1: {
                deviceInfoViewNotNull = (deviceInfoView) != (null);
                deviceInfoEntityNotNull = (deviceInfoEntity) != (null);
                if (deviceInfoViewNotNull && deviceInfoEntityNotNull) {


                    // read deviceInfoEntity.items
                    items = deviceInfoEntity.getItems();

                    itemsNotNull = (items) != (null);
                    if (itemsNotNull) {


                        // read items[0]
                        item = getFromList(items, 0);
                        if (item != null) {
                            deviceInfoView.runCallback(item.getClickCallback());
                        }
                    }
                }
                break;
            }
            // Id 2 is the first title. Id 3, the first subtitle, repeats this path with the same
            // index.
            case 2: {
                deviceInfoViewNotNull = (deviceInfoView) != (null);
                deviceInfoEntityNotNull = (deviceInfoEntity) != (null);
                if (deviceInfoViewNotNull && deviceInfoEntityNotNull) {


                    // read deviceInfoEntity.items
                    items = deviceInfoEntity.getItems();

                    itemsNotNull = (items) != (null);
                    if (itemsNotNull) {


                        // read items[1]
                        item = getFromList(items, 1);
                        if (item != null) {
                            deviceInfoView.runCallback(item.getClickCallback());
                        }
                    }
                }
                break;
            }
            case 3: {
                deviceInfoViewNotNull = (deviceInfoView) != (null);
                deviceInfoEntityNotNull = (deviceInfoEntity) != (null);
                if (deviceInfoViewNotNull && deviceInfoEntityNotNull) {


                    // read deviceInfoEntity.items
                    items = deviceInfoEntity.getItems();

                    itemsNotNull = (items) != (null);
                    if (itemsNotNull) {


                        // read items[1]
                        item = getFromList(items, 1);
                        if (item != null) {
                            deviceInfoView.runCallback(item.getClickCallback());
                        }
                    }
                }
                break;
            }
            // Ids 4 and 5, the second title and second subtitle, both use items[2]. Example: with
            // a two-entry list, getFromList(items, 2) returns null and the click does nothing.
            case 4: {
                deviceInfoViewNotNull = (deviceInfoView) != (null);
                deviceInfoEntityNotNull = (deviceInfoEntity) != (null);
                if (deviceInfoViewNotNull && deviceInfoEntityNotNull) {


                    // read deviceInfoEntity.items
                    items = deviceInfoEntity.getItems();

                    itemsNotNull = (items) != (null);
                    if (itemsNotNull) {


                        // read items[2]
                        item = getFromList(items, 2);
                        if (item != null) {
                            deviceInfoView.runCallback(item.getClickCallback());
                        }
                    }
                }
                break;
            }
            case 5: {
                deviceInfoViewNotNull = (deviceInfoView) != (null);
                deviceInfoEntityNotNull = (deviceInfoEntity) != (null);
                if (deviceInfoViewNotNull && deviceInfoEntityNotNull) {


                    // read deviceInfoEntity.items
                    items = deviceInfoEntity.getItems();

                    itemsNotNull = (items) != (null);
                    if (itemsNotNull) {


                        // read items[2]
                        item = getFromList(items, 2);
                        if (item != null) {
                            deviceInfoView.runCallback(item.getClickCallback());
                        }
                    }
                }
                break;
            }
        }
    }
    // dirty bits: 0x1 entity changed, 0x2 view changed, 0x4 rebind everything,
    // 0x8 not bound (action title from items[0]), 0x10 bound (action title from resources)
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
