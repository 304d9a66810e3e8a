/*
 * Forwards a View click to a shared Listener, passing the callbackId fixed at construction so that
 * one listener can tell many click sources apart.
 */
package com.ixlalor.mall.generated.callback;

import android.view.View;

public final class OnClickListener implements View.OnClickListener {
    final Listener listener;
    final int callbackId;

    public OnClickListener(Listener listener, int callbackId) {
        this.listener = listener;
        this.callbackId = callbackId;
    }

    @Override
    public void onClick(View v) {
        listener._internalCallbackOnClick(callbackId, v);
    }

    public interface Listener {
        void _internalCallbackOnClick(int callbackId, View v);
    }
}
