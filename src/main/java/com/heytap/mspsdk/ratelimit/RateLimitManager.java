/*
 * Limits IPC calls per interface class, target process and method index by keeping a
 * sliding-window log of call timestamps, and persists those logs in SharedPreferences. Strategies
 * registered through updateRateLimit supply a RateLimitConfig for each method. checkRateLimit
 * looks one up and lazily loads the matching timestamp queue from preferences. It then applies the
 * minimum-interval check and the window-count check under that queue's own lock. Changed queues
 * are saved in the background at most once per 30 seconds, and each save may start a purge of
 * stale keys, which runs at most once every two days.
 */
package com.heytap.mspsdk.ratelimit;

import android.content.Context;
import android.text.TextUtils;

import com.heytap.mspsdk.core.SdkRunTime;
import com.heytap.mspsdk.executor.ThreadExecutor;
import com.heytap.mspsdk.log.MspLog;
import com.heytap.mspsdk.util.SharedPreferencesHelper;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Description: 进程调用限流管理器
 */
public class RateLimitManager {
    private static final String TAG = "RateLimitManager";
    /**
     * 进程限流策略map
     * key - 定义：由接口class name + 传入的key + 当前进程名组成（中间用 ?@? 分割）
     * value - 定义：限流CLASS的某个interface的限流策略
     */
    private final Map<String, RateLimitStrategy> strategyMap = new ConcurrentHashMap<>();
    /**
     * 每个进程调用情况map
     * key - 定义：由接口class name + 传入的key + methodIndex + 当前进程名组成（中间用 ?@? 分割）
     * value - 定义：队列，保留规定时间内的调用记录
     */
    private final Map<String, LinkedList> ipcInvokeTimeQueueMap = new ConcurrentHashMap<>();

    /**
     * Starts at 0, so the first check that changes any queue is saved at once.
     */
    private volatile long lastSaveTime; /// 上次单独对ipcInvokeTimeQueueMap进行保存的时间
    /**
     * Shared by all queues: any poll or offer sets it, and only the save path in checkRateLimit
     * clears it.
     */
    private volatile boolean dirty = false; /// ipcInvokeTimeQueueMap是否有更新
    /**
     * Static and used only to create a missing queue; reading and changing a queue's contents lock
     * the queue itself instead.
     */
    private static final Object lock = new Object();

    private RateLimitManager() {
    }

    public static RateLimitManager getInstance() {
        return RateLimitManagerHolder.INSTANCE;
    }

    private static class RateLimitManagerHolder {
        /**
         * Holder idiom: the instance is built the first time getInstance touches this class, and
         * class initialization makes that single creation thread-safe.
         */
        private static final RateLimitManager INSTANCE = new RateLimitManager();
    }

