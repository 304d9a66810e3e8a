package com.ixlalor.mall.util

import android.content.res.Configuration
import android.view.View
import com.ixlalor.mall.adapter.BootPageBannerAdapter
import com.ixlalor.mall.bean.BootPageEntity
import com.ixlalor.mall.sdk.R
import com.ixlalor.mall.sdk.databinding.ActivitySplashBinding
import com.ixlalor.mall.view.SplashActivity
import com.youth.banner.Banner
import java.lang.ref.WeakReference

/**
 * The first-start boot pages on the splash, shown until the user agrees to the privacy policy:
 * a banner of intro pages, the privacy check box and the start button (enabled only while the box
 * is checked; it calls SplashActivity.onAgreePrivacy), and a skip label that jumps to the last
 * page while [isSkipAllowed].
 */
object SplashBootPageHelper {

    /** Whether the skip label may jump to the last page. */
    @JvmStatic
    var isSkipAllowed: Boolean = true

    @Volatile
    private var showing = false

    private fun bootPages(activity: SplashActivity): MutableList<BootPageEntity> = mutableListOf(
        BootPageEntity(
            R.drawable.boot_page_one_na, true,
            activity.getString(R.string.str_india_boot_page_one_title),
            activity.getString(R.string.str_india_boot_page_one_subtitle)
        ),
        BootPageEntity(
            R.drawable.boot_page_two_na, true,
            activity.getString(R.string.str_india_boot_page_two_title),
            activity.getString(R.string.str_india_boot_page_otwo_subtitle)
        ),
        BootPageEntity(
            R.drawable.boot_page_three_na, true,
            activity.getString(R.string.str_india_boot_page_thr_title),
            activity.getString(R.string.str_india_boot_page_thr_subtitle)
        )
    )

    @JvmStatic
    fun init(activityRef: WeakReference<SplashActivity>, binding: ActivitySplashBinding) {
        val activity = activityRef.get() ?: return
        showing = true
        val boot = binding.bootPageBinding
        boot.root.visibility = View.VISIBLE
        val pages = bootPages(activity)
        @Suppress("UNCHECKED_CAST")
        (boot.banner as Banner<BootPageEntity, BootPageBannerAdapter>)
            .setAdapter(BootPageBannerAdapter(pages))
            .isAutoLoop(false)
        boot.firstLabel.text = activity.getString(R.string.str_india_privacy)
        boot.secondLabel.text = activity.getString(R.string.str_india_privacy_account)
        boot.flButton.isEnabled = boot.cbBtn.isChecked
        boot.cbBtn.setOnCheckedChangeListener { _, checked -> boot.flButton.isEnabled = checked }
        boot.flButton.setOnClickListener {
            if (!boot.cbBtn.isChecked) return@setOnClickListener
            val splash = activityRef.get() ?: return@setOnClickListener
            showing = false
            boot.root.visibility = View.GONE
            splash.onAgreePrivacy("start")
        }
        boot.lsSkip?.setOnClickListener {
            if (isSkipAllowed) boot.banner.setCurrentItem(pages.size, false)
        }
    }

    /** Rebinds the pages after a configuration change (sizes depend on the window). */
    @JvmStatic
    fun onConfigurationChanged(newConfig: Configuration, binding: ActivitySplashBinding) {
        if (!showing) return
        binding.bootPageBinding.banner.adapter?.notifyDataSetChanged()
    }

    /** True once the boot pages are done (not showing and privacy agreed). */
    @JvmStatic
    fun isBootPageReady(): Boolean = !showing && isPrivacyAgreed()

    /** The splash ad page is set up only after the boot pages are done. */
    @JvmStatic
    fun isNeedInitSplashPage(): Boolean = isBootPageReady()
}
