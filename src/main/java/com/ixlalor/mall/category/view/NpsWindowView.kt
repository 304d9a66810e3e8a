/*
 * Shows an inline survey prompt for one scene (store, category, product detail or other) and opens
 * a web view dialog for it. showQuestionnaire sets the scene and checks the view model's timing.
 * For logged-in users it also fetches a server setting, and the prompt is shown only if that
 * setting says the interval has passed. The view model's onShown and onClosed callbacks open the
 * dialog or hide the prompt and broadcast finish events on RxBus. An instance whose scene matches
 * a finish event starts a three-second timer that dismisses everything. RxBus subscriptions live
 * in disposables: they are cleared on detach and re-created on attach.
 */
package com.ixlalor.mall.category.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.platform.tools.SizeUtils
import com.heytap.user.UserServiceHelper
import com.ixlalor.mall.category.R
import com.ixlalor.mall.category.databinding.NpsPopwindowLayoutBinding
import com.ixlalor.mall.category.viewmodel.NPSVModel
import com.ixlalor.mall.util.NumberConvertUtil
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.servicehelper.WebServiceHelper
import com.ixlalor.store.constant.NpsType
import com.ixlalor.store.dispatcher.Dispatcher
import com.ixlalor.store.global.QuestionnaireVO
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.rxkotlin.addTo
import kotlin.jvm.JvmOverloads

