package com.heytap.store.base.core.loader;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Data a page starts loading before the page opens. The loader runs loadData; the page then calls
 * handlePreloadResult: a finished load is shown at once (or re-requested when it failed), a
 * running one is waited for up to TIMEOUT_MS, after which the page requests the data itself.
 */
public class DataPreLoader {
    public static final int LOADED_NONE = 0;
    public static final int LOADING = 1;
    public static final int LOADED_SUCCESS = 2;
    public static final int LOADED_FAIL = 3;

    public static final long TIMEOUT_MS = 5000L;

    /** Runs the preload request; it sets data and loadState, then calls mDataPreLoaderResultListener. */
    public interface IDataPreLoaderListener {
        void onLoadData();
    }

    /** Told when the preload request has finished. */
    public interface IDataPreLoaderResultListener {
        void onCompleted();
    }

    public Object data;
    public int loadState = LOADED_NONE;
    /** Set by the page once it has shown the preloaded data. */
    public boolean dataUsed;
    public IDataPreLoaderResultListener mDataPreLoaderResultListener;

    private boolean timedOut;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void setData(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }

    public void setTimedOut(boolean timedOut) {
        this.timedOut = timedOut;
    }

    public void loadData(IDataPreLoaderListener listener) {
        loadState = LOADING;
        timedOut = false;
        listener.onLoadData();
    }

    public void handlePreloadResult(final Function1<? super DataPreLoader, Unit> showData, final Function0<Unit> reRequest) {
        if (loadState == LOADED_SUCCESS) {
            showData.invoke(this);
            return;
        }
        if (loadState != LOADING) {
            reRequest.invoke();
            return;
        }
        final Runnable timeout = () -> {
            timedOut = true;
            mDataPreLoaderResultListener = null;
            reRequest.invoke();
        };
        mDataPreLoaderResultListener = () -> handler.post(() -> {
            if (timedOut) {
                return;
            }
            handler.removeCallbacks(timeout);
            mDataPreLoaderResultListener = null;
            if (loadState == LOADED_SUCCESS) {
                showData.invoke(DataPreLoader.this);
            } else {
                reRequest.invoke();
            }
        });
        handler.postDelayed(timeout, TIMEOUT_MS);
    }
}
