/*
 * Implements IAcOpenAccountClient for one appId by reading cached tokens through
 * AcOpenStorageHelper and handing token, login and account-info work to AcOpenAccountTokenHelper.
 * Results reach callers through AcCallback, apart from getId, isTokenExist and getAccountToken,
 * which return directly. getAccountToken is a blocking wrapper around getAccountTokenAsync. login
 * prefers a cached account token and falls back to the web login page when there is none or it has
 * expired. The context and appId given to the constructor are the only state, and every method
 * relies on them.
 */
package com.platform.usercenter.account.sdk.open.client;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.platform.usercenter.account.ams.AcAccountManager;
import com.platform.usercenter.account.ams.apis.AcCallback;
import com.platform.usercenter.account.ams.apis.beans.AcAccountToken;
import com.platform.usercenter.account.ams.apis.beans.AcApiResponse;
import com.platform.usercenter.account.ams.ipc.AcAccountInfo;
import com.platform.usercenter.account.ams.ipc.ResponseEnum;
import com.platform.usercenter.account.ams.trace.AcChainManager;
import com.platform.usercenter.account.sdk.open.helper.AcOpenAccountTokenHelper;
import com.platform.usercenter.account.sdk.open.storage.AcOpenStorageHelper;
import com.platform.usercenter.account.sdk.open.storage.table.AcOpenAccountToken;
import com.platform.usercenter.account.sdk.open.storage.table.AcOpenAuthToken;
import com.platform.usercenter.account.sdk.open.utils.AcOpenAppUtil;
import com.platform.usercenter.account.sdk.open.utils.AcOpenNetworkUtil;
import com.platform.usercenter.account.sdk.open.utils.AcOpenRequestUtil;
import com.platform.usercenter.account.sdk.open.utils.AcOpenTransferBeanUtil;
import com.platform.usercenter.common.util.AcJsonUtils;
import com.platform.usercenter.common.util.AcLogUtil;
import com.platform.usercenter.common.util.AcThreadPoolUtils;
import com.platform.usercenter.common.util.Submitter;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AcOpenH5AccountClient implements IAcOpenAccountClient {
    private static final String TAG = "AcOpenH5AccountClient";

    /**
     * Used for storage lookups, network setup and trace nodes. login is the exception: it uses the
     * caller's context for the auth request and the web login page.
     */
    private final Context mContext;
    /**
     * Key for every config lookup, cached auth token and helper call. It is protected and not
     * final, so a subclass may reassign it.
     */
    protected String appId;

    public AcOpenH5AccountClient(Context context, String appId) {
        this.mContext = context;
        this.appId = appId;
    }

    /**
     * A null isOversea falls back to AcOpenAppUtil's device check before the network default is
     * set. The method returns true on every path.
     */
    public boolean switchEnv(int env, @Nullable Boolean isOversea) {
        if (isOversea == null) {
            isOversea = AcOpenAppUtil.isOverseaOnePlus();
        }

        AcLogUtil.i(TAG, "switchEnv to " + env + isOversea);
        AcOpenNetworkUtil.getInstance(mContext).setDefaultEnv(isOversea);

        return true;
    }

    @NonNull
    @WorkerThread
    @Override
    public AcApiResponse<AcAccountToken> getAccountToken(String traceId) {
        AcLogUtil.i_ignore(TAG, "getAccountToken invoke appId=" + appId + " traceId=" + traceId);
        // Blocks until the async token request submits its result or the configured timeout elapses
        AcChainManager.addChainNode(traceId, mContext, new HashMap<>(),System.currentTimeMillis(),System.currentTimeMillis(), "AcOpenH5AccountClient_getAccountToken", "start", null,
                null, null);
        // The timeout comes from the per-appId config, so each app can wait a different length of
        // time.
        AcApiResponse<AcAccountToken> acApiResponse = AcThreadPoolUtils.l(AcAccountManager.getConfig(appId).getTimeout(), new Function1<Submitter<AcApiResponse<AcAccountToken>>, Unit>(){
            @Override
            public Unit invoke(Submitter<AcApiResponse<AcAccountToken>> submitter) {
                getAccountTokenAsync(traceId, new AcCallback<AcApiResponse<AcAccountToken>>() {
                    @Override
                    public void call(AcApiResponse<AcAccountToken> result) {
                        AcLogUtil.i(TAG, "AcOpenH5AccountClient_getAccountToken getAccountTokenAsync callback");
                        submitter.submit(result);
                    }
                });
                // The Function1 must return a Unit. The result travels through submitter.submit,
                // not through this return value.
                return null;
            }
        });

        // A second trace node records the serialized response, or a marker text when nothing was
        // submitted.
        String responseInfo = (null == acApiResponse) ? "response is null" : AcJsonUtils.toJson(acApiResponse);
        AcChainManager.addChainNode(traceId, mContext, new HashMap<>(), System.currentTimeMillis(),
                System.currentTimeMillis(), "AcOpenH5AccountClient_getAccountToken", null, null, responseInfo, null);

        // A null result is turned into ERROR_UNKNOWN_INNER_ERROR, so the @NonNull return contract
        // holds even when no response arrived.
        if (null == acApiResponse) {
            acApiResponse = new AcApiResponse<>(ResponseEnum.ERROR_UNKNOWN_INNER_ERROR.getCode(), ResponseEnum.ERROR_UNKNOWN_INNER_ERROR.getRemark(), null);
        }
        AcLogUtil.i(TAG, "AcOpenH5AccountClient_getAccountToken response on " + Thread.currentThread().getId()
                + " code: " + acApiResponse.getCode() + ", appId: " + appId);
        return acApiResponse;
    }

    @Override
    public void getAccountTokenAsync(String traceId, @NonNull AcCallback<AcApiResponse<AcAccountToken>> callback) {
        // The lambda runs the token lookup and passes the helper's response to the callback as it
        // is, with no null check or mapping.
        AcThreadPoolUtils.n(() -> {
            AcLogUtil.i_ignore(TAG, "getAccountTokenAsync invoke appId=" + appId + " traceId=" + traceId);
            AcApiResponse<AcAccountToken> acApiResponse = AcOpenAccountTokenHelper.getInstance().getAuthToken(mContext, appId,traceId);
            callback.call(acApiResponse);
        });
    }

    /**
     * Same delegation as getSdkToken. Both hand the callback straight to transferOldToken, which
     * reports the result.
     */
    @Override
    public void getH5Token(String traceId, @NonNull AcCallback<AcApiResponse<AcAccountToken>> callback) {
        AcOpenTransferBeanUtil.transferOldToken(mContext, appId, callback, traceId);
    }

    @NonNull
    @Override
    public AcApiResponse<String> getId(String traceId) {
        AcLogUtil.i_ignore(TAG, "getId invoke appId=" + appId + " traceId=" + traceId);
        // With no cached auth token for this appId, the caller is not authorised, so
        // ERROR_NOT_AUTH is returned without any parsing.
        AcOpenAuthToken authToken = AcOpenStorageHelper.getInstance(mContext).getAcOpenAuthToken(appId);
        if (authToken == null) {
            AcLogUtil.e(TAG, "AcOpenH5AccountClient_getId AcOpenAuthToken is null");
            return new AcApiResponse<>(ResponseEnum.ERROR_NOT_AUTH.getCode(),
                    ResponseEnum.ERROR_NOT_AUTH.getRemark(), null);
        } else {
            // The id is taken from the id token only when it is missing from the cache. The token
            // is saved again only when parsing reports success, so later calls skip the parse.
            if (TextUtils.isEmpty(authToken.getId())) {
                AcLogUtil.d(TAG, "AcOpenH5AccountClient_getId cache authToken.getId is null");
                boolean parseIdToken = AcOpenRequestUtil.parseIdToken(authToken);
                if (parseIdToken) {
                    AcLogUtil.d(TAG, "AcOpenH5AccountClient_getId parse authToken success,saveAuthToken");
                    AcOpenStorageHelper.getInstance(mContext).saveAuthToken(appId, authToken);
                }
            }

            // The id is read again after the parse attempt. If the parse failed, or left the id
            // empty, the result is PARSE_ID_ERROR and the data is null.
            if (!TextUtils.isEmpty(authToken.getId())) {
                AcLogUtil.d(TAG, "AcOpenH5AccountClient_getId cache authToken.getId not null");
                return new AcApiResponse<>(ResponseEnum.SUCCESS.getCode(),
                        ResponseEnum.SUCCESS.getRemark(), authToken.getId());
            } else {
                AcLogUtil.e(TAG, "AcOpenH5AccountClient_getId parse token to id error. id is null!");
                return new AcApiResponse<>(ResponseEnum.PARSE_ID_ERROR.getCode(),
                        ResponseEnum.PARSE_ID_ERROR.getRemark(), null);
            }
        }
    }

    @Override
    public void getSdkToken(String traceId, @NonNull AcCallback<AcApiResponse<AcAccountToken>> callback) {
        AcOpenTransferBeanUtil.transferOldToken(mContext, appId, callback, traceId);
    }

    @Override
    public boolean isTokenExist(String traceId) {
        AcLogUtil.i_ignore(TAG, "isTokenExist invoke appId=" + appId + " traceId=" + traceId);
        // Either a new-style auth token for this appId or old-format account info is enough. For
        // example, no auth token but old info present still returns true.
        boolean hasAcOpenAuthToken = AcOpenStorageHelper.getInstance(mContext).getAcOpenAuthToken(appId) != null;
        boolean hasAcOldAccountInfo = AcOpenStorageHelper.getInstance(mContext).getAcOldAccountInfo() != null;

        AcLogUtil.i(TAG, "isTokenExist hasAcOpenAuthToken =" + hasAcOpenAuthToken +
                "hasAcOldAccountInfo" + hasAcOldAccountInfo);
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("hasAcOpenAuthToken", hasAcOpenAuthToken);
        extras.put("hasAcOldAccountInfo", hasAcOldAccountInfo);
        return hasAcOpenAuthToken || hasAcOldAccountInfo;
    }

    @Override
    public void login(String traceId, Context context, boolean forceLogin, AcCallback<AcApiResponse<AcAccountToken>> callback) {
        // The lambda handles the whole login, so every callback.call below is made from inside it.
        AcThreadPoolUtils.n(() -> {
            AcLogUtil.i_ignore(TAG, "login invoke appId=" + appId + " traceId=" + traceId);
            // The account token is read without an appId, unlike the auth token in getId, so one
            // cached account token serves every appId.
            AcOpenAccountToken accountToken = AcOpenStorageHelper.getInstance(mContext).getAcOpenAccountToken();
            String tokenInfo = (null == accountToken) ? "AcOpenAccountToken is null" : AcJsonUtils.toJson(accountToken);
            AcChainManager.addChainNode(traceId,mContext, new HashMap<>(), System.currentTimeMillis(),
                    System.currentTimeMillis(), "AcOpenH5AccountClient_login", null,null,
                    tokenInfo, null);
            // A cached token is exchanged for an auth token using its deviceId and idToken, and
            // forceLogin is passed through.
            if (accountToken != null) {
                AcLogUtil.d(TAG, "AcOpenH5AccountClient_login cache accountToken not null");
                AcApiResponse<AcAccountToken> acApiResponse = AcOpenAccountTokenHelper.getInstance().authToken(context.getApplicationContext(),
                        appId, accountToken.getDeviceId(), accountToken.getIdToken(),
                        forceLogin, traceId);
                String responseInfo = (null == acApiResponse) ? "response is null" : acApiResponse.toString();
                AcChainManager.addChainNode(traceId,mContext, new HashMap<>(), System.currentTimeMillis(),
                        System.currentTimeMillis(), "AcOpenH5AccountClient_login", null,
                        "AcOpenAccountTokenHelper", responseInfo, null);
                // A null helper result becomes NETWORK_DATA_NULL so the callback always gets a
                // response object.
                if (acApiResponse == null) {
                    AcLogUtil.d(TAG, "AcOpenH5AccountClient_login_authToken acApiResponse is null");
                    callback.call(new AcApiResponse<>(ResponseEnum.NETWORK_DATA_NULL.getCode(),
                            "AcOpenH5AccountClient_login_authToken acApiResponse is null", null));
                } else if (acApiResponse.getCode() == ResponseEnum.NET_ACCOUNT_EXPIRED.getCode()) {
                    AcLogUtil.d(TAG, "AcOpenH5AccountClient_login_authToken code is 4043,account expired,goto openLoginWeb");
                    AcOpenAccountTokenHelper.getInstance().openLoginWeb(context, appId, forceLogin, traceId, callback);
                } else {
                    // Success needs both the success flag and non-null data. For example, a
                    // success code with null data takes the fail branch, which keeps the code,
                    // prefixes the message and nulls the data.
                    if (acApiResponse.isSuccess() && acApiResponse.getData() != null) {
                        AcLogUtil.d(TAG, "AcOpenH5AccountClient_login_authToken success and data not null");
                        callback.call(acApiResponse);
                    } else {
                        AcLogUtil.d(TAG, "AcOpenH5AccountClient_login_authToken fail,code = " + acApiResponse.getCode() + "--" + acApiResponse.getMsg());
                        callback.call(new AcApiResponse<>(acApiResponse.getCode(), "AcOpenH5AccountClient_login_authToken fail,msg " + acApiResponse.getMsg(), null));
                    }
                }
            } else {
                AcLogUtil.d(TAG, "AcOpenH5AccountClient_login cache accountToken is null,goto openLoginWeb");
                // With no cached account token, login goes straight to the web login page.
                AcOpenAccountTokenHelper.getInstance().openLoginWeb(context, appId, forceLogin, traceId, callback);
            }
        });
    }

    @Override
    public void refreshToken(String traceId, @NonNull AcCallback<AcApiResponse<AcAccountToken>> callback) {
        AcThreadPoolUtils.n(() -> {
            AcLogUtil.i_ignore(TAG, "refreshToken invoke appId=" + appId + " traceId=" + traceId);
            // The app key comes from the per-appId config. The helper's response is passed to the
            // callback unchanged.
            AcApiResponse<AcAccountToken> acApiResponse = AcOpenAccountTokenHelper.getInstance().refreshAuthToken(mContext, appId,
                    AcAccountManager.getConfig(appId).getAppKey(), traceId);
            callback.call(acApiResponse);
        });
    }

    @Override
    public void getAccountInfo(String traceId, @NonNull AcCallback<AcApiResponse<AcAccountInfo>> callback) {

        AcThreadPoolUtils.n(() -> {
            AcLogUtil.i_ignore(TAG, "getAccountInfo invoke appId=" + appId + " traceId=" + traceId);
            // As with the other async methods, the helper's response goes to the callback
            // unchanged, including a null one.
            AcApiResponse<AcAccountInfo> acApiResponse = AcOpenAccountTokenHelper.getInstance().getAccountInfo(mContext, appId,traceId);
            callback.call(acApiResponse);
        });
    }
}
