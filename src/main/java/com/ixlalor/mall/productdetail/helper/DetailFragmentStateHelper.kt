/*
 * Adds and removes overlay views in binding.frameLayoutContainer for the detail page's loading and
 * error states. showSkeleton puts a full-size SkeletonView with skeleton_layout inside it and ties
 * its animation to window attachment, and hideSkeleton stops and removes it. Each show call for an
 * error state removes that state's previous layout, inflates a fresh full-size layout with
 * localized title, hint and button texts, then wires the button to the caller's retry callback.
 * The three error layouts are tracked separately, so showing one does not remove another, and
 * hideAllStateLayouts detaches all three.
 */
package com.ixlalor.mall.productdetail.helper

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatTextView

import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.databinding.FragmentProductDetailsLayoutBinding
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.view.SkeletonView

/**
 * Helper class to manage the detail fragment state.
 * It manages:
 * 1. skeleton
 * 2. network error
 */
class DetailFragmentStateHelper(
    private val context: Context,
    private val binding: FragmentProductDetailsLayoutBinding
) {
    /**
     * Kept so the hide and remove calls can find the views they added; the references stay set
     * after removal, and removeView ignores a view that is no longer a child.
     */
    private var skeletonView: SkeletonView? = null
    private var networkErrorLayout: FrameLayout? = null
    private var notExistLayout: FrameLayout? = null
    private var serverErrorLayout: FrameLayout? = null

    /**
     * show skeleton
     */
    fun showSkeleton() {
        skeletonView = SkeletonView(context)
        binding.frameLayoutContainer.addView(skeletonView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))

        LayoutInflater.from(context).inflate(R.layout.skeleton_layout, skeletonView, true)
        // Restarts the animation whenever the skeleton is reattached and stops it on detach, so it
        // does not keep running off screen.
        skeletonView?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                skeletonView?.startLoading()
            }

            override fun onViewDetachedFromWindow(v: View) {
                skeletonView?.stopLoading()
            }
        })
        // The view was added before the listener was registered, so an attach during addView is
        // never reported to it; this call starts the animation in that case.
        skeletonView?.startLoading()
    }

    /**
     * Hide skeleton.
     */
    fun hideSkeleton() {
        skeletonView?.stopLoading()
        skeletonView?.let { skeletonView ->
            skeletonView.visibility = View.GONE
            binding.frameLayoutContainer.removeView(skeletonView)
        }
    }

    /**
     * Inflates a state layout into the container and fills in its localized texts.
     */
    private fun inflateStateLayout(@LayoutRes layoutRes: Int): FrameLayout {
        // Wrapping the inflated layout in its own FrameLayout gives each state a single view that
        // removeLayout can hide and detach as a unit.
        val layout = FrameLayout(context)
        binding.frameLayoutContainer.addView(layout, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        LayoutInflater.from(context).inflate(layoutRes, layout, true)

        // getLocalString() may return null, so any of these texts can be null, and TextView shows
        // null as empty text. The not-exist state has no hint, and an unknown layout gets three
        // blanks.
        val (title, desc, button) = when (layoutRes) {
            R.layout.product_page_network_error -> {
                Triple(
                    AppServiceHelper.getLocalString()?.failedLoad,
                    AppServiceHelper.getLocalString()?.networkErrorDesc,
                    AppServiceHelper.getLocalString()?.refresh
                )
            }
            R.layout.product_page_not_exist_error -> {
                Triple(
                    AppServiceHelper.getLocalString()?.productNotExist,
                    "",
                    AppServiceHelper.getLocalString()?.seeMoreProducts
                )
            }
            R.layout.product_page_server_error -> {
                Triple(
                    AppServiceHelper.getLocalString()?.serverAuthFailed,
                    AppServiceHelper.getLocalString()?.tryAgainLater,
                    AppServiceHelper.getLocalString()?.refresh
                )
            }
            else -> Triple("", "", "")
        }

        // Each lookup is null-checked, so a layout without one of these ids simply skips that
        // text.
        val tvTitle = layout.findViewById<TextView>(R.id.tv_error_title)
        if (tvTitle != null) {
            tvTitle.text = title
        }
        val tvDesc = layout.findViewById<TextView>(R.id.tv_hint)
        if (tvDesc != null) {
            tvDesc.text = desc
        }
        val tvButton = layout.findViewById<TextView>(R.id.tv_refresh)
        if (tvButton != null) {
            tvButton.text = button
        }
        return layout
    }

    /**
     * Hides the layout before detaching it; a null layout, meaning that state was never shown, is
     * a no-op.
     */
    private fun removeLayout(layout: FrameLayout?) {
        if (layout != null) {
            layout.visibility = View.GONE
            binding.frameLayoutContainer.removeView(layout)
        }
    }

    /**
     * Only the tv_refresh view gets the click listener; a layout without that id wires nothing.
     */
    private fun setRetryListener(layout: FrameLayout, onRetry: () -> Unit) {
        val tvRefresh = layout.findViewById<AppCompatTextView>(R.id.tv_refresh)
        tvRefresh?.setOnClickListener {
            onRetry.invoke()
        }
    }

    /**
     * Show the network error UI.
     */
    fun showNetworkError(onRetry: () -> Unit) {
        // Dropping the old layout first stops repeated calls from stacking copies in the
        // container; the !! holds because inflateStateLayout always returns a new layout.
        removeLayout(networkErrorLayout)
        networkErrorLayout = inflateStateLayout(R.layout.product_page_network_error)
        setRetryListener(networkErrorLayout!!, onRetry)
    }

    /**
     * Show the not exist UI.
     */
    fun showNotExist(onRetry: () -> Unit) {
        removeLayout(notExistLayout)
        notExistLayout = inflateStateLayout(R.layout.product_page_not_exist_error)
        setRetryListener(notExistLayout!!, onRetry)
    }

    /**
     * Show the server error UI.
     */
    fun showServerError(onRetry: () -> Unit) {
        removeLayout(serverErrorLayout)
        serverErrorLayout = inflateStateLayout(R.layout.product_page_server_error)
        setRetryListener(serverErrorLayout!!, onRetry)
    }

    /**
     * The skeleton is left in place; hideSkeleton has to be called separately.
     */
    fun hideAllStateLayouts() {
        removeLayout(networkErrorLayout)
        removeLayout(notExistLayout)
        removeLayout(serverErrorLayout)
    }
}
