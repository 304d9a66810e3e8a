package com.platform.usercenter.sdk.captcha;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Tells a listener (the context passed in) when the Home key closes the system dialogs, so a
 * captcha page can cancel itself. The receiver goes away with the listener's context.
 */
public class HomeKeyDispacherHelper {
    public interface HomeKeyDispatcherListener {
        void onHomeKeyPress();
    }

    private static final String REASON_HOME_KEY = "homekey";

    private final BroadcastReceiver receiver;

    @SuppressWarnings("deprecation")
    public HomeKeyDispacherHelper(Context context) {
        final HomeKeyDispatcherListener listener =
                context instanceof HomeKeyDispatcherListener ? (HomeKeyDispatcherListener) context : null;
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                if (listener != null && Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())
                        && REASON_HOME_KEY.equals(intent.getStringExtra("reason"))) {
                    listener.onHomeKeyPress();
                }
            }
        };
        if (listener != null) {
            context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        }
    }
}
