/*
 * Binds a newbie card: two images loaded from the entity's URLs, a title, a description, and an
 * underlined button text hidden when there is no button name. The constructors map seven view
 * slots, clear their tags and call invalidateAll. setNewbieEntity sets bit 0x1. executeBindings
 * takes and clears the mask under the lock, refreshes every entity-driven view when 0x1 or 0x2 is
 * set, and applies fonts only on a full bind (0x2).
 */
package com.ixlalor.store.base.component.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlalor.store.base.component.BR;
import com.ixlalor.store.base.component.R;
import com.ixlalor.store.base.component.newbie.NewbieEntity;

public class ItemNewbieBindingImpl extends ItemNewbieBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 6 is the inner ConstraintLayout with id root, found by id rather than by tag, so
        // the constructor clears no tag on it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.root, 6);
    }
    /**
     * The outer FrameLayout in slot 0, the root of the inflated tree.
     */
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    /**
     * A second image view in slot 1, private and separate from the public iconImage in slot 2; it
     * shows bgImgUrl.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView iconImage2;
    @NonNull
    private final com.ixlalor.store.base.component.widget.UnderlineTextView buttonText;

    public ItemNewbieBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemNewbieBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 goes to the readMe parameter and slot 3 to title, which the superclass stores as
        // titleText and descriptionText.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.iconImage.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.iconImage2 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.iconImage2.setTag(null);
        this.buttonText = (com.ixlalor.store.base.component.widget.UnderlineTextView) bindings[5];
        this.buttonText.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only this variable id is accepted; any other id returns false.
        if (BR.e == variableId) {
            setNewbieEntity((NewbieEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNewbieEntity(@Nullable NewbieEntity NewbieEntity) {
        this.mEntity = NewbieEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.e);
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
        java.lang.String entityBgImgUrl = null;
        java.lang.String entityDes = null;
        com.ixlalor.store.base.component.newbie.NewbieEntity entity = mEntity;
        java.lang.String entityTitle = null;
        java.lang.String entityBtnName = null;
        java.lang.String entityBackgroundUrl = null;
        boolean hasBtnName = false;

        // All five strings are read together when either bit is set. With a null entity they stay
        // null and hasBtnName is false, because TextUtils.isEmpty treats null like an empty
        // string.
        if ((dirtyFlags & 0x3L) != 0) {

                if (entity != null) {
                    // read entity.bgImgUrl
                    entityBgImgUrl = entity.getBgImgUrl();
                    // read entity.des
                    entityDes = entity.getDes();
                    // read entity.title
                    entityTitle = entity.getTitle();
                    // read entity.btnName
                    entityBtnName = entity.getBtnName();
                    // read entity.backgroundUrl
                    entityBackgroundUrl = entity.getBackgroundUrl();
                }


                // the button text is only shown when there is a button name
                hasBtnName = !TextUtils.isEmpty(entityBtnName);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // iconImage loads backgroundUrl with two drawables made from the same placeholder
            // colour, and iconImage2 loads bgImgUrl with none. The button's visibility follows
            // hasBtnName. The text views are filled crosswise: titleText from des and
            // descriptionText from title.
            com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter.loadImageWithSize(this.iconImage, entityBackgroundUrl, androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.getColorFromResource(this.iconImage, R.color.color_imaeg_placeholder)), androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.getColorFromResource(this.iconImage, R.color.color_imaeg_placeholder)), null);
            com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter.loadImageWithSize(this.iconImage2, entityBgImgUrl, null, null, null);
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.bindVisible(this.buttonText, hasBtnName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonText, entityBtnName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, entityDes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, entityTitle);
        }
        // Fonts are set only when 0x2 is in the mask, i.e. on the pass after invalidateAll; a mask
        // of 0x1 from setNewbieEntity skips them.
        if ((dirtyFlags & 0x2L) != 0) {

            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.buttonText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_MEDIUM_500);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.titleText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.descriptionText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): null
    flag mapping end*/
}
