// Stand-in for the vendor account service client (com.platform.usercenter.account.ams, no public artifact):
// a sign-in service that answers "not signed in"; login and token refresh fail, no token is ever handed out.
package com.platform.usercenter.account.ams;

import android.content.Context;
import android.content.Intent;

import com.platform.usercenter.account.ams.apis.AcCallback;
import com.platform.usercenter.account.ams.apis.beans.AcAccountToken;
import com.platform.usercenter.account.ams.apis.beans.AcApiResponse;
import com.platform.usercenter.account.ams.ipc.AcAccountInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AcAccountManager {
    /** Code answered for every call that needs a signed-in account. */
    public static final int CODE_NOT_SIGNED_IN = 4042;

    private static final Map<String, Client> CLIENTS = new ConcurrentHashMap<>();
    private static final CopyOnWriteArrayList<ILogoutCallback> LOGOUT_CALLBACKS = new CopyOnWriteArrayList<>();
    private static AcOpenAccountConfig config;

    private AcAccountManager() {
    }

    public static void init(Context context, AcOpenAccountConfig accountConfig) {
        config = accountConfig;
    }

    public static AcOpenAccountConfig getConfig() {
        return config;
    }

    public static Client getClient(String appId) {
        String key = appId == null ? "" : appId;
        Client c = CLIENTS.get(key);
        if (c == null) {
            c = new Client(key);
            CLIENTS.put(key, c);
        }
        return c;
    }

    public static void registerLogoutCallback(ILogoutCallback callback) {
        if (callback != null) LOGOUT_CALLBACKS.addIfAbsent(callback);
    }

    public static void unregisterLogoutCallback(ILogoutCallback callback) {
        LOGOUT_CALLBACKS.remove(callback);
    }

    public static String getOldToken(Context context) {
        return "";
    }

    /** No account settings screen exists without the account service. */
    public static Intent getAccountSettingIntent(Context context) {
        return null;
    }

    public static void refreshOldToken(AcCallback<AcApiResponse<AcAccountToken>> callback) {
        if (callback != null) callback.call(AcApiResponse.<AcAccountToken>notSignedIn());
    }

    public static final class Client {
        private final String appId;
        private int env;

        Client(String appId) {
            this.appId = appId;
        }

        public String getAppId() {
            return appId;
        }

        public void switchEnv(int env, boolean persist) {
            this.env = env;
        }

        public int getEnv() {
            return env;
        }

        public boolean isTokenExist() {
            return false;
        }

        public void login(Context context, boolean showPage, AcCallback<AcApiResponse<AcAccountToken>> callback) {
            if (callback != null) callback.call(AcApiResponse.<AcAccountToken>notSignedIn());
        }

        public void getAccountInfo(AcCallback<AcApiResponse<AcAccountInfo>> callback) {
            if (callback != null) callback.call(AcApiResponse.<AcAccountInfo>notSignedIn());
        }
    }
}
