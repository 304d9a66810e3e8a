package com.platform.account.webview.logreport.upload.limit;

/**
 * set the upload limit
 */
public interface ILogUploadLimit {

    /**
     * set because of an exceed error on upload
     */
    void setNextLimitOnExceed();

    //if ExceedError, the maximum amount of reports will become smaller as the number of failures of report upload increases

    /**
     * set because of successful upload
     */
    void setNextLimitOnSuccess();
}
