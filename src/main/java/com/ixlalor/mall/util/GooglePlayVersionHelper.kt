/*
 * Drives Play in-app updates for one bound activity at a time. bindActivity registers a result
 * launcher and starts a flexible or immediate update flow once the stored reject and upgrade
 * intervals have passed and remote config enables Play updates. A shared install listener shows an
 * indefinite snackbar when a download finishes, and showTipsIfNeeded shows it again later for an
 * update that is already downloaded. Call release before the activity is gone.
 */
package com.ixlalor.mall.util

import android.app.Activity
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.tools.ContextGetterUtils
import com.ixlalor.app.service.IAppService
import com.ixlalor.mall.sdk.R
import com.ixlalor.store.datastore.EasyDataStore
import com.ixlalor.store.global.ConfigManagerDataHelper

class GooglePlayVersionHelper private constructor() {
    /**
     * Supplies the snackbar strings; if it or a string is null, the snackbar uses empty text.
     */
    private val appService: IAppService? = HTAliasRouter.getInstance().getService(IAppService::class.java)

    private var anchorView: View? = null

    private var activity: ComponentActivity? = null

    private var updateLauncher: ActivityResultLauncher<IntentSenderRequest>? = null

    /**
     * Set only by clicking the tips snackbar, after which showTipsIfNeeded does nothing for the
     * life of this instance.
     */
    private var tipsClicked = false

    /**
     * Created lazily by getAppUpdateManager and cleared by release, so a later call creates a new
     * manager.
     */
    private var appUpdateManager: AppUpdateManager? = null

    /**
     * Kept in one field so the same instance can be unregistered in handleUpdateInfo and release.
     */
    private val installStateListener = InstallStateUpdatedListener { state ->
        onInstallStateChanged(this, state)
    }

    /**
     * Reports true when the info query succeeds, whether or not an update exists, and false when
     * it fails.
     */
    fun checkForUpdate(callback: ((Boolean) -> Unit)?) {
        getAppUpdateManager()?.appUpdateInfo
            ?.addOnFailureListener { onFailure(callback, it) }
            ?.addOnSuccessListener { onUpdateInfoSuccess(callback, it) }
    }

