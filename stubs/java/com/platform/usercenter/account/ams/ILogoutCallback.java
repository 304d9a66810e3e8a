// Stand-in for the account service logout listener (no public artifact).
package com.platform.usercenter.account.ams;

public interface ILogoutCallback {
    void onLogout();
}
