// Stand-in for the account service client configuration (no public artifact).
package com.platform.usercenter.account.ams;

public final class AcOpenAccountConfig {
    public enum Brand { BRAND_ONEPLUS, BRAND_OPPO, BRAND_REALME }

    public final String appId;
    public final String appKey;
    public final Brand brand;
    public final String country;
    public final boolean isHost;
    public final long timeout;

    private AcOpenAccountConfig(Builder b) {
        appId = b.appId;
        appKey = b.appKey;
        brand = b.brand;
        country = b.country;
        isHost = b.isHost;
        timeout = b.timeout;
    }

    public static final class Builder {
        private String appId;
        private String appKey;
        private Brand brand = Brand.BRAND_ONEPLUS;
        private String country;
        private boolean isHost;
        private long timeout;

        public Builder setAppId(String appId) { this.appId = appId; return this; }
        public Builder setAppKey(String appKey) { this.appKey = appKey; return this; }
        public Builder setBrand(Brand brand) { this.brand = brand; return this; }
        public Builder setCountry(String country) { this.country = country; return this; }
        public Builder setIsHost(boolean isHost) { this.isHost = isHost; return this; }
        public Builder setTimeout(long timeout) { this.timeout = timeout; return this; }

        public AcOpenAccountConfig create() {
            return new AcOpenAccountConfig(this);
        }
    }
}
