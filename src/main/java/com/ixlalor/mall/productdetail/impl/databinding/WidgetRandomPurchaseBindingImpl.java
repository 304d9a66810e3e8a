/*
 * Fills the random-purchase widget's views and binds its entity's title to the value text view.
 * setEntity and invalidateAll only record dirty bits and request a rebind. executeBindings then
 * takes and clears the bits under the object lock. A full rebind applies the same regular font to
 * all three text views, and any rebind copies the title into valueText only.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.BR;
import com.ixlalor.mall.productdetail.impl.R;

public class WidgetRandomPurchaseBindingImpl extends WidgetRandomPurchaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final androidx.appcompat.widget.LinearLayoutCompat rootContainer;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Five views are found by id into slots 4 to 8. Slots 0 to 3 (root container, valueText,
        // labelText, hintText) are filled from the layout's binding tags.
        sViewsWithIds.put(R.id.ll_default_list, 4);
        sViewsWithIds.put(R.id.default_list, 5);
        sViewsWithIds.put(R.id.ll_product_list, 6);
        sViewsWithIds.put(R.id.picked_product_list, 7);
        sViewsWithIds.put(R.id.ll_item_selected, 8);
    }
    public WidgetRandomPurchaseBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 9 sizes the view array that mapBindings fills, one slot per mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private WidgetRandomPurchaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here does not follow the field order. For example, defaultList comes from
        // slot 5 (default_list), and valueText comes from slot 1.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootContainer = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // The tagged views have their mapping tags cleared, and then setRootTag links the root
        // view to this binding.
        this.rootContainer.setTag(null);
        this.labelText.setTag(null);
        this.hintText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // The first pass is scheduled so that the fonts and a null title are applied even if
        // setEntity is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone is enough for a full pass, because the title step tests against
                // 0x3.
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
        // Any id other than BR.entity returns false and leaves the binding unchanged.
        if (BR.entity == variableId) {
            setEntity((com.ixlalor.mall.productdetail.impl.component.radompurchase.RandomPurchaseEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(com.ixlalor.mall.productdetail.impl.component.radompurchase.RandomPurchaseEntity Entity) {
        this.entity = Entity;
        synchronized(this) {
            // OR keeps a pending full rebind: 0x2 becomes 0x3, so the fonts are still applied on
            // the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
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
            // Copying and clearing in one locked step lets a change that arrives mid-pass set new
            // bits and trigger another pass.
            mDirtyFlags = 0;
        }
        com.ixlalor.mall.productdetail.impl.component.radompurchase.RandomPurchaseEntity entity = this.entity;
        java.lang.String entityTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null entity leaves entityTitle null, and valueText is then given null text.
                if (entity != null) {
                    // read entity.title
                    entityTitle = entity.getTitle();
                }
        }
        // The fonts are tied to bit 0x2 only, so an entity change by itself (0x1) does not reapply
        // them.
        if ((dirtyFlags & 0x2L) != 0) {

            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.labelText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.hintText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.valueText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, entityTitle);
        }
    }
    // dirty flags: 0x1L = entity changed, 0x2L = full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
