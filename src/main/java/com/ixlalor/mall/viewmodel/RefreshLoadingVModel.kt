/*
 * Pull-to-refresh header for SmartRefreshLayout with a progress bar and a "refreshed" text.
 * Dragging fills the bar by the pull percentage, releasing makes it indeterminate, and on
 * RefreshFinish the text takes the bar's place. refreshFinished records that finished state, so
 * the next drag can swap the bar back in through updateRefreshHint. The indeterminate mode is
 * reset one second after finishing.
 */
package com.ixlalor.mall.viewmodel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import com.heytap.store.base.core.util.postDelayed
import com.heytap.store.base.core.widget.resources.ResourcesHelper
import com.ixlalor.mall.R
import com.ixlalor.mall.databinding.ComponentRefreshLoadingBinding
import com.ixlalor.mall.util.LocalStringUtil
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

class RefreshLoadingVModel(context: Context) : RefreshHeader {

    private val binding: ComponentRefreshLoadingBinding
    /**
     * True only while the last state passed to onStateChanged was RefreshFinish. onMoving clears
     * it early when a new drag begins.
     */
    private val refreshFinished = ObservableBoolean(false)
    private val refreshHintColor = ObservableInt(ResourcesHelper.getAppColor(R.color.color_refresh_hint))

    /**
     * Skips the write when the bar already has the requested mode.
     */
    private fun setIndeterminateMode(indeterminate: Boolean) {
        if (indeterminate == binding.progressBar.indeterminateMode) {
            return
        }
        binding.progressBar.indeterminateMode = indeterminate
    }

    init {
        binding = DataBindingUtil.inflate<ComponentRefreshLoadingBinding>(
            LayoutInflater.from(context),
            R.layout.component_refresh_loading,
            null,
            true
        )
        setIndeterminateMode(false)
    }

    override fun getSpinnerStyle(): SpinnerStyle {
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
        // A drag that starts while the finished text is still showing hides the text and brings
        // the bar back before its progress is set.
        if (refreshFinished.get() && isDragging) {
            refreshFinished.set(false)
            updateRefreshHint()
        }
        if (isDragging && percent <= 1f) {
            // Indeterminate mode is also turned off here, because a drag inside the 1000 ms finish
            // delay would otherwise still show the spinner from the last refresh. For example, a
            // pull at percent 0.8 then shows a determinate bar at 80.
            setIndeterminateMode(false)
            binding.progressBar.progress = percent * 100f
        }
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        // Uses the same 1000 ms as the delayed reset after RefreshFinish, so the refreshed text
        // and the pending mode reset span the same period.
        return 1000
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
        // Any state other than RefreshFinish clears the flag, so leaving the finished state shows
        // the progress bar again.
        refreshFinished.set(newState == RefreshState.RefreshFinish)
        updateRefreshHint()
        when (newState) {
            RefreshState.RefreshReleased -> {
                setIndeterminateMode(true)
            }
            RefreshState.RefreshFinish -> {
                postDelayed(1000) {
                    setIndeterminateMode(false)
                }
            }
            else -> {}
        }
    }

    // Shows the "refreshed" text after a finished refresh, otherwise the progress indicator
    private fun updateRefreshHint() {
        binding.loadingText.setText(LocalStringUtil.getInstance().localString.getContentRefreshed())
        if (refreshFinished.get()) {
            binding.loadingText.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
        } else {
            binding.loadingText.visibility = View.GONE
            binding.progressBar.visibility = View.VISIBLE
        }
    }
}
