/*
 * Binds the views of a device-selection list item that sits inside a ConstraintLayout, and sets
 * one medium-weight sans font on its four text views. The constructor maps the inflated tree into
 * eight slots, passes seven of them to the superclass as public fields, clears their tags and
 * calls invalidateAll. invalidateAll sets dirty bit 0x2 and schedules a rebind. executeBindings
 * later takes and clears the dirty bits under the same lock, and applies the fonts only when 0x2
 * was set.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlalor.mall.productdetail.impl.BR;
import com.ixlalor.mall.productdetail.impl.R;

public class SelectDeviceLayoutItemBindingImpl extends SelectDeviceLayoutItemBinding {

    /**
     * There are no included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Lists the views found by id rather than by binding tag, each with its slot in the
        // bindings array. Slots 0 to 4 come from tagged views and these three fill slots 5 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.default_value, 5);
        sViewsWithIds.put(R.id.select_line, 6);
        sViewsWithIds.put(R.id.tv_close, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SelectDeviceLayoutItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns an array of 8 views, indexed by the layout's
        // binding tags and by sViewsWithIds. The private constructor then reads that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SelectDeviceLayoutItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched. Arguments go in the
        // superclass parameter order, not slot order, so slot 5 is passed first and slot 4 last.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the lookup tags mapBindings relied on, so each view's tag is free again.
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.labelText.setTag(null);
        this.statusText.setTag(null);
        this.priceText.setTag(null);
        // Links the root view to this binding so it can be found from the view. invalidateAll
        // comes last so the first pass runs only after every field is assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locks because setters and rebinds may run on different threads.
        synchronized(this) {
                // This is an assignment, not an OR, so any earlier bits, including the all-ones
                // start value, are replaced by the single font bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true while any dirty bit is set, so it is true from construction until the first
        // executeBindings.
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
            // Only BR.entity is accepted. Any other id leaves the binding untouched and returns
            // false.
            if (BR.entity == variableId) {
                setSelectDevice((com.ixlalor.mall.productdetail.impl.dialog.tradeInDialog.SelectDeviceEntity) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setSelectDevice(@Nullable com.ixlalor.mall.productdetail.impl.dialog.tradeInDialog.SelectDeviceEntity SelectDevice) {
        this.entity = SelectDevice;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered, so there is never a change to
        // report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen together, so a bit set by another thread after this point
        // starts a later pass instead of being wiped unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After invalidateAll the snapshot is 0x2, and 0x2 & 0x2 is nonzero, so all four fonts are
        // set. A later pass with a zero snapshot skips them.
        if ((dirtyFlags & 0x2L) != 0) {
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.nameText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_MEDIUM_500);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.priceText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_MEDIUM_500);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.statusText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_MEDIUM_500);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.labelText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_MEDIUM_500);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
