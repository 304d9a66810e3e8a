/*
 * Collects integer response codes as named constants so callers can compare a response code by
 * name instead of by literal.
 */
package com.heytap.common

/**
 * Http CODE
 */
public interface HttpCode {

    /**
     * Being const, each value is inlined at its use sites in Kotlin code.
     */
    companion object {
        /**
         * ---------------------针对Debug使用,常见的错误码,端的跳转
         * 没有开通 ,跳转去开通
         */
        const val Code_389 = 389

        /**
         * 灰度状态不支持
         */
        const val Code_399 = 399

        /**
         * 服务器内部错误
         */
        const val Code_500 = 500

        /**
         * 未实现
         */
        const val Code_501 = 501

        /**
         * 请求非法，uri 非法
         */
        const val Code_502 = 502

        /**
         * 后台服务器不支持
         */
        const val Code_503 = 503

        /**
         * 参数异常，网关访问接口等
         */
        const val Code_504 = 504
    }
}
