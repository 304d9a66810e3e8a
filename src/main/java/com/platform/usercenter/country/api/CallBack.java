package com.platform.usercenter.country.api;

/** Hands a picked country (or the loaded list) back to the caller. */
public interface CallBack<T> {
    void callback(T t);
}
