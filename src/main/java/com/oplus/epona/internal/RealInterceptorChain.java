/*
 * Walks a list of interceptors one step at a time: proceed runs the interceptor at this chain's
 * index with a new chain one slot further on, sharing the same request, callback and async flag.
 * Past the end, the callback gets the default error response.
 */
package com.oplus.epona.internal;

import com.oplus.epona.Call;
import com.oplus.epona.Interceptor;
import com.oplus.epona.Request;
import com.oplus.epona.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes the request to the interceptor at the current index; once all
 * interceptors are used up, the callback receives a default response.
 */
class RealInterceptorChain implements Interceptor.Chain {
    private final List<Interceptor> interceptors = new ArrayList<>();
    private final int index;
    private final Request request;
    private final Call.Callback callback;

    private final boolean async;

    RealInterceptorChain(List<Interceptor> interceptor, int index, Request request,
                         Call.Callback callback, boolean async) {
        // Each chain copies the list, so later changes to the caller's list do not reach a chain
        // already built.
        this.interceptors.addAll(interceptor);
        this.index = index;
        this.request = request;
        this.callback = callback;
        this.async = async;
    }

    @Override
    public Request request() {
        return request;
    }

    @Override
    public Call.Callback callback() {
        return callback;
    }

    @Override
    public boolean isAsync() {
        return async;
    }

    @Override
    public void proceed() {
        // With two interceptors, proceed at index 0 runs interceptor 0 with a chain at 1. If it
        // proceeds, interceptor 1 gets a chain at 2, and proceeding there takes the else branch.
        if (index < interceptors.size()) {
            RealInterceptorChain chain = copyAt(index + 1);
            Interceptor interceptor = interceptors.get(index);
            interceptor.intercept(chain);
        } else {
            callback.onReceive(Response.defaultErrorResponse());
        }
    }

    private RealInterceptorChain copyAt(int index) {
        return new RealInterceptorChain(interceptors, index,
                request, callback, async);
    }
}
