/*
 * A popup lists the sort options held by a FeedTitleBarViewEntity, opens at an anchor view's
 * screen position and plays a scale animation on the list. When an item is tapped, it marks that
 * item as the only selected one, copies its text into the sort label passed to the constructor,
 * reports the choice to the entity's callback and closes. setData must run first, or a tap finds
 * no entity and only updates the label with empty text. A tap on the root layout around the list
 * closes the popup.
 */
package com.ixlalor.store.base.component.feedtitlebar

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.heytap.store.base.core.util.postDelayed
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.WindowFeedBinding
import io.core.ui.popupwindow.StoreBasePopupWindow

class FeedWindow(
    context: Context,
    private var tvSortMode: AppCompatTextView) :
    StoreBasePopupWindow<WindowFeedBinding>(context) {

    override fun getLayoutId(): Int = R.layout.window_feed

    private val adapter =  FeedPupWindowAdapter()
    private var entity : FeedTitleBarViewEntity? = null

    /**
     * -1 equals ViewGroup.LayoutParams.MATCH_PARENT, so the window spans the full width while its
     * height wraps the list.
     */
    private var windowWidth : Int = -1
    private var windowHeight : Int = ViewGroup.LayoutParams.WRAP_CONTENT
    override fun getWidth(): Int = windowWidth
    override fun getHeight(): Int = windowHeight

    override fun initView() {
        super.initView()
        binding.rootLayout.setOnClickListener { onCloseClick(it) }

        initRecyclerView()
    }

    private fun initRecyclerView(){
        val rv = binding.clyRoot
        rv.layoutManager = LinearLayoutManager(rv.context)
        rv.adapter = adapter
        adapter.setOnItemClickListener { adapter, _, position ->
            onEntityItemClick(adapter, position)
        }
    }

    fun setData(data: FeedTitleBarViewEntity) {
        entity = data
        adapter.setList(data.feedWindowEntity)
    }

    /**
     * 在指定view的屏幕位置展示窗口
     * @param view 锚点，窗口显示在此view所在位置
     */
    fun showAtAnchor(view: View) {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1])
        postDelayed(0) {
            startEnterAnimation()
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onEntityItemClick(adapter: BaseQuickAdapter<*, *>, position: Int) {
        // Every flag is rewritten, so exactly one item stays selected; tapping position 2 of four
        // items gives false, false, true, false.
        entity?.feedWindowEntity?.iterator()?.withIndex()?.forEach { (index, value) ->
            value.isSelect = index == position
        }
        val entityItem = entity?.feedWindowEntity?.getOrNull(position)
        // A position out of range or a null content gives an empty string, which is still written
        // to the label and sent to the callback.
        val text = entityItem?.content ?: ""
        tvSortMode.text = text
        entity?.pupWindowItemAction?.pupWindowItemClick(position, text)
        dismiss()
    }

    private fun startEnterAnimation() {
        val animation = AnimationUtils.loadAnimation(context, R.anim.scale_anim)
        val clyRoot = binding.clyRoot
        clyRoot.clearAnimation()
        clyRoot.startAnimation(animation)
    }

}
