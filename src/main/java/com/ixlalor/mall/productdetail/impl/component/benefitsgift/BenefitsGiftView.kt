/*
 * Shows a product's free-gift picker: a checkbox title with a count of selected gifts over the
 * allowed number, a gift list, and a button that expands or collapses that list. setData stores
 * the entity, builds the title, then waits for AnimationHelper to be initialized before filling
 * the list and placing its rows. The view keeps the selected gifts in a LimitedQueue sized by
 * freeCount. The title checkbox, each gift row and the initial selection all edit the `selected`
 * flags and that queue. After each change the title is refreshed and the set of queued SKU codes
 * is sent on RxBus for the cart.
 */
package com.ixlalor.mall.productdetail.impl.component.benefitsgift

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.heytap.store.base.core.rxbus.RxBus
import com.ixlalor.mall.productdetail.LimitedQueue
import com.ixlalor.mall.productdetail.helper.AnimationHelper
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.component.checkbox.CheckAction
import com.ixlalor.mall.productdetail.impl.component.checkbox.CheckboxEntity
import com.ixlalor.mall.productdetail.impl.component.collapsebtn.CollapseBtnEntity
import com.ixlalor.mall.productdetail.impl.databinding.WidgetBenefitsGiftBinding
import com.ixlalor.mall.productdetail.impl.viewmodel.CheckOutViewModel
import com.ixlalor.servicehelper.AppServiceHelper
import kotlin.jvm.JvmOverloads

