/*
 * Binds a BaseEntity onto a five-view list item. setEntity stores the entity and sets 0x1, while
 * invalidateAll sets 0x2 and runs once from the constructor. executeBindings takes the bits and
 * reads subTitle, url and mainTitle under mask 0x3. It then loads the image and sets both texts,
 * and applies fixed fonts to both text views only on 0x2.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import com.ixlalor.store.base.component.BR;
import com.ixlalor.store.base.component.R;
import com.ixlalor.store.base.component.rcc.BaseEntity;

public class RedeemMerchViewListItemBindingImpl extends RedeemMerchViewListItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // The red-coins icon has no binding tag, so it is found by id and placed in slot 4. Slots
        // 0 to 3 come from tags.
        viewsWithIds.put(R.id.iv_icon_red_coins, 4);
    }

    public RedeemMerchViewListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private RedeemMerchViewListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, java.lang.Object[] bindings) {
        // The slot order is 0 root, 1 icon, 4 red-coins icon, 3 title, 2 subtitle, matching the
        // base constructor's parameter order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared only on the four tagged views; the id-mapped red-coins icon is not
        // touched.
        this.rootLayout.setTag(null);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Mask 0x3 covers 0x2, so the first pass loads entity values as well as the fonts.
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
            setEntity((BaseEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(BaseEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
                // OR keeps any pending 0x2, so an early setEntity still lets the first pass apply
                // the fonts.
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
            // Taking and zeroing the bits together under the lock lets a concurrent setter queue
            // its change for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String entitySubTitle = null;
        java.lang.String entityUrl = null;
        BaseEntity entity = mEntity;
        java.lang.String entityMainTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null entity all three strings stay null and are still handed to the
                // adapters.
                if (entity != null) {
                    // read entity.subTitle
                    entitySubTitle = entity.getSubTitle();
                    // read entity.url
                    entityUrl = entity.getUrl();
                    // read entity.mainTitle
                    entityMainTitle = entity.getMainTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter.loadImageWithSize(this.iconView, entityUrl, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, entitySubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, entityMainTitle);
        }
        // The fonts are constant, so they run only on full invalidation and not on each setEntity;
        // for example, flags of 0x1 skip this block.
        if ((dirtyFlags & 0x2L) != 0) {

            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.titleView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.subtitleView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): null
    flag mapping end*/
}
