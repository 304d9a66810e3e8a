package com.platform.account.webview.logreport.strategy;

import com.platform.account.webview.logreport.bean.Chain;

/** When and how a finished call chain is uploaded. */
public interface ILogReportStrategy {
    void report(Chain chain, boolean logUploadNow);
}