    /**
     * 对指定的进程接口根据所属进程全名和method index进行限流
     *
     * @param clazz       IPC接口的class
     * @param processName 所处的进程名
     * @param methodIndex 接口的方法index
     * @return 0 - 通过检查
     * -1 - 本次调用间隔太短
     * -2 - 在时间窗口内调用频率太高
     * -3 - 输入不合法
     */
    public int checkRateLimit(Class clazz, String processName, int methodIndex) {
        /// step1 获取限流策略
        String rateLimitStrategyMapKey = RateLimitUtil.buildRateLimitKey(clazz, processName);
        // When no strategy is registered for this class and process, there is no limit, so the
        // call passes with 0.
        RateLimitStrategy rateLimitStrategy = strategyMap.get(rateLimitStrategyMapKey);
        if (rateLimitStrategy == null) {
            return 0;
        }
        // The same holds for a method index for which the strategy returns no config.
        RateLimitConfig rateLimitConfig = rateLimitStrategy.getRateLimitConfig(methodIndex);
        if (rateLimitConfig == null) {
            return 0;
        }
        // 检查RateLimitConfig参数是否合法，非法则返回-3
        if (rateLimitConfig.getMaxCalls() <= 0 || rateLimitConfig.getTimeWindowSeconds() <= 0 || rateLimitConfig.getCallIntervalSeconds() < 0) {
            MspLog.e(TAG, "not_allow_invoke because of illegal_argument, config = " + rateLimitConfig + ", rateLimitStrategyMapKey = " + rateLimitStrategyMapKey);
            // The call is refused here, but RateLimitInterceptor throws only for -1 and -2, so
            // there the request still proceeds.
            return -3;
        }

        /// step2 根据不同的进程方法分别建立不同的调用时间队列做计数
        String ipcInvokeTimeQueueMapKey = RateLimitUtil.buildIpcInvokeKey(clazz, processName, methodIndex);
        LinkedList ipcInvokeTimeQueue = ipcInvokeTimeQueueMap.get(ipcInvokeTimeQueueMapKey);
        // 对于同一个方法的队列，第一次使用时先从sp的数据初始化一份（后续操作均操作内存中的队列，只有更新时会保存到sp）
        if (ipcInvokeTimeQueue == null) {
            // Double-checked creation: threads that miss the same key queue up here, and later
            // ones find the first thread's queue. Each key therefore gets one shared queue, and
            // preferences are read only once.
            synchronized (lock) {
                ipcInvokeTimeQueue = ipcInvokeTimeQueueMap.get(ipcInvokeTimeQueueMapKey);
                if (ipcInvokeTimeQueue == null) {
                    // Returns null when nothing is stored, the stored text is empty, or the
                    // context is missing; an empty queue is used instead.
                    ipcInvokeTimeQueue = loadIpcInvokeTimeQueue(ipcInvokeTimeQueueMapKey);
                    if (ipcInvokeTimeQueue == null) {
                        ipcInvokeTimeQueue = new LinkedList();
                    }
                    ipcInvokeTimeQueueMap.put(ipcInvokeTimeQueueMapKey, ipcInvokeTimeQueue);
                }
            }
        }

        /// step3 判断是否允许调用
        long currentTime = System.currentTimeMillis();
        MspLog.d(TAG, "key:" + ipcInvokeTimeQueueMapKey + " ipcInvokeTimeQueueMap size = " + ipcInvokeTimeQueueMap.size() + " from save sp = " + (currentTime - lastSaveTime));
        // The finally block runs on every return, including -1 and -2, so records removed before a
        // rejection are still considered for saving.
        try {
            // Checking and offering under one lock keeps the count exact. With one slot left, two
            // concurrent callers cannot both see a size below maxCalls.
            synchronized (ipcInvokeTimeQueue) {
                // 检查调用间隔，防止突然高频调用，看其是否为最后一次调用记录
                while (!ipcInvokeTimeQueue.isEmpty()) {
                    // Entries are appended in call order, so the tail is the newest call and the
                    // only one the interval rule needs.
                    Long lastTime = (Long) ipcInvokeTimeQueue.peekLast();
                    if (lastTime == null) { /// 允许队列中存在空数据，忽略
                        ipcInvokeTimeQueue.pollLast();
                        continue;
                    }
                    // callIntervalSeconds为0表示无间隔限制
                    if (!(rateLimitConfig.getCallIntervalSeconds() <= 0 || currentTime - lastTime > rateLimitConfig.getCallIntervalSeconds() * 1000L)) {
                        // Example with callIntervalSeconds 1: the newest entry is 500 ms old, 500
                        // > 1000 is false, so the call gets -1 and nothing is recorded.
                        MspLog.e(TAG, "not_allow_invoke because of less_than_interval, config = " + rateLimitConfig + ", ipcInvokeTimeQueueMapKey = " + ipcInvokeTimeQueueMapKey);
                        return -1;
                    }
                    // Stops after the first non-null tail entry; one passed interval check is
                    // enough.
                    break;
                }

                // 检查调用时间窗口内调用频率，poll出时间窗外的调用记录
                while (!ipcInvokeTimeQueue.isEmpty()) {
                    // The head is the oldest entry; stale entries are removed from the front until
                    // one inside the window remains.
                    Long firstTime = (Long) ipcInvokeTimeQueue.peekFirst();
                    if (firstTime == null) { /// 允许队列中存在空数据，忽略
                        ipcInvokeTimeQueue.poll();
                        continue;
                    }
                    /// 时间戳大于当前时间的，均视为非法数据，需要进行移除
                    if (currentTime - firstTime < rateLimitConfig.getTimeWindowSeconds() * 1000L && firstTime <= currentTime) {
                        // Example with timeWindowSeconds 60: a head 70000 ms old is polled, then a
                        // head 30000 ms old stops the loop, because every later entry is newer.
                        // Entries read as 0 from bad stored text always fall outside the window
                        // and are dropped.
                        break;
                    }
                    ipcInvokeTimeQueue.poll(); // 不在允许调用时间窗内或时间戳非法，舍弃掉
                    // Removals change what must be persisted, so they also mark the state dirty.
                    dirty = true;
                    MspLog.d(TAG, "poll invalid record:" + firstTime + ", diff = " + (currentTime - firstTime) + ", currentTime = " + currentTime);
                }

                // 判断当前调用是否在次数上限内
                boolean ret = ipcInvokeTimeQueue.size() < rateLimitConfig.getMaxCalls();
                // Example with maxCalls 3: if two entries remain in the window, 2 < 3, so this
                // call is recorded and allowed. If three remain, it gets -2 and the queue is left
                // unchanged.
                if (ret) {
                    // The recorded time is the same currentTime used by both checks above.
                    ipcInvokeTimeQueue.offer(currentTime); // 将本次调用时间写入队列尾，后续会持久化到sp中
                    dirty = true;
                    MspLog.d(TAG, "offer, queue = " + ipcInvokeTimeQueue + ", ipcInvokeTimeQueueMapKey = " + ipcInvokeTimeQueueMapKey);
                    return 0;
                } else {
                    MspLog.e(TAG, "not_allow_invoke because of time_window_not_allow queue = " + ipcInvokeTimeQueue + ", config = " + rateLimitConfig + ", ipcInvokeTimeQueueMapKey = " + ipcInvokeTimeQueueMapKey
                            + ", has already call " + ipcInvokeTimeQueue.size() + " times in " + rateLimitConfig.getTimeWindowSeconds() + " seconds before");
                    return -2;
                }
            }
        } finally { /// 有被修改的调用记录且距上次保存已超过30秒时，异步保存到sp
            // Example: when dirty and the last save was 12 s ago, nothing happens; at 31 s a save
            // is scheduled. A rejected call that removed nothing leaves dirty false and triggers
            // no save.
            boolean needSave = dirty && (currentTime - lastSaveTime) >= 30 * 1000;
            if (needSave) {
                MspLog.d(TAG, "saveIpcInvokeTimeQueueMapToSp");
                saveIpcInvokeTimeQueueMapAsync();
                dirty = false;
                // The flag and time are reset right after scheduling. The background save reads
                // the live queues, so entries added before it runs are still written.
                lastSaveTime = currentTime;
                // Cleanup is only considered on this save path, so it is checked at most once per
                // 30-second save interval.
                clearUpIfDue();
            }
        }
    }

