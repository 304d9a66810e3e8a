// Stand-in for com.coui.appcompat.panel.COUIBottomSheetDialogFragment (COUI UI library, renamed com.garberex; no
// public artifact): shows a COUIPanelFragment in a COUIBottomSheetDialog.
package com.garberex.appcompat.panel;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDialogFragment;

public class COUIBottomSheetDialogFragment extends AppCompatDialogFragment {

    /** Told when the sheet is cancelled (back, outside touch). */
    public interface OnSheetCancelListener {
        void onCancel();
    }

    private COUIPanelFragment panelFragment;
    private COUIBottomSheetDialog dialog;
    private boolean showInMaxHeight = true;
    private boolean fullWidth;
    private int panelWidth = ViewGroup.LayoutParams.MATCH_PARENT;
    private int panelHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private OnSheetCancelListener cancelListener;
    private int containerId;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new COUIBottomSheetDialog(requireContext(), getTheme());
        if (panelFragment != null && panelFragment.getOnKeyListener() != null) {
            dialog.setOnKeyListener(panelFragment.getOnKeyListener());
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(requireContext());
        containerId = View.generateViewId();
        frame.setId(containerId);
        return frame;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (panelFragment != null && savedInstanceState == null) {
            getChildFragmentManager().beginTransaction().replace(containerId, panelFragment).commitNow();
            panelFragment.q(true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setLayout(fullWidth ? ViewGroup.LayoutParams.MATCH_PARENT : panelWidth, panelHeight);
        }
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        super.onCancel(dialogInterface);
        if (cancelListener != null) {
            cancelListener.onCancel();
        }
    }

    void applyKeyListener(DialogInterface.OnKeyListener listener) {
        if (dialog != null) {
            dialog.setOnKeyListener(listener);
        }
    }

    /** The sheet's dialog (null before it is created). */
    public COUIBottomSheetDialog n() {
        return dialog;
    }

    /** The panel fragment shown in the sheet. */
    public void x(COUIPanelFragment fragment) {
        panelFragment = fragment;
    }

    /** Whether the sheet opens at its full height. */
    public void u(boolean showInMaxHeight) {
        this.showInMaxHeight = showInMaxHeight;
    }

    /** Panel width in px. */
    public void v(int width) {
        panelWidth = width;
    }

    /** Whether the panel spans the window's width. */
    public void w(boolean enable) {
        fullWidth = enable;
    }

    /** Panel height in px. */
    public void E(int height) {
        panelHeight = height;
    }

    public void z(OnSheetCancelListener listener) {
        cancelListener = listener;
    }

    /** Closes the sheet. */
    public void m() {
        dismissAllowingStateLoss();
    }

    public boolean isShowInMaxHeight() {
        return showInMaxHeight;
    }
}
