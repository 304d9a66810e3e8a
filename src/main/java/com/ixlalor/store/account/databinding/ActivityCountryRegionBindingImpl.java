/*
 * Binds the country or region screen: the constructor maps seven views, clears the tags of the two
 * found by tag, and forces one binding pass. That pass only applies a bold font to the button. The
 * activity variable is stored but never read while binding, and nothing is observed, so later
 * passes happen only after invalidateAll.
 */
package com.ixlalor.store.account.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.ixlalor.store.account.BR;
import com.ixlalor.store.account.CountryRegionActivity;
import com.ixlalor.store.account.R;
import com.ixlalor.store.account.widget.CountryPickerView;
import com.ixlalor.store.base.component.toolbar.ActivityAppBar;
import com.ixlalor.store.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.font.OnePlusFont;

public class ActivityCountryRegionBindingImpl extends ActivityCountryRegionBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 2 to 6 of the bindings array. Slots 0 and 1, the root
     * ConstraintLayout and the button, are found by their binding tags instead.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.app_bar, 2);
        sparseIntArray.put(R.id.country_picker_view, 3);
        sparseIntArray.put(R.id.fl_bottom, 4);
        sparseIntArray.put(R.id.lly_loading, 5);
        sparseIntArray.put(R.id.pb, 6);
    }

    public ActivityCountryRegionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven is the size of the bindings array, one slot per mapped view from 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityCountryRegionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0, (ActivityAppBar) bindings[2], (MaterialButton) bindings[1], (ConstraintLayout) bindings[0], (CountryPickerView) bindings[3], (FrameLayout) bindings[4], (LinearLayout) bindings[5], (CircularProgressBar) bindings[6]);
        // Starts with every bit set until invalidateAll below replaces it with 2 and schedules the
        // first pass.
        this.mDirtyFlags = -1;
        this.button.setTag(null);
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.view is accepted, and its value must be a CountryRegionActivity or the cast
        // throws.
        if (BR.view != variableId) {
            return false;
        }
        setActivity((CountryRegionActivity) variable);
        return true;
    }

    /**
     * Stores the activity without setting a dirty bit or requesting a rebind; executeBindings does
     * not use it.
     */
    public void setActivity(CountryRegionActivity Activity) {
        this.mActivity = Activity;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Bit 2 is set only by invalidateAll, so the font is applied on the first pass and after
        // each explicit invalidation.
        if ((dirtyFlags & 2) != 0) {
            FontBindingAdapter.bindFont(this.button, OnePlusFont.SANS_TEXT_BOLD_700);
        }
    }
}
