/*
 * Adapts an Android click listener to a shared Listener. Each instance keeps a fixed action id,
 * and onClick passes that id with the clicked view, so one receiver can handle several views.
 */
package com.ixlalor.store.account.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener listener;
    final int actionId;

    public OnClickListener(Listener listener, int actionId) {
        this.listener = listener;
        this.actionId = actionId;
    }

    @Override
    public void onClick(android.view.View view) {
        listener._internalCallbackOnClick(actionId, view);
    }

    public interface Listener {
        void _internalCallbackOnClick(int actionId, android.view.View view);
    }

}
