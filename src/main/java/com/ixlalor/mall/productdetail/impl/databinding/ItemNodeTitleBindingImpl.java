/*
 * Binds a title node entity's title text into a ConstraintLayout row that also contains an icon
 * frame and an icon. Only the title view receives data: the entity setter sets bit 0x1 and
 * invalidateAll sets bit 0x2. executeBindings applies the font on 0x2 and then sets the text on
 * either bit. The icon views are located here but not bound.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.BR;
import com.ixlalor.mall.productdetail.impl.R;
import com.ixlalor.mall.productdetail.impl.component.specs.node.TitleNodeEntity;

public class ItemNodeTitleBindingImpl extends ItemNodeTitleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps the icon frame and icon ids to binding slots 2 and 3, so mapBindings finds those
        // two views by id; slot 0 is the root and slot 1 is the title.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_icon, 2);
        sViewsWithIds.put(R.id.iv_icon, 3);
    }
    private final ConstraintLayout mboundView0;

    // 0x1: title node changed, 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    public ItemNodeTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots are needed: the root, the title and the two views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemNodeTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the title's tag is cleared; the frame and icon, which were found through the id
        // table, are left untouched.
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        if (BR.entity == variableId) {
            // The cast throws ClassCastException when a non-null variable of another type is
            // passed for the entity id.
            setTitleNode((TitleNodeEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleNode(TitleNodeEntity TitleNode) {
        this.titleNode = TitleNode;
        synchronized(this) {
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
            mDirtyFlags = 0;
        }
        com.ixlalor.mall.productdetail.impl.component.specs.node.TitleNodeEntity titleNode = this.titleNode;
        java.lang.String titleNodeTitle = null;

        // Either bit reads the title, so both the constructor's first pass (0x2) and later setter
        // calls (0x1) refresh it; a null entity clears the text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (titleNode != null) {
                    titleNodeTitle = titleNode.getTitle();
                }
        }
        // On a full rebind the font is applied before the text is set.
        if ((dirtyFlags & 0x2L) != 0) {

            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.title, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleNodeTitle);
        }
    }
}
