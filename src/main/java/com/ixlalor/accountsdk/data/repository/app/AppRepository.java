/*
 * Single shared store of the account SDK's local state, and a thin front for the app-level gateway
 * calls. The account token, trust token and region domain live in one private SharedPreferences
 * file, read through sp() on every call. An unset key reads as "" and the setters store "" in
 * place of null. Gateway calls go to a remote source built on first use. requestAlitaDomain writes
 * its answer back into the file, while the trust calls hand their results straight to the caller.
 */
package com.ixlalor.accountsdk.data.repository.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ixlalor.accountsdk.config.OPAccountConfigProxy;
import com.ixlalor.accountsdk.data.AccountResult;
import com.ixlalor.accountsdk.data.api.AppApi;
import com.ixlalor.accountsdk.data.bean.AlitaDomainBean;
import com.ixlalor.accountsdk.data.bean.CheckHepAuthBean;
import com.ixlalor.accountsdk.https.HttpManager;
import com.ixlalor.accountsdk.https.request.RequestParamsUtil;
import com.ixlalor.accountsdk.utils.Logger;

import java.util.Locale;

/**
 * The account SDK's own state (account token, HeyTap trust token, region gateway domain), kept in
 * the app's private preferences, and the app-level gateway calls.
 */
public final class AppRepository {
    private static final String SP_NAME = "op_account_sdk";
    private static final String KEY_ACCOUNT_TOKEN = "account_token";
    private static final String KEY_HEP_TOKEN = "hep_token";
    private static final String KEY_ALITA_DOMAIN = "alita_domain";

    /**
     * Volatile together with the double check in getInstance, so a thread never sees a half-built
     * instance and at most one is made under the class lock.
     */
    private static volatile AppRepository instance;
    private IAppRemoteDataSource remoteDataSource;

    private AppRepository() {
    }

    public static AppRepository getInstance() {
        if (instance == null) {
            synchronized (AppRepository.class) {
                if (instance == null) instance = new AppRepository();
            }
        }
        return instance;
    }

    /**
     * Built on first use, so HttpManager and its Retrofit are not touched until a gateway call is
     * made.
     */
    private IAppRemoteDataSource remote() {
        if (remoteDataSource == null) {
            remoteDataSource = new AppRemoteDataSource(HttpManager.getInstance().create(AppApi.class));
        }
        return remoteDataSource;
    }

    /**
     * Looks the file up again on each call through OPAccountConfigProxy.context(), so no context
     * is held here and every read or write depends on what the proxy gives at that moment.
     */
    private SharedPreferences sp() {
        return OPAccountConfigProxy.context().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public String getAccountToken() {
        return sp().getString(KEY_ACCOUNT_TOKEN, "");
    }

    /**
     * apply updates the in-memory values at once and writes to disk later, so a following
     * getAccountToken already sees the new token.
     */
    public void setAccountToken(String token) {
        sp().edit().putString(KEY_ACCOUNT_TOKEN, token == null ? "" : token).apply();
    }

    /** Never null: "" while no trust has been granted. */
    public String getHepToken() {
        return sp().getString(KEY_HEP_TOKEN, "");
    }

    public void setHepToken(String token) {
        sp().edit().putString(KEY_HEP_TOKEN, token == null ? "" : token).apply();
    }

    public String getAlitaDomain() {
        return sp().getString(KEY_ALITA_DOMAIN, "");
    }

    /**
     * Drops both tokens in one edit and keeps the region domain; afterwards both token getters
     * return "".
     */
    public void clearToken() {
        sp().edit().remove(KEY_ACCOUNT_TOKEN).remove(KEY_HEP_TOKEN).apply();
    }

    /** Asks the gateway for the device region's domain and keeps it for the login page. */
    public void requestAlitaDomain() {
        // A locale with no country, such as plain en, sends "" as the region.
        requestAlitaDomain(Locale.getDefault().getCountry());
    }

    /**
     * Only a non-empty domain is stored, so a failed call or an empty answer keeps the last known
     * domain. Failures are only logged, and only when the config turns logs on.
     */
    public void requestAlitaDomain(String region) {
        remote().requestAlitaDomain(region, new AccountResult<AlitaDomainBean>() {
            @Override
            public void onSuccess(AlitaDomainBean data) {
                if (data != null && !TextUtils.isEmpty(data.getDomain())) {
                    sp().edit().putString(KEY_ALITA_DOMAIN, data.getDomain()).apply();
                }
            }

            @Override
            public void onFailure(String code, String message) {
                Logger.d("AppRepository", "requestAlitaDomain " + code + ": " + message);
            }
        });
    }

    /**
     * Both trust calls go straight to the remote source and leave nothing in the preferences.
     */
    public void requestCheckHepAuth(String token, AccountResult<CheckHepAuthBean> result) {
        remote().requestCheckHepAuth(token, result);
    }

    public void requestHepAuth(RequestParamsUtil.HepAuthData data, AccountResult<String> result) {
        remote().requestHepAuth(data, result);
    }
}
