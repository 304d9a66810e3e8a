package com.heytap.httpdns.env;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.heytap.common.Logger;
import com.heytap.common.iinterface.IDevice;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;

/**
 * What the HTTP DNS parts share: context, log, preferences, device facts, the IO executor and the GSLB key the
 * servers hand out (kept in the preferences and sent back on later requests).
 */
public class DeviceResource {
    private static final String GSLB_KEY = "gslb_key";

    private final Context context;
    private final Logger logger;
    private final SharedPreferences spConfig;
    private final IDevice deviceInfo;
    private final ExecutorService ioExecutor;

    public DeviceResource(Context context, Logger logger, SharedPreferences spConfig, IDevice deviceInfo,
                          ExecutorService ioExecutor) {
        this.context = context;
        this.logger = logger;
        this.spConfig = spConfig;
        this.deviceInfo = deviceInfo;
        this.ioExecutor = ioExecutor;
    }

    public Context getContext() { return context; }

    public Logger getLogger() { return logger; }
    public Logger logger() { return logger; }
    public Logger getLogTag() { return logger; }

    public SharedPreferences getSpConfig() { return spConfig; }
    public SharedPreferences getSharedPreferences() { return spConfig; }
    public SharedPreferences preferences() { return spConfig; }
    public SharedPreferences getSP() { return spConfig; }

    public IDevice getDeviceInfo() { return deviceInfo; }
    public IDevice deviceInfo() { return deviceInfo; }

    public ExecutorService getIoExecutor() { return ioExecutor; }
    public ExecutorService ioExecutor() { return ioExecutor; }
    public ExecutorService getExecutor() { return ioExecutor; }

    public String getGslbKey() { return spConfig.getString(GSLB_KEY, ""); }
    public String gslbKey() { return getGslbKey(); }

    public void setGslbKey(String key) {
        spConfig.edit().putString(GSLB_KEY, key == null ? "" : key).apply();
    }

    /** Keeps a key the server sent; an absent one leaves the stored key. */
    public void updateGslbKey(String key) {
        if (key != null && !key.isEmpty()) setGslbKey(key);
    }

    /** The TAP-GSLB header of a request that must carry the device facts: base64 of model, brand, carrier, id. */
    public String deviceInfoHeader(String baseUrl) {
        String raw = deviceInfo.model() + "\u0001" + deviceInfo.brand() + "\u0001" + deviceInfo.getCarrierName()
                + "\u0001" + deviceInfo.getDeviceId();
        logger.debug("DeviceResource", "device info header for " + baseUrl, null);
        return Base64.encodeToString(raw.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
