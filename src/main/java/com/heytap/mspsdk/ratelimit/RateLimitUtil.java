/*
 * Builds the string keys and preference file names that RateLimitManager uses, each ending with
 * the current process name. It also converts timestamp queues to and from comma-joined strings:
 * joinQueue writes the persisted form and splitToLongList reads it back.
 */
package com.heytap.mspsdk.ratelimit;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;

import com.heytap.mspsdk.core.SdkRunTime;
import com.heytap.mspsdk.log.MspLog;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * Description: IPC限流工具类
 */
public class RateLimitUtil {
    public static String buildRateLimitKey(Class clazz, String processName) {
        if (clazz == null || processName == null) {
            return "default";
        }
        // Example: class a.B with process "p", running in process "app", gives "a.B?@?p?@?app".
        // Any null input gives "default" instead.
        return clazz.getName() + "?@?" + processName + "?@?" + getProcessName();
    }

    public static String buildIpcInvokeKey(Class clazz, String processName, int methodIndex) {
        // A negative methodIndex also maps to "default", so all such calls share one queue.
        if (clazz == null || processName == null || methodIndex < 0) {
            return "default";
        }
        return clazz.getName() + "?@?" + processName + "?@?" + methodIndex + "?@?" + getProcessName();
    }

    public static String getProcessName() {
        // On API 28 and later the framework reports the current process. Older versions read
        // processName from the package's ApplicationInfo, and return "" when the context is
        // missing or the lookup throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        Context context = SdkRunTime.getInstance().getContext();
        if (context == null) {
            MspLog.e("RateLimitUtil", "Context is null, cannot get processName");
            return "";
        }
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
            return applicationInfo.processName;
        } catch (Throwable t) {
            MspLog.e(t);
            return "";
        }
    }

    public static boolean isListEmpty(List list) {
        return list == null || list.isEmpty();
    }
    public static long parseLongOrZero(String text) {
        long result = 0;
        try {
            result = Long.parseLong(text);
        } catch (Exception e) {
        }
        return result;
    }

    public static String joinQueue(Queue list, String separator) {
        if (list == null || TextUtils.isEmpty(separator)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            // Null items become empty fields: [1, null, 3] gives "1,,3" once the trailing
            // separator is trimmed below.
            String line = (item == null ? "" : item.toString()) + separator;
            sb.append(line);
        }
        if (sb.length() > 0) {
            sb.setLength(sb.length() - separator.length());
        }
        return sb.toString();
    }

    public static String buildSpName(String spName) {
        if (spName == null) {
            return "";
        }
        return spName + "?@?" + getProcessName();
    }

    public static LinkedList splitToLongList(String string, String pattern) {
        if (TextUtils.isEmpty(string) || TextUtils.isEmpty(pattern)) {
            // Null or empty text returns null, not an empty list.
            return null;
        }
        // split takes a regular expression; "," matches only a literal comma.
        String items[] = string.split(pattern);
        LinkedList list = new LinkedList();
        for (String item : items) {
            // Empty fields are skipped, so "1,,3" reads back as [1, 3] and nulls written by
            // joinQueue disappear.
            if (TextUtils.isEmpty(item)) {
                continue;
            }
            // An item that cannot be parsed becomes 0 instead of failing the whole list.
            list.add(parseLongOrZero(item));
        }
        return list;
    }
}
