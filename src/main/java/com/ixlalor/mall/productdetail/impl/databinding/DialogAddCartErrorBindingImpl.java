/*
 * Binds a dialog layout that has no data variables. Its binding pass only gives tvMessage a
 * regular font, and does so when the single dirty bit from invalidateAll is set. This binding
 * never sets the message text itself.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.R;
import com.ixlalor.store.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.font.OnePlusFont;

public class DialogAddCartErrorBindingImpl extends DialogAddCartErrorBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Id fl_root fills slot 2, which the super call casts to ConstraintLayout and stores as
     * clContent, and id iv_close fills slot 3. Of the four slots, mapBindings fills slot 0 (the
     * root FrameLayout) and slot 1 (the message text) from the layout.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private final FrameLayout rootLayout;
    // 1: full rebind
    private long dirtyFlags;

    static {
        viewsWithIds.put(R.id.fl_root, 2);
        viewsWithIds.put(R.id.iv_close, 3);
    }

    public DialogAddCartErrorBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private DialogAddCartErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[2], (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[1]);
        // Replaced by the single bit 1 once invalidateAll runs at the end of the constructor.
        this.dirtyFlags = -1;
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvMessage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            // The flags are read and cleared under the lock, so a later invalidateAll sets bit 1
            // again and the font is bound again on the next pass.
            this.dirtyFlags = 0;
        }
        if ((dirty & 1) != 0) {
            FontBindingAdapter.bindFont(this.tvMessage, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
    }
}
