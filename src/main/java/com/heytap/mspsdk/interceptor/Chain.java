package com.heytap.mspsdk.interceptor;

public interface Chain<REQUEST, RESPONSE, CALL> {

    /**
     * Returns the request currently being processed.
     */
    REQUEST request();

    /**
     * Passes the request on to the next link; it may differ from request().
     */
    RESPONSE proceed(REQUEST request);

    CALL call();
}
