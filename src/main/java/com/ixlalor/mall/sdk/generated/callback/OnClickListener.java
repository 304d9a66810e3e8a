/*
 * Adapts a View click into one call on a shared Listener, passing the fixed callbackId so a single
 * listener can tell many clicked views apart.
 */
package com.ixlalor.mall.sdk.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener listener;
    final int callbackId;

    public OnClickListener(Listener listener, int callbackId) {
        this.listener = listener;
        this.callbackId = callbackId;
    }

    @Override
    public void onClick(android.view.View view) {
        listener._internalCallbackOnClick(callbackId, view);
    }

    public interface Listener {
        void _internalCallbackOnClick(int callbackId, android.view.View v);
    }
}
