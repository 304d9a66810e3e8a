/*
 * Gathers device, build and app facts for the SDK: identifiers such as IMEI, serial, GUID, DUID
 * and device id, OS release labels, locale, night mode and region, and encrypts some of them with
 * RSAUtils under one embedded public key. Identifier getters try several sources in turn, fall
 * back to values held by other helper classes, and report failures as OBusHelper events. System
 * properties are read through the private get helper, whose backend depends on the compat check in
 * VersionUtils. The OS version string and the last app version code are cached in static fields,
 * so later calls skip the lookups.
 */
package com.ixlalor.membership.sdk.utils;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatDelegate;

import com.ixlalor.membership.sdk.config.OPMemberConfigProxy;
import com.ixlalor.membership.sdk.obus.OBusHelper;
import com.oplus.compat.os.SystemPropertiesNative;
import com.oplus.compat.telephony.TelephonyManagerNative;
import com.oplus.compat.utils.util.VersionUtils;
import com.platform.usercenter.tools.os.SystemPropertyUtils;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 描述：获取设备信息
 */
public final class DeviceUtils {

    /**
     * Holds the cached version code for APP_CODE_PACKAGE; -1 means nothing is cached yet, and
     * getAppVersionCode only trusts values above zero.
     */
    private static int APP_CODE = -1;

    private static String APP_CODE_PACKAGE = null;

    private static final String APP_FEATURE_MEMBERSHIP_IN = "oplus.feature.opmembership_function";

    /**
     * Cached result of getOSVersion; empty until the first call builds it.
     */
    private static String mOSVersion = "";

    private static final String VERSION_TYPE_H2 = "H2";
    private static final String VERSION_TYPE_O2 = "O2";

    private static final String RELEASE_TYPE_MEA = "MEA";
    private static final String RELEASE_TYPE_DP = "DP";
    private static final String RELEASE_TYPE_OBT = "OBT";
    private static final String RELEASE_TYPE_CBT = "CBT";
    private static final String RELEASE_TYPE_STABLE = "Stable";

    /**
     * Separator in Build.DISPLAY after which getVersionNumber takes the version number.
     */
    private static final String UNDERLINE = "_";

    /**
     * Manifest permission that enableGetImei requires together with an accepted signature.
     */
    private static final String PERMISSION_READ_PRIVILEGED_PHONE_STATE = "android.permission.READ_PRIVILEGED_PHONE_STATE";

    /**
     * Constant ONEPLUS_SECURITY_URI.
     */
    private static final String ONEPLUS_SECURITY_URI = "content://com.ixlalor.security.database.SafeProvider";
    /**
     * Constant METHOD_QUERY_ONEPLUS_SECURITY_UUID.
     */
    private static final String METHOD_QUERY_ONEPLUS_SECURITY_UUID = "query_oneplus_security_uuid";
    /**
     * Constant KEY_ONEPLUS_SECURITY_UUID.
     */
    private static final String KEY_ONEPLUS_SECURITY_UUID = "op_security_uuid";
    /**
     * Constant PCBA_PROP_NAME.
     */
    private static final String PCBA_PROP_NAME = "gsm.serial";
    /**
     * Constant MTK_PCBA_PROP_NAME.
     */
    private static final String MTK_PCBA_PROP_NAME = "vendor.gsm.serial";
    /**
     * Constant REGEX_QCOM.
     */
    private static final String REGEX_QCOM = "qcom";
    /**
     * Constant REGEX_MTK.
     */
    private static final String REGEX_MTK = "mt[0-9]*";

