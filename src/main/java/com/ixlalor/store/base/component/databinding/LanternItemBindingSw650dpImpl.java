/*
 * Binds one lantern item in the same way as LanternItemBindingImpl, but loads the image without a
 * size. Setters and the padWidth listener set dirty bits and request a rebind. executeBindings
 * clears those bits and reads only the matching sources. It then binds the entity's URL, name and
 * text color to image and title, and the view's pad width to the container. The title font is set
 * only on a full refresh.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlalor.store.base.component.BR;
import com.ixlalor.store.base.component.R;

public class LanternItemBindingSw650dpImpl extends LanternItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LanternItemBindingSw650dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 is the container and root, 1 is the image and 2 is the title. Null includes and
        // ids mean every slot comes from tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LanternItemBindingSw650dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One watched field: the LanternView's padWidth, registered at local id 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.image.setTag(null);
        this.container.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every block mask, so after this call the next pass rebinds everything.
                mDirtyFlags = 0x8L;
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
        // Unknown ids return false. Known ids cast the value, so a wrong type throws
        // ClassCastException.
        if (BR.view == variableId) {
            setLanternView((com.ixlalor.store.base.component.lantern.LanternView) variable);
        }
        else if (BR.itemEntity == variableId) {
            setLanternItemEntity((com.ixlalor.store.base.component.lantern.LanternItemEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLanternView(@Nullable com.ixlalor.store.base.component.lantern.LanternView LanternView) {
        // Stored first so the next pass copies it. Bit 0x2 triggers the padWidth read and
        // registration.
        this.mLanternView = LanternView;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }
    @Override
    public void setLanternItemEntity(@Nullable com.ixlalor.store.base.component.lantern.LanternItemEntity LanternItemEntity) {
        // Bit 0x4 triggers only the entity reads and the image and title updates.
        this.mLanternItemEntity = LanternItemEntity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.itemEntity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLanternViewPadWidth((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLanternViewPadWidth(androidx.databinding.ObservableInt LanternViewPadWidth, int fieldId) {
        // Marks bit 0x1 only for BR._all, the id an ObservableInt change reports. Any other id is
        // ignored and returns false.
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
        // The flags are snapshotted and cleared atomically, so changes made during the pass are
        // not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int lanternViewPadWidthGetValue = 0;
        java.lang.String lanternItemEntityItemUrl = null;
        com.ixlalor.store.base.component.lantern.LanternView lanternView = mLanternView;
        com.ixlalor.store.base.component.lantern.LanternItemEntity lanternItemEntity = mLanternItemEntity;
        java.lang.String lanternItemEntityItemName = null;
        androidx.databinding.ObservableInt lanternViewPadWidth = null;
        java.lang.String lanternItemEntityTextColor = null;

        // Mask 0xb: padWidth 0x1, view 0x2, refresh 0x8. A padWidth change alone (0x1) runs this
        // block, and 0x1 & 0xc = 0 skips the entity block.
        if ((dirtyFlags & 0xbL) != 0) {



                if (lanternView != null) {
                    // read LanternView.padWidth
                    lanternViewPadWidth = lanternView.getPadWidth();
                }
                // Registration happens even for null, so a listener on an earlier view's field is
                // removed.
                updateRegistration(0, lanternViewPadWidth);
                if (lanternViewPadWidth != null) {
                    // read LanternView.padWidth.get()
                    lanternViewPadWidthGetValue = lanternViewPadWidth.get();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {


                // A null entity leaves all three strings null for the binding calls below.
                if (lanternItemEntity != null) {
                    // read LanternItemEntity.itemUrl
                    lanternItemEntityItemUrl = lanternItemEntity.getItemUrl();
                    // read LanternItemEntity.itemName
                    lanternItemEntityItemName = lanternItemEntity.getItemName();
                    // read LanternItemEntity.textColor
                    lanternItemEntityTextColor = lanternItemEntity.getTextColor();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The size argument is null here. Both drawable arguments are the same placeholder
            // color drawable.
            com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter.loadImageWithSize(this.image, lanternItemEntityItemUrl, androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.getColorFromResource(this.image, R.color.color_image_placeholder)), androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.getColorFromResource(this.image, R.color.color_image_placeholder)), null);
            com.ixlalor.store.base.component.bindingadapter.TextBindingAdapter.bindTextColorValue(this.title, lanternItemEntityTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, lanternItemEntityItemName);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // lanternViewPadWidthGetValue stays 0 when the view or its field is null.
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.bindPadWidth(this.container, lanternViewPadWidthGetValue, null);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Guarded by the refresh bit alone, so the font is set only after invalidateAll.
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.title, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): LanternView.padWidth
        flag 1 (0x2L): LanternView
        flag 2 (0x4L): LanternItemEntity
        flag 3 (0x8L): null
    flag mapping end*/
}
