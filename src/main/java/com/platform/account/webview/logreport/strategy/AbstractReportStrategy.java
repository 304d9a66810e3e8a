/*
 * Base for report strategies: the constructor takes the cache and reject handler from config,
 * falling back to a shared-preferences cache and a discard policy. Subclasses choose chains, call
 * pollOldestChains to take the oldest ones up to a limit out of the cache, then hand them to
 * uploadChains, which serializes them and sends them through the configured uploader. The
 * callbacks write chains back to the cache on failure and move the upload limit held in
 * LogReportContext down on an exceed error or up on success, so the next poll sees the new size.
 */
package com.platform.account.webview.logreport.strategy;

import com.platform.account.webview.logreport.LogReportContext;
import com.platform.account.webview.logreport.bean.Chain;
import com.platform.account.webview.logreport.cache.ILogCache;
import com.platform.account.webview.logreport.cache.SpLogCache;
import com.platform.account.webview.logreport.strategy.reject.DiscardPolicy;
import com.platform.account.webview.logreport.strategy.reject.IRejectHandler;
import com.platform.account.webview.logreport.upload.ILogReportUploader;
import com.platform.account.webview.logreport.upload.ILogUploadResponseCallback;
import com.platform.account.webview.logreport.upload.limit.DefaultLogUploadLimit;
import com.platform.account.webview.logreport.upload.limit.ILogUploadLimit;
import com.platform.account.webview.util.AccountLogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class AbstractReportStrategy implements ILogReportStrategy {
    private ILogCache logCache;
    private IRejectHandler rejectHandler;
    /**
     * Acts on the limit held by LogReportContext, which every strategy that calls getLogLimit
     * shares.
     */
    private ILogUploadLimit uploadLimit = new DefaultLogUploadLimit();

    protected AbstractReportStrategy() {
        logCache = LogReportContext.getConfig().getLogCache();
        if (logCache == null) {
            logCache = new SpLogCache();
        }
        rejectHandler = LogReportContext.getConfig().getRejectHandler();
        if (rejectHandler == null) {
            rejectHandler = new DiscardPolicy();
        }
    }

    /**
     * order by log time
     **/
    private static int compareByTimestamp(Chain chain1, Chain chain2) {
        long time = chain1.getTimestamp() - chain2.getTimestamp();
        if (time > 0) {
            return 1;
        } else if (time == 0) {
            return 0;
        }
        return -1;
    }


    protected ILogCache getLogCache() {
        return this.logCache;
    }

    /**
     * Sorts the given list in place, oldest first, and returns at most limit chains; a limit of
     * zero or less returns an empty list. Each chain taken is removed from the cache before any
     * upload, and the error callbacks in uploadChains put it back.
     */
    protected List pollOldestChains(List<Chain> chains, int limit) {
        List uploadChains = new ArrayList();
        if (chains == null || chains.isEmpty()) {
            return uploadChains;
        }

        // chain order by timestamp ASC
        Collections.sort(chains, (a, b) -> compareByTimestamp(a, b));
        int count = 0;
        for (Chain chain : chains) {
            if (count >= limit) {
                break;
            }
            count++;
            uploadChains.add(chain);
            // remove old chain from cache
            getLogCache().remove(chain.getTraceId());
        }

        return uploadChains;
    }

    /**
     * upload and change upload limit
     **/
    protected void uploadChains(List<Chain> chains) {
        if (chains == null || chains.isEmpty()) {
            AccountLogUtil.error("AbstractReportStrategy", "no chain log need to be uploaded");
            return;
        }

        final List<String> uploadLogs = new ArrayList<>();
        // order by timestamp ASC
        Collections.sort(chains, (a, b) -> compareByTimestampForUpload(a, b));
        for (Chain chain : chains) {
            uploadLogs.add(Chain.toJson(chain));
        }

        ILogReportUploader logReportUploader = LogReportContext.getConfig().getLogReportUploader();
        if (logReportUploader == null) {
            AccountLogUtil.error("AbstractReportStrategy", "logReportUploader is null");
            return;
        }
        logReportUploader.upload(uploadLogs, new ILogUploadResponseCallback() {
            @Override
            public void onError(int code, String message) {
                AccountLogUtil.error("AbstractReportStrategy", "upload onError, code = " + code + ", message = " + message);
                // Every chain of the batch is written back under its trace id, including one that
                // was not cached before, so a later report retries it.
                for (Chain chain : chains) {
                    getLogCache().put(chain.getTraceId(), Chain.toJson(chain));
                }
            }

            @Override
            public void onExceedError(int code, String message) {
                AccountLogUtil.error("AbstractReportStrategy", "upload onExceedError, code = " + code + ", message = " + message);
                for (Chain chain : chains) {
                    getLogCache().put(chain.getTraceId(), Chain.toJson(chain));
                }
                // A batch of one cannot be made smaller by lowering the limit, so the reject
                // handler trims that chain's stored copy instead.
                if (chains.size() == 1) {
                    rejectHandler.reject(chains.get(0), getLogCache());
                }
                // For example, a limit of 8 becomes 4 for the next poll.
                uploadLimit.setNextLimitOnExceed();
            }

            @Override
            public void onSuccess(String message) {
                AccountLogUtil.error("AbstractReportStrategy", "upload onSuccess");
                uploadLimit.setNextLimitOnSuccess();
            }
        });
    }

    /**
     * order by log timestamp for upload
     **/
    private static int compareByTimestampForUpload(Chain chain1, Chain chain2) {
        long time = chain1.getTimestamp() - chain2.getTimestamp();
        if (time > 0) {
            return 1;
        } else if (time == 0) {
            return 0;
        }
        return -1;
    }
}
