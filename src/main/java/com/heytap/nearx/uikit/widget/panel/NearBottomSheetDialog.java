package com.heytap.nearx.uikit.widget.panel;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.heytap.nearx.uikit.R;

/**
 * The kit's bottom-sheet dialog: a Material bottom sheet whose sheet moves with a
 * NearBottomSheetBehavior, set up by the panel fragment before it is shown.
 */
public class NearBottomSheetDialog extends BottomSheetDialog {

    private final NearBottomSheetBehavior behavior = new NearBottomSheetBehavior();
    private int initialState;
    private boolean expandable = true;
    private boolean isMaxHeight;
    private View.OnTouchListener panelTouchListener;

    public NearBottomSheetDialog(@NonNull Context context, int theme) {
        super(context, theme);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    cancel();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        View sheet = findViewById(R.id.design_bottom_sheet);
        if (sheet != null) {
            ((CoordinatorLayout.LayoutParams) sheet.getLayoutParams()).setBehavior(behavior);
            sheet.setOnTouchListener(panelTouchListener);
            applyHeight(sheet);
        }
    }

    @NonNull
    @Override
    public BottomSheetBehavior<FrameLayout> getBehavior() {
        return behavior;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!expandable) {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else if (initialState != 0) {
            behavior.setState(initialState);
        }
    }

    /** Hosted by a NearBottomSheetDialogFragment, which gives the content view: nothing differs here. */
    public void setHostedByFragment(boolean hostedByFragment) {
    }

    /** A BottomSheetBehavior state to open in; 0 keeps the behavior's own. */
    public void setInitialState(int initialState) {
        this.initialState = initialState;
    }

    public void setFitToContents(boolean fitToContents) {
        behavior.setFitToContents(fitToContents);
    }

    public void setHideable(boolean hideable) {
        behavior.setHideable(hideable);
    }

    /** false: the sheet opens collapsed to its peek height. */
    public void setExpandable(boolean expandable) {
        this.expandable = expandable;
    }

    public void setSkipCollapsed(boolean skipCollapsed) {
        behavior.setSkipCollapsed(skipCollapsed);
    }

    /** How the maximum height is measured; one way here: the whole window. */
    public void setMaxHeightMode(int maxHeightMode) {
    }

    /** true: the sheet takes the whole panel height. */
    public void setIsMaxHeight(boolean isMaxHeight) {
        this.isMaxHeight = isMaxHeight;
    }

    public void setPanelTouchListener(View.OnTouchListener listener) {
        panelTouchListener = listener;
        View sheet = findViewById(R.id.design_bottom_sheet);
        if (sheet != null) {
            sheet.setOnTouchListener(listener);
        }
    }

    /** The content of the panel now shown; only an adjust-resize helper would use it, and there is none. */
    public void setPanelLayout(NearPanelContentLayout panelLayout, boolean animate) {
    }

    /** No adjust-resize helper: the window resizes for the keyboard as set by its theme. */
    public NearAbsPanelAdjustResizeHelper getAdjustResizeHelper() {
        return null;
    }

    /** Lays the sheet out again for the new window size. */
    public void updateConfiguration(Configuration configuration) {
        View sheet = findViewById(R.id.design_bottom_sheet);
        if (sheet != null) {
            applyHeight(sheet);
        }
    }

    private void applyHeight(View sheet) {
        ViewGroup.LayoutParams params = sheet.getLayoutParams();
        params.height = isMaxHeight ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        sheet.setLayoutParams(params);
    }
}
