/*
 * Holds the immutable settings for the risk-control SDK: an app id, an optional channel, whether
 * tokens built from offline data are accepted, and an optional option config. Callers fill a
 * Builder through chained setters, each returning the same builder, and build copies its current
 * values into a new config.
 */
package com.heytap.store.platform.riskcontrol

class StoreRiskConfig private constructor(
    val appId: String, val channel: String?, val isNeedOfflineData : Boolean, val optionConfig: OptionConfig?
) {

    private constructor(builder: Builder) : this(
        builder.appId,
        builder.channel,
        builder.needOfflineData,
        builder.optionConfig
    )

    class Builder(val appId: String) {

        var channel: String? = null
            private set
        var optionConfig: OptionConfig? = null
            private set
        // Defaults to false, so the controller reports a result code of 201 as a failure unless
        // this is set.
        var needOfflineData: Boolean = false
            private set

        fun build(): StoreRiskConfig {
            return StoreRiskConfig(this)
        }

        fun setOptionConfig(inputOptionConfig: OptionConfig?): Builder {
            this.optionConfig = inputOptionConfig
            return this
        }

        fun setChannel(inputChannel: String?): Builder {
            this.channel = inputChannel
            return this
        }

        fun setNeedOfflineData(inputNeedOfflineData: Boolean): Builder {
            this.needOfflineData = inputNeedOfflineData
            return this
        }
    }
}
