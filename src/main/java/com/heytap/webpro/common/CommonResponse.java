/*
 * Plain result holder that pairs a success flag, an untyped data payload and a message, with
 * factory methods for the common cases.
 */
package com.heytap.webpro.common;

/**
 * 通用的响应结果对象
 *
 * @param <T> 数据对象类型
 */
public class CommonResponse<T> {
    /**
     * 请求是否成功的标志
     */
    public boolean succeeded;

    /**
     * 请求成功时响应的数据
     */
    public Object data;

    /**
     * 请求的信息。成功时可能为成功的附加信息，请求失败时也可能为原因信息
     */
    public String message;

    public CommonResponse(boolean succeeded, Object data, String message) {
        this.succeeded = succeeded;
        this.data = data;
        this.message = message;
    }

    /**
     * A failure carries null data and the fixed message "fail". failWithMessage lets the caller
     * supply the reason instead, and success always sets the message to "success".
     */
    public static CommonResponse fail() {
        return new CommonResponse(false, null, "fail");
    }

    public static CommonResponse failWithMessage(String message) {
        return new CommonResponse(false, null, message);
    }

    public static CommonResponse success(Object data) {
        return new CommonResponse(true, data, "success");
    }
}
