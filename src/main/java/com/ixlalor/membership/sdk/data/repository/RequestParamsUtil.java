/*
 * Builds the signed-form request bodies sent to the membership server. Every request starts from
 * publicAlitaClient, which holds the shared format, charset, sign type, version and UTC timestamp
 * params. Device and app fields go into a JSON object from publicAccountClient, with per-call
 * fields such as token, device numbers and region added. That JSON is stored as the "biz_content"
 * form param. Region and store view code come from the phone's ROM region. In debug builds a
 * non-empty configured store view code takes their place. The builders swallow exceptions, so a
 * request is still returned with whatever JSON was filled in.
 */
package com.ixlalor.membership.sdk.data.repository;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.google.gson.JsonObject;
import com.ixlalor.membership.sdk.BuildConfig;
import com.ixlalor.membership.sdk.config.OPMemberConfigProxy;
import com.ixlalor.membership.sdk.data.bean.PostRequest;
import com.ixlalor.membership.sdk.utils.DeviceUtils;
import com.ixlalor.membership.sdk.utils.LogUtils;
import com.ixlalor.membership.sdk.utils.RomUtils;
import com.ixlalor.membership.sdk.utils.SPUtils;
import com.ixlalor.membership.sdk.utils.SplitUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * @Description 请求数据构建类
 */
public class RequestParamsUtil {
    public final static String PASSWORD_RSA_PUBLIC_KEY = "" +
            "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDmX+bEIVJfGs9+Khz21zYlr4nFHCTj2JsHT1OgFAkl" +
            "hApmFAVkV9AzSx21RuXvO6Dn/6btsTtoVQUoe2qrkBUB5CELW6lIKaw25imRl6o6hd2mtprl+HM+zSS3" +
            "6bbugR8DEvFQFJxH4COd3WdhV7mB9t/csA0yhAl7h8he0G2FeQIDAQAB";

    /**
     * These are the only two region values that map to something other than the "in" codes. Any
     * other value, null included, falls to the "in" default.
     */
    public static final String EU = "EUEX";
    public static final String NA = "US";


    // 本地记录的是否同意隐私协议标记
    public static boolean IS_PRIVACY_AGREED = false;

    //    region 自定义转换
    private static final String STORE_VIEW_CODE_US = "us";
    private static final String STORE_VIEW_CODE_UK = "uk";
    private static final String STORE_VIEW_CODE_IN = "in";
    private static final String REGION_NA = "na";
    private static final String REGION_EU = "eu";
    private static final String REGION_IN = "in";

    /**
     * For example, "EUEX" gives "uk" and "US" gives "us". Anything else, such as an empty string,
     * gives "in".
     */
    private static String convertRegionToStoreViewCode(String region) {
        String storeViewCode;
        if (EU.equals(region)) {
            storeViewCode = STORE_VIEW_CODE_UK;
        } else if (NA.equals(region)) {
            storeViewCode = STORE_VIEW_CODE_US;
        } else {
            storeViewCode = STORE_VIEW_CODE_IN;
        }
        return storeViewCode;
    }

    private static String convertRegionToRegionParam(String region) {
        String regionParam;
        if (EU.equals(region)) {
            regionParam = REGION_EU;
        } else if (NA.equals(region)) {
            regionParam = REGION_NA;
        } else {
            regionParam = REGION_IN;
        }
        return regionParam;
    }

    /**
     * Callers pass only non-empty codes, since a switch on a null String throws
     * NullPointerException. Unknown codes fall to "in"; for example, "de" gives "in".
     */
    private static String convertStoreViewCodeToRegion(String storeViewCode) {
        String regionParam;
        switch (storeViewCode) {
            case STORE_VIEW_CODE_UK:
                regionParam = REGION_EU;
                break;
            case STORE_VIEW_CODE_US:
                regionParam = REGION_NA;
                break;
            case STORE_VIEW_CODE_IN:
            default:
                regionParam = REGION_IN;
                break;
        }
        return regionParam;
    }

