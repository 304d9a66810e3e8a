package com.platform.usercenter.sdk.verifysystembasic.utils;

import android.content.Context;
import android.telephony.SubscriptionManager;

import java.lang.reflect.Method;

/**
 * Subscription ids of a SIM slot, through SubscriptionManager.getSubscriptionIds (int[]) or the
 * older hidden getSubId (int[] or long[]); null when the slot has none or they can't be read.
 */
public final class SubscriptionManagerUtils {
    private SubscriptionManagerUtils() {
    }

    public static int[] getIntSubIds(Context context, int slotIndex) {
        try {
            SubscriptionManager sm = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
            if (sm == null) return null;
            Method m;
            try {
                m = SubscriptionManager.class.getMethod("getSubscriptionIds", int.class);
            } catch (NoSuchMethodException e) {
                m = SubscriptionManager.class.getMethod("getSubId", int.class);
            }
            Object r = m.invoke(sm, slotIndex);
            return r instanceof int[] ? (int[]) r : null;
        } catch (Throwable e) {
            return null;
        }
    }

    public static long[] getLongSubIds(Context context, int slotIndex) {
        try {
            Method m = SubscriptionManager.class.getMethod("getSubId", int.class);
            Object r = m.invoke(null, slotIndex);
            return r instanceof long[] ? (long[]) r : null;
        } catch (Throwable e) {
            return null;
        }
    }
}
