package com.heytap.omas.core.cache;

/** The name the cipher classes use for {@link com.heytap.omas.base.storage.SessionCacheManager}. */
public class SessionCacheManager extends com.heytap.omas.base.storage.SessionCacheManager {

    private SessionCacheManager() {
    }
}
