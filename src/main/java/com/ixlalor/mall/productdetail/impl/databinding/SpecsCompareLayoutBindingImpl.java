/*
 * Binds a SpecsCompareEntity to a row inside a LinearLayout: two containers' visibility, a
 * divider's shown state and two texts, plus a fixed font on both texts. setEntity stores the
 * entity, sets dirty bit 0x1 and schedules a pass, while invalidateAll sets bit 0x2.
 * executeBindings reads every entity value when either bit is set but applies fonts only for 0x2,
 * so a new entity refreshes text and visibility without touching fonts. Every view is located by
 * binding tag, none by id.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlalor.mall.productdetail.impl.BR;

public class SpecsCompareLayoutBindingImpl extends SpecsCompareLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no id-only views, so all six slots are filled from the layout's binding tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    private final View divider;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView descriptionText;

    public SpecsCompareLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SpecsCompareLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 becomes firstContainer and slot 1 becomes secondContainer. Slots 2, 3 and 5 go
        // into private fields below.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.firstContainer.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.titleText.setTag(null);
        this.divider = (android.view.View) bindings[3];
        this.divider.setTag(null);
        this.descriptionText = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.descriptionText.setTag(null);
        this.secondContainer.setTag(null);
        setRootTag(root);
        // The first pass is scheduled only after all view fields are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, yet the entity values are also rebound because executeBindings
                // tests them against mask 0x3.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.entity == variableId) {
                setEntity((com.ixlalor.mall.productdetail.impl.component.specs_compare.SpecsCompareEntity) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.ixlalor.mall.productdetail.impl.component.specs_compare.SpecsCompareEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // OR keeps any pending 0x2, so a font pass already scheduled is not lost.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged lets observers of this binding see the new entity. requestRebind
        // then schedules executeBindings rather than running it at once.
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
        // These defaults stay in place when the entity is null: both booleans false and both texts
        // null.
        boolean entityIsDescriptionShow = false;
        java.lang.String entityDescription = null;
        boolean entityShow = false;
        boolean entityIsGroupHasTitle = false;
        java.lang.String entityGroupTitle = null;
        com.ixlalor.mall.productdetail.impl.component.specs_compare.SpecsCompareEntity entity = mEntity;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null entity keeps the defaults, so both containers and the divider receive
                // false and both texts are set to null.
                if (entity != null) {
                    // read entity.isDescriptionShow
                    entityIsDescriptionShow = entity.getLineVisibility();
                    // read entity.description
                    entityDescription = entity.getCompare();
                    // read entity.show
                    entityShow = entity.getCompareVisibility();
                    // read entity.isGroupHasTitle
                    entityIsGroupHasTitle = entity.getSpecsVisibility();
                    // read entity.groupTitle
                    entityGroupTitle = entity.getSpecs();
                }
        }
        // Each view reads a different getter: firstContainer and titleText use the specs values,
        // the divider uses getLineVisibility, and secondContainer and descriptionText use the
        // compare values. For example, setEntity gives a snapshot of 0x1, and 0x1 & 0x3 is
        // nonzero, so these five lines run.
        if ((dirtyFlags & 0x3L) != 0) {
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.bindVisible(this.firstContainer, entityIsGroupHasTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, entityGroupTitle);
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.bindShown(this.divider, entityIsDescriptionShow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, entityDescription);
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.bindVisible(this.secondContainer, entityShow);
        }
        // A snapshot of 0x1 fails this test, so fonts are set only on passes after invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.titleText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.descriptionText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): null
    flag mapping end*/
}
