package com.heytap.webpro;

import android.content.MutableContextWrapper;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import java.util.LinkedList;
import java.util.Queue;

public class WebViewPool {

    private final Queue queue = new LinkedList();
    private int maxSize = 1;
    private int pooledCount = 0;

    public @interface CachePolicy {
        int CONSERVATIVE = -1;
        int NORMAL = 0;
        int AGGRESSIVE = 1;
    }

    public interface Factory {

        /**
         * Create a webview instance.
         *
         * @param contextWrapper the context the webview is created with
         * @return A configured webview instance
         */
        @NonNull
        WebView createWebView(MutableContextWrapper contextWrapper);
    }

    public static class Initializer {
    }

    private static final class SingletonHolder {
        private static final WebViewPool instance = new WebViewPool();
    }

}
