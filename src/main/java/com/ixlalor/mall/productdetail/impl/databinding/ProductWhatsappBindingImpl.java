/*
 * Binds a WhatsApp row on the product page: the root LinearLayout `buttonLayout` takes its
 * background from the view object and its visibility from the entity, and `label` shows the
 * entity's text. A click on `buttonLayout` goes to the view's `performAction`. `setView` and
 * `setEntity` store their argument, set a dirty bit and request a rebind. `executeBindings` later
 * takes and clears those bits under the object lock and updates only the views whose inputs
 * changed. `invalidateAll` sets only the static bit 0x4, but both value masks include 0x4, so a
 * full invalidation also rebinds every value.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlalor.mall.productdetail.impl.BR;
import com.ixlalor.mall.productdetail.impl.R;

/**
 * Implements the click `Listener` so the callback created in the constructor routes clicks back
 * into `_internalCallbackOnClick`.
 */
public class ProductWhatsappBindingImpl extends ProductWhatsappBinding implements com.ixlalor.mall.productdetail.impl.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views located by resource id rather than by tag, each mapped to its slot in the bindings
        // array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_logo, 2);
        sViewsWithIds.put(R.id.lly_gift_text, 3);
    }

    /**
     * The only click listener, created with source id 1; it is attached to `buttonLayout` only
     * during a pass that has the static bit set.
     */
    private final View.OnClickListener mCallback;

    public ProductWhatsappBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has four slots: 0 is the root `buttonLayout`, 1 is `label`, and 2 and
        // 3 are the id-mapped logo and gift-text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ProductWhatsappBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are registered, which is why
        // `onFieldChange` has no cases.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.buttonLayout.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.ixlalor.mall.productdetail.impl.generated.callback.OnClickListener(this, 1);
        // Called last, so that the first pass binds the font and the click listener together with
        // every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so pending 0x1 or 0x2 bits are replaced. Nothing
                // is lost, because the masks 0x5 and 0x6 both include 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true whenever any bit is set, including straight after construction, until
            // `executeBindings` clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // For an id that is not matched, `variableSet` stays false, which tells the caller that
        // this binding ignored the variable.
        if (BR.view == variableId) {
            setView((com.ixlalor.mall.productdetail.impl.component.productwhatsapp.ProductWhatsAppView) variable);
        }
        else if (BR.entity == variableId) {
            setEntity((com.ixlalor.mall.productdetail.impl.component.productwhatsapp.ProductWhatsAppEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.ixlalor.mall.productdetail.impl.component.productwhatsapp.ProductWhatsAppView view) {
        this.view = view;
        synchronized(this) {
            // Bit 0x1 feeds only the background, through mask 0x5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }
    @Override
    public void setEntity(@Nullable com.ixlalor.mall.productdetail.impl.component.productwhatsapp.ProductWhatsAppEntity entity) {
        this.entity = entity;
        synchronized(this) {
            // Bit 0x2 feeds the visibility and the label text, through mask 0x6.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass sets fresh bits for the next rebind instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.ixlalor.mall.productdetail.impl.component.productwhatsapp.ProductWhatsAppView view = this.view;
        java.lang.String viewWhatsAppText = null;
        boolean entityWhatsAppVisible = false;
        com.ixlalor.mall.productdetail.impl.component.productwhatsapp.ProductWhatsAppEntity entity = this.entity;
        android.graphics.drawable.RippleDrawable viewGiftBg = null;

        // Example: after only `setEntity`, flags are 0x2; 0x2 & 0x5 is 0, so the background is
        // left alone, while 0x2 & 0x6 is 2, so the visibility and text are rebound.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null view, `viewGiftBg` stays null and the background is set to null.
                if (view != null) {
                    // read view.giftBg
                    viewGiftBg = view.getGiftBg();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null entity, the text stays null and the visibility flag stays false, so
                // the row is hidden and the label is cleared.
                if (entity != null) {
                    // read entity.whatsAppText
                    viewWhatsAppText = entity.getWhatsAppText();
                    // read entity.whatsAppVisible
                    entityWhatsAppVisible = entity.getWhatsAppVisible();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.buttonLayout, (android.graphics.drawable.Drawable) viewGiftBg);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.setVisibleOrGone(this.buttonLayout, entityWhatsAppVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, viewWhatsAppText);
        }
        // The click listener and the font are applied only on a pass triggered by `invalidateAll`,
        // never by a setter alone.
        if ((dirtyFlags & 0x4L) != 0) {

            this.buttonLayout.setOnClickListener(mCallback);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.label, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // view != null
        boolean viewJavaLangObjectNull = false;
        // view
        com.ixlalor.mall.productdetail.impl.component.productwhatsapp.ProductWhatsAppView view = this.view;

        // The source id is not checked because there is only one callback; a click that arrives
        // while no view is set does nothing.
        viewJavaLangObjectNull = (view) != (null);
        if (viewJavaLangObjectNull) {

            view.performAction();
        }
    }
    // dirty flag bits: 0x1 view, 0x2 entity, 0x4 static bindings
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
