/*
 * Handles the "getCaptcha" JS API. It reads processToken and type from the call, loads captcha
 * HTML through VerifySysBasicViewModel, and shows it in a headless VerifyCaptchaFragment. The
 * fragment's result under "verify_captcha_result" is turned into a JSON reply with a numeric code.
 * viewModelFactory is filled by Dagger through VerifySystemAppInject, either at construction time
 * or on the first call.
 */
package com.platform.usercenter.sdk.verifysystembasic.webview.executor;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.heytap.webpro.annotation.JsApi;
import com.heytap.webpro.jsapi.BaseJsApiExecutor;
import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;
import com.heytap.webpro.score.SecurityExecutor;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.sdk.verifysystembasic.data.request.GetCaptchaHtml;
import com.platform.usercenter.sdk.verifysystembasic.di.VerifySystemAppInject;
import com.platform.usercenter.sdk.verifysystembasic.di.component.VerifySystemBasicComponent;
import com.platform.usercenter.sdk.verifysystembasic.observer.VerifyCaptchaObserver;
import com.platform.usercenter.sdk.verifysystembasic.viewmodel.VerifySysBasicViewModel;
import com.platform.usercenter.tools.log.UCLogUtil;

import javax.inject.Provider;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 验证码的js通道类
 *
 */
@JsApi(product = "verify_sys", method = "getCaptcha")
@SecurityExecutor(permissionType = 3, score = 20)
public class GetCaptchaExecutor extends BaseJsApiExecutor {

    /**
     * Component built by inject(). Keeping it holds the graph that supplied viewModelFactory.
     */
    VerifySystemBasicComponent component;
    /**
     * Raw provider set by GetCaptchaExecutor_MembersInjector. Its value is cast to
     * ViewModelProvider.Factory when used.
     */
    Provider viewModelFactory;

    public GetCaptchaExecutor() {
        // Injection happens here only if VerifySystemAppInject is already initialised when the
        // executor is built; otherwise it is done on the first call once initialised.
        if (VerifySystemAppInject.Companion.isInitialized()) {
            UCLogUtil.i("GetCaptchaExecutor","mHastInit = false");
            inject();
        }
    }

    private void inject() {
        component = VerifySystemAppInject.Companion.getOrCreateInstance()
                .provideVerifySystemBasicComponentFactory()
                .create();
        // Calls inject(this) on the component, which fills viewModelFactory, the only field its
        // members injector sets.
        component.inject(this);
    }

    @Override
    protected void handleJsApi(IJsApiFragment fragment, JsApiObject jsApiObject, IJsApiCallback callback) {
        // Checked again on each call, because viewModelFactory.get() needs the injection, which is
        // done here if the constructor could not do it.
        if (!VerifySystemAppInject.Companion.isInitialized()){
            invokeFailed(callback);
            return;
        }
        if (viewModelFactory == null) {
            inject();
        }
        final FragmentActivity activity = fragment.getActivity();
        JSONObject params = jsApiObject.toJSONObject();
        // optString returns an empty string when a key is missing, so processToken and type are
        // never null.
        String processToken = params.optString("processToken");
        // ViewModelProviders.of scopes the view model to the activity, so repeated calls in one
        // activity reuse the same VerifySysBasicViewModel.
        VerifySysBasicViewModel viewModel = ViewModelProviders.of(activity, (ViewModelProvider.Factory) viewModelFactory.get()).get(VerifySysBasicViewModel.class);
        String type = params.optString("type");
        LiveData<Resource<GetCaptchaHtml.Result>> liveData = viewModel.queryCaptchaHtml(processToken);
        // The observer is bound to the activity's lifecycle, and every emitted Resource passes
        // through onCaptchaResource.
        liveData.observe(activity, result -> onCaptchaResource(activity, callback, type, result));
    }

    private void onCaptchaResource(FragmentActivity activity, IJsApiCallback callback,
                                   String type, Resource<GetCaptchaHtml.Result> result) {
        // A status that is neither success nor error is ignored, which leaves the JS call waiting
        // for a later emission.
        if (Resource.isSuccessed(result.status)) {
            GetCaptchaHtml.Result data = result.data;
            if (data != null) {
                showCaptchaFragment(activity, data, callback, type);
            } else {
                invokeFailed(callback);
            }
        } else if (Resource.isError(result.status)) {
            try {
                JSONObject obj = new JSONObject();
                obj.put("code", result.code);
                obj.put("message", result.message);
                invokeSuccess(callback, obj);
            } catch (JSONException e) {
                invokeFailed(callback);
            }
        }
    }

