/*
 * Declares the screen-level graph that injects dependencies into the verification activities, the
 * fragments and the captcha executor. Its factory takes no arguments, and instances are obtained
 * through the factory that ApplicationComponent provides.
 */
package com.platform.usercenter.sdk.verifysystembasic.di.component;

import com.platform.usercenter.sdk.verifysystembasic.ui.TeenageAuthActivity;
import com.platform.usercenter.sdk.verifysystembasic.ui.TeenageFragment;
import com.platform.usercenter.sdk.verifysystembasic.ui.VerifySysMainFragment;
import com.platform.usercenter.sdk.verifysystembasic.ui.VerifySystemBasicMainActivity;
import com.platform.usercenter.sdk.verifysystembasic.webview.executor.GetCaptchaExecutor;
import com.platform.usercenter.sdk.verifysystembasic.webview.executor.SelectCountryH5ContainerFragment;

/** The verification screens' graph: fills their view-model factories. */
public interface VerifySystemBasicComponent {
    /**
     * Each overload fills the injectable members of one class. Java picks the overload by the
     * argument's static type.
     */
    void inject(TeenageFragment teenageFragment);

    void inject(GetCaptchaExecutor getCaptchaExecutor);

    void inject(SelectCountryH5ContainerFragment selectCountryH5ContainerFragment);

    void inject(VerifySysMainFragment verifySysMainFragment);

    void inject(TeenageAuthActivity teenageAuthActivity);

    void inject(VerifySystemBasicMainActivity verifySystemBasicMainActivity);

    interface Factory {
        VerifySystemBasicComponent create();
    }
}
