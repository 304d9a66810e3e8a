/*
 * Tracks one config download: the current step, an optional error code and the last exception.
 * reportStep and reportComplete move the step and pass it on to the state listener, reportComplete
 * as the update together with its path. The other setters only record state. getErrorCode,
 * isSuccess and statMap read that state afterwards, so their answers depend on the steps and
 * errors reported before the call.
 */
package com.oplus.nearx.cloudconfig.stat

import android.content.Context
import com.oplus.nearx.cloudconfig.CloudConfigCtrl
import com.oplus.nearx.cloudconfig.api.IConfigStateListener

/**
 * The progress of downloading one config: steps go to the state listener as loading steps, the final step
 * (with the config's path) as the update; errors are kept for the caller. Step 4 without an error is success.
 */
class TaskStat private constructor(
    private val sampleRatio: Int,
    private val productId: String,
    private val configId: String,
    private val configType: Int,
    private val version: Int,
    private val packageName: String,
    private val appVersion: String,
    private val controller: CloudConfigCtrl,
    private val stateListener: IConfigStateListener,
    private val log: (String) -> Unit
) {
    private var step = 0
    private var errorCode = 0
    private var exception: Throwable? = null

    fun setStep(step: Int) {
        this.step = step
    }

    /**
     * The log line uses the step current at the time of the call, so move the step before
     * recording the error.
     */
    fun setException(e: Throwable) {
        exception = e
        log("config[$configId] failed at step $step: $e")
    }

    fun setErrorCode(code: Int) {
        errorCode = code
    }

    /**
     * An explicit error code wins; otherwise the step reached is returned. For example, a failure
     * at step 2 with no code gives 2.
     */
    fun getErrorCode(): Int = if (errorCode != 0) errorCode else step

    /**
     * Uses the exception's message, then its toString, and an empty string when there is no
     * exception.
     */
    fun getErrorMessage(): String = exception?.message ?: exception?.toString() ?: ""

    /**
     * Needs step 4 or above, no exception and no error code; for example, step 4 after
     * setErrorCode(3) is not a success.
     */
    fun isSuccess(): Boolean = step >= 4 && exception == null && errorCode == 0

    fun reportStep(step: Int) {
        this.step = step
        stateListener.onConfigLoading(configType, configId, step)
    }

    /**
     * updateStatus, reportScene, reportError and recordError are aliases of reportStep,
     * reportComplete and setException.
     */
    fun updateStatus(step: Int) = reportStep(step)

    /**
     * onConfigUpdated gets the version fixed at construction, not the step.
     */
    fun reportComplete(step: Int, path: String) {
        this.step = step
        stateListener.onConfigUpdated(configType, configId, version, path)
    }

    fun reportScene(step: Int, path: String) = reportComplete(step, path)

    fun reportError(e: Throwable) = setException(e)

    fun recordError(e: Throwable) = setException(e)

    /** The download event, for one in every 100/sampleRatio downloads; null when not sampled. */
    fun statMap(context: Context): MutableMap<String, String>? {
        // random draws from 1 to 100 inclusive, so a ratio of 30 keeps draws 1 to 30, about 30% of
        // calls. A ratio of 0 or less never samples, and 100 or more always does.
        if (sampleRatio <= 0 || (1..100).random() > sampleRatio) return null
        return mutableMapOf(
            "product_id" to productId, "config_id" to configId, "config_type" to configType.toString(),
            "config_version" to version.toString(), "package_name" to packageName, "app_version" to appVersion,
            "step" to step.toString(), "success" to isSuccess().toString(), "error" to getErrorMessage()
        )
    }

    companion object {
        fun getInstance(
            sampleRatio: Int, productId: String, configId: String, configType: Int, version: Int,
            packageName: String, appVersion: String, controller: CloudConfigCtrl,
            stateListener: IConfigStateListener, log: (String) -> Unit
        ) = TaskStat(sampleRatio, productId, configId, configType, version, packageName, appVersion, controller, stateListener, log)
    }
}
