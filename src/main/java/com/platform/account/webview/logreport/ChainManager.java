package com.platform.account.webview.logreport;

import com.platform.account.webview.logreport.bean.Chain;
import com.platform.account.webview.logreport.bean.Node;
import com.platform.account.webview.logreport.strategy.factory.StrategyFactory;
import com.platform.account.webview.util.ThreadPool;

/**
 * Holds at most one open call chain for the process and reports it when it is replaced or flushed.
 */
public class ChainManager {

    /**
     * The instance is created on the first getInstance call, and class initialisation makes that
     * creation thread-safe.
     */
    private static class Holder {
        private static ChainManager instance = new ChainManager();
    }

    private Chain currentChain;

    private ChainManager() {
    }

    public static ChainManager getInstance() {
        return Holder.instance;
    }

    private static void reportChain(boolean isMainThread, Chain chain) {
        StrategyFactory.create(isMainThread).report(chain, isMainThread);
    }

    /**
     * 上报调用链
     *
     * @param chain        当前调用链
     * @param isMainThread 是否在主线程
     */
    private void reportChainAsync(final Chain chain, final boolean isMainThread) {
        // Reporting always runs on the thread pool; isMainThread only picks the report strategy.
        ThreadPool.execute(() -> reportChain(isMainThread, chain));
    }

    /**
     * 上报当前调用链，异步执行
     */
    public void flush() {
        flushChain(false);
    }

    /**
     * 上报当前调用链
     *
     * @param isMainThread 是否在主线程执行上报日志
     */
    public void flushChain(boolean isMainThread) {
        // With no open chain this does nothing.
        if (currentChain != null) {
            // The task keeps its own reference, so clearing the field below does not affect the
            // report.
            reportChainAsync(currentChain, isMainThread);
            currentChain = null;
        }
    }

    /**
     * 获取当前调用链
     *
     * @return 调用链
     */
    public Chain getCurrentChain() {
        return currentChain;
    }

    /**
     * 开启调用链
     *
     * @param businessId 当前业务 ID
     * @param parentId   链接上上游调用链的 Node
     * @return 调用链 Chain
     */
    public Chain startChain(String businessId, int parentId) {
        // An open chain is reported before it is replaced, so its nodes are not dropped.
        if (currentChain != null) {
            flush();
        }
        currentChain = new Chain(businessId, parentId);
        return currentChain;
    }

    /**
     * 开启调用链
     *
     * @param businessId 当前业务 ID
     * @param parentId   链接上上游调用链的 Node
     * @param node       调用节点 Node
     * @return 调用链 Chain
     */
    public Chain startChainWithNode(String businessId, int parentId, Node node) {
        currentChain = startChain(businessId, parentId);
        // A null node is logged and skipped by addNode, leaving the new chain empty.
        currentChain.addNode(node);
        return currentChain;
    }
}
