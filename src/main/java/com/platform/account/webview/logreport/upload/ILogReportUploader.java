package com.platform.account.webview.logreport.upload;

import java.util.List;

/** Sends chain JSON texts to the app's log server; the app supplies it through LogReportConfig. */
public interface ILogReportUploader {
    void upload(List<String> logs, ILogUploadResponseCallback callback);
}
