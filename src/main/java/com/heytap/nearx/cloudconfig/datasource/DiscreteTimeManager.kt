/*
 * Decides when, and after how long a wait, a config update request may go out. It works from a
 * comma-separated parameter string and the time of the last check, both persisted through SPUtils.
 * init loads these under caller-given keys and must run after SPUtils.init, and each save method
 * updates memory and storage together.
 */
package com.heytap.nearx.cloudconfig.datasource

import android.text.TextUtils
import com.heytap.common.Logger
import com.heytap.nearx.cloudconfig.basekit.sp.SPUtils

class DiscreteTimeManager {
    private var logger: Logger? = null
    private var params: IntervalTimeParams

    /**
     * 上一次请求的时间
     */
    private var lastCheckUpdateTime: Long = 0L

    constructor() {
        params = IntervalTimeParams(
            decentralizedSwitch = 0L,
            intervalRandom = 0L,
            maxInterval = 0L,
            discreteTime1 = 0L,
            discreteTime2 = 0L
        )
    }

    fun init(
        enableRandomTimeRequest: Boolean,
        intervalParamsKey: String,
        lastCheckUpdateTimeKey: String
    ) {
        val intervalParams = SPUtils.getString(intervalParamsKey);
        val updateTime = SPUtils.getLong(lastCheckUpdateTimeKey)

        setLastCheckUpdateTime(updateTime)

        // An empty or missing stored string seeds built-in defaults without persisting them, so
        // they are parsed again on every init.
        if (TextUtils.isEmpty(intervalParams)) {
            if (enableRandomTimeRequest) {
                updateParams("1,1440,2880,10080,3,10")
            } else {
                updateParams("0,0,0,0,0,0")
            }
        } else if (intervalParams != null) {
            updateParams(intervalParams)
        }
        logger?.log("Delay", "intervalParameter is $params")

    }

    fun saveIntervalParams(intervalParamsKey: String, partingProductMinutes: String) {
        updateParams(partingProductMinutes)
        SPUtils.putString(intervalParamsKey, partingProductMinutes)
    }

    fun saveLastCheckUpdateTime(lastCheckUpdateTimeKey: String, lastCheckUpdateTime: Long) {
        setLastCheckUpdateTime(lastCheckUpdateTime)
        SPUtils.putLong(lastCheckUpdateTimeKey, lastCheckUpdateTime)
    }


    fun isRequestIntervalElapsed(): Boolean {
        val elapsedSinceLastCheck = System.currentTimeMillis() - this.lastCheckUpdateTime
        // Passes once at least intervalRandom ms have gone by. With the enabled seed that value is
        // drawn at parse time between 1440 and 2880 minutes.
        return if (elapsedSinceLastCheck >= this.params.intervalRandom) {
            true
        } else {
            logger?.log(
                "Delay",
                "当前时间不满足请求必须间隔时间:" +
                        "${this.params.intervalRandom / 1000 / 60}minutes"
            )
            false
        }
    }

    /**
     * 是否开启离散，即判断全局开关
     */
    fun isDecentralizedSwitchOn(): Boolean {
        return params.decentralizedSwitch == 1L
    }

    /**
     * 按照随机请求策略，获取随机延迟请求时间
     */
    fun getRandomRequestDelay(): Long {
        val elapsedSinceLastCheck = System.currentTimeMillis() - this.lastCheckUpdateTime

        var discreteTime: Long

        // With the enabled seed, a last check eight days ago exceeds maxInterval of 604,800,000
        // ms, so discreteTime1 of 180,000 ms is used. A check one day ago uses discreteTime2 of
        // 600,000 ms.
        if (elapsedSinceLastCheck
            >= params.maxInterval
        ) {
            discreteTime = params.discreteTime1

            logger?.log("Delay", "离散时间1: ${discreteTime / 1000}seconds")

        } else {
            discreteTime =
                params.discreteTime2

            logger?.log("Delay", "离散时间2: ${discreteTime / 1000}seconds")
        }

        // The draw is uniform over the inclusive range, so the delay can be 0 or exactly
        // discreteTime.
        val delay: Long = (0L..discreteTime).random()
        logger?.log("Delay", "请求延迟时间: ${delay / 1000}seconds")
        return delay
    }

    private fun setLastCheckUpdateTime(lastCheckUpdateTime: Long) {
        this.lastCheckUpdateTime = lastCheckUpdateTime
    }

    /**
     * Builds a fresh object and swaps it in whole, so no field from the earlier params survives.
     */
    private fun updateParams(timeParams: String) {
        val IntervalTimeParams = IntervalTimeParams(
            decentralizedSwitch = 0L, intervalRandom = 0L, maxInterval = 0L, discreteTime1 = 0L,
            discreteTime2 = 0L
        )

        val timeParamsStr = parseTimeParams(timeParams)

        IntervalTimeParams.decentralizedSwitch = timeParamsStr[0]
        IntervalTimeParams.intervalRandom = timeParamsStr[1]
        IntervalTimeParams.maxInterval = timeParamsStr[2]
        IntervalTimeParams.discreteTime1 = timeParamsStr[3]
        IntervalTimeParams.discreteTime2 = timeParamsStr[4]

        params = IntervalTimeParams
    }

    /**
     * Needs exactly six fields and returns five millisecond values. The switch is kept as is,
     * intervalRandom is drawn between fields 1 and 2 taken as minutes, and fields 3 to 5 are
     * converted from minutes. A wrong field count, a non-number, or a lower bound above the upper
     * bound (which makes random throw) yields defaultParams instead.
     */
    private fun parseTimeParams(timeParams: String): List<Long> {
        return try {
            var timeParameter =
                timeParams.split(",")

            if (timeParameter.size != 6) {
                logger?.log("Delay", "服务端设置未配置离散参数或格式不正确")
                return defaultParams
            }
            var result = arrayOfNulls<Long>(timeParameter.size - 1)
            // 全局开关
            result[0] = timeParameter[0].toLong()
            // 请求必须间隔随机时间
            result[1] =
                (timeParameter[1].toLong() * 60 * 1000..timeParameter[2].toLong() * 60 * 1000).random()
            // 分界时间
            result[2] = timeParameter[3].toLong() * 60 * 1000
            // 第一段离散时间最大范围
            result[3] = timeParameter[4].toLong() * 60 * 1000
            //第二段离散时间最大范围
            result[4] = timeParameter[5].toLong() * 60 * 1000

            return listOf(*result) as List<Long>
        } catch (e: Exception) {
            logger?.log("Delay", "服务端设置未配置离散参数或格式不正确")
            return defaultParams
        }
    }

    companion object {
        /**
         * Six zeros, of which updateParams reads the first five, so the fallback turns the switch
         * off and zeroes every duration.
         */
        private val defaultParams: List<Long> = listOf(0, 0, 0, 0, 0, 0)


    }
}
