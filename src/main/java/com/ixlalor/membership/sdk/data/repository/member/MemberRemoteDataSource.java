/*
 * Turns each member operation into a MemberApi call whose body comes from RequestParamsUtil. Each
 * call is passed through ThreadScheduler.compose(), and an observer then forwards the outcome to
 * the caller's DataResult. Bind, unbind, token update and guide reporting use OauthObserver; the
 * two reads and the bind-result query use BaseObserver. Every callback checks the listener first,
 * so a null listener turns any call into fire-and-forget. Results travel only through the
 * listener, and nothing is stored in this class or returned.
 */
package com.ixlalor.membership.sdk.data.repository.member;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.ixlalor.membership.sdk.data.DataResult;
import com.ixlalor.membership.sdk.data.api.MemberApi;
import com.ixlalor.membership.sdk.data.bean.EaCustomMessageBean;
import com.ixlalor.membership.sdk.data.bean.MemberBindResultBean;
import com.ixlalor.membership.sdk.data.bean.MemberInfoResult;
import com.ixlalor.membership.sdk.data.repository.RequestParamsUtil;
import com.ixlalor.membership.sdk.https.observer.BaseObserver;
import com.ixlalor.membership.sdk.https.observer.OauthObserver;
import com.ixlalor.membership.sdk.https.scheduler.ThreadScheduler;
import com.ixlalor.membership.sdk.utils.LogUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MemberRemoteDataSource implements IMemberDataSource {
    /**
     * Set once by the constructor and dereferenced without a check by every method, so it must not
     * be null.
     */
    private MemberApi api;

    public MemberRemoteDataSource(MemberApi api) {
        this.api = api;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void bindPhone(String serial, String phone, DataResult<Object> listener) {
        // OauthObserver reports server failures through onBusinessFailure, which maps to the listener's
        // onFailure. Net errors pass through with their code unchanged.
        api.bindPhone(RequestParamsUtil.bindPhoneParams(serial, phone).params).compose(ThreadScheduler.compose())
                .subscribe(new OauthObserver<Object>() {
                    // The payload is forwarded as is, and it may be null.
                    @Override
                    public void onSuccess(@Nullable Object m) {
                        if (listener != null) {
                            listener.onSuccess(m);
                        }
                    }

                    @Override
                    public void onBusinessFailure(@NotNull String code, @NotNull String msg) {
                        if (listener != null) {
                            listener.onFailure(code, msg);
                        }
                    }

                    @Override
                    public void onNetError(int code, @NotNull String msg) {
                        if (listener != null) {
                            listener.onNetError(code, msg);
                        }
                    }
                });
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void unBindPhone(String serial, DataResult<Object> listener) {
        // Builds its body with the same bindPhoneParams helper as bindPhone, passing an empty
        // string as the phone, then calls the unbind endpoint.
        api.unBindPhone(RequestParamsUtil.bindPhoneParams(serial, "").params).compose(ThreadScheduler.compose())
                .subscribe(new OauthObserver<Object>() {
                    @Override
                    public void onSuccess(@Nullable Object m) {
                        if (listener != null) {
                            listener.onSuccess(m);
                        }
                    }

                    @Override
                    public void onBusinessFailure(@NotNull String code, @NotNull String msg) {
                        if (listener != null) {
                            listener.onFailure(code, msg);
                        }
                    }

                    @Override
                    public void onNetError(int code, @NotNull String msg) {
                        if (listener != null) {
                            listener.onNetError(code, msg);
                        }
                    }
                });
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void updateFCMToken(String token, String serial, DataResult<Object> listener) {
        // The token and serial go to the parameter builder in the same order as this method's
        // parameters; failures map exactly as they do in bindPhone.
        api.updateFCMToken(RequestParamsUtil.updateFCMToken(token, serial).params).compose(ThreadScheduler.compose())
                .subscribe(new OauthObserver<Object>() {
                    @Override
                    public void onSuccess(@Nullable Object m) {
                        if (listener != null) {
                            listener.onSuccess(m);
                        }
                    }

                    @Override
                    public void onBusinessFailure(@NotNull String code, @NotNull String msg) {
                        if (listener != null) {
                            listener.onFailure(code, msg);
                        }
                    }

                    @Override
                    public void onNetError(int code, @NotNull String msg) {
                        if (listener != null) {
                            listener.onNetError(code, msg);
                        }
                    }
                });
    }

    /**
     * Uses BaseObserver, whose failure callback is onFailure rather than onBusinessFailure, unlike the
     * bind and token calls.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void getDeviceBindResult(String region, String oneplusdi, DataResult<MemberBindResultBean> listener) {
        // Region and oneplusdi reach the request body through getBindResult.
        api.getDeviceBindResult(RequestParamsUtil.getBindResult(region, oneplusdi).params).compose(ThreadScheduler.compose())
                .subscribe(new BaseObserver<MemberBindResultBean>() {
                    @Override
                    public void onSuccess(@Nullable MemberBindResultBean data) {
                        if (listener != null) {
                            // The listener's own onSuccess is guarded: any exception it throws is
                            // reported back to the same listener as a net error with code 700 and
                            // the exception message, which may be null. No other method in this
                            // class wraps the success callback this way.
                            try {
                                listener.onSuccess(data);
                            } catch (Exception e) {
                                listener.onNetError(700, e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NotNull String code, @NotNull String msg) {
                        if (listener != null) {
                            listener.onFailure(code, msg);
                        }
                    }

                    @Override
                    public void onNetError(int code, @Nullable String msg) {
                        if (listener != null) {
                            listener.onNetError(code, msg);
                        }
                    }
                });
    }

    @Override
    public void getMemberInfo(String memberId, DataResult<MemberInfoResult> listener) {
        // A plain pass-through: success, failure and net error each go to the listener method of
        // the same name, with no logging or wrapping.
        api.getMemberInfo(RequestParamsUtil.getMemberInfo(memberId).params).compose(ThreadScheduler.compose())
                .subscribe(new BaseObserver<MemberInfoResult>() {
                    @Override
                    public void onSuccess(@Nullable MemberInfoResult data) {
                        if (listener != null) {
                            listener.onSuccess(data);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull String code, @NonNull String msg) {
                        if(listener != null){
                            listener.onFailure(code, msg);
                        }
                    }

                    @Override
                    public void onNetError(int code, @NonNull String msg) {
                        if(listener != null){
                            listener.onNetError(code, msg);
                        }
                    }
                });
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void getNotificationData(String device, String region, DataResult<List<EaCustomMessageBean>> listener) {
        // The body comes from getGuideConfig, fed with the device and region exactly as the caller
        // passed them.
        api.getNotificationData(RequestParamsUtil.getGuideConfig(device, region).params).compose(ThreadScheduler.compose())
                .subscribe(new BaseObserver<List<EaCustomMessageBean>>() {
                    @Override
                    public void onSuccess(@Nullable List<EaCustomMessageBean> data) {
                        // The list may be null or empty, and it is handed over unchanged.
                        if (listener != null) {
                            listener.onSuccess(data);
                        }
                    }

                    // Failures and net errors are logged and then passed to the listener.
                    @Override
                    public void onFailure(@NonNull String code, @NonNull String msg) {
                        // Logged under the MemberPresenter tag, not this class's name, so the
                        // lines show up under that tag.
                        LogUtils.d("MemberPresenter", "getNotificationData == onFailure " + code + "  " + msg);
                        if (listener != null) {
                            listener.onFailure(code, msg);
                        }
                    }

                    @Override
                    public void onNetError(int code, @NonNull String msg) {
                        LogUtils.d("MemberPresenter", "getNotificationData == onNetError " + code + "  " + msg);
                        if (listener != null) {
                            listener.onNetError(code, msg);
                        }
                    }
                });
    }

    @Override
    public void reportNotificationGuide(String guide, String stage, String region, String oneplusdi, DataResult<Object> listener) {
        // Guide reports use OauthObserver like the bind calls, so a server failure arrives as
        // onBusinessFailure and is forwarded to onFailure.
        api.reportNotificationGuide(RequestParamsUtil.reportGuideConfig(guide, stage, region, oneplusdi).params)
                .compose(ThreadScheduler.compose())
                .subscribe(new OauthObserver<Object>() {

                    @Override
                    public void onSuccess(@Nullable Object data) {
                        if (listener != null) {
                            listener.onSuccess(data);
                        }
                    }

                    @Override
                    public void onBusinessFailure(@NotNull String code, @NotNull String msg) {
                        if (listener != null) {
                            listener.onFailure(code, msg);
                        }
                    }

                    @Override
                    public void onNetError(int code, @NotNull String msg) {
                        if (listener != null) {
                            listener.onNetError(code, msg);
                        }
                    }
                });
    }
}
