/*
 * Holds one process-wide resolved config for the subscription dialogs, loaded once from a remote
 * JSON file, with a cached copy and built-in defaults as fallbacks. Callers go through
 * requestConfig: the first call before loading starts a single network fetch and queues its
 * callback, calls during the fetch only queue, and calls after loading get the current config at
 * once. On success the response is resolved for the stored country and cached as JSON; on failure
 * the cache, else the defaults, is used. Either path then drains the queue, and the flags and
 * queue are guarded by this object's monitor.
 */
package com.ixlalor.store.config

import com.heytap.store.base.core.bean.CountryResponse
import com.heytap.store.base.core.util.json.Gsons
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.platform.tools.LogUtils
import com.ixlalor.app.service.IAppService
import com.ixlalor.store.config.model.AppRemoteConfig
import com.ixlalor.store.config.model.ResolvedAppConfig
import com.ixlalor.store.datastore.EasyDataStore
import io.reactivex.schedulers.Schedulers
import java.util.Locale

object AppRemoteConfigManager {

    /**
     * Used before any load finishes, when neither network nor cache gives a config, and field by
     * field when a remote channel leaves a text blank; its event codes are empty.
     */
    private val defaultConfig: ResolvedAppConfig = ResolvedAppConfig(
        autoSubscribeEventCode = "",
        messageNotification = ResolvedAppConfig.MessageNotification(
            email = ResolvedAppConfig.MessageNotification.MessageChannel(
                eventCode = "",
                title = "Email",
                description = "Get the latest Acme updates, news, and latest deals",
                subDescription = "Subscribe to Acme's instant messages using the email you used to sign up.",
                subDescriptionSubscribed = "Click the \"unsubscribe\" link in the email to opt out of receiving marketing messages."
            ),
            whatsApp = ResolvedAppConfig.MessageNotification.MessageChannel(
                eventCode = "",
                title = "WhatsApp",
                description = "Get the latest Acme updates, news, and latest deals",
                subDescription = "If can not receive messages, please reply 'Hi' to Acme WhatsApp: {{whatsAppSendNumber}}",
                subDescriptionSubscribed = "Reply \"STOP\" in Acme WhatsApp: {{whatsAppSendNumber}} to stop receiving any marketing messages."
            )
        )
    )
    /**
     * When null, both hosts become empty and the release path is chosen, so the URL is just
     * CONFIG_URL.
     */
    private val appService = HTAliasRouter.getInstance().getService(IAppService::class.java)

    /**
     * Always replaced whole, never changed in place, so lock-free readers see either the old or
     * the new config.
     */
    @Volatile
    private var currentConfig: ResolvedAppConfig = defaultConfig

    private val pendingCallbacks = mutableListOf<(ResolvedAppConfig) -> Unit>()

    /**
     * Nothing here sets this back to false, so once any result or fallback is in place, later
     * requestConfig calls never fetch again.
     */
    @Volatile
    private var configLoaded = false

    @Volatile
    private var fetching = false

    /**
     * Does not start a fetch; before loading completes this returns the defaults.
     */
    fun getSubscribeDialogData(): ResolvedAppConfig.MessageNotification {
        return currentConfig.messageNotification
    }

    fun requestConfig(callback: (ResolvedAppConfig) -> Unit) {
        val config: ResolvedAppConfig?
        var startFetch = false
        // Only the decision is made under the lock; the fetch and an immediate callback run
        // outside it, so caller code never runs while the monitor is held.
        synchronized(this) {
            if (configLoaded) {
                config = currentConfig
            } else {
                pendingCallbacks.add(callback)
                // Example: three calls before the response arrives start one fetch and queue three
                // callbacks, each invoked once by notifyCallbacks.
                if (!fetching) {
                    startFetch = true
                    fetching = true
                }
                config = null
            }
        }
        if (startFetch) {
            fetchRemoteConfig()
        }
        config?.let(callback)
    }

    private fun fetchRemoteConfig() {
        val releaseConfigHost = this.appService?.getReleaseConfigHost() ?: ""
        val testConfigHost = this.appService?.getTestConfigHost() ?: ""
        val configUrl = if (appService?.isTest() == true) {
            (testConfigHost + AppRemoteConfigService.TT_CONFIG_URL).replace("%s", "test3")
        } else {
            releaseConfigHost + AppRemoteConfigService.CONFIG_URL
        }

        // With no observeOn, the result handlers and therefore the queued callbacks run on the
        // thread the Observable emits on, not the main thread.
        RetrofitManager.createService(AppRemoteConfigService::class.java)
            .fetchAppRemoteConfig(configUrl)
            .subscribeOn(Schedulers.io())
            .subscribe(::onFetchSuccess, ::onFetchError)
    }

    /**
     * A null body resolves to the defaults and is not written to the cache.
     */
    private fun onFetchSuccess(config: AppRemoteConfig?) {
        updateConfig(config, fromNetwork = true)
        notifyCallbacks()
    }

