/*
 * Binds an FAQ title row: the Faq's title goes into tvContent, which gets the regular sans text
 * font. The item variable (setFaq, or BR.item) sets bit 0x2 and requests a rebind, and
 * invalidateAll sets bit 0x4. executeBindings takes and clears the bits, sets the font only for
 * 0x4 and the title for either bit. The FaqAdapter variable is only stored, with no flag and no
 * rebind.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.BR;
import com.ixlalor.mall.productdetail.impl.R;

public class ItemFaqLayoutBindingImpl extends ItemFaqLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The divider and expansion icon have no binding tag, so they are found by id and placed
        // in slots 2 and 3.
        sViewsWithIds.put(R.id.view_divider, 2);
        sViewsWithIds.put(R.id.iv_expansion, 3);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemFaqLayoutBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        // Four slots: root 0, tvContent 1, divider 2, icon 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemFaqLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 also lies within the 0x6 mask, so a full pass sets the title along with
                // the font.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Two variables are accepted; any other id returns false and changes nothing.
        if (BR.faqAdapter == variableId) {
            setFaqAdapter((com.ixlalor.mall.productdetail.impl.component.faq.FaqAdapter) variable);
        }
        else if (BR.item == variableId) {
            setFaq((com.ixlalor.mall.productdetail.impl.component.faq.Faq) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFaq(com.ixlalor.mall.productdetail.impl.component.faq.Faq Faq) {
        this.faq = Faq;
        synchronized(this) {
            // Bit 0x2 refreshes the title only; the font stays as set before.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setFaqAdapter(com.ixlalor.mall.productdetail.impl.component.faq.FaqAdapter FaqAdapter) {
        this.faqAdapter = FaqAdapter;
    }




    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlalor.mall.productdetail.impl.component.faq.Faq faqValue = faq;
        java.lang.String faqTitle = null;

        // Example: after only setFaq, dirty is 0x2. 0x2 & 0x6 reads the title, and 0x2 & 0x4 is 0,
        // so the font is not touched. A null Faq leaves the title null for setText.
        if ((dirtyFlags & 0x6L) != 0) {

                if (faqValue != null) {
                    faqTitle = faqValue.getTitle();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.tvContent, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, faqTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): faq
        flag 2 (0x4L): null
    flag mapping end*/
}