    /**
     * 根据sp中上次清理时间判断是否需要清理，如果上次执行时间距离当前时间超过2天，则执行清理
     * 清理sp中的废数据
     * 在checkRateLimit中调用即可
     */
    public void clearUpIfDue() {
        // 距离上一次清除数据超过2天，先保存本次清理时间，再异步清理
        long currentTime = System.currentTimeMillis();
        long clearUpTime = getClearUpTime();
        // Two days is 172,800,000 ms. A missing or unreadable stored time reads as 0, so the purge
        // then runs.
        if (!(currentTime - clearUpTime > 2 * 24 * 60 * 60 * 1000)) {
            return;
        }
        // The time is stored before the purge is queued, so callers in the next two days return
        // early even while the purge is still running.
        saveClearUpTime(currentTime);

        scheduleClearRemoteData();
    }

    private void scheduleClearRemoteData() {
        // The purge runs on ThreadExecutor, off the thread that made the IPC call.
        ThreadExecutor.getInstance().execute(() -> clearRemoteData());
    }

    /**
     * 获取本地保存的上次清除调用记录列表的时间
     *
     * @return 上次清除的时间，获取失败时为0
     */
    private long getClearUpTime() {
        long clearUpTime = 0;
        Context context = SdkRunTime.getInstance().getContext();
        if (context == null) {
            MspLog.e(TAG, "Context is null, cannot get clear_up_time from sp");
            return 0;
        }
        try {
            // The clear-up time lives in the same per-process preferences file as the timestamp
            // queues.
            SharedPreferencesHelper sharedPreferences = new SharedPreferencesHelper(context, RateLimitUtil.buildSpName("msp_ipc_rate_limit_strategy"), Context.MODE_PRIVATE);
            clearUpTime = (Long) sharedPreferences.get("msp_ipc_rate_limit_clear_up_time", Long.valueOf(0));
        } catch (Exception e) {
            MspLog.e(TAG, e);
        }
        return clearUpTime;
    }

