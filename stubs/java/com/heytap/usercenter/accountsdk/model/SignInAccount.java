// Stand-in for the HeyTap account SDK sign-in result (no public artifact).
package com.heytap.usercenter.accountsdk.model;

public class SignInAccount {
    public boolean isLogin;
    public String resultCode;
    public String resultMsg;
    public String token;
    public String deviceId;
    public UserInfo userInfo;

    public static SignInAccount notSignedIn(String code, String msg) {
        SignInAccount a = new SignInAccount();
        a.isLogin = false;
        a.resultCode = code;
        a.resultMsg = msg;
        a.token = "";
        return a;
    }

    public static class UserInfo {
        public String ssoid;
        public String accountName;
        public String userName;
        public String avatarUrl;
        public String country;
        public String boundEmail;
    }
}
