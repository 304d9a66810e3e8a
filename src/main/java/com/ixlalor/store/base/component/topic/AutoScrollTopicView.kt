/*
 * Shows topics in a horizontally scrolling, three-row staggered grid that appears endless and
 * moves by itself. The adapter reports Int.MAX_VALUE items and wraps each position onto the shared
 * topics list, so setData only has to refill that list and restart scrolling. A ValueAnimator
 * repeating every 16 ms calls scrollBy on each repeat. Tapping a title selects it: the other
 * topics are dimmed through their alpha fields, scrolling pauses and the listener gets the topic.
 * Tapping the same topic again restores every alpha, resumes scrolling and sends null.
 */
package com.ixlalor.store.base.component.topic

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.DiscoverTopicItemBinding

class AutoScrollTopicView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    companion object

    /**
     * A new instance is made on each startAutoScroll; its repeat callback does the scrolling.
     */
    private var animator: ValueAnimator? = null

    /**
     * This flag is kept when the view is detached, so onAttachedToWindow can restart scrolling.
     */
    private var autoScrolling: Boolean = false
    /**
     * Set when a selection pauses scrolling, and cleared when deselecting resumes it.
     */
    private var resumeAfterClick: Boolean = false

    /**
     * The adapter holds this same instance, so it is only changed in place and never reassigned.
     */
    private val topics = mutableListOf<TopicEntity>()

    init {
        setHasFixedSize(true)
        layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.HORIZONTAL)
        adapter = CustomAdapter(topics)
        // With no item animator, alpha rebinds from selectTopic apply without change animations.
        itemAnimator = null
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<TopicEntity>) {
        // The list is cleared and refilled rather than replaced, because the adapter reads this
        // exact list.
        topics.clear()
        topics.addAll(data)

        // Rebinds all positions.
        adapter?.notifyDataSetChanged()

        startAutoScroll()
    }

    /**
     * Int.MIN_VALUE means no topic is selected.
     */
    private var selectedTopicId = Int.MIN_VALUE

    @SuppressLint("NotifyDataSetChanged")
    inner class CustomAdapter(private val data: List<TopicEntity>) :
        Adapter<ViewHolder>() {

        override fun getItemCount(): Int {
            // This makes the list appear endless; onBindViewHolder wraps positions with modulo.
            return Int.MAX_VALUE
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding: DiscoverTopicItemBinding =
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.discover_topic_item,
                    parent,
                    false
                )
            return ViewHolder(binding)
        }

        private fun onTopicClicked(
            context: AutoScrollTopicView,
            topicEntity: TopicEntity,
            position: Int,
            it: View
        ) {
            context.selectTopic(topicEntity, position)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val realPosition = holder.adapterPosition
            if (realPosition == RecyclerView.NO_POSITION) {
                return
            }

            // This guard avoids a division by zero in the modulo below.
            if(data.size == 0){
                return
            }

            // For example, with 5 topics, position 12 shows topic 2.
            val listPosition = realPosition % (data.size)
            val topic = data[listPosition]

            // 1. 设置name
            val spannable = SpannableString(topic.topicName ?: "")
            // Only the first '#' is coloured.
            val index = spannable.indexOf("#")
            if (index > -1) {
                spannable.setSpan(
                    ForegroundColorSpan(
                        context.getColor(R.color.color_EB0028)
                    ),
                    index,
                    index + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            holder.binding.titleView.text = spannable
            // The adapter position, not the list index, is passed on so selectTopic can choose
            // which positions to refresh.
            holder.binding.titleView.setOnClickListener {
                onTopicClicked(
                    this@AutoScrollTopicView,
                    topic,
                    realPosition,
                    it
                )
            }

            // 2. 设置alpha
            holder.binding.titleView.alpha = topic.alpha

            holder.binding.topicEntity = topic
        }
    }

    fun startAutoScroll() {
        // The previous animator is cancelled first, so only one animator ever drives scrolling.
        stopAutoScroll()
        autoScrolling = true
        animator = ValueAnimator.ofFloat(0f, 1f)
        // A 16 ms cycle with infinite repeats moves the list 2 px roughly once per frame.
        animator?.duration = 16
        animator?.repeatCount = ValueAnimator.INFINITE
        animator?.addListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
                // A repeat that fires after stopAutoScroll does nothing, because the flag is
                // already cleared.
                if (autoScrolling) {
                    try {
                        scrollBy(2, 0)
                    } catch (e: Exception) {
                        // scroll failures are ignored
                    }
                }
            }
        })
        animator?.start()
    }

    fun stopAutoScroll() {
        // Clearing the flag also stops onAttachedToWindow from restarting scrolling.
        autoScrolling = false
        animator?.cancel()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (autoScrolling) {
            startAutoScroll()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only the animator is cancelled; autoScrolling keeps its value so that reattaching
        // resumes scrolling.
        animator?.cancel()
    }

    data class ViewHolder(val binding: DiscoverTopicItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * This listener receives the tapped topic when one is selected, and null when deselected.
     */
    private var topicClickListener: TopicClickListener? = null

    interface TopicClickListener {
        fun onTopicClick(topicEntity: TopicEntity?)
    }

    fun setListener(listener: TopicClickListener) {
        this.topicClickListener = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun selectTopic(topicEntity: TopicEntity, position: Int) {
        // Tapping the topic that is already selected clears the selection.
        if (topicEntity.topicId == selectedTopicId) {
            selectedTopicId = Int.MIN_VALUE

            // reset all topics
            topics.forEach {
                if (it.alpha != 1f) {
                    it.alpha = 1f
                }
            }

            // resume auto scroll
            startAutoScroll()
            resumeAfterClick = false

            topicClickListener?.onTopicClick(null)
        } else {
            // Every topic is dimmed to 0.2, and then the tapped one is set back to 1.
            selectedTopicId = topicEntity.topicId

            // reduce all topics alpha
            topics.forEach {
                if (it.alpha != 0.2f) {
                    it.alpha = 0.2f
                }
            }

            // set selected to 1f
            topicEntity.alpha = 1f

            // Scrolling pauses only if it was running, and resumeAfterClick records that.
            if (autoScrolling) {
                resumeAfterClick = true
                stopAutoScroll()
            }

            topicClickListener?.onTopicClick(topicEntity)
        }

        // Positions from 10 before the tap are rebound, 30 in all. For example, position 25
        // refreshes 15 to 44, and position 3 refreshes 0 to 29. Other holders show the new alpha
        // when they are next bound.
        adapter?.notifyItemRangeChanged(
            (position - 10).coerceAtLeast(0),
            30
        )
    }
}
