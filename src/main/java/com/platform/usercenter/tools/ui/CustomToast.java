/*
 * Shows a short toast only when the message is non-empty, and builds it from the caller's
 * application context rather than the passed one. A null context with a non-empty message throws
 * on getApplicationContext.
 */
package com.platform.usercenter.tools.ui;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class CustomToast extends Toast {

    protected CustomToast() {
        super(null);
    }

    public static void showToast(Context ctx, String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(ctx.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

}
