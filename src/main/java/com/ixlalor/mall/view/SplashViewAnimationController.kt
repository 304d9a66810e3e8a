/*
 * Plays the transition from a splash view to a banner view while sliding the list item views
 * cached by CategoryAdapter back into place, then clears that cache. playAnimation measures both
 * views on screen, snapshots the cached views and moves them down below CategoryAdapter's first
 * view. It then drives a 500 ms value animation together with a fade-out of the splash view. Each
 * frame clips the splash view toward the banner's rectangle and slides the items back up. The
 * listener hears onBannerShow at 300 ms and onAnimationFinish at the end, after which it is
 * dropped and the cache is reset.
 */
package com.ixlalor.mall.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Outline
import android.util.Log
import android.view.View
import android.view.ViewOutlineProvider
import android.view.animation.PathInterpolator
import com.ixlalor.mall.store.adapter.CategoryAdapter
import kotlin.math.abs

class SplashViewAnimationController {
    private val logTag = "SplashViewAnimControl"
    /**
     * Set to null once onAnimationFinish fires, so each registered listener receives at most one
     * finish callback.
     */
    var listener: ISplashAnimationListener? = null
    interface ISplashAnimationListener {
        fun onBannerShow()
        fun onAnimationFinish()
    }
    // Releases the views cached by CategoryAdapter
    fun resetCache() {
        CategoryAdapter.setAnchorView(null)
        // Locks the same list object that playAnimation locks while copying it.
        synchronized((CategoryAdapter.getViews())) {
            CategoryAdapter.getViews().clear()
        }
        CategoryAdapter.setFirstView(null)
    }

    fun playAnimation(splashView: View, bannerView: View) {
        val splashLocation = intArrayOf(0, 0)
        splashView.getLocationOnScreen(splashLocation)
        val bannerLocation = intArrayOf(0, 0)
        bannerView.getLocationOnScreen(bannerLocation)
        Log.d(
            logTag,
            "playAnimation: " + " splashViewSize[" + splashView.width + "," + splashView.height + "] " +
                    " bannerViewSize[" + bannerView.width + ", " + bannerView.height + "] " +
                    " splashViewLocation = [" + splashLocation[0] + ", " + splashLocation[1] + "] " +
                    " bannerLocation =[" + bannerLocation[0] + ", " + bannerLocation[1] + "]"
        )

        val left = abs((bannerLocation[0] - splashLocation[0]))
        // Absolute pixel gaps between the top edges and the bottom edges of banner and splash;
        // e.g. splash at y=0 with height 1000 and banner at y=200 with height 300 give top 200 and
        // bottom |500-1000| = 500.
        val top = abs((bannerLocation[1] - splashLocation[1]))
        val bottom = abs((bannerLocation[1] + bannerView.height - splashLocation[1] - splashView.height))
        val spBottom=splashView.bottom

        // The animated value runs from 0 to bottom, so applyAnimationFrame divides by bottom to
        // get a 0..1 progress.
        val animator = ValueAnimator.ofFloat(0f, bottom.toFloat()).setDuration(500)
        val interpolator = PathInterpolator(0.41f, 0.17f, 0.17f, 1f)

        // The fade covers 300-500 ms, the last 200 ms of the 500 ms main animation.
        var alpha = ObjectAnimator.ofFloat(splashView, "alpha", 1f, 0f)
        alpha.startDelay = 300
        alpha.duration = 200


        val viewList=ArrayList<View>()
        val viewFirstBoundList=ArrayList<Pair<Int,Int>>()
        // Copies the views under the lock so later iterations work on a stable snapshot.
        synchronized(CategoryAdapter.getViews()){
            CategoryAdapter.getViews().forEach{
                viewList.add(it)
            }
        }
        // Requires at least one cached view and a non-null CategoryAdapter.getFirstView();
        // otherwise removeAt or !! throws.
        val firstView = viewList.removeAt(0)
        val distance = firstView.bottom - firstView.top
        // E.g. first view spanning 100..160 and getFirstView().bottom 400 give distance 60 and
        // totalDistance 300, so the view is moved to 400..460 and every other view is pushed down
        // by 300.
        val totalDistance = CategoryAdapter.getFirstView()!!.bottom - firstView.top

        firstView.top=CategoryAdapter.getFirstView()!!.bottom
        firstView.bottom=CategoryAdapter.getFirstView()!!.bottom+distance
        val firstViewTop = CategoryAdapter.getFirstView()!!.bottom
        viewList.forEach {
            it.top=it.top+totalDistance
            it.bottom=it.bottom+totalDistance
            // Stores each shifted span as the start position that every frame subtracts from.
            viewFirstBoundList.add(Pair(it.top,it.bottom))
        }
        animator.addUpdateListener { animation: ValueAnimator -> applyAnimationFrame(
            bottom,
            top,
            splashView,
            totalDistance,
            firstView,
            firstViewTop,
            distance,
            viewList,
            viewFirstBoundList,
            spBottom,
            animation
        ) }
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(alpha, animator)
        // The interpolator set on the AnimatorSet is applied to both child animators.
        animatorSet.interpolator = interpolator
        animatorSet.start()

        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                Log.e("SplashViewAnimControl","onAnimationEnd")
                listener?.onAnimationFinish()
                listener=null
                // Drops the cached view references once the slide has finished.
                resetCache()
            }
        })

        // Runs at the same moment the fade-out begins.
        splashView.postDelayed({ this.notifyBannerShow() }, 300)


    }
    private fun applyAnimationFrame(
        bottom: Int,
        top: Int,
        splashView: View,
        totalDistance: Int,
        firstView: View,
        firstViewTop: Int,
        distance: Int,
        viewList: java.util.ArrayList<View>,
        viewFirstBoundList: java.util.ArrayList<Pair<Int, Int>>,
        spBottom: Int,
        animation: ValueAnimator
    ) {
        val progressFloat = animation.animatedValue as Float
        // E.g. with bottom 500 and an animated value of 250, progress is 0.5.
        val progress = progressFloat / bottom
        val dy = (top * progress).toInt()
        val rBottom = spBottom
        val dH = bottom * progress

        // Each frame installs a new provider that clips from dy at the top to the view height
        // minus dH at the bottom. At progress 1 the clip is inset by top and bottom, matching the
        // banner's area.
        splashView.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                if (view != null) {
                    outline?.setRoundRect(0, dy, view.width, (rBottom - view.top - dH).toInt(), 0f)
                    view.clipToOutline=true
                }
            }
        }


        // Continuing the example at progress 0.5, currentTop is 150 and the first view spans
        // 250..310. At progress 1 it returns to 100..160.
        val currentTop = (totalDistance * progress).toInt()
        firstView.top=firstViewTop-currentTop
        firstView.bottom=firstViewTop+distance-currentTop
        viewList.forEachIndexed() { index,it ->
            val first = viewFirstBoundList[index].first -currentTop
            val second = viewFirstBoundList[index].second-currentTop
            it.top=first
            it.bottom=second
        }
    }

    private fun notifyBannerShow() {
        listener?.onBannerShow()
    }
}
