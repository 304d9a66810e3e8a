/*
 * Hosts one or two NearPanelFragment panels inside a NearBottomSheetDialog, using two stacked
 * containers of which one is visible and the other hidden. onCreateDialog builds the dialog from
 * the stored flags, and onCreateView inflates the max-height or the normal layout. onViewCreated
 * picks the visible container, restoring that choice from saved state, and calls setupPanels.
 * setupPanels attaches the first panel and, after layout, wires the touch-outside view and the
 * current panel's drag, touch and key listeners. showPanel fades the visible container out, fades
 * the hidden one in while animating its height, then swaps the container and height fields.
 */
package com.heytap.nearx.uikit.widget.panel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.heytap.nearx.uikit.R;
import com.heytap.nearx.uikit.utils.NearPanelMultiWindowUtils;

public class NearBottomSheetDialogFragment extends BottomSheetDialogFragment {

    /**
     * Easing curve used for the height animation between panels.
     */
    private static final Interpolator DEFAULT_INTERPOLATOR = new PathInterpolator(0.3f, 0f, 0.1f, 1f);
    /**
     * Package-visible because NearBottomSheetDialogFragmentPanelLayoutListener reads these fields
     * directly.
     */
    ViewGroup firstPanelContainer, hiddenContainer;
    View contentView;
    OnDismissListener onDismissListener;
    /**
     * Length of each fade in milliseconds; a switch runs a fade-out followed by a fade-in.
     */
    private long animationDuration = 100;
    private boolean keyboardHideEnabled = true;
    /**
     * firstPanelAttached is true after a restore, so setupPanels does not replace the first panel
     * a second time; it is cleared after the first layout pass.
     */
    private boolean firstPanelVisible = true, firstPanelAttached = false, animating = false;
    private BottomSheetBehavior behavior;
    /**
     * These settings are copied into the dialog and its behavior in onCreateDialog.
     */
    private int initialState = 0;
    private boolean fitToContents = true, hideable = false,
            draggable = true, expandable = true, skipCollapsed = false;
    private ViewGroup secondPanelContainer, visibleContainer;
    private NearBottomSheetDialog dialog;
    private NearPanelFragment firstPanelFragment, secondPanelFragment, currentPanelFragment;
    private InputMethodManager inputMethodManager;
    /**
     * currentHeight tracks the visible container and otherHeight the hidden one; they are swapped
     * together with the container fields.
     */
    private int currentHeight, otherHeight;
    private int maxHeightMode;
    private boolean isMaxHeight;
    private View touchOutsideView;

