/*
 * Holds the parsed scheduling values: a switch that counts as on only when it is 1, and four
 * durations that DiscreteTimeManager fills in as milliseconds.
 */
package com.heytap.nearx.cloudconfig.datasource

 data class IntervalTimeParams (
        //全局开关
        var decentralizedSwitch: Long = 0L,
        //必须随机间隔时间
        var intervalRandom: Long = 0L,
        //分界时间
        var maxInterval: Long = 0L,
        //离散时间1
        var discreteTime1: Long = 0L,
        //离散时间2
        var discreteTime2: Long = 0L
)
