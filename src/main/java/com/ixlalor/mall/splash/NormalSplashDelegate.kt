/*
 * Splash flow for the normal launch path, which ends by calling dismissSplash rather than starting
 * a new screen. When the splash finishes, it animates onto the cached category view if that cache
 * is complete, and otherwise dismisses at once. Skipping dismisses directly, and actions dismiss
 * after a delay. openMainWithoutAnimation instead starts MainActivity with show_splash set.
 */
package com.ixlalor.mall.splash

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.heytap.store.base.core.datareport.helper.ReportConversionRateHelper
import com.heytap.store.base.core.util.postDelayed
import com.ixlalor.mall.network.response.ActionResponse
import com.ixlalor.mall.store.adapter.CategoryAdapter
import com.ixlalor.mall.util.ObusReportUtil
import com.ixlalor.mall.view.MainActivity
import com.ixlalor.mall.view.SplashViewAnimationController
import java.lang.ref.WeakReference

class NormalSplashDelegate(weakReference: WeakReference<AppCompatActivity>) :
    SplashLogicHelper(weakReference) {

    init {
        // Lifecycle callbacks are registered only when the host is MainActivity; other hosts get
        // none.
        if (weakReference.get() is MainActivity) {
            weakReference.get()?.lifecycle?.addObserver(this)
        }
    }

    override fun openAction(actionResponse: ActionResponse?) {
        activityRef.get()?.let {
            // The action runs immediately, and the splash is dismissed one second later through
            // skipSplash.
            ActionResponse.createActionCallback(actionResponse, it).invoke()
            postDelayed(1000L) {
                skipSplash()
            }
        }
    }

    private val onAnimationListener = object : SplashViewAnimationController.ISplashAnimationListener {
        // Dismissal waits for the animation to finish, so the splash stays up during it.
        override fun onAnimationFinish() = dismissSplash()

        override fun onBannerShow() {
        }
    }

    private fun startAnimation() {
        animationController.listener = onAnimationListener
        // Without a cached view, a cached title and at least one cached item there is nothing to
        // animate onto, so the splash is dismissed directly.
        if (CategoryAdapter.cachedView() == null
            || CategoryAdapter.cachedTitle() == null
            || CategoryAdapter.cachedItems().isEmpty()
        ) {
            dismissSplash()
            return
        }
        binding?.apply {
            animationController.playAnimation(root, CategoryAdapter.cachedView()!!)
        }
    }


    fun openMainWithoutAnimation() {
        activityRef.get()?.let {
            ReportConversionRateHelper.reportHomePageStart(
                ObusReportUtil.getActivityPageName(
                    it,
                    "SplashActivity"
                )
            )
            Intent(
                it,
                MainActivity::class.java
            ).apply {
                putExtra("show_splash", true)
                putExtra("source_from", "SplashActivity")
            }.run {
                it.startActivity(this)
            }
            it.overridePendingTransition(0, 0)
            it.finish()
            // The transition is overridden both after starting and after finishing, so neither the
            // open nor the close is animated.
            it.overridePendingTransition(0, 0)
        }
    }

    override fun onSplashFinished() {
        startAnimation()
    }

    override fun skipSplash() {
        dismissSplash()
    }

}
