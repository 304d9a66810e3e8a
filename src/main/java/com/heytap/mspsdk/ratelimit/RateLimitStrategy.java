package com.heytap.mspsdk.ratelimit;

/**
 * Description: IPC接口的调用限流策略
 */
public interface RateLimitStrategy {

    /**
     * 根据处理的方法index获取限流配置
     *
     * @param methodIndex 接口的方法index
     * @return 这个接口的限流配置
     */
    RateLimitConfig getRateLimitConfig(int methodIndex);
}
