/*
 * Callback interface through which the reward popup reports clicks, scrolls, dismissals and
 * closes.
 */
package com.ixlalor.store.base.component.dialog;

public interface NewBieWindowListener {
    void onClick();

    void onScroll(boolean isScrollUp);

    void onDismiss();

    void onClose();
}
