/*
 * Binds JavaScript API names to the executor classes that handle them, in the WebPro JsApi
 * registry. registerExecutors makes one static pass that hands each name and class pair to the
 * JsApiRegister singleton. It keeps no state of its own, so its whole effect lives in that
 * registry. The names fall into two namespaces, "account." and "accountExternalSdk.", and they are
 * plain strings, so a typo in one is not caught at compile time.
 */
package com.platform.account.open;

import com.heytap.webpro.jsapi.JsApiRegister;
import com.platform.usercenter.account.sdk.open.third.executor.AcOpenGgLoginExecutor;
import com.platform.usercenter.account.sdk.open.third.executor.AcOpenOpIsLoginExecutor;
import com.platform.usercenter.account.sdk.open.third.executor.AcOpenOpLoginExecutor;
import com.platform.usercenter.account.sdk.open.third.executor.AcOpenThirdLoginSupportExecutor;
import com.platform.usercenter.account.sdk.open.web.executor.AcOpenCallMethodExecutor;
import com.platform.usercenter.account.sdk.open.web.executor.AcOpenGetCurrentDomainExecutor;
import com.platform.usercenter.account.sdk.open.web.executor.AcOpenGetSDKConfigExecutor;
import com.platform.usercenter.account.sdk.open.web.executor.AcOpenInvalidTokenExecutor;
import com.platform.usercenter.account.sdk.open.web.executor.AcOpenRefreshTokenExecutor;
import com.platform.usercenter.account.sdk.open.web.executor.AcOpenSetTokenExecutor;
import com.platform.usercenter.account.sdk.open.web.executor.AcOpenUpdateDomainExecutor;

/**
 * Final, with only a static method, so it is used without creating an instance.
 */
public final class GeneratedRegister {

    /**
     * 注册所有Executor
     */
    public static final void registerExecutors() {
        // Every registration below goes through this one shared instance, so all entries land in
        // the same registry.
        JsApiRegister register = JsApiRegister.INSTANCE;
        register.registerJsApiExecutor("account.refreshToken", AcOpenRefreshTokenExecutor.class);
        register.registerJsApiExecutor("accountExternalSdk.setToken", AcOpenSetTokenExecutor.class);
        register.registerJsApiExecutor("account.CallMethodExecutor", AcOpenCallMethodExecutor.class);
        register.registerJsApiExecutor("accountExternalSdk.getSDKConfig", AcOpenGetSDKConfigExecutor.class);
        register.registerJsApiExecutor("account.getCurrentDomain", AcOpenGetCurrentDomainExecutor.class);
        register.registerJsApiExecutor("accountExternalSdk.invalidToken", AcOpenInvalidTokenExecutor.class);
        register.registerJsApiExecutor("account.updateDomainByRegion", AcOpenUpdateDomainExecutor.class);
        // The last four entries map third-party login queries and actions to executors from the
        // third.executor package; the entries above come from web.executor.
        register.registerJsApiExecutor("accountExternalSdk.getSupportThirdLoginTypes", AcOpenThirdLoginSupportExecutor.class);
        register.registerJsApiExecutor("accountExternalSdk.ggLoginAndAuth", AcOpenGgLoginExecutor.class);
        register.registerJsApiExecutor("accountExternalSdk.opLoginAndAuth", AcOpenOpLoginExecutor.class);
        register.registerJsApiExecutor("accountExternalSdk.isOpLogin", AcOpenOpIsLoginExecutor.class);
    }
}
