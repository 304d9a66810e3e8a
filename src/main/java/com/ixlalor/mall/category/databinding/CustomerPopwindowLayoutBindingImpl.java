/*
 * Keeps the title and subtitle text views of the customer pop-up in step with two
 * ObservableField<String> values of a CustomerVModel. setViewModel and field changes set bits in
 * dirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock, re-reads and re-registers only the fields whose bits are set, and writes the results to
 * the views. Fonts are applied only on a full invalidate, which the constructor triggers.
 */
package com.ixlalor.mall.category.databinding;

import android.view.View;

import com.ixlalor.mall.category.BR;
import com.ixlalor.mall.category.R;
import com.ixlalor.store.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.font.OnePlusFont;

public class CustomerPopwindowLayoutBindingImpl extends CustomerPopwindowLayoutBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views with no binding expression to slots 3, 4 and 5 of the array that
        // mapBindings fills. Slots 0 to 2 are the bound views, found from their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.cl_nest, 4);
        sViewsWithIds.put(R.id.iv_nest, 5);
    }

    public CustomerPopwindowLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are six slots: 0 root, 1 title, 2 subtitle, 3 close image, 4 nest layout and 5
        // nest image, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CustomerPopwindowLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves listener slots 0 and 1 for the two observable fields
        // that executeBindings registers.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the tags that mapBindings used to find the three bound views.
        this.rootLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 (0x8) marks a full rebind. It falls inside every mask in executeBindings,
                // so both texts and both fonts are set.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.loginViewId is accepted, and any other id returns false with the model
        // unchanged. A value of another type fails the cast with ClassCastException.
        if (BR.loginViewId == variableId) {
            setViewModel((com.ixlalor.mall.category.component.customer.CustomerVModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.ixlalor.mall.category.component.customer.CustomerVModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 (0x4) lies in both the title mask 0xd and the description mask 0xe. A new
            // model therefore re-reads both fields and moves the listener registrations onto its
            // own fields.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.loginViewId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the title field and 1 for
        // the description field.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onDescriptionChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> mViewModelNeedShoppingHelpField, int fieldId) {
        // Only a change reported with BR.allId dirties the title. Returning true lets the base
        // class request a rebind, and returning false ignores the event.
        if (fieldId == BR.allId) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onDescriptionChanged(androidx.databinding.ObservableField<java.lang.String> mViewModelAskYourShoppingField, int fieldId) {
        // Follows the same rule for the description field, setting bit 1 (0x2).
        if (fieldId == BR.allId) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock in one step means a change arriving during the update
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.ixlalor.mall.category.component.customer.CustomerVModel viewModel = mViewModel;
        java.lang.String description = null;
        java.lang.String nullableTitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNeedShoppingHelpField = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAskYourShoppingField = null;

        // 0xf covers all four bits, so no field is read when nothing is dirty.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers a full rebind, a new model or a title change. Example: if only the
            // description changed, dirtyFlags is 0x2; 0x2 & 0xd is 0, so the title is neither read
            // nor rewritten.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.needShoppingHelpField
                        viewModelNeedShoppingHelpField = viewModel.getNeedShoppingHelpField();
                    }
                    // Registers this binding on the field under slot 0 so its changes reach
                    // onFieldChange. With a null model the field is null and the earlier
                    // registration is dropped.
                    updateRegistration(0, viewModelNeedShoppingHelpField);


                    // A null model or field leaves nullableTitle null, and setText then clears the
                    // title.
                    if (viewModelNeedShoppingHelpField != null) {
                        // read viewModel.needShoppingHelpField.get()
                        nullableTitle = viewModelNeedShoppingHelpField.get();
                    }
            }
            // 0xe covers a full rebind, a new model or a description change.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.askYourShoppingField
                        viewModelAskYourShoppingField = viewModel.getAskYourShoppingField();
                    }
                    // Slot 1 ties the description field to onDescriptionChanged.
                    updateRegistration(1, viewModelAskYourShoppingField);


                    if (viewModelAskYourShoppingField != null) {
                        // read viewModel.askYourShoppingField.get()
                        description = viewModelAskYourShoppingField.get();
                    }
            }
        }
        // The fonts do not depend on the model, so they are set only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            FontBindingAdapter.bindFont(this.subtitleView, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindFont(this.titleView, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
        // Texts are written under the same masks used to read them, so a null left over from a
        // skipped read never overwrites a current value.
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, description);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, nullableTitle);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.needShoppingHelpField
        flag 1 (0x2L): viewModel.askYourShoppingField
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
