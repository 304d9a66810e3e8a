/*
 * Declares the controller surface the app calls: update checks, service objects built from config
 * classes, a registry of components by class, condition and product version notices, and file
 * access.
 */
package com.oplus.nearx.cloudconfig.api

/** What the app calls on a cloud config controller. */
interface ICloudConfig {
    fun checkUpdate(): Boolean
    fun conditions(): Map<String, String>
    fun create(service: Class<*>): Any?
    fun debuggable(): Boolean
    fun destroy()
    fun <T> getComponent(clazz: Class<T>): T?
    fun <T> regComponent(clazz: Class<T>, impl: T?)
    fun notifyConditionDimenChanged(dimen: Int)
    fun notifyProductUpdated(version: Int)
    fun productVersion(): Pair<String, Int>
    fun fileService(): FileService
}