    /**
     * 显示验证码页面
     *
     * @param activity 验证码Activity
     * @param callback js通道的回调
     * @param type 验证码类型
     */
    private void showCaptchaFragment(FragmentActivity activity,
                                     GetCaptchaHtml.Result result, IJsApiCallback callback, String type) {
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        Fragment fragmentByTag = supportFragmentManager.findFragmentByTag("VERIFY_CAPTCHA_FRAGMENT_TAG");
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        // The old fragment is removed in the same transaction as the add, so at most one fragment
        // carries this tag afterwards.
        if (fragmentByTag != null) {
            fragmentTransaction.remove(fragmentByTag);
        }
        Fragment fragment = VerifyCaptchaFragment.newInstance(result.getCaptchaHtml(), type);
        // The fragment is added without a container, so it has no view and only hosts the captcha
        // observer.
        fragmentTransaction.add(fragment, "VERIFY_CAPTCHA_FRAGMENT_TAG");
        // commitAllowingStateLoss does not throw after the activity has saved its state, but the
        // change may be lost if the activity is recreated.
        fragmentTransaction.commitAllowingStateLoss();
        // Using the fragment as lifecycle owner removes the listener when that fragment is
        // destroyed. A result is delivered only while the fragment is at least STARTED.
        supportFragmentManager.setFragmentResultListener("verify_captcha_result", fragment, (requestKey, bundle) -> onCaptchaResult(activity, result, callback, type, fragment, requestKey, bundle));
    }

    private void onCaptchaResult(FragmentActivity activity, GetCaptchaHtml.Result result,
                                 IJsApiCallback callback, String type,
                                 Fragment fragment, String requestKey, Bundle bundle) {
        // A missing result defaults to "{}". sendCaptchaResult parses that as an empty object and
        // replies with code 0.
        String extra = bundle.getString("verify_captcha_result", "{}");
        Intent intent = activity.getIntent();
        String scene = "";
        String packageParam = "";
        if (intent != null) {
            String sceneParam = activity.getIntent().getStringExtra("KEY_SCENE_PARAM");
            scene = TextUtils.isEmpty(sceneParam) ? "" : sceneParam;
            String param = activity.getIntent().getStringExtra("KEY_PACKAGE_PARAM");
            packageParam = TextUtils.isEmpty(param) ? "" : param;
        }
        sendCaptchaResult(result, callback, type, extra,
                scene, packageParam);
        // The captcha fragment is removed only after the reply has been sent to the page.
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
    }

    /**
     * 将验证码的结果回调给js通道
     *
     * @param callback         js通道的回调
     * @param type             验证码的类型
     * @param captchaResult    验证码的结果
     */
    private void sendCaptchaResult(GetCaptchaHtml.Result result, IJsApiCallback callback,
                                   String type, String captchaResult, String scene,
                                   String packageParam) {
        try {
            JSONObject obj;
            // "captcha_fail" maps to -999 and the cancel reason maps to -998. Any other string
            // must be a JSON object, which is extended with code 0, the next token and the raw
            // string. For example, {"a":1} becomes
            // {"a":1,"code":0,"nextProcessToken":…,"captchaCode":"{\"a\":1}"}.
            if ("captcha_fail".equals(captchaResult)) {
                obj = new JSONObject();
                obj.put("code", -999);
            } else if ("CAPTCHA_VERIFY_FAIL_REASON_CANCLE".equals(captchaResult)){
                obj = new JSONObject();
                obj.put("code", -998);
            } else {
                obj = new JSONObject(captchaResult);
                obj.put("code", 0);
                // JSONObject.put with a null value removes the key, so a null next token leaves
                // nextProcessToken out of the reply.
                obj.put("nextProcessToken", result.getNextProcessToken());
                obj.put("captchaCode", captchaResult);
            }
            invokeSuccess(callback, obj);
        } catch (Exception e) {
            invokeFailed(callback);
        }
    }

    /**
     * 显示验证码Fragment
     */
    public static class VerifyCaptchaFragment extends Fragment {
        /**
         * Arguments survive fragment recreation, so the captcha HTML is still available when the
         * system rebuilds this fragment.
         */
        public static VerifyCaptchaFragment newInstance(String captchaHtml, String captchaType) {
            Bundle bundle = new Bundle();
            bundle.putString("CAPTCHA_HTML", captchaHtml);
            bundle.putString("CAPTCHA_TYPE", captchaType);
            VerifyCaptchaFragment verifyCaptchaFragment = new VerifyCaptchaFragment();
            verifyCaptchaFragment.setArguments(bundle);
            return verifyCaptchaFragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Bundle arguments = getArguments();
            // getArguments() is null unless the fragment was built through newInstance, so other
            // construction paths fail here. CAPTCHA_TYPE is stored but not read in this method.
            String captchaHtml = arguments.getString("CAPTCHA_HTML");
            VerifyCaptchaObserver verifyCaptchaObserver = new VerifyCaptchaObserver(this);
            getLifecycle().addObserver(verifyCaptchaObserver);
            verifyCaptchaObserver.showCaptcha(captchaHtml);
        }
    }
}
