/*
 * Binds the FAQ section from a layout with several root views, passed in as an array. The one
 * binding step sets the regular sans font on the title during a full rebind. dirtyFlags carries a
 * single bit, which invalidateAll sets and executeBindings clears. No observable is registered, so
 * field-change callbacks do nothing.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlalor.mall.productdetail.impl.BR;
import com.ixlalor.mall.productdetail.impl.R;
import com.ixlalor.mall.productdetail.impl.component.faq.FAQViewEntity;
import com.ixlalor.store.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.font.OnePlusFont;

public class ProductFaqViewLayoutBindingImpl extends ProductFaqViewLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewIds;

    private long dirtyFlags = -1;
    static {
        viewIds = new SparseIntArray();
        // The list has no binding tag and is found by id into slot 2; slot 0 holds the title and
        // slot 1 the container.
        viewIds.put(R.id.recycler_view, 2);
    }

    public ProductFaqViewLayoutBindingImpl(DataBindingComponent binding, View[] root) {
        // The array form of mapBindings scans every root; root[0] becomes the binding's root view.
        this(binding, root, ViewDataBinding.mapBindings(binding, root, 3, includedLayouts, viewIds));
    }

    private ProductFaqViewLayoutBindingImpl(DataBindingComponent binding, View[] root, Object[] bindings) {
        super(
                binding,
                root[0],
                0,
                (RecyclerView) bindings[2],
                (FrameLayout) bindings[1],
                (AppCompatTextView) bindings[0]
        );
        this.frameLayout.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setFaqViewEntity(FAQViewEntity entity) {
        // executeBindings never reads the entity, so storing it is all this setter does.
        this.faqViewEntity = entity;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 2 is the full-rebind bit set by invalidateAll; no other bit exists here.
        if ((dirtyFlags & 2) != 0) {
            FontBindingAdapter.bindFont(this.textView, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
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
            dirtyFlags = 1 << 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so nothing is registered that could report a change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object entity) {
        boolean z = false;
        // Accepts only the faqViewEntity id and returns false for any other.
        if (BR.faqViewEntity == variableId) {
            setFaqViewEntity((FAQViewEntity) entity);
            z = true;
        }
        return z;
    }

}
