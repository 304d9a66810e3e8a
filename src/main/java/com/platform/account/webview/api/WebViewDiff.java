/*
 * Sets up the web container: it starts WebPro, builds the JsBridge with its interceptors,
 * registers the JS APIs, and hands a domain white list to the WebPro score manager. WebViewManager
 * holds one instance and forwards its init and white-list calls here. The resulting state lives in
 * the WebPro libraries, not in this class.
 */
package com.platform.account.webview.api;

import com.google.gson.Gson;
import com.heytap.webpro.WebProManager;
import com.heytap.webpro.jsbridge.JsBridgeManager;
import com.heytap.webpro.score.WebProScoreManager;
import com.platform.account.webview.GeneratedRegister;
import com.platform.account.webview.api.config.AppConfig;
import com.platform.account.webview.bean.DomainEntity;
import com.platform.account.webview.interceptor.CommonOpenInterceptor;
import com.platform.account.webview.interceptor.MakeToastInterceptor;
import com.platform.account.webview.interceptor.PrintLogInterceptor;
import com.platform.account.webview.util.AccountLogUtil;

import java.util.ArrayList;
import java.util.List;

public class WebViewDiff implements IWebViewDiff {

    @Override
    public void init(AppConfig appConfig) {
        // A null config skips all setup without logging, so the container, the bridge and the APIs
        // stay uninitialized.
        if (appConfig != null) {
            // 初始化WebPro容器
            WebProManager.createInitializer(appConfig.getContext()).apply();
            // 初始化JsBridge
            JsBridgeManager.create(appConfig.getContext(),
                            appConfig.getBusinessId())
                    .addInterceptor(new PrintLogInterceptor())
                    .addInterceptor(new MakeToastInterceptor())
                    .addInterceptor(new CommonOpenInterceptor())
                    .apply();
            // 初始化JsApi
            GeneratedRegister.registerAll();
        }
    }

    @Override
    public void setDomainWhiteList(List<String> domainList) {
        // A null or empty list is logged and ignored; no call reaches the score manager, so any
        // earlier white list stays as it was.
        if (domainList != null && !domainList.isEmpty()) {
            List<DomainEntity> entities = new ArrayList<>();
            for (String s : domainList) {
                DomainEntity entity = new DomainEntity();
                entity.setUrl(s);
                // Every domain gets the same fixed score of 100; for example, ["a.com"] becomes
                // one entity with url a.com and score 100.
                entity.setScore(100);
                entities.add(entity);
            }
            // The score manager takes the list as JSON text: an array of the serialized
            // DomainEntity objects, in input order.
            String whiteListJson = new Gson().toJson(entities);
            WebProScoreManager.getInstance().setDomainWhiteList(whiteListJson);
        } else {
            AccountLogUtil.error("WebViewDiff", "domain white list is null or empty");
        }
    }
}
