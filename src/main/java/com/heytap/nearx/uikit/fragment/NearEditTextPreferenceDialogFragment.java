/*
 * Edits an EditTextPreference value in a bottom-sheet dialog. onCreateDialog inflates the
 * preference's dialog view and puts the title and the cancel and save menu items in a centred
 * toolbar. Save is enabled only while the text is non-empty, and onResume focuses the field and
 * asks for the keyboard.
 */
package com.heytap.nearx.uikit.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.EditTextPreferenceDialogFragmentCompat;

import com.heytap.nearx.uikit.R;
import com.heytap.nearx.uikit.widget.NearEditText;
import com.heytap.nearx.uikit.widget.NearToolbar;
import com.heytap.nearx.uikit.widget.panel.NearBottomSheetDialog;

public class NearEditTextPreferenceDialogFragment extends EditTextPreferenceDialogFragmentCompat {

    private NearEditText editText;

    /**
     * Stores the preference key under ARG_KEY, the argument the base preference dialog class reads
     * to find its preference.
     */
    public static NearEditTextPreferenceDialogFragment newInstance(String key) {
        final NearEditTextPreferenceDialogFragment fragment = new NearEditTextPreferenceDialogFragment();
        final Bundle b = new Bundle(1);
        b.putString(ARG_KEY, key);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final FragmentActivity activity = getActivity();
        final NearBottomSheetDialog dialog = new NearBottomSheetDialog(getActivity(), R.style.NXDefaultBottomSheetDialog);
        View root = onCreateDialogView(activity);
        // Kept for onResume, which checks for null because it stays unset until onCreateDialog
        // runs.
        editText = (NearEditText) root.findViewById(android.R.id.edit);

        final NearToolbar toolbar = (NearToolbar)root.findViewById(R.id.normal_bottom_sheet_toolbar);
        toolbar.setTitle(getPreference().getDialogTitle());
        toolbar.setIsTitleCenterStyle(true);
        toolbar.inflateMenu(R.menu.edit_text_preference_dialog_menu);

        final MenuItem cancelMenu = toolbar.getMenu().findItem(R.id.menu_cancel);
        final MenuItem saveMenu = toolbar.getMenu().findItem(R.id.menu_save);

        cancelMenu.setOnMenuItemClickListener(
                new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem child) {
                        // The button is reported before dismissing so the base class knows which
                        // button closed the dialog; positive saves the typed text, negative leaves
                        // the preference unchanged.
                        onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                        dialog.dismiss();
                        return true;
                    }
                });

        saveMenu.setOnMenuItemClickListener(
                new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem child) {
                        onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        dialog.dismiss();
                        return true;
                    }
                });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int index, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int index, int start, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps save disabled while the field is empty, so this menu cannot save an empty
                // string.
                saveMenu.setEnabled(!TextUtils.isEmpty(s));
            }
        });

        // Binding happens after the watcher is attached, so setting the stored text runs
        // afterTextChanged and save starts enabled or disabled to match the initial value.
        onBindDialogView(root);
        dialog.setContentView(root);
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != editText) {
            editText.setFocusable(true);
            editText.requestFocus();
            if (getDialog() != null) {
                // ALWAYS_VISIBLE makes the soft keyboard open when the dialog window gains focus,
                // which together with the focus request lets typing start at once.
                getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
        }
    }
}