    /**
     * Duration is 300 ms plus 120 ms scaled by the share of the panel height being crossed; for
     * example, a panel height of 1200 and diffHeight of -600 give 300 + 60 = 360 ms. Each frame
     * writes the height into the view's layout params.
     */
    private void animateHeight(
            final View view, int fromHeight, int diffHeight,
            Animator.AnimatorListener animatorListener) {
        final ViewGroup.LayoutParams params = view.getLayoutParams();
        float animationDuration = 300;
        if (getContext() != null) {
            int panelHeight = NearPanelMultiWindowUtils.getPanelHeight(getContext());
            // A zero panel height would divide by zero, so the duration stays at the 300 ms base.
            if (panelHeight != 0) {
                animationDuration += Math.abs(120f / panelHeight * diffHeight);
            }

        }
        ValueAnimator animator = ValueAnimator.ofInt(fromHeight, fromHeight + diffHeight);
        animator.setDuration((long) animationDuration);
        animator.setInterpolator(DEFAULT_INTERPOLATOR);
        if (animatorListener != null) {
            animator.addListener(animatorListener);
        }
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                params.height = (Integer) valueAnimator.getAnimatedValue();
                view.setLayoutParams(params);
            }
        });
        animator.start();
    }

    /**
     * Fades the visible children of container, and one level of their visible children, while
     * skipping each panel's non-fading view so it stays opaque. A child ViewGroup's own alpha is
     * left as is; only its children fade.
     */
    private void animateAlpha(
            final ViewGroup container,
            Boolean isAppears,
            Animator.AnimatorListener animatorListener) {
        final View firstPanel = firstPanelFragment != null ? firstPanelFragment.getNonFadingView() : null,
                secondPanel = secondPanelFragment != null ? secondPanelFragment.getNonFadingView() : null;
        ValueAnimator animator = ValueAnimator.ofFloat(
                isAppears ? 0f : 1f, isAppears ? 1f : 0f);
        animator.setDuration(animationDuration);
        animator.addListener(animatorListener);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int childCount = container.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = container.getChildAt(i);
                    if (child != firstPanel && child != secondPanel &&
                            child.getVisibility() == View.VISIBLE) {
                        if (child instanceof ViewGroup) {
                            ViewGroup viewGroup = (ViewGroup) child;
                            int count = viewGroup.getChildCount();
                            for (int j = 0; j < count; j++) {
                                View view = viewGroup.getChildAt(j);
                                if (view != null && view != firstPanel && view != secondPanel
                                        && view.getVisibility() == View.VISIBLE) {
                                    view.setAlpha(((float) valueAnimator.getAnimatedValue()));
                                }
                            }
                        } else {
                            child.setAlpha((float) valueAnimator.getAnimatedValue());
                        }
                    }
                }
            }
        });
        animator.start();
    }

    /**
     * Returns 0 when the fragment or its view does not exist yet.
     */
    private int getFragmentHeight(Fragment fragment) {
        return fragment != null && fragment.getView() != null
                ? fragment.getView().getHeight() : 0;
    }

    /**
     * Acts only while the input method manager reports itself active, and sets keyboardHideEnabled
     * to false before hiding the keyboard.
     */
    private void hideKeyboard(View view) {
        if (inputMethodManager != null && inputMethodManager.isActive()) {
            setKeyboardHideEnabled(false);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Needs visibleContainer and dialog to be set, so it runs from onViewCreated after the
     * containers are chosen.
     */
    private void setupPanels() {
        if (firstPanelFragment != null) {
            if (!firstPanelAttached) {
                // commitNow runs synchronously, so the panel's view is in the container before the
                // flags below and the posted runnable use it.
                getChildFragmentManager()
                        .beginTransaction()
                        .replace(R.id.first_panel_container, firstPanelFragment)
                        .commitNow();
            }

            firstPanelFragment.setIsFirstPanel(true);
            firstPanelFragment.setInFirstContainer(true);
            currentPanelFragment = firstPanelFragment;
            setMatchParentHeight(firstPanelContainer, isMaxHeight);
        }
        // Posted so that the container height is read after layout has measured it.
        visibleContainer.post(new Runnable() {
            @Override
            public void run() {
                currentHeight = visibleContainer.getHeight();
                touchOutsideView = dialog.findViewById(R.id.touch_outside);
                if (null != touchOutsideView) {
                    // Consumes every touch outside the sheet and dismisses the dialog on
                    // finger-up.
                    touchOutsideView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View view, MotionEvent motionEvent) {
                            if (null != motionEvent) {
                                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                                    dialog.dismiss();
                                }
                            }
                            return true;
                        }
                    });
                }
                firstPanelAttached = false;
                applyFragmentListeners(currentPanelFragment);
                // Relies on currentPanelFragment being set; show() creates a default first panel
                // for this when none was attached.
                dialog.setPanelLayout(currentPanelFragment.getContentLayout(), false);
            }
        });
    }

    /**
     * Tells the outgoing panel it is hiding, saying whether it sat in the first container, then
     * starts the switch. The dialog listeners move to the new panel at once, before the animation
     * ends.
     */
    final void showPanel(NearPanelFragment panelFragment) {
        currentPanelFragment.onHide(visibleContainer == firstPanelContainer);
        animateSwitchPanel(panelFragment);
        applyFragmentListeners(panelFragment);
    }

    private void setKeyListener(DialogInterface.OnKeyListener listener) {
        if (dialog != null) {
            dialog.setOnKeyListener(listener);
        }
    }

    private void setDialogTouchListener(View.OnTouchListener listener) {
        if (dialog != null) {
            dialog.setPanelTouchListener(listener);
        }
    }

    private void setDragListener(NearPanelDragListener listener) {
        // The drag listener is only forwarded when the behavior is a NearBottomSheetBehavior.
        if (dialog != null && dialog.getBehavior() instanceof NearBottomSheetBehavior) {
            ((NearBottomSheetBehavior) dialog.getBehavior()).setPanelDragListener(listener);
        }
    }

    /**
     * A null panel leaves the dialog's current listeners in place.
     */
    private void applyFragmentListeners(NearPanelFragment panelFragment) {
        if (panelFragment != null) {
            setDragListener(panelFragment.getDragListener());
            setDialogTouchListener(panelFragment.getTouchListener());
            setKeyListener(panelFragment.getKeyListener());
        }
    }

    private void setKeyboardHideEnabled(boolean hideEnabled) {
        keyboardHideEnabled = hideEnabled;
    }

    private void setMatchParentHeight(View view, boolean matchParentHeight) {
        if (view != null) {
            // -1 and -2 are ViewGroup.LayoutParams.MATCH_PARENT and WRAP_CONTENT.
            int height = matchParentHeight ? -1 : -2;
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = height;
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * Order: fade out the visible container, show the hidden one, then fade it in while its height
     * animates from the old height to its own; finally swap the fields.
     */
    private void animateSwitchPanel(final NearPanelFragment panelFragment) {
        animateAlpha(visibleContainer, false, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The outgoing container becomes INVISIBLE rather than GONE, so it keeps its space
                // until the fade-in ends.
                hiddenContainer.setVisibility(View.VISIBLE);
                visibleContainer.setVisibility(View.INVISIBLE);

                if (dialog.getAdjustResizeHelper() != null) {
                    dialog.getAdjustResizeHelper().setPanelContentLayout(panelFragment.getContentLayout());
                }
                // The new panel becomes current only after the fade-out, so it is the panel
                // notified when the height animation ends.
                currentPanelFragment = panelFragment;
                animateAlpha(hiddenContainer, true, new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The outgoing container's height is saved before it is set to GONE; after
                        // the swap it becomes otherHeight.
                        currentHeight = visibleContainer.getHeight();
                        visibleContainer.setVisibility(View.GONE);

                        ViewGroup temp = hiddenContainer;
                        hiddenContainer = visibleContainer;
                        visibleContainer = temp;

                        int heightTemp = otherHeight;
                        otherHeight = currentHeight;
                        currentHeight = heightTemp;

                        animating = false;
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        // Measures both containers when the fade-in starts; for example, visible
                        // at 800 and hidden at 500 animates the incoming container from 800 down
                        // to 500.
                        currentHeight = visibleContainer.getHeight();
                        otherHeight = hiddenContainer.getHeight();
                        animateHeight(hiddenContainer, currentHeight,
                                otherHeight - currentHeight,
                                new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        // The height animation lasts at least 300 ms and the fade
                                        // only 100 ms, so by now the fields have been swapped and
                                        // visibleContainer is the container just shown.
                                        if (currentPanelFragment != null) {
                                            currentPanelFragment.onShow((visibleContainer.getId() == R
                                                    .id.first_panel_container));
                                            dialog.setPanelLayout(currentPanelFragment.getContentLayout(), true);
                                        }
                                        // animateHeight left a fixed pixel height, so it is
                                        // restored to match-parent or wrap-content.
                                        setMatchParentHeight(visibleContainer, isMaxHeight);
                                    }
                                });
                    }
                });
            }
        });
    }

    /**
     * Records the panel as first or second; only when it belongs to the visible container does it
     * become current and pass its layout to the dialog. Its height is read after the next layout.
     * The dialog and visibleContainer must already exist.
     */
    void attachPanel(final NearPanelFragment panelFragment, Boolean isFirstPanel) {
        if (isFirstPanel) {
            firstPanelFragment = panelFragment;
            if (firstPanelVisible) {
                currentPanelFragment = panelFragment;
                dialog.setPanelLayout(panelFragment.getContentLayout(), true);
                visibleContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        currentHeight = getFragmentHeight(panelFragment);
                    }
                });
            }
        } else {
            secondPanelFragment = panelFragment;
            if (!firstPanelVisible) {
                currentPanelFragment = panelFragment;
                dialog.setPanelLayout(panelFragment.getContentLayout(), true);
                visibleContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        currentHeight = getFragmentHeight(panelFragment);
                    }
                });
            }
        }
    }

    @Override
    public void dismiss() {
        if (null != dialog) {
            dialog.dismiss();
        } else {
            super.dismiss();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (null != dialog) {
            dialog.updateConfiguration(newConfig);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The stored flags are copied into the new dialog, and its behavior is cached for the drag
        // flag, the state callback and the cleanup in onDestroyView.
        if (null != getActivity()) {
            dialog = new NearBottomSheetDialog(getActivity(), R.style.NXDefaultBottomSheetDialog);
        }
        dialog.setHostedByFragment(true);
        dialog.setInitialState(initialState);
        dialog.setFitToContents(fitToContents);
        dialog.setHideable(hideable);
        dialog.setExpandable(expandable);
        dialog.setSkipCollapsed(skipCollapsed);
        dialog.setMaxHeightMode(maxHeightMode);
        dialog.setIsMaxHeight(isMaxHeight);

        behavior = dialog.getBehavior();
        behavior.setDraggable(draggable);
        return dialog;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The max-height layout is chosen only when isMaxHeight is set; both layouts must provide
        // the two panel containers.
        if (isMaxHeight) {
            contentView = View.inflate(getActivity(), R.layout.nx_bottom_sheet_dialog_max_height,
                    null);
        } else {
            contentView = View.inflate(getActivity(), R.layout.nx_bottom_sheet_dialog,
                    null);
        }
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the panel listeners held by the dialog, then notifies onDismissListener; the
        // notification only happens when a dialog exists.
        if (null != dialog) {
            dialog.setOnKeyListener(null);
            dialog.setPanelTouchListener(null);
            if (null != onDismissListener) {
                onDismissListener.OnDismiss();
            }
        }
        if (behavior instanceof NearBottomSheetBehavior) {
            ((NearBottomSheetBehavior) behavior).setPanelDragListener(null);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves which container is showing; without containers it saves false.
        if (null != firstPanelContainer) {
            outState.putBoolean("SAVE_IS_FIRST_PANEL_VISIBILITY_KEY",
                    firstPanelContainer.getVisibility() == View.VISIBLE ? true : false);
        } else {
            outState.putBoolean("SAVE_IS_FIRST_PANEL_VISIBILITY_KEY",
                    false);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Hidden state dismisses the fragment, allowing state loss. Settling hides the keyboard
        // when the behavior asks for it.
        if (behavior instanceof NearBottomSheetBehavior) {
            behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(View bottomSheet, int newState) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        dismissAllowingStateLoss();
                    }

                    if (newState == BottomSheetBehavior.STATE_SETTLING
                            && ((NearBottomSheetBehavior) behavior).shouldHideKeyboard()) {
                        hideKeyboard(contentView);
                    }
                }

                @Override
                public void onSlide(View bottomSheet, float slideOffset) {
                }
            });
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() != null) {
            inputMethodManager = (InputMethodManager) getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        firstPanelContainer = contentView.findViewById(R.id.first_panel_container);
        secondPanelContainer = contentView.findViewById(R.id.second_panel_container);

        // Without both containers no panel is set up.
        if (firstPanelContainer != null && secondPanelContainer != null) {
            // After a restore, the saved flag picks the visible container; a missing key defaults
            // to the first container.
            if (savedInstanceState != null) {
                firstPanelAttached = true;
                firstPanelVisible = savedInstanceState.getBoolean(
                        "SAVE_IS_FIRST_PANEL_VISIBILITY_KEY", true);
                if (firstPanelVisible) {
                    visibleContainer = firstPanelContainer;
                    hiddenContainer = secondPanelContainer;
                } else {
                    visibleContainer = secondPanelContainer;
                    hiddenContainer = firstPanelContainer;
                }
            } else {
                visibleContainer = firstPanelContainer;
                hiddenContainer = secondPanelContainer;
            }
            // The hidden container is INVISIBLE rather than GONE, so it is still laid out and its
            // height can be read when switching.
            visibleContainer.setVisibility(View.VISIBLE);
            hiddenContainer.setVisibility(View.INVISIBLE);
            setupPanels();
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // A second call while the fragment is already added is ignored; a default first panel is
        // created when none was attached.
        if (isAdded()) {
            return;
        }
        if (firstPanelFragment == null) {
            firstPanelFragment = new NearPanelFragment();
            currentPanelFragment = firstPanelFragment;
        }
        super.show(manager, tag);
    }

    public interface OnDismissListener {
        /**
         * Called from onDestroyView.
         */
        void OnDismiss();
    }
}
