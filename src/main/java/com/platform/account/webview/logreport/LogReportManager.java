/*
 * Each public call first checks ready(), so it only logs an error and does nothing while
 * LogReportContext holds no config. Otherwise it forwards to the ChainManager singleton, always
 * passing the fixed business id and the default parent id. A node joins the open chain, or starts
 * a new chain when none is open. closeChain passes the reportImmediately flag on to flushChain.
 */
package com.platform.account.webview.logreport;

import com.platform.account.webview.logreport.bean.Chain;
import com.platform.account.webview.logreport.bean.Node;
import com.platform.account.webview.util.AccountLogUtil;

/**
 * What the page's log calls (startChain, reportLog, closeChain) do: open a call chain, add nodes to
 * it, and hand it to the report strategy. Does nothing until LogReportContext has a config.
 */
public class LogReportManager {
    /**
     * The business id that every chain started from this class carries.
     */
    private static final String BUSINESS_ID = "account_webview";

    /**
     * Lazy holder: the instance is built when getInstance first touches Holder, and class
     * initialisation runs only once.
     */
    private static final class Holder {
        private static final LogReportManager INSTANCE = new LogReportManager();
    }

    private LogReportManager() {
    }

    public static LogReportManager getInstance() {
        return Holder.INSTANCE;
    }

    private boolean ready() {
        if (LogReportContext.getConfig() == null) {
            AccountLogUtil.error("LogReportManager", "log report is not configured");
            return false;
        }
        return true;
    }

    public void startChain() {
        if (!ready()) return;
        ChainManager.getInstance().startChain(BUSINESS_ID, Chain.DEFAULT_PARENT_ID);
    }

    public void startChain(Node node) {
        if (!ready()) return;
        ChainManager.getInstance().startChainWithNode(BUSINESS_ID, Chain.DEFAULT_PARENT_ID, node);
    }

    /**
     * With no open chain the node starts a new chain instead of being dropped, so addNode works
     * without an earlier startChain.
     */
    public void addNode(Node node) {
        if (!ready()) return;
        Chain chain = ChainManager.getInstance().getCurrentChain();
        if (chain == null) {
            ChainManager.getInstance().startChainWithNode(BUSINESS_ID, Chain.DEFAULT_PARENT_ID, node);
        } else {
            chain.addNode(node);
        }
    }

    public void closeChain(boolean reportImmediately) {
        if (!ready()) return;
        ChainManager.getInstance().flushChain(reportImmediately);
    }
}
