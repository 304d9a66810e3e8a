/*
 * Binds a SpecsDialogEntity to the specs dialog: the title view gets the entity's title and a
 * fixed font, while the close icon, tab layout and pager are only looked up. Setters and
 * invalidateAll mark bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits and applies only the updates they call for.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixlalor.mall.productdetail.impl.BR;
import com.ixlalor.mall.productdetail.impl.R;
import com.ixlalor.mall.productdetail.impl.dialog.specsDialog.SpecsDialogEntity;
import com.ixlalor.store.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.font.OnePlusFont;

public class DialogSpecsLayoutBindingImpl extends DialogSpecsLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These are indexes into the bindings array that mapBindings fills. The root sits at 0 and
        // tvTitle at 1, so the id-mapped views start at 2.
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.specs_viewpager2, 4);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Bit 0x1 marks mE as changed and bit 0x2 marks a full rebind; the starting value of -1 is
     * replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public DialogSpecsLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 is the size of the bindings array, one slot for each index from 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogSpecsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the views in its own parameter order, so each cast picks the
        // slot that holds that view rather than following index order.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[2], (ViewPager2) bindings[4], (TabLayout) bindings[3],
              (AppCompatTextView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            setE((SpecsDialogEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setE(@Nullable SpecsDialogEntity E) {
        this.mE = E;
        synchronized (this) {
            // Only bit 0x1 is added, so the next pass rewrites the title text but leaves the font
            // alone unless a full rebind is also pending.
            mDirtyFlags |= 1L;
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
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setE that arrives while
            // bindings run sets a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SpecsDialogEntity e0 = mE;
        java.lang.String eTitle = null;

        // The 0x3 mask covers both bits. After construction the flags are 0x2, so the title is
        // read here too. A null entity leaves eTitle null, and that null is what setText receives.
        if ((dirtyFlags & 0x3L) != 0) {


            if (e0 != null) {
                // read e.title
                eTitle = e0.getTitle();
            }
        }
        // The font depends on no entity data, so it is reapplied only on a full invalidation (bit
        // 0x2), never after setE alone.
        if ((dirtyFlags & 0x2L) != 0) {
            FontBindingAdapter.bindFont(this.tvTitle, OnePlusFont.SANS_DISPLAY_REGULAR_NORMAL);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, eTitle);
        }
    }
}
