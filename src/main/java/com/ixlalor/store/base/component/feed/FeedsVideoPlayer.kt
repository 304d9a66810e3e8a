/*
 * Adapts the GSY standard video player for feed cards with its own layout, a separate pause button
 * and an expansion button. After the base initialization, init looks up these views; a tap on the
 * surface resumes playback and the pause button pauses it. The expansion button hands the player
 * to SwitchUtil, makes it the manager's last listener and then calls expansionCallback. The
 * remaining public methods expose the base class's URL, cache and parameter-copying fields, so
 * another player instance can take over the same source.
 */
package com.ixlalor.store.base.component.feed

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import com.heytap.store.platform.imageloader.ImageLoader
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.utils.SwitchUtil
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

class FeedsVideoPlayer : StandardGSYVideoPlayer {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    var expansionCallback: (() -> Unit)? = null
    private lateinit var surfaceView: RelativeLayout
    private lateinit var thumbImageView: ImageView
    private lateinit var pauseButton: ImageView
    private lateinit var expansionIv: ImageView

    override fun getLayoutId(): Int {
        return R.layout.view_feeds_video
    }

    override fun init(context: Context?) {

        // The base init inflates the layout from getLayoutId, so the lookups below need it to run
        // first.
        super.init(context)

        surfaceView = findViewById(R.id.surface_container)
        thumbImageView = findViewById(R.id.thumbImage)
        pauseButton = findViewById(R.id.iv_pause)
        GSYVideoType.setShowType(-4)
        surfaceView.setOnClickListener {
            onVideoResume()
        }
        pauseButton.setOnClickListener {
            onVideoPause()
        }
        expansionIv = findViewById(R.id.iv_expansion)
        expansionIv.setOnClickListener {
            SwitchUtil.holdPlayer(this@FeedsVideoPlayer)
            gsyVideoManager.setLastListener(this@FeedsVideoPlayer)
            expansionCallback?.invoke()
        }
    }

    /**
     * The start button shows only when the player is not playing, and the pause button only while
     * it is playing.
     */
    override fun updateStartImage() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            startButton.visibility = GONE
            pauseButton.visibility = VISIBLE
        } else {
            startButton.visibility = VISIBLE
            pauseButton.visibility = GONE
        }
    }

    /**
     * Left empty so the base timer never hides the controls on its own.
     */
    override fun startDismissControlViewTimer() {

    }

    fun loadThumb(url: String?) {
        // A null URL leaves the current thumbnail unchanged.
        url ?: return
        ImageLoader.load(url).also { request  ->
            request.into(thumbImageView, null)
        }
    }

    fun attachPlayer() {
        addTextureView()
        // Makes this player the manager's active listener, so playback callbacks come here after
        // the texture view is attached.
        gsyVideoManager.setListener(this)
        checkoutState()
    }

    fun setExpansionVisible(visible: Boolean) {
        if (visible) {
            expansionIv.visibility = VISIBLE
        } else {
            expansionIv.visibility = GONE
        }
    }

    fun setSwitchCache(cache: Boolean) {
        mCache = cache
    }

    fun setSwitchUrl(url: String) {
        // Both URL fields are set to the same value.
        mUrl = url
        mOriginUrl = url
    }

    fun cloneForExpansion(): FeedsVideoPlayer {
        val player = FeedsVideoPlayer(context)
        cloneParams(this, player)
        return player
    }
}
