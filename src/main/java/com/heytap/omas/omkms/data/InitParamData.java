package com.heytap.omas.omkms.data;

/**
 * A client with its white-box material: the white-box table and the key table (user seed) the
 * white-box calls take first. The SDK versions name the two differently.
 */
public final class InitParamData {

    private final ClientInfo clientInfo;
    private final byte[] wbData;
    private final byte[] wbKeyData;

    public InitParamData(ClientInfo clientInfo, byte[] wbData, byte[] wbKeyData) {
        this.clientInfo = clientInfo;
        this.wbData = wbData;
        this.wbKeyData = wbKeyData;
    }

    public ClientInfo getClientInfo() {
        return clientInfo;
    }

    public String getCipherType() {
        return clientInfo == null ? null : clientInfo.getCipherType();
    }

    /** The server the client talks to. */
    public String getKmsConfig() {
        return clientInfo == null ? null : clientInfo.getEnvConfig();
    }

    public byte[] getWbKeyConfig() {
        return wbKeyData;
    }

    public byte[] getWbData() {
        return wbData;
    }

    public byte[] getWbTable() {
        return wbData;
    }

    public byte[] getWbKeyData() {
        return wbKeyData;
    }

    public byte[] getWbKeyTable() {
        return wbKeyData;
    }

    public byte[] getUserSeed() {
        return wbKeyData;
    }
}
