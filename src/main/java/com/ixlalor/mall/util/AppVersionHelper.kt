package com.ixlalor.mall.util

import android.app.Activity
import android.app.AlertDialog
import com.heytap.store.base.core.activitylifecycle.ActivityHelper
import com.heytap.store.platform.network.RetrofitManager
import com.ixlalor.mall.network.helper.HttpParameterHelper
import com.ixlalor.mall.network.response.VersionResponse
import com.ixlalor.mall.network.service.MainService
import com.ixlalor.store.datastore.EasyDataStore
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The store's own version check (MainService /mallapp/softversion/fetch): when the server names a
 * newer version code than this build, an update dialog offers the store page. A version the user
 * skipped is not offered again by the automatic check.
 */
class AppVersionHelper private constructor() {

    private var disposable: Disposable? = null

    @Volatile
    private var latest: VersionResponse? = null

    /** Automatic check (main screen start): skipped versions are not offered. */
    fun checkNewVersion() {
        fetch(respectSkip = true)
    }

    /** Check asked for by the user or the server: always offers a newer version. */
    fun startVersionCheck() {
        fetch(respectSkip = false)
    }

    /** Shows the update dialog for the last version found, if it is newer than this build. */
    fun showUpdateDialog(isSkip: Boolean) {
        val version = latest ?: return
        if (!version.isNewVersionExists()) return
        if (isSkip && version.versionCode == EasyDataStore.getInt(KEY_SKIPPED_VERSION, -1)) return
        val activity: Activity = ActivityHelper.currentActivity() ?: return
        if (activity.isFinishing) return
        val builder = AlertDialog.Builder(activity)
            .setTitle(version.versionName ?: "")
            .setMessage(version.description ?: "")
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                dialog.dismiss()
                ShareUtils.openMarket(activity)
            }
            .setCancelable(version.mustUpdate != true)
        if (version.mustUpdate != true) {
            builder.setNegativeButton(android.R.string.cancel) { dialog, _ ->
                dialog.dismiss()
                version.versionCode?.let { EasyDataStore.putInt(KEY_SKIPPED_VERSION, it) }
            }
        }
        builder.show()
    }

    private fun fetch(respectSkip: Boolean) {
        disposable?.dispose()
        disposable = RetrofitManager.createService(MainService::class.java)
            .fetchVersion(HttpParameterHelper.buildRequestBody())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                latest = response.data
                showUpdateDialog(respectSkip)
            }, { it.printStackTrace() })
    }

    companion object {
        private const val KEY_SKIPPED_VERSION = "skipped_version_code"

        private val sInstance: AppVersionHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AppVersionHelper()
        }

        @JvmStatic
        fun getInstance(): AppVersionHelper = sInstance
    }
}
