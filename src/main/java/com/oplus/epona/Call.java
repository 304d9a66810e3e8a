package com.oplus.epona;

/** One request to a provider, run now (execute) or on the route's threads (asyncExecute). */
public interface Call {

    Response execute();

    void asyncExecute(Callback callback);

    /** Receives the response of a call. */
    interface Callback {
        void onReceive(Response response);
    }
}
