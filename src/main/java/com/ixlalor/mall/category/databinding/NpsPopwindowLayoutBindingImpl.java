/*
 * Binds the NPS popup to an NPSVModel. Two observable strings from the model feed the description
 * and uri texts, and taps on the close image and on the content area call the model's close and
 * show. State is a four-bit dirty mask: 0x1 means the description field changed, 0x2 the uri field
 * changed, 0x4 a new model was set and 0x8 a full invalidation. Observable callbacks and
 * setViewModel set bits and schedule a rebind. executeBindings snapshots the mask, then re-reads,
 * re-registers and rewrites only what the set bits cover.
 */
package com.ixlalor.mall.category.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.category.BR;
import com.ixlalor.mall.category.R;
import com.ixlalor.store.bindingadapter.FontBindingAdapter;

public class NpsPopwindowLayoutBindingImpl extends NpsPopwindowLayoutBinding implements com.ixlalor.mall.category.generated.callback.OnClickListener.Listener {

    private static final IncludedLayouts INCLUDED_LAYOUTS = null;
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    static {
        // cl_nps and main_nps_end have no binding expressions and are found by id, in slots 4 and
        // 5; slots 0 to 3 are the tagged root, description, close image and uri text.
        VIEW_ID_MAP.put(R.id.cl_nps, 4);
        VIEW_ID_MAP.put(R.id.main_nps_end, 5);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    /**
     * mCallback3, with source id 2, goes on closeImage and mCallback4, with source id 1, on
     * contentArea; _internalCallbackOnClick dispatches on those ids.
     */
    private final android.view.View.OnClickListener mCallback4;

    private long dirtyFlags = -1L;

    public NpsPopwindowLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDED_LAYOUTS, VIEW_ID_MAP));
    }
    private NpsPopwindowLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 holds the npsDesc observable and slot 1 npsUriText, matching
        // the cases in onFieldChange and the ids passed to updateRegistration.
        super(bindingComponent, root, 2
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (AppCompatImageView) bindings[2]
                , (android.widget.FrameLayout) bindings[0]
                , (android.widget.FrameLayout) bindings[5]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[3]
                );
        this.closeImage.setTag(null);
        this.contentArea.setTag(null);
        this.descText.setTag(null);
        this.uriText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.ixlalor.mall.category.generated.callback.OnClickListener(this, 2);
        mCallback4 = new com.ixlalor.mall.category.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone is enough because every mask used in
                // executeBindings includes it, so the next pass redoes listeners, fonts and both
                // texts.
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
        // Only the id BR.loginViewId is accepted, and it routes to setViewModel; any other id
        // returns false with no side effects.
        if (BR.loginViewId == variableId) {
            setViewModel((com.ixlalor.mall.category.viewmodel.NPSVModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The case numbers are the registration ids given to updateRegistration; a true
                // return tells the base class to schedule a rebind.
                return onChangeViewModelNpsDesc((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelNpsUriText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNpsDesc(androidx.databinding.ObservableField<java.lang.String> ViewModelNpsDesc, int fieldId) {
        // Only BR.allId counts as a change to the description field; other ids return false and
        // leave the mask alone.
        if (fieldId == BR.allId) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNpsUriText(androidx.databinding.ObservableField<java.lang.String> ViewModelNpsUriText, int fieldId) {
        if (fieldId == BR.allId) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(com.ixlalor.mall.category.viewmodel.NPSVModel ViewModel) {
        // The model is stored before the flag is set, so the scheduled pass reads the new one. 0x4
        // falls in both 0xd and 0xe, so both texts are re-read and re-registered, but listeners
        // and fonts are left alone.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.loginViewId);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String javaLangStringViewModelNpsDescGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNpsUriText = null;
        java.lang.String javaLangStringViewModelNpsUriTextGet = null;
        com.ixlalor.mall.category.viewmodel.NPSVModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelNpsDesc = null;

        // Example after setViewModel: the mask is 0x4, and 0x4 & 0xd and 0x4 & 0xe are both
        // non-zero, so both fields are read, while 0x4 & 0x8 is zero and the listener block is
        // skipped. If only the description changes, the mask is 0x1; 0x1 & 0xe is zero, so the uri
        // text is untouched.
        if ((dirtyFlags & 0xfL) != 0) {
                if ((dirtyFlags & 0xdL) != 0) {
                        // read viewModel.npsDesc
                        viewModelNpsDesc = null;
                    if (viewModel != null) {
                        // read viewModel.npsDesc
                        viewModelNpsDesc = viewModel.getNpsDesc();
                    }
                    // Moves the slot-0 listener onto the current observable and drops the one on a
                    // previous model's field; a null argument just unregisters.
                    updateRegistration(0, viewModelNpsDesc);


                    if (viewModelNpsDesc != null) {
                        // read viewModel.npsDesc.get()
                        javaLangStringViewModelNpsDescGet = viewModelNpsDesc.get();
                    }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        // read viewModel.npsUriText
                        viewModelNpsUriText = null;
                    if (viewModel != null) {
                        // read viewModel.npsUriText
                        viewModelNpsUriText = viewModel.getNpsUriText();
                    }
                    updateRegistration(1, viewModelNpsUriText);


                    if (viewModelNpsUriText != null) {
                        // read viewModel.npsUriText.get()
                        javaLangStringViewModelNpsUriTextGet = viewModelNpsUriText.get();
                    }
                }
        }
        // Runs only on a full invalidation, since the listeners and fonts do not depend on the
        // model.
        if ((dirtyFlags & 0x8L) != 0) {

                this.closeImage.setOnClickListener(mCallback3);
                this.contentArea.setOnClickListener(mCallback4);
                FontBindingAdapter.setFont(this.descText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
                FontBindingAdapter.setFont(this.uriText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
        if ((dirtyFlags & 0xdL) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText, javaLangStringViewModelNpsDescGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.uriText, javaLangStringViewModelNpsUriTextGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId  , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixlalor.mall.category.viewmodel.NPSVModel viewModel = mViewModel;


        // Reading the model into a local once means the null check and the call use the same
        // reference; a tap before any model is set is ignored.
        switch(sourceId) {
            case 2: {
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.close();
                }
                break;
            }
            case 1: {
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.show();
                }
                break;
            }
        }
    }
}
