/*
 * Binds a RecommendViewEntity onto a layout of one image and three text views, and refreshes them
 * whenever the entity is set. setEntity stores the object, raises bit 0x1 in mDirtyFlags and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings later takes and clears the
 * flags under the object's lock and uses them to decide which views to touch. Bit 0x1 or 0x2
 * re-pushes the entity's titles, colors, image URL and price text, but only bit 0x2 reapplies the
 * fonts, so fonts are set on the first pass and after invalidateAll, not on ordinary entity
 * changes.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import com.ixlalor.store.base.component.BR;
import com.ixlalor.store.base.component.R;

public class ItemServiceRecommendViewBindingImpl extends ItemServiceRecommendViewBinding  {

    /**
     * Both tables are null because there are no included layouts and no views found only by id, so
     * mapBindings locates every view by its binding tag.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;

    public ItemServiceRecommendViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the tree under root and returns a 5-slot array indexed by binding tag:
        // 0 is the ConstraintLayout root, 1 the image, and 2 to 4 the three text views handed to
        // the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemServiceRecommendViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag removes the binding marker that mapBindings used to find the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.actionText.setTag(null);
        // setRootTag records this binding on the root view so it can be looked up from that view
        // later.
        setRootTag(root);
        // Construction ends with a full invalidation so the first executeBindings pass sets the
        // fonts as well as the entity values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: with 0x2 set, the next pass passes both the
                // 0x3 test and the 0x2 test, which covers every bit this class uses.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // A nonzero value means a setter or invalidateAll has run since the last executeBindings.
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
        // Any id other than BR.entity returns false, so the caller can tell that the variable does
        // not belong to this layout.
        if (BR.entity == variableId) {
            setEntity((com.ixlalor.store.base.component.servicerec.RecommendViewEntity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEntity(com.ixlalor.store.base.component.servicerec.RecommendViewEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // The OR keeps a pending 0x2 from invalidateAll, so setting the entity right after
            // construction still gives fonts on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are registered and there is no
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the clear happen under one lock, so a setter that runs during binding
        // sets its bit again for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityTitle = null;
        java.lang.String entitySubTitle = null;
        java.lang.String entityTextColor = null;
        java.lang.String entityImageUrl = null;
        java.lang.String entityActionText = null;
        java.lang.String entityTitleColor = null;
        com.ixlalor.store.base.component.servicerec.RecommendViewEntity entity = this.mEntity;

        // Example: after construction the flags are 0x2, and setEntity makes them 0x3. Since 0x3 &
        // 0x3 is nonzero, the entity values are read. With a null entity every local stays null,
        // and the nulls are passed to the adapters below.
        if ((dirtyFlags & 0x3L) != 0) {
                if (entity != null) {
                    // read entity.getMainTitle()
                    entityTitle = entity.getMainTitle();
                    // read entity.getSubTitle()
                    entitySubTitle = entity.getSubTitle();
                    // read entity.getSubTitleColor()
                    entityTextColor = entity.getSubTitleColor();
                    // read entity.getBgUrl()
                    entityImageUrl = entity.getBgUrl();
                    // read entity.getPrice()
                    entityActionText = entity.getPrice();
                    // read entity.getMainTitleColor()
                    entityTitleColor = entity.getMainTitleColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter.loadImageWithSize(this.mboundView1, entityImageUrl, androidx.databinding.adapters.Converters.convertColorToDrawable(getColorFromResource(mboundView1, R.color.color_imaeg_placeholder)), androidx.databinding.adapters.Converters.convertColorToDrawable(getColorFromResource(mboundView1, R.color.color_imaeg_placeholder)), null);
            com.ixlalor.store.base.component.bindingadapter.TextBindingAdapter.setTextColor(this.titleText, entityTitleColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, entityTitle);
            com.ixlalor.store.base.component.bindingadapter.TextBindingAdapter.setTextColor(this.subtitleText, entityTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, entitySubTitle);
            com.ixlalor.store.base.component.bindingadapter.TextBindingAdapter.setTextColor(this.actionText, entityTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, entityActionText);
        }
        // After an ordinary setEntity the flags are 0x1, and 0x1 & 0x2 is zero, so the fonts are
        // not applied again.
        if ((dirtyFlags & 0x2L) != 0) {
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.setFont(this.titleText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.setFont(this.subtitleText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.setFont(this.actionText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
    }
    /**
     * The constructor's invalidateAll replaces this all-ones start value with 0x2 before any pass
     * reads it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
