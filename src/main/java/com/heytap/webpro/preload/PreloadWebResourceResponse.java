/*
 * Holds the result of a preload lookup for a URL: either a status code and a message, or a ready
 * WebResourceResponse. Whichever part a constructor does not supply is left at zero or null.
 */
package com.heytap.webpro.preload;

import android.webkit.WebResourceResponse;

/**
 * <pre>
 *      desc   : 预下载返回值
 * </pre>
 */
public class PreloadWebResourceResponse {
    /**
     * Copies the code and message from an interceptor response; the WebResourceResponse stays
     * null.
     */
    public PreloadWebResourceResponse(InterceptorResponse response, String url) {
        this(response.getCode(), response.getMsg(), url);
    }
    
    private final int               code;
    private final String            msg;
    private final String            url;
    private final WebResourceResponse response;
    public int getCode() {
        return code;
    }
    
    public String getMsg() {
        return msg;
    }
    
    public WebResourceResponse getResponse() {
        return response;
    }
    
    public PreloadWebResourceResponse(int code, String msg, String url) {
        this(code, msg, url, null);
    }

    /**
     * Wraps a ready WebResourceResponse, with the code set to 0 and the message set to null.
     */
    public PreloadWebResourceResponse(String url, WebResourceResponse response) {
        this(0, null, url, response);
    }

    public PreloadWebResourceResponse(int code, String msg, String url, WebResourceResponse response) {
        this.code = code;
        this.msg = msg;
        this.url = url;
        this.response = response;
    }
}
