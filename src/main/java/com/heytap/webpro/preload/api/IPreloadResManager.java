package com.heytap.webpro.preload.api;

import com.heytap.webpro.preload.PreloadWebResourceResponse;

/** Serves preloaded resources by url. */
public interface IPreloadResManager {
    PreloadWebResourceResponse getResource(String url);
}
