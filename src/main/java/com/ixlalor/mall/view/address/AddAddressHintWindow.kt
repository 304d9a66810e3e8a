/*
 * A popup hint that shows the given text and closes itself after two seconds or on a tap anywhere
 * in its root layout. initView binds the text and schedules the timer; the timer's subscription
 * goes into the inherited disposables. showAboveView then places the popup by absolute screen
 * coordinates just above an anchor view.
 */
package com.ixlalor.mall.view.address

import android.content.Context
import android.view.Gravity
import android.view.View
import com.heytap.store.base.core.widget.resources.ResourcesHelper
import com.ixlalor.mall.sdk.R
import com.ixlalor.mall.sdk.databinding.WindowAddAddressHintBinding
import io.core.ui.popupwindow.StoreBasePopupWindow
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit

class AddAddressHintWindow(context: Context, private val hint: String) :
    StoreBasePopupWindow<WindowAddAddressHintBinding>(context) {
    override fun getLayoutId(): Int =
        R.layout.window_add_address_hint

    /**
     * -1 and -2 equal Android's MATCH_PARENT and WRAP_CONTENT constants, so the popup spans the
     * full width and wraps its content's height.
     */
    override fun getPopupWidth(): Int =
        -1

    override fun getPopupHeight(): Int =
        -2

    override fun initView() {
        super.initView()

        setAnimationStyle(com.heytap.store.base.core.R.style.Animation_Window_Hint)

        // binding is dereferenced with !!, so it must already be set once super.initView returns;
        // a null binding throws here.
        binding!!.rootLayout.setOnClickListener { dismissWindow() }
        binding!!.hintText.setText(hint)

        // 2 秒后自动关闭
        Observable.timer(2, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { dismiss() }
            .addTo(disposables)
    }

    private fun dismissWindow() {
        dismiss()
    }

    fun showAboveView(hideView: View) {
        val location = IntArray(2)
        hideView.getLocationOnScreen(location)
        val offset: Int = ResourcesHelper.getAppDimensionPixelOffset(com.heytap.store.base.core.R.dimen.dp_80)
        // Gravity.NO_GRAVITY makes x and y absolute screen coordinates, and y is raised by dp_80. For
        // example, an anchor top of 1500 px minus 240 px at density 3 gives 1260.
        this.showAtLocation(hideView, Gravity.NO_GRAVITY, location[0], location[1] - offset)
    }

    companion object
}
