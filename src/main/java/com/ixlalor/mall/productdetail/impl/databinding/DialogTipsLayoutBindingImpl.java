/*
 * Binds a TipsDialogEntity to the tips dialog: three entity strings are copied into the title,
 * content and footer views, and those views also get fixed fonts. setE sets bit 0x1 and
 * invalidateAll sets bit 0x2 in mDirtyFlags, and each then requests a rebind. executeBindings
 * takes the bits, rewrites the texts when either bit is set, and reapplies the fonts only on a
 * full invalidation.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixlalor.mall.productdetail.impl.BR;
import com.ixlalor.mall.productdetail.impl.R;
import com.ixlalor.mall.productdetail.impl.dialog.tipsDialog.TipsDialogEntity;
import com.ixlalor.store.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.font.OnePlusFont;

public class DialogTipsLayoutBindingImpl extends DialogTipsLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The content row is the one view located by id, at slot 4; slots 0 to 3 are found through
        // binding tags.
        sViewsWithIds.put(R.id.ll_content, 4);
    }

    private long mDirtyFlags = -1L;

    public DialogTipsLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are 5 slots: the root container at 0, footer at 1, title at 2, content at 3 and
        // the content row at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogTipsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (LinearLayout) bindings[4], (TextView) bindings[2],
              (TextView) bindings[3], (AppCompatTextView) bindings[1]);
        this.contentLayout.setTag(null);
        this.tvTitle.setTag(null);
        this.tvContent.setTag(null);
        this.tvFooter.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assignment replaces the flags rather than ORing into them. Bit 0x2 is later
            // tested by both checks, so one full pass rewrites both the texts and the fonts.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.e == variableId) {
            setE((TipsDialogEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setE(@Nullable TipsDialogEntity E) {
        this.mE = E;
        synchronized (this) {
            // Adding bit 0x1 alone means a later setE rewrites the three texts without rebinding
            // fonts. For example, flags of 0x1 pass the 0x3 test but fail the 0x2 test.
            mDirtyFlags |= 1L;
        }
        // Observers registered for BR.e are notified before the rebind is requested.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TipsDialogEntity e0 = mE;
        java.lang.String eCancelText = null;
        java.lang.String eRemoveText = null;
        java.lang.String eMainTitle = null;

        // With a null entity, all three locals stay null, and null is then passed to each setText
        // call.
        if ((dirtyFlags & 0x3L) != 0) {


            if (e0 != null) {
                // read e.cancelText
                eCancelText = e0.getCancelText();
                // read e.removeText
                eRemoveText = e0.getRemoveText();
                // read e.mainTitle
                eMainTitle = e0.getMainTitle();
            }
        }
        // The fonts depend on no entity data, so they are reapplied only when bit 0x2 is set.
        if ((dirtyFlags & 0x2L) != 0) {
            FontBindingAdapter.bindFont(this.tvTitle, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindFont(this.tvContent, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindFont(this.tvFooter, OnePlusFont.SANS_DISPLAY_LIGHT_300);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, eCancelText);
            TextViewBindingAdapter.setText(this.tvContent, eRemoveText);
            TextViewBindingAdapter.setText(this.tvFooter, eMainTitle);
        }
    }
}
