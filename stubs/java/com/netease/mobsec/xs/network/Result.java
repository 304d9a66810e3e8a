// Stand-in for the NetEase mobile security SDK's token Result (com.netease.mobsec.xs.network): a code and a token.
package com.netease.mobsec.xs.network;

public class Result {
    private final int code;
    private final String token;

    public Result(int code, String token) {
        this.code = code;
        this.token = token;
    }

    public int getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }
}
