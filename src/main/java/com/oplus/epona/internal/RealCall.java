/*
 * Runs one request at most once, through a chain made of one CallComponentInterceptor, either on
 * the caller's thread or handed to the route as an AsyncCall. The route hears onCallStarted and
 * onCallFinished around each run. An async run also reports finished.
 */
package com.oplus.epona.internal;

import com.oplus.epona.Call;
import com.oplus.epona.Interceptor;
import com.oplus.epona.Request;
import com.oplus.epona.Response;
import com.oplus.epona.Route;
import com.oplus.epona.interceptor.CallComponentInterceptor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/** A call through the interceptor chain (the registered component answers it), now or on the route's threads. */
public class RealCall implements Call {

    private final Route route;
    private final Request request;
    /**
     * Shared by execute and asyncExecute, so a call runs once in total, whichever of the two is
     * used.
     */
    private final AtomicBoolean executed = new AtomicBoolean(false);

    private RealCall(Route route, Request request) {
        this.route = route;
        this.request = request;
    }

    public static RealCall create(Route route, Request request) {
        return new RealCall(route, request);
    }

    public Request getRequest() {
        return request;
    }

    @Override
    public Response execute() {
        if (executed.getAndSet(true)) {
            throw new IllegalStateException("call already executed");
        }
        // The lambda cannot assign a local variable, so the response goes into this one-slot
        // array.
        final Response[] holder = new Response[1];
        route.onCallStarted(this);
        try {
            runChain(response -> holder[0] = response, false);
        } finally {
            // Runs even if the chain throws, so the route always hears that the call ended.
            route.onCallFinished(this);
        }
        // When no step of the chain answered, the caller gets the default error response instead
        // of null.
        return holder[0] == null ? Response.defaultErrorResponse() : holder[0];
    }

    @Override
    public void asyncExecute(Callback callback) {
        if (executed.getAndSet(true)) {
            throw new IllegalStateException("call already executed");
        }
        // The route decides when and on which thread run() happens; the callback is invoked from
        // there.
        route.enqueue(new AsyncCall(callback));
    }

    private void runChain(Callback callback, boolean async) {
        // A new chain starting at index 0 is built on each run.
        List<Interceptor> interceptors = new ArrayList<>();
        interceptors.add(new CallComponentInterceptor());
        new RealInterceptorChain(interceptors, 0, request, callback, async).proceed();
    }

    /** The call run on one of the route's threads; its callback gets the response. */
    public class AsyncCall implements Runnable {

        private final Callback callback;

        AsyncCall(Callback callback) {
            this.callback = callback;
        }

        @Override
        public void run() {
            route.onCallStarted(RealCall.this);
            try {
                runChain(callback, true);
            } finally {
                route.onCallFinished(RealCall.this);
                // Called after onCallFinished and even when the chain throws, so the route learns
                // that this queued call is done.
                route.finished(this, true);
            }
        }
    }
}
