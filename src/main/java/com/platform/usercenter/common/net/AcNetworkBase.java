/*
 * Base class for the account network layer: it configures the shared NetRequestManager for the
 * release or test environment, picks the server URL provider, and caches one Retrofit instance
 * keyed by host. Callers get API interfaces through getRetrofitApi, then run calls synchronously
 * with retrofitCallSync or asynchronously with handleRetrofitCall. Both paths end in toResponse or
 * toErrorResponse, which map the result to an AcApiResponse code and message and record a trace
 * chain node. Subclasses supply isOpen and isOverseaOnePlus and may adjust the builders through
 * setNetConfig and setNetworkBuilder.
 */
package com.platform.usercenter.common.net;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.platform.account.net.NetRequestManager;
import com.platform.account.net.app.AppConfig;
import com.platform.account.net.app.AppEnv;
import com.platform.account.net.log.CloudLogLevel;
import com.platform.account.net.netrequest.uc.CoreResponse;
import com.platform.account.net.netrequest.uc.NetworkModule;
import com.platform.usercenter.ac.env.AccountUrlProvider;
import com.platform.usercenter.account.ams.apis.beans.AcApiResponse;
import com.platform.usercenter.account.ams.ipc.ResponseEnum;
import com.platform.usercenter.account.ams.trace.AcChainManager;
import com.platform.usercenter.account.ams.trace.AcTraceHelper;
import com.platform.usercenter.common.util.AcLogUtil;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

public abstract class AcNetworkBase {
    private static final String TAG = "AcNetworkBase";
    /**
     * {@link AccountUrlProvider} 提供网络请求前缀
     */
    private AccountUrlProvider mUrlProvider;
    protected Context mContext;
    /**
     * Cached Retrofit; getRetrofit rebuilds it when it is null or its host differs from the
     * request, and init and reset clear it.
     */
    private Retrofit mRetrofit;

    protected AcNetworkBase(Context context) {
        // init runs from the constructor, so subclass overrides of setNetConfig and
        // isOverseaOnePlus execute before the subclass's own field initialisers have run.
        init(context);
    }

    /**
     * 初始化网络模块
     *
     * @param context Context
     */
    protected void init(Context context) {
        AcLogUtil.i(TAG, "init start");
        long time = System.currentTimeMillis();
        // Drops any cached Retrofit so the next getRetrofit builds one against the new
        // configuration.
        mRetrofit = null;
        AppEnv appEnv = AppEnv.RELEASE;
        CloudLogLevel level = CloudLogLevel.LEVEL_NONE;
        // Debug builds switch to the test environment with verbose cloud logging; otherwise
        // release with no logging.
        if (AccountUrlProvider.isDebug()) {
            appEnv = AppEnv.TEST;
            level = CloudLogLevel.LEVEL_VERBOSE;
        }
        // Keeps the application context, so this object never holds an Activity.
        mContext = context.getApplicationContext();
        AppConfig.Builder builder = new AppConfig.Builder()
                .setAppEnv(appEnv)
                .setLogLevel(level);
        // The subclass hook runs after environment and log level are set, so it can override
        // either.
        builder = setNetConfig(builder);
        AppConfig config = builder.build();
        NetRequestManager.getInstance().init(mContext, config);
        // The URL provider is chosen by the subclass's isOverseaOnePlus and is needed by
        // getUrlByEnvironment and getUrlByH5.
        mUrlProvider = new AccountUrlProvider.Builder().opUrl(isOverseaOnePlus()).create();
        AcLogUtil.i(TAG, "init NetRequestManager finish, cost time = " + (System.currentTimeMillis() - time));
    }

    /**
     * Synchronized so concurrent callers cannot build two Retrofit instances or see one
     * half-replaced.
     */
    public synchronized Retrofit getRetrofit(String baseUrl) {
        if (baseUrl == null) {
            // A null baseUrl reuses the cached Retrofit's host, or the environment server URL if
            // nothing is cached yet.
            baseUrl = mRetrofit != null ? mRetrofit.baseUrl().host() : getUrlByEnvironment();
        }
        // The cache is reused only when the cached host string equals baseUrl exactly; any other
        // value builds and caches a new Retrofit, replacing the old one.
        if (mRetrofit == null || !Objects.equals(mRetrofit.baseUrl().host(), baseUrl)) {
            NetworkModule.Builder networkBuilder = new NetworkModule.Builder(baseUrl)
                    .setDebug(AccountUrlProvider.isDebug());
            // Subclass hook to adjust the builder for this baseUrl before the module is built.
            networkBuilder = setNetworkBuilder(baseUrl, networkBuilder);
            NetworkModule networkModule = networkBuilder.build();
            mRetrofit = networkModule.getRetrofit();
            AcLogUtil.i(TAG, "getNetworkModule baseUrl: " + baseUrl);
        }
        return mRetrofit;
    }


