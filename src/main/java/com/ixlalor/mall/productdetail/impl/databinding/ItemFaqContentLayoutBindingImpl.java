/*
 * Shows the content string of a Faq in one text view and gives that view the regular sans text
 * font. setFaq, or setVariable with BR.item, stores the Faq, sets bit 0x1 and requests a rebind,
 * while invalidateAll sets bit 0x2. executeBindings takes and clears the bits, reapplies the font
 * only for 0x2, and updates the text for either bit.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.BR;

public class ItemFaqContentLayoutBindingImpl extends ItemFaqContentLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both mapped views carry binding tags, so no id lookup table is needed.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemFaqContentLayoutBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        // Two slots: the root at 0 and the content text view at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemFaqContentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the variable-independent flag. It also lies within the 0x3 mask, so a
                // full pass sets the text too, showing a Faq that was set before the first bind.
                mDirtyFlags = 0x2L;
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
        // Other ids return false; a value of another type for BR.item throws ClassCastException.
        if (BR.item == variableId) {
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
            // Bit 0x1 refreshes only the text; the font is left as it was.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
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
        java.lang.String faqContent = null;

        // Example: after only setFaq, dirty is 0x1. 0x1 & 0x3 reads the content and sets the text,
        // and 0x1 & 0x2 is 0, so the font is skipped. A null Faq leaves faqContent null, and null
        // is what setText receives.
        if ((dirtyFlags & 0x3L) != 0) {

                if (faqValue != null) {
                    faqContent = faqValue.getContent();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.textContent, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textContent, faqContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): faq
        flag 1 (0x2L): null
    flag mapping end*/
}
