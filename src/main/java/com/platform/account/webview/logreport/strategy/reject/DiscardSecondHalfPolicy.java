/*
 * Reject handler that shrinks a chain by removing the last half of its entries, working on a chain
 * rebuilt from the argument's JSON, and stores the result in the cache in place of the old entry.
 */
package com.platform.account.webview.logreport.strategy.reject;

import androidx.annotation.Keep;

import com.platform.account.webview.logreport.bean.Chain;
import com.platform.account.webview.logreport.cache.ILogCache;
import com.platform.account.webview.util.AccountLogUtil;

import java.util.List;
import java.util.Map;

@Keep
public class DiscardSecondHalfPolicy implements IRejectHandler {

    private static final String TAG = "DiscardSecondHalfPolicy";

    @Override
    public void reject(Chain chain, ILogCache logCache) {
        if (chain == null || logCache == null) {
            return;
        }
        Chain newChain = Chain.fromJson(Chain.toJson(chain));
        List<Map<String, String>> list = newChain.getList();
        // With 5 entries, size is 2, so the loop removes the last two and keeps three; one entry
        // is kept as it is.
        int size = list.size() / 2;
        for (int i = 0; i < size; i++) {
            list.remove(list.size() - 1);
        }
        logCache.remove(chain.getTraceId());
        logCache.put(newChain.getTraceId(), Chain.toJson(newChain));
        AccountLogUtil.info(TAG, "log chain discard second half from cache");
    }
}