    /**
     * In release builds this always maps the device region. For example, "US" gives "na". In debug
     * builds a configured store view code wins: "uk" gives "eu". An empty or missing code falls
     * back to the device region.
     */
    private static String getRegionParams() {
        String regionInput = "";
        if (BuildConfig.DEBUG) {
            String sandBoxStoreCode = OPMemberConfigProxy.storeViewCode();
            if (!TextUtils.isEmpty(sandBoxStoreCode)) {
                regionInput = convertStoreViewCodeToRegion(sandBoxStoreCode);
            }
        }
        if (TextUtils.isEmpty(regionInput)) {
            regionInput = convertRegionToRegionParam(RomUtils.getOnePlusPhoneRegion());
        }
        return regionInput;
    }

    /**
     * In debug builds the configured code is returned as-is, without checking it against the known
     * codes. Otherwise the device region is mapped, so "EUEX" gives "uk".
     */
    private static String getStoreViewCode() {
        String regionInput = "";
        if (BuildConfig.DEBUG) {
            String sandBoxStoreCode = OPMemberConfigProxy.storeViewCode();
            if (!TextUtils.isEmpty(sandBoxStoreCode)) {
                regionInput = sandBoxStoreCode;
            }
        }
        if (TextUtils.isEmpty(regionInput)) {
            regionInput = convertRegionToStoreViewCode(RomUtils.getOnePlusPhoneRegion());
        }
        return regionInput;
    }
//    endregion

    /**
     * 读取公共参数
     */
    public static JsonObject publicAccountClient() {
        // Client and deviceType are the fixed string "3" here, not the values held in the config.
        // Each call reads the device, app and context again, so the fields reflect the current
        // state.
        JsonObject accountClient = new JsonObject();
        accountClient.addProperty("client", "3");
        accountClient.addProperty("deviceType", "3");
        accountClient.addProperty("storeViewCode", getStoreViewCode());
        accountClient.addProperty("deviceName", DeviceUtils.getPhoneName());
        accountClient.addProperty("app", OPMemberConfigProxy.appCode());
        accountClient.addProperty("deviceId", DeviceUtils.getDeviceId(OPMemberConfigProxy.context()));
        accountClient.addProperty("lang", DeviceUtils.getLanguage());
        accountClient.addProperty("version", DeviceUtils.getAppVersion(OPMemberConfigProxy.context().getPackageName()));
        accountClient.addProperty("versionCode", DeviceUtils.getAppVersionCode(OPMemberConfigProxy.context().getPackageName()));
        accountClient.addProperty("packageName", OPMemberConfigProxy.context().getPackageName());
        accountClient.addProperty("model", DeviceUtils.getPhoneModel());
        accountClient.addProperty("theme", DeviceUtils.getBlackMode(OPMemberConfigProxy.context()));
        // The stored channel package is used when present. Otherwise the host app's own package
        // name is sent.
        accountClient.addProperty("channelPackage", SPUtils.getString(OPMemberConfigProxy.context(), "start_member_ship_channel"
                , OPMemberConfigProxy.context().getPackageName()));
        accountClient.addProperty("sysRegion", RomUtils.getOnePlusPhoneRegion());
        accountClient.addProperty("androidVersion", DeviceUtils.getAndroidVersion());
        return accountClient;
    }

