/*
 * Shows a popup hint card whose left margin lines up just past the last character of a TextView.
 * showForView first shows it invisibly so the hint layout gets measured. On the first global
 * layout it dismisses, reshows the card raised by the measured height, and makes it visible. Every
 * show path runs prepareContent first, which sets the content view, padding, size, touch behaviour
 * and hint text. A five-second timer is held in a CompositeDisposable that dismiss clears.
 */
package com.ixlalor.mall.productdetail.impl.component.rccbenefits.benefit

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.AnimationDrawable
import android.text.Layout
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.heytap.store.platform.tools.LogUtils
import com.heytap.store.platform.tools.ResourcesUtils
import com.heytap.store.platform.tools.SizeUtils
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.databinding.WindowBenefitHintBinding
import io.core.ui.popupwindow.FixedLocationErrorPopupWindow
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit

class BenefitHintPupWindow constructor(context: Context, private val hint: String) :
    FixedLocationErrorPopupWindow(context) {
    /**
     * The parent is null, so the attach flag has no effect. The inflated root becomes the content
     * view in prepareContent.
     */
    val binding: WindowBenefitHintBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.window_benefit_hint, null, true
    )
    private var disposables = CompositeDisposable()

    private fun dismissSelf() {
        dismiss()
    }

    /**
     * Returns the x position and line top of the character at newOffset, in the TextView layout's
     * coordinates. The line bottom and secondary horizontal are only logged.
     */
    private fun getOffsetPoint(view: TextView, newOffset: Int): Point {
        val layout: Layout = view.layout
        val line: Int = layout.getLineForOffset(newOffset)
        val frame = Rect()
        layout.getLineBounds(line, frame)
        val top: Int = frame.top
        val bot: Int = frame.bottom
        val left = layout.getPrimaryHorizontal(newOffset)
        val right = layout.getSecondaryHorizontal(newOffset)
        LogUtils.instance.d("getOffsetPoint:${top}_$bot:${left}_$right")
        return Point(left.toInt(), top)
    }

    private fun prepareContent() {
        contentView = binding.root
        initView()
    }

    /**
     * Needs a laid-out TextView with text, since it uses the last character's offset. The card's
     * left margin is glyph x + 16dp + 42dp − 6dp − 1px. The window y is screen y + line top −
     * adjustTop − 10dp. Example: y=800, line top 0, adjustTop 120 and 10dp = 30px give 650.
     */
    private fun showNearText(view: TextView, location: IntArray, adjustTop: Int) {
        val offsetPoint = getOffsetPoint(view, view.text.length - 1)
        val params = binding.hintCard.layoutParams as ViewGroup.MarginLayoutParams
        val resourceUtils = ResourcesUtils
        val leftMargin = resourceUtils.getDimensionPixelOffset(com.ixlalor.store.base.component.R.dimen.dp_16)
        val rightPos = resourceUtils.getDimensionPixelOffset(com.ixlalor.store.base.component.R.dimen.dp_42)
        val textMargin = resourceUtils.getDimensionPixelOffset(com.ixlalor.store.base.component.R.dimen.dp_6)
        params.leftMargin = offsetPoint.x + leftMargin + rightPos - textMargin - 1
        binding.hintCard.requestLayout()
        showAtLocation(view, Gravity.NO_GRAVITY, 0, location[1] + offsetPoint.y - adjustTop - SizeUtils.instance.dp2px(10f))
    }

    override fun shouldAdjustHeight(): Boolean {
        return false
    }

    /**
     * clear, rather than dispose, cancels the pending timer but keeps the composite usable for the
     * timer that initView subscribes on the next show.
     */
    override fun dismiss() {
        super.dismiss()
        disposables.clear()
    }

    /**
     * Runs on every show, so it reapplies size, focus, background and the click-to-dismiss
     * listener each time, and subscribes a fresh timer.
     */
    fun initView() {
        val padding = ResourcesUtils.getDimensionPixelOffset(com.ixlalor.store.base.component.R.dimen.dp_16)
        contentView.setPadding(padding, 0, padding, 0)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        isFocusable = true
        setBackgroundDrawable(AnimationDrawable())
        binding.rootLayout.setOnClickListener { this.dismissSelf() }
        binding.hintText.text = hint
        Observable.timer(5L, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
            }
            .addTo(disposables)
    }

    /**
     * Only TextView anchors are shown. For any other view the method just logs its screen
     * location.
     */
    fun showForView(view: View) {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        if (view is TextView) {
            // The listener removes itself first so the reposition runs only once. Otherwise its
            // own dismiss and show would cause layouts that call it again.
            binding.hintLayout
                .viewTreeObserver
                .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        binding.hintLayout
                            .viewTreeObserver
                            .removeOnGlobalLayoutListener(this)

                        val viewHeight: Int = binding.hintLayout.measuredHeight
                        dismiss()
                        LogUtils.instance.d("showForView:$viewHeight")
                        showNearText(view, location, viewHeight)
                        binding.rootLayout.visibility = View.VISIBLE
                    }
                })
            // First pass: shown invisible with adjustTop 0 so the hint layout gets a measured
            // height before the listener places it for real.
            binding.rootLayout.visibility = View.INVISIBLE
            showNearText(view, location, 0)
        }
        LogUtils.instance.d("showViewTop:${location[0]}_${location[1]}")
    }

    override fun showAsDropDown(anchor: View, xoff: Int, yoff: Int, gravity: Int) {
        prepareContent()
        super.showAsDropDown(anchor, xoff, yoff, gravity)
    }

    override fun showAtLocation(parent: View, gravity: Int, x: Int, y: Int) {
        prepareContent()
        super.showAtLocation(parent, gravity, x, y)
    }

    companion object
}
