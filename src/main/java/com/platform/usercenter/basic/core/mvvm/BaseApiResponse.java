/*
 * A subclass supplies createCall, and the first asLiveData call starts it. The mediator forwards
 * only the first value that the call emits. A successful answer with a body passes its envelope
 * through. Anything else becomes CoreResponse.error with the HTTP code, or with -1 and "no
 * response" when the value is null.
 */
package com.platform.usercenter.basic.core.mvvm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

/** Turns a LiveData&lt;ApiResponse&gt; call into a LiveData of its envelope (an error envelope on failure). */
public abstract class BaseApiResponse<T> {
    private final MediatorLiveData<CoreResponse<T>> result = new MediatorLiveData<>();

    private boolean started;

    public BaseApiResponse() {
    }

    private void start() {
        LiveData<ApiResponse<T>> source = createCall();
        result.addSource(source, response -> {
            // Removing the source on the first value means later emissions from the call are
            // ignored.
            result.removeSource(source);
            if (response != null && response.isSuccessful() && response.body != null) {
                result.setValue(response.body);
            } else {
                int code = response == null ? -1 : response.code;
                String msg = response == null ? "no response" : response.errorMessage;
                result.setValue(CoreResponse.error(code, msg, null));
            }
        });
    }

    protected abstract LiveData<ApiResponse<T>> createCall();

    public LiveData<CoreResponse<T>> asLiveData() {
        // Later calls return the same LiveData and start no second call.
        if (!started) {
            started = true;
            start();
        }
        return result;
    }
}
