/*
 * Acts as the load-more footer of a SmartRefreshLayout. onMoving fills a progress bar while the
 * user pulls up, onStartAnimator turns the bar into an indeterminate spinner, and onFinish stops
 * and hides it. setNoMoreData sets a flag on the UI thread that swaps the bar for a text view and
 * stops onStateChanged from showing the bar.
 */
package com.ixlalor.store.viewmodel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.heytap.store.base.core.util.runOnUiThread
import com.ixlalor.store.R
import com.ixlalor.store.databinding.ComponentLoadMoreLoadingNormalBinding
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

class LoadMoreLoadingVModel(context: Context): RefreshFooter {


    private val binding: ComponentLoadMoreLoadingNormalBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.component_load_more_loading_normal, null, true)

    /**
     * Writes the mode only when it differs from the bar's current one.
     */
    private fun updateIndeterminateMode(indeterminateMode: Boolean) {
        if (indeterminateMode != binding.progressBar.indeterminateMode) {
            binding.progressBar.indeterminateMode = indeterminateMode
        }
    }

    private fun setContentVisible(contentVisible: Boolean) {


        // INVISIBLE rather than GONE keeps the footer's space while the bar is hidden.
        if (!contentVisible) {
            binding.progressBar.visibility = View.INVISIBLE
        } else {
            binding.progressBar.visibility = View.VISIBLE
        }
    }

    override fun getView(): View = binding.root

    override fun isSupportHorizontalDrag(): Boolean = false

    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean = false

    override fun getSpinnerStyle(): SpinnerStyle = SpinnerStyle.Translate

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
        // Progress follows the pull only while dragging and only up to a full height: percent 0.4
        // gives 40, and a pull past 1.0 leaves the last value in place.
        if (isDragging && percent <= 1.0f) {
            binding.progressBar.progress = percent * 100
        }
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        updateIndeterminateMode(true)
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        updateIndeterminateMode(false)
        // This value goes back to the refresh layout as the finish delay in milliseconds.
        val duration = 500
        setContentVisible(false)
        return duration
    }

    override fun setPrimaryColors(vararg colors: Int) {
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {

        // Once no more data is flagged, state changes cannot show the bar again until the flag is
        // cleared.
        if (noMoreData) {
            return
        }
        when (newState) {
            RefreshState.PullUpToLoad -> {
                setContentVisible(true)
            }
            else -> {


            }
        }
    }

    override fun setNoMoreData(noMoreData: Boolean) : Boolean {
        // The view update goes through runOnUiThread, and true is returned whatever the flag's
        // previous value was.
        runOnUiThread {
            applyNoMoreData(this, noMoreData)
        }
        return true
    }

    private var noMoreData: Boolean = false

    companion object {
        private fun applyNoMoreData(vModel: LoadMoreLoadingVModel, noMoreData: Boolean) {
            val oldNoMoreData = vModel.noMoreData
            vModel.noMoreData = noMoreData
            // Only a change of the flag touches the views: true shows the text and hides the bar,
            // and false does the reverse.
            if (oldNoMoreData != noMoreData) {
                if (noMoreData) {
                    vModel.binding.textView.visibility = View.VISIBLE
                    vModel.setContentVisible(false)
                } else {
                    vModel.binding.textView.visibility = View.INVISIBLE
                    vModel.setContentVisible(true)
                }
            }
        }
    }
}
