/*
 * Turns an Android click into a call on a shared Listener, passing the viewId fixed at
 * construction so one listener can tell several views apart.
 */
package com.ixlalor.mall.store.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener listener;
    final int viewId;


    public OnClickListener(Listener listener, int viewId) {


        this.listener = listener;
        this.viewId = viewId;
    }

    @Override
    public void onClick(android.view.View view) {


        // Forwards unconditionally; a null listener given to the constructor throws
        // NullPointerException here on the first click.
        this.listener._internalCallbackOnClick(viewId, view);

    }


    public interface Listener {


        void _internalCallbackOnClick(int viewId, android.view.View view);
    }
}
