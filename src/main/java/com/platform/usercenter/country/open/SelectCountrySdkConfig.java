/*
 * Settings for the country SDK, exposed only through getters and built through Builder. enabled
 * gates the header rewriting in SdkHeaderInterceptor. oversea feeds the Ext-Mobile and X-APP
 * headers and the URL choice in CountryRepository. countryCode and businessSystem are sent as
 * request headers.
 */
package com.platform.usercenter.country.open;

import com.platform.usercenter.basic.provider.UCCommonXor8Provider;
import com.platform.usercenter.tools.os.UCRuntimeEnvironment;

public final class SelectCountrySdkConfig {

    /**
     * 功能开关
     */
    private final boolean enabled;
    /**
     * 国内还是海外
     */
    private final boolean oversea;
    /**
     * 国家编码，默认为CN
     */
    private String countryCode = "CN";
    /**
     * 业务获取后台时需要传这个系统标识
     */
    private final String businessSystem;

    /**
     * Selects the op variant of the server URL when CountryRepository builds its service.
     */
    private final boolean opEnabled;

    public String getBusinessSystem() {
        return businessSystem;
    }

    public String getCountryCode() {
        return countryCode;
    }


    public boolean isOversea() {
        return oversea;
    }


    public boolean isEnabled() {
        return enabled;
    }

    public boolean isOpEnabled() {
        return opEnabled;
    }

    /**
     * Defaults are: disabled, oversea taken from the runtime environment flag, country CN, op URL
     * off, and a business system decoded from a fixed provider string. Each setter returns the
     * builder for chaining. build copies the current values, so one builder can produce several
     * configs.
     */
    public static class Builder {

        private boolean enabled = false;
        private boolean oversea = UCRuntimeEnvironment.isExp;
        private String businessSystem = UCCommonXor8Provider.decode("@mq|ix");
        private String countryCode = "CN";
        private boolean opEnabled = false;

        public Builder enabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder oversea(boolean oversea) {
            this.oversea = oversea;
            return this;
        }

        public Builder businessSystem(String businessSystem) {
            this.businessSystem = businessSystem;
            return this;
        }

        public Builder countryCode(String countryCode) {
            this.countryCode = countryCode;
            return this;
        }

        public Builder opEnabled(boolean opEnabled) {
            this.opEnabled = opEnabled;
            return this;
        }


        public SelectCountrySdkConfig build() {
            return new SelectCountrySdkConfig(this);
        }
    }

    private SelectCountrySdkConfig(Builder builder) {
        this.enabled = builder.enabled;
        this.oversea = builder.oversea;
        this.businessSystem = builder.businessSystem;
        this.countryCode = builder.countryCode;
        this.opEnabled = builder.opEnabled;
    }
}
