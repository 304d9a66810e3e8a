package com.platform.usercenter.sdk.verifysystembasic.data;

import com.platform.usercenter.basic.annotation.Keep;

/** The verification result handed back to the caller (as JSON): code, message, ticket, business and request. */
@Keep
public class VerifyResultData {
    public String code;
    public String msg;
    public String ticketNo;
    public String businessId;
    public String requestCode;

    public VerifyResultData(String code, String msg, String ticketNo, String businessId, String requestCode) {
        this.code = code;
        this.msg = msg;
        this.ticketNo = ticketNo;
        this.businessId = businessId;
        this.requestCode = requestCode;
    }
}
