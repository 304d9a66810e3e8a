// Stand-in for com.coui.appcompat.panel.COUIPanelFragment (COUI UI library, renamed com.garberex; no public artifact):
// a fragment shown inside a COUIBottomSheetDialogFragment; subclasses fill its content in m(View).
package com.garberex.appcompat.panel;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class COUIPanelFragment extends Fragment {

    private COUIPanelContentLayout panelLayout;
    private DialogInterface.OnKeyListener onKeyListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        panelLayout = new COUIPanelContentLayout(requireContext());
        return panelLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        m(panelLayout.getContainer());
    }

    /** Fills the panel; {@code panelView} is the content frame. */
    public void m(View panelView) {
    }

    /** Told whether this panel is the first one shown in the sheet. */
    public void q(boolean isShowOnFirstPanel) {
    }

    /** The panel's frame (drag handle, title bar, content, button bar). */
    public COUIPanelContentLayout g() {
        return panelLayout;
    }

    /** The id of the content frame, for fragment transactions. */
    public int c() {
        return panelLayout.getContainer().getId();
    }

    /** The title bar. */
    public View k() {
        return panelLayout.getTitleView();
    }

    /** Hides the drag handle. */
    public void l() {
        panelLayout.getDragView().setVisibility(View.GONE);
    }

    public View getContentView() {
        return panelLayout == null ? null : panelLayout.getContainer();
    }

    /** Key listener for the sheet's dialog (back key handling). */
    public void r(DialogInterface.OnKeyListener listener) {
        onKeyListener = listener;
        Fragment parent = getParentFragment();
        if (parent instanceof COUIBottomSheetDialogFragment) {
            ((COUIBottomSheetDialogFragment) parent).applyKeyListener(listener);
        }
    }

    public DialogInterface.OnKeyListener getOnKeyListener() {
        return onKeyListener;
    }
}
