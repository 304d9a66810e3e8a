/*
 * Binds an official view entity to a ConstraintLayout row. The icon loads the entity's image at a
 * parsed size of 32 by 32, titleView shows the subtitle, and descView shows the title. The entity
 * arrives through setOfficialView or through setVariable with the item id, which sets dirty bit
 * 0x1, while invalidateAll sets bit 0x2. executeBindings takes and clears the flags, recomputes
 * image, texts and visibility when either bit is set, and applies fonts to both text views only
 * for bit 0x2.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.text.TextUtils;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import com.ixlalor.mall.productdetail.impl.BR;
import com.ixlalor.mall.productdetail.impl.component.official.OfficialViewEntity;
import com.ixlalor.store.base.component.R;
import com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter;
import com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter;

public class ItemOfficialLayoutBindingImpl extends ItemOfficialLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout mboundView0;
    // 0x1: official view changed, 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    public ItemOfficialLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the root, 1 the icon, 3 titleView and 2 descView, so the slot order
        // differs from the field order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemOfficialLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        // Tags are cleared on all four mapped views once mapping is done.
        this.icon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.descView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // This overwrites any pending 0x1, which loses nothing because the data step
                    // runs for 0x2 as well.
                    mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // This layout uses the item variable id, not the entity id; any other id returns false
        // with no change.
        if (BR.item == variableId) {
            setOfficialView((OfficialViewEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOfficialView(OfficialViewEntity OfficialView) {
        this.officialView = OfficialView;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Holds whether the trimmed subtitle is non-empty; it is only read inside the same 0x3
        // mask that computes it.
        boolean officialViewSubTitleIsEmptyOfficialViewSubTitleGetInvokeGetSubTitleOfficialViewSubTitleTrimInvokeTrimOfficialViewSubTitleIsEmpty = false;
        java.lang.String officialViewSubTitle = null;
        java.lang.String officialViewImg = null;
        java.lang.String officialViewTitle = null;
        java.lang.String officialViewSubTitleTrim = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlalor.mall.productdetail.impl.component.official.OfficialViewEntity officialView = this.officialView;
        if ((dirtyFlags & 0x3L) != 0) {


            if (officialView != null) {
                officialViewImg = officialView.getImg();
                officialViewSubTitle = officialView.getSubTitle();
                officialViewTitle = officialView.getTitle();
            }


            // The trim is used only to decide visibility, and titleView later receives the
            // untrimmed subtitle. For example, a subtitle of three spaces trims to empty, so the
            // visibility flag is false while the text is still the spaces. A null subtitle leaves
            // the trim null, and TextUtils.isEmpty(null) is true, so the flag is false.
            if (officialViewSubTitle != null) {
                officialViewSubTitleTrim = officialViewSubTitle.trim();
            }


            // the subtitle view is only shown when the trimmed subtitle has text
            officialViewSubTitleIsEmptyOfficialViewSubTitleGetInvokeGetSubTitleOfficialViewSubTitleTrimInvokeTrimOfficialViewSubTitleIsEmpty = !TextUtils.isEmpty(officialViewSubTitleTrim);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The size string is parsed on every data pass; Size.parseSize accepts '*' as the
            // separator, giving width 32 and height 32. Both placeholder drawables come from one
            // placeholder color.
            ImageBindingAdapter.loadImageWithSize(this.icon, officialViewImg,
                    Converters.convertColorToDrawable(ViewDataBinding.getColorFromResource(this.icon, R.color.color_imaeg_placeholder)),
                    Converters.convertColorToDrawable(ViewDataBinding.getColorFromResource(this.icon, R.color.color_imaeg_placeholder)), Size.parseSize("32*32"));
            // Visibility is set before the text, using the flag computed above.
            ViewBindingAdapter.setVisible(this.titleView, officialViewSubTitleIsEmptyOfficialViewSubTitleGetInvokeGetSubTitleOfficialViewSubTitleTrimInvokeTrimOfficialViewSubTitleIsEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, officialViewSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descView, officialViewTitle);
        }
        // Fonts are applied only on a full rebind; a change of entity alone, with flags 0x1,
        // leaves them as they are.
        if ((dirtyFlags & 0x2L) != 0) {

            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.titleView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.descView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
    }
}
