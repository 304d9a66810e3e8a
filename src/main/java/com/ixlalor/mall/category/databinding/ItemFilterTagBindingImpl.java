/*
 * Binds a filter tag item to an ItemFilterTagVModel. The model's label fills the checked text view
 * and its checked flag drives that view's checked state, while a click on the root layout calls
 * the model's toggle. Observable changes and setViewModel set dirty bits and request a rebind, and
 * executeBindings clears the bits under the lock and refreshes only the parts they cover. The
 * click listener and the font are set only on a full rebind.
 */
package com.ixlalor.mall.category.databinding;

import android.view.View;

import com.ixlalor.mall.category.BR;
import com.ixlalor.mall.category.R;
import com.ixlalor.store.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.font.OnePlusFont;

public class ItemFilterTagBindingImpl extends ItemFilterTagBinding implements com.ixlalor.mall.category.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the check box is found by id, into slot 2. The root and the text view sit in slots
        // 0 and 1 and are found from their tags.
        sViewsWithIds.put(R.id.checkBox, 2);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public ItemFilterTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemFilterTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots are reserved: 0 for the checked flag and 1 for the label.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[2]
            , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[1]
            );
        // The base class does not expose the root LinearLayout, so it is held here to receive the
        // click listener.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.filterTagText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.ixlalor.mall.category.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit and lies inside every mask in executeBindings.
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
        // Only BR.loginViewId stores a model, and other ids return false.
        if (BR.loginViewId == variableId) {
            setViewModel((com.ixlalor.mall.category.viewmodel.ItemFilterTagVModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.ixlalor.mall.category.viewmodel.ItemFilterTagVModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls in both 0xd and 0xe, so a new model re-reads the label and the checked
            // flag and re-registers on its fields.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.loginViewId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 carries the ObservableBoolean checked flag and slot 1 the label field, as
        // registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onCheckedChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onCheckedChanged(androidx.databinding.ObservableBoolean mViewModelChecked, int fieldId) {
        // Only BR.allId dirties the checked state (0x1). Returning true tells the base class to
        // request a rebind.
        if (fieldId == BR.allId) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTextChanged(androidx.databinding.ObservableField<java.lang.String> mViewModelLabel, int fieldId) {
        // Follows the same rule for the label, with bit 0x2.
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
        // Taking and zeroing the bits in one locked step keeps any change that arrives mid-pass
        // for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelChecked = false;
        com.ixlalor.mall.category.viewmodel.ItemFilterTagVModel viewModel = mViewModel;
        java.lang.String viewModelLabelGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLabel = null;
        androidx.databinding.ObservableBoolean viewModelChecked1 = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers a full rebind, a new model or a checked change. Example: a label change
            // alone gives 0x2, which misses 0xd, so the checked state is left as it is.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.checked
                        viewModelChecked1 = viewModel.getChecked();
                    }
                    // Slot 0 routes later changes of the checked flag to onCheckedChanged. A null
                    // model passes null, which drops the old registration.
                    updateRegistration(0, viewModelChecked1);


                    // With no model or field, viewModelChecked stays false and the text view is
                    // set unchecked.
                    if (viewModelChecked1 != null) {
                        // read viewModel.checked.get()
                        viewModelChecked = viewModelChecked1.get();
                    }
            }
            // 0xe covers a full rebind, a new model or a label change.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.label
                    viewModelLabel = viewModel.getLabel();
                }
                // Slot 1 routes later label changes to onTextChanged.
                updateRegistration(1, viewModelLabel);


                if (viewModelLabel != null) {
                    // read viewModel.label.get()
                    viewModelLabelGet = viewModelLabel.get();
                }
            }
        }
        // The listener and the font do not depend on the model, so they are set only on a full
        // rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
            FontBindingAdapter.bindFont(this.filterTagText, OnePlusFont.SANS_DISPLAY_REGULAR_NORMAL);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filterTagText, viewModelLabelGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Only the text view's checked state is bound here; the check box is not touched.
            this.filterTagText.setChecked(viewModelChecked);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the model at click time rather than at bind time; with no model set, the click
        // does nothing.
        com.ixlalor.mall.category.viewmodel.ItemFilterTagVModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.toggle();
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.checked
        flag 1 (0x2L): viewModel.label
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