class BenefitsGiftView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Passing true attaches the inflated layout to this FrameLayout, so the view needs no further
     * addView.
     */
    private val binding =
        DataBindingUtil.inflate<WidgetBenefitsGiftBinding>(
            LayoutInflater.from(context),
            R.layout.widget_benefits_gift,
            this,
            true
        )

    /**
     * Placeholder until setData; every later step reads this field, not the argument it was given.
     */
    private var entity = BenefitsGiftEntity()
    /**
     * Built in setTitleData; updateTitle reads it with !!, so setData must run before any click
     * reaches updateTitle.
     */
    private var checkboxEntity: CheckboxEntity? = null
    /**
     * True while every gift row is visible.
     */
    private var expanded = false
    private var giftAdapter: GiftAdapter? = null
    /**
     * Rebuilt on each applyInitialSelection, so a new setData drops the previous queue.
     */
    private var limitedQueue: LimitedQueue? = null
    private val animationHelper = AnimationHelper()

    init {
        setupViews()
    }

    private fun setupViews() {
        with(binding.giftsList) {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            giftAdapter = GiftAdapter().also { adapter = it }
        }
        binding.collapseButton.setData(
            CollapseBtnEntity().apply {
                stateShowingMore = true
                // The button's reported stateShowingMore is passed straight to setExpanded.
                clickCallback = { setExpanded(it.stateShowingMore) }
            }
        )
    }

    fun setData(entity: BenefitsGiftEntity) {
        this.entity = entity
        binding.entity = entity
        setTitleData()
        binding.executePendingBindings()

        // While collapsed, limitSelection marks at most two rows, so with two or fewer items every
        // row is already visible and the button has nothing to do.
        if (entity.itemList.size <= 2) {
            binding.collapseButton.visibility = GONE
        } else {
            binding.collapseButton.visibility = VISIBLE
        }

        if (animationHelper.isInitialized()) {
            applyInitialSelection()
        } else {
            // One-shot listener: it clears itself before applying, and it reads the entity field,
            // so only the latest setData is applied if several arrive before initialization.
            animationHelper.listener = object : AnimationHelper.InitListener {
                override fun onInitialized() {
                    animationHelper.listener = null
                    applyInitialSelection()
                }
            }
        }
    }

    private fun applyInitialSelection() {
        // This runs before setList, so it checks the list the adapter held from the previous call.
        animateEntrance()
        val map = entity.itemList
        (binding.giftsList.adapter as GiftAdapter).setList(map)
        val visibility = getSelectionFlags(entity)
        animationHelper.initItemsPosition(binding.giftsListContainer, binding.giftsList, visibility)
        // For example, two items that are both visible give 2 >= 2, so the list counts as expanded
        // and the button stops offering more.
        val allSelected = visibility.count { it } >= map.size
        expanded = allSelected
        binding.collapseButton.setShowingMore(!allSelected)

        // Refilled from the items already flagged selected.
        limitedQueue = LimitedQueue(entity.freeCount)
        entity.itemList.forEach {
            if (it.selected) {
                limitedQueue?.enqueue(it)
            }
        }

        // Publishes the initial selection even when the user has changed nothing.
        sendCartUpdate()
    }

    private fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
        val visibility = getSelectionFlags(entity)
        if (this.expanded) {
            animationHelper.animateExpand(binding.giftsListContainer, binding.giftsList, visibility)
            entity.action?.onShowMore()
        } else {
            animationHelper.animateCollapse(
                binding.giftsListContainer, binding.giftsList, visibility
            )
            entity.action?.onCollapse()
        }
    }

    /**
     * 同步到购物车
     */
    private fun sendCartUpdate() {
        // A null queue sends no event at all, while an empty queue sends an empty SKU set.
        val elements = limitedQueue?.toList()?.map { it.skuCode }?.toMutableSet()
        elements?.let {
            RxBus.get().sendEvent(
                "rx_event_add_to_cart_update",
                CheckOutViewModel.CheckOutData(giftSkuList = it)
            )
        }
    }

    private fun animateEntrance() {
        val list = binding.giftsList
        // Already fully shown, so it is not expanded a second time.
        if (expanded) return
        val groups = (list.adapter as GiftAdapter).data
        if (groups.size > 0) {
            val visibility = getSelectionFlags(entity)
            animationHelper.expandImmediately(binding.giftsListContainer, list, visibility)
            expanded = true
            binding.collapseButton.setShowingMore(false)
        }
    }

    /**
     * Marks the items shown while collapsed: up to two selected ones, topped up with
     * the first unselected ones when fewer than two are selected.
     */
    private fun limitSelection(isSelectedFlags: List<Boolean>) = ArrayList<Boolean>().apply {
        var selectedCount = 0
        isSelectedFlags.forEach {
            if (it) selectedCount += 1
        }

        // Example: [F,T,F,F] has one selected item, so limit is 1. The first F gets true, T gets
        // true, and the rest false, giving [T,T,F,F]. With [T,T,T] the limit is 0, giving [T,T,F].
        val limit = if (selectedCount >= 2) 0 else 2 - selectedCount

        var count = 0
        var shownSelectedCount = 0
        isSelectedFlags.forEach {
            if (count < limit && !it) {
                add(true)
                count += 1
            } else if (it) {
                add(shownSelectedCount < 2)
                shownSelectedCount += 1
            } else {
                add(false)
            }
        }
    }

    /**
     * @return 限制展示数量至2个
     */
    private fun getSelectionFlags(entity: BenefitsGiftEntity) =
        ArrayList<Boolean>().apply {
            // The flags follow itemList order, matching adapter positions.
            entity.itemList.forEach {
                add(it.selected)
            }
        }.let {
            limitSelection(it)
        }

    private fun setTitleData() {
        val s = AppServiceHelper.getLocalString()?.freeGift
        // The argument is "checked/freeCount", for example "1/3". A null localized string falls
        // back to an empty format.
        val description = String.format(s.orEmpty(), "${getCheckedSize()}/${entity.freeCount}")
        checkboxEntity = CheckboxEntity().apply {
            this.desc = description
            this.forceChecked = entity.forceChecked
            this.enabled = entity.enabled
            this.checked = entity.checked
            this.checkAction = object : CheckAction {
                override fun onClicked(checkBox: AppCompatCheckBox) {
                    // The new state is the inverse of the box's current state. The handler sets
                    // both the entity and the widget itself.
                    val isChecked = !checkBox.isChecked
                    this@apply.checked = isChecked
                    checkBox.isChecked = isChecked

                    if (isChecked) {
                        // Checking the box rebuilds the selection from the start instead of adding
                        // to the existing queue.
                        limitedQueue?.clear()
                        var checkedCount = 0
                        for ((position, g) in entity.itemList.withIndex()) {
                            // Out-of-stock gifts are skipped and do not count toward freeCount.
                            if (g.outOfStock) continue

                            if (checkedCount >= entity.freeCount) break
                            // 主动刷新
                            binding.giftsList.findViewHolderForAdapterPosition(position)?.run {
                                val giftItemView = itemView as GiftItemView
                                g.selected = true
                                giftItemView.setData(g)
                                limitedQueue?.enqueue(g)
                                checkedCount += 1
                                return@run
                            }
                        }
                    } else {
                        // Unchecking clears flags only on in-stock rows that are bound.
                        for ((position, g) in entity.itemList.withIndex()) {
                            if (g.outOfStock) continue
                            // 主动刷新
                            binding.giftsList.findViewHolderForAdapterPosition(position)?.run {
                                val giftItemView = itemView as GiftItemView
                                g.selected = false
                                giftItemView.setData(g)
                                return@run
                            }
                        }
                        // Cleared after the loop so the title sees an empty queue.
                        limitedQueue?.clear()
                    }
                    updateTitle()
                    sendCartUpdate()
                    entity.action?.onCheckChanged(isChecked)
                }
            }
        }
        binding.checkbox.apply {
            setData(checkboxEntity!!)
        }
    }

    private fun updateTitle() {
        val s = AppServiceHelper.getLocalString()?.freeGift
        val description = String.format(s.orEmpty(), "${getCheckedSize()}/${entity.freeCount}")
        with(binding.checkbox) {
            checkboxEntity!!.apply {
                this.desc = description
                // The checkbox state follows the queue, not the user's last click, so deselecting
                // the last gift unchecks the title.
                this.checked = !limitedQueue?.toList().isNullOrEmpty()
            }
            setData(checkboxEntity!!)
        }
    }

    /**
     * Counts the `selected` flags on the entity's items, not the queue length.
     */
    private fun getCheckedSize(): Int {
        var checkedCount = 0
        entity.itemList.forEach {
            if (it.selected) {
                checkedCount += 1
            }
        }
        return checkedCount
    }

    inner class GiftAdapter : BaseProviderMultiAdapter<GiftItemEntity>() {

        init {
            addItemProvider(GiftItemProvider())
        }

        /**
         * Every row uses view type 0, which matches GiftItemProvider.itemViewType.
         */
        override fun getItemType(data: List<GiftItemEntity>, position: Int): Int {
            return 0
        }

        fun onItemSelected(item: GiftItemEntity, isSelected: Boolean) {
            if (isSelected) {
                // Returns before any title or cart update when this condition holds.
                if (limitedQueue?.countAvailable() == entity.freeCount) return
                // An item returned by enqueue is deselected and its row redrawn. indexOf locates
                // it through GiftItemEntity.equals.
                limitedQueue?.enqueue(item)?.let { g ->
                    g.selected = false
                    notifyItemChanged(data.indexOf(g))
                }
            } else {
                // Removal locates the item by the fields compared in GiftItemEntity.equals.
                limitedQueue?.remove(item)
            }
            updateTitle()
            sendCartUpdate()
            entity.action?.onItemClick(item)
        }
    }
}
