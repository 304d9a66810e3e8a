/*
 * Binds one BenefitsEntity to a row made of a root ConstraintLayout, an image and a text view.
 * setBenefits or invalidateAll sets a bit in mDirtyFlags under the object's lock and asks for a
 * rebind. executeBindings later takes and clears those bits, loads the icon into the image and
 * puts the title into the text, and applies the font only on a full bind. The entity has no
 * observable fields, so nothing is registered for change callbacks.
 */
package com.ixlalor.store.base.component.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.BR;

public class ItemBenefitsViewBindingImpl extends ItemBenefitsViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final androidx.appcompat.widget.AppCompatTextView textView;

    public ItemBenefitsViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's three views: index 0 is the root layout, 1 the image
        // and 2 the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemBenefitsViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        // The view tags that mapBindings used to find these views are cleared here.
        this.image.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the initial-bind bit is set, yet both blocks still run: 0x2 & 0x3 is 0x2,
                // so image and text are filled, and 0x2 & 0x2 applies the font.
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
        if (BR.entity == variableId) {
            setBenefits((com.ixlalor.store.base.component.device.BenefitsEntity) variable);
        }
        else {
            // Any id other than BR.entity returns false and leaves the entity unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBenefits(com.ixlalor.store.base.component.device.BenefitsEntity Benefits) {
        this.mBenefits = Benefits;
        synchronized(this) {
            // Bit 0 alone refreshes the image and text, since 0x1 & 0x3 is 0x1, but 0x1 & 0x2 is
            // 0, so the font is not bound again.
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
            // Flags are copied and cleared together under the lock, so a setter that runs during
            // this pass leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String benefitsIcon = null;
        com.ixlalor.store.base.component.device.BenefitsEntity Benefits = mBenefits;
        java.lang.String benefitsTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null entity, icon and title stay null and are still passed to the
                // adapters.
                if (Benefits != null) {
                    // read Benefits.icon
                    benefitsIcon = Benefits.getIcon();
                    // read Benefits.title
                    benefitsTitle = Benefits.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter.loadImageWithSize(this.image, benefitsIcon, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, benefitsTitle);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.textView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
    }
    // bit 0: benefits changed, bit 1: initial bind; all bits set until the first bind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
