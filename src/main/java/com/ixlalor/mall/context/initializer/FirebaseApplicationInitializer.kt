/*
 * Starts Firebase if needed and sets Analytics, Crashlytics, Performance and consent to match the
 * stored privacy choice. The steps run in a fixed order: first make sure a FirebaseApp exists,
 * then stop if none could be created, then configure everything with the stored flag. Every
 * setting is written in configureAnalytics, which also calls applyConsent.
 */
package com.ixlalor.mall.context.initializer

import android.app.Application
import android.os.Handler
import android.os.Looper
import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.FirebasePerformance
import com.heytap.store.base.core.initializer.ApplicationInitializer
import com.heytap.store.base.core.initializer.ApplicationInitializerCreator
import com.ixlalor.mall.AppEnvironment
import com.ixlalor.store.datastore.EasyDataStore
import java.util.EnumMap

class FirebaseApplicationInitializer : ApplicationInitializer {
    private val handler: Handler = Handler(Looper.getMainLooper())

    override fun initialize(application: Application) {

        val isAgreed = EasyDataStore.getBoolean("is_privacy_agreed", false)
        // getInstance() throws while Firebase has not been initialized yet
        try {
            FirebaseApp.getInstance()!!
        } catch (e: Exception) {
            // initializeFirebase configures everything with consent granted. initialize then calls
            // configureAnalytics again with the stored flag, so the final state follows the user's
            // choice.
            initializeFirebase(application)
        }
        // No Firebase project values in this build (initializeApp gave no app): nothing to configure.
        if (FirebaseApp.getApps(application).isEmpty()) return
        configureAnalytics(application, isAgreed)
    }

    /**
     * When called directly, this turns collection on and grants consent whatever the stored
     * privacy flag says.
     */
    fun initializeFirebase(application: Application) {
        // null when the build carries no Firebase project values (google-services resources)
        FirebaseApp.initializeApp(application) ?: return
        configureAnalytics(application, true)
    }

    private fun configureAnalytics(application: Application, isAllowed: Boolean) {
        FirebaseAnalytics.getInstance(application).setAnalyticsCollectionEnabled(isAllowed)
        FirebaseAnalytics.getInstance(application)
            .setDefaultEventParameters(null)

        // Crashlytics runs only when the build is not debug, consent is given and it is a
        // production release. For example, with isDebug false, consent true and a non-production
        // build, collection stays off.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(
            !AppEnvironment.isDebug && isAllowed && AppEnvironment.isProductionRelease
        )

        // Unlike Crashlytics, Performance does not require a production release, only a non-debug
        // build and consent.
        FirebasePerformance.getInstance().setPerformanceCollectionEnabled(
            !AppEnvironment.isDebug && isAllowed
        )
        applyConsent(isAllowed)
    }

    /**
     * When isAllowed is false, every consent type is set to denied, replacing any consent set earlier.
     */
    private fun applyConsent(isAllowed: Boolean) {
        run {
            val consentStatus = if (isAllowed) FirebaseAnalytics.ConsentStatus.GRANTED
                else FirebaseAnalytics.ConsentStatus.DENIED
            // All four consent types get the same status, so consent is either fully granted or
            // fully denied.
            val consent = EnumMap<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus>(
                FirebaseAnalytics.ConsentType::class.java
            )
            consent[FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE] = consentStatus
            consent[FirebaseAnalytics.ConsentType.AD_STORAGE] = consentStatus
            consent[FirebaseAnalytics.ConsentType.AD_USER_DATA] = consentStatus
            consent[FirebaseAnalytics.ConsentType.AD_PERSONALIZATION] = consentStatus
            Firebase.analytics.setConsent(consent)
        }
    }

    companion object : ApplicationInitializerCreator<FirebaseApplicationInitializer> {
        override fun createInitializer(parameter: Map<*, *>): FirebaseApplicationInitializer {
            return FirebaseApplicationInitializer()
        }
    }
}
