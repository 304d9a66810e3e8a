/*
 * Bundles the key type with the client's white-box init data and the server-granted session; all
 * three are final and set only by the constructor.
 */
package com.heytap.omas.omkms.data;

import com.heytap.omas.proto.Omkms3;

/** What business data is protected with: "WB" (the white-box key) or "SessionKey" (the granted session). */
public final class UserInitInfo {

    private final String keyType;
    private final InitParamData initParamData;
    private final Omkms3.ServiceSessionInfo serviceSessionInfo;

    public UserInitInfo(String keyType, InitParamData initParamData, Omkms3.ServiceSessionInfo serviceSessionInfo) {
        this.keyType = keyType;
        this.initParamData = initParamData;
        this.serviceSessionInfo = serviceSessionInfo;
    }

    public String getKeyType() {
        return keyType;
    }

    public InitParamData getInitParamData() {
        return initParamData;
    }

    /**
     * Gives null when no init data was given, instead of throwing.
     */
    public ClientInfo getClientInfo() {
        return initParamData == null ? null : initParamData.getClientInfo();
    }

    /**
     * May be null; PackVerifier then rejects a "SessionKey" pack as invalid.
     */
    public Omkms3.ServiceSessionInfo getServiceSessionInfo() {
        return serviceSessionInfo;
    }
}
