// Stand-in for the OnePlus account SDK facade OPAuthAccount (its class is not in the project and has no public
// artifact): a sign-in service. It shares the device account of the account service stand-in (AcAccountManager):
// signed in with its token while that has signed in the test user, else "not signed in". Its login entry opens the
// SDK's H5 login page as the SDK does with no account app (OthersOauth -> LoginCommonActivity); it answers account
// look-ups with code 1001 (not logged in). Listeners are kept so sign-in events can reach them.
package com.ixlalor.accountsdk;

import android.content.Context;

import com.ixlalor.accountsdk.auth.factory.OthersOauth;
import com.ixlalor.accountsdk.config.OPAccountConfig;
import com.platform.usercenter.account.ams.AcAccountManager;
import com.ixlalor.accountsdk.data.AccountResult;
import com.ixlalor.accountsdk.data.bean.AccountBean;

import java.util.concurrent.CopyOnWriteArrayList;

public final class OPAuthAccount {
    public static final String CODE_NOT_LOGGED_IN = "1001";

    private static final OPAuthAccount INSTANCE = new OPAuthAccount();
    private static OPAccountConfig config;
    private final CopyOnWriteArrayList<ILoginListener> listeners = new CopyOnWriteArrayList<>();

    private OPAuthAccount() {
    }

    public static void initConfig(OPAccountConfig accountConfig) {
        config = accountConfig;
    }

    public static OPAccountConfig getConfig() {
        return config;
    }

    public static OPAuthAccount getInstance() {
        return INSTANCE;
    }

    public void addILoginListener(ILoginListener listener) {
        if (listener != null) listeners.addIfAbsent(listener);
    }

    public void removeILoginListener(ILoginListener listener) {
        listeners.remove(listener);
    }

    public boolean isLogin(Context context) {
        return !getToken(context).isEmpty();
    }

    public String getToken(Context context) {
        return AcAccountManager.getOldToken(context);
    }

    public void getAccountBean(Context context, AccountResult<AccountBean> result) {
        if (result != null) result.onFailure(CODE_NOT_LOGGED_IN, "not logged in");
    }

    public void startLoginActivity(Context context) {
        new OthersOauth().startLoginActivity(context);
    }

    public void startUserDetailActivity(Context context) {
    }

    public void logout(Context context) {
    }
}
