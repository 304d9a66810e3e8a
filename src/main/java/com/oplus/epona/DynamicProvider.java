package com.oplus.epona;

/** A component registered in Epona by name, answering requests now or through a callback. */
public interface DynamicProvider {

    String getName();

    Response onCall(Request request);

    void onCall(Request request, Call.Callback callback);
}
