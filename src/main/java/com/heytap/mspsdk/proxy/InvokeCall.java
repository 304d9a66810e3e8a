package com.heytap.mspsdk.proxy;

/** The call an InvokeRequest belongs to: created with its request, and marked when cancelled. */
public class InvokeCall {
    private final InvokeRequest request;
    private volatile boolean canceled;

    public InvokeCall(InvokeRequest request) {
        this.request = request;
    }

    public InvokeRequest request() {
        return request;
    }

    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }
}
