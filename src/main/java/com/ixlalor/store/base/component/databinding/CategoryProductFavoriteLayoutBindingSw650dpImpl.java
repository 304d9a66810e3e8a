/*
 * Binds a CategoryProductFavoriteEntity to a favorite-product card layout for screens at least
 * 650dp wide. setEntity or setVariable stores the entity and sets dirty bit 0x1, invalidateAll
 * sets bit 0x2, and both ask for a rebind. executeBindings then copies the entity's cover URL,
 * texts, prices and visibility flags onto the views. Fonts are applied only on a full rebind.
 * mDirtyFlags is shared between the setters and the bind pass and is only read or written under
 * the instance lock.
 */
package com.ixlalor.store.base.component.databinding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixlalor.store.base.component.BR;
import com.ixlalor.store.base.component.R;
import com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter;
import com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter;
import com.ixlalor.store.base.component.categoryProductFavorite.CategoryProductFavoriteEntity;
import com.ixlalor.store.font.OnePlusFont;

public class CategoryProductFavoriteLayoutBindingSw650dpImpl extends CategoryProductFavoriteLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that carry an id but no binding expression: tv_text goes into slot 9 of the
     * bindings array, and the other views are found through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_text, 9);
    }

    public CategoryProductFavoriteLayoutBindingSw650dpImpl(DataBindingComponent bindingComponent, View root) {
        // Asks for 10 slots (0 to 9), so slot 9 for tv_text must stay below this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CategoryProductFavoriteLayoutBindingSw650dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each array slot is cast to the view type at that position in the base constructor.
        // Renumbering the layout's bindings means reordering these casts. The 0 means there are no
        // observable fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[9]
            );
        // mapBindings has already found these views through their tags, so the tags are cleared
        // and left free for other use.
        this.clContainer.setTag(null);
        this.ivCover.setTag(null);
        this.tvButton.setTag(null);
        this.tvDesc.setTag(null);
        this.tvName.setTag(null);
        this.tvOriginPrice.setTag(null);
        this.tvPrice.setTag(null);
        this.tvSlogan.setTag(null);
        this.tvTag.setTag(null);
        setRootTag(root);
        // Schedules the first bind so that fonts and any entity already set are applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 instead of ORing it in. This is harmless because the entity block
                // tests the mask 0x3, so a full rebind reapplies entity values as well.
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
        // Only the entity variable is accepted; a value of another type makes the cast throw
        // ClassCastException.
        if (BR.entity == variableId) {
            setEntity((CategoryProductFavoriteEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(CategoryProductFavoriteEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // Set under the lock so a concurrent executeBindings either sees this bit or leaves it
            // for the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that its entity property changed before the views are
        // rebound.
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
            // Takes a snapshot of the flags and clears them in one locked step. Bits set after
            // this point stay set and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String entityCoverUrl = null;
        String entityButtonText = null;
        String entityDesc = null;
        boolean entityOriginPriceVisible = false;
        SpannableStringBuilder entityOriginPriceDisplay = null;
        String entitySlogan = null;
        String entityPriceDisplay = null;
        String entityName = null;
        boolean entityTagVisible = false;
        CategoryProductFavoriteEntity Entity = mEntity;

        // Runs when either bit is set. For example, setEntity right after construction gives 0x2 |
        // 0x1 = 0x3, while a later setEntity gives only 0x1.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null entity every local keeps its default, so texts are set to null and
                // both visibility flags receive false.
                if (Entity != null) {
                    entityCoverUrl = Entity.getCoverUrl();
                    entityTagVisible = Entity.isTagVisible();
                    entityPriceDisplay = Entity.getPriceDisplay();
                    entityDesc = Entity.getDesc();
                    entityOriginPriceDisplay = Entity.getOriginPriceDisplay();
                    entityOriginPriceVisible = Entity.getOriginPriceVisible();
                    entitySlogan = Entity.getSlogan();
                    entityButtonText = Entity.getButtonText();
                    entityName = Entity.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Uses the same placeholder color, converted to a drawable, for both drawable
            // arguments. The last argument is null.
            ImageBindingAdapter.loadImageWithSize(this.ivCover, entityCoverUrl, Converters.convertColorToDrawable(getColorFromResource(ivCover, R.color.color_imaeg_placeholder)), Converters.convertColorToDrawable(getColorFromResource(ivCover, R.color.color_imaeg_placeholder)), null);
            TextViewBindingAdapter.setText(this.tvButton, entityButtonText);
            TextViewBindingAdapter.setText(this.tvDesc, entityDesc);
            TextViewBindingAdapter.setText(this.tvName, entityName);
            ViewBindingAdapter.setVisible(tvOriginPrice, entityOriginPriceVisible);
            TextViewBindingAdapter.setText(this.tvOriginPrice, entityOriginPriceDisplay);
            TextViewBindingAdapter.setText(this.tvPrice, entityPriceDisplay);
            TextViewBindingAdapter.setText(this.tvSlogan, entitySlogan);
            ViewBindingAdapter.setVisible(tvTag, entityTagVisible);
        }
        // Fonts depend on nothing in the entity, so a plain entity change (flags 0x1, and 0x1 &
        // 0x2 = 0) skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
            FontBindingAdapter.bindFont(this.tvButton, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindFont(this.tvDesc, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindFont(this.tvName, OnePlusFont.SANS_DISPLAY_LIGHT_300);
            FontBindingAdapter.bindFont(this.tvOriginPrice, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindFont(this.tvPrice, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindFont(this.tvSlogan, OnePlusFont.SANS_DISPLAY_REGULAR_NORMAL);
            FontBindingAdapter.bindFont(this.tvTag, OnePlusFont.SANS_DISPLAY_REGULAR_NORMAL);
        }
    }
    // dirty flag: 0x1 entity changed, 0x2 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
