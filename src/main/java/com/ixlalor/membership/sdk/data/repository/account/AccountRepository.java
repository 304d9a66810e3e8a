/*
 * Keeps one shared set of account listeners and sends sign-in, logout and token refresh through
 * OpAuthHelper, with SPUtils preferences for storage. Sign-in and refresh are asynchronous. Their
 * callbacks write account_token and user_id on success and then notify listeners. Sign-in also
 * sends start, success and failure events through OBusHelper. A listener must be registered before
 * an event to receive it. Sign-in and logout reach every registered listener, but a refreshed
 * token reaches only one.
 */
package com.ixlalor.membership.sdk.data.repository.account;

import android.content.Context;
import android.text.TextUtils;

import com.ixlalor.membership.sdk.login.AuthUserInfo;
import com.ixlalor.membership.sdk.login.OpAuthHelper;
import com.ixlalor.membership.sdk.obus.OBusHelper;
import com.ixlalor.membership.sdk.utils.DeviceUtils;
import com.ixlalor.membership.sdk.utils.SPUtils;
import com.ixlalor.membership.sdk.utils.SplitUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class AccountRepository {

    /**
     * A concurrent key set, so duplicate registrations collapse into one entry, and the notify
     * loops do not throw ConcurrentModificationException while other threads register or
     * unregister.
     */
    private final Set<IAccountListener> accountListeners = ConcurrentHashMap.newKeySet();

    private AccountRepository() {
    }

    public static AccountRepository getInstance() {
        return Singleton.INSTANCE;
    }

    /**
     * Holder idiom: INSTANCE is built when getInstance first loads this class, and class
     * initialization makes it a single instance across threads.
     */
    private static final class Singleton {
        private static final AccountRepository INSTANCE = new AccountRepository();
    }

    private void notifyLoginEvent(String sourceFrom, AuthUserInfo userInfo) {
        for (IAccountListener listener : accountListeners) {
            listener.onLogin(sourceFrom, userInfo);
        }
    }

    public String getToken() {
        return OpAuthHelper.get().getToken();
    }

    public void startLoginActivity(Context context, String sourceFrom, String from) {

        // Read before the asynchronous request so that the callback reports the same device id.
        String deviceId = DeviceUtils.getDeviceId(context);
        OpAuthHelper.get().reqSignInAccount(from, sourceFrom, userInfo -> {
            // Stored values change only on success, but listeners below are told of both outcomes
            // with the full userInfo.
            if (userInfo.isLogin) {
                SPUtils.applyString(context, "account_token", userInfo.token);
                SPUtils.applyString(context, "user_id", userInfo.userId);
            }
            notifyLoginEvent(sourceFrom, userInfo);
            Map<String, Object> params = new HashMap<>();
            if (userInfo.isLogin) {
                params.put("source_from", from);
                params.put("oneplusdi", deviceId);
                OBusHelper.INSTANCE.onEvent("user_login_account_succeed", params);
            } else {
                params.put("err_code", userInfo.resultCode);
                params.put("error_message", userInfo.resultMsg);
                params.put("source_from", from);
                params.put("oneplusdi", deviceId);
                OBusHelper.INSTANCE.onEvent("user_login_account_failed", params);
            }
        });
        // Sent once reqSignInAccount returns, and it reads the device id again instead of reusing
        // deviceId.
        Map<String, Object> params = new HashMap<>();
        params.put("source_from", from);
        params.put("oneplusdi", DeviceUtils.getDeviceId(context));
        OBusHelper.INSTANCE.onEvent("user_login_start", params);
    }

    public void startUserDetailActivity() {
        OpAuthHelper.get().toAccountInfoPage();
    }

    private void notifyLogoutEvent(Context context) {
        for (IAccountListener listener : accountListeners) {
            listener.onLogout(context);
        }
    }

    public void logout(Context context) {
        // Only the token is blanked; user_id stays in preferences.
        SPUtils.applyString(context, "account_token", "");
        notifyLogoutEvent(context);
    }

    private void notifyRefreshToken(String newToken) {
        // Only the first listener the set's iterator yields gets the new token, and that need not
        // be the first one registered; with no listeners nothing happens.
        Optional<IAccountListener> listenerOptional = accountListeners.stream().findFirst();
        listenerOptional.ifPresent(val -> val.refreshToken(newToken));
    }

    private void loginComplete(IAccountListener iAccountListener) {
        if (iAccountListener != null) iAccountListener.loginComplete();
    }

    public void refreshToken(Context context, String token, IAccountListener listener) {
        // The token argument is only tested for emptiness, never sent. Each of the three paths
        // ends in exactly one loginComplete call.
        if (!OpAuthHelper.get().isLogin()) {
            SPUtils.applyString(context, "account_token", "");
            loginComplete(listener);
        } else if (OpAuthHelper.get().isLogin() && TextUtils.isEmpty(token)) {
            startLoginActivity(context, "", "refreshToken");
            // Runs at once, before the sign-in started above has any result.
            loginComplete(listener);
        } else {
            // On a pad in a real split window no refresh is requested; the caller is only told it
            // is complete.
            if (!(SplitUtils.INSTANCE.isPad() && SplitUtils.INSTANCE.isRealSpitWindow())) {
                OpAuthHelper.get().refreshToken(authUserInfo -> {
                    if (authUserInfo.isLogin) {
                        // A successful result with an empty token leaves storage and listeners
                        // untouched, yet still completes.
                        if (!TextUtils.isEmpty(authUserInfo.token)) {
                            SPUtils.applyString(context, "account_token", authUserInfo.token);
                            SPUtils.applyString(context, "user_id", authUserInfo.userId);
                            notifyRefreshToken(authUserInfo.token);
                        }

                    }
                    loginComplete(listener);
                });
            } else {
                loginComplete(listener);
            }
        }
    }

    public void register(IAccountListener listener) {
        // Null is dropped here because the concurrent set throws on null elements.
        if (listener == null) return;
        synchronized (this) {
            accountListeners.add(listener);
        }
    }

    public void unregister(IAccountListener listener) {
        if (listener == null) return;
        synchronized (this) {
            accountListeners.remove(listener);
        }
    }
}
