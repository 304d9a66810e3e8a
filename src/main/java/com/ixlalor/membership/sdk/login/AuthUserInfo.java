package com.ixlalor.membership.sdk.login;

/** The signed-in state the membership SDK keeps from the account SDK. */
public class AuthUserInfo {
    public boolean isLogin;
    public String userId;
    public String userName;
    public String token;
    public String authToken;
    public String resultCode;
    public String resultMsg;
}
