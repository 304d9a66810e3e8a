/*
 * Callback interface for config loading and updating; every method has an empty default body, so
 * an implementation overrides only the steps it needs and ignores the rest.
 */
package com.oplus.nearx.cloudconfig.api

import com.oplus.nearx.cloudconfig.bean.ConfigData

/** Told about each step of loading and updating configs. */
interface IConfigStateListener {
    fun addConfigStateListener(stateListener: IConfigStateListener) {}
    fun onCacheConfigLoaded(configList: List<ConfigData>) {}
    fun onConfigBuild(configIdList: List<String>) {}
    /**
     * currentStep is the step the config had reached when loading failed; e is nullable, so a
     * failure may arrive without a cause.
     */
    fun onConfigLoadFailed(configType: Int, configId: String, currentStep: Int, e: Throwable?) {}
    fun onConfigLoading(configType: Int, configId: String, step: Int) {}
    fun onConfigNewVersion(configType: Int, configId: String, version: Int) {}
    fun onConfigUpdated(configType: Int, configId: String, version: Int, path: String) {}
    fun onConfigVersionChecking(configId: String) {}
    fun onHardCodeLoaded(configList: List<ConfigData>) {}
}
