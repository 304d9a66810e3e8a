/*
 * Banner video player built on StandardGSYVideoPlayer with its own layout. Each start-image
 * refresh passes the current player state to an optional callback. When notReleaseWhenComplete is
 * set, auto-completion is only reported through that callback and the base completion handling
 * does not run.
 */
package com.ixlalor.mall.view.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.ixlalor.mall.R
import com.ixlalor.mall.view.GeneralLeftRightConfirmDialog
import com.shuyu.gsyvideoplayer.utils.NetworkUtils
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView

class FlexibleBannerVideoPlayer : StandardGSYVideoPlayer {


    private var statusCallback: ((currentState:Int)->Unit)? = null

    private var notReleaseWhenComplete : Boolean = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)


    override fun getLayoutId(): Int = R.layout.view_banner_video

    override fun init(context: Context?) {
        super.init(context)
        val thumbImage: ImageView? = findViewById(R.id.thumbImage)
    }

    override fun onAutoCompletion() {
        if(notReleaseWhenComplete){
            statusCallback?.invoke(GSYVideoView.CURRENT_STATE_AUTO_COMPLETE)
        }else{
            super.onAutoCompletion()
        }
    }

    fun setVideoStatusCallback(callback: (status: Int) -> Unit) {
        this.statusCallback = callback
    }

    fun getMNotReleaseWhenComplete(): Boolean {
        return notReleaseWhenComplete
    }

    fun setMNotReleaseWhenComplete(notReleaseWhenComplete: Boolean) {
        this.notReleaseWhenComplete = notReleaseWhenComplete
    }

    override fun showWifiDialog() {
        // With no network available, the confirmation is skipped and playback starts at once.
        if (!NetworkUtils.isAvailable(mContext)) {
            startPlayLogic();
            return;
        }
        // Otherwise the not-Wi-Fi tip is shown, and playback is started from the dialog's right
        // button.
        GeneralLeftRightConfirmDialog(context).apply {
            messageField.set(context.getString(R.string.tips_not_wifi))
            rightFunc = { startPlayLogic() }
        }.show()
    }



    override fun updateStartImage() {
        super.updateStartImage()
        // Runs after the base class has redrawn the start button, so the callback sees
        // mCurrentState as it stands for that redraw. Nothing is sent while no callback is set.
        statusCallback?.invoke(mCurrentState)
    }

}
