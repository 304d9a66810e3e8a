/*
 * Binds the refresh indicator layout. Construction maps five views by id and by tag, then marks
 * the binding dirty. Rebinding applies the regular sans font to the label whenever a full
 * invalidation is pending, and there are no data variables to track.
 */
package com.ixlalor.store.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.ixlalor.store.R;
import com.ixlalor.store.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.font.OnePlusFont;

public class ComponentRefreshLoadingNormalBindingImpl extends ComponentRefreshLoadingNormalBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1;

    static {
        // Each id is given a fixed index in the bindings array, and the cast order in the
        // constructor has to match these indices.
        sViewsWithIds.put(R.id.frame_container, 2);
        sViewsWithIds.put(R.id.frame_container_default, 3);
        sViewsWithIds.put(R.id.pb, 4);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return true;
    }

    public ComponentRefreshLoadingNormalBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Five slots: the root at 0, the tagged label at 1, and the three id-mapped views at 2 to
        // 4.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private ComponentRefreshLoadingNormalBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Arguments are passed in the order the base constructor declares, not in slot order,
        // which is why indices 2, 3, 4 come before 1.
        super(dataBindingComponent, view, 0, (FrameLayout) bindings[2], (FrameLayout) bindings[3], (CircularProgressBar) bindings[4], (AppCompatTextView) bindings[1]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        setRootTag(view);
        // Marking everything dirty here makes sure the first frame gets the font.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The font is applied only when bit 1 is set, and invalidateAll is the only place that
        // sets it.
        if ((dirtyFlags & 1) != 0) {
            FontBindingAdapter.bindFont(this.textView, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
    }
}