    /**
     * Returns true at once when the package's signature passes the AppPackageUtils check and its
     * manifest declares the privileged phone-state permission; both must hold.
     */
    public static boolean enableGetImei(
            Context context, String packageName) {
        boolean isOnePlusSignature =
                AppPackageUtils.isOnePlusSignature(AppPackageUtils.getSignature(context, packageName));

        boolean hasReadPhonePermission =
                AppPackageUtils.checkPermissionAtManifest(context, packageName, PERMISSION_READ_PRIVILEGED_PHONE_STATE);

        LogUtils.d("isOnePlusSignature：" + isOnePlusSignature + "，hasReadPhonePermission：" + hasReadPhonePermission);

        if (isOnePlusSignature && hasReadPhonePermission) {
            return true;
        }
        String deviceName = Build.DEVICE;
        // Because && binds tighter than ||, this reads as (device is one of the two listed names
        // and the package is the listed one) or SDK level at most P, so any package on API 28 gets
        // true.
        return ("OnePlus5".equals(deviceName) || "OnePlus5T".equals(deviceName))
                && "net.oneplus.forums".equals(packageName) || Build.VERSION.SDK_INT <= Build.VERSION_CODES.P;
    }

    /**
     * Reads the system property through the platform compat class when VersionUtils.isOplusCompatSupported() holds,
     * else through the older one. Any exception yields "", not defaultVal.
     */
    private static String get(String key, String defaultVal) {
        try {
            if (VersionUtils.isOplusCompatSupported()) {
                return SystemPropertiesNative.get(key, defaultVal);
            } else {
                return com.ixlalor.compat.os.SystemPropertiesNative.getPropertyWithDefault(key, defaultVal);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns "" when no Android ID is set or when it equals the one fixed value listed here, so
     * callers treat both cases as missing.
     */
    private static String getAndroidId(Context context) {
        String strId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (strId == null || "9774d56d682e549c".equals(strId)) {
            strId = "";
        }
        return strId;
    }

    public static String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getAppPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * Reads versionName through the SDK-wide context from OPMemberConfigProxy, not a caller's
     * context; an unknown package leaves the result "".
     */
    public static String getAppVersion(String packageName) {
        String appVersion = "";
        try {
            PackageManager manager = OPMemberConfigProxy.context().getPackageManager();
            appVersion = manager.getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appVersion;
    }

    /**
     * The last positive version code is kept in APP_CODE and returned on later calls for the same
     * package without another lookup. A missing package gives -1 and nothing is cached.
     */
    public static int getAppVersionCode(String packageName) {
        int appCode = APP_CODE;
        if (appCode > 0 && TextUtils.equals(packageName, APP_CODE_PACKAGE)) {
            return appCode;
        }
        try {
            PackageManager manager = OPMemberConfigProxy.context().getPackageManager();
            appCode = manager.getPackageInfo(packageName, 0).versionCode;
            APP_CODE_PACKAGE = packageName;
            APP_CODE = appCode;
            return appCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Maps AppCompat's app-wide night mode to 1 for dark or 0 for light. Explicit YES and NO win;
     * the auto modes, follow-system and any other value fall back to the night bits of the given
     * context's configuration, so a uiMode carrying UI_MODE_NIGHT_YES gives 1.
     */
    public static int getBlackMode(Context context) {
        switch (AppCompatDelegate.getDefaultNightMode()) {
            case AppCompatDelegate.MODE_NIGHT_YES:
                return 1;
            case AppCompatDelegate.MODE_NIGHT_NO:
                return 0;
            case AppCompatDelegate.MODE_NIGHT_AUTO_TIME:
            case AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY:
            case AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM:
            default:
                int nightMode = context.getResources().getConfiguration().uiMode
                        & Configuration.UI_MODE_NIGHT_MASK;
                return nightMode == Configuration.UI_MODE_NIGHT_YES ? 1 : 0;
        }
    }

    private static ContentResolver getContentResolver(Context context) {
        return context.getContentResolver();
    }

    public static String getDeviceDUID() {
        return StdIDUtils.INSTANCE.getDuid();
    }

    /**
     * Prefers the GUID from StdIDUtils and uses DeviceGUIDUtils.deviceGUID only when that is null
     * or empty.
     */
    public static String getDeviceGUID() {
        String cacheGUID = StdIDUtils.INSTANCE.getGuid();
        return TextUtils.isEmpty(cacheGUID) ? DeviceGUIDUtils.deviceGUID : cacheGUID;
    }

    /**
     * Tries the security UUID stored in Settings.Global first; when that is null or empty, falls
     * back to getAndroidId, which can itself return "".
     */
    public static String getDeviceId(Context context) {
        String deviceId = DeviceUtils.getUUID(context);
        return TextUtils.isEmpty(deviceId) ? getAndroidId(context) : deviceId;
    }

    public static String getDeviceSN() {
        return DeviceSNUtils.deviceSN;
    }

    /**
     * Takes the IMEI from up to three sources in order, keeping the first non-empty one: slot 0 of
     * TelephonyManager on API 26+, the compat native call on API 30+ when compat is supported,
     * then DeviceBindIDUtils.deviceBindID. errorType records why an attempt failed and is only
     * sent when every source comes back empty.
     */
    @SuppressLint("MissingPermission")
    public static String getImei(Context context) {
        String result = "";
        String errorType = "";
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= Build.VERSION_CODES.O) {
                result = manager.getImei(0);
                // Set before the result is checked, so a null or empty IMEI from this call is
                // reported with this message.
                errorType = "item is null";
            } else {
                errorType = "SDK INI IS" + sdkInt;
            }
        } catch (Exception e) {
            e.printStackTrace();
            errorType = e.getMessage();
        }
        // Whenever this branch runs, the message becomes the fixed text below, whether or not the
        // native call was made.
        if ((result == null || result.isEmpty()) && VersionUtils.isOplusCompatSupported()) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // Throwable is caught so that linkage errors from the compat class also fall
                    // through to the next source.
                    result = TelephonyManagerNative.getImei(0);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            errorType = "appPlatform is exists, TelephonyManagerNative get imei exception";
        }
        if (result == null || result.isEmpty()) {
            result = DeviceBindIDUtils.deviceBindID;
        }

        // Reporting happens only on devices isPad does not classify as tablets; on tablets the
        // empty result is returned silently.
        if ((result == null || result.isEmpty()) && !isPad()) {
            // Outside the RCC app the message is prefixed with "store app_", the
            // AppPackageUtils.isAppExist result for the checked package, and "_".
            if (!OPMemberConfigProxy.isRCCApp()) {
                errorType = "store app_" + AppPackageUtils.isAppExist(context, "com.ixlalor.membership") + "_" + errorType;
            }

            // The event carries the failure message, model, Android release and getDeviceId, and
            // is sent as system_property_error_imei_error.
            Map<String, String> map = new HashMap<>(4);
            map.put("error_message", errorType);
            map.put("phone_model", getPhoneModel());
            map.put("android_version", Build.VERSION.RELEASE);
            map.put("oneplusdi", getDeviceId(context));

            OBusHelper.INSTANCE.onEvent("system_property_error_imei_error", map);
        }
        return result;
    }

    /**
     * Returns the BCP 47 tag of the first default locale, such as "en-US", or "" when none is
     * available.
     */
    public static String getLanguage() {
        String language = null;
        LocaleList locales = LocaleList.getDefault();
        Locale mainLocal = null;
        if (locales != null) {
            mainLocal = locales.get(0);
        }
        if (mainLocal != null) {
            language = mainLocal.toLanguageTag();
        }
        return language != null ? language : "";
    }

    /**
     * 获取系统版本.
     */
    public static String getOSVersion() {
        // The result has the form "<version type> <release type> <version number>" and always
        // holds two spaces, so it is never empty and is built once per process; later property
        // changes are not seen.
        if (!TextUtils.isEmpty(mOSVersion)) {
            return mOSVersion;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(DeviceUtils.getVersionType());
        sb.append(" ");
        sb.append(DeviceUtils.getReleaseType());
        sb.append(" ");
        sb.append(DeviceUtils.getVersionNumber());
        mOSVersion = sb.toString();
        return mOSVersion;
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    public static String getPhoneName() {
        return Build.DEVICE;
    }

    /**
     * "IN" from RomUtils takes precedence over the isCN check; every other case yields "Other".
     */
    public static String getROMRegionI(Context context) {
        String result = "Other";

        String region = RomUtils.getOnePlusPhoneRegion();
        if ("IN".equals(region)) {
            result = "IN";
        } else if (isCN()) {
            result = "CN";
        }
        return result;
    }

    /**
     * Encrypts with the same embedded key as getSignedImei and returns null when RSAUtils throws,
     * without logging.
     */
    public static String getRSAString(String num) {
        try {
            return RSAUtils.rsaEncrypt(num, "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDmX+bEIVJfGs9+Khz21zYlr4nFHCTj2JsHT1OgFAklhApmFAVkV9AzSx21RuXvO6Dn/6btsTtoVQUoe2qrkBUB5CELW6lIKaw25imRl6o6hd2mtprl+HM+zSS36bbugR8DEvFQFJxH4COd3WdhV7mB9t/csA0yhAl7h8he0G2FeQIDAQAB");
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Checks run in a fixed order and the first match wins: compat support gives "Stable"; beta
     * gives "CBT" if alpha is also set, else "OBT"; alpha alone gives ""; then MEA, then DP, else
     * "Stable". For example beta=1 and alpha=0 gives "OBT".
     */
    private static String getReleaseType() {
        String releaseType;
        if (VersionUtils.isOplusCompatSupported()) {
            releaseType = RELEASE_TYPE_STABLE;
        } else if (isBeta()) {
            releaseType = isAlpha() ? RELEASE_TYPE_CBT : RELEASE_TYPE_OBT;
        } else if (isAlpha()) {
            releaseType = "";
        } else if (isMEA()) {
            releaseType = RELEASE_TYPE_MEA;
        } else if (isDP()) {
            releaseType = RELEASE_TYPE_DP;
        } else {
            releaseType = RELEASE_TYPE_STABLE;
        }

        return releaseType;
    }

    /**
     * Tries RomUtils first, then DeviceSNUtils.deviceSN, then Build.getSerial(), keeping the first
     * non-empty value; each later step runs only while the result is still empty. Failures and an
     * empty first result are sent as "system_property_error_sn_error" events on tablets only.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static String getSerialNumber() {
        String serialNumber = "";
        try {
            serialNumber = RomUtils.getOneplusSerial();
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            // The RomUtils exception is logged and, on tablets as judged by isPad, reported with
            // its message.
            if (isPad()) {
                Map<String, String> map = new HashMap<>();
                map.put("error_message", "getSerialNumber: " + e.getMessage());
                map.put("phone_model", getPhoneModel());
                map.put("android_version", Build.VERSION.RELEASE);
                OBusHelper.INSTANCE.onEvent("system_property_error_sn_error", map);
            }
        }

        if (TextUtils.isEmpty(serialNumber)) {
            // This tablet check goes through SplitUtils rather than isPad.
            if (SplitUtils.INSTANCE.isPad()) {
                Map<String, String> map = new HashMap<>();
                map.put("error_message", "getSerialNumber is null");
                map.put("phone_model", getPhoneModel());
                map.put("android_version", Build.VERSION.RELEASE);
                OBusHelper.INSTANCE.onEvent("system_property_error_sn_error", map);
            }
        }

        if (TextUtils.isEmpty(serialNumber)) {
            serialNumber = DeviceSNUtils.deviceSN;
        }

        if (TextUtils.isEmpty(serialNumber)) {
            try {
                // Any exception here, such as a SecurityException when the caller lacks the needed
                // permission, leaves the result empty.
                serialNumber = Build.getSerial();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return serialNumber;
    }

    @SuppressLint("MissingPermission")
    public static String getSignedImei(Context context) {
        try {
            String imei = getImei(context);
            if (TextUtils.isEmpty(imei)) {
                return "";
            }

            String dest = RSAUtils.rsaEncrypt(imei, "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDmX+bEIVJfGs9+Khz21zYlr4nFHCTj2JsHT1OgFAklhApmFAVkV9AzSx21RuXvO6Dn/6btsTtoVQUoe2qrkBUB5CELW6lIKaw25imRl6o6hd2mtprl+HM+zSS36bbugR8DEvFQFJxH4COd3WdhV7mB9t/csA0yhAl7h8he0G2FeQIDAQAB");
            if (TextUtils.isEmpty(imei)) {
                LogUtils.e(true, "sys_im:im is null");
            } else {
                LogUtils.e(true, "sys_im:" + dest);
            }
            return dest;
        } catch (Exception e) {
            LogUtils.e(true, "sys_im:" + e.getMessage());
        }
        return "";
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static String getSignedSerialNumber() {
        try {
            String serialNumber = getSerialNumber();
            String dest = RSAUtils.rsaEncrypt(serialNumber, "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDmX+bEIVJfGs9+Khz21zYlr4nFHCTj2JsHT1OgFAklhApmFAVkV9AzSx21RuXvO6Dn/6btsTtoVQUoe2qrkBUB5CELW6lIKaw25imRl6o6hd2mtprl+HM+zSS36bbugR8DEvFQFJxH4COd3WdhV7mB9t/csA0yhAl7h8he0G2FeQIDAQAB");
            if (TextUtils.isEmpty(serialNumber)) {
                LogUtils.e(true, "sys_serial: is null");
            } else {
                LogUtils.e(true, "sys_serial:" + dest);
            }
            return dest;
        } catch (Exception e) {
            e.printStackTrace();
            if (isPad()) {
                Map<String, String> map = new HashMap<>();
                map.put("error_message", "getSignedSerialNumber: " + e.getMessage());
                map.put("phone_model", getPhoneModel());
                map.put("android_version", Build.VERSION.RELEASE);
                OBusHelper.INSTANCE.onEvent("system_property_error_sn_error", map);
            }
        }
        return "";
    }

    /**
     * Reads the value stored in Settings.Global under KEY_ONEPLUS_SECURITY_UUID; a null context
     * gives "", while a missing setting gives null.
     */
    private static String getUUID(Context context) {
        String deviceId = "";
        if (context != null) {
            deviceId = Settings.Global.getString(context.getContentResolver(), KEY_ONEPLUS_SECURITY_UUID);
        }
        return deviceId;
    }

    /**
     * 获取当前的版本号.
     */
    private static String getVersionNumber() {
        // Takes the text after the last underscore, so "ABC_11_A.05" gives "A.05"; with no
        // underscore lastIndexOf is -1 and the whole string is returned.
        String buildDisplay = Build.DISPLAY;
        return buildDisplay.substring(buildDisplay.lastIndexOf(UNDERLINE) + 1);
    }

    /**
     * 获取当前版本类型.
     */
    private static String getVersionType() {
        // Region decides the type: isCN gives "H2", anything else "O2".
        String versionType = "";
        if (isCN()) {
            versionType = VERSION_TYPE_H2;
        } else {
            isOveasea();
            versionType = VERSION_TYPE_O2;
        }
        return versionType;
    }

    /**
     * Looks up a public method, declared or inherited, by name and parameter types and calls it on
     * receiver, which may be null for static methods. Any failure, from a missing class to an
     * exception thrown by the method, is printed and null is returned; a void method also yields
     * null.
     */
    public static Object invokeMethod(Object receiver, String className, String methodName, Class<?>[] parameterTypes, Object[] args) {
        Object result = null;
        try {
            Class<?> clz = Class.forName(className);
            Method method = clz.getMethod(methodName, parameterTypes);
            method.setAccessible(true);
            result = method.invoke(receiver, args);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 判断是否为Alpha版本.
     */
    static boolean isAlpha() {
        return "1".equals(get("ro.build.alpha", ""));
    }

    /**
     * 判断是否为Beta版本.
     */
    static boolean isBeta() {
        return "1".equals(get("ro.build.beta", ""));
    }

    /**
     * 判断是否为国行版本.
     *
     * @return true为国行版本（地区为空或为CN）
     */
    static boolean isCN() {
        // The property name depends on compat support; an empty or missing region counts as CN,
        // and the match ignores case, so "cn" also qualifies.
        String region = get(
                VersionUtils.isOplusCompatSupported() ? "persist.sys.oplus.region" : "persist.sys.oem.region", "");
        return TextUtils.isEmpty(region) || "CN".equalsIgnoreCase(region);
    }

    /**
     * 判断是否为DP版本.
     */
    static boolean isDP() {
        return "1".equals(get("ro.build.dp", ""));
    }

    /**
     * 判断是否为MEA版本.
     */
    static boolean isMEA() {
        // Matches "MEA" as a substring of either property, ignoring case, so a value like
        // "xx_mea_1" counts.
        String romVersion = get("ro.rom.version", "");
        String oxyVersion = get("ro.oxygen.version", "");
        return romVersion.toUpperCase().contains(RELEASE_TYPE_MEA)
                ||
                oxyVersion.toUpperCase().contains(RELEASE_TYPE_MEA);
    }

    /**
     * True when the package manager reports either of the two system features checked here.
     */
    public static boolean isOnePlusOS(Context context) {
        PackageManager packageManager = context.getPackageManager();
        return packageManager.hasSystemFeature("com.ixlalor.mobilephone")
                || packageManager.hasSystemFeature("com.ixlalor.software.overseas");
    }

    /**
     * 判断是否为海外版本.
     *
     * @return boolean
     */
    static boolean isOveasea() {
        return !isCN();
    }

    /**
     * 是否是平板
     */
    public static boolean isPad() {
        // Matches any characteristics value that contains "tablet", such as "tablet,nosdcard"; a
        // missing property gives "" and so false.
        String characteristics = SystemPropertyUtils.get("ro.build.characteristics", "");
        return characteristics != null && characteristics.contains("tablet");
    }

    /**
     * Uses the same embedded key as the other encrypt helpers; failures are printed and return
     * null.
     */
    public static String rsaEncryptData(String source) {
        try {
            return RSAUtils.rsaEncrypt(source, "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDmX+bEIVJfGs9+Khz21zYlr4nFHCTj2JsHT1OgFAklhApmFAVkV9AzSx21RuXvO6Dn/6btsTtoVQUoe2qrkBUB5CELW6lIKaw25imRl6o6hd2mtprl+HM+zSS36bbugR8DEvFQFJxH4COd3WdhV7mB9t/csA0yhAl7h8he0G2FeQIDAQAB");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Splits srcstr into chunks of subStringLength characters, the last one holding the remainder;
     * the count is a ceiling division, so "abcdefg" with 3 gives (7+3-1)/3 = 3 chunks "abc",
     * "def", "g". Null or empty input, or a length of zero or less, returns null rather than an
     * empty array.
     */
    public static String[] stringToStringArray(String srcstr, int subStringLength) {
        String[] arrString = null;
        if (srcstr == null || srcstr.equals("")) {
            return arrString;
        }

        if (subStringLength <= 0) {
            return arrString;
        }

        int blockNumber = ((srcstr.length() + subStringLength) - 1) / subStringLength;
        arrString = new String[blockNumber];

        for (int i = 0; i < blockNumber; i++) {
            if (i < (blockNumber - 1)) {
                arrString[i] = srcstr.substring(i * subStringLength, (i + 1) * subStringLength);
            } else {
                arrString[i] = srcstr.substring(i * subStringLength);
            }
        }
        return arrString;
    }

}
