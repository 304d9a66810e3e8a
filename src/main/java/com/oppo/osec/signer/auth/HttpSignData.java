package com.oppo.osec.signer.auth;

import java.util.HashMap;

/** The parts of an HTTP request that V2Signer signs: method, URL (path and query) and headers. */
public class HttpSignData {

    private String httpMethod;
    private String url;
    private HashMap<String, String> headers = new HashMap<>();

    public String getHttpMethod() {
        return httpMethod;
    }

    public void setHttpMethod(String httpMethod) {
        this.httpMethod = httpMethod;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public HashMap<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(HashMap<String, String> headers) {
        this.headers = headers == null ? new HashMap<>() : headers;
    }
}
