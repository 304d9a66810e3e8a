/*
 * Displays one main tab whose layout is inflated off the main thread, so its name and selected
 * state may arrive before the layout exists. Both setters store the value and apply it only if the
 * inflated view is present, and the inflation callback then replays whatever was stored. Touches
 * are fed to a GestureDetector that reports taps to this view, which passes them on to an optional
 * external listener.
 */
package com.ixlalor.store.base.component.maintab

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import com.heytap.store.platform.tools.ResourcesUtils
import com.ixlalor.store.base.component.R
import com.ixlalor.store.bindingadapter.bindFont
import com.ixlalor.store.font.OnePlusFont

class DiscoverMainTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), GestureDetector.OnDoubleTapListener {
    /**
     * Null until the inflation callback runs, and every view update is skipped while it is null.
     */
    private var tabView: View? = null
    private var tabName: String? = null
    private var tabStatus: Boolean? = null
    private var doubleTapListener: GestureDetector.OnDoubleTapListener? = null
    private var gestureDetector: GestureDetector? = null

    init {
        val view = this
        // AsyncLayoutInflater does not attach what it inflates, so the callback adds it to the
        // parent itself. It assigns tabView first so that the replayed setters can reach it.
        AsyncLayoutInflater(context).inflate(R.layout.item_home_tab, this) { v, resid, parent ->
            view.tabView = v
            // apply the name and state that were set before inflation finished
            if (tabName != null) {
                setText(tabName!!)
            }

            if (tabStatus != null) {
                setTabSelected(tabStatus!!)
            }
            parent?.addView(v)
        }
        gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {}, null)
        gestureDetector?.setOnDoubleTapListener(this)
    }

    fun setDoubleTapListener(androidGestureDetectorOnDoubleTapListener: GestureDetector.OnDoubleTapListener?) {
        this.doubleTapListener = androidGestureDetectorOnDoubleTapListener
    }

    fun setTabName(tabName: String) {
        this.tabName = tabName
        setText(tabName)
    }

    fun setTabStatus(tabStatus: Boolean) {
        this.tabStatus = tabStatus
        setTabSelected(tabStatus)
    }

    private fun setText(text:String){
        tabView?.let {
            val tabNameTv = it.findViewById<AppCompatTextView>(R.id.tab_name)
            tabNameTv.setText(text);
            tabNameTv.bindFont(OnePlusFont.SANS_TEXT_MEDIUM_500);
            // Only the account tab hides its divider, and nothing here shows the divider again.
            if (text == ResourcesUtils.getString(com.ixlalor.store.R.string.main_tab_account)){
                it.findViewById<View>(R.id.divide_line).visibility = GONE
            }
        }
    }
    private fun setTabSelected(tabSelected:Boolean){

        tabView?.let {
            val tabNameTv = it.findViewById<AppCompatTextView>(R.id.tab_name)
            tabNameTv.isSelected = tabSelected
        }
    }

    /**
     * Returns true whether or not a listener is set, ignoring the listener's result.
     */
    override fun onDoubleTap(e: MotionEvent): Boolean {
        if (doubleTapListener != null) {
            doubleTapListener!!.onDoubleTap(e)
        }

        return true
    }

    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
        if (doubleTapListener != null) {
            doubleTapListener!!.onDoubleTapEvent(e)
        }

        return true
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        if (doubleTapListener != null) {
            doubleTapListener!!.onSingleTapConfirmed(e)
        }

        return true
    }
    /**
     * The detector sees every non-null event, but whether the event is consumed is decided only by
     * the FrameLayout default.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event != null){
            gestureDetector?.onTouchEvent(event)
        }
        return super.onTouchEvent(event)
    }
}