class NpsWindowView @JvmOverloads constructor(
    mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(mContext, attrs, defStyleAttr) {

    /**
     * Created lazily in showDialog and reused on later shows; dismiss() nulls it so the next show
     * builds a fresh dialog.
     */
    private var dialogFragment: DialogFragment? = null
    private var countDownTimer: CountDownTimer? = null
    private var isShowing = false
    /**
     * True when the dispatcher's appType is nonzero. In that case opening the dialog also hides
     * this prompt and broadcasts the EU finish event.
     */
    private var isAppTypeSet = false
    val binding: NpsPopwindowLayoutBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.nps_popwindow_layout,
            this,
            true
        )
    private val vm = NPSVModel()
    /**
     * An empty container is how onAttachedToWindow detects that the subscriptions were cleared and
     * must be re-made.
     */
    private var disposables = CompositeDisposable()

    /**
     * setViewModel must run before setupViews wires the vm callbacks. The view starts hidden, and
     * the timer exists before any finish event can start it.
     */
    init {
        binding.setViewModel(vm)
        setupViews()
        setViewVisible(false)
        subscribeToNpsFinish()
        subscribeToEuFinishEvent()
        createDismissTimer()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // init already subscribed, so the first attach does nothing here; after a detach cleared
        // the container, the next attach subscribes again.
        if (disposables.size() == 0) {
            subscribeToNpsFinish()
            subscribeToEuFinishEvent()
        }
    }

    override fun onDetachedFromWindow() {
        // clear() disposes the subscriptions but leaves the container reusable, so later addTo
        // calls still work.
        disposables.clear()
        super.onDetachedFromWindow()
    }

    /**
     * The payload is ignored, so any EU finish event hides this view whatever its scene.
     */
    private fun subscribeToEuFinishEvent() {
        RxBus.get()
            .receiveEvent("rx_event_eu_nps_finish", String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                setViewVisible(false)
            }
            .subscribe(Functions.emptyConsumer())
            .addTo(disposables)
    }

    private fun subscribeToNpsFinish() {
        RxBus.get()
            .receiveEvent("rx_event_nps_finish", String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Only an instance whose scene equals the payload marks the survey ended and
                // (re)starts the 3 s dismissal timer.
                if (it == vm.scene) {
                    vm.markEnded()
                    countDownTimer?.start()
                }
            }
            .subscribe(Functions.emptyConsumer())
            .addTo(disposables)

    }

    private fun setupViews() {
        layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // With a nonzero appType the prompt hides as the dialog opens, and the broadcast hides
        // every listening NpsWindowView.
        vm.onShown = {
            showDialog()
            if (isAppTypeSet) {
                setViewVisible(false)
                RxBus.get().sendEvent("rx_event_eu_nps_finish", vm.scene)
            }
        }
        // This broadcast also reaches this instance, whose matching scene starts its own dismissal
        // timer.
        vm.onClosed = {
            setViewVisible(false)
            RxBus.get().sendEvent("rx_event_nps_finish", vm.scene)
        }
        binding.ivClose.contentDescription =
            AppServiceHelper.getLocalString()?.getCloseStr()
    }

    private fun setViewVisible(isShow: Boolean) {
        // The store scene gets 16dp padding on the sides and bottom and none on top; the category
        // scene gets 16dp sides and 24dp top and bottom. Other scenes keep their current padding.
        // This runs on every visibility change, so the scene must be set first.
        if (vm.scene == NpsType.STORE.type) {
            val padding = SizeUtils.dp2px(16f)
            binding.layoutContent.setPadding(padding, 0, padding, padding)
        } else if (vm.scene == NpsType.CATE_GORY.type) {
            val paddingHigh = SizeUtils.dp2px(24f)
            val padding = SizeUtils.dp2px(16f)
            binding.layoutContent.setPadding(padding, paddingHigh, padding, paddingHigh)
        }
        when (isShow) {
            false -> {
                // Height 0 plus GONE collapses the row. Showing restores WRAP_CONTENT only when it
                // was collapsed, which avoids a needless layout request.
                layoutParams.height = 0
                requestLayout()
            }
            true -> {
                if (layoutParams.height == 0) {
                    layoutParams.height = LayoutParams.WRAP_CONTENT
                    requestLayout()
                }
            }
        }
        this.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    private fun createDismissTimer() {
        // A single 3000 ms run whose 1000 ms ticks do nothing; calling start() again restarts the
        // full three seconds.
        countDownTimer = object : CountDownTimer(3000L, 1000L) {
            override fun onFinish() {
                if (this@NpsWindowView.dialogFragment?.showsDialog == true) {
                    this@NpsWindowView.dialogFragment?.dismiss()
                }
                if (this@NpsWindowView.dialogFragment?.showsDialog == true) {
                    this@NpsWindowView.dialogFragment?.dismiss()
                }
                // Hides the view and drops the dialog reference, so the next showDialog creates a
                // new dialog.
                dismiss()
            }

            override fun onTick(millisUntilFinished: Long) {
            }

        }
    }

    private fun showDialog() {
        // The title is empty when appType is 0; otherwise it is the localized feedback title, or
        // "" when no localized strings are available.
        val type = if (Dispatcher.getDispatcher().appType == 0) {
            ""
        } else {
            AppServiceHelper.getLocalString()?.getNpsTitleFeedbacks() ?: ""
        }
        // Tip, title and scene are fixed when the dialog is built; later changes reach it only
        // after dismiss() clears the reference.
        if (dialogFragment == null) {
            dialogFragment = WebServiceHelper.createWebViewDialog(
                vm.npsTip.get() ?: "",
                type,
                vm.scene,
                2, true
            )
        }
        dialogFragment?.apply {
            // The first show uses the activity's fragment manager with a scene-based tag, and
            // nothing appears if the context is not a FragmentActivity. If the fragment is already
            // added, its existing Dialog is shown again.
            if (!isAdded) {
                val viewContext = this@NpsWindowView.context
                if (viewContext is FragmentActivity) {
                    show(
                        viewContext.supportFragmentManager,
                        when {
                            vm.scene == NpsType.CATE_GORY.type -> {
                                "categoryDialog"
                            }
                            vm.scene == NpsType.STORE.type -> {
                                "storeDialog"
                            }
                            vm.scene == NpsType.PRODUCT_DETAIL.type -> {
                                "productDetailDialog"
                            }
                            else -> {
                                "otherDialog"
                            }
                        }
                    )
                }
            } else {
                dialog?.show()
            }
        }
    }

    private fun fetchNpsSetting(npsId: String, appType: Long) {
        // expiryTime arrives as the appType argument, so the recent-end check is made against that
        // interval.
        if (vm.isRecentlyEnded(appType)) return
        // Logged-out users see the prompt with no server check.
        if (UserServiceHelper.isLogin()) {
            var isShow = true
            vm.fetchSetting(npsId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // The server data must be a String. Non-numeric text becomes 0 before
                    // isExpired decides. If the request fails, isShow stays true, so doFinally
                    // still shows the prompt.
                    isShow = vm.isExpired(
                        NumberConvertUtil.toLongOrZero(it.data as String)
                    )
                }
                .doFinally {
                    // Shown unless the server setting says the survey is still within its interval
                    if (isShow) {
                        showView()
                    }
                }
                .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("--fetchNpsSetting--"))
        } else {
            showView()
        }
    }

    /**
     * Hides the prompt, dismisses any dialog and forgets it; this is called both by the timer and
     * from outside.
     */
    fun dismiss() {
        setViewVisible(false)
        isShowing = false
        dialogFragment?.dismiss()
        dialogFragment = null
    }

    /**
     * The scene is set first so that padding and the finish-event filters use it. The prompt stays
     * hidden unless every check below passes.
     */
    fun showQuestionnaire(data: QuestionnaireVO, type: String) {
        vm.scene = type
        setViewVisible(false)
        isAppTypeSet =
            (Dispatcher.getDispatcher().appType != 0)
        // Returns early, leaving the prompt hidden, while the click interval from expiryTime has
        // not passed.
        if (!vm.isClickExpired(data.configMap.expiryTime)) {
            return
        }
        vm.npsTip.set(data.configMap.popUpCopy)
        vm.setIntervalMillis(data.configMap.expiryTime)
        fetchNpsSetting(
            type,
            data.configMap.expiryTime
        )
    }

    private fun showView() {
        setViewVisible(true)
    }
}
