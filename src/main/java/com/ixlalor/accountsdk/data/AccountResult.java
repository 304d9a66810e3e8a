package com.ixlalor.accountsdk.data;

/**
 * Result of an account call: the data on success, or the server's code and message.
 */
public interface AccountResult<T> {
    void onSuccess(T data);

    void onFailure(String code, String message);
}
