/*
 * Lets an AppCompatDialog take its content from an AlertController, which the constructor makes
 * with the dialog's context and window. The Builder fills an AlertParams. create() makes the
 * dialog with the chosen theme and delete option, applies the params to the controller, and sets
 * the cancel, dismiss and key handling. The content itself is built only in onCreate, which runs
 * when the dialog is first shown. The dialog's setters forward to the controller, so the title and
 * message can change later, but a custom view must be set before the first show.
 */
package com.heytap.nearx.uikit.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatDialog;

/**
 * The UI kit's alert dialog: an AppCompatDialog whose content its AlertController builds from what the
 * Builder collected. The delete option (0 none) picks the bottom-sheet layout of delete dialogs.
 */
public class AlertDialog extends AppCompatDialog {

    /**
     * Public so the Builder and subclasses can reach it; it keeps the delete option given at
     * construction.
     */
    public AlertController mAlert;
    /**
     * Follows setDeleteDialogOption; this class does not pass changes on to the controller.
     */
    protected int mDeleteDialogOption;

    public AlertDialog(Context context) {
        this(context, 0, false, 0);
    }

    /**
     * themeResId 0 leaves the theme to AppCompatDialog. The delete option goes to both this dialog
     * and its controller.
     */
    public AlertDialog(Context context, int themeResId, boolean createThemeContextWrapper, int deleteDialogOption) {
        super(context, themeResId);
        mDeleteDialogOption = deleteDialogOption;
        // getContext() is the dialog's themed context, so the built views take the dialog's theme.
        mAlert = new AlertController(getContext(), this, getWindow(), deleteDialogOption);
    }

    /** Told when the delete option changes, so a subclass can change its controller. */
    public void onDeleteOptionChanged(int deleteDialogOption) {
    }

    public void setDeleteDialogOption(int deleteDialogOption) {
        // The hook runs only on a real change; setting the same value does nothing.
        if (mDeleteDialogOption != deleteDialogOption) {
            mDeleteDialogOption = deleteDialogOption;
            onDeleteOptionChanged(deleteDialogOption);
        }
    }

    public int getDeleteDialogOption() {
        return mDeleteDialogOption;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content is built here, after super.onCreate, so it includes everything set before
        // the first show.
        mAlert.installContent();
    }

    @Override
    public void setTitle(CharSequence title) {
        // Also sets the window's own title; the controller keeps the title and updates its view
        // once built.
        super.setTitle(title);
        mAlert.setTitle(title);
    }

    public void setMessage(CharSequence message) {
        mAlert.setMessage(message);
    }

    public void setView(View view) {
        // Takes effect only before the first show, since the view is added while building.
        mAlert.setView(view);
    }

    public Button getButton(int whichButton) {
        // Null before the first show, and for a button given no text.
        return mAlert.getButton(whichButton);
    }

    public ListView getListView() {
        return mAlert.getListView();
    }

    public static class Builder {

        /**
         * Collects everything except the theme and the delete option, which the Builder holds
         * itself.
         */
        public final AlertController.AlertParams P;
        protected int themeResId;
        protected int mDeleteDialogOption;

        public Builder(Context context) {
            this(context, 0);
        }

        public Builder(Context context, int themeResId) {
            P = new AlertController.AlertParams(context);
            this.themeResId = themeResId;
        }

        public Context getContext() {
            return P.mContext;
        }

        public Builder setTitle(CharSequence title) {
            P.mTitle = title;
            return this;
        }

        public Builder setTitle(int titleId) {
            // Resource ids are resolved at once with the builder's context, so a missing id throws
            // here rather than at show time.
            P.mTitle = P.mContext.getText(titleId);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            P.mMessage = message;
            return this;
        }

        public Builder setMessage(int messageId) {
            P.mMessage = P.mContext.getText(messageId);
            return this;
        }

        public Builder setView(View view) {
            P.mView = view;
            return this;
        }

        public Builder setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            P.mItems = items;
            P.mOnClickListener = listener;
            return this;
        }

        public Builder setItems(int itemsId, DialogInterface.OnClickListener listener) {
            // Reads a string-array resource; its strings become the list rows in order.
            return setItems(P.mContext.getResources().getTextArray(itemsId), listener);
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            P.mPositiveButtonText = text;
            P.mPositiveButtonListener = listener;
            return this;
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            return setPositiveButton(P.mContext.getText(textId), listener);
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            P.mNegativeButtonText = text;
            P.mNegativeButtonListener = listener;
            return this;
        }

        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            return setNegativeButton(P.mContext.getText(textId), listener);
        }

        public Builder setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
            P.mNeutralButtonText = text;
            P.mNeutralButtonListener = listener;
            return this;
        }

        public Builder setNeutralButton(int textId, DialogInterface.OnClickListener listener) {
            return setNeutralButton(P.mContext.getText(textId), listener);
        }

        public Builder setCancelable(boolean cancelable) {
            P.mCancelable = cancelable;
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            P.mOnCancelListener = listener;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            P.mOnDismissListener = listener;
            return this;
        }

        public Builder setOnKeyListener(DialogInterface.OnKeyListener onKeyListener) {
            P.mOnKeyListener = onKeyListener;
            return this;
        }

        /** 0: a plain dialog; above 0: the delete dialog's bottom-sheet layout. */
        public Builder setDeleteDialogOption(int deleteDialogOption) {
            // Passed to the dialog's constructor in create(), not through P.
            mDeleteDialogOption = deleteDialogOption;
            return this;
        }

        /** Gravity of the dialog's window (Gravity constants). */
        public Builder setWindowGravity(int gravity) {
            // 0, the default, keeps the window's gravity; for example, Gravity.BOTTOM places the
            // dialog at the bottom.
            P.mWindowGravity = gravity;
            return this;
        }

        public AlertDialog create() {
            // The constructor makes the controller, so P can be applied only after this.
            AlertDialog dialog = new AlertDialog(P.mContext, themeResId, false, mDeleteDialogOption);
            P.apply(dialog.mAlert);
            dialog.setCancelable(P.mCancelable);
            // Only a cancelable dialog is set to cancel on an outside touch; a non-cancelable one
            // leaves that flag as it was.
            if (P.mCancelable) {
                dialog.setCanceledOnTouchOutside(true);
            }
            // The cancel and dismiss listeners are always set, null included; the key listener is
            // set only when one was given.
            dialog.setOnCancelListener(P.mOnCancelListener);
            dialog.setOnDismissListener(P.mOnDismissListener);
            if (P.mOnKeyListener != null) {
                dialog.setOnKeyListener(P.mOnKeyListener);
            }
            return dialog;
        }

        public AlertDialog show() {
            // The first show runs onCreate, which builds the content from what P applied.
            AlertDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
