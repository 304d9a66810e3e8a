package com.oppo.osec.signer;

import com.oppo.osec.signer.http.HttpMethodName;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

/** What a signer reads from a request: method, query parameters and body. */
public interface SignableRequest {

    HttpMethodName getHttpMethod();

    Map<String, List<String>> getParameters();

    Map<String, String> getHeaders();

    String getResourcePath();

    InputStream getContent();
}
