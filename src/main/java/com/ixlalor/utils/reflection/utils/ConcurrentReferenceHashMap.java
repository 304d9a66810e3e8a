/*
 * Stores soft references in a ConcurrentHashMap and unwraps them on each read. Entries the GC has
 * cleared are dropped lazily when get meets them, and entrySet skips them. size and the other
 * AbstractMap methods that go through entrySet therefore count only live values.
 */
package com.ixlalor.utils.reflection.utils;

import java.lang.ref.SoftReference;
import java.util.AbstractMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A thread-safe cache map whose values are held by soft references: under memory pressure the GC may
 * clear them, and a cleared entry reads as absent. Null keys and values are not kept.
 */
public class ConcurrentReferenceHashMap<K, V> extends AbstractMap<K, V> {

    private final ConcurrentHashMap<K, SoftReference<V>> map;

    public ConcurrentReferenceHashMap() {
        this(16);
    }

    public ConcurrentReferenceHashMap(int initialCapacity) {
        map = new ConcurrentHashMap<>(initialCapacity);
    }

    @Override
    public V get(Object key) {
        if (key == null) {
            return null;
        }
        SoftReference<V> ref = map.get(key);
        V value = ref == null ? null : ref.get();
        // The two-argument remove deletes the entry only if it still holds this cleared reference,
        // so a value put by another thread in the meantime is kept.
        if (ref != null && value == null) {
            map.remove(key, ref);
        }
        return value;
    }

    @Override
    public V put(K key, V value) {
        if (key == null || value == null) {
            // A null key or value is ignored and nothing is stored.
            return null;
        }
        SoftReference<V> old = map.put(key, new SoftReference<>(value));
        // The previous value may already have been cleared, so a null result does not prove that
        // the key was new.
        return old == null ? null : old.get();
    }

    @Override
    public V remove(Object key) {
        if (key == null) {
            return null;
        }
        SoftReference<V> old = map.remove(key);
        return old == null ? null : old.get();
    }

    @Override
    public boolean containsKey(Object key) {
        // Answers through get, so a key whose value was cleared counts as absent and is removed.
        return get(key) != null;
    }

    @Override
    public void clear() {
        map.clear();
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // Builds a new set of immutable pairs, so changing it or its entries leaves the map
        // untouched.
        Set<Map.Entry<K, V>> entries = new HashSet<>();
        for (Map.Entry<K, SoftReference<V>> e : map.entrySet()) {
            V value = e.getValue().get();
            if (value != null) {
                entries.add(new SimpleImmutableEntry<>(e.getKey(), value));
            }
        }
        return entries;
    }
}
