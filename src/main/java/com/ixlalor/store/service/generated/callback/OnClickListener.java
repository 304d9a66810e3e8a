/*
 * Forwards a view click to the owning binding's single callback along with the id fixed at
 * construction, so one binding can tell apart several clickable views.
 */
package com.ixlalor.store.service.generated.callback;

import android.view.View;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener listener;
    final int viewId;

    public OnClickListener(Listener listener, int viewId) {
        this.listener = listener;
        this.viewId = viewId;
    }

    @Override
    public void onClick(View view) {
        this.listener._internalCallbackOnClick(this.viewId, view);
    }

    /**
     * Listener provided by your Binding.
     */
    public interface Listener {
        void _internalCallbackOnClick(int viewId, View view);
    }
}
