/*
 * Generic wrapper that Gson fills from each mall API answer, with the payload typed as T. Callers
 * check isSuccess before trusting data; any ret other than 1 counts as failure, and errMsg and
 * errCode carry its details.
 */
package com.heytap.store.base.core.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope of every mall API answer: {"ret":1,"data":...,"errMsg":"","errCode":"","page":...}.
 * ret 1 means success.
 */
public class HttpMallResponse<T> {
    public static final int SUCCESS = 1;

    @SerializedName("ret")
    private int ret;
    @SerializedName("data")
    private T data;
    @SerializedName("errMsg")
    private String errMsg;
    @SerializedName("errCode")
    private String errCode;
    @SerializedName("responseId")
    private String responseId;
    @SerializedName("page")
    private Page page;

    /**
     * The empty constructor lets Gson create the object before it sets the fields.
     */
    public HttpMallResponse() {
    }

    /**
     * Builds an answer in code; page, responseId and subCode stay null.
     */
    public HttpMallResponse(int ret, T data, String errMsg, String errCode) {
        this.ret = ret;
        this.data = data;
        this.errMsg = errMsg;
        this.errCode = errCode;
    }

    /**
     * Delegates to the four-argument constructor, then adds responseId.
     */
    public HttpMallResponse(int ret, T data, String errMsg, String errCode, String responseId) {
        this(ret, data, errMsg, errCode);
        this.responseId = responseId;
    }

    public int getRet() { return ret; }
    public void setRet(int ret) { this.ret = ret; }
    public T getData() { return data; }
    public void setData(T data) { this.data = data; }
    public String getErrMsg() { return errMsg; }
    public void setErrMsg(String errMsg) { this.errMsg = errMsg; }
    public String getErrCode() { return errCode; }
    public void setErrCode(String errCode) { this.errCode = errCode; }
    public String getResponseId() { return responseId; }
    public void setResponseId(String responseId) { this.responseId = responseId; }
    public Page getPage() { return page; }
    public void setPage(Page page) { this.page = page; }

    /**
     * For example, ret 0 or -1 makes this false even when data is present.
     */
    public boolean isSuccess() { return ret == SUCCESS; }

    /** The business sub code (e.g. "100102" for an expired token), read by ReportDataInterceptor. */
    private String subCode;
    /**
     * Without a SerializedName tag, Gson matches this field by its own name, subCode.
     */
    public String getSubCode() { return subCode; }
    public void setSubCode(String subCode) { this.subCode = subCode; }
}
