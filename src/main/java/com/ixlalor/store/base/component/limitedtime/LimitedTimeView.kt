/*
 * Displays a limited-time offer block: a header, a countdown and one to three product cards,
 * arranged by how many items the bound entity holds. setData stores the entity, binds the layout,
 * picks the card arrangement and restarts the timer. It then calls onBindData unless setDetails
 * has put the view in details mode. Header and card clicks go to the action set by setAction, with
 * each card's index into itemList.
 */
package com.ixlalor.store.base.component.limitedtime

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.LimitedTimeLayoutBinding
import com.ixlalor.store.base.component.header.HeaderAction
import com.ixlalor.store.base.component.header.HeaderEntity

class LimitedTimeView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, def: Int = 0) : ConstraintLayout(context, attr, def) {

    private val binding = DataBindingUtil.inflate<LimitedTimeLayoutBinding>(
        LayoutInflater.from(
            context
        ),
        R.layout.limited_time_layout,
        this,
        true
    )

    /**
     * Only one timer exists per view, because startCountdown cancels the previous one before
     * replacing it.
     */
    private var countTimer: CountTimerUtil? = null
    private var action: LimitedTimeAction? = null
    /**
     * setDetails sets this, and it stays true across later setData calls until clearDetailsMode
     * resets it. While it is true, setData skips onBindData.
     */
    private var detailsMode = false
    private var data = LimitedTimeEntity()

    init {
        // action is read at click time, so calling setAction after init still takes effect.
        binding.header.action = (object : HeaderAction {
            override fun moreClick(data: HeaderEntity) {
                action?.headMoreClick(data)
            }
        })
        // Card-to-index mapping: itemStyleOne, secondItem and firstItem report 0, fourthItem and
        // thirdItem report 1, and fifthItem reports 2. This matches how bindItems fills the one-,
        // two- and three-item layouts.
        binding.itemStyleOne.clickArea.setOnClickListener {
            onFirstItemClick()
        }
        binding.secondItem.clickArea.setOnClickListener {
            onFirstItemClick()
        }
        binding.fourthItem.clickArea.setOnClickListener {
            onSecondItemClick()
        }
        binding.firstItem.clickArea.setOnClickListener {
            onFirstItemClick()
        }
        binding.thirdItem.clickArea.setOnClickListener {
            onSecondItemClick()
        }
        binding.fifthItem.clickArea.setOnClickListener {
            onThirdItemClick()
        }

        with(binding) {
            itemStyleOne.originalPrice.paintFlags = Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
            secondItem.originalPrice.paintFlags = Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
            fourthItem.originalPrice.paintFlags = Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
            firstItem.originalPrice.paintFlags = Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
            thirdItem.originalPrice.paintFlags = Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
            fifthItem.originalPrice.paintFlags = Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }

    private fun onFirstItemClick() {
        action?.itemClick(data.itemList[0], 0)
    }

    private fun onSecondItemClick() {
        action?.itemClick(data.itemList[1], 1)
    }

    private fun onThirdItemClick() {
        action?.itemClick(data.itemList[2], 2)
    }

    fun clearDetailsMode() {
        detailsMode = false
    }

    private fun startCountdown(countDownTime: Long) {
        // Cancelling first stops an earlier timer from writing to the same countdownView after a
        // rebind.
        countTimer?.cancel()
        // The timer ticks every second. CountTimerUtil holds the view weakly and cancels itself
        // once the view is gone.
        countTimer = CountTimerUtil(countDownTime, 1_000, binding.countdownView).apply { start() }
    }

    private fun bindItems() {
        // Header
        data.headerData?.let { binding.header.setData(it) }

        // Items
        data.itemList.let {
            // An empty list hides the whole block, including this view, and returns before any
            // card is bound.
            if (it.isEmpty()) {
                visibility = GONE
                binding.bottomLayout.visibility = GONE
                binding.header.visibility = GONE
                binding.countdownView.visibility = GONE
                return
            }
            visibility = VISIBLE
            binding.bottomLayout.visibility = VISIBLE
            binding.header.visibility = VISIBLE
            binding.countdownView.visibility = VISIBLE

            // All arrangements are hidden first so a previous layout does not stay visible when
            // the item count changes.
            binding.itemStyleOne.clickArea.visibility = GONE
            binding.rightList.visibility = GONE
            binding.leftList.visibility = GONE

            // For example, two items show rightList with secondItem bound to item 0 and fourthItem
            // to item 1. Three or more items use leftList and bind only the first three.
            when (it.size) {
                1 -> {
                    binding.itemStyleOne.clickArea.visibility = VISIBLE
                    with(binding.itemStyleOne) {
                        setItem(it[0])
                        executePendingBindings()
                    }
                }

                2 -> {
                    binding.rightList.visibility = VISIBLE
                    with(binding.secondItem) {
                        setItem(it[0])
                        executePendingBindings()
                    }
                    with(binding.fourthItem) {
                        setItem(it[1])
                        executePendingBindings()
                    }
                }

                else -> {
                    // default 3 items
                    binding.leftList.visibility = VISIBLE
                    with(binding.firstItem) {
                        setItem(it[0])
                        executePendingBindings()
                    }
                    with(binding.thirdItem) {
                        setItem(it[1])
                        executePendingBindings()
                    }
                    with(binding.fifthItem) {
                        setItem(it[2])
                        executePendingBindings()
                    }
                }
            }
        }
    }

    fun setAction(action: LimitedTimeAction) {
        this.action = action
    }

    fun setData(data: LimitedTimeEntity) {
        this.data = data
        binding.setEntity(data)
        bindItems()
        // The countdown restarts from countDownTime on every setData, even when the same entity is
        // bound again.
        startCountdown(data.countDownTime)

        if (detailsMode) return

        action?.onBindData()
    }

    fun setDetails(data: LimitedTimeEntity) {
        // The flag is set before setData runs, so this call skips onBindData.
        detailsMode = true
        setData(data)
    }

    companion object
}
