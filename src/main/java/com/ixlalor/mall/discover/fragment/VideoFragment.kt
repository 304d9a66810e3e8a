/*
 * Shows one video full screen, with its description and like and collect bar, for a VideoEntity
 * passed in the fragment arguments. newInstance stores the entity under "entity_data".
 * showFragmentContentView reads it back and hands it to bindEntity, which wires the player, bottom
 * bar and description. While resumed, a 100 ms ticker copies the player position into the progress
 * bar and into the entity. Like and collect clicks change that same entity before sending their
 * requests. onDestroy posts the entity over RxBus, so listeners get the last position and like and
 * collect state.
 */
package com.ixlalor.mall.discover.fragment

import android.os.Bundle
import android.view.View
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.heytap.store.base.core.fragment.StoreBaseFragment
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.platform.imageloader.ImageLoader
import com.heytap.store.platform.tools.GsonUtils
import com.heytap.store.platform.tools.LogUtils
import com.heytap.store.platform.tools.ResourcesUtils
import com.heytap.user.UserServiceHelper
import com.ixlalor.mall.discover.R
import com.ixlalor.mall.discover.api.response.BehaviorResponse.Behavior.COLLECT
import com.ixlalor.mall.discover.api.response.BehaviorResponse.Behavior.LIKE
import com.ixlalor.mall.discover.api.response.BehaviorResponse.BehaviorStatus
import com.ixlalor.mall.discover.api.response.BehaviorResponse.BehaviorStatus.BEHAVIOR_STATUS_CANCLE
import com.ixlalor.mall.discover.api.response.BehaviorResponse.BehaviorStatus.BEHAVIOR_STATUS_DO
import com.ixlalor.mall.discover.databinding.FragmentVideoBinding
import com.ixlalor.mall.discover.photoview.VideoEntity
import com.ixlalor.mall.discover.viewmodel.NewDiscoverViewModel
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.servicehelper.WebServiceHelper
import com.ixlalor.store.view.VideoTextureView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class VideoFragment : StoreBaseFragment<NewDiscoverViewModel, FragmentVideoBinding>() {

    private val layoutRes by lazy { R.layout.fragment_video }

    private val needLoadingView = false

    /**
     * Also used as the view model tag and as the prefix of the source string passed to the login
     * screen.
     */
    private val pageName: String = VideoFragment::class.simpleName ?: ""

    /**
     * Holds only the like and collect requests, kept apart from the ticker so that pausing does
     * not cancel them.
     */
    private val disposables = CompositeDisposable()

    /**
     * Holds only the progress ticker, so onPause can stop it without touching behavior requests.
     */
    private val progressDisposables = CompositeDisposable()

    /**
     * The same object the click handlers and updateProgress change in place, so the RxBus event in
     * onDestroy carries every change made on this screen.
     */
    private var entity: VideoEntity? = null

    override fun getLayoutId() = layoutRes

    override fun getPageName() = pageName

    override fun getNeedLoadingView() = needLoadingView

    override fun createViewModel() = NewDiscoverViewModel(pageName)

    companion object {

        // The entity goes in as a Parcelable under "entity_data", the key showFragmentContentView
        // reads it back from.
        fun newInstance(data: VideoEntity): VideoFragment {
            val fragment = VideoFragment()
            val bundle = Bundle()
            bundle.putParcelable("entity_data", data)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The left title icon closes the whole activity, while the right one only hides the overlays;
     * a tap on the play area brings them back.
     */
    private fun bindEntity(data: VideoEntity) {
        binding?.titleBarBinding?.iconLeft?.setOnClickListener(::closeActivity)
        binding?.titleBarBinding?.iconRight?.setOnClickListener(::hideControlsOnClick)
        setupPlayer(data)
        bindBottomBar(data)
        bindDescription(data)
    }

    private fun bindDescription(data: VideoEntity) {
        binding?.descriptionBinding?.secondTextView?.text = data.description.orEmpty()
        binding?.descriptionBinding?.thirdTextView?.text = data.title.orEmpty()
        binding?.descriptionBinding?.firstTextView?.text = data.skipText.orEmpty()
        binding?.descriptionBinding?.ivAction?.let {
            ImageLoader
                .load(data.iconUrl.orEmpty())
                .placeholder(R.drawable.place_holder)
                .into(it, null)
        }
        binding?.descriptionBinding?.llAction?.setOnClickListener { view ->
            handleBannerClick(data, view)
        }
        binding?.descriptionBinding?.secondTextView?.setOnClickListener { view ->
            openWebLink(data, view)
        }
    }

    private fun bindBottomBar(data: VideoEntity) {
        bindLikeState(data)
        bindCollectState(data)
        binding?.bottomBar?.likeArea?.setOnClickListener { view ->
            handleLikeClick(data, view)
        }
        binding?.bottomBar?.collectArea?.setOnClickListener { view ->
            handleCollectClick(data, view)
        }
    }

    /**
     * The listener is attached before the path is set and play is called, so events caused by this
     * first play reach it.
     */
    private fun setupPlayer(data: VideoEntity) {
        binding?.playArea?.setOnClickListener(::togglePlayback)
        binding?.videoView?.setVideoPlayerListener(object : VideoTextureView.VideoPlayerListener {
            override fun onPlayEvent(code: Int) {
                when (code) {
                    // started
                    16 -> {
                        LogUtils.log("VideoFragment STATE_STARTED")
                        hideVideoLoading()
                    }
                    // paused
                    32 -> {
                        LogUtils.log("VideoFragment STATE_PAUSED")
                        showOverlayView()
                    }
                    // stopped
                    64 -> {
                        LogUtils.log("VideoFragment STATE_STOPPED")
                    }
                    // completed
                    128 -> {
                        LogUtils.log("VideoFragment STATE_COMPLETED")
                        // Shows the loading view and rewinds to 0 on completion; nothing here
                        // calls play again.
                        showVideoLoading()
                        binding?.videoView?.seekTo(0)
                    }
                }
            }
        })
        binding?.videoView?.setVideoPath(data.mediaUrl.orEmpty())
        // Starts from the position saved in the entity, which updateProgress keeps current while
        // the video runs.
        binding?.videoView?.seekTo(data.curPosition)
        binding?.videoView?.play()
    }

    private fun hideVideoLoading() {
        binding?.loadingView?.visibility = View.GONE
    }

    private fun showVideoLoading() {
        binding?.loadingView?.visibility = View.VISIBLE
    }

    /**
     * Uses the same view as showVideoLoading, so a pause and a loading state look the same.
     */
    private fun showOverlayView() {
        binding?.loadingView?.visibility = View.VISIBLE
    }

    /**
     * Read by togglePlayback so that the first tap while hidden restores the overlays instead of
     * toggling playback.
     */
    private var controlsHidden = false

    private fun setControlsHidden(hidden: Boolean) {
        controlsHidden = hidden
        // INVISIBLE rather than GONE keeps the views' space in the layout, so the video area does
        // not shift when the overlays come back.
        val mode = if (hidden) View.INVISIBLE else View.VISIBLE
        binding?.titleBarBinding?.titleBar?.visibility = mode
        binding?.descriptionBinding?.rootLayout?.visibility = mode
        binding?.progressBar?.visibility = mode
        binding?.bottomBar?.bottomLayout?.visibility = mode
    }

    /**
     * Emits every 100 ms on a new thread but updates on the main thread, because updateProgress
     * touches views.
     */
    private fun startProgressObserver() {
        Observable.interval(100, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { updateProgress() }
            .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("startProgressObserver"))
            .apply { progressDisposables.add(this) }
    }

    /**
     * Set only when the video was playing at pause time, so a video the user paused stays paused
     * after onResume.
     */
    private var resumePlayback = false

    override fun onDestroy() {
        super.onDestroy()
        binding?.videoView?.release()
        entity?.let {
            RxBus.get().sendEvent("rx_event_update_user_action_status", it)
        }
    }

    override fun onPause() {
        super.onPause()
        if (binding?.videoView?.isPlaying() == true) {
            resumePlayback = true
            binding?.videoView?.pause()
        }
        // Clear rather than dispose keeps the container usable, so onResume can add a new ticker.
        // Behavior requests are kept in a separate container, so they are not cancelled here.
        progressDisposables.clear()
    }

    override fun onResume() {
        super.onResume()
        if (resumePlayback) {
            binding?.videoView?.play()
            resumePlayback = false
        }
        // Starts a fresh ticker on every resume, matching the clear in onPause.
        startProgressObserver()
    }

    /**
     * The entity is kept in a field as well as bound, because onDestroy and updateProgress need it
     * later.
     */
    override fun showFragmentContentView() {
        super.showFragmentContentView()
        (arguments?.getParcelable("entity_data") as VideoEntity).let {
            entity = it
            bindEntity(it)
        }
    }

    private fun bindCollectState(data: VideoEntity) {
        // A positive count shows the number; zero or less shows the localized save label instead,
        // which may be null if no local strings are available.
        binding?.bottomBar?.collectCount?.text =
            if (data.collectNum > 0) data.collectNum.toString() else AppServiceHelper.getLocalString()?.strSave
        if (data.collected) {
            binding?.bottomBar?.collectIcon?.setImageDrawable(ResourcesUtils.getDrawable(R.drawable.icon_collect_red))
        } else {
            binding?.bottomBar?.collectIcon?.setImageDrawable(ResourcesUtils.getDrawable(R.drawable.icon_collect_white))
        }
    }

    private fun bindLikeState(data: VideoEntity) {
        // Same rule as the collect count, using the localized like label when the count is not
        // positive.
        binding?.bottomBar?.likeCount?.text =
            if (data.likeNum > 0) data.likeNum.toString() else AppServiceHelper.getLocalString()?.strLike
        if (data.liked) {
            binding?.bottomBar?.likeIcon?.setImageDrawable(ResourcesUtils.getDrawable(R.drawable.icon_like_red))
        } else {
            binding?.bottomBar?.likeIcon?.setImageDrawable(ResourcesUtils.getDrawable(R.drawable.icon_like_white))
        }
    }

    private fun updateProgress() {
        val videoView = binding?.videoView
        // Returns quietly when there is no view or player yet; a duration of zero or less is
        // skipped as well, which also avoids dividing by zero.
        val duration = videoView?.getDuration() ?: return
        if (duration <= 0) {
            return
        }
        val current = videoView.getCurPosition()
        // The position becomes a whole percent: a position of 30 in a duration of 120 gives 0.25 *
        // 100 = 25, and the fraction is truncated by toInt.
        val progress = ((current / duration.toFloat()) * 100).toInt()
        binding?.progressBar?.progress = progress
        // Recording the position here lets onDestroy report where playback stopped.
        entity?.curPosition = current
    }

    /**
     * The server only receives the new status; the counts and icons have already been updated
     * locally by the caller.
     */
    private fun requestBehavior(contentCode: String, contentPoolCode: String, feedType: String, status: Int) {
        // The request is added to disposables, which leaving the screen does not clear.
        viewModel.postBehavior(feedType, status, contentCode, contentPoolCode)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { LogUtils.logWithTag("discoverResponse", GsonUtils.getGson().toJson(it)) }
            .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("NewDiscoverFragment requestHashTagAndFeedListData "))
            .apply { disposables.add(this) }
    }

    private fun closeActivity(view: View) {
        activity?.finish()
    }

    private fun hideControlsOnClick(view: View) {
        setControlsHidden(true)
    }

    /**
     * While the overlays are hidden, a tap only shows them and returns, so it takes a second tap
     * to pause or play.
     */
    private fun togglePlayback(view: View) {
        if (controlsHidden) {
            setControlsHidden(false)
            return
        }
        if (binding?.videoView?.isPlaying() == true) {
            binding?.videoView?.pause()
        } else {
            binding?.videoView?.play()
        }
    }

    private fun openWebLink(data: VideoEntity, view: View) {
        context?.let {
            WebServiceHelper.startWeb(it, data.detailsUrl.orEmpty())
        }
    }

    /**
     * Opens the skipUrl action and logs a diversion event, whose title joins contentCode and title
     * with a plus, such as "c1+Title".
     */
    private fun handleBannerClick(data: VideoEntity, view: View) {
        context?.let {
            AppServiceHelper.actionResponse(data.skipUrl, it)
        }
        AnalyticsHelper.onEvent("posts_diversion",
                mapOf(
                        Pair("current_screen", "Discover"),
                        Pair("banner_name", data.skipText.orEmpty()),
                        Pair("button_name", data.skipUrl?.uri.orEmpty()),
                        Pair("title", "${data.contentCode}+${data.title.orEmpty()}"),
                ))
    }

    /**
     * Updates the UI before the request. If the entity was liked with likeNum 5, it becomes 4,
     * unliked, with a white icon, and a request is sent with the cancel status.
     */
    private fun handleLikeClick(data: VideoEntity, view: View) {
        val status: BehaviorStatus

        if (UserServiceHelper.isLogin()) {

            if (data.liked) {
                status = BEHAVIOR_STATUS_CANCLE
                data.likeNum--
            } else {
                status = BEHAVIOR_STATUS_DO
                data.likeNum++
            }
            // Flipped after the status is chosen, because the branch above reads the old value.
            data.liked = !data.liked
            bindLikeState(data)

            requestBehavior(
                    data.contentCode.orEmpty(),
                    data.contentPoolCode.orEmpty(),
                    LIKE.value,
                    status.value)

        } else {
            // A logged-out user is sent to login with this source tag, and nothing on the screen
            // changes.
            UserServiceHelper.startLogin(pageName + " VideoLike")
        }
    }

    /**
     * Works like handleLikeClick, with the collect flag, count, icons and behavior type instead.
     */
    private fun handleCollectClick(data: VideoEntity, view: View) {
        val status: BehaviorStatus

        if (UserServiceHelper.isLogin()) {

            if (data.collected) {
                status = BEHAVIOR_STATUS_CANCLE
                data.collectNum--
            } else {
                status = BEHAVIOR_STATUS_DO
                data.collectNum++
            }
            data.collected = !data.collected
            bindCollectState(data)

            requestBehavior(
                    data.contentCode.orEmpty(),
                    data.contentPoolCode.orEmpty(),
                    COLLECT.value,
                    status.value)

        } else {
            // As with likes, a logged-out user only gets the login screen, tagged with this page's
            // name.
            UserServiceHelper.startLogin(pageName + " VideoCollect")
        }
    }
}
