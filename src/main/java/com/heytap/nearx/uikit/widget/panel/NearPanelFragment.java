package com.heytap.nearx.uikit.widget.panel;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * One panel of a NearBottomSheetDialogFragment: its view is a NearPanelContentLayout. The listeners
 * and the view kept out of the switch fade are none unless a subclass gives them.
 */
public class NearPanelFragment extends Fragment {

    private NearPanelContentLayout contentLayout;
    private boolean isFirstPanel;
    private boolean inFirstContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentLayout = new NearPanelContentLayout(inflater.getContext());
        return contentLayout;
    }

    public NearPanelContentLayout getContentLayout() {
        return contentLayout;
    }

    public void setIsFirstPanel(boolean isFirstPanel) {
        this.isFirstPanel = isFirstPanel;
    }

    public void setInFirstContainer(boolean inFirstContainer) {
        this.inFirstContainer = inFirstContainer;
    }

    /** Called when this panel has been switched in. */
    public void onShow(Boolean isInFirstContainer) {
    }

    /** Called before this panel is switched out. */
    public void onHide(boolean isInFirstContainer) {
    }

    /** A view the panel switch does not fade. */
    public View getNonFadingView() {
        return null;
    }

    public NearPanelDragListener getDragListener() {
        return null;
    }

    public View.OnTouchListener getTouchListener() {
        return null;
    }

    public DialogInterface.OnKeyListener getKeyListener() {
        return null;
    }
}
