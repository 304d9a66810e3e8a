/*
 * Draws one home tab whose layout is inflated in the background and attached when ready. Name and
 * selected state given before inflation finishes are kept in fields and replayed in the inflation
 * callback. Later calls apply them right away. Touch events go to a `GestureDetector` that reports
 * taps to this view, which forwards them to an optional outside listener.
 */
package com.ixlalor.mall.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.asynclayoutinflater.view.AsyncLayoutInflater

import com.heytap.store.platform.tools.ResourcesUtils
import com.ixlalor.mall.sdk.R
import com.ixlalor.store.bindingadapter.bindFont
import com.ixlalor.store.font.OnePlusFont

//首页tab
class MainTabView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    FrameLayout(context, attrs, defStyleAttr), GestureDetector.OnDoubleTapListener {

    //tab名称
    private var tabName: String? = null
    //tab状态
    private var tabStatus: Boolean? = null
    //加载的视图
    private var tabView: View? = null
    //手势监听
    private var gestureDetector: GestureDetector? = null
    //双击事件
    private var doubleTapListener: GestureDetector.OnDoubleTapListener? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0)

    init {
        // 初始化视图
        val asyncLayoutInflater = AsyncLayoutInflater(context)
        // The callback runs on the main thread once inflation finishes. Until then `tabView` is
        // null, so the setters only record their values.
        asyncLayoutInflater.inflate(R.layout.item_home_tab, this, { view, _, parent ->
            tabView = view
            tabName?.let { setText(it) }
            tabStatus?.let { setTabSelected(it) }
            parent?.addView(view)
        })
        // The plain listener is empty, so only the double-tap listener set below has any effect.
        gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {

        }, null)
        // 设置双击事件的监听器
        gestureDetector?.setOnDoubleTapListener(this)
    }

    /**
     * 设置Tab是否被选中
     * @param enabled true表示被选中，false表示未被选中
     */
    private fun setTabSelected(enabled: Boolean) {
        tabView?.let {
            it.findViewById<AppCompatTextView>(R.id.tab_name).isSelected = enabled
        }
    }

    /**
     * 设置Tab的文本
     * @param text 要设置的文本
     */
    private fun setText(text: String) {
        tabView?.let { view ->
            val textView = view.findViewById<AppCompatTextView>(R.id.tab_name)
            textView.text = text
            textView.bindFont(OnePlusFont.SANS_TEXT_MEDIUM_500)
            // Compares against the localized account-tab string and hides the divider only on that
            // tab.
            if (text == ResourcesUtils.getString(com.ixlalor.store.R.string.main_tab_account)) {
                view.findViewById<View>(R.id.divide_line).visibility = View.GONE
            }
        }
    }

    /**
     * 当用户双击时调用此方法
     * @param e 描述双击事件的MotionEvent对象
     * @return true表示事件已被处理，false表示事件未被处理
     */
    override fun onDoubleTap(e: MotionEvent): Boolean {
        // Returns true whether or not an outside listener is set.
        doubleTapListener?.onDoubleTap(e)
        return true
    }

    /**
     * 当双击事件发生时调用此方法
     * @param e 描述双击事件的MotionEvent对象
     * @return true表示事件已被处理，false表示事件未被处理
     */
    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
        doubleTapListener?.onDoubleTapEvent(e)
        return true
    }

    /**
     * 当用户在单击后确认单击事件时调用此方法
     * @param e 描述单击事件的MotionEvent对象
     * @return true表示事件已被处理，false表示事件未被处理
     */
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        doubleTapListener?.onSingleTapConfirmed(e)
        return true
    }


    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The detector sees every event passed here. It receives the later events of a gesture
        // only if `super.onTouchEvent` consumed `ACTION_DOWN`, which for example happens when the
        // view is clickable.
        gestureDetector?.onTouchEvent(event)
        return super.onTouchEvent(event)
    }

    /**
     * 设置双击事件的监听器
     * @param listener 实现OnDoubleTapListener接口的监听器对象
     */
    fun setDoubleTapListener(listener: GestureDetector.OnDoubleTapListener?) {
        doubleTapListener = listener
    }

    /**
     * 设置Tab的名称
     * @param text Tab名称
     */
    fun setTabName(text: String) {
        // Stores the name so the inflation callback can apply it if the layout is not ready yet.
        tabName = text
        setText(text)
    }

    /**
     * 设置Tab的选中状态
     * @param select true表示被选中，false表示未被选中
     */
    fun setTabStatus(select: Boolean) {
        // Stores the state for the same replay in the inflation callback.
        tabStatus = select
        setTabSelected(select)
    }

}
