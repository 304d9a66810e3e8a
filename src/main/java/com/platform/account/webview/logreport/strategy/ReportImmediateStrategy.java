/*
 * Uploads the new chain right away together with the oldest cached chains, which are read from the
 * cache with no date filter.
 */
package com.platform.account.webview.logreport.strategy;

import com.platform.account.webview.logreport.LogReportContext;
import com.platform.account.webview.logreport.bean.Chain;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * upload log immediately
 */
public class ReportImmediateStrategy extends AbstractReportStrategy {

    @Override
    public void report(Chain chain, boolean logUploadNow) {
        List<Chain> chains = new ArrayList<>();
        if (chain != null) {
            chains.add(chain);
        }

        // cached chains besides the new one
        List<Chain> remainingChains = new ArrayList<>();

        Map<String, String> traceMap = getLogCache().getAll();
        for (Map.Entry<String, String> entry : traceMap.entrySet()) {
            Chain tmpChain = Chain.fromJson(entry.getValue());
            if (tmpChain == null) {
                continue;
            }
            remainingChains.add(tmpChain);
        }

        // poll the oldest log
        chains.addAll(pollOldestChains(remainingChains, LogReportContext.getLogLimit() - 1));
        uploadChains(chains);
    }
}
