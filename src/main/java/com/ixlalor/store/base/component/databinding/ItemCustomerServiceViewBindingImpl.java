/*
 * Binds one customer-service list item: an entity supplies the avatar, nickname and rating, and a
 * view object supplies an observable greeting, button text and state. Setters and observable
 * change callbacks OR bits into a shared dirty mask under the instance lock and request a rebind.
 * executeBindings takes and clears that mask, reads only the values whose bits are set, and pushes
 * them into the views. Bit 0x20 marks a full bind, which also applies fonts and attaches the click
 * listener, and clicking the button forwards the entity's service link to the view object.
 */
package com.ixlalor.store.base.component.databinding;

import android.util.Size;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlalor.store.base.component.BR;
import com.ixlalor.store.base.component.R;

public class ItemCustomerServiceViewBindingImpl extends ItemCustomerServiceViewBinding implements com.ixlalor.store.base.component.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null because this layout has no included layouts and no views that are
     * looked up only by id.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatRatingBar mboundView5;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemCustomerServiceViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The 6 is the number of bound views, which the private constructor reads from indices 0
        // to 5.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 6, sIncludes, sViewsWithIds));
    }
    private ItemCustomerServiceViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The 3 matches the observable slots 0 to 2 that executeBindings registers and
        // onFieldChange dispatches on.
        super(bindingComponent, roots[0], 3
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[2]
            );
        // The tags that were used to locate the bound views are cleared once the references are
        // held.
        this.button.setTag(null);
        this.imageView.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatRatingBar) bindings[5];
        this.mboundView5.setTag(null);
        this.textView.setTag(null);
        this.divider.setTag(null);
        setRootTag(roots);
        // listeners
        mCallback9 = new com.ixlalor.store.base.component.generated.callback.OnClickListener(this, 1);
        // Schedules the first bind with bit 0x20 so that every branch in executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x20 is part of every mask tested in
                // executeBindings and forces all values to be recomputed.
                mDirtyFlags = 0x20L;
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
        // Returns false for a variable id this layout does not declare, so the caller can tell
        // that nothing was bound.
        boolean variableSet = true;
        if (BR.entity == variableId) {
            setEntity((com.ixlalor.store.base.component.customerservice.CustomerServiceEntity) variable);
        }
        else if (BR.customerServiceView == variableId) {
            setCustomerServiceView((com.ixlalor.store.base.component.customerservice.CustomerServiceView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.ixlalor.store.base.component.customerservice.CustomerServiceEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // Only the entity bit is set, so the next pass rereads the entity values and leaves
            // the view-object values alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }
    @Override
    public void setCustomerServiceView(@Nullable com.ixlalor.store.base.component.customerservice.CustomerServiceView CustomerServiceView) {
        this.mCustomerServiceView = CustomerServiceView;
        synchronized(this) {
            // This bit sits in the greeting, button text and state masks, so replacing the view
            // object rereads all three observables and moves their registrations.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.customerServiceView);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration: 0 greetings, 1 button
        // text, 2 state, each mapped to its own dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeCustomerServiceViewGreetings((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeCustomerServiceViewBtnText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeCustomerServiceViewState((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCustomerServiceViewGreetings(androidx.databinding.ObservableField<java.lang.String> CustomerServiceViewGreetings, int fieldId) {
        // Only a change reported as BR._all marks the greeting dirty; any other field id returns
        // false and no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCustomerServiceViewBtnText(androidx.databinding.ObservableField<java.lang.String> CustomerServiceViewBtnText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCustomerServiceViewState(androidx.databinding.ObservableBoolean CustomerServiceViewState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so a change that arrives while
            // binding sets fresh bits and is picked up by a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityFAvatarUrl = null;
        float entityFRatings = 0f;
        androidx.databinding.ObservableField<java.lang.String> customerServiceViewGreetings = null;
        java.lang.String customerServiceViewGreetingsGet = null;
        com.ixlalor.store.base.component.customerservice.CustomerServiceEntity entity = mEntity;
        java.lang.String entityFNickName = null;
        androidx.databinding.ObservableField<java.lang.String> customerServiceViewBtnText = null;
        java.lang.String customerServiceViewBtnTextGet = null;
        androidx.databinding.ObservableBoolean customerServiceViewState = null;
        boolean customerServiceViewStateGet = false;
        com.ixlalor.store.base.component.customerservice.CustomerServiceView customerServiceView = mCustomerServiceView;
        boolean customerServiceViewStateForButtonPrc = false;

        // 0x28 is entity or full bind. Example: after setEntity the mask is 0x8; 0x8 & 0x28 is
        // nonzero, so the entity is reread, while 0x8 & 0x37 is 0, so the observable block is
        // skipped.
        if ((dirtyFlags & 0x28L) != 0) {



                // With a null entity the avatar URL and nickname stay null and the rating stays
                // 0f, and those defaults are still bound below.
                if (entity != null) {
                    // read entity.avatarUrl
                    entityFAvatarUrl = entity.getAvatarUrl();
                    // read entity.ratings
                    entityFRatings = entity.getRatings();
                    // read entity.nickName
                    entityFNickName = entity.getNickName();
                }
        }
        // 0x37 is the union of the three masks below (0x31, 0x32, 0x34), so this outer test only
        // skips the block when none of them applies.
        if ((dirtyFlags & 0x37L) != 0) {


                if ((dirtyFlags & 0x31L) != 0) {
                        // read customerServiceView.greetings
                        customerServiceViewGreetings = ((customerServiceView != null) ? customerServiceView.getGreetings() : null);
                        // Moves the change listener for slot 0 to the current greeting observable,
                        // or drops it when there is none, so later set calls on it reach
                        // onFieldChange.
                        updateRegistration(0, customerServiceViewGreetings);


                        if (customerServiceViewGreetings != null) {
                            // read customerServiceView.greetings.get()
                            customerServiceViewGreetingsGet = customerServiceViewGreetings.get();
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                        // read customerServiceView.btnText
                        customerServiceViewBtnText = ((customerServiceView != null) ? customerServiceView.getBtnText() : null);
                        updateRegistration(1, customerServiceViewBtnText);


                        if (customerServiceViewBtnText != null) {
                            // read customerServiceView.btnText.get()
                            customerServiceViewBtnTextGet = customerServiceViewBtnText.get();
                        }
                }
                // State drives visibility: the mask 0x34 covers a state change, a new view object
                // or a full bind.
                if ((dirtyFlags & 0x34L) != 0) {
                        // read customerServiceView.state
                        customerServiceViewState = ((customerServiceView != null) ? customerServiceView.getState() : null);
                        updateRegistration(2, customerServiceViewState);


                        if (customerServiceViewState != null) {
                            // read customerServiceView.state.get()
                            customerServiceViewStateGet = customerServiceViewState.get();
                        }


                        // read !customerServiceView.state.get()
                        customerServiceViewStateForButtonPrc = !customerServiceViewStateGet;
                }
        }
        // Fonts and the click listener do not depend on any variable, so they are applied only on
        // a full bind.
        if ((dirtyFlags & 0x20L) != 0) {

            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.setFont(this.button, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_MEDIUM_500);
            this.button.setOnClickListener(mCallback9);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.setFont(this.mboundView1, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_MEDIUM_500);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.setFont(this.textView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.setVisible(this.button, customerServiceViewStateForButtonPrc);
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.setVisible(this.mboundView5, customerServiceViewStateGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, customerServiceViewBtnTextGet);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // The same placeholder colour serves as both drawables passed to loadImage, and
            // Size.parseSize accepts '*' as the separator, giving a 36 by 36 size.
            com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter.loadImage(this.imageView, entityFAvatarUrl, androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.getColorFromResource(this.imageView, R.color.color_imaeg_placeholder)), androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.getColorFromResource(this.imageView, R.color.color_imaeg_placeholder)), Size.parseSize("36*36"));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, entityFNickName);
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.mboundView5, entityFRatings);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // A null greeting, from a missing view object or an unset field, is passed through to
            // the text view as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, customerServiceViewGreetingsGet);
        }
    }

    /**
     * Reads the current variables at click time rather than the last bound values.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // customerServiceView != null
        boolean customerServiceViewJavaLangObjectNull = false;
        // customerServiceView
        com.ixlalor.store.base.component.customerservice.CustomerServiceView customerServiceView = mCustomerServiceView;
        // entity != null
        boolean entityJavaLangObjectNull = false;
        // entity
        com.ixlalor.store.base.component.customerservice.CustomerServiceEntity entity = mEntity;



        customerServiceViewJavaLangObjectNull = (customerServiceView) != (null);
        entityJavaLangObjectNull = (entity) != (null);
        // The click does nothing unless both the view object and the entity are set, which avoids
        // dereferencing either one when it is null.
        if (customerServiceViewJavaLangObjectNull && entityJavaLangObjectNull) {



            customerServiceView.contactService(entity.getServiceLink());
        }
    }
}
