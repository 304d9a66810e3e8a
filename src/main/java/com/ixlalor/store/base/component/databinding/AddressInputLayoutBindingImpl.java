/*
 * Binds an AddressInputEntity to a text field and its surrounding TextInputLayout in both
 * directions. setEntity sets a dirty bit and requests a rebind. executeBindings then copies hint,
 * text, length limit, focusability, end icon, padding and keyboard settings from the entity. Edits
 * flow back through an InverseBindingListener that calls entity.setInput. A click on the layout
 * runs the entity's action when both the entity and the action exist. The text watcher, font and
 * click listener are attached only on a full invalidation.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.databinding.InverseBindingListener;

import com.ixlalor.store.base.component.BR;
import com.ixlalor.store.base.component.addressInput.AddressInputEntity;

public class AddressInputLayoutBindingImpl extends AddressInputLayoutBinding implements com.ixlalor.store.base.component.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views outside the binding expressions need slots, so mapBindings fills only the two
        // tagged views.
        sViewsWithIds = null;
    }
    // writes the edited text back into entity.input
    private InverseBindingListener inputEditandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change once the watcher is attached. It reads the field's current text
        // and writes it into the entity, and does nothing when no entity is set.
        @Override
        public void onChange() {
            // Inverse of entity.input
            //         is entity.setInput((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputEdit);
            // localize variables for thread safety
            // entity != null
            boolean entityAndroidDatabindingLibsBindingCommonJavaLangObjectNull = false;
            // entity
            com.ixlalor.store.base.component.addressInput.AddressInputEntity entity = mEntity;
            // entity != null
            entityAndroidDatabindingLibsBindingCommonJavaLangObjectNull = (entity) != (null);
            if (entityAndroidDatabindingLibsBindingCommonJavaLangObjectNull) {




                // No dirty bit is set here, so writing the text back does not by itself schedule a
                // rebind.
                entity.setInput(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * The single click listener, id 1, which executeBindings attaches to inputLayout.
     */
    private final android.view.View.OnClickListener mCallback1;

    public AddressInputLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the layout and 1 is the edit field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AddressInputLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observable slots. The entity is not watched, so changes made inside it
        // appear only after setEntity or invalidateAll.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[0]
            );
        this.inputEdit.setTag(null);
        this.inputLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.ixlalor.store.base.component.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit, and both masks in executeBindings include it.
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
        // Any id other than BR.entity returns false and changes nothing.
        if (BR.entity == variableId) {
            setEntity((AddressInputEntity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEntity(AddressInputEntity entity) {
        this.mEntity = entity;
        synchronized(this) {
            // Bit 0x1 alone re-applies the entity values but not the watcher, font or click
            // listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is ever registered, so no field change triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock lets a change during this pass schedule
            // a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean entityEditable = false;
        int entityEndIconMode = 0;
        int entityMaxLength = 0;
        java.lang.String entityHint = null;
        int entityPaddingTop = 0;
        com.ixlalor.store.base.component.addressInput.AddressInputEntity entity = this.mEntity;
        android.graphics.drawable.Drawable entityEndIcon = null;
        int entityInputType = 0;
        int entityImeOption = 0;
        java.lang.String entityInput = null;
        int entityPaddingHorizontal = 0;

        if ((dirtyFlags & 0x3L) != 0) {





                // A null entity leaves the defaults: not editable, no hint, max length 0, null
                // text, zero padding, no end icon and end icon mode 0.
                if (entity != null) {
                    // read entity.editable
                    entityEditable = entity.getEditable();
                    // read entity.endIconMode
                    entityEndIconMode = entity.getEndIconMode();
                    // read entity.maxLength
                    entityMaxLength = entity.getMaxLength();
                    // read entity.hint
                    entityHint = entity.getHint();
                    // read entity.paddingTop
                    entityPaddingTop = entity.getPaddingTop();
                    // read entity.endIcon
                    entityEndIcon = entity.getEndIcon();
                    // read entity.inputType
                    entityInputType = entity.getInputType();
                    // read entity.imeOption
                    entityImeOption = entity.getImeOption();
                    // read entity.input
                    entityInput = entity.getInput();
                    // read entity.paddingHorizontal
                    entityPaddingHorizontal = entity.getPaddingHorizontal();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.inputEdit, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_LIGHT_300);
            // Attaches the inverse listener as the change hook of the text watcher, so user edits
            // reach entity.setInput. The other three hooks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputEditandroidTextAttrChanged);
            this.inputLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // One flag sets both focus modes. With editable false, the field cannot take focus
            // from touch or keys.
            this.inputEdit.setFocusable(entityEditable);
            this.inputEdit.setFocusableInTouchMode(entityEditable);
            this.inputEdit.setHint(entityHint);
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.inputEdit, entityMaxLength);
            // The library's setText leaves the field alone when the text is unchanged, so
            // re-binding a value that onChange just stored does not reset the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEdit, entityInput);
            this.inputLayout.setEndIconDrawable(entityEndIcon);
            this.inputLayout.setEndIconMode(entityEndIconMode);
            // Horizontal padding is used for both sides. paddingHorizontal 16 and paddingTop 8
            // give left 16, top 8 and right 16, with bottom passed as null.
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.bindPadding(this.inputLayout, entityPaddingHorizontal, entityPaddingTop, entityPaddingHorizontal, null /* bottom */);

            // setImeOptions and setInputType need API level 3, which is why the guard is there.
            if (getBuildSdkInt() >= 3) {
                this.inputEdit.setImeOptions(entityImeOption);
                this.inputEdit.setInputType(entityInputType);
            }
        }
    }
    /**
     * sourceId is not checked because id 1 is the only listener. The click is dropped when the
     * entity or its action is null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
            // localize variables for thread safety
            // entity
            com.ixlalor.store.base.component.addressInput.AddressInputEntity entity = mEntity;
            // entity != null
            boolean entityAndroidDatabindingLibsBindingCommonJavaLangObjectNull = false;
            // entity.action
            com.ixlalor.store.base.component.addressInput.AddressInputAction entityAction = null;
            // entity != null
            entityAndroidDatabindingLibsBindingCommonJavaLangObjectNull = (entity) != (null);
            if (entityAndroidDatabindingLibsBindingCommonJavaLangObjectNull) {
                // entity.action != null
                boolean entityActionAndroidDatabindingLibsBindingCommonJavaLangObjectNull = false;

                // read entity.action
                entityAction = entity.getAction();
                entityActionAndroidDatabindingLibsBindingCommonJavaLangObjectNull = (entityAction) != (null);
                if (entityActionAndroidDatabindingLibsBindingCommonJavaLangObjectNull) {


                    entityAction.actionClick();
                }
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): INVALIDATE ANY
    flag mapping end*/

}
