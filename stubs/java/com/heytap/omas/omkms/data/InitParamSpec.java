// Stand-in for com.heytap.omas.omkms.data.InitParamSpec (OMAS key-management SDK, no public artifact): the app's
// white-box key parameters handed to SecKitClient.init.
package com.heytap.omas.omkms.data;

public final class InitParamSpec {

    private final byte[] appId;
    private final String countryCode;
    private final byte[] wbId;
    private final byte[] accessKey;
    private final byte[] wbKeyId;
    private final int wbVersion;

    private InitParamSpec(Builder b) {
        appId = b.appId;
        countryCode = b.countryCode;
        wbId = b.wbId;
        accessKey = b.accessKey;
        wbKeyId = b.wbKeyId;
        wbVersion = b.wbVersion;
    }

    public static Builder newBuilder(byte[] appId) {
        return new Builder(appId);
    }

    public byte[] getAppId() {
        return appId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public byte[] getWbId() {
        return wbId;
    }

    public byte[] getAccessKey() {
        return accessKey;
    }

    public byte[] getWbKeyId() {
        return wbKeyId;
    }

    public int getWbVersion() {
        return wbVersion;
    }

    public static final class Builder {
        private final byte[] appId;
        private String countryCode;
        private byte[] wbId;
        private byte[] accessKey;
        private byte[] wbKeyId;
        private int wbVersion;

        private Builder(byte[] appId) {
            this.appId = appId;
        }

        public Builder setCountryCode(String countryCode) {
            this.countryCode = countryCode;
            return this;
        }

        public Builder setWbId(byte[] wbId) {
            this.wbId = wbId;
            return this;
        }

        public Builder setAccessKey(byte[] accessKey) {
            this.accessKey = accessKey;
            return this;
        }

        public Builder setWbKeyId(byte[] wbKeyId) {
            this.wbKeyId = wbKeyId;
            return this;
        }

        public Builder setWbVersion(int wbVersion) {
            this.wbVersion = wbVersion;
            return this;
        }

        public InitParamSpec build() {
            return new InitParamSpec(this);
        }
    }
}
