/*
 * Runs before each IPC call and asks RateLimitManager about targets that are a Class. It throws
 * MspRateLimitExceededException with code 3013 for result -1 (interval too short) and with code
 * 3014 for result -2 (window full). Any other result, including -3 for a bad config, lets the
 * request proceed.
 */
package com.heytap.mspsdk.ratelimit;

import com.heytap.mspsdk.interceptor.Chain;
import com.heytap.mspsdk.proxy.IPCInterceptor;
import com.heytap.mspsdk.proxy.InvokeCall;
import com.heytap.mspsdk.proxy.InvokeRequest;

/**
 * Description: 对进程的调用进行过滤限流
 */
public class RateLimitInterceptor implements IPCInterceptor {
    @Override
    public Object intercept(Chain chain) {
        InvokeCall invokeCall = (InvokeCall) chain.call();
        InvokeRequest request = (InvokeRequest) chain.request();
        // Targets that are not a Class are never checked.
        if (request.getTarget() instanceof Class) {
            int errorCode = RateLimitManager.getInstance().checkRateLimit((Class) request.getTarget(), request.getProcessName(), request.getMethodIndex());
            if (errorCode == -1) {
                throw new MspRateLimitExceededException(3013, "ipc call interval too short");
            } else if (errorCode == -2) {
                throw new MspRateLimitExceededException(3014, "ipc rate limit exceeded in time window");
            }
        }
        return chain.proceed(request);
    }
}
