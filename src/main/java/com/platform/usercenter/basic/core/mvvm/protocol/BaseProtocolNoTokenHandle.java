package com.platform.usercenter.basic.core.mvvm.protocol;

import androidx.lifecycle.LiveData;

/** A call whose envelope is handed on as it is (no token refresh on expiry). */
public abstract class BaseProtocolNoTokenHandle<T> {
    /** A LiveData of CoreResponse&lt;T&gt;. */
    public abstract LiveData<?> createCall();
}
