/*
 * Shows a bottom popup that asks the user to switch to the region owning `storeViewCode`, and it
 * appears only after a two-second delay. The cancel button runs `confirmCallback` and closes the
 * popup. The confirm button searches `RegionHelper`'s region tree for the matching store, saves
 * it, and then starts a chain of reloads. That chain requests a token, fetches the region list,
 * the domain whitelist and the local strings, and then refreshes token, account, member state and
 * the home page. The agree checkbox flips `viewModel.isConfirmed` and restyles the confirm button
 * to match.
 */
package com.ixlalor.mall.view.popupWindow

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.CountDownTimer
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import com.heytap.store.base.core.R
import com.heytap.store.base.core.bean.CountryResponse
import com.heytap.store.base.core.bean.StoreResponse
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.platform.tools.ResourcesUtils
import com.heytap.user.UserServiceHelper
import com.ixlalor.mall.network.helper.AccessTokenHelper
import com.ixlalor.mall.sdk.databinding.ChooseRegionPopupwindowBinding
import com.ixlalor.mall.util.LocalStringUtil
import com.ixlalor.mall.util.OpMemberInitHelper
import com.ixlalor.mall.util.RegionHelper
import com.ixlalor.mall.util.UrlHelper
import com.ixlalor.mall.viewmodel.ChooseRegionVModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers

