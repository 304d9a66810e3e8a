// Stand-in for the account service token bean (no public artifact).
package com.platform.usercenter.account.ams.apis.beans;

public class AcAccountToken {
    private String accessToken;
    public String getAccessToken() { return accessToken; }
    public void setAccessToken(String accessToken) { this.accessToken = accessToken; }
}
