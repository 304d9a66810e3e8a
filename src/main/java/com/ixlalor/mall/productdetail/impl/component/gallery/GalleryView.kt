/*
 * Shows a GalleryEntity as a banner with auto-looping off and a rectangle indicator, and splits
 * touch gestures between the banner and an outer RecyclerView registered through setListView.
 * touchDownX, touchDownY and intercepting carry state from the down event across the rest of one
 * gesture. Because of this, forwarding to the list only happens once setListView has been called.
 */
package com.ixlalor.mall.productdetail.impl.component.gallery

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.databinding.GalleryLayoutBinding
import com.ixlalor.mall.productdetail.view.DetailRecyclerView
import com.youth.banner.indicator.RectangleIndicator
import kotlin.math.abs

internal class GalleryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: GalleryLayoutBinding

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.gallery_layout, this, true
        )
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun initView() {

    }


    private fun setBannerData(data: GalleryEntity) {
        binding.banner.let {
            // A new adapter is built on every call, taking the entity's items and action as they
            // are at this moment.
            val galleryAdapter = GalleryAdapter(data)
            it.setAdapter(galleryAdapter)
            it.isAutoLoop(false)
            it.setIndicator(RectangleIndicator(it.context))
        }
    }

    private var touchDownX: Float = 0f
    private var touchDownY: Float = 0f
    private var intercepting = false
    var recyclerView: RecyclerView? = null

    // A mainly vertical drag is handed over to the outer list instead of the banner
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            touchDownX = event.x
            touchDownY = event.y
            (recyclerView as? DetailRecyclerView)?.setInterceptTouchEvent(true)
            recyclerView?.dispatchTouchEvent(event)
        } else if (event.action == MotionEvent.ACTION_MOVE) {
            // Example: a down at (100,100) and a move to (104,115) give dy 15, which is above 10
            // and above dx 4, so the gesture goes to the list. A move to (130,108) instead leaves
            // it with the banner.
            if (abs(event.y - touchDownY) > 10f && abs(event.y - touchDownY) > abs(event.x - touchDownX)) {
                intercepting = true
            }
        } else if (event.action == MotionEvent.ACTION_CANCEL || event.action == MotionEvent.ACTION_UP) {
            (recyclerView as? DetailRecyclerView)?.setInterceptTouchEvent(false)
        }
        // Once set, intercepting stays true until up or cancel, even if the finger later moves
        // sideways. Each event then goes to the list, the parent is told not to intercept, and the
        // banner gets none of them.
        return if (intercepting) {
            parent.requestDisallowInterceptTouchEvent(true)
            recyclerView?.dispatchTouchEvent(event)
            if (event.action == MotionEvent.ACTION_CANCEL || event.action == MotionEvent.ACTION_UP) {
                intercepting = false
            }
            true
        } else {
            super.dispatchTouchEvent(event)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        initView()
    }

    fun setData(data: GalleryEntity) {
        setBannerData(data)
        binding.executePendingBindings()
    }

    fun setListView(recyclerView: RecyclerView?) {
        this.recyclerView = recyclerView
    }
}
