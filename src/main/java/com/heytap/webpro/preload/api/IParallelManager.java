package com.heytap.webpro.preload.api;

/** Loads a page's resources in parallel with the page itself. */
public interface IParallelManager {
    void parallel(String url);
}
