/*
 * Renders one account menu row from an AccountMenuEntity. setMenuEntity sets dirty bit 1 and
 * requests a rebind, while invalidateAll sets bit 4. executeBindings snapshots and clears the bits
 * and reads the entity's values for either bit. It tints the two images and sets the fonts only
 * for bit 4, then pushes the entity values into the views for either bit. A null entity yields
 * null strings and false flags.
 */
package com.ixlalor.store.base.component.databinding;

import android.util.Size;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixlalor.store.base.component.BR;
import com.ixlalor.store.base.component.R;
import com.ixlalor.store.base.component.account.AccountMenuEntity;
import com.ixlalor.store.base.component.account.AccountMenuView;
import com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter;
import com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter;
import com.ixlalor.store.font.OnePlusFont;

public class AccountItemGeneralMenuBindingImpl extends AccountItemGeneralMenuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only title_layout is found by id, into slot 7; the other seven slots come from binding
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 7);
    }
    /**
     * The root and the divider are kept here because the base class does not expose them.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final View dividerView;
    private long mDirtyFlags = -1L;

    public AccountItemGeneralMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: seven tagged views plus title_layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private AccountItemGeneralMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 becomes iconImage, 1 arrowImage, 7 titleLayout, 3 titleText, 4 subtitleText and 2
        // valueText; slot 0 (the root) and slot 6 (the divider) are taken below.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[5]
                , (AppCompatImageView) bindings[1]
                , (ConstraintLayout) bindings[7]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[2]
        );
        this.iconImage.setTag(null);
        this.arrowImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dividerView = (View) bindings[6];
        this.dividerView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with bit 4, which both masks in executeBindings (0x5 and 0x4)
            // contain, so every binding reruns.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The entity arrives under BR.entity and the view under BR.view.
        if (BR.entity == variableId) {
            setMenuEntity((AccountMenuEntity) variable);
        }
        else if (BR.view == variableId) {
            setMenuView((AccountMenuView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMenuEntity(@Nullable AccountMenuEntity menuEntity) {
        this.menuEntity = menuEntity;
        synchronized (this) {
            // ORs in bit 1 so that a pending full invalidation is kept.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }
    @Override
    public void setMenuView(@Nullable AccountMenuView menuView) {
        this.menuView = menuView;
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
            // Takes the flags and clears them under the lock, so a setter that runs during the
            // pass sets its bit for the next rebind.
            mDirtyFlags = 0;
        }
        String entityTitleText = null;
        // Defaults used when the entity is null: the strings stay null and both visibility flags
        // stay false.
        boolean entityDividerLine = false;
        AccountMenuEntity menuEntity = this.menuEntity;
        String entityIconImage = null;
        String entityValueText = null;
        boolean entityShowDot = false;

        if ((dirtyFlags & 0x5L) != 0) {



                if (menuEntity != null) {
                    entityTitleText = menuEntity.getMenuTitle();
                    entityDividerLine = menuEntity.getDividerVisibility();
                    entityIconImage = menuEntity.getIconUrl();
                    entityValueText = menuEntity.getMenuInfo();
                    entityShowDot = menuEntity.getShowDot();
                }
        }

        // The colour resource is resolved through each image view, and both images get the same
        // tint; this happens only on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

                int getColorFromResourceIconImage = 0;
                int getColorFromResourceArrowImage = 0;

                getColorFromResourceIconImage = ViewDataBinding.getColorFromResource(this.iconImage, com.ixlalor.store.R.color.color_dark_black_100);
                getColorFromResourceArrowImage = ViewDataBinding.getColorFromResource(this.arrowImage, com.ixlalor.store.R.color.color_dark_black_100);
            ImageBindingAdapter.bindColorFilter(this.iconImage, getColorFromResourceIconImage);
            ImageBindingAdapter.bindColorFilter(this.arrowImage, getColorFromResourceArrowImage);
            FontBindingAdapter.bindFont(this.subtitleText, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindFont(this.valueText, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Size.parseSize accepts '*' as the separator, so "24*24" gives a 24 by 24 Size; the
            // entity's icon URL is loaded into arrowImage.
            ImageBindingAdapter.loadImageWithSize(this.arrowImage, entityIconImage, null, null, Size.parseSize("24*24"));
            // The divider follows getDividerVisibility and titleText follows getShowDot; with a
            // null entity both receive false.
            ViewBindingAdapter.bindVisible(this.dividerView, entityDividerLine);
            ViewBindingAdapter.bindVisible(this.titleText, entityShowDot);
            // subtitleText gets the menu info and valueText gets the menu title.
            TextViewBindingAdapter.setText(this.subtitleText, entityValueText);
            TextViewBindingAdapter.setText(this.valueText, entityTitleText);
        }
    }
}
