/*
 * Default ILog that writes to android.util.Log, gated by one static flag shared by all instances.
 * Each level method returns at once while the flag is false; otherwise it normalizes the tag and
 * message and passes on at most the first throwable. The flag starts false, so nothing is written
 * while it stays that way.
 */
package com.heytap.basic.utils.log;

import android.text.TextUtils;
import android.util.Log;

class DefaultLogImpl implements ILog {

    private static boolean enabled = false;

    private Throwable firstThrowable(Throwable... t) {
        // Takes only the first throwable; a null or empty array, as from a call with no throwable,
        // gives null, which Log accepts.
        return t != null && t.length != 0 ? t[0] : null;
    }

    private String prefixTag(String tag) {
        // A null or empty tag becomes "WebPro"; "Net" becomes "WebPro.Net".
        return TextUtils.isEmpty(tag) ? "WebPro" : "WebPro." + tag;
    }

    private String nonNullMessage(String msg) {
        // Null and empty messages both become "".
        return TextUtils.isEmpty(msg) ? "" : msg;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * @param tag
     * @param msg
     * @param throwable 必须是三个点的语法，才能支持null
     */
    @Override
    public void d(String tag, String msg, Throwable... throwable) {
        // Checked first, so tag and message are not built while logging is off.
        if (!isEnabled()) {
            return;
        }
        Log.d(prefixTag(tag), nonNullMessage(msg), firstThrowable(throwable));
    }

    @Override
    public void e(String tag, String msg, Throwable... throwable) {
        if (!isEnabled()) {
            return;
        }
        Log.e(prefixTag(tag), nonNullMessage(msg), firstThrowable(throwable));
    }

    @Override
    public void i(String tag, String msg, Throwable... throwable) {
        if (!isEnabled()) {
            return;
        }
        Log.i(prefixTag(tag), nonNullMessage(msg), firstThrowable(throwable));
    }

    @Override
    public void v(String tag, String msg, Throwable... throwable) {
        if (!isEnabled()) {
            return;
        }
        Log.v(prefixTag(tag), nonNullMessage(msg), firstThrowable(throwable));
    }

    @Override
    public void w(String tag, String msg, Throwable... throwable) {
        if (!isEnabled()) {
            return;
        }
        Log.w(prefixTag(tag), nonNullMessage(msg), firstThrowable(throwable));
    }

}
