/*
 * Holds one config's load state and pushes each state change to registered callbacks, next to
 * small Int helpers that classify codes.
 */
package com.oplus.nearx.cloudconfig.bean

/**
 * Kotlin's remainder keeps the sign, so 21 gives true but -1 gives false.
 */
internal fun Int.isEndingWithOne() = this % 10 == 1

/**
 * True for every value from 200 up.
 */
fun Int.isSuccessCode() = this >= 200

internal fun Int.isInformationalCode() = this >= 101 && this < 200

/**
 * The state of one config: its type, version, file path and load state (see ConfigStates.kt). Observers get
 * each new state.
 */
class ConfigTrace internal constructor(
    internal val dirConfig: com.oplus.nearx.cloudconfig.datasource.DirConfig,
    val configId: String,
    var configType: Int = 0,
    var configVersion: Int = -1,
    var isHardcode: Boolean = false,
    var isPreloaded: Boolean = false
) {
    var configPath: String = ""
    /**
     * Both are delegates, so writing path or version also changes configPath or configVersion.
     */
    var path: String by this::configPath
    var version: Int by this::configVersion
    var state: Int = 0
        private set
    var currentStep: Int = 0
    var errorCode: Int = 0
    var traceCode: Int = 0
    var traceState: Int = 0
    var isReported: Boolean = false
    private val observers = java.util.concurrent.CopyOnWriteArrayList<(Any?) -> Unit>()

    /**
     * State is stored before observers run; each runs synchronously on the caller's thread over a
     * copy-on-write snapshot, so unregistering during notification is allowed.
     */
    fun updateState(newState: Int) {
        state = newState
        observers.forEach { it(newState) }
    }

    fun registerObserver(observer: (Any?) -> Unit) {
        // Duplicates are judged by equals, so one lambda instance is added only once.
        if (!observers.contains(observer)) observers.add(observer)
    }

    fun unregisterObserver(observer: (Any?) -> Unit) {
        observers.remove(observer)
    }

    /** Not yet loaded from the server nor on the way there. */
    fun shouldUpdate(): Boolean = state !in listOf(10, 20, 40, 101)

    /**
     * Tests the given value, not this trace's own state.
     */
    fun isErrorState(state: Int): Boolean = isFailed(state)

    fun describe(withStep: Boolean = false): String =
        "ConfigTrace[$configId, type=$configType, version=$configVersion, state=$state" +
            (if (withStep) ", step=$currentStep" else "") + ", path=$configPath]"
}