    /**
     * 移除sp中最近一次调用已超过2天的调用记录
     */
    private static void clearRemoteData() {
        try {
            Context context = SdkRunTime.getInstance().getContext();
            if (context == null) {
                MspLog.e(TAG, "Context is null, cannot get clear_remote_data from sp");
                return;
            }
            SharedPreferencesHelper msp_sharedPreferences = new SharedPreferencesHelper(context, RateLimitUtil.buildSpName("msp_ipc_rate_limit_strategy"), Context.MODE_PRIVATE);
            // Takes one snapshot of all entries; removals are staged on the helper and applied
            // together below.
            Map<String, ?> spMap = msp_sharedPreferences.getAll();
            if (spMap == null || spMap.isEmpty()) {
                return;
            }
            /// 遍历文件，值为Long列表
            boolean isChanged = false;
            for (Map.Entry<String, ?> spEntry : spMap.entrySet()) {
                String key = spEntry.getKey();
                Object value = spEntry.getValue();
                // The clear-up time is stored as a Long, so the String check skips it and only
                // joined timestamp lists are examined.
                if (TextUtils.isEmpty(key) || key.equals(RateLimitUtil.buildSpName("msp_ipc_rate_limit_clear_up_time")) || !(value instanceof String)) {
                    continue;
                }
                LinkedList list = RateLimitUtil.splitToLongList((String) value, ",");
                if (RateLimitUtil.isListEmpty(list)) {
                    continue;
                }
                // peekLast gives the newest call, because queues are saved in append order.
                Long oldestTime = (Long) list.peekLast();
                if (oldestTime == null) {
                    continue;
                }
                /// 该进程某个调用方法在两天内没有再调用过后，则从sp中移除
                if (System.currentTimeMillis() - oldestTime > 2 * 24 * 60 * 60 * 1000) {
                    // Removes only the persisted key. A queue already loaded in memory under that
                    // key is kept and written again on the next save.
                    msp_sharedPreferences.remove(key);
                    isChanged = true;
                }
            }
            if (isChanged) {
                msp_sharedPreferences.apply();
            }
        } catch (Exception e) {
            MspLog.e(TAG, e);
        }
    }

