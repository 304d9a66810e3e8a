package com.oplus.epona;

import com.oplus.epona.provider.ProviderInfo;

import java.io.PrintWriter;

/** Where Epona keeps its providers. */
public interface Repo {

    void registerProvider(DynamicProvider provider);

    DynamicProvider findProvider(String name);

    ProviderInfo findProviderProviderInfo(String action);

    void dump(PrintWriter writer);

    void requestSnapshot(SnapshotCallback callback);

    /** Receives the repo's snapshot as text. */
    interface SnapshotCallback {
        void onSnapshot(String message);
    }
}