    /**
     * registerForActivityResult must run before the activity is STARTED. With a null activity the
     * launcher is null, so no flow can start.
     */
    fun bindActivity(activity: ComponentActivity?, anchorView: View?) {
        this.activity = activity
        this.anchorView = anchorView
        updateLauncher = activity?.registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
            onActivityResult(it)
        }
        getAppUpdateManager()
        onActivityAttached(activity)
    }

    /**
     * All three gates must pass and a launcher from bindActivity must exist, otherwise nothing
     * starts.
     */
    fun onActivityAttached(activity: ComponentActivity?) {
        this.activity = activity
        if (isRejectIntervalPassed() && isGooglePlayEnabled() && isUpgradeIntervalPassed()) {
            updateLauncher?.let {
                startUpdateFlow(it)
            }
        }
    }

    /**
     * The Play query runs only if the tips were not clicked, the retry interval has passed and
     * Play updates are enabled.
     */
    fun showTipsIfNeeded() {
        if (tipsClicked) {
            return
        }
        if (!isTipsIntervalPassed()) {
            return
        }
        if (!isGooglePlayEnabled()) {
            return
        }
        getAppUpdateManager()?.appUpdateInfo?.addOnSuccessListener { checkInstallStatus(this, it) }
    }

    /**
     * Unregisters the listener and drops every reference. After this, onActivityAttached does
     * nothing until bindActivity registers a new launcher.
     */
    fun release() {
        appUpdateManager?.unregisterListener(installStateListener)
        appUpdateManager = null
        updateLauncher = null
        activity = null
        anchorView = null
    }

    private fun getAppUpdateManager(): AppUpdateManager? {
        if (appUpdateManager == null) {
            appUpdateManager = AppUpdateManagerFactory.create(ContextGetterUtils.getContext())
        }
        return appUpdateManager
    }

    private fun isGooglePlayEnabled(): Boolean {
        return ConfigManagerDataHelper.isGooglePlayEnabled()
    }

    private fun isUpgradeIntervalPassed(): Boolean {
        val lastTime = EasyDataStore.getLong(KEY_UPGRADE_INTERVAL_DATE, 0L)
        // If a flow started at time T and the interval is one day, this holds only after T plus
        // one day. With no stored time, the default 0 lets it pass.
        return System.currentTimeMillis() - ConfigManagerDataHelper.getGooglePlayCacheInterval() > lastTime
    }

    private fun isTipsIntervalPassed(): Boolean {
        val lastTipsClickTime = EasyDataStore.getLong(KEY_TIPS_CLICK_DATE, 0L)
        return System.currentTimeMillis() - ConfigManagerDataHelper.getGooglePlayRetryInterval() > lastTipsClickTime
    }

    private fun startUpdateFlow(updateLauncher: ActivityResultLauncher<IntentSenderRequest>): Boolean {
        getAppUpdateManager()?.appUpdateInfo
            ?.addOnSuccessListener { handleUpdateInfo(this, updateLauncher, it) }
        return true
    }

    private fun handleUpdateInfo(
        googlePlayVersionHelper: GooglePlayVersionHelper,
        updateLauncher: ActivityResultLauncher<IntentSenderRequest>,
        appUpdateInfo: AppUpdateInfo
    ) {
        // Unregistering first leaves a single registration however many flows start.
        googlePlayVersionHelper.appUpdateManager?.unregisterListener(googlePlayVersionHelper.installStateListener)
        googlePlayVersionHelper.appUpdateManager?.registerListener(googlePlayVersionHelper.installStateListener)
        val updateType = googlePlayVersionHelper.getUpdateType()
        // Stops when Play does not allow the chosen type for this update, for example IMMEDIATE.
        if (!appUpdateInfo.isUpdateTypeAllowed(updateType)) {
            return
        }
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE ||
            appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
        ) {
            val clientVersionStalenessDays = appUpdateInfo.clientVersionStalenessDays()
            // With a configured threshold of 7, a staleness of 3 days returns here and 10 days
            // proceeds. A null staleness never blocks.
            if (clientVersionStalenessDays != null && ConfigManagerDataHelper.getClientVersionStalenessDays() > clientVersionStalenessDays) {
                return
            }
            try {
                googlePlayVersionHelper.appUpdateManager?.startUpdateFlowForResult(
                    appUpdateInfo, updateLauncher, AppUpdateOptions.newBuilder(updateType).build()
                )
                // Saved only if the flow starts without throwing, which restarts the upgrade
                // interval.
                EasyDataStore.putLong(KEY_UPGRADE_INTERVAL_DATE, System.currentTimeMillis())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun getUpdateType(): Int {
        // Flexible updates download in the background and depend on the listener and snackbar to
        // be completed.
        val updateType: Int = if (ConfigManagerDataHelper.isOsVersionSupported()) {
            AppUpdateType.FLEXIBLE
        } else {
            AppUpdateType.IMMEDIATE
        }
        return updateType
    }

    private fun onInstallStateChanged(googlePlayVersionHelper: GooglePlayVersionHelper, installStateUpdated: InstallState) {
        // DOWNLOADED means the update waits for completeUpdate, so the snackbar offers a restart.
        if (installStateUpdated.installStatus() == InstallStatus.DOWNLOADED) {
            googlePlayVersionHelper.showSnackbar(false)
        }
    }

    private fun onUpdateInfoSuccess(callback: ((Boolean) -> Unit)?, result: AppUpdateInfo?) {
        callback?.invoke(true)
    }

    private fun onFailure(callback: ((Boolean) -> Unit)?, it: Exception?) {
        callback?.invoke(false)
    }

    private fun checkInstallStatus(googlePlayVersionHelper: GooglePlayVersionHelper, appUpdateInfo: AppUpdateInfo?) {
        if (appUpdateInfo?.installStatus() == InstallStatus.DOWNLOADED) {
            googlePlayVersionHelper.showSnackbar(true)
        }
    }

    private fun onRestartClick(googlePlayVersionHelper: GooglePlayVersionHelper, view: View?) {
        googlePlayVersionHelper.getAppUpdateManager()?.completeUpdate()
    }

    /**
     * Only the tips variant records the click; with tips false, the click just hides the snackbar
     * view.
     */
    private fun onTipsClick(tips: Boolean?, googlePlayVersionHelper: GooglePlayVersionHelper, view: View?) {
        if (tips == true) {
            EasyDataStore.putLong(KEY_TIPS_CLICK_DATE, System.currentTimeMillis())
            googlePlayVersionHelper.tipsClicked = true
        }
        view?.visibility = View.GONE
    }

    /**
     * Shows nothing unless both the activity and the anchor are bound. The snackbar stays until it
     * is clicked or restarted.
     */
    private fun showSnackbar(tips: Boolean?) {
        val localActivity = activity ?: return
        val localAnchorView = anchorView ?: return
        val tipsMessage = appService?.getLocalString()?.googlePlayDownloadSuccessTips ?: ""
        val tipsLength = Snackbar.LENGTH_INDEFINITE
        val googlePlayVersionHelper = this
        val snackbar = Snackbar.make(localAnchorView, tipsMessage, tipsLength).apply {
            setAnchorView(localAnchorView)
            view.setOnClickListener { onTipsClick(tips, googlePlayVersionHelper, it) }
            setAction(appService?.getLocalString()?.googlePlayDownloadSuccessRestart ?: "") {
                onRestartClick(googlePlayVersionHelper, it)
            }
            setActionTextColor(localActivity.resources.getColor(R.color.color_ffffff))
        }
        snackbar.show()
    }

    private fun onActivityResult(result: ActivityResult) {
        // A cancelled update dialog records the reject time that isRejectIntervalPassed waits out.
        if (result.resultCode == Activity.RESULT_CANCELED) {
            EasyDataStore.putLong(KEY_REJECT_DATE, System.currentTimeMillis())
        }
    }

    private fun isRejectIntervalPassed(): Boolean {
        val userRejectDate = EasyDataStore.getLong(KEY_REJECT_DATE, 0L)
        return System.currentTimeMillis() - ConfigManagerDataHelper.getGooglePlayFailInterval() > userRejectDate
    }

    companion object {

        private const val KEY_UPGRADE_INTERVAL_DATE = "GooglePlayVersionHelper_upgradeIntervalDate"

        private const val KEY_REJECT_DATE = "GooglePlayVersionHelper_userRejectDate"

        private const val KEY_TIPS_CLICK_DATE = "GooglePlayVersionHelper_tipsClickDate"

        val instance: GooglePlayVersionHelper
            get() = helper.value

        private val helper: Lazy<GooglePlayVersionHelper> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            GooglePlayVersionHelper()
        }
    }
}
