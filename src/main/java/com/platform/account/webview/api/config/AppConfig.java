/*
 * Settings the host app gives the account web pages, built with Builder. The context, business id
 * and log callback are fixed at build time, while brand and region code can still be changed on
 * the built config. The builder keeps the application context of the one passed in, so that
 * context must not be null. businessId defaults to an empty string and the other values to null.
 */
package com.platform.account.webview.api.config;

import android.content.Context;

import com.platform.account.webview.api.IWebLogCallback;

/** The host app's settings for the account web pages. */
public class AppConfig {
    private final Context context;
    private final String businessId;
    private final IWebLogCallback webLogCallback;
    /**
     * Unlike the fields above, brand and regionCode are not final: setBrand and setRegionCode
     * change them on a config already in use, without synchronization.
     */
    private String brand;
    private String regionCode;

    private AppConfig(Builder b) {
        context = b.context;
        businessId = b.businessId;
        webLogCallback = b.webLogCallback;
        brand = b.brand;
        regionCode = b.regionCode;
    }

    public Context getContext() { return context; }
    public String getBusinessId() { return businessId; }
    public IWebLogCallback getWebLogCallback() { return webLogCallback; }
    public String getBrand() { return brand; }
    public void setBrand(String brand) { this.brand = brand; }
    public String getRegionCode() { return regionCode; }
    public void setRegionCode(String regionCode) { this.regionCode = regionCode; }

    public static class Builder {
        private final Context context;
        private String businessId = "";
        private IWebLogCallback webLogCallback;
        private String brand;
        private String regionCode;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder businessId(String businessId) { this.businessId = businessId; return this; }
        public Builder webLogCallback(IWebLogCallback cb) { this.webLogCallback = cb; return this; }
        public Builder brand(String brand) { this.brand = brand; return this; }
        public Builder regionCode(String regionCode) { this.regionCode = regionCode; return this; }

        public AppConfig build() {
            return new AppConfig(this);
        }
    }
}
