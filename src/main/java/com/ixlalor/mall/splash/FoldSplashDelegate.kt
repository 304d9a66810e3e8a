/*
 * Splash flow for the fold launch path. It either shows the boot-page splash or goes straight to
 * the home screen, picking the fold or normal main activity by device type. The finish, skip,
 * action and no-ad paths all end in startMainActivity. That method starts the main screen,
 * finishes the splash activity and releases the pending image request. The activity is held
 * weakly, so every entry point does nothing once it is gone.
 */
package com.ixlalor.mall.splash

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.heytap.store.base.core.datareport.helper.ReportConversionRateHelper
import com.heytap.store.base.core.util.BitmapUtils
import com.heytap.store.base.core.util.SplitUtils
import com.heytap.store.platform.tools.ContextGetterUtils
import com.ixlalor.mall.network.response.ActionResponse
import com.ixlalor.mall.util.ObusReportUtil
import com.ixlalor.mall.util.RegionHelper
import com.ixlalor.mall.util.SplashBootPageHelper
import com.ixlalor.mall.view.FoldDeviceFullMainActivity
import com.ixlalor.mall.view.MainActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference

class FoldSplashDelegate(weakReference: WeakReference<AppCompatActivity>) :
    SplashLogicHelper(weakReference) {

    init {
        // The delegate observes the host activity's lifecycle; a cleared reference registers
        // nothing.
        weakReference.get()?.lifecycle?.addObserver(this)
    }

    /**
     * The action is not run here; it is handed to the main activity as the actionResponse extra.
     */
    override fun openAction(actionResponse: ActionResponse?) {
        activityRef.get()?.let {
            startMainActivity(it, false, actionResponse)
        }
    }

    /**
     * fromSplash is true only on the no-ad path, where it becomes isShowCountryDialog; after a
     * shown or skipped splash it is false.
     */
    private fun openMainPage(activity: Activity, fromSplash: Boolean) {
        // 开启首页
        ReportConversionRateHelper.reportHomePageStart(
            ObusReportUtil.getActivityPageName(activity, "SplashActivity")
        )
        startMainActivity(activity, fromSplash, null)
    }

    private fun startMainActivity(
        activity: Activity,
        fromSplash: Boolean,
        actionResponse: ActionResponse?
    ) {
        Intent(
            activity,
            if (SplitUtils.isFoldDevice()) FoldDeviceFullMainActivity::class.java else MainActivity::class.java
        ).apply {
            // CLEAR_TOP together with SINGLE_TOP reuses an existing main activity instance instead
            // of stacking a new one.
            flags =
                Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra("source_from", "SplashActivity")
            putExtra("isShowCountryDialog", fromSplash)
            putExtra("actionResponse", actionResponse)
        }.run {
            activity.startActivity(this)
        }
        // A zero transition makes the switch from the splash to the main screen instant.
        activity.overridePendingTransition(0, 0)
        activity.finish()

        // Releases the image request held by customTarget now that the splash activity is
        // finishing.
        requestManager?.clear(customTarget)
    }

    /**
     * Blurs the bitmap on the single-thread scheduler, then on the main thread sets the blurred
     * copy as the image view's background, with FIT_CENTER so the sharp image sits centred over
     * it; the base showImage runs afterwards in that same callback.
     */
    override fun showImage(bitmap: Bitmap) {
        // Blurred copy of the image becomes the background
        Observable.just("").map {
            BitmapUtils.blurBitMap(bitmap, ContextGetterUtils.getContext(), 8, 25.0F)
        }.subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                it?.let {
                    binding?.splashImage?.run {
                        scaleType = ImageView.ScaleType.FIT_CENTER
                    }
                    binding?.splashImage?.run {
                        background = BitmapDrawable(ContextGetterUtils.getContext().resources, it)
                    }
                }
                super.showImage(bitmap)
            }
    }

    // 展示折页开屏广告
    fun showSplashOrOpenMain() {
        activityRef.get()?.let {
            // The ad is shown only when the ad flag is set, the boot page is ready and a region
            // has been chosen; otherwise the main page opens with fromSplash true.
            if (shouldShowAd && SplashBootPageHelper.isBootPageReady() && RegionHelper.getInstance().hasSelection()) {
                showSplash()
            } else {
                openMainPage(it, true)
            }
        }
    }

    /**
     * Both a normal end and a skip open the main page with fromSplash false.
     */
    override fun onSplashFinished() {
        activityRef.run { this.get()?.let { openMainPage(it, false) } }
    }

    override fun skipSplash() {
        activityRef.run { this.get()?.let { openMainPage(it, false) } }
    }

}
