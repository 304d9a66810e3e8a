/*
 * Banner video player with its own layout that reports its current play state to an optional
 * callback each time the start image is refreshed.
 */
package com.ixlalor.store.base.component.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.ixlalor.store.base.component.R
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

class FlexibleBannerVideoPlayer : StandardGSYVideoPlayer {
    constructor(context: Context) : super(context) {

    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {

    }

    override fun getLayoutId() = R.layout.view_banner_video

    override fun init(context: Context?) {
        super.init(context)
        val thumbImage: ImageView = findViewById(R.id.thumbImage)

    }

    /**
     * Set by the host; while null, state changes go unreported.
     */
    private var videoStatusCallback: ((Int) -> Unit)? = null

    fun setVideoStatusCallback(callback: (Int) -> Unit) {
        this.videoStatusCallback = callback
    }

    override fun updateStartImage() {
        super.updateStartImage()
        // Runs after the super call so the state passed matches the start image just updated.
        videoStatusCallback?.invoke(mCurrentState)
    }
}