//选择地区弹出窗
class ChooseRegionPopupWindow(
    private val mContext: Context,
    private val storeViewCode: String,
    private val confirmCallback: () -> Unit
) : PopupWindow(mContext) {

    /**
     * Builds the window and schedules its delayed show. Any exception thrown while constructing
     * it, such as during layout inflation, is printed rather than passed up to the caller.
     */
    companion object {
        /**
         * 显示地区选择弹窗
         */
        @SuppressLint("CheckResult")
        fun showFrom(
            context: Context,
            view: View,
            storeViewCode: String,
            confirmCallback: () -> Unit
        ) {
            try {
                val window = ChooseRegionPopupWindow(
                    context,
                    storeViewCode,
                    confirmCallback
                )
                window.showDelayed(view)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Property initializers run in declaration order before the later `init` block, so `binding`
     * and `viewModel` already exist when `init` wires them.
     */
    private val binding = ChooseRegionPopupwindowBinding.inflate(LayoutInflater.from(mContext))
    private val viewModel = ChooseRegionVModel(mContext, storeViewCode)

    init {
        binding.viewModel = viewModel
        setupWindow()
        bindListeners()
    }

    /**
     * The timer runs for 2000 ms with 500 ms ticks, and the ticks do nothing. Only `onFinish`
     * acts, showing the popup 2 seconds after `start`.
     */
    private fun createDelayTimer(anchor: View) = object : CountDownTimer(2000, 500) {
        override fun onTick(millisUntilFinished: Long) = Unit
        override fun onFinish() {
            showPopup(anchor)
        }
    }

    /**
     * 延迟显示弹窗
     */
    fun showDelayed(view: View) {
        createDelayTimer(view).start()
    }

    /**
     * 直接显示弹窗
     */
    fun showPopup(view: View) {
        try {
            // `showAtLocation` does nothing on a window that is already showing, so the window is
            // dismissed first and shown again fresh. The surrounding catch keeps a failed show,
            // such as one with a dead window token, from crashing.
            if (isShowing) dismiss()
            showAtLocation(view, Gravity.BOTTOM, 0, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 配置 PopupWindow 基本属性
     */
    private fun setupWindow() {
        contentView = binding.root
        this.width = ViewGroup.LayoutParams.MATCH_PARENT
        this.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Touches outside the popup do not close it, so the user must use cancel or confirm.
        this.isOutsideTouchable = false
        this.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        this.animationStyle = R.style.Animation_Window_Bottom
        // Makes links inside `countText` clickable.
        binding.countText.movementMethod = LinkMovementMethod()
    }

    /**
     * 绑定点击事件
     */
    private fun bindListeners() {
        // Leaves the region unchanged, and this is the only path that invokes `confirmCallback`.
        binding.cancelButton.setOnClickListener {
            confirmCallback.invoke()
            dismiss()
        }

        // The popup closes even when no store matches and nothing is switched.
        binding.confirmButton.setOnClickListener {
            confirmSelectedRegion()
            dismiss()
        }

        // Mirrors the flag into the observable `visible` field so data-bound views update, then
        // restyles the button.
        binding.agreeCheckBox.setOnClickListener {
            viewModel.isConfirmed = !viewModel.isConfirmed
            viewModel.visible.set(viewModel.isConfirmed)
            updateButtonStyle()
        }

        // Applies the style for the starting value of `isConfirmed`.
        updateButtonStyle()
    }

    /**
     * 更新确认按钮样式
     */
    private fun updateButtonStyle() {
        if (viewModel.isConfirmed) {
            binding.confirmButton.setBackgroundResource(com.ixlalor.mall.sdk.R.drawable.bg_cancel_button)
            binding.confirmButton.setTextColor(
                ResourcesUtils.getColor(com.ixlalor.mall.sdk.R.color.color_F2FFFFF)
            )
        } else {
            binding.confirmButton.setBackgroundResource(com.ixlalor.mall.sdk.R.drawable.bg_cancel_button_disabled)
            binding.confirmButton.setTextColor(
                ResourcesUtils.getColor(com.ixlalor.mall.sdk.R.color.color_4D000000)
            )
        }
    }

    /**
     * 刷新 Token、用户信息、会员信息、首页内容
     */
    @SuppressLint("CheckResult")
    private fun refreshAfterRegionChange() {
        // 重置token
        AccessTokenHelper.getInstance().reloadCachedToken()
        // 重置用户信息
        UserServiceHelper.requestAccountDomain()
        // 重置会员信息
        OpMemberInitHelper.init(mContext)
        // 通知首页刷新
        RxBus.get().sendEvent("rx_event_store_top_update", Any())
    }


    /**
     * 请求 AccessToken → 加载 region → domain → 本地化 → 通知首页刷新
     */
    @SuppressLint("CheckResult")
    private fun requestAccessToken() {
        // Each `flatMap` starts only after the previous step emits, and every result is discarded.
        // An error at any step skips the remaining steps and is printed under the tag
        // "getAccessToken".
        AccessTokenHelper.getInstance()
            .requestAccessToken()
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { d -> }
            .flatMap { token ->
                RegionHelper.getInstance().fetchRegionListObservable()
            }
            .flatMap { response ->
                UrlHelper.instance.requestDomainWhiteList()
            }
            .flatMap { response -> LocalStringUtil.getInstance().requestLocalStrings() }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { response ->
            }
            .doFinally {
                // `doFinally` runs on both success and error, so the refresh happens even if a
                // reload step failed. Normally it runs on the main thread because of the preceding
                // `observeOn`.
                refreshAfterRegionChange()
            }
            .doOnError { }
            .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("getAccessToken"))
    }

    /**
     * 从地区列表中拿到对应的 store 进行切换
     */
    private fun switchRegion(region: String, store: StoreResponse, country: CountryResponse) {
        // Saves the chosen region before starting the reload chain.
        RegionHelper.getInstance().setRegion(mContext, region, store, country)
        requestAccessToken()
    }

    /**
     * 根据 storeViewCode 查找地区并完成地区切换逻辑
     */
    private fun confirmSelectedRegion() {
        // The search goes region, then country, then store, and a null country or store list
        // counts as empty. For example, if the code matches the second store of the first country,
        // that store and its parents are used. If no store matches, nothing happens.
        val regions = RegionHelper.getInstance().getRegions()
        for (region in regions) {
            for (country in region.countries.orEmpty()) {
                for (store in country.store.orEmpty()) {
                    if (store.storeViewCode == storeViewCode) {
                        // A null region name is passed as an empty string. Returning here means
                        // only the first matching store is used when a code is duplicated.
                        switchRegion(region.region ?: "", store, country)
                        return
                    }
                }
            }
        }
    }
}
