/*
 * Plays one video full-screen inside PhotoViewActivity. newInstance stores the video URL, cover
 * URL and pixel size in the arguments. showFragmentContentView reads them and configures the
 * player: the switch URL with caching, an aspect ratio from the size, the cover thumbnail, then
 * setUp and attach. Playback pauses and resumes with the fragment. onDestroy hands the video
 * manager back to its previous listener and releases all GSY players. Taps on the background or
 * the close control end the activity.
 */
package com.ixlalor.mall.discover.photoview

import android.os.Build
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import com.heytap.store.base.core.fragment.StoreBaseFragment
import com.heytap.store.base.core.vm.EmptyBaseVModel
import com.ixlalor.mall.discover.R
import com.ixlalor.mall.discover.databinding.ActivityPhotoVideoBinding
import com.ixlalor.store.base.component.feed.FeedsVideoPlayer
import com.ixlalor.store.base.component.utils.SwitchUtil
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.GSYVideoType

class PhotoVideoFragment : StoreBaseFragment<EmptyBaseVModel, ActivityPhotoVideoBinding>() {

    override fun getNeedLoadingView(): Boolean {
        return needLoadingView
    }

    private var needLoadingView: Boolean = false
    override fun getLayoutId(): Int = R.layout.activity_photo_video

    override fun getPageName(): String = PhotoVideoFragment::class.simpleName ?: ""

    private var mediaUrl:String=""
    private var coverUrl:String=""
    private var mediaWidth:Int=0
    private var mediaHeight:Int=0
    /**
     * The binding is read on every access, so this is null whenever the binding is.
     */
    private val player: FeedsVideoPlayer?
        get() = binding?.videoPlayer

    override fun createViewModel(): EmptyBaseVModel {
        return EmptyBaseVModel()
    }

    override fun showFragmentContentView() {
        super.showFragmentContentView()
        // The non-null casts throw when the arguments or a key are missing, so the fragment must
        // be built through newInstance.
        mediaUrl = arguments?.get("media_url") as String
        coverUrl = arguments?.get("cover_url") as String
        mediaWidth = arguments?.get("media_width") as Int
        mediaHeight = arguments?.get("media_height") as Int
        setupPlayer()
        binding?.rootLayout?.setOnClickListener{
            finishActivity()
        }
        binding?.closeFrame?.setOnClickListener{
            finishActivity()
        }

    }

    private fun setupPlayer() {
        val feedsPlayer = player
        if (feedsPlayer != null) {
            feedsPlayer?.setSwitchUrl(mediaUrl)
            feedsPlayer?.setSwitchCache(true)
            // The ratio is set before setUp and attachPlayer, so the player is laid out with the
            // video's shape from the start.
            updateAspectRatio()
            feedsPlayer?.loadThumb(coverUrl)
            feedsPlayer?.setUp(this.mediaUrl, true, "")
            // setShowType is a static setting on GSYVideoType, so it affects every GSY player in
            // the process, not only this one.
            GSYVideoType.setShowType(-4)
            feedsPlayer?.setExpansionVisible(false)
            feedsPlayer?.attachPlayer()
        }
    }

    private fun updateAspectRatio() {
        val feedsPlayer = player
        val videoWidth = this.mediaWidth
        val videoHeight = this.mediaHeight
        if (feedsPlayer != null) {
            val lp = feedsPlayer.layoutParams as ConstraintLayout.LayoutParams
            // Example: 1920×1080 gives "1920:1080", and ConstraintLayout then holds the player at
            // 16:9 against its constrained side.
            lp.dimensionRatio = "$videoWidth:$videoHeight"
        }
    }

    override fun onPause() {
        // Playback is paused before the base class handles the pause.
        player?.currentPlayer?.onVideoPause()
        super.onPause()

    }

    override fun onResume() {
        player?.currentPlayer?.onVideoResume(true)
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        player?.let {
            // The manager's current listener is replaced by its last listener, and the last
            // listener is cleared, so the listener registered before this player gets callbacks
            // again.
            val messageWeakReference = it.getCurrentPlayer().gsyVideoManager
            messageWeakReference.setListener(messageWeakReference.lastListener())
            messageWeakReference.setLastListener(null)
        }
        // releaseAllVideos is static and releases every GSY player, not just this fragment's.
        GSYVideoManager.releaseAllVideos();
        SwitchUtil.completePending();
    }

    fun finishActivity() {
        // The cast throws unless the fragment is hosted by PhotoViewActivity.
        // finishAfterTransition needs API 21, so older versions just finish.
        val photoViewActivity = context as PhotoViewActivity
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            photoViewActivity.finishAfterTransition()
        } else {
            photoViewActivity.finish()
        }
    }


    companion object {
        /**
         * These keys must match the ones read in showFragmentContentView.
         */
        fun newInstance(mediaUrl:String,coverUrl:String,mediaWidth:Int,mediaHeight:Int) : PhotoVideoFragment {
            val fragment = PhotoVideoFragment()
            val bundle = Bundle()
            bundle.putString("media_url",mediaUrl)
            bundle.putString("cover_url",coverUrl)
            bundle.putInt("media_width",mediaWidth)
            bundle.putInt("media_height",mediaHeight)
            fragment.arguments = bundle;
            return fragment;
        }
    }
}
