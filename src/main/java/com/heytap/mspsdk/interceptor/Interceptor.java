/*
 * A pipeline step that gets the chain and returns the response.
 */
package com.heytap.mspsdk.interceptor;

public interface Interceptor<REQUEST, RESPONSE, CALL> {

    RESPONSE intercept(Chain<REQUEST, RESPONSE, CALL> chain);
}
