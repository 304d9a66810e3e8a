// Stand-in for the OnePlus account SDK facade OPAuthAccount (its class is not in the project and has no public
// artifact): a sign-in service. It answers from the account its H5 login page signed in (the token that page's
// LOGIN_SUCCESS gave the SDK, whose account the account server's profile call names), else from the device account of
// the account service stand-in (AcAccountManager) while that has signed in the test user; with neither it answers
// account look-ups with code 1001 (not logged in). Its login entry opens the SDK's H5 login page and its account entry
// the SDK's account page, as the SDK does with no account app (OthersOauth -> LoginCommonActivity). It keeps its login
// listeners and tells them, on the main thread, what the SDK's receiver hears from the login page (sign-in, cancel).
package com.ixlalor.accountsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ixlalor.accountsdk.auth.factory.OthersOauth;
import com.ixlalor.accountsdk.config.OPAccountConfig;
import com.ixlalor.accountsdk.data.repository.app.AppRepository;
import com.ixlalor.accountsdk.receiver.AccountSDKReceiver;
import com.platform.usercenter.account.ams.AcAccountManager;
import com.ixlalor.accountsdk.data.AccountResult;
import com.ixlalor.accountsdk.data.bean.AccountBean;

import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CopyOnWriteArrayList;

public final class OPAuthAccount {
    public static final String CODE_NOT_LOGGED_IN = "1001";

    private static final OPAuthAccount INSTANCE = new OPAuthAccount();
    private static OPAccountConfig config;
    private final CopyOnWriteArrayList<ILoginListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    /** The receiver's events (on a worker thread), handed to the listeners on the main thread. */
    private final ILoginListener receiverEvents = new ILoginListener() {
        @Override public void onChanged(Context c) { main.post(() -> listeners.forEach(l -> l.onChanged(c))); }
        @Override public void onLogin(Context c) { main.post(() -> listeners.forEach(l -> l.onLogin(c))); }
        @Override public void onLoginCancel(Context c) { main.post(() -> listeners.forEach(l -> l.onLoginCancel(c))); }
        @Override public void onHeyAuthSuccess(Context c) { main.post(() -> listeners.forEach(l -> l.onHeyAuthSuccess(c))); }
        @Override public void onHeyAuthCancel(Context c) { main.post(() -> listeners.forEach(l -> l.onHeyAuthCancel(c))); }
        @Override public void onLogout(Context c) { main.post(() -> listeners.forEach(l -> l.onLogout(c))); }
    };

    private OPAuthAccount() {
    }

    public static void initConfig(OPAccountConfig accountConfig) {
        config = accountConfig;
    }

    public static OPAccountConfig getConfig() {
        return config;
    }

    public static OPAuthAccount getInstance() {
        return INSTANCE;
    }

    public void addILoginListener(ILoginListener listener) {
        if (listener != null) listeners.addIfAbsent(listener);
        AccountSDKReceiver.getInstance().addListener(receiverEvents);
    }

    public void removeILoginListener(ILoginListener listener) {
        listeners.remove(listener);
    }

    public boolean isLogin(Context context) {
        return !getToken(context).isEmpty();
    }

    /** The token the login page's sign-in gave (kept by the SDK once it is set up), else the device account's. */
    public String getToken(Context context) {
        String token = config == null ? "" : AppRepository.getInstance().getAccountToken();
        return token.isEmpty() ? AcAccountManager.getOldToken(context) : token;
    }

    /** The signed-in account as the account server's profile call gives it for the token, answered on the main thread. */
    public void getAccountBean(Context context, AccountResult<AccountBean> result) {
        String token = getToken(context);
        if (token.isEmpty()) {
            if (result != null) result.onFailure(CODE_NOT_LOGGED_IN, "not logged in");
            return;
        }
        new Thread(() -> {
            AccountBean bean = null;
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("mall.server.url",
                        "http://127.0.0.1:8787/") + "account/profile").openConnection();
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(("token=" + URLEncoder.encode(token, "UTF-8")).getBytes(StandardCharsets.UTF_8));
                }
                JSONObject answer;
                try (InputStream in = c.getInputStream()) {
                    answer = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                }
                JSONObject data = answer.optInt("ret") == 1 ? answer.getJSONObject("data") : null;
                if (data != null) {
                    bean = new AccountBean();
                    bean.setUserId(data.optString("ssoid"));
                    bean.setUserName(data.optString("userName"));
                    bean.setAvatar(data.optString("avatarUrl"));
                    bean.setCountry(data.optString("country"));
                    bean.setEmail(data.optString("maskedEmail"));
                    bean.setToken(token);
                }
            } catch (Exception e) {
                bean = null;
            }
            AccountBean account = bean;
            main.post(() -> {
                if (result == null) return;
                if (account == null) {
                    result.onFailure(CODE_NOT_LOGGED_IN, "not logged in");
                } else {
                    result.onSuccess(account);
                }
            });
        }, "account-sdk").start();
    }

    public void startLoginActivity(Context context) {
        new OthersOauth().startLoginActivity(context);
    }

    public void startUserDetailActivity(Context context) {
        new OthersOauth().startUserDetailActivity(context);
    }

    public void logout(Context context) {
    }
}
