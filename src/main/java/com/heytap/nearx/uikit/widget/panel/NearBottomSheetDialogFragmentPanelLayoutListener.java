/*
 * One-shot global layout listener: on the next layout of the fragment's content view it
 * unregisters itself, records whether the panel will appear in the first container (the currently
 * hidden one), then calls showPanel.
 */
package com.heytap.nearx.uikit.widget.panel;

import android.view.ViewTreeObserver;

class NearBottomSheetDialogFragmentPanelLayoutListener implements
        ViewTreeObserver.OnGlobalLayoutListener {

    NearBottomSheetDialogFragment dialogFragment;
    NearPanelFragment panelFragment;

    @Override
    public void onGlobalLayout() {
        dialogFragment.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        panelFragment.setInFirstContainer(
                dialogFragment.hiddenContainer == dialogFragment.firstPanelContainer);
        dialogFragment.showPanel(panelFragment);
    }

}
