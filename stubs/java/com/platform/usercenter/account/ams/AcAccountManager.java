// Stand-in for the vendor account service client (com.platform.usercenter.account.ams, no public artifact):
// a sign-in service. It signs in only the one test user named by the setting account.test.user (system property),
// at the replacement server's account/ calls (setting mall.server.url); with no test user, login, profile and token
// refresh answer "not signed in" and no token is handed out. Answers arrive on the main thread, as the SDK's do.
// As the SDK does on init, it sets up the account web pages' container (WebViewManager) for the app, with the
// account server's host (of mall.server.url) on its domain white list.
package com.platform.usercenter.account.ams;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.platform.account.webview.api.WebViewManager;
import com.platform.account.webview.api.config.AppConfig;
import com.platform.usercenter.account.ams.apis.AcCallback;
import com.platform.usercenter.account.ams.apis.beans.AcAccountToken;
import com.platform.usercenter.account.ams.apis.beans.AcApiResponse;
import com.platform.usercenter.account.ams.ipc.AcAccountInfo;

import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AcAccountManager {
    /** Code answered for every call that needs a signed-in account. */
    public static final int CODE_NOT_SIGNED_IN = 4042;

    private static final Map<String, Client> CLIENTS = new ConcurrentHashMap<>();
    private static final CopyOnWriteArrayList<ILogoutCallback> LOGOUT_CALLBACKS = new CopyOnWriteArrayList<>();
    private static AcOpenAccountConfig config;
    /** The signed-in test user's token, null while signed out. */
    private static volatile String token;

    private AcAccountManager() {
    }

    public static void init(Context context, AcOpenAccountConfig accountConfig) {
        config = accountConfig;
        WebViewManager.getInstance().init(new AppConfig.Builder(context).businessId("account")
                .regionCode(accountConfig.country).build());
        WebViewManager.getInstance().setDomainWhiteList(Collections.singletonList(Uri.parse(server()).getHost()));
    }

    private static String server() {
        return com.ixlalor.mall.AppEnvironment.getServerUrl();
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
        return token == null ? "" : token;
    }

    /** No account settings screen exists without the account service. */
    public static Intent getAccountSettingIntent(Context context) {
        return null;
    }

    public static void refreshOldToken(AcCallback<AcApiResponse<AcAccountToken>> callback) {
        if (token == null) {
            if (callback != null) callback.call(AcApiResponse.<AcAccountToken>notSignedIn());
            return;
        }
        ask("refresh", "token=" + token, callback, AcAccountManager::toToken);
    }

    private interface Reader<T> {
        T read(JSONObject data);
    }

    private static AcAccountToken toToken(JSONObject data) {
        AcAccountToken t = new AcAccountToken();
        t.setAccessToken(data.optString("accessToken"));
        token = t.getAccessToken();
        return t;
    }

    /** POSTs form to the account server's call on a worker thread and answers on the main thread. */
    private static <T> void ask(String call, String form, AcCallback<AcApiResponse<T>> callback, Reader<T> reader) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            AcApiResponse<T> answer;
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(server() + "account/" + call).openConnection();
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                }
                String body;
                try (InputStream in = c.getInputStream()) {
                    body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
                JSONObject json = new JSONObject(body);
                if (json.optInt("ret") == 1) {
                    answer = new AcApiResponse<>(0, "", reader.read(json.getJSONObject("data")));
                } else {
                    token = null; // the server no longer knows the user or token: signed out
                    answer = AcApiResponse.<T>notSignedIn();
                }
            } catch (Exception e) {
                answer = new AcApiResponse<>(-1, String.valueOf(e), null);
            }
            AcApiResponse<T> result = answer;
            main.post(() -> {
                if (callback != null) callback.call(result);
            });
        }, "account-service").start();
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
            return token != null;
        }

        public void login(Context context, boolean showPage, AcCallback<AcApiResponse<AcAccountToken>> callback) {
            String user = System.getProperty("account.test.user");
            if (user == null) {
                if (callback != null) callback.call(AcApiResponse.<AcAccountToken>notSignedIn());
                return;
            }
            try {
                ask("signin", "user=" + URLEncoder.encode(user, "UTF-8"), callback, AcAccountManager::toToken);
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }

        public void getAccountInfo(AcCallback<AcApiResponse<AcAccountInfo>> callback) {
            if (token == null) {
                if (callback != null) callback.call(AcApiResponse.<AcAccountInfo>notSignedIn());
                return;
            }
            ask("profile", "token=" + token, callback, data -> new AcAccountInfo(data.optString("ssoid"),
                    data.optString("avatarUrl"), data.optString("userName"), data.optString("country"),
                    data.optString("maskedEmail")));
        }
    }
}