    public static PostRequest reportGuideConfig(String accessToken, String guideId, String guideScene, String status) {
        PostRequest.Builder alitaClient = publicAlitaClient();

        // Starts as an empty object, so biz_content is "{}" if publicAccountClient throws before
        // reassigning it.
        JsonObject accountClient = new JsonObject();

        try {
            accountClient = publicAccountClient();
            accountClient.addProperty("token", accessToken);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null or empty guide values are sent as empty strings. These guide fields and region go
        // in the outer form params, not inside biz_content.
        alitaClient.addParams("guideId", TextUtils.isEmpty(guideId) ? "" : guideId);
        alitaClient.addParams("guideScene", TextUtils.isEmpty(guideScene) ? "" : guideScene);
        alitaClient.addParams("guideType", "ALERT");
        alitaClient.addParams("guideChannel", "APP");
        alitaClient.addParams("userAction", TextUtils.isEmpty(status) ? "" : status);
        alitaClient.addParams("region", getRegionParams());

        alitaClient.addParams("biz_content", accountClient.toString());
        return alitaClient.build();
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static PostRequest getMemberInfo(String accessToken) {

        PostRequest.Builder alitaClient = publicAlitaClient();

        JsonObject accountClient = new JsonObject();
        try {
            // Both identifiers are read before the pad check. If either read throws, accountClient
            // stays empty. A later exception keeps the fields added up to that point.
            String sn = DeviceUtils.getSignedSerialNumber();
            String imei = DeviceUtils.getSignedImei(OPMemberConfigProxy.context());

            accountClient = publicAccountClient();
            accountClient.addProperty("token", accessToken);
            // Pads report the signed serial number and other devices the signed IMEI. The same
            // value is also sent under its own "sn" or "imei" key.
            accountClient.addProperty("deviceNo", SplitUtils.INSTANCE.isPad() ? sn : imei);
            accountClient.addProperty("guid", DeviceUtils.getDeviceGUID());
            accountClient.addProperty("duid", DeviceUtils.getDeviceDUID());
            accountClient.addProperty("region", getRegionParams());
            if (SplitUtils.INSTANCE.isPad()) {
                accountClient.addProperty("sn", sn);
            } else {
                accountClient.addProperty("imei", imei);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        alitaClient.addParams("biz_content", accountClient.toString());

        return alitaClient.build();
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static PostRequest getBindResult(String accessToken, String bindSource) {

        PostRequest.Builder alitaClient = publicAlitaClient();

        JsonObject accountClient = new JsonObject();

        try {
            String sn = DeviceUtils.getSignedSerialNumber();
            String imei = DeviceUtils.getSignedImei(OPMemberConfigProxy.context());

            accountClient = publicAccountClient();
            accountClient.addProperty("token", accessToken);
            accountClient.addProperty("deviceNo", SplitUtils.INSTANCE.isPad() ? sn : imei);
            accountClient.addProperty("guid", DeviceUtils.getDeviceGUID());
            accountClient.addProperty("duid", DeviceUtils.getDeviceDUID());
            accountClient.addProperty("region", getRegionParams());
            accountClient.addProperty("bindSource", bindSource);
            accountClient.addProperty("bindChannel", "RCC APP-Native");
            accountClient.addProperty("bindMode", "AutoLink");
            accountClient.addProperty("autoBindScene", "LinkAfterLogin");
            if (SplitUtils.INSTANCE.isPad()) {
                accountClient.addProperty("sn", sn);
            } else {
                accountClient.addProperty("imei", imei);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        alitaClient.addParams("biz_content", accountClient.toString());

        return alitaClient.build();
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static PostRequest bindPhoneParams(String accessToken, String bindSource) {

        // Read once up front so the identifier choice and the later keys agree within this call.
        boolean isPad = SplitUtils.INSTANCE.isPad();

        Context context = OPMemberConfigProxy.context();

        PostRequest.Builder alitaClient = publicAlitaClient();

        JsonObject accountClient = new JsonObject();

        try {

            accountClient = publicAccountClient();

            // Only the identifier that will be sent is read, unlike getMemberInfo, which reads
            // both.
            if (isPad) {
                String sn = DeviceUtils.getSignedSerialNumber();
                accountClient.addProperty("deviceNo", sn);
                accountClient.addProperty("sn", sn);
            } else {
                String imei = DeviceUtils.getSignedImei(context);
                accountClient.addProperty("deviceNo", imei);
                accountClient.addProperty("imei", imei);
            }
            accountClient.addProperty("token", accessToken);
            accountClient.addProperty("guid", DeviceUtils.getDeviceGUID());
            accountClient.addProperty("duid", DeviceUtils.getDeviceDUID());
            accountClient.addProperty("region", getRegionParams());
            accountClient.addProperty("bindSource", bindSource);
            accountClient.addProperty("bindChannel", "RCCAPPNative");
            accountClient.addProperty("bindMode", "AutoLink");
            accountClient.addProperty("autoBindScene", "LinkAfterLogin");

            // Overwrites the channelPackage already put by publicAccountClient, since adding a
            // property under an existing key replaces it. For example, a stored
            // "com.android.settings" is sent as the fixed settings package name instead.
            String channelPackage = SPUtils.getString(context, "start_member_ship_channel", OPMemberConfigProxy.context().getPackageName());
            if ("com.android.settings".equals(channelPackage))
                channelPackage = "com.ixlalor.app.setting"; // 系统设置来源时上报固定的渠道包名
            accountClient.addProperty("channelPackage", channelPackage);


        } catch (Exception e) {
            e.printStackTrace();
        }
        alitaClient.addParams("biz_content", accountClient.toString());

        return alitaClient.build();
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static PostRequest getGuideConfig(String accessToken, String samplingValue) {

        PostRequest.Builder alitaClient = publicAlitaClient();
        List<String> guidScenes = new ArrayList<>();
        guidScenes.add(samplingValue);

        JsonObject accountClient = new JsonObject();

        try {

            accountClient = publicAccountClient();

            accountClient.addProperty("token", accessToken);
            // Region, scene list and language go in the outer form params. biz_content carries
            // only the common fields plus the token.
            alitaClient.addParams("region", getRegionParams());
            alitaClient.addParams("guideSceneList", TextUtils.isEmpty(samplingValue) ? "" : samplingValue);
            alitaClient.addParams("lang", DeviceUtils.getLanguage());
        } catch (Exception e) {
            e.printStackTrace();
        }
        alitaClient.addParams("biz_content", accountClient.toString());
        LogUtils.d("MemberActivity", "getGuideConfigs = " + samplingValue
                , new Object[0]);
        return alitaClient.build();
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static PostRequest updateFCMToken(String token, String fcmToken) {

        PostRequest.Builder alitaClient = publicAlitaClient();

        JsonObject accountClient = new JsonObject();

        try {
            accountClient = publicAccountClient();
            accountClient.addProperty("fcmToken", fcmToken);
            // Sends an empty userId when none has been stored under "user_id".
            accountClient.addProperty("userId", SPUtils.getString(OPMemberConfigProxy.context(), "user_id", ""));
            accountClient.addProperty("token", token);

            if (SplitUtils.INSTANCE.isPad()) {
                accountClient.addProperty("sn", DeviceUtils.getSignedSerialNumber());
            } else {
                accountClient.addProperty("imei", DeviceUtils.getSignedImei(OPMemberConfigProxy.context()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        alitaClient.addParams("biz_content", accountClient.toString());

        return alitaClient.build();
    }

    private static PostRequest.Builder publicAlitaClient() {
        // A fresh builder per request, so the timestamp is taken when each request is built.
        // Per-request params added later with the same key would replace these.
        PostRequest.Builder params = new PostRequest.Builder();
        // 公共参数，用于签名
        params.addParams("format", "json");
        params.addParams("charset", "UTF-8");
        params.addParams("sign_type", "RSA2");
        params.addParams("version", "1.0");
        params.addParams("timestamp", getFormattedTimestamp());

        return params;
    }


    private static String getFormattedTimestamp() {
        // A new formatter per call because SimpleDateFormat is not thread-safe. The zone is set to
        // UTC so the timestamp uses a 24-hour clock in UTC whatever the device's time zone.
        @SuppressLint("SimpleDateFormat") DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return simpleDateFormat.format(new Date());
    }

}
