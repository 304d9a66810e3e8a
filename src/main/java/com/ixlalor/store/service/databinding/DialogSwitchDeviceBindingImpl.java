/*
 * Binds a switch-device dialog layout to a SwitchDeviceDialog. The first binding pass attaches
 * fonts and three click listeners, and the next button's text follows the dialog's page name.
 * State lives in mDirtyFlags: bit 1 marks a new dialog and bit 2 a full rebind. setDialog or
 * invalidateAll sets a bit and requests a rebind, and executeBindings reads and clears the bits
 * under the lock before it updates views. Clicks reach _internalCallbackOnClick through listener
 * objects that carry a source id.
 */
package com.ixlalor.store.service.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.ixlalor.store.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.font.OnePlusFont;
import com.ixlalor.store.service.BR;
import com.ixlalor.store.service.R;
import com.ixlalor.store.service.dialog.SwitchDeviceDialog;
import com.ixlalor.store.service.generated.callback.OnClickListener;

public class DialogSwitchDeviceBindingImpl extends DialogSwitchDeviceBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the recycler view is found by id, at slot 4; mapBindings fills slots 0 to 3 (root,
        // title, next and toggle buttons) from the layout without an id entry.
        sViewsWithIds.put(R.id.recycler_view, 4);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mRootLayout;
    @NonNull
    private final AppCompatTextView mTitleText;
    @Nullable
    private final View.OnClickListener mToggleClickListener;
    @Nullable
    private final View.OnClickListener mRootClickListener;
    @Nullable
    private final View.OnClickListener mNextClickListener;

    public DialogSwitchDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root, title text, next button, toggle button and recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogSwitchDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialButton) bindings[2], (MaterialButton) bindings[3],
                (RecyclerView) bindings[4]);
        // Clears the lookup tags left on each bound view once mapBindings has placed it in its
        // slot.
        this.buttonNext.setTag(null);
        this.buttonToggle.setTag(null);
        this.mRootLayout = (FrameLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTitleText = (AppCompatTextView) bindings[1];
        this.mTitleText.setTag(null);
        this.setRootTag(root);

        // Each listener forwards to _internalCallbackOnClick with its own id (1 root, 2 next, 3
        // toggle), and that id selects which dialog method runs.
        this.mToggleClickListener = new OnClickListener(this, 3);
        this.mRootClickListener = new OnClickListener(this, 1);
        this.mNextClickListener = new OnClickListener(this, 2);
        // Sets the full-rebind bit, so the first executeBindings pass wires up fonts and
        // listeners.
        this.invalidateAll();
    }

    /**
     * Dispatches by listener id. For example, a tap on the toggle button arrives as 3 and calls
     * confirmSelection. Each case reads mDialog once into a local and does nothing when no dialog
     * is set, so a tap before setDialog is ignored.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean hasDialog;
        switch (sourceId) {
            case 1:
                SwitchDeviceDialog dialogForClose = this.mDialog;
                hasDialog = dialogForClose != null;
                if (hasDialog) {
                    dialogForClose.closeDialog();
                }
                break;
            case 2:
                SwitchDeviceDialog dialogForService = this.mDialog;
                hasDialog = dialogForService != null;
                if (hasDialog) {
                    dialogForService.openService();
                }
                break;
            case 3:
                SwitchDeviceDialog dialogForConfirm = this.mDialog;
                hasDialog = dialogForConfirm != null;
                if (hasDialog) {
                    dialogForConfirm.confirmSelection();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Stores the dialog and then marks bit 1 under the lock, so a concurrent executeBindings
     * cannot lose the mark. It then notifies observers of the dialog property and asks for a
     * rebind that refreshes the next button's text.
     */
    public void setDialog(@Nullable SwitchDeviceDialog dialog) {
        this.mDialog = dialog;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // mDialog is read after the flags are cleared, so a dialog set in the meantime still
        // leaves bit 1 marked for another pass.
        SwitchDeviceDialog dialog = this.mDialog;
        String dialogPageName = null;
        // Bits 1 and 2 (mask 3) both mean the page name may be stale. For example, setDialog alone
        // gives 1 & 3 = 1, and the first pass gives 2 & 3 = 2.
        long flag = dirtyFlags & 3L;
        if (flag != 0L && dialog != null) {
            dialogPageName = dialog.getPageName();
        }

        // Only the full-rebind bit applies fonts and listeners, since they never depend on the
        // dialog; a later setDialog (bit 1) leaves them as they are.
        if ((dirtyFlags & 2L) != 0L) {
            FontBindingAdapter.bindFont(this.buttonNext, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            this.buttonNext.setOnClickListener(this.mNextClickListener);
            FontBindingAdapter.bindFont(this.buttonToggle, OnePlusFont.SANS_TEXT_BOLD_700);
            this.buttonToggle.setOnClickListener(this.mToggleClickListener);
            this.mRootLayout.setOnClickListener(this.mRootClickListener);
            FontBindingAdapter.bindFont(this.mTitleText, OnePlusFont.SANS_TEXT_BOLD_700);
        }

        // Runs even when the dialog is null, in which case the button text is set to null.
        if (flag != 0L) {
            TextViewBindingAdapter.setText(this.buttonNext, dialogPageName);
        }

    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with the full-rebind bit instead of ORing it in. Because
            // executeBindings also computes the page name on bit 2, the dialog value is still
            // rebound.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are tracked (local field count 0), so a field change never marks this
        // binding dirty.
        return false;
    }

    /**
     * Only BR.dialog is accepted; any other id returns false and leaves the binding unchanged. The
     * value is cast, so passing a non-dialog object for that id throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.dialog == variableId) {
            this.setDialog((SwitchDeviceDialog) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }
}
