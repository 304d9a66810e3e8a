/*
 * Keeps registered providers and their ProviderInfo in two maps keyed by provider name, in
 * registration order. dump and requestSnapshot both print the same list of names.
 */
package com.oplus.epona.internal;

import com.oplus.epona.DynamicProvider;
import com.oplus.epona.Repo;
import com.oplus.epona.provider.ProviderInfo;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** The providers registered in this process, by name. */
public class ProviderRepo implements Repo {

    /**
     * Synchronized wrappers give thread-safe single calls. LinkedHashMap keeps registration order,
     * and a re-registered name keeps its first position.
     */
    private final Map<String, DynamicProvider> providers = Collections.synchronizedMap(new LinkedHashMap<>());
    private final Map<String, ProviderInfo> infos = Collections.synchronizedMap(new LinkedHashMap<>());

    @Override
    public void registerProvider(DynamicProvider provider) {
        if (provider == null || provider.getName() == null) {
            // A provider without a name cannot be keyed, so it is ignored.
            return;
        }
        providers.put(provider.getName(), provider);
        // Each registration, a repeated one included, replaces the info with a fresh empty action
        // list.
        infos.put(provider.getName(), new ProviderInfo(provider.getName(), new ArrayList<>()));
    }

    @Override
    public DynamicProvider findProvider(String name) {
        return name == null ? null : providers.get(name);
    }

    @Override
    public ProviderInfo findProviderProviderInfo(String action) {
        return action == null ? null : infos.get(action);
    }

    @Override
    public void dump(PrintWriter writer) {
        writer.println(describe());
    }

    @Override
    public void requestSnapshot(SnapshotCallback callback) {
        if (callback != null) {
            callback.onSnapshot(describe());
        }
    }

    private String describe() {
        // Iterating a synchronized map's view requires holding the map's lock, or a concurrent
        // register could break the iteration.
        synchronized (providers) {
            return "providers: " + providers.keySet();
        }
    }
}
