/*
 * Adjusts the upload batch limit stored in LogReportContext, halving it after an exceed error and
 * raising it by one after a success.
 */
package com.platform.account.webview.logreport.upload.limit;

import com.platform.account.webview.logreport.LogReportContext;
import com.platform.account.webview.util.AccountLogUtil;

public class DefaultLogUploadLimit implements ILogUploadLimit {

    @Override
    public void setNextLimitOnExceed() {
        int originLimit = LogReportContext.getLogLimit();
        int nextLimit = originLimit / 2;
        // Halving never goes below 1: a limit of 1 stays 1, while 3 becomes 1.
        nextLimit = nextLimit >= 1 ? nextLimit : originLimit;
        AccountLogUtil.error("DefaultLogUploadLimit", "setNextLimitOnExceed, nextLimit = " + nextLimit);
        LogReportContext.setLogLimit(nextLimit);
    }
    //dynamic control of the maximum upload amount

    @Override
    public void setNextLimitOnSuccess() {
        int originLimit = LogReportContext.getLogLimit();
        int nextLimit = originLimit + 1;
        // Growth stops at 32, so a limit of 32 or more stays as it is.
        nextLimit = nextLimit <= 32 ? nextLimit : originLimit;
        AccountLogUtil.error("DefaultLogUploadLimit", "setNextLimitOnSuccess, nextLimit = " + nextLimit);
        LogReportContext.setLogLimit(nextLimit);
    }
}
