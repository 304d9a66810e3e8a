package com.platform.usercenter.country.viewmodel;

/** Result of a country request: the data, or the HTTP code (0 when there was no reply). */
public interface NetListener<T> {
    void onSuccess(T response);

    void onFail(int responseCode);
}
