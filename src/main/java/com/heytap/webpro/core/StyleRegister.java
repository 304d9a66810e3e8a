package com.heytap.webpro.core;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

/** Maps a page style name to the fragment class that shows it. */
public final class StyleRegister {
    private static final Map<String, Class<? extends Fragment>> FRAGMENTS = new HashMap<>();

    private StyleRegister() {
    }

    public static synchronized void registerFragment(String style, Class<? extends Fragment> fragment) {
        FRAGMENTS.put(style, fragment);
    }

    public static synchronized Class<? extends Fragment> getFragment(String style) {
        return FRAGMENTS.get(style);
    }
}
