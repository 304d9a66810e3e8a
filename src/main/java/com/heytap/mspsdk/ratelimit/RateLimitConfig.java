/*
 * Holds the three limits that RateLimitManager.checkRateLimit reads for one method: the maximum
 * calls per window, the window length in seconds, and the minimum gap between two consecutive
 * calls in seconds. Nothing is validated here. The manager blocks a call with -3 when maxCalls or
 * timeWindowSeconds is 0 or below, or when callIntervalSeconds is negative.
 */
package com.heytap.mspsdk.ratelimit;

/**
 * Description: 进程被限流的配置类
 * <p>
 * 配置示例
 * maxCalls = 3, timeWindowSeconds = 60, callIntervalSeconds = 1, 表示1分钟最多调用3次，每2次调用至少相距1秒。
 */
public class RateLimitConfig {
    /**
     * 规定时间内最大调用次数
     * maxCalls 需要大于0
     */
    private int maxCalls;
    /**
     * 时间窗口大小
     * timeWindowSeconds 需要大于0
     */
    private int timeWindowSeconds;
    /**
     * 相邻两次调用允许的最小间隔
     * >= 0
     * 0 表示无间隔
     */
    private int callIntervalSeconds;

    /**
     * The manager reads these values again on every check, so a later setter change applies from
     * the next call on.
     */
    public RateLimitConfig(int maxCalls, int timeWindowSeconds, int callIntervalSeconds) {
        this.maxCalls = maxCalls;
        this.timeWindowSeconds = timeWindowSeconds;
        this.callIntervalSeconds = callIntervalSeconds;
    }

    public int getCallIntervalSeconds() {
        return callIntervalSeconds;
    }

    public int getMaxCalls() {
        return maxCalls;
    }

    public int getTimeWindowSeconds() {
        return timeWindowSeconds;
    }

    public void setCallIntervalSeconds(int callIntervalSeconds) {
        this.callIntervalSeconds = callIntervalSeconds;
    }

    public void setMaxCalls(int maxCalls) {
        this.maxCalls = maxCalls;
    }

    public void setTimeWindowSeconds(int timeWindowSeconds) {
        this.timeWindowSeconds = timeWindowSeconds;
    }

    @Override
    public String toString() {
        return "RateLimitConfig{" +
                "maxCalls=" + maxCalls +
                ", timeWindowSeconds=" + timeWindowSeconds +
                ", callIntervalSeconds=" + callIntervalSeconds +
                '}';
    }
}