    /**
     * 同步保存ipcInvokeTimeQueueMap到sp中
     */
    private void saveIpcInvokeTimeQueueMap() {
        try {
            Context context = SdkRunTime.getInstance().getContext();
            if (context == null) {
                MspLog.e(TAG, "Context is null, cannot save ipc_invoke_time_queue_map to sp");
                return;
            }
            SharedPreferencesHelper mSharedPreferences = new SharedPreferencesHelper(context, RateLimitUtil.buildSpName("msp_ipc_rate_limit_strategy"), Context.MODE_PRIVATE);
            // Iterating a ConcurrentHashMap tolerates queues being added during the loop without
            // throwing.
            Iterator<Map.Entry<String, LinkedList>> iterator = ipcInvokeTimeQueueMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, LinkedList> entry = iterator.next();
                String key = entry.getKey();
                LinkedList list = entry.getValue();
                String value = null;
                // Locks each queue while joining it, so a concurrent poll or offer in
                // checkRateLimit cannot change it mid-iteration.
                synchronized (list) {
                    value = RateLimitUtil.joinQueue(list, ",");
                }
                // The map key doubles as the preference key, which is how loadIpcInvokeTimeQueue
                // finds it again; an empty queue is stored as an empty string.
                mSharedPreferences.put(key, value);
            }
            mSharedPreferences.apply();
        } catch (Exception e) {
            MspLog.e(TAG, e);
        }
    }

    private void saveClearUpTime(long clearUpTime) {
        Context context = SdkRunTime.getInstance().getContext();
        if (context == null) {
            MspLog.e(TAG, "Context is null, cannot save clear_up_time to sp");
            return;
        }
        try {
            SharedPreferencesHelper mSharedPreferences = new SharedPreferencesHelper(context, RateLimitUtil.buildSpName("msp_ipc_rate_limit_strategy"), Context.MODE_PRIVATE);
            mSharedPreferences.put("msp_ipc_rate_limit_clear_up_time", Long.valueOf(clearUpTime));
            mSharedPreferences.apply();
        } catch (Exception e) {
            MspLog.e(TAG, e);
        }
    }

    /**
     * 异步保存
     */
    private void saveIpcInvokeTimeQueueMapAsync() {
        // Hands the write to ThreadExecutor so checkRateLimit does not wait on preference I/O.
        ThreadExecutor.getInstance().execute(() -> saveIpcInvokeTimeQueueMap());
    }

    private LinkedList loadIpcInvokeTimeQueue(String ipcInvokeTimeQueueMapKey) {
        if (TextUtils.isEmpty(ipcInvokeTimeQueueMapKey)) {
            return null;
        }
        try {
            Context context = SdkRunTime.getInstance().getContext();
            if (context == null) {
                MspLog.e(TAG, "Context is null, cannot get ipc_invoke_time_queue from sp");
                return null;
            }
            SharedPreferencesHelper sharedPreferences = new SharedPreferencesHelper(context, RateLimitUtil.buildSpName("msp_ipc_rate_limit_strategy"), Context.MODE_PRIVATE);
            // An absent key yields "", which splitToLongList turns into null.
            String value = (String) sharedPreferences.get(ipcInvokeTimeQueueMapKey, "");
            return RateLimitUtil.splitToLongList(value, ",");
        } catch (Exception e) {
            MspLog.e(TAG, e);
        }
        return null;
    }

    /**
     * 更新本地进程的调用限流策略，策略为null时移除
     */
    public void updateRateLimit(Class clazz, String processName, RateLimitStrategy rateLimitStrategy) {
        if (clazz == null || processName == null) {
            return;
        }
        // A null strategy means removal; ConcurrentHashMap does not accept null values.
        if (rateLimitStrategy == null) {
            removeRateLimit(clazz, processName);
            return;
        }
        String rateLimitMapKey = RateLimitUtil.buildRateLimitKey(clazz, processName);
        // Replaces any earlier strategy for this key but keeps the recorded call times, so the new
        // config is checked against the existing history.
        strategyMap.put(rateLimitMapKey, rateLimitStrategy);
        MspLog.v(TAG, "update RateLimit:" + rateLimitMapKey);
    }

    public void removeRateLimit(Class clazz, String processName) {
        if (clazz == null || processName == null) {
            return;
        }
        String rateLimitMapKey = RateLimitUtil.buildRateLimitKey(clazz, processName);
        // Only the strategy is removed: checkRateLimit then returns 0 for this key, while its
        // timestamp queue stays in memory and in preferences.
        strategyMap.remove(rateLimitMapKey);
        MspLog.v(TAG, "remove RateLimit:" + rateLimitMapKey);
    }
}
