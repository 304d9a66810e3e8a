package com.heytap.nearx.uikit.widget.panel;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * The panel's bottom-sheet behavior: when the user starts dragging the sheet it asks the panel's
 * drag listener whether the keyboard should be hidden (no listener: hide it).
 */
public class NearBottomSheetBehavior extends BottomSheetBehavior<FrameLayout> {

    private NearPanelDragListener panelDragListener;
    private boolean hideKeyboard;

    public NearBottomSheetBehavior() {
        addBottomSheetCallback(new BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == STATE_DRAGGING) {
                    hideKeyboard = panelDragListener == null || panelDragListener.onDragWhileEditing();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
    }

    public void setPanelDragListener(NearPanelDragListener listener) {
        panelDragListener = listener;
    }

    /** Whether the last drag asked for the keyboard to be hidden. */
    public boolean shouldHideKeyboard() {
        return hideKeyboard;
    }
}
