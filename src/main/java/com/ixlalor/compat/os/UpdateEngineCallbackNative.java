package com.ixlalor.compat.os;

/** Told the progress and the end of a system update applied by the update engine. */
public interface UpdateEngineCallbackNative {
    void onStatusUpdate(Integer status, int percent);

    void onPayloadApplicationComplete(Integer errorCode);
}
