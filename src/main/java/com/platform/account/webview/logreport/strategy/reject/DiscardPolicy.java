/*
 * Removes a refused chain's cached JSON by its trace id and logs that it did so.
 */
package com.platform.account.webview.logreport.strategy.reject;

import com.platform.account.webview.logreport.bean.Chain;
import com.platform.account.webview.logreport.cache.ILogCache;
import com.platform.account.webview.util.AccountLogUtil;

/** Drops a refused chain from the cache. */
public class DiscardPolicy implements IRejectHandler {
    @Override
    public void reject(Chain chain, ILogCache logCache) {
        // A null chain or a null cache makes this do nothing.
        if (chain == null || logCache == null) return;
        logCache.remove(chain.getTraceId());
        AccountLogUtil.info("DiscardPolicy", "log chain discarded from cache");
    }
}
