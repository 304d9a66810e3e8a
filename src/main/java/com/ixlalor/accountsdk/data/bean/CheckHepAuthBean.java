package com.ixlalor.accountsdk.data.bean;

import java.util.List;

/**
 * Apps the account has already trusted (account.mob.token.auth).
 */
public class CheckHepAuthBean {
    private List<String> authApp;

    public List<String> getAuthApp() { return authApp; }
    public void setAuthApp(List<String> authApp) { this.authApp = authApp; }
}
