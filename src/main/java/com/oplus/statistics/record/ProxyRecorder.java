/*
 * Forwards track events to a recorder chosen on first use. It picks a ContentProviderRecorder when
 * VersionUtil reports content provider support for the given context, and otherwise a
 * ServiceRecorder. The choice is kept by the singleton.
 */
package com.oplus.statistics.record;

import android.content.Context;

import com.oplus.statistics.data.TrackEvent;
import com.oplus.statistics.util.VersionUtil;

public class ProxyRecorder implements IRecorder {
    private IRecorder recorder;

    private static class SingletonHolder {
        private static ProxyRecorder instance = new ProxyRecorder();
    }

    public static ProxyRecorder getInstance() {
        return SingletonHolder.instance;
    }

    private ProxyRecorder() {
    }

    /**
     * Synchronized and null-checked so concurrent first calls create one recorder; later calls
     * return at once, even if a different context would choose differently.
     */
    private synchronized void initRecorder(Context context) {
        if (this.recorder != null) {
            return;
        }
        if (VersionUtil.supportsContentProvider(context)) {
            this.recorder = new ContentProviderRecorder();
        } else {
            this.recorder = new ServiceRecorder();
        }
    }

    @Override // com.oplus.statistics.record.IRecorder
    public void addTrackEvent(Context context, TrackEvent trackEvent) {
        initRecorder(context);
        this.recorder.addTrackEvent(context, trackEvent);
    }
}
