/*
 * Lets a click through to onNoDoubleClick only when more than 600 ms of uptime have passed since
 * the last accepted click. Rejected clicks do not move lastClickTime, so steady tapping still gets
 * one click through every 600 ms.
 */
package com.platform.usercenter.tools.ui;

import android.os.SystemClock;
import android.view.View;

public abstract class NoDoubleClickListener implements View.OnClickListener {
    private static final int REPEAT_CLICK_TIME = 600;
    /**
     * Starting at zero lets the first click through whenever uptime already exceeds 600 ms.
     */
    private long lastClickTime = 0;

    @Override
    public void onClick(View view) {
        long currentTimeMillis = SystemClock.uptimeMillis();
        long elapsedTime = currentTimeMillis - lastClickTime;
        if (elapsedTime > REPEAT_CLICK_TIME) {
            lastClickTime = currentTimeMillis;
            onNoDoubleClick(view);
        }
    }

    public abstract void onNoDoubleClick(View view);
}
