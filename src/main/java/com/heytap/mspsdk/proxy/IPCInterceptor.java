package com.heytap.mspsdk.proxy;

import com.heytap.mspsdk.interceptor.Interceptor;

/** An interceptor on the IPC call chain. */
public interface IPCInterceptor extends Interceptor<InvokeRequest, Object, InvokeCall> {
}
