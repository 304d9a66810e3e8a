/*
 * Wraps one broadcast receiver for ACTION_CLOSE_SYSTEM_DIALOGS and passes only the Home-key reason
 * on to the listener. The registered flag makes register and unregister idempotent. A page can
 * therefore call them on every show and hide without registering twice or unregistering a receiver
 * it never added.
 */
package com.platform.usercenter.sdk.captcha;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Tells a listener when the Home key closes the system dialogs, so a captcha page can cancel
 * itself. The page registers it while shown and unregisters it when hidden.
 */
public class HomeKeyDispacherHelper {
    public interface HomeKeyDispatcherListener {
        void onHomeKeyPress();
    }

    private static final String REASON_HOME_KEY = "homekey";

    private final HomeKeyDispatcherListener listener;
    private boolean registered;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            // Other close-dialog reasons and a missing reason extra are ignored. A null listener
            // makes the receiver do nothing.
            if (listener != null && Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())
                    && REASON_HOME_KEY.equals(intent.getStringExtra("reason"))) {
                listener.onHomeKeyPress();
            }
        }
    };

    public HomeKeyDispacherHelper(HomeKeyDispatcherListener listener) {
        this.listener = listener;
    }

    @SuppressWarnings("deprecation")
    public void register(Context context) {
        if (context == null || registered) return;
        context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        registered = true;
    }

    public void unregister(Context context) {
        if (context == null || !registered) return;
        try {
            // This throws IllegalArgumentException when the context does not hold the receiver.
            // The exception is swallowed and the flag is still cleared below.
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException ignored) {
        }
        registered = false;
    }
}