    protected AppConfig.Builder setNetConfig(AppConfig.Builder builder) {
        return builder;
    }

    protected NetworkModule.Builder setNetworkBuilder(String baseUrl, NetworkModule.Builder networkBuilder) {
        return networkBuilder;
    }

    public void reset() {
        // Forces the next getRetrofit to rebuild; unlike getRetrofit this is not synchronized.
        mRetrofit = null;
    }

    /**
     * 获取ac Netrequest服务
     *
     * @param baseUrl   自定义拼接url
     * @param cls       接口类
     * @param <T>       具体的接口类
     * @return <T> 实例化对象
     */
    public <T> T getRetrofitApi(String baseUrl, Class<T> cls) {
        return getRetrofit(baseUrl).create(cls);
    }

    /**
     * 获取ac Netrequest服务
     *
     * @param cls 接口类
     * @param <T> 具体的接口类
     * @return <T> 实例化对象
     */
    public <T> T getRetrofitApi(Class<T> cls) {
        // Always passes the environment server URL, so it replaces a cached Retrofit that points
        // at a custom host.
        return getRetrofit(getUrlByEnvironment()).create(cls);
    }

    public String getUrlByEnvironment() {
        return mUrlProvider.getServerUrl();
    }

    public String getUrlByH5() {
        return mUrlProvider.getH5StaticUrl();
    }

    /**
     * request execute
     *
     * @param call     网络请求回调
     * @param traceUrl 统计链路的url
     * @param <T> 请求的bean类
     */
    public <T> AcApiResponse<T> retrofitCallSync(Call<CoreResponse<T>> call, final String traceUrl) {
        try {
            // Blocks until the response arrives, so call it off the main thread.
            Response<CoreResponse<T>> response = call.execute();
            return toResponse(response, call, traceUrl);
        } catch (Throwable t) {
            return toErrorResponse(t, call, traceUrl);
        }
    }

    /**
     * request enqueue
     *
     * @param call     网络请求回调
     * @param traceUrl 统计链路的url
     * @param <T> 请求的bean类
     */
    public <T> void handleRetrofitCall(Call<CoreResponse<T>> call, final String traceUrl, final RequestCallBack<T> listener) {
        // The listener is called once, with either the mapped response or the mapped failure.
        call.enqueue(new Callback<CoreResponse<T>>() {
            @Override
            public void onResponse(Call<CoreResponse<T>> call, Response<CoreResponse<T>> response) {
                listener.call(toResponse(response, call, traceUrl));
            }

            @Override
            public void onFailure(Call<CoreResponse<T>> call, Throwable t) {
                listener.call(toErrorResponse(t, call, traceUrl));
            }
        });
    }

    /**
     * 接口调用失败
     * 根据异常类型转换为本地错误码（负数），HttpException 时使用服务器返回的 http 错误码，msg 为异常信息
     */
    private <T> AcApiResponse toErrorResponse(Throwable t, Call<CoreResponse<T>> call, final String traceUrl) {
        // Taken when mapping starts, so the trace node's start and end times cover this mapping,
        // not the request itself.
        long requestStartTime = System.currentTimeMillis();
        // 接口调用失败
        int errorCode = 0;
        // JSON parse failures split by cause: a NumberFormatException cause gives -1000, any other
        // cause gives -1004; e.g. text where a number was expected yields -1000.
        if (t instanceof JsonSyntaxException) {
            if (t.getCause() instanceof NumberFormatException) {
                errorCode = -1000;
            } else {
                errorCode = -1004;
            }
        } else if (t instanceof HttpException) {
            // HTTP errors keep the positive server status, e.g. 404, which keeps them apart from
            // the negative local codes.
            errorCode = ((HttpException) t).code();
        } else if (t instanceof SocketTimeoutException) {
            errorCode = -1002;
        } else if (t instanceof ConnectException) {
            errorCode = -1003;
        } else if (t instanceof UnknownHostException) {
            errorCode = -1005;
        } else {
            // Any other throwable falls back to -1001.
            errorCode = -1001;
        }
        String msg = t.getMessage();
        AcLogUtil.e(TAG, "RetrofitCall onFailure code=" + errorCode + " msg=" + msg);
        // Only the host, not the full URL, goes into the trace node.
        String url = call.request().url().host();
        AcChainManager.addChainNode(traceUrl, mContext, AcTraceHelper.mapOfNetResponse(url, errorCode, msg),
                requestStartTime, System.currentTimeMillis(),
                "AcRequestHelper_networkResponse", null, null, null, null);
        return new AcApiResponse<>(errorCode, msg, null);
    }

