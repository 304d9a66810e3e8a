/*
 * Binds a product bottom-bar entity to one text label, which shows the entity's hint and is shown
 * or hidden by whether that hint is empty. setProductBottomBarEntity and invalidateAll only set
 * dirty bits and request a rebind. executeBindings later takes and clears those bits under the
 * object lock and applies only the work they select. The font is applied only on a full rebind,
 * while text and visibility are refreshed on either kind.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.BR;
import com.ixlalor.mall.productdetail.impl.R;

public class WidgetProductBottomBarBindingImpl extends WidgetProductBottomBarBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final androidx.appcompat.widget.LinearLayoutCompat rootContainer;

    static {
        sIncludes = null;
        // Only ll_item_root is looked up by id, into slot 2. Slots 0 (root container) and 1
        // (label) are filled by mapBindings from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_item_root, 2);
    }

    public WidgetProductBottomBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 3 is the size of the view array that mapBindings fills, one slot per mapped view,
        // indexed as in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WidgetProductBottomBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootContainer = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // The tags used for mapping are cleared once the views are found, and setRootTag then
        // links the root view to this binding.
        this.rootContainer.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // The first binding pass is scheduled here, so the font and the empty-hint state are
        // applied even if no entity is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because executeBindings tests entity work against
                // 0x3, so bit 0x2 alone already triggers every update.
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
        // Only BR.entity is accepted; any other id returns false and changes nothing.
        if (BR.entity == variableId) {
            setProductBottomBarEntity((com.ixlalor.mall.productdetail.impl.component.productbottombar.ProductBottomBarEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProductBottomBarEntity(com.ixlalor.mall.productdetail.impl.component.productbottombar.ProductBottomBarEntity ProductBottomBarEntity) {
        this.entity = ProductBottomBarEntity;
        synchronized(this) {
            // OR keeps a pending full rebind: flags of 0x2 become 0x3, and the next pass applies
            // the font, the text and the visibility.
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
            // Bits are copied and cleared in one locked step, so a change made during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.ixlalor.mall.productdetail.impl.component.productbottombar.ProductBottomBarEntity entity = this.entity;
        java.lang.String entityHint = null;
        boolean entityBooleanIsHint = false;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null entity, entityHint stays null, isEmpty(null) is true, and the label
                // receives null text and a false shown flag.
                if (entity != null) {
                    // read entity.hint
                    entityHint = entity.getHint();
                }


                entityBooleanIsHint = !TextUtils.isEmpty(entityHint);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // This runs only when bit 0x2 is set, so a later setProductBottomBarEntity (flags 0x1)
            // does not reapply the font.
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.label, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.setShown(this.label, entityBooleanIsHint);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, entityHint);
        }
    }
    // dirty flags: 0x1L = entity changed, 0x2L = full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
