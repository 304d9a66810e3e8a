/*
 * Binds a CarouselItem and a click listener onto an activity carousel card. Each setter sets its
 * own dirty bit: 0x1 for the item and 0x2 for the listener. invalidateAll sets 0x4.
 * executeBindings snapshots and clears these bits, then runs only the view updates whose mask
 * overlaps them: item text, colour, image and button visibility, the one-time fonts, or the click
 * handlers. This keeps a listener change from reloading the image.
 */
package com.ixlalor.store.base.component.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixlalor.store.base.component.BR;
import com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter;
import com.ixlalor.store.base.component.bindingadapter.TextBindingAdapter;
import com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter;
import com.ixlalor.store.base.component.carousel.CarouselItem;
import com.ixlalor.store.base.component.widget.UnderlineTextView;
import com.ixlalor.store.font.OnePlusFont;

public class CarouselActivityItemBindingImpl extends CarouselActivityItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no id table, every view in slots 0 to 4 comes from a binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public CarouselActivityItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludedLayouts, sViewsWithIds));
    }
    private CarouselActivityItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is the underlined title, slot 1 the image, slot 3 the subtitle and slot 2 the
        // description; slot 0 is the root ConstraintLayout.
        super(bindingComponent, root, 0
            , (UnderlineTextView) bindings[4]
            , (ImageView) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            );
        this.titleView.setTag(null);
        this.imageView.setTag(null);
        this.subtitleView.setTag(null);
        this.descriptionView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 alone passes all three masks (0x4 & 0x5 = 0x4, 0x4 & 0x6 = 0x4), so a full
            // invalidation reruns the item, font and listener steps.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Two variable ids are accepted; any other id returns false without storing anything.
        if (BR.item == variableId) {
            setItem((CarouselItem) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable CarouselItem Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // Bit 0x2 only passes the 0x6 mask, so a new listener just reattaches click handlers
            // and leaves the text and image alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CarouselItem item = this.item;
        View.OnClickListener clickListener = this.clickListener;
        boolean itemTitleGetButtonTextIsNotEmpty = false;
        int itemTitleFontColor = 0;
        String itemTitleButtonText = null;
        String itemTitleCenterUrl = null;
        String itemTitleDescription = null;
        String itemTitleTitle = null;

        // Mask 0x5 matches an item change or a full invalidation.
        if ((dirtyFlags & 0x5L) != 0) {


                // A null item leaves the colour at 0 and every string null.
                if (item != null) {
                    // read item.fontColor
                    itemTitleFontColor = item.getTextColor();
                    // read item.description
                    itemTitleDescription = item.getSubTitle();
                    // read item.title
                    itemTitleTitle = item.getTitle();
                    // read item.buttonText
                    itemTitleButtonText = item.getFirstButtonText();
                    // read item.centerUrl
                    itemTitleCenterUrl = item.getImgUrl();
                }


                // read TextUtils.isEmpty(item.buttonText)
                itemTitleGetButtonTextIsNotEmpty = TextUtils.isEmpty(itemTitleButtonText);
                // read !TextUtils.isEmpty(item.buttonText)
                itemTitleGetButtonTextIsNotEmpty = !itemTitleGetButtonTextIsNotEmpty;
        }
        // Fonts are applied only on a full invalidation, not on each item change.
        if ((dirtyFlags & 0x4L) != 0) {

                FontBindingAdapter.bindFont(this.titleView, OnePlusFont.SANS_TEXT_MEDIUM_500);
                FontBindingAdapter.bindFont(this.subtitleView, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
                FontBindingAdapter.bindFont(this.descriptionView, OnePlusFont.SANS_DISPLAY_REGULAR_NORMAL);
        }
        if ((dirtyFlags & 0x5L) != 0) {

                TextBindingAdapter.bindTextColor(this.titleView, itemTitleFontColor);
                // titleView shows the button text and is hidden when that text is empty or null.
                ViewBindingAdapter.setVisible(this.titleView, itemTitleGetButtonTextIsNotEmpty);
                TextViewBindingAdapter.setText(this.titleView, itemTitleButtonText);
                // The image view loads the URL from getImgUrl; with a null item that URL is null.
                ImageBindingAdapter.loadImageWithSize(this.imageView, itemTitleCenterUrl, null, null, null);
                TextBindingAdapter.bindTextColor(this.subtitleView, itemTitleFontColor);
                TextViewBindingAdapter.setText(this.subtitleView, itemTitleDescription);
                TextBindingAdapter.bindTextColor(this.descriptionView, itemTitleFontColor);
                TextViewBindingAdapter.setText(this.descriptionView, itemTitleTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // The same listener goes on the title and on the whole card, and a null listener
                // removes both click handlers.
                this.titleView.setOnClickListener(clickListener);
                this.mboundView0.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): clickListener
    flag mapping end*/
}
