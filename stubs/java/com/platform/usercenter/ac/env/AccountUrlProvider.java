// Stand-in for the user-centre environment library's AccountUrlProvider (com.platform.usercenter.ac.env, no public
// artifact). The real one holds the vendor's server and H5 hosts per environment; those hosts are not in the project.
// Here both come from settings: system properties "usercenter.server.url" and "usercenter.h5.url"; unset, the app's one
// server setting (AppEnvironment, the replacement server on this machine).
package com.platform.usercenter.ac.env;

public final class AccountUrlProvider {
    private static volatile boolean debug;

    private final String serverUrl;
    private final String h5StaticUrl;
    private final int env;
    private final boolean exp;
    private final boolean op;

    private AccountUrlProvider(Builder b) {
        this.env = b.serverEnv;
        this.exp = b.exp;
        this.op = b.op;
        this.serverUrl = System.getProperty("usercenter.server.url", com.ixlalor.mall.AppEnvironment.getServerUrl());
        this.h5StaticUrl = System.getProperty("usercenter.h5.url", serverUrl);
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public String getH5StaticUrl() {
        return h5StaticUrl;
    }

    public int getEnv() {
        return env;
    }

    public boolean isExp() {
        return exp;
    }

    public boolean isOp() {
        return op;
    }

    public static final class Builder {
        private int serverEnv;
        private int webEnv;
        private boolean exp;
        private boolean op;

        public Builder serverUrl(int env) {
            this.serverEnv = env;
            return this;
        }

        public Builder webUrl(int env) {
            this.webEnv = env;
            return this;
        }

        public Builder exp(boolean exp) {
            this.exp = exp;
            return this;
        }

        public Builder opUrl(boolean op) {
            this.op = op;
            return this;
        }

        public AccountUrlProvider create() {
            return new AccountUrlProvider(this);
        }
    }
}
