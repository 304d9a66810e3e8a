/*
 * The call's LiveData may emit either wrapper type, and one observer handles both. The first
 * asLiveData call starts createCall, and only the first value is used, because the source is
 * removed as soon as that value arrives. Every path ends in exactly one setValue with a non-null
 * envelope.
 */
package com.platform.usercenter.basic.core.mvvm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

/**
 * Like BaseApiResponse for calls whose envelope carries typed error detail: a CoreResponseAndError
 * goes through parseCoreResponse; an ApiResponse gives its CoreResponse as is, as BaseApiResponse does.
 */
public abstract class BaseApiResponseAndErrorData<T, E> {
    private final MediatorLiveData<CoreResponse<T>> result = new MediatorLiveData<>();

    @SuppressWarnings("unchecked")
    private boolean started;

    public BaseApiResponseAndErrorData() {
    }

    private void start() {
        // The source is typed as Object so one observer can test which wrapper arrived; the casts
        // that follow are unchecked.
        LiveData<Object> source = (LiveData<Object>) createCall();
        result.addSource(source, value -> {
            result.removeSource(source);
            Object v = value;
            if (v instanceof ApiResponse) {
                ApiResponse<T> api = (ApiResponse<T>) v;
                // The ApiResponse constructor sets body only for a 2xx answer, so a non-null body
                // is the success case; otherwise the code and message, such as 404 and its
                // message, become an error envelope.
                result.setValue(api.body != null ? api.body : CoreResponse.error(api.code, api.errorMessage, null));
                return;
            }
            CoreResponse<T> parsed = v instanceof CoreResponseAndError
                    ? parseCoreResponse((CoreResponseAndError<T, E>) v) : null;
            // A null parse result, a null value or any other type becomes the -1 "no response"
            // error envelope.
            result.setValue(parsed != null ? parsed : CoreResponse.error(-1, "no response", null));
        });
    }

    protected abstract LiveData<?> createCall();

    protected abstract CoreResponse<T> parseCoreResponse(CoreResponseAndError<T, E> response);

    public LiveData<CoreResponse<T>> asLiveData() {
        if (!started) {
            started = true;
            start();
        }
        return result;
    }
}