    private fun onFetchError(throwable: Throwable) {
        LogUtils.d("AppRemoteConfigManager", "Fetch remote config failed${throwable.message}")
        val cached = loadCachedConfig()
        if (cached != null) {
            updateConfig(cached, fromNetwork = false)
        } else {
            // Same result resolveConfig(null) would give, but without the update log.
            updateCurrentConfig(defaultConfig)
            LogUtils.i("AppRemoteConfigManager", "Remote config unavailable, fallback to default config.")
        }
        notifyCallbacks()
    }

    private fun notifyCallbacks() {
        // The queue is copied and cleared under the lock so callbacks run outside it; a callback
        // that calls requestConfig again sees configLoaded and is answered at once.
        val (callbacks, config) = synchronized(this) {
            configLoaded = true
            fetching = false
            val config = currentConfig
            val callbacks = if (pendingCallbacks.isEmpty()) {
                emptyList()
            } else {
                pendingCallbacks.toList().also { pendingCallbacks.clear() }
            }
            callbacks to config
        }
        // Each callback is isolated, so one that throws is logged and the rest still run.
        callbacks.forEach { callback ->
            runCatching { callback(config) }
                .onFailure { LogUtils.d("AppRemoteConfigManager", "Invoke config callback failed$it") }
        }
    }

    private fun loadCachedConfig(): AppRemoteConfig? {
        // Reads the JSON that updateConfig stores after a network success; blank or unparsable
        // text yields null.
        val cachedJson = EasyDataStore.getString("app_remote_config_cache")
        if (cachedJson.isNullOrBlank()) return null
        return runCatching {
            Gsons.fromJson(cachedJson, AppRemoteConfig::class.java)
        }.getOrElse {
            LogUtils.d("AppRemoteConfigManager", "Parse cache config failed$it")
            null
        }
    }

    @Synchronized
    private fun updateConfig(config: AppRemoteConfig?, fromNetwork: Boolean) {
        updateCurrentConfig(resolveConfig(config))
        // Only a non-null network result is cached, so the cache always holds the last good remote
        // response.
        if (fromNetwork && config != null) {
            EasyDataStore.putString("app_remote_config_cache", Gsons.toJson(config))
        }
        LogUtils.i("AppRemoteConfigManager", "App remote config updated. country=$country fromNetwork=$fromNetwork")
    }

    @Synchronized
    private fun updateCurrentConfig(config: ResolvedAppConfig) {
        currentConfig = config
    }

    private fun resolveConfig(config: AppRemoteConfig?): ResolvedAppConfig {
        val featureConfig = selectFeatureConfig(config)
        return ResolvedAppConfig(
            autoSubscribeEventCode = getAutoSubscribeValue(featureConfig?.autoSubscribe),
            messageNotification = resolveMessageNotification(featureConfig?.messageNotification)
        )
    }

    // Prefers the current country, then "in", then the first available entry.
    private fun selectFeatureConfig(config: AppRemoteConfig?): AppRemoteConfig.FeatureConfig? {
        val configData = config?.data ?: return null
        // Example: country "fr" with keys "in" and "us" picks "in"; with keys "us" and "de" and no
        // "in" it picks whichever the map yields first.
        return configData[country] ?: configData["in"] ?: configData.values.firstOrNull()
    }

    private fun getAutoSubscribeValue(autoSubscribe: AppRemoteConfig.FeatureConfig.AutoSubscribe?): String {
        return autoSubscribe?.eventCode.orEmpty()
    }

    private fun resolveMessageNotification(messageNotification: AppRemoteConfig.FeatureConfig.MessageNotification?): ResolvedAppConfig.MessageNotification {
        val fallback = defaultConfig.messageNotification
        return ResolvedAppConfig.MessageNotification(
            email = mergeChannel(messageNotification?.email, fallback.email),
            whatsApp = mergeChannel(messageNotification?.whatsApp, fallback.whatsApp)
        )
    }

    // Blank remote values fall back to the default channel texts.
    private fun mergeChannel(
        channel: AppRemoteConfig.FeatureConfig.MessageNotification.Channel?,
        fallback: ResolvedAppConfig.MessageNotification.MessageChannel
    ): ResolvedAppConfig.MessageNotification.MessageChannel {
        // A null channel keeps every default, including the empty event code; a present channel
        // always supplies its own event code, even when blank.
        return if (channel == null) {
            fallback
        } else {
            fallback.copy(
                eventCode = channel.eventCode.orEmpty(),
                title = channel.title.takeIf { !it.isNullOrBlank() } ?: fallback.title,
                description = channel.description.takeIf { !it.isNullOrBlank() }
                    ?: fallback.description,
                subDescription = channel.subDescription.takeIf { !it.isNullOrBlank() }
                    ?: fallback.subDescription,
                subDescriptionSubscribed = channel.subDescriptionSubscribed.takeIf { !it.isNullOrBlank() }
                    ?: fallback.subDescriptionSubscribed
            )
        }
    }

    /**
     * Read from EasyDataStore on each access, so resolution follows the country stored at that
     * moment; missing or blank gives "in", and "IN" becomes "in" via the locale-independent
     * lowercase.
     */
    private val country: String
        get() {
            val currentCountry =
                EasyDataStore.getObject("store", CountryResponse::class.java)?.countryCode
            return if (currentCountry.isNullOrBlank()) {
                "in"
            } else currentCountry.lowercase(Locale.ROOT)
        }
}
