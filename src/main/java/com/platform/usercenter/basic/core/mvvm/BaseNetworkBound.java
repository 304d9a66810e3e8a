/*
 * Wraps one protocol call in a MediatorLiveData of Resource. asLiveData starts the call the first
 * time it is asked for and returns the same mediator afterwards. The mediator listens to the
 * call's LiveData for exactly one value and maps the CoreResponse envelope inside it onto a
 * Resource.
 */
package com.platform.usercenter.basic.core.mvvm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.platform.usercenter.basic.core.mvvm.protocol.BaseProtocolNoTokenHandle;

/** Runs a call and reports it as a Resource: loading first, then success or error. */
public class BaseNetworkBound<T> {
    private final MediatorLiveData<Resource<T>> result = new MediatorLiveData<>();

    @SuppressWarnings("unchecked")
    private final BaseProtocolNoTokenHandle<T> protocol;
    private boolean started;

    public BaseNetworkBound(BaseProtocolNoTokenHandle<T> protocol) {
        this.protocol = protocol;
    }

    private void start() {
        result.setValue(Resource.loading(null));
        LiveData<Object> source = (LiveData<Object>) protocol.createCall();
        result.addSource(source, value -> {
            // The source is removed before mapping, so only its first value counts. A null or
            // non-CoreResponse value becomes error -1 "no response".
            result.removeSource(source);
            CoreResponse<T> r = value instanceof CoreResponse ? (CoreResponse<T>) value : null;
            if (r == null) {
                result.setValue(Resource.error(-1, "no response", null));
            } else if (r.isSuccess()) {
                result.setValue(Resource.success(r.data));
            } else {
                // Code and message come from the nested error when present, otherwise from the
                // envelope itself; data is passed on even on failure.
                int code = r.error != null ? r.error.code : r.code;
                String msg = r.error != null ? r.error.message : r.message;
                result.setValue(Resource.error(code, msg, r.data));
            }
        });
    }

    public LiveData<Resource<T>> asLiveData() {
        // started keeps repeated calls from issuing a second request. Because start uses setValue,
        // the first call must be made on the main thread.
        if (!started) {
            started = true;
            start();
        }
        return result;
    }
}
