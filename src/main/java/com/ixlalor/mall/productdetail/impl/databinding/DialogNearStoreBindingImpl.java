/*
 * Binds a dialog layout with a root ConstraintLayout, a title text view and a store RecyclerView
 * to two variables: a DeliveryText whose getNearStore() value fills the title, and a
 * DeliveryStoreDialog that two click listeners close. The setters record which variable changed as
 * a bit in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the same lock and updates only the views those bits cover. The constructor maps the views,
 * creates the listeners and calls invalidateAll, so the first pass applies the font, the listeners
 * and the text together.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.BR;
import com.ixlalor.mall.productdetail.impl.R;
import com.ixlalor.mall.productdetail.impl.component.delivery.DeliveryText;
import com.ixlalor.mall.productdetail.impl.dialog.delivery.DeliveryStoreDialog;
import com.ixlalor.mall.productdetail.impl.generated.callback.OnClickListener;

public class DialogNearStoreBindingImpl extends DialogNearStoreBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_store, 2);
    }

    private final ConstraintLayout rootLayout;
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;
    // 0x1: deliveryText, 0x2: deliveryStoreDialog, 0x4: full rebind
    private long mDirtyFlags = -1L;

    public DialogNearStoreBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }

    @Override
    public void _internalCallbackOnClick(int index, View view) {
        // Index 1 comes from the root layout's listener and index 2 from the title's listener.
        // Both close the current dialog, and a click while no dialog is set does nothing.
        switch (index) {
            case 1: {
                // localize variables for thread safety
                // deliveryStoreDialog
                DeliveryStoreDialog deliveryStoreDialog = null;
                // deliveryStoreDialog != null
                boolean deliveryStoreDialogJavaLangObjectNull = false;

                // Reading the field once into a local keeps the null check and the close() call on
                // the same object, even if setDeliveryStoreDialog runs between them.
                deliveryStoreDialog = this.mDeliveryStoreDialog;

                deliveryStoreDialogJavaLangObjectNull = (deliveryStoreDialog) != (null);
                if (deliveryStoreDialogJavaLangObjectNull) {


                    deliveryStoreDialog.close();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // deliveryStoreDialog
                DeliveryStoreDialog deliveryStoreDialog = null;
                // deliveryStoreDialog != null
                boolean deliveryStoreDialogJavaLangObjectNull = false;

                deliveryStoreDialog = this.mDeliveryStoreDialog;

                deliveryStoreDialogJavaLangObjectNull = (deliveryStoreDialog) != (null);
                if (deliveryStoreDialogJavaLangObjectNull) {


                    deliveryStoreDialog.close();
                }
                break;
            }
        }
    }

    @Override
    public void setDeliveryStoreDialog(@Nullable DeliveryStoreDialog deliveryStoreDialog) {
        this.mDeliveryStoreDialog = deliveryStoreDialog;
        // Bit 0x2 triggers no view update in executeBindings. The click handler reads
        // mDeliveryStoreDialog when a click happens, so storing the field is what takes effect.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.deliveryStoreDialog);
        super.requestRebind();
    }

    @Override
    public void setDeliveryText(@Nullable DeliveryText deliveryText) {
        this.mDeliveryText = deliveryText;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.deliveryText);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are swapped out and zeroed under the lock. A setter that runs during this
            // pass therefore sets fresh bits and gets another pass, instead of having its change
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // deliveryText
        DeliveryText deliveryText = this.mDeliveryText;
        // deliveryText != null ? deliveryText.getNearStore() : null
        String deliveryTextNearStoreString = null;

        // Mask 0x5 covers a deliveryText change (0x1) or a full rebind (0x4). For example, after
        // only setDeliveryText the flags are 0x1. Then 0x1 & 0x5 = 1, so the store text is read
        // here, while 0x1 & 0x4 = 0, so the listener block below is skipped. A null DeliveryText
        // passes null on to the title.
        if ((dirtyFlags & 0x5L) != 0) {
            if (deliveryText != null) {
                // read deliveryText.getNearStore()
                deliveryTextNearStoreString = deliveryText.getNearStore();
            }

        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(firstClickListener);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.titleText, com.ixlalor.store.font.OnePlusFont.SANS_DISPLAY_LIGHT_300);
            this.titleText.setOnClickListener(secondClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, deliveryTextNearStoreString);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 instead of OR-ing it drops any pending 0x1 or 0x2 bit. Nothing is
            // lost, because the 0x5 check in executeBindings also fires on 0x4.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.deliveryText == variableId) {
            setDeliveryText((DeliveryText) variable);
        } else if (BR.deliveryStoreDialog == variableId) {
            setDeliveryStoreDialog((DeliveryStoreDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    private DialogNearStoreBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the markers the layout used so mapBindings could find these
        // views. setRootTag then ties this binding to the root view.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        firstClickListener = new OnClickListener(this, 1);
        secondClickListener = new OnClickListener(this, 2);
        // Both listeners are assigned before invalidateAll, because the full rebind it schedules
        // installs them on the views.
        invalidateAll();
    }

}
