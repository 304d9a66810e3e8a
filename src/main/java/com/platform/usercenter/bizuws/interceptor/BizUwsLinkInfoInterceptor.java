/*
 * Handles the web page's "vip"/"launchActivity" bridge call. intercept reads the "linkInfo" object
 * from the call arguments and passes it to openLinkInfo. openLinkInfo maps that object through
 * Gson into a LinkDataAccount, resolves a LinkInfo from it, marks the LinkInfo as an H5 call and
 * opens it.
 */
package com.platform.usercenter.bizuws.interceptor;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;
import com.heytap.webpro.jsbridge.interceptor.BaseJsApiInterceptor;
import com.platform.usercenter.account.newcommon.router.LinkInfo;
import com.platform.usercenter.account.newcommon.router.LinkInfoHelp;
import com.platform.usercenter.account.proxy.entity.LinkDataAccount;

import org.json.JSONObject;

/**
 * h5跳转拦截器
 */
public class BizUwsLinkInfoInterceptor extends BaseJsApiInterceptor {
    public BizUwsLinkInfoInterceptor() {
        super("vip", "launchActivity");
    }

    public void openLinkInfo(Context context, JSONObject linkJson) {
        // optJSONObject in intercept gives null when "linkInfo" is missing, so the exception
        // thrown here leaves intercept before onSuccess is called.
        if (context == null || linkJson == null || TextUtils.isEmpty(linkJson.toString())) {
            throw new IllegalArgumentException();
        }
        LinkDataAccount linkDataAccount = new Gson().fromJson(linkJson.toString(), LinkDataAccount.class);
        LinkInfo linkInfo = LinkInfoHelp.getLinkInfoFromAccount(context, linkDataAccount);
        // If no LinkInfo can be resolved, nothing opens, yet intercept still reports success.
        if (linkInfo == null) {
            return;
        }
        linkInfo.callType = "H5";
        linkInfo.open(context);
    }

    @Override
    public boolean intercept(IJsApiFragment fragment, JsApiObject jsApiObject, IJsApiCallback callback) {
        JSONObject linkInfoJson = jsApiObject.getArgs().optJSONObject("linkInfo");
        openLinkInfo(fragment.getActivity(), linkInfoJson);
        onSuccess(callback);
        return true;
    }
}
