/*
 * Acts as the pull-to-refresh header of a SmartRefreshLayout and can show a caller-supplied view
 * in place of the default content. While the user drags, the progress bar follows the pull. On
 * release the bar spins indeterminately, and on RefreshFinish the refreshFinished flag swaps the
 * bar for a text view. The next drag clears that flag and brings the bar back, and a delayed call
 * returns the bar to determinate mode after a refresh finishes.
 */
package com.ixlalor.store.viewmodel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import com.heytap.store.base.core.util.postDelayed
import com.heytap.store.platform.tools.SizeUtils
import com.ixlalor.store.R
import com.ixlalor.store.databinding.ComponentRefreshLoadingNormalBinding
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

/**
 * type picks the top padding in applyPadding; headerView, when given, replaces the default
 * content.
 */
class RefreshLoadingVModel(
    context: Context,
    private val type: Int = 0,
    private val headerView: View? = null
) : RefreshHeader {


    /**
     * onStateChanged sets this to whether the state is RefreshFinish, and the next drag clears it;
     * updateVisibility reads it to choose between the text and the bar.
     */
    private val refreshFinished =  ObservableBoolean(false)
    private val binding: ComponentRefreshLoadingNormalBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.component_refresh_loading_normal,
            null,
            true
        )

    private fun updateIndeterminateMode(indeterminateMode: Boolean) {
        if (indeterminateMode != binding.progressBar.indeterminateMode) {
            binding.progressBar.indeterminateMode = indeterminateMode
        }
    }

    init {
        // Starts in determinate mode so the first drag can show progress.
        updateIndeterminateMode(false)
        headerView?.let {
            binding.frameContainer.addView(headerView)
            binding.frameContainer.visibility = View.VISIBLE
            binding.frameContainerDefault.visibility = View.GONE
        }
    }


    private fun applyPadding() {
        // Top padding in dp by type: 1 gives 90, 2 gives 40 and anything else 16; the bottom
        // padding is 16 in every case.
        val paddingVerticalDp = when (type) {
            1 -> {
                90
            }
            2 -> {
                40
            }
            else -> {
                16
            }
        }
        binding.root.setPadding(
            0,
            SizeUtils.dp2px(paddingVerticalDp),
            0,
            SizeUtils.dp2px(16)
        )
    }

    private fun updateVisibility() {
        if (refreshFinished.get()) {
            binding.textView.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
        }else {
            binding.textView.visibility = View.GONE
            binding.progressBar.visibility = View.VISIBLE
        }
    }

    override fun getView(): View {
            // Padding is reapplied on each getView call, before the root view is handed over.
            applyPadding()
            return binding.root
        }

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
        // A new drag after a finished refresh clears the flag, so the bar replaces the text.
        if (refreshFinished.get() && isDragging) {
            refreshFinished.set(false)
            updateVisibility()
        }
        // Leaves spinning mode and maps the pull to progress, so percent 0.75 gives 75; past 1.0
        // the value stays where it was.
        if (isDragging && percent <= 1.0f) {
            updateIndeterminateMode(false)
            binding.progressBar.progress = percent * 100
        }
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {

    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        // The refresh layout gets 1000 back as the finish delay in milliseconds.
        return 1000
    }

    override fun setPrimaryColors(vararg colors: Int) {
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        refreshFinished.set(newState == RefreshState.RefreshFinish)
        updateVisibility()
        when (newState) {
            RefreshState.RefreshReleased -> {
                updateIndeterminateMode(true)

            }
            RefreshState.RefreshFinish -> {
                // Returns the bar to determinate mode after a delay of 1000, the same figure
                // onFinish returns.
                postDelayed(1000) { resetIndeterminateMode(this) }
            }
            else -> {


            }
        }
    }

    companion object {
        private fun resetIndeterminateMode(vModel: RefreshLoadingVModel) {
            vModel.updateIndeterminateMode(false)
        }
    }

}
