/*
 * Reads device system properties by key, first through SystemPropertyUtils and then from the
 * build.prop file under the system root directory, and returns an empty string when neither source
 * yields a value. The region, serial and new-style-card lookups build on that reader. Each tries
 * its keys in a fixed order and returns the first non-empty value. When both serial keys are
 * empty, the serial comes from a reflective Build call. Failures along that path are reported as
 * analytics events through OBusHelper, but only when SplitUtils.INSTANCE.isPad() is true.
 */
package com.ixlalor.membership.sdk.utils;

import android.os.Environment;
import android.text.TextUtils;

import com.ixlalor.membership.sdk.config.OPMemberConfigProxy;
import com.ixlalor.membership.sdk.obus.OBusHelper;
import com.platform.usercenter.tools.os.SystemPropertyUtils;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class RomUtils {
    public static final String ONEPLUS_REGION = "ro.oplus.pipeline.region";
    public static final String ONEPLUS_REGIONMARK = "ro.vendor.oplus.regionmark";
    public static final String OPPO_REGIONMARK = "ro.oppo.regionmark";
    public static final String OPPO_SERIAL = "vendor.gsm.phoneserial";//序列号
    public static final String OPPO_GSM_SERIAL = "gsm.phoneserial";//序列号
    public static final String ONEPLUS_NEW_STYLE = "ro.oplus.new_style_card";
    public static final int SN_LENGTH = 20;

    /**
     * Never returns null: a null or empty result from either source falls through to the next
     * step, and the stream reader turns any failure into an empty string.
     */
    public static String getSystemProperty(String key) {
        String value = SystemPropertyUtils.get(key, "");
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        value = getSystemPropertyByStream(key);
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        return "";
    }

    public static String getOnePlusPhoneRegion() {
        //先从ro.oplus.pipeline.region读取地区信息
        String value = getSystemProperty(ONEPLUS_REGION);
        if (!TextUtils.isEmpty(value)) {
            return value;
        }

        value = getSystemProperty(ONEPLUS_REGIONMARK);
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        value = getSystemProperty(OPPO_REGIONMARK);
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        return "";
    }

    public static String getOneplusSerial() {
        //优先读取vendor.gsm.phoneserial
        String tempSerial = getSystemProperty(OPPO_SERIAL);
        if (!TextUtils.isEmpty(tempSerial)) {
            return tempSerial;
        }

        //读取不到再读取gsm.phoneserial
        tempSerial = getSystemProperty(OPPO_GSM_SERIAL);
        if (!TextUtils.isEmpty(tempSerial)) {
            return tempSerial;
        }
        // Reported before the fallback, so the event records that both property keys were empty
        // whatever getTabletSN then returns.
        reportSNEvent("getOneplusSerial_is_null");
        tempSerial = getTabletSN();
        return tempSerial;
    }


    private static String getSystemPropertyByStream(String key) {
        // Parses the whole build.prop as a Properties file on every call; a missing or unreadable
        // file yields an empty string rather than an exception.
        try (FileInputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"))) {
            Properties properties = new Properties();
            properties.load(in);
            return properties.getProperty(key, "");
        } catch (Exception e) {
            return "";
        }
    }


    /**
     * 获取平板sn的方法
     */
    private static String getTabletSN() {
        String sn = "";
        try {
            Class<?> classType = Class.forName("android.os.Build");
            Method method = classType.getMethod("getPhoneSerial");
            method.setAccessible(true);
            Object result = method.invoke(classType);
            // A non-String result throws ClassCastException, which the catch below logs and
            // reports, leaving sn as the empty string.
            sn = (String) result;
            // Empty values and values shorter than SN_LENGTH (20 characters) are reported, but
            // either is still returned to the caller.
            if (TextUtils.isEmpty(sn)) {
                reportSNEvent("getTabletSN_is_null");
            } else if (sn.length() < SN_LENGTH) {
                reportSNEvent(String.format("getTabletSN_is_error:%s", sn));
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            reportSNEvent(String.format("getTabletSN_exception_fail: %s", e.getMessage()));
        }
        return sn;
    }

    public static Boolean isNewStyleCard() {
        // The comparison ignores case, so TRUE also counts; an unset property gives false.
        return ("true".equalsIgnoreCase(getSystemProperty(ONEPLUS_NEW_STYLE)));
    }

    private static void reportSNEvent(String s) {
        // Each event carries the message plus the phone model and a device id taken from the SDK's
        // configured context.
        if (SplitUtils.INSTANCE.isPad()) {
            Map<String, String> map = new HashMap<>();
            map.put("error_message", s);
            map.put("phone_model", DeviceUtils.getPhoneModel());
            map.put("oneplusdi", DeviceUtils.getDeviceId(OPMemberConfigProxy.context()));
            OBusHelper.INSTANCE.onEvent("system_property_error_sn_error", map);
        }
    }
}
