package com.usercenter.tefaceverify;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * Stand-in for the face-verification vendor's SDK wrapper (no public artifact). It never starts a face check:
 * every request answers at once that face verification is not available.
 */
public class TeFaceVerifyWrapper {

    public static LiveData<VerifyResult> startFaceVerify(Context context, TencentFaceVerifyParam param) {
        MutableLiveData<VerifyResult> result = new MutableLiveData<>();
        result.setValue(new VerifyResult("-1", "face verification not available"));
        return result;
    }

    public static class TencentFaceVerifyParam {
        public String faceId;
        public String agreementNo;
        public String openApiAppId;
        public String openApiNonce;
        public String openApiUserId;
        public String openApiSign;
        public String keyLicence;
        public boolean isLandscape;
    }

    public static class VerifyResult {
        public final String code;
        public final String msg;

        public VerifyResult(String code, String msg) {
            this.code = code;
            this.msg = msg;
        }
    }
}
