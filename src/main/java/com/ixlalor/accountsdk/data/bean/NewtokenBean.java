package com.ixlalor.accountsdk.data.bean;

/**
 * Token given in exchange for an older account token (account.mob.token.exchange).
 */
public class NewtokenBean {
    private String token;

    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
}
