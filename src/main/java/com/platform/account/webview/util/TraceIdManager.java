package com.platform.account.webview.util;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import java.util.UUID;

/** The trace id of a web page: the one its intent carries ("key_trace_id"), else a new one. */
public final class TraceIdManager {
    private TraceIdManager() {
    }

    public static String getTraceId(Activity activity) {
        if (activity != null) {
            Intent intent = activity.getIntent();
            String id = intent == null ? null : intent.getStringExtra("key_trace_id");
            if (!TextUtils.isEmpty(id)) return id;
        }
        return UUID.randomUUID().toString().replace("-", "");
    }
}
