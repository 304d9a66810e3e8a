/*
 * Holds the state behind the customer-service popup. On construction it fills two observable text
 * fields from localized strings and loads region-specific timing and on/off settings, falling back
 * to fixed defaults when there is no config. shouldShowFor and markShown share persisted
 * last-shown timestamps, one per popup type, so the popup appears at most once per configured
 * interval.
 */
package com.ixlalor.mall.category.component.customer

import androidx.databinding.ObservableField
import com.heytap.store.platform.mvvm.BaseViewModel
import com.ixlalor.mall.category.enums.CustomerType
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.datastore.EasyDataStore
import com.ixlalor.store.global.ConfigManagerDataHelper
import com.ixlalor.store.global.CustomerDialogResponse
import java.util.Date

class CustomerVModel : BaseViewModel() {
    /**
     * Kept so linkUrl can read the cover URL; it is null when no config exists for the region.
     */
    private var dialogResponse: CustomerDialogResponse? = null
    private val needShoppingHelp = ObservableField<String>()
    private val askYourShopping = ObservableField<String>()

    private val defaultDuration = 4L
    private val defaultFrequencyDays = 1L
    private val defaultEnabled = true

    /**
     * Seconds before the popup appears; CustomerWindowView multiplies it by 1000.
     */
    var displayDuration = defaultDuration
        private set
    /**
     * Seconds the popup stays up; with no config it falls back to the same value of 4 as
     * displayDuration.
     */
    var closeDelay = defaultDuration
        private set
    private var frequencyDays = defaultFrequencyDays
    private var enabled = defaultEnabled

    fun getNeedShoppingHelpField(): ObservableField<String> = needShoppingHelp
    fun getAskYourShoppingField(): ObservableField<String> = askYourShopping

    val isEnabled: Boolean
        get() = enabled

    val linkUrl: String?
        get() = dialogResponse?.contactCoverUrl

    init {
        needShoppingHelp.set(AppServiceHelper.getLocalString()?.needShoppingHelp)
        askYourShopping.set(AppServiceHelper.getLocalString()?.askYourShopping)
        loadConfig()
    }

    private fun loadConfig() {
        // India is checked before NA, so if both report true the region is "in"; anything else is
        // "eu".
        val country = when {
            AppServiceHelper.isInIndia() -> "in"
            AppServiceHelper.isNa() -> "na"
            else -> "eu"
        }
        val config = ConfigManagerDataHelper.getCustomerDialog(country)
        dialogResponse = config
        displayDuration = config?.categoryShowWaitTime ?: defaultDuration
        closeDelay = config?.categoryCloseWaitTime ?: defaultDuration
        enabled = config?.isCategoryCustomerOpen ?: defaultEnabled
        frequencyDays = config?.intervalTime ?: defaultFrequencyDays
    }

    /**
     * A timestamp later than now gives a negative difference, which is clamped to 0 days.
     */
    private fun elapsedDaysSince(timestamp: Long): Long {
        val diffMs = Date().time - Date(timestamp).time
        val days = millisToDays(diffMs)
        return if (days > 0) days else 0L
    }

    /**
     * Each step truncates, so partial days are dropped: 90,000,000 ms gives 90,000 s, then 1,500
     * min, then 25 h, then 1 day.
     */
    private fun millisToDays(ms: Long): Long = millisToHours(ms) / 24
    private fun millisToHours(ms: Long): Long = millisToMinutes(ms) / 60
    private fun millisToMinutes(ms: Long): Long = millisToSeconds(ms) / 60
    private fun millisToSeconds(ms: Long): Long = ms / 1000

    /**
     * Returns true when the popup for [type] was never shown or more days than the
     * configured interval have passed since it was last shown.
     */
    fun shouldShowFor(type: String): Boolean {
        val lastShown = when {
            // A stored 0, or no stored value, means this type has never been shown.
            type == CustomerType.AUTO.type -> EasyDataStore.getLong(CHANNEL_CUSTOMER_END_TIME, 0L)
            type == CustomerType.FILTER.type -> EasyDataStore.getLong(FILTER_CUSTOMER_END_TIME, 0L)
            else -> 0L
        }

        // Types other than AUTO and FILTER always get 0 here and so are always due.
        if (lastShown <= 0L) return true
        // The comparison is strict: with frequencyDays 1, 47 hours truncates to 1 day and returns
        // false, and the popup returns only once 2 full days have passed.
        return elapsedDaysSince(lastShown) > frequencyDays
    }

    /**
     * Stores the current time as the last time the popup for [type] was shown.
     */
    fun markShown(type: String) {
        val now = Date().time
        // Unknown types store nothing, so shouldShowFor keeps returning true for them.
        when {
            type == CustomerType.AUTO.type -> EasyDataStore.putLong(CHANNEL_CUSTOMER_END_TIME, now)
            type == CustomerType.FILTER.type -> EasyDataStore.putLong(FILTER_CUSTOMER_END_TIME, now)
        }
    }

    companion object {
        /**
         * These keys must match those read in shouldShowFor, since the two methods share the
         * stored timestamps.
         */
        const val CHANNEL_CUSTOMER_END_TIME = "customer_end_time"
        const val FILTER_CUSTOMER_END_TIME = "customer_end_time_filter"
    }
}
