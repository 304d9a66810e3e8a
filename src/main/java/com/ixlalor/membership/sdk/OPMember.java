/*
 * Entry point that opens a web page in MemberActivity. initConfig must run first, because until it
 * does, getInstance throws InitException; it stores the config and preloads a device identifier.
 * loadCommonActivity decodes the requested URL, appends query parameters and starts the activity,
 * keeping the ad id for getAdId. startExpectActivityCallback forwards a key and data pair over
 * EventBus.
 */
package com.ixlalor.membership.sdk;

import android.content.Context;
import android.net.Uri;

import com.ixlalor.membership.sdk.config.OPMemberConfig;
import com.ixlalor.membership.sdk.config.OPMemberConfigProxy;
import com.ixlalor.membership.sdk.data.bean.MemberIntentParams;
import com.ixlalor.membership.sdk.data.event.ActivityResultEvent;
import com.ixlalor.membership.sdk.exception.InitException;
import com.ixlalor.membership.sdk.ui.member.MemberActivity;
import com.ixlalor.membership.sdk.utils.DeviceBindIDUtils;
import com.ixlalor.membership.sdk.utils.DeviceSNUtils;
import com.ixlalor.membership.sdk.utils.LogUtils;
import com.ixlalor.membership.sdk.utils.SplitUtils;

import java.net.URLDecoder;

import org.greenrobot.eventbus.EventBus;

public class OPMember {
    private String mAdid;
    /**
     * Declared volatile so that getInstance on another thread sees the flag once initConfig has
     * set it.
     */
    private static volatile boolean _hasInit = false;

    private String addParameters(Context context, String url, MemberIntentParams intentParams) {
        Uri.Builder builder = Uri.parse(url).buildUpon();

        String packageName = context.getPackageName();
        // For example, "com.example.app" becomes "com_example_app", which is sent as the value of
        // the webview parameter.
        packageName = packageName.replace(".", "_");
        builder.appendQueryParameter("webview", packageName);

        // appendQueryParameter adds rather than replaces, so a params entry whose key is already
        // present yields a duplicate parameter. The builder percent-encodes keys and values.
        if (intentParams.params != null) {
            intentParams.params.forEach((k, v) -> {
                builder.appendQueryParameter(k, v);
            });
        }
        String uri = builder.build().toString();
        LogUtils.d("loadCommonActivity, final url :" + uri);
        return uri;
    }

    private OPMember() {
    }

    public static OPMember getInstance() {
        if (!_hasInit) {
            throw new InitException("OPMember::Init::Invoke initConfig(builder) at first!");
        }

        return Singleton.getInstance();
    }

    /**
     * Class loading creates INSTANCE once, on the first call to Singleton.getInstance.
     */
    private static final class Singleton {
        private static final OPMember INSTANCE = new OPMember();

        static OPMember getInstance() {
            return Singleton.INSTANCE;
        }
    }

    private static void checkNotNull(OPMemberConfig config) {
        if (config.getContext() == null) {
            throw new InitException("OPMemberConfig::context can't be null!");
        }
    }

    public static void initConfig(OPMemberConfig config) {
        checkNotNull(config);
        OPMemberConfigProxy.setConfig(config);
        if (SplitUtils.INSTANCE.isPad()) {
            DeviceSNUtils.loadDeviceSN(config.getContext());
        } else {
            DeviceBindIDUtils.loadDeviceBindId(config.getContext());
        }
        // The flag is set last, so if loading the identifier throws, getInstance keeps failing.
        _hasInit = true;
    }

    public String getAdId() {
        return mAdid;
    }

    public void loadCommonActivity(Context context, String toolbarTitle, MemberIntentParams intentParams) {
        String decodeUrl = intentParams.url;
        try {
            // On a decoding error the raw URL is kept and the error is only logged.
            decodeUrl = URLDecoder.decode(intentParams.url, "UTF-8");
        } catch (Exception e) {
            LogUtils.e("OPMember::loadCommonActivity::Exception:" + e.getMessage());
        }
        mAdid = intentParams.adid;
        MemberActivity.startActivity(context, toolbarTitle, intentParams.themeMode,
                addParameters(context, decodeUrl, intentParams), intentParams.supportHorizontalScreen);
    }

    /**
     * send data back to special activity
     */
    public void startExpectActivityCallback(String key, String data) {
        // Delivered to the subscribers for ActivityResultEvent registered on the default bus; with
        // no subscriber registered, the data goes nowhere.
        EventBus.getDefault().post(new ActivityResultEvent(key, data));
    }
}
