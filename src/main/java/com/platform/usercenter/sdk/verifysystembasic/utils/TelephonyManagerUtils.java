/*
 * Reads per-SIM-slot telephony data and the TalkBack state. getTelEntity creates a TelEntity for a
 * slot and has fillSubscriptionId look up its subscription ID. When one is found, fillImsi reads
 * the subscriber ID with it. The result is kept in the static fields for one second.
 * isTalkBackEnabled checks the accessibility setting and the enabled spoken-feedback services.
 */
package com.platform.usercenter.sdk.verifysystembasic.utils;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.accessibility.AccessibilityManager;

import com.platform.usercenter.tools.datastructure.StringUtil;
import com.platform.usercenter.tools.device.UCDeviceInfoUtil;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.os.Version;
import com.platform.usercenter.tools.sim.TelEntity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class TelephonyManagerUtils {
    /**
     * A single cached entry shared by all callers; it is reused only for the same slotIndex.
     */
    private static long lastQueryTime = 0L;
    private static TelEntity cachedEntity = null;

    private static void fillImsi(TelephonyManager telPhoneManager, TelEntity telEntity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        String imsi;
        if (Version.isAtLeastN()) {
            // The cast to Integer relies on fillSubscriptionId having taken its int branch for
            // this entity.
            imsi = telPhoneManager.createForSubscriptionId(((Integer) telEntity.subId).intValue()).getSubscriberId();
        } else {
            // Looks up the getSubscriberId overload whose parameter type matches subIdType, int or
            // long, and invokes it with the boxed subId so the argument fits that parameter.
            Method method = telPhoneManager.getClass().getDeclaredMethod("getSubscriberId", telEntity.subIdType);
            imsi = (String) method.invoke(telPhoneManager, telEntity.subId);
        }
        telEntity.imsi = StringUtil.truncate(imsi, 100);
    }

    public static void fillSubscriptionId(Context context, TelEntity entity) {
        try {
            if (Version.isAtLeastLollipopMr1()) {
                // Only the first subscription ID for the slot is used; a null or empty array
                // leaves subId and subIdType untouched.
                int[] subScriptionId = SubscriptionManagerUtils.getIntSubIds(context, entity.slotIndex);
                if (subScriptionId != null && subScriptionId.length > 0) {
                    entity.subId = subScriptionId[0];
                    entity.subIdType = Integer.TYPE;
                }
            } else {
                long[] longSubScriptionId = SubscriptionManagerUtils.getLongSubIds(context, entity.slotIndex);
                if (longSubScriptionId != null && longSubScriptionId.length > 0) {
                    entity.subId = longSubScriptionId[0];
                    entity.subIdType = Long.TYPE;
                }
            }
        } catch (Exception e) {
            UCLogUtil.error("TelephonyManagerUtils", e.getMessage());
        }
    }

    public static boolean isTalkBackEnabled(Context context) {
        if (context == null) {
            UCLogUtil.warn("TelephonyManagerUtils", "getTalkBackState getTalkBackState context == null");
            return false;
        }
        // An unset setting counts as 0, so TalkBack is reported off without querying any services.
        boolean isAccessibilityEnabled = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 0) == 1;
        if (!isAccessibilityEnabled) {
            return false;
        }
        AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        List<AccessibilityServiceInfo> accessibilityServices = accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN);
        if (accessibilityServices.isEmpty()) {
            UCLogUtil.warn("TelephonyManagerUtils", "getTalkBackState getTalkBackState accessibilityServices isEmpty");
            return false;
        }
        // A service matches only when both its package and its class name equal the TalkBack
        // service's; any other spoken-feedback service yields false.
        for (AccessibilityServiceInfo service : accessibilityServices) {
            if ("com.google.android.marvin.talkback".equals(service.getResolveInfo().serviceInfo.packageName) &&
                    "com.google.android.marvin.talkback.TalkBackService".equals(service.getResolveInfo().serviceInfo.name)) {
                return true;
            }
        }
        return false;
    }

    public static TelEntity getTelEntity(Context context, int slotIndex) {
        if (!Version.isAtLeastLollipop()) {
            return null;
        }
        // reuse the last result for queries within one second
        if (System.currentTimeMillis() - lastQueryTime < 1000 && cachedEntity != null && cachedEntity.slotIndex == slotIndex) {
            return cachedEntity;
        }
        // The timestamp is updated before the telephony check, so even a call that returns null
        // starts a new one-second window. Because lastQueryTime starts at 0, the first call always
        // misses. Example: slot 0 queried at 5000 ms and again at 5600 ms gets the cached entity;
        // at 6100 ms it is rebuilt.
        lastQueryTime = System.currentTimeMillis();
        if (!UCDeviceInfoUtil.hasTelephony(context)) {
            return null;
        }
        // Cached before it is filled; if filling throws, this call returns null and the cache
        // is cleared.
        cachedEntity = new TelEntity(slotIndex);
        try {
            fillSubscriptionId(context, cachedEntity);
            // fillImsi runs only when a subscription ID was found; otherwise the entity is cached
            // and returned without an IMSI being read.
            if (cachedEntity.subId != null) {
                fillImsi((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE), cachedEntity);
            }
        } catch (Exception e) {
            UCLogUtil.error("TelephonyManagerUtils", e.getMessage());
            cachedEntity = null;
            return null;
        }
        return cachedEntity;
    }
}
