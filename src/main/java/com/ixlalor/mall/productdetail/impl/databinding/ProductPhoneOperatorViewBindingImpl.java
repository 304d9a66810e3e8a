/*
 * Binds an OperatorViewEntity to the operator section. setEntity records the entity, marks bit 0x1
 * and asks for a rebind, and executeBindings then pushes the entity's main title into a text view.
 * Bit 0x2, set only by invalidateAll, also applies the title font. The RecyclerView is passed to
 * the base class, but nothing here binds data to it.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlalor.mall.productdetail.impl.BR;
import com.ixlalor.mall.productdetail.impl.R;
import com.ixlalor.mall.productdetail.impl.component.phoneoperator.OperatorViewEntity;
import com.ixlalor.store.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.font.OnePlusFont;

public class ProductPhoneOperatorViewBindingImpl extends ProductPhoneOperatorViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * Bit 0x1 means the entity changed and bit 0x2 means a full invalidation. The value -1 holds
     * only until the constructor's invalidateAll replaces it with 0x2.
     */
    private long dirtyFlags = -1L;
    private final LinearLayoutCompat rootLayout;
    /**
     * Kept privately because the base class has no field for this view; it is slot 1 of the mapped
     * array.
     */
    private final AppCompatTextView titleText;

    static {
        viewIds.put(R.id.rv_operator, 2);
    }

    public ProductPhoneOperatorViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 the title text, and 2 the RecyclerView found by id through
        // viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
    }

    @Override
    public void setEntity(@Nullable OperatorViewEntity entity) {
        // The field is written before the dirty bit is set, so the pass triggered by requestRebind
        // reads the new entity.
        this.entity = entity;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the entity property changed, in addition to
        // scheduling the view update.
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        String title = null;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OperatorViewEntity entity = this.entity;
        // Mask 0x3 covers both bits, so the title is recomputed on an entity change and on a full
        // invalidation. For example, flags 0x1 from setEntity give 0x1 & 0x3 = 1, while the font
        // step below is skipped because 0x1 & 0x2 = 0.
        if ((flags & 0x3L) != 0) {
            // A null entity yields a null title, which the text view shows as empty.
            title = entity != null ? entity.getMainTitle() : null;
        }
        if ((flags & 0x2L) != 0) {
            FontBindingAdapter.bindFont(this.titleText, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
        if ((flags & 0x3L) != 0) {
            // Uses the same 0x3 test as the computation above, so the text is assigned only when
            // title was actually computed and never from its null default.
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private ProductPhoneOperatorViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] objects) {
        super(bindingComponent, root, 0
                , (RecyclerView) objects[2]
        );
        this.rootLayout = (LinearLayoutCompat) objects[0];
        this.rootLayout.setTag(null);
        this.titleText = (AppCompatTextView) objects[1];
        this.titleText.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first pass applies the font and the title; the title stays null
        // until an entity arrives.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.entity == variableId) {
            // The cast throws ClassCastException if a value of another type is passed under
            // BR.entity.
            setEntity((OperatorViewEntity) variable);
        } else {
            // Any other id is reported back as not handled.
            variableSet = false;
        }
        return variableSet;
    }
}