    /**
     * 接口调用完成
     * 1、CoreResponse对象不为空、调用成功且data不为空时，返回 ResponseEnum.SUCCESS 及 data
     * 2、http 失败时返回 http 错误码和信息
     * 3、CoreResponse里有error时返回error里的错误码和信息
     * 4、CoreResponse里的data为空时返回 ResponseEnum.NETWORK_DATA_NULL，其余情况返回 ResponseEnum.NETWORK_UNKNOWN_ERROR
     */
    @SuppressWarnings("unchecked")
    private <T> AcApiResponse toResponse(Response<CoreResponse<T>> response, Call<CoreResponse<T>> call, final String traceUrl) {
        // Null when the body is missing or the HTTP status is not successful; both lead to the
        // error branches below.
        CoreResponse<T> resp = response.body();
        int errorCode = 0;
        String msg;
        long requestStartTime = System.currentTimeMillis();
        // http 接口调用成功 且CoreResponse不为空并且data字段不为空才处理
        if (resp != null && resp.isSuccess() && resp.data != null) {
            AcLogUtil.i(TAG, "RetrofitCall onResponse Success, code: " + response.code() + "" + resp.code);
            String url = call.request().url().host();
            // resp.data is known non-null inside this branch, so traceMsg is always "not empty".
            String traceMsg = resp.data != null ? "not empty" : "empty";
            AcChainManager.addChainNode(traceUrl, mContext, AcTraceHelper.mapOfNetResponse(url, resp.code, resp.message),
                    requestStartTime, System.currentTimeMillis(),
                    "AcRequestHelper_networkResponse", null, null, traceMsg, null);
            //调用成功
            return new AcApiResponse(ResponseEnum.SUCCESS.getCode(), ResponseEnum.SUCCESS.getRemark(), resp.data);
        }
        // Checks run in order: HTTP status, then a server error object, then missing data; e.g. a
        // 200 whose body has error set returns error.code even if data is also null.
        if (!response.isSuccessful()) {
            // http error
            errorCode = response.code();
            msg = response.message();
        } else {
            if (resp != null && resp.error != null) {
                errorCode = resp.error.code;
                msg = resp.error.message;
            } else {
                // A 2xx with no body (resp null) gives NETWORK_UNKNOWN_ERROR, as does a body with
                // data present but isSuccess false and no error.
                if (null != resp && null == resp.data) {
                    // http 接口调用成功但data为空的情况
                    errorCode = ResponseEnum.NETWORK_DATA_NULL.getCode();
                    msg = ResponseEnum.NETWORK_DATA_NULL.getRemark();
                } else {
                    // 未知异常情况
                    errorCode = ResponseEnum.NETWORK_UNKNOWN_ERROR.getCode();
                    msg = ResponseEnum.NETWORK_UNKNOWN_ERROR.getRemark();
                }
            }
        }
        AcLogUtil.i(TAG, "RetrofitCall onResponse failed: code = "
                + errorCode + "" + (resp == null ? "null" : resp.code) + ", msg=" + msg);
        String url = call.request().url().host();
        AcChainManager.addChainNode(traceUrl, mContext, AcTraceHelper.mapOfNetResponse(url, errorCode, msg),
                requestStartTime, System.currentTimeMillis(),
                "AcRequestHelper_networkResponse", null, null, null, null);
        return new AcApiResponse(errorCode, msg, null);
    }

    public void setDefaultEnv(boolean isOpenFinOperation) {
        AcLogUtil.i(TAG, "setDefaultEnv op " + isOpenFinOperation);
        // Re-initialises NetRequestManager and clears the cached Retrofit, then replaces the
        // provider init chose with one built from isOpenFinOperation instead of isOverseaOnePlus.
        init(mContext);
        mUrlProvider = new AccountUrlProvider.Builder().opUrl(isOpenFinOperation).create();
    }

    public interface RequestCallBack<T> {
        public void call(AcApiResponse<T> resp);
    }

    public abstract boolean isOpen();

    /**
     * Decides which URL set the provider created in init uses.
     */
    protected abstract boolean isOverseaOnePlus();
}
