/*
 * Links six JS API names, each with the prefix "verify_sys.", to executor classes through the
 * shared JsApiRegister.INSTANCE. It then registers a fragment class for the "verify_sys" style
 * through StyleRegister.
 */
package com.platform.usercenter.verifysystembasic.verifybasic;

import com.heytap.webpro.core.StyleRegister;
import com.heytap.webpro.jsapi.JsApiRegister;
import com.platform.usercenter.sdk.verifysystembasic.ui.webview.VerifySysBasicWebExtFragment;
import com.platform.usercenter.sdk.verifysystembasic.webview.executor.ApplicationIsEnabledExecutor;
import com.platform.usercenter.sdk.verifysystembasic.webview.executor.FaceSDKExecutor;
import com.platform.usercenter.sdk.verifysystembasic.webview.executor.GetCaptchaExecutor;
import com.platform.usercenter.sdk.verifysystembasic.webview.executor.GetSensitiveInfoExecutor;
import com.platform.usercenter.sdk.verifysystembasic.webview.executor.GetSupportCountryExecutor;
import com.platform.usercenter.sdk.verifysystembasic.webview.executor.ThirdPartyAuthExecutor;

public final class GeneratedRegister {
  /**
   * This method keeps no state of its own. Each executor is passed as a class object, so no
   * executor object is built here.
   */
  public static final void registerJsApis() {
    JsApiRegister register = JsApiRegister.INSTANCE;
    // Each name string is passed unchanged, and the "verify_sys." prefix is part of it.
    register.registerJsApiExecutor("verify_sys.getCaptcha", GetCaptchaExecutor.class);
    register.registerJsApiExecutor("verify_sys.get_sensitive_info", GetSensitiveInfoExecutor.class);
    register.registerJsApiExecutor("verify_sys.thirdPartyAuth", ThirdPartyAuthExecutor.class);
    register.registerJsApiExecutor("verify_sys.getCountryCallingCode", GetSupportCountryExecutor.class);
    register.registerJsApiExecutor("verify_sys.call_face_task", FaceSDKExecutor.class);
    register.registerJsApiExecutor("verify_sys.applicationIsEnabled", ApplicationIsEnabledExecutor.class);
    // This key matches the prefix used by every API name registered above.
    StyleRegister.registerFragment("verify_sys", VerifySysBasicWebExtFragment.class);
  }
}
