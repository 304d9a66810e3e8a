/*
 * Binds a CarouselItem and a click listener onto a news carousel card. The card has an image,
 * three colour-tinted texts and two button frames, each shown only when its button text is
 * non-empty. setItem sets dirty bit 0x1, setClickListener sets 0x2 and invalidateAll sets 0x4.
 * executeBindings snapshots and clears the bits, then runs the item, listener and font steps whose
 * masks overlap them. Fonts are applied only on a full invalidation.
 */
package com.ixlalor.store.base.component.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixlalor.store.base.component.BR;
import com.ixlalor.store.base.component.R;
import com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter;
import com.ixlalor.store.base.component.bindingadapter.TextBindingAdapter;
import com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter;
import com.ixlalor.store.base.component.carousel.CarouselItem;
import com.ixlalor.store.base.component.widget.UnderlineTextView;
import com.ixlalor.store.font.OnePlusFont;

public class CarouselNewsItemBindingImpl extends CarouselNewsItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // carousel_new_content_layout has no binding expression, so it is found by id and lands in
        // slot 9, which the constructor passes on as rootLayout.
        sViewsWithIds.put(R.id.carousel_new_content_layout, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final UnderlineTextView carouselNewsItemTitle;
    @NonNull
    private final UnderlineTextView carouselNewsItemTitle2;

    public CarouselNewsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 to 8 come from binding tags and 9 comes from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludedLayouts, sViewsWithIds));
    }
    private CarouselNewsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order (9, 5, 7, 1, 4, 3, 2) must match the parent constructor's parameter
        // order, or the casts below would mix up the views.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[9]
            , (FrameLayout) bindings[5]
            , (FrameLayout) bindings[7]
            , (ImageView) bindings[1]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            );
        this.frameLayout.setTag(null);
        this.frameLayout2.setTag(null);
        this.imageView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.descriptionView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The two underlined texts in slots 6 and 8 show the first and second button labels; they
        // are kept private because only this class writes to them.
        this.carouselNewsItemTitle = (UnderlineTextView) bindings[6];
        this.carouselNewsItemTitle.setTag(null);
        this.carouselNewsItemTitle2 = (UnderlineTextView) bindings[8];
        this.carouselNewsItemTitle2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 alone passes the 0x5, 0x6 and 0x4 masks, so a full invalidation reruns every
            // step in executeBindings.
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
        // Two variable ids are accepted; any other id returns false and stores nothing.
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
            // Bit 0x2 only passes the 0x6 mask, so a new listener reattaches click handlers
            // without reloading text or image.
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
        String itemSubtitleUrl = null;
        String itemTitleButtonText2 = null;
        boolean itemTitleGetButtonText2IsNotEmpty = false;
        String itemDescription = null;
        boolean itemTitleGetButtonTextIsNotEmpty = false;
        int itemTitleFontColor = 0;
        String itemCenterUrl = null;
        String itemTitle = null;
        String itemTitleButtonText = null;

        // Mask 0x5 matches an item change or a full invalidation.
        if ((dirtyFlags & 0x5L) != 0) {


                // The local names do not follow the getters: getSubTitle fills titleView, getPrice
                // fills subtitleView and getTitle fills descriptionView. A null item leaves every
                // string null and the colour at 0.
                if (item != null) {
                    // read item.buttonText
                    itemTitleButtonText2 = item.getFirstButtonText();
                    // read item.fontColor
                    itemTitleFontColor = item.getTextColor();
                    // read item.description
                    itemDescription = item.getPrice();
                    // read item.subtitle
                    itemSubtitleUrl = item.getSubTitle();
                    // read item.secondButtonText
                    itemTitleButtonText = item.getSecondButtonText();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.centerUrl
                    itemCenterUrl = item.getImgUrl();
                }


                // read TextUtils.isEmpty(item.buttonText)
                itemTitleGetButtonText2IsNotEmpty = TextUtils.isEmpty(itemTitleButtonText2);
                // read TextUtils.isEmpty(item.secondButtonText)
                itemTitleGetButtonTextIsNotEmpty = TextUtils.isEmpty(itemTitleButtonText);
                // read !TextUtils.isEmpty(item.buttonText)
                itemTitleGetButtonText2IsNotEmpty = !itemTitleGetButtonText2IsNotEmpty;
                // read !TextUtils.isEmpty(item.secondButtonText)
                itemTitleGetButtonTextIsNotEmpty = !itemTitleGetButtonTextIsNotEmpty;
        }
        // Each visibility flag ends true only when its text is non-empty. For example, a first
        // button text "Buy" with a null second text shows frameLayout and hides frameLayout2.
        if ((dirtyFlags & 0x5L) != 0) {

                ViewBindingAdapter.setVisible(this.frameLayout, itemTitleGetButtonText2IsNotEmpty);
                ViewBindingAdapter.setVisible(this.frameLayout2, itemTitleGetButtonTextIsNotEmpty);
                ImageBindingAdapter.loadImageWithSize(this.imageView, itemCenterUrl, null, null, null);
                TextBindingAdapter.bindTextColor(this.titleView, itemTitleFontColor);
                TextViewBindingAdapter.setText(this.titleView, itemSubtitleUrl);
                TextBindingAdapter.bindTextColor(this.subtitleView, itemTitleFontColor);
                TextViewBindingAdapter.setText(this.subtitleView, itemDescription);
                TextBindingAdapter.bindTextColor(this.descriptionView, itemTitleFontColor);
                TextViewBindingAdapter.setText(this.descriptionView, itemTitle);
                // The button labels take the same text colour as the other three texts.
                TextBindingAdapter.bindTextColor(this.carouselNewsItemTitle, itemTitleFontColor);
                TextViewBindingAdapter.setText(this.carouselNewsItemTitle, itemTitleButtonText2);
                TextBindingAdapter.bindTextColor(this.carouselNewsItemTitle2, itemTitleFontColor);
                TextViewBindingAdapter.setText(this.carouselNewsItemTitle2, itemTitleButtonText);
        }
        // One listener serves both button frames and the whole card, so it must tell clicks apart
        // by the view it receives; passing null removes all three handlers.
        if ((dirtyFlags & 0x6L) != 0) {

                this.frameLayout.setOnClickListener(clickListener);
                this.frameLayout2.setOnClickListener(clickListener);
                this.mboundView0.setOnClickListener(clickListener);
        }
        // Both button labels get the medium-weight font; the three body texts get the regular
        // font.
        if ((dirtyFlags & 0x4L) != 0) {

                FontBindingAdapter.bindFont(this.titleView, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
                FontBindingAdapter.bindFont(this.subtitleView, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
                FontBindingAdapter.bindFont(this.descriptionView, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
                FontBindingAdapter.bindFont(this.carouselNewsItemTitle, OnePlusFont.SANS_TEXT_MEDIUM_500);
                FontBindingAdapter.bindFont(this.carouselNewsItemTitle2, OnePlusFont.SANS_TEXT_MEDIUM_500);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): clickListener
    flag mapping end*/
}
