/*
 * Runs a list of interceptors in order: proceed hands the interceptor at index a new chain
 * pointing at index + 1 with the given request, so each interceptor moves the pipeline on by
 * calling proceed on the chain it receives. The call object passes unchanged to every level, and
 * each step's logged time includes all later steps it waits for.
 */
package com.heytap.mspsdk.interceptor;

import com.heytap.mspsdk.log.MspLog;

import java.util.List;

public class StandardListChain<REQUEST, RESPONSE, CALL> implements Chain<REQUEST, RESPONSE, CALL> {

    List<Interceptor<REQUEST, RESPONSE, CALL>> interceptors;
    /**
     * Position of the interceptor that proceed will run next.
     */
    int index;
    private final REQUEST request;
    private final CALL call;

    public StandardListChain(List<Interceptor<REQUEST, RESPONSE, CALL>> interceptors, int index, REQUEST request, CALL call) {
        this.interceptors = interceptors;
        this.index = index;
        this.request = request;
        this.call = call;
    }

    @Override
    public RESPONSE proceed(REQUEST request) {
        // With three interceptors, the third receives a chain with index 3, so if it calls proceed
        // it gets this exception; the last interceptor must produce the response itself.
        if (index < 0 || index >= interceptors.size()) {
            throw new IndexOutOfBoundsException("interceptors out bounds");
        }
        long start = System.currentTimeMillis();
        Interceptor<REQUEST, RESPONSE, CALL> currentInterceptor = interceptors.get(index);
        // The new chain carries the argument request rather than this.request, so an interceptor
        // can replace the request seen by later steps.
        RESPONSE proceed = currentInterceptor.intercept(
                new StandardListChain<>(interceptors, index + 1, request, call));
        long end = System.currentTimeMillis();
        MspLog.iIgnore("StandardListChain", currentInterceptor.getClass().getSimpleName() + ", " + (end - start) + "ms");
        return proceed;
    }


    @Override
    public REQUEST request() {
        return request;
    }

    @Override
    public CALL call() {
        return call;
    }

}
