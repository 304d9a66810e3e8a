/*
 * Calls the listener's onGetSize with the stored view when run, and does nothing if listener is
 * null; both package-private fields must be assigned before it runs.
 */
package com.platform.usercenter.tools.ui;

import android.view.View;

class GetSizeRunnable implements Runnable {
    SizeUtils.OnGetSizeListener listener;
    View view;

    @Override
    public void run() {
        if (listener != null) {
            listener.onGetSize(view);
        }
    }
}
