/*
 * Retries cloud config update checks on a fixed-rate schedule after a failure, with a retry budget
 * that only limits retries while the network is up. attach stores the controller and context, plus
 * a copy of params with network type and client version added. When onCheckUpdateFailed sees a tag
 * different from the last one, it either schedules countDownRunnable or, if the budget is empty,
 * refills the budget and records an event. Each tick calls checkUpdateIfAllowed. onRetrySuccess,
 * or the controller's global stop flag, refills the budget and cancels the scheduled task.
 */
package com.oplus.nearx.cloudconfig.retry

import android.content.Context

import com.oplus.nearx.cloudconfig.CloudConfigCtrl
import com.oplus.nearx.cloudconfig.device.DeviceInfo
import com.oplus.nearx.cloudconfig.util.isNetAvailable

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class CustomRetryPolicy : IRetryPolicy {

    private var cloudConfigCtrl: CloudConfigCtrl? = null

    private var context: Context? = null

    private var params: MutableMap<String, String>? = null

    private var executor: ScheduledExecutorService? = null
    private var retryFuture: ScheduledFuture<*>? = null

    private var netAvailable: Boolean = true
    /**
     * Starts at 0, so the first restartRetry only refills it to maxRetryCount and reports an event
     * instead of scheduling.
     */
    private var remainingRetries: Int = 0

    private var lastFailedTag: String? = null

    /**
     * Used as both the delay and the period of the scheduled task; retryTime turns it into
     * milliseconds, for example 300 * 1000 = 300000.
     */
    private var retryIntervalSeconds: Long = 300
    private var maxRetryCount: Int = 10

    private var errorMessage: String = "request failed,retry mechanism upgrade catch!"
    private var successMessage: String =
        "retry mechanism upgrade catch,then exit retry mode!"

    override fun attach(
        cloudConfigCtrl: CloudConfigCtrl,
        context: Context,
        params: Map<String, String>
    ) {
        this.context = context
        this.cloudConfigCtrl = cloudConfigCtrl
        // A copy, so the later puts here and in buildEventParams do not touch the caller's map.
        this.params = params.toMutableMap()
        this.params?.put("net_type", DeviceInfo.getNetType(context))
        this.params?.put("client_version", "3.4.8")
    }

    override val retryTime: Long
        get() = retryIntervalSeconds * 1000

    /**
     * Runs on the executor thread every interval; the stop flag is checked first, so a global stop
     * ends retry mode even while offline.
     */
    private val countDownRunnable = Runnable {
        if (CloudConfigCtrl.stopRetryFlag.get()) {
            onRetrySuccess()
            return@Runnable
        }
        val ce = executor
        if (ce != null && ce.isShutdown) return@Runnable

        netAvailable = context?.isNetAvailable() ?: false

        val isTInterrupted: Boolean = Thread.currentThread().isInterrupted
        if (!isTInterrupted) {
            if (!netAvailable) //无网情况一直更新
            {
                performRetry()
            } else {
                // With the network up and a budget of 10, ten ticks each retry and bring it to 0;
                // the eleventh tick only refills it to 10, so retries resume on the twelfth.
                if (netAvailable && (remainingRetries > 0))//有网情况剩余次数>0，更新
                {
                    performRetry()
                } else {
                    remainingRetries = maxRetryCount
                }
            }
        } else {
            cloudConfigCtrl?.logger?.d(
                "CustomPolicyTAG",
                "custom retry policy exception"
            )
        }
    }

    /**
     * Further failures with the same tag are ignored, so only a change of tag can restart the
     * schedule.
     */
    override fun onCheckUpdateFailed(tag: String) {
        // 单一性
        if (lastFailedTag != tag) {
            lastFailedTag = tag
            restartRetry()
        }
    }

    override fun onRetrySuccess() {
        remainingRetries = maxRetryCount
        cancelRetryTask()
    }

    override fun onNetChanged() {
    }

    /**
     * cancel(true) may interrupt a running tick; if cancel returns false, the reference is kept.
     */
    private fun cancelRetryTask() {
        if (retryFuture != null) {
            cloudConfigCtrl?.logger?.d(
                "CustomPolicyTAG", "custom retry policy cancel Task"
            )
            if (retryFuture?.cancel(true) == true) {
                retryFuture = null
            }
        }
    }

    /**
     * Step is -10 if the network was up at the last tick, else -9.
     */
    private fun reportEvent() {
        context?.let { ct ->
            cloudConfigCtrl?.recordCustomEvent(
                ct,
                "10010",
                "10013",
                buildEventParams(
                    if (netAvailable) -10 else -9,
                    "false",
                    if (netAvailable) errorMessage else successMessage
                )
            )
        }
    }

    /**
     * Cancels any existing schedule first, so one fixed-rate task runs at a time.
     */
    private fun restartRetry() {
        if (remainingRetries > 0) {
            if (retryFuture != null) {
                cancelRetryTask()
            }
            retryFuture = scheduleRetryTask()
        } else {
            remainingRetries = maxRetryCount
            reportEvent()
        }
    }

    /**
     * The executor is created on first use and reused afterwards; the first run comes one full
     * interval later.
     */
    private fun scheduleRetryTask() =
        (executor ?: Executors.newSingleThreadScheduledExecutor().also { executor = it })
            .scheduleAtFixedRate(countDownRunnable, retryIntervalSeconds, retryIntervalSeconds, TimeUnit.SECONDS)

    private fun performRetry() {

        cloudConfigCtrl?.logger?.d(
            "CustomPolicyTAG",
            "custom retry policy netState:$netAvailable start"
        )

        cloudConfigCtrl?.checkUpdateIfAllowed(true)

        // Also counts down while offline, so the budget can go negative; the first online tick
        // then sees it is not above 0 and refills it.
        remainingRetries--

    }

    /**
     * Writes into the shared params map and returns a copy of it, or an empty map if attach never
     * ran.
     */
    private fun buildEventParams(
        state: Int,
        isSuccess: String,
        errorContent: String
    ): MutableMap<String, String> {

        params?.put("time_stamp", System.currentTimeMillis().toString())
        params?.put("step", state.toString())
        params?.put("is_success", isSuccess)
        params?.put("is_success", errorContent)

        return params?.toMutableMap() ?: ConcurrentHashMap()
    }
}
