package com.ixlalor.accountsdk.https.response;

import com.ixlalor.accountsdk.data.AccountResult;

/**
 * Envelope of the account gateway: a success flag, an error code and message, and the data.
 */
public class BaseResponse<T> {
    private boolean success;
    private String errCode = "";
    private String errMsg = "";
    private T data;

    public boolean isSuccess() { return success; }
    public String getErrCode() { return errCode == null ? "" : errCode; }
    public String getErrMsg() { return errMsg == null ? "" : errMsg; }
    public T getData() { return data; }

    /** Hands a reply to the caller: its data when it succeeded, else its code and message. */
    public static <T> void onNext(BaseResponse<T> response, AccountResult<T> result) {
        if (result == null) return;
        if (response == null) {
            result.onFailure("-1", "empty response");
        } else if (response.isSuccess()) {
            result.onSuccess(response.getData());
        } else {
            result.onFailure(response.getErrCode(), response.getErrMsg());
        }
    }

    /** Hands a failed call to the caller; a BusinessException keeps its own code. */
    public static <T> void onError(Throwable e, AccountResult<T> result) {
        if (result == null) return;
        if (e instanceof BusinessException) {
            result.onFailure(((BusinessException) e).getCode(), ((BusinessException) e).getMsg());
        } else {
            result.onFailure("-1", e == null ? "" : String.valueOf(e.getMessage()));
        }
    }
}
