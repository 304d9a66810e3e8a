/*
 * Carries the options used to open a web page: target URL, extra string params, theme mode, ad id
 * and a landscape flag. It is built once through its Builder. Fields are public and mutable after
 * build.
 */
package com.ixlalor.membership.sdk.data.bean;

import java.util.HashMap;

public class MemberIntentParams {

    public boolean supportHorizontalScreen;//H5 是否支持横屏参数
    public String adid;
    public int themeMode;//主题模式

    public String url;//要打开的 WebPage 的全路径
    public HashMap<String, String> params;

    /**
     * The params map is shared by reference, so later changes to the map passed to setParams show
     * up here too.
     */
    private MemberIntentParams(Builder builder) {
        adid = builder.adid;
        themeMode = builder.themeMode;
        url = builder.url;
        params = builder.params;
        supportHorizontalScreen = builder.supportHorizontalScreen;
    }

    public static final class Builder {

        private String adid;
        /**
         * Defaults to 0 and supportHorizontalScreen to false when the matching setter is not
         * called.
         */
        private int themeMode;
        private String url;
        private HashMap<String, String> params;
        private boolean supportHorizontalScreen;

        public Builder setAdid(String adid) {
            this.adid = adid;
            return this;
        }

        public Builder setThemeMode(int themeMode) {
            this.themeMode = themeMode;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setParams(HashMap<String, String> params) {
            this.params = params;
            return this;
        }

        public Builder setSupportHorizontalScreen(boolean supportHorizontalScreen) {
            this.supportHorizontalScreen = supportHorizontalScreen;
            return this;
        }

        /**
         * No field is validated; unset strings and the params map stay null.
         */
        public MemberIntentParams build() {
            return new MemberIntentParams(this);
        }
    }

}
