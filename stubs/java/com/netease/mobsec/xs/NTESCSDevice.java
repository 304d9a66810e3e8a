// Stand-in for the NetEase mobile security (risk control) SDK's NTESCSDevice (com.netease.mobsec.xs), which no public
// repository serves. A device SDK that can't run here: init reports failure and every token request answers with no token.
package com.netease.mobsec.xs;

import android.content.Context;

import com.netease.mobsec.xs.network.Result;

public class NTESCSDevice {
    /** The code every answer carries: the SDK is not available. */
    public static final int CODE_UNAVAILABLE = 1004;

    public interface TokenCallback {
        void onResult(Result result);
    }

    private static final NTESCSDevice INSTANCE = new NTESCSDevice();

    public static NTESCSDevice get() {
        return INSTANCE;
    }

    public boolean init(Context context, String appId) {
        return false;
    }

    public boolean init(Context context, String appId, String channel) {
        return false;
    }

    public boolean init(Context context, String appId, String channel, NTESCSConfig config) {
        return false;
    }

    public void getToken(TokenCallback callback) {
        if (callback != null) {
            callback.onResult(getToken());
        }
    }

    public Result getToken() {
        return new Result(CODE_UNAVAILABLE, "");
    }
}
