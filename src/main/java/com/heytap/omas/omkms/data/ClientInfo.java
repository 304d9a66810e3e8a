package com.heytap.omas.omkms.data;

/**
 * The app and device a key-management client speaks for: its white-box key identity, the JCA
 * provider its cipher uses (empty: none) and the base URL of the key-management server.
 */
public final class ClientInfo {

    private final byte[] appName;
    private final byte[] deviceId;
    private final byte[] wbId;
    private final byte[] wbKeyId;
    private final int wbVersion;
    private final String cipherType;
    private final String envConfig;

    public ClientInfo(byte[] appName, byte[] deviceId, byte[] wbId, byte[] wbKeyId, int wbVersion, String cipherType,
                      String envConfig) {
        this.appName = appName;
        this.deviceId = deviceId;
        this.wbId = wbId;
        this.wbKeyId = wbKeyId;
        this.wbVersion = wbVersion;
        this.cipherType = cipherType;
        this.envConfig = envConfig;
    }

    public byte[] getAppName() {
        return appName;
    }

    public byte[] getDeviceId() {
        return deviceId;
    }

    public byte[] getWbId() {
        return wbId;
    }

    public byte[] getWbKeyId() {
        return wbKeyId;
    }

    public int getWbVersion() {
        return wbVersion;
    }

    public String getCipherType() {
        return cipherType;
    }

    public String getEnvConfig() {
        return envConfig;
    }
}
