/*
 * Binds a SoftwareUpdateViewEntity onto an image, a link text and three other text views, and
 * forwards link clicks to a SoftwareUpdateView. setEntity raises dirty bit 0x1, setView raises 0x2
 * and invalidateAll sets 0x4. executeBindings takes and clears the flags under the object's lock.
 * Entity data is pushed when 0x1 or 0x4 is set, and the fonts and the link's click listener are
 * attached only under 0x4. The view object is never read during binding; it is read only when the
 * link is clicked, together with the entity's click callback.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import com.ixlalor.store.base.component.BR;
import com.ixlalor.store.base.component.R;

public class ItemSoftwareUpdateViewBindingImpl extends ItemSoftwareUpdateViewBinding implements com.ixlalor.store.base.component.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.view.View.OnClickListener mCallback1;

    /**
     * The layout has several top-level views, so the roots arrive as an array, and mapBindings
     * scans all of them into five slots.
     */
    public ItemSoftwareUpdateViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSoftwareUpdateViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // Only root[0] is passed up as the binding's root. The slots map as follows: 1 image, 4
        // link, 3 title, 0 price, 2 summary.
        super(bindingComponent, root[0], 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.ixlalor.store.base.component.widget.UnderlineTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.imageView.setTag(null);
        this.linkText.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.summaryText.setTag(null);
        // Every root view in the array is tagged with this binding, not only root[0].
        setRootTag(root);
        // A single listener is built here, with this binding as its Listener and source id 1, and
        // it is reused on every bind.
        mCallback1 = new com.ixlalor.store.base.component.generated.callback.OnClickListener(this, 1);
        // A full invalidation makes the first pass set the fonts and the click listener as well as
        // the entity values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 on its own passes both the 0x5 test and the 0x4 test in executeBindings.
                mDirtyFlags = 0x4L;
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
        // Two variable ids are recognised, and any other id returns false.
        boolean variableSet = true;
        if (BR.entity == variableId) {
            setEntity((com.ixlalor.store.base.component.saftwareupdate.SoftwareUpdateViewEntity) variable);
        }
        else if (BR.view == variableId) {
            setView((com.ixlalor.store.base.component.saftwareupdate.SoftwareUpdateView) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEntity(com.ixlalor.store.base.component.saftwareupdate.SoftwareUpdateViewEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // Example: setEntity on an item that has already been bound gives 0x1. Since 0x1 & 0x5
            // is nonzero, texts and image are refreshed. Since 0x1 & 0x4 is zero, the listener and
            // the fonts are left as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }
    @Override
    public void setView(com.ixlalor.store.base.component.saftwareupdate.SoftwareUpdateView View) {
        this.mView = View;
        synchronized(this) {
            // setView gives 0x2, which passes neither the 0x5 test nor the 0x4 test, so the
            // requested pass changes no views. The new object takes effect at the next click,
            // because the click handler reads mView then.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared in one lock, so a setter that runs mid-pass marks its
            // bit again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityBtnText = null;
        com.ixlalor.store.base.component.saftwareupdate.SoftwareUpdateViewEntity entity = this.mEntity;
        java.lang.String entitySubTitle = null;
        java.lang.String entityBtnColor = null;
        java.lang.String entityMainTitle = null;
        java.lang.String entityBgUrl = null;
        java.lang.String entityDesc = null;
        java.lang.String entitySubTitleColor = null;

        if ((dirtyFlags & 0x5L) != 0) {
                // With a null entity every string stays null, and the nulls reach the adapters
                // below.
                if (entity != null) {
                    // read entity.getBtnText()
                    entityBtnText = entity.getBtnText();
                    // read entity.getSubTitle()
                    entitySubTitle = entity.getSubTitle();
                    // read entity.getBtnColor()
                    entityBtnColor = entity.getBtnColor();
                    // read entity.getMainTitle()
                    entityMainTitle = entity.getMainTitle();
                    // read entity.getBgUrl()
                    entityBgUrl = entity.getBgUrl();
                    // read entity.getDesc()
                    entityDesc = entity.getDesc();
                    // read entity.getSubTitleColor()
                    entitySubTitleColor = entity.getSubTitleColor();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Both drawable arguments come from the same color_imaeg_placeholder color, and the
            // last argument is null.
            com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter.loadImageWithSize(this.imageView, entityBgUrl, androidx.databinding.adapters.Converters.convertColorToDrawable(getColorFromResource(imageView, R.color.color_imaeg_placeholder)), androidx.databinding.adapters.Converters.convertColorToDrawable(getColorFromResource(imageView, R.color.color_imaeg_placeholder)), null);
            com.ixlalor.store.base.component.bindingadapter.TextBindingAdapter.setTextColor(this.linkText, entityBtnColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.linkText, entityBtnText);
            com.ixlalor.store.base.component.bindingadapter.TextBindingAdapter.setTextColor(this.titleText, entitySubTitleColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, entityDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, entityMainTitle);
            com.ixlalor.store.base.component.bindingadapter.TextBindingAdapter.setTextColor(this.summaryText, entityBtnColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryText, entitySubTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.setFont(this.linkText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_MEDIUM_500);
            // The listener is attached only under the full-invalidation bit, so it is set once and
            // not again on each entity change.
            this.linkText.setOnClickListener(mCallback1);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.setFont(this.titleText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.setFont(this.priceText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_MEDIUM_500);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.setFont(this.summaryText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixlalor.store.base.component.saftwareupdate.SoftwareUpdateView mView = this.mView;
        // The fields are copied into locals so that the null checks and the call see the same
        // pair, even if a setter runs on another thread meanwhile.
        com.ixlalor.store.base.component.saftwareupdate.SoftwareUpdateViewEntity mEntity = this.mEntity;
        boolean mEntityJavaLangObjectNull = false;
        boolean mViewJavaLangObjectNull = false;

        // The click does something only when both the view and the entity are set. For example,
        // with the view set and the entity null, it returns without a call. sourceId is not read
        // because this class has one listener.
        mViewJavaLangObjectNull = (mView) != (null);
        if (mViewJavaLangObjectNull) {
            mEntityJavaLangObjectNull = (mEntity) != (null);
            if (mEntityJavaLangObjectNull) {
                mView.runCallback(mEntity.getClickCallback());
            }
        }
    }
    /**
     * The constructor's invalidateAll overwrites this all-ones start value with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
