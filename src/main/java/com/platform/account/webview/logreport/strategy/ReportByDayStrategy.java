/*
 * Reports in daily batches. The new chain is cached first, then only cached chains whose timestamp
 * falls on a date other than today are polled, oldest first, up to the shared limit, and uploaded.
 * Chains from today stay in the cache until a report runs on a later date.
 */
package com.platform.account.webview.logreport.strategy;

import com.platform.account.webview.logreport.LogReportContext;
import com.platform.account.webview.logreport.bean.Chain;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ReportByDayStrategy extends AbstractReportStrategy {

    @Override
    public void report(Chain chain, boolean logUploadNow) {
        //cache the latest chain first
        if (chain != null) {
            getLogCache().put(chain.getTraceId(), Chain.toJson(chain));
        }

        List<Chain> chains = new ArrayList<>();
        List<Chain> remainingChains = new ArrayList<>();
        // get all chains from cache
        Map<String, String> traceMap = getLogCache().getAll();
        for (Map.Entry<String, String> entry : traceMap.entrySet()) {
            // Entries that do not parse into a chain are skipped but stay in the cache.
            Chain tmpChain = Chain.fromJson(entry.getValue());
            if (tmpChain == null) {
                continue;
            }
            // skip today's logs
            if (isFromToday(tmpChain)) {
                continue;
            }
            remainingChains.add(tmpChain);
        }

        // poll oldest chains, up to the current upload limit
        chains.addAll(pollOldestChains(remainingChains, LogReportContext.getLogLimit()));
        uploadChains(chains);
    }

    //get today's date
    private String getTodayDate() {
        long currentTime = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(currentTime);
    }

    //convert time to date
    private String formatDate(long timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(timestamp);
    }

    //judge whether it's today
    private boolean isFromToday(Chain chain) {
        // Compares yyyy-MM-dd strings in the device's default time zone; for example, a chain from
        // 23:59 yesterday formats to yesterday's date and can be uploaded even if it is only
        // minutes old.
        String todayDate = getTodayDate();
        String chainDate = formatDate(chain.getTimestamp());
        return todayDate.equals(chainDate);
    }
}
