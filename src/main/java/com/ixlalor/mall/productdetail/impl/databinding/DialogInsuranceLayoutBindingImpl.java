/*
 * Binds an insurance offer dialog from one InsuranceDialogEntity. It sets the product name,
 * description, original price and button label as text, and sets visibility for the description,
 * original price, present price, promotions and time-limit views. Bit 0x1 marks a new entity and
 * 0x2 a full refresh from invalidateAll, so the entity block runs on 0x3 and fonts only on 0x2. No
 * click listeners are attached here.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;

import com.ixlalor.mall.productdetail.impl.BR;
import com.ixlalor.mall.productdetail.impl.R;
import com.ixlalor.store.font.OnePlusFont;

public class DialogInsuranceLayoutBindingImpl extends DialogInsuranceLayoutBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The views without bindings (empty, cl_mall, iv_close, iv_line) map to slots 8 to 11, so the
     * base class can hold them.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.empty, 8);
        sViewsWithIds.put(R.id.cl_mall, 9);
        sViewsWithIds.put(R.id.iv_close, 10);
        sViewsWithIds.put(R.id.iv_line, 11);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DialogInsuranceLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Twelve slots: slot 0 is the ConstraintLayout root, slots 1 to 7 are the tagged text
        // views and the button, and slots 8 to 11 are the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogInsuranceLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.actionButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvDescription.setTag(null);
        this.tvName.setTag(null);
        this.tvOriginPrice.setTag(null);
        this.tvPrice.setTag(null);
        this.tvPromotions.setTag(null);
        this.tvTimeLimit.setTag(null);
        setRootTag(root);
        // Leaves 0x2 pending, so the first pass sets fonts and also runs the entity block. If no
        // entity has been set yet, it writes null text and false visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Accepts only the entity variable; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.entity == variableId) {
            setEntity((com.ixlalor.mall.productdetail.impl.dialog.insuranceDialog.InsuranceDialogEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The entity is stored before bit 0x1 is set, so the rebind that follows reads the new value.
     */
    @Override
    public void setEntity(com.ixlalor.mall.productdetail.impl.dialog.insuranceDialog.InsuranceDialogEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    /**
     * The entity is not observed, so changes inside it show only after setEntity or invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the flags under the lock, then reads the entity once into a local that both
     * blocks use.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlalor.mall.productdetail.impl.dialog.insuranceDialog.InsuranceDialogEntity entity = mEntity;
        boolean timeLimitVisible = false;
        java.lang.String entityTimeLimit = null;
        android.text.SpannableStringBuilder entityOriginPriceDisplay = null;
        boolean presentPriceVisible = false;
        java.lang.String entityPresentPrice = null;
        boolean descriptionVisible = false;
        boolean entityOriginPriceVisible = false;
        java.lang.String entityButtonText = null;
        java.lang.String entityProductName = null;
        java.lang.String entityDescription = null;

        // With a null entity every string stays null and originPriceVisible stays false.
        // TextUtils.isEmpty treats null and "" alike, so all three derived flags become false. For
        // example, a timeLimit of "" or null gives timeLimitVisible false, and "3 days" gives
        // true.
        if ((dirtyFlags & 0x3L) != 0) {

                if (entity != null) {
                    // read entity.timeLimit
                    entityTimeLimit = entity.getTimeLimit();
                    // read entity.originPriceDisplay
                    entityOriginPriceDisplay = entity.getOriginPriceDisplay();
                    // read entity.presentPrice
                    entityPresentPrice = entity.getPresentPrice();
                    // read entity.description
                    entityDescription = entity.getDec();
                    // read entity.originPriceVisible
                    entityOriginPriceVisible = entity.getOriginPriceVisible();
                    // read entity.productName
                    entityProductName = entity.getProductName();
                    // read entity.buttonText
                    entityButtonText = entity.getButtonText();
                }

                // read !(TextUtils.isEmpty(entity.timeLimit))
                timeLimitVisible = !(android.text.TextUtils.isEmpty(entityTimeLimit));
                // read !(TextUtils.isEmpty(entity.presentPrice))
                presentPriceVisible = !(android.text.TextUtils.isEmpty(entityPresentPrice));
                // read !(TextUtils.isEmpty(entity.description))
                descriptionVisible = !(android.text.TextUtils.isEmpty(entityDescription));
        }
        // Fonts depend on no variable and are applied only on a full refresh. tvName gets the
        // light display face and all the others get the regular text face.
        if ((dirtyFlags & 0x2L) != 0) {

            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.actionButton, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.tvDescription, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.tvName, OnePlusFont.SANS_DISPLAY_LIGHT_300);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.tvOriginPrice, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.tvPrice, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.tvPromotions, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.tvTimeLimit, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
        // tvPromotions shares descriptionVisible, so it shows exactly when the description is
        // non-empty. tvPrice and tvTimeLimit get only visibility here, and the present price
        // string is read only to decide it.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, entityButtonText);
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.setVisible(this.tvDescription, descriptionVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, entityDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, entityProductName);
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.setVisible(this.tvOriginPrice, entityOriginPriceVisible);
            // The original price is passed as a SpannableStringBuilder, so any spans it carries
            // reach the TextView. Its visibility comes from the entity's own flag rather than from
            // emptiness.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOriginPrice, entityOriginPriceDisplay);
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.setVisible(this.tvPrice, presentPriceVisible);
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.setVisible(this.tvPromotions, descriptionVisible);
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.setVisible(this.tvTimeLimit, timeLimitVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
