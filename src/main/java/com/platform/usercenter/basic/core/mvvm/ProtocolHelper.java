package com.platform.usercenter.basic.core.mvvm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one running request per key: while a request under a key has not delivered a final
 * (non-loading) value, a new one under that key gets the running one's LiveData instead.
 */
public class ProtocolHelper {
    private final Map<String, LiveData<?>> running = new HashMap<>();

    @SuppressWarnings("unchecked")
    public synchronized <T> LiveData<T> runIfNotRunning(final String key, LiveData<T> source) {
        LiveData<?> current = running.get(key);
        if (current != null) {
            return (LiveData<T>) current;
        }
        final MediatorLiveData<T> result = new MediatorLiveData<>();
        result.addSource(source, value -> {
            result.setValue(value);
            boolean loading = value instanceof Resource && Resource.isLoading(((Resource<?>) value).status);
            if (!loading) {
                synchronized (ProtocolHelper.this) {
                    if (running.get(key) == result) running.remove(key);
                }
            }
        });
        running.put(key, result);
        return result;
    }
}
