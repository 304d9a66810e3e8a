package com.platform.account.webview.logreport.strategy.reject;

import com.platform.account.webview.logreport.bean.Chain;
import com.platform.account.webview.logreport.cache.ILogCache;

/** What to do with a chain the server refused as too large. */
public interface IRejectHandler {
    void reject(Chain chain, ILogCache logCache);
}
