/*
 * Binds an Operator to a ConstraintLayout row: the logo loads the operator's image and nameView
 * shows its description. setOperator, or setVariable with the item id, stores the operator, sets
 * dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings reads and
 * clears the flags under the lock. It applies the regular sans font to nameView on 0x2, then sets
 * the text and image on either bit.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import com.ixlalor.mall.productdetail.impl.BR;
import com.ixlalor.store.base.component.R;
import com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter;

public class ItemOperatorLayoutBindingImpl extends ItemOperatorLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout mboundView0;
    // 0x1: operator changed, 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    public ItemOperatorLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root, 1 is the logo and 2 is nameView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemOperatorLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        );
        this.nameView.setTag(null);
        this.logo.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // The flags are assigned, not ORed; the data step also runs on 0x2, so a
                    // dropped 0x1 loses nothing.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the item variable id is handled, and the cast throws ClassCastException for a
        // non-null value of another type; any other id returns false with no change.
        if (BR.item == variableId) {
            setOperator((com.ixlalor.mall.productdetail.impl.component.phoneoperator.Operator) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOperator(com.ixlalor.mall.productdetail.impl.component.phoneoperator.Operator Operator) {
        this.operator = Operator;
        synchronized(this) {
            // Set under the lock that executeBindings also uses to read and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlalor.mall.productdetail.impl.component.phoneoperator.Operator operator = this.operator;
        java.lang.String operatorDesc = null;
        java.lang.String operatorImg = null;

        // The operator's fields are read when either bit is set; a null operator leaves
        // description and image null, so the text is cleared and null goes to the image loader.
        if ((dirtyFlags & 0x3L) != 0) {



                if (operator != null) {
                    operatorImg = operator.getImg();
                    operatorDesc = operator.getDesc();
                }
        }
        // On a full rebind the font goes on before the text; after a setter-only change, with
        // flags 0x1, this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.nameView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, operatorDesc);
            // No size is passed here, unlike the official row, which parses a fixed size; both
            // placeholders use the same placeholder color.
            ImageBindingAdapter.loadImageWithSize(this.logo, operatorImg,
                    Converters.convertColorToDrawable(ViewDataBinding.getColorFromResource(this.logo, R.color.color_imaeg_placeholder)),
                    Converters.convertColorToDrawable(ViewDataBinding.getColorFromResource(this.logo, R.color.color_imaeg_placeholder)), null);
        }
    }
}
