/*
 * Video page: start packs a VideoEntity into the launch Intent, and onCreateActivityFragment reads
 * it back and adds either a native VideoFragment or, for youtube entries, a web fragment loading a
 * bundled HTML player with the video id. onResume turns off immersive status and navigation bars
 * each time the page returns.
 */
package com.ixlalor.mall.discover.photoview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import com.heytap.store.base.core.vm.EmptyBaseVModel
import com.heytap.store.platform.tools.FragmentUtils
import com.heytap.store.platform.tools.ResourcesUtils
import com.heytap.store.platform.tools.SystemUIUtils
import com.ixlalor.mall.discover.R
import com.ixlalor.mall.discover.databinding.ActivityVideoBinding
import com.ixlalor.mall.discover.fragment.VideoFragment
import com.ixlalor.mall.discover.fragment.YouTubeWebFragment
import com.ixlalor.mall.util.ThemeUtils
import com.ixlalor.store.view.ScreenOrientationUnspecifiedBaseActivity
import com.oppo.store.debugtool.INoneDebugConfig

/**
 * 视频播放Activity
 */
class VideoActivity : ScreenOrientationUnspecifiedBaseActivity<EmptyBaseVModel, ActivityVideoBinding>(), INoneDebugConfig {

    companion object {
        /**
         * Extra key written by createIntent and read in onCreateActivityFragment; both must use
         * this same constant.
         */
        const val ENTITY_DATA = "entity_data"

        @JvmStatic
        fun start(activity: Context, entity: VideoEntity) {
            activity.startActivity(createIntent(activity, entity))
        }

        private fun createIntent(context: Context, entity: VideoEntity): Intent {
            return Intent(context, VideoActivity::class.java).apply {
                val bundle = Bundle()
                bundle.putParcelable(ENTITY_DATA, entity)
                putExtras(bundle)
            }
        }
    }

    private val needAppBarLazy = lazy { needAppBarDefault() }

    private val needLoadingViewLazy = lazy { needLoadingViewDefault() }

    private val layoutResId = R.layout.activity_video

    private val simpleName: String = VideoActivity::class.simpleName ?: ""

    /**
     * Never set to true in this class, so isImmersivePage always reports false.
     */
    private var immersive = false

    private val navigationBarColorRes = com.ixlalor.store.R.color.color_dark_white

    private fun needAppBarDefault(): Boolean {
        return false
    }

    private fun needLoadingViewDefault(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return layoutResId
    }

    override fun getNavigationBarColor(): Int {
        return navigationBarColorRes
    }

    override fun getNeedAppBar(): Boolean {
        return needAppBarLazy.value
    }

    override fun getNeedLoadingView(): Boolean {
        return needLoadingViewLazy.value
    }

    override fun getPageName(): String {
        return this.simpleName
    }

    override fun isImmersivePage(): Boolean {
        return this.immersive
    }

    override fun onCreateActivityFragment() {
        SystemUIUtils.setLightStatusBar(this, (!ThemeUtils.isNightMode(this)))
        // Both !! operators and the cast throw if the activity starts without a VideoEntity under
        // ENTITY_DATA, so it must be launched with an Intent built like createIntent's.
        val entity = intent.extras!!.getParcelable<Parcelable>(ENTITY_DATA)!! as VideoEntity

        // Any videoType other than exactly "youtube" takes the native player path; the comparison
        // is case-sensitive.
        if (entity.videoType != "youtube") {
            showVideoFragment(entity)
        } else {
            showYouTubeFragment(entity)
            binding.videoPageLayout.setBackgroundColor(ResourcesUtils.getColor(android.R.color.black))
            // Top padding equals the status bar height and bottom padding the navigation bar
            // height, keeping the player between the system bars.
            binding.videoPageLayout.setPadding(0, SystemUIUtils.getStatusBarHeight(), 0, SystemUIUtils.getNavigationBarHeight())
        }
    }

    private fun showVideoFragment(entity: VideoEntity) {
        FragmentUtils.addFragment(supportFragmentManager, VideoFragment.newInstance(entity), R.id.rl_root)
    }

    private fun showYouTubeFragment(entity: VideoEntity) {
        val uri = Uri.parse("file:///android_asset/video.html")
        val youtubeUrl = uri.buildUpon().appendQueryParameter("videoId", entity.videoId).build()
        FragmentUtils.addFragment(supportFragmentManager, YouTubeWebFragment.newInstance(youtubeUrl.toString()), R.id.rl_root)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume so the non-immersive bar state is set again whenever the page
        // returns to the foreground.
        setStatusBar()
    }

    private fun setStatusBar() {
        SystemUIUtils.setStatusBarImmersive(this, false)
        SystemUIUtils.setNavigationBarImmersive(this, false)
    }

    override fun createViewModel(): EmptyBaseVModel {
        return EmptyBaseVModel()
    }
}
