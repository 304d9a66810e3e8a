/*
 * Binds a StoreLoginBean onto a button, an image and a title text, and sends button clicks to a
 * StoreLoginView. setView raises dirty bit 0x1, setBean raises 0x2 and invalidateAll sets 0x4.
 * executeBindings snapshots and clears the flags under the object's lock. Bean values are pushed
 * when 0x2 or 0x4 is set, while the button's font and click listener are attached only under 0x4.
 * The view object is read only when the button is clicked, together with the bean's click
 * callback.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import com.ixlalor.store.base.component.BR;

public class ItemStoreLoginBindingImpl extends ItemStoreLoginBinding implements com.ixlalor.store.base.component.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    private final android.view.View.OnClickListener mCallback2;

    public ItemStoreLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills four slots by binding tag: 0 the ConstraintLayout root, 1 the image, 2
        // the title text and 3 the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemStoreLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[3]
            );
        // Clearing each tag removes the binding marker that mapBindings used to find the view.
        this.button.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // A single listener is built here, with this binding as its Listener and source id 1, and
        // it is reused for every bind.
        mCallback2 = new com.ixlalor.store.base.component.generated.callback.OnClickListener(this, 1);
        // A full invalidation makes the first pass attach the font and the click listener as well
        // as the bean values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 on its own passes both the 0x6 test and the 0x4 test.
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
        boolean variableSet = true;
        // The view is registered under BR.loginView, not under an id named after its setter, so
        // callers must pass that id. Any other id returns false.
        if (BR.loginView == variableId) {
            setView((com.ixlalor.store.base.component.storelogin.StoreLoginView) variable);
        }
        else if (BR.bean == variableId) {
            setBean((com.ixlalor.store.base.component.storelogin.StoreLoginBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBean(com.ixlalor.store.base.component.storelogin.StoreLoginBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Example: setBean after the first bind gives 0x2. Since 0x2 & 0x6 is nonzero, the
            // text, colors, background and image are refreshed. Since 0x2 & 0x4 is zero, the font
            // and the listener are left alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }
    @Override
    public void setView(com.ixlalor.store.base.component.storelogin.StoreLoginView View) {
        this.mView = View;
        synchronized(this) {
            // setView gives 0x1, which passes neither the 0x6 test nor the 0x4 test, so no view is
            // updated. The new object is read at the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loginView);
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
            // The flags are read and cleared in one lock, so a setter that runs mid-pass re-marks
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer entityBtnBgColor = null;
        java.lang.String entityTextColor = null;
        // The local named entity holds mBean. With a null bean every value stays null, including
        // the Integer background color passed to the background adapter.
        com.ixlalor.store.base.component.storelogin.StoreLoginBean entity = this.mBean;
        java.lang.String entityBgUrl = null;
        java.lang.String entityBtnText = null;
        java.lang.String entityMainTitle = null;
        java.lang.String entityBtnTextColor = null;

        if ((dirtyFlags & 0x6L) != 0) {
                if (entity != null) {
                    // read entity.getBtnBgColor()
                    entityBtnBgColor = entity.getBtnBgColor();
                    // read entity.getTextColor()
                    entityTextColor = entity.getTextColor();
                    // read entity.getBgUrl()
                    entityBgUrl = entity.getBgUrl();
                    // read entity.getBtnText()
                    entityBtnText = entity.getBtnText();
                    // read entity.getMainTitle()
                    entityMainTitle = entity.getMainTitle();
                    // read entity.getBtnTextColor()
                    entityBtnTextColor = entity.getBtnTextColor();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.ixlalor.store.base.component.bindingadapter.TextBindingAdapter.setTextColor(this.button, entityBtnTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, entityBtnText);
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.setBackgroundColor(this.button, entityBtnBgColor);
            // Both drawable arguments are null here, unlike the other item bindings that pass
            // color drawables.
            com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter.loadImageWithSize(this.mboundView1, entityBgUrl, null, null, null);
            com.ixlalor.store.base.component.bindingadapter.TextBindingAdapter.setTextColor(this.mboundView2, entityTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, entityMainTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.setFont(this.button, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_MEDIUM_500);
            // The listener is attached only under the full-invalidation bit, so it is set once and
            // not again on each bean change.
            this.button.setOnClickListener(mCallback2);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean mBeanJavaLangObjectNull = false;
        boolean mViewJavaLangObjectNull = false;
        // The fields are copied into locals so that the null checks and the call use the same
        // pair, even if a setter runs on another thread.
        com.ixlalor.store.base.component.storelogin.StoreLoginView mView = this.mView;
        com.ixlalor.store.base.component.storelogin.StoreLoginBean mBean = this.mBean;

        // The click reaches the view only when both the view and the bean are set. sourceId is not
        // read because this class has one listener.
        mViewJavaLangObjectNull = (mView) != (null);
        if (mViewJavaLangObjectNull) {
            mBeanJavaLangObjectNull = (mBean) != (null);
            if (mBeanJavaLangObjectNull) {
                mView.invokeClickCallback(mBean.getClickCallBack());
            }
        }
    }
    /**
     * The constructor's invalidateAll overwrites this all-ones start value with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
