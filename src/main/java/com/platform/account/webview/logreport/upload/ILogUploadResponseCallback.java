package com.platform.account.webview.logreport.upload;

/** Outcome of a log upload; onExceedError means the batch was too large. */
public interface ILogUploadResponseCallback {
    void onError(int code, String message);

    void onExceedError(int code, String message);

    void onSuccess(String message);
}
