/*
 * Switches the discover page header between a topic list and a toolbar as content scrolls.
 * onScrollChanged and updateTopicListVisibility decide from the scroll offset and from whether
 * testView is on screen. applyToolbarState sets the toolbar's visibility and background colour,
 * and animationTopicListWithTitle fades the inner TopicListView in or out over 500 ms. The
 * animating flag is shared by every call, so while one fade runs, later show or hide requests are
 * dropped rather than queued.
 */
package com.ixlalor.mall.discover.helper

import android.animation.ValueAnimator
import android.graphics.Rect
import android.view.View
import com.heytap.store.platform.tools.ResourcesUtils
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.toolbar.DiscoverToolBarView
import com.ixlalor.store.base.component.topiclist.TopicListView
import com.ixlalor.store.base.component.topiclist.TopicListWithTitleView

/**
 * 话题列表&工具栏动态切换
 */
class ToolbarAnimationViewHelper {

    /**
     * Set when a fade starts and cleared only by the animator's update listener once alpha reaches
     * its end value; any request that arrives in between returns at once.
     */
    private var animating = false

    private fun animationTopicListWithTitle(titleView: TopicListView?, show: Boolean) {

        if (animating) return

        // 如果已经显示了，并且再次显示了，则不重复显示
        val showing = titleView?.visibility == View.VISIBLE
        // Requests that match the current visibility return before animating is set, so they start
        // no animator and cannot block the next real change.
        if (showing && show) return

        // 如果已经隐藏了，并且再次隐藏了，则不重复隐藏
        if (!showing && !show) return

        animating = true

        // 话题列表显示
        if (show) {
            // The view is made VISIBLE before the fade-in starts, because alpha changes on an
            // invisible view would not show.
            titleView?.visibility = View.VISIBLE
            ValueAnimator.ofFloat(0f, 1f)
                .setDuration(500)
                .apply {
                    addUpdateListener {
                        val value = it.animatedValue as Float
                        titleView?.alpha = value
                        if (value == 1f) {
                            animating = false
                        }
                    }
                }
                .start()

            // 话题列表隐藏
        } else {
            ValueAnimator.ofFloat(1f, 0f)
                .setDuration(500)
                .apply {
                    addUpdateListener {
                        val value = it.animatedValue as Float
                        titleView?.alpha = value
                        if (value == 0f) {
                            // The list becomes INVISIBLE and collapses only when alpha reaches 0,
                            // so the whole fade stays on screen; INVISIBLE keeps the list's layout
                            // space.
                            titleView?.visibility = View.INVISIBLE
                            animating = false
                            titleView?.collapse()
                        }
                    }
                }
                .start()
        }
    }

    private fun hideTopicListWithTitle(titleView: TopicListWithTitleView?) {
        // The outer container is hidden at once, and the inner TopicListView still goes through
        // the fade-out path.
        titleView?.visibility = View.INVISIBLE
        val treeView = titleView?.findViewById<TopicListView>(R.id.top_list_view)
        animationTopicListWithTitle(treeView, false)
    }

    private fun showTopicListWithTitle(titleView: TopicListWithTitleView?, show: Boolean) {
        // The container is always made visible here; with show false, the inner list still fades
        // out.
        titleView?.visibility = View.VISIBLE
        val treeView = titleView?.findViewById<TopicListView>(R.id.top_list_view)
        animationTopicListWithTitle(treeView, show)
    }

    private fun setToolbarBackground(parentView: View?, isVideoPlaying: Boolean) {
        if (isVideoPlaying) {
            parentView?.setBackgroundColor(
                ResourcesUtils.getColor(
                    com.ixlalor.store.R.color.color_dark_f8f8f8
                )
            )
        } else {
            parentView?.setBackgroundColor(
                ResourcesUtils.getColor(
                    com.ixlalor.store.R.color.color_dark_white
                )
            )
        }

    }

    fun onScrollChanged(
        parentView: View?,
        testView: View?,
        toolBar: DiscoverToolBarView?,
        titleView: TopicListWithTitleView?,
        top: Int
    ) {
        // A top of 0 or less counts as content at the top: top = -12 gives true, and top = 40
        // gives false.
        val contentVisibleTop = top <= 0
        // testView 可见时隐藏话题列表，否则显示
        val isVideoPlaying = testView?.let {
            val outRect = Rect()
            // getLocalVisibleRect returns true when any part of testView is on screen, so
            // isVideoPlaying means testView is at least partly visible.
            it.getLocalVisibleRect(outRect)
        } ?: kotlin.run {
            // With no testView, the topic list follows only the scroll offset, the toolbar is
            // hidden and the white background is used.
            showTopicListWithTitle(titleView, contentVisibleTop)
            toolBar?.visibility = View.INVISIBLE
            setToolbarBackground(parentView, false)
            return
        }

        applyToolbarState(
            parentView,
            isVideoPlaying,
            titleView,
            toolBar,
            contentVisibleTop,
            testView
        )

    }

    fun updateTopicListVisibility(
        testView: View?,
        titleView: TopicListView?,
        top: Int
    ) {
        val contentVisibleTop = top <= 0
        // testView 可见时隐藏话题列表，否则显示
        val isVideoPlaying = testView?.let {
            val outRect = Rect()
            it.getLocalVisibleRect(outRect)
        } ?: kotlin.run {
            animationTopicListWithTitle(titleView, contentVisibleTop)
            return
        }
        // When testView exists, its visibility alone decides the result and the scroll offset is
        // ignored.
        if (isVideoPlaying) {
            animationTopicListWithTitle(titleView, false)
        } else {
            animationTopicListWithTitle(titleView, true)
        }

    }

    fun applyToolbarState(
        parentView: View?,
        isVideoPlaying: Boolean,
        titleView: TopicListWithTitleView?,
        toolBar: DiscoverToolBarView?,
        contentVisibleTop: Boolean,
        testView: View?
    ) {
        // The two states exclude each other. If testView is visible, the toolbar shows, the topic
        // list hides and the f8f8f8 colour is used. Otherwise the toolbar hides and the topic list
        // is shown or faded according to contentVisibleTop.
        if (isVideoPlaying) {
            hideTopicListWithTitle(titleView)
            toolBar?.visibility = View.VISIBLE
        } else {
            showTopicListWithTitle(titleView, contentVisibleTop)
            toolBar?.visibility = View.INVISIBLE
        }
        setToolbarBackground(parentView, isVideoPlaying)
    }

}
