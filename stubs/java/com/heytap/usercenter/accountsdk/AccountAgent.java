// Stand-in for the HeyTap account SDK (com.heytap.usercenter.accountsdk, no public artifact): a sign-in service that
// answers "not signed in"; it opens no account screen. Its token is the device account's: the test user's while the
// account service stand-in (AcAccountManager) has that user signed in, else none.
package com.heytap.usercenter.accountsdk;

import android.content.Context;

import com.heytap.usercenter.accountsdk.http.AccountNameTask;
import com.heytap.usercenter.accountsdk.model.SignInAccount;
import com.platform.usercenter.account.ams.AcAccountManager;

public final class AccountAgent {
    /** Result code the SDK gives when no account is signed in on the device. */
    public static final String CODE_NOT_SIGNED_IN = "1002";

    private AccountAgent() {
    }

    public static boolean isLogin(Context context, String appCode) {
        return false;
    }

    public static String getToken(Context context, String appCode) {
        String token = AcAccountManager.getOldToken(context);
        return token.isEmpty() ? null : token;
    }

    public static void getSignInAccount(Context context, String appCode,
                                        AccountNameTask.onReqAccountCallback<SignInAccount> callback) {
        answer(callback);
    }

    public static void reqSignInAccount(Context context, String appCode,
                                        AccountNameTask.onReqAccountCallback<SignInAccount> callback) {
        answer(callback);
    }

    public static void startAccountSettingActivity(Context context, String appCode) {
    }

    private static void answer(AccountNameTask.onReqAccountCallback<SignInAccount> callback) {
        if (callback == null) {
            return;
        }
        callback.onReqStart();
        callback.onReqFinish(SignInAccount.notSignedIn(CODE_NOT_SIGNED_IN, "no account signed in"));
    }
}
