/*
 * Holds the SDK's settings in one immutable object made through a fluent Builder. Each Builder
 * setter stores one value and returns the builder, so calls can be chained before build. build
 * copies every value into a new config. No value is checked or required, so any string never set
 * stays null and any flag stays false. The only default is the environment, which is TEST unless
 * changed. Callers read the settings back through the plain getters, such as the app code, URLs,
 * context and bind-ID callback.
 */
package com.ixlalor.membership.sdk.config;

import android.content.Context;

import androidx.annotation.Keep;

import com.ixlalor.membership.sdk.listener.BindIDAcquireCallBack;

/**
 * @Description OPMemberConfig 配置类
 */
@Keep
public class OPMemberConfig {
    private String client;
    private String deviceType;
    private String appCode;
    private String clientCode;
    private String privateCode;
    private String storeViewCode;

    private String channel; // 当前被调用的channel

    private boolean openLog;
    private Context context; // 上下文

    private BindIDAcquireCallBack bindIDAcquireCallBack; // 用以回调统一账号id
    private MEnvironment environment;  // 请求环境，默认是 TEST 测试
    private String baseUrl; // 外网请求路径
    private String debugBaseUrl; // 测试请求路径
    private String rccPattern;
    private String webUrl; // 外网web 访问路径
    private String debugWebUrl; // 测试web 访问路径
    private boolean isPreRelease; // 是否预发布

    /**
     * Copies the builder's current values, so setter calls made on the builder after build do not
     * change this instance.
     */
    private OPMemberConfig(Builder builder) {
        this.context = builder.context;
        this.client = builder.client;
        this.deviceType = builder.deviceType;
        this.appCode = builder.appCode;
        this.clientCode = builder.clientCode;
        this.privateCode = builder.privateCode;
        this.channel = builder.channel;
        this.webUrl = builder.webUrl;
        this.debugWebUrl = builder.debugWebUrl;
        this.openLog = builder.openLog;
        this.bindIDAcquireCallBack = builder.bindIDAcquireCallBack;
        this.environment = builder.environment;
        this.baseUrl = builder.baseUrl;
        this.debugBaseUrl = builder.debugBaseUrl;
        this.isPreRelease = builder.isPreRelease;
        this.rccPattern = builder.rccPattern;
        this.storeViewCode = builder.storeViewCode;
    }

    public BindIDAcquireCallBack getBindIDAcquireCallBack() {
        return bindIDAcquireCallBack;
    }

    public String getAppCode() {
        return appCode;
    }

    public MEnvironment getEnvironment() {
        return environment;
    }


    public String getBaseUrl() {
        return baseUrl;
    }

    public String getDebugBaseUrl() {
        return debugBaseUrl;
    }

    public boolean isPreRelease() {
        return isPreRelease;
    }

    /**
     * Named without an "is" or "get" prefix and returns the flag set through Builder.openLog,
     * false unless set.
     */
    public boolean openLog() {
        return openLog;
    }

    public String getClientCode() {
        return clientCode;
    }

    public String getPrivateCode() {
        return privateCode;
    }

    /**
     * Returns the value set through Builder.client, which is stored in the field named client.
     */
    public String getClientId() {
        return client;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public Context getContext() {
        return context;
    }

    public String getChannel() {
        return channel;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public String getDebugWebUrl() {
        return debugWebUrl;
    }

    public String getRccPattern() {
        return rccPattern;
    }

    public String getStoreViewCode() {
        return storeViewCode;
    }

    /**
     * 配置类建造者
     */
    @Keep
    public static final class Builder {
        private Context context; // 上下文
        private String client;
        private String deviceType;
        private String appCode;
        private String clientCode;
        private String privateCode;
        private String channel;
        private String webUrl;
        private String debugWebUrl;
        private boolean isTestEnv; // 当前是否是测试环境
        private boolean isPreRelease; // 当前是否是预发布
        /**
         * TEST applies only while environment is never called; passing null to environment
         * replaces it with null, and build keeps that null.
         */
        private MEnvironment environment = MEnvironment.TEST; // 环境配置，默认是 TEST
        private String baseUrl; // 外网请求路径
        private String debugBaseUrl; // 测试请求路径
        private String rccPattern;
        private String storeViewCode;
        private boolean openLog; // 是否打开日志

        private BindIDAcquireCallBack bindIDAcquireCallBack; // 用以回调统一账号id

        /**
         * Keeps the application context instead of the one passed in, so the config does not hold
         * a short-lived context such as an Activity. A null argument throws NullPointerException
         * here, before any setter runs.
         */
        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        /**
         * Can be called more than once; each call returns a separate config that holds the
         * builder's values at that moment.
         */
        public OPMemberConfig build() {
            return new OPMemberConfig(this);
        }

        /**
         * 当前被调用的channel
         */
        public Builder channel(String channel) {
            this.channel = channel;
            return this;
        }

        /**
         * 外网web 访问路径
         */
        public Builder webUrl(String webUrl) {
            this.webUrl = webUrl;
            return this;
        }

        /**
         * 测试web 访问路径
         */
        public Builder debugWebUrl(String debugWebUrl) {
            this.debugWebUrl = debugWebUrl;
            return this;
        }

        public Builder appCode(String appCode) {
            this.appCode = appCode;
            return this;
        }

        public Builder client(String client) {
            this.client = client;
            return this;
        }

        public Builder clientCode(String clientCode) {
            this.clientCode = clientCode;
            return this;
        }

        public Builder privateCode(String privateCode) {
            this.privateCode = privateCode;
            return this;
        }

        public Builder deviceType(String deviceType) {
            this.deviceType = deviceType;
            return this;
        }

        /**
         * Overrides the TEST default; the value is passed through unchanged, including null.
         */
        public Builder environment(MEnvironment environment) {
            this.environment = environment;
            return this;
        }

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }


        public Builder debugBaseUrl(String debugBaseUrl) {
            this.debugBaseUrl = debugBaseUrl;
            return this;
        }

        public Builder openLog(boolean openLog) {
            this.openLog = openLog;
            return this;
        }

        /**
         * The config keeps this callback reference for as long as the config itself is kept.
         */
        public Builder bindIdAcquireCallBack(BindIDAcquireCallBack bindIDAcquireCallBack) {
            this.bindIDAcquireCallBack = bindIDAcquireCallBack;
            return this;
        }

        public Builder isPreRelease(boolean isPreRelease) {
            this.isPreRelease = isPreRelease;
            return this;
        }

        public Builder rccPattern(String rccPattern) {
            this.rccPattern = rccPattern;
            return this;
        }

        /**
         * 存储视图代码
         */
        public Builder storeViewCode(String storeViewCode) {
            this.storeViewCode = storeViewCode;
            return this;
        }
    }
}
