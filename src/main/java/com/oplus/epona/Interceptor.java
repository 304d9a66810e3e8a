package com.oplus.epona;

/** One step of a call: answers it through the chain's callback or passes it on with proceed(). */
public interface Interceptor {

    void intercept(Chain chain);

    interface Chain {
        Request request();

        Call.Callback callback();

        boolean isAsync();

        void proceed();
    }
}
