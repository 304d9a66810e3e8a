package com.oppo.osec.signer.http;

/** HTTP methods a signed request can use. */
public enum HttpMethodName {
    GET, POST, PUT, DELETE, HEAD, PATCH, OPTIONS
}
