/*
 * Load-more footer for SmartRefreshLayout that shows its state through a progress bar. While the
 * user drags, the bar fills in proportion to the pull. Once the load is released, the bar turns
 * indeterminate, and a second after the load finishes it returns to determinate mode. The only
 * state kept is the bar's own mode and progress.
 */
package com.ixlalor.mall.viewmodel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.heytap.store.base.core.util.postDelayed
import com.ixlalor.mall.R
import com.ixlalor.mall.databinding.ComponentLoadMoreLoadingBinding
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

class LoadMoreLoadingVModel(context: Context) : RefreshFooter {

    private val binding: ComponentLoadMoreLoadingBinding

    init {
        binding = DataBindingUtil.inflate<ComponentLoadMoreLoadingBinding>(
            LayoutInflater.from(context),
            R.layout.component_load_more_loading,
            null,
            true
        )
        setIndeterminateMode(false)
    }

    /**
     * Writes the mode only when it differs from the bar's current one, so repeated calls with the
     * same value leave the bar as it is.
     */
    private fun setIndeterminateMode(indeterminate: Boolean) {
        if (indeterminate == binding.progressBar.indeterminateMode) {
            return
        }
        binding.progressBar.indeterminateMode = indeterminate
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        // Translate makes the footer move together with the content instead of staying fixed
        // behind it.
        return SpinnerStyle.Translate
    }

    override fun getView(): View {
        return binding.root
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    // RefreshComponent of smart-refresh 3.x asks components to open themselves; this one does not.
    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean = false

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
        // Progress follows the drag only up to a full pull. For example, percent 0.5 gives 50,
        // while an over-pull with percent 1.3 is ignored and the bar keeps its last value.
        if (isDragging && percent <= 1f) {
            binding.progressBar.progress = percent * 100f
        }
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        // Matches the 1000 ms delay after LoadFinish in onStateChanged, so the bar leaves
        // indeterminate mode about when this finish period ends.
        return 1000
    }

    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        // Returning false tells the layout that this footer has no no-more-data display.
        return false
    }

    override fun setPrimaryColors(vararg colors: Int) {
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState,
    ) {
        when (newState) {
            RefreshState.LoadReleased -> {
                setIndeterminateMode(true)
            }
            RefreshState.LoadFinish -> {
                // The delay keeps the spinner running through the finish period instead of
                // stopping the moment loading ends.
                postDelayed(1000) {
                    setIndeterminateMode(false)
                }
            }
            else -> {}
        }
    }
}
