/*
 * Shows a list of benefit detail rows in a container that animates between expanded and collapsed,
 * with a collapse button shown only when there is more than one row. setData stores the entity
 * both in the binding and in a field. It then forces an immediate expand, resets the heights to
 * wrap content, loads the rows into the adapter and snaps back to collapsed. Taps on the button,
 * on rows and on the description, as well as expand and collapse changes, are forwarded to the
 * entity's action. Every animation call gets per-row flags where only the first row is true.
 */
package com.ixlalor.mall.productdetail.impl.component.benefitsdetails

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlalor.mall.productdetail.helper.AnimationHelper
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.component.collapsebtn.CollapseBtnEntity
import com.ixlalor.mall.productdetail.impl.databinding.ItemProductDetailBenefitsDetailsBinding

class BenefitsDetailsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ItemProductDetailBenefitsDetailsBinding
    private val adapter = BenefitsDetailsAdapter()
    /**
     * Holds the last entity given to setData; it starts empty, so flags built before any data are
     * an empty list.
     */
    private var entity: BenefitsDetailsEntity =
            BenefitsDetailsEntity()
    /**
     * Tracks whether the container is currently expanded; expand() checks it to avoid expanding
     * twice, and collapse() clears it.
     */
    private var expanded = false
    private val animationHelper =
            AnimationHelper()

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_product_detail_benefits_details, this, true)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.benefitsView = this
        initRecyclerView()
        bindActions()
    }

    private fun bindActions() {
        binding.entity?.action?.onBenefitsDetailTrack()
        binding.collapseButton.setData(CollapseBtnEntity().also {
            it.stateShowingMore = true
            // The button's stateShowingMore value is passed straight through as the new expanded
            // state.
            it.clickCallback = { collapseBtnEntity ->
                this.setExpanded(collapseBtnEntity.stateShowingMore)
            }
        })
        // Forwards the tapped row's position to the entity's action.
        adapter.setOnItemClickListener { _, _, i ->
            binding.entity?.action?.onItemClick(i)
        }

        binding.descView.setOnClickListener {
            binding.entity?.action?.onTermsClick()
        }
    }

    private fun initRecyclerView() {
        binding.benefitsRecycler.apply {
            layoutManager =
                    LinearLayoutManager(context).also {
                        it.orientation = LinearLayoutManager.VERTICAL
                    }
            adapter = this@BenefitsDetailsView.adapter
        }
    }

    /**
     * Runs only from the collapse button callback, so the expand or collapse is animated and then
     * reported to the action as onShowMore or onCollapse.
     */
    private fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
        // One flag per row, true only at index 0; for example, three rows give [true, false,
        // false]. A null list gives an empty list.
        val expandFlags = ArrayList<Boolean>().also { list ->
            entity.benefitsDetailsList?.forEachIndexed { index, itemEntity ->
                list.add(index == 0)
            }
        }
        if (this.expanded) {
            animationHelper.animateExpand(binding.benefitsContainer, binding.benefitsRecycler, expandFlags)
        } else {
            animationHelper.animateCollapse(binding.benefitsContainer, binding.benefitsRecycler, expandFlags)
        }

        if (expanded) {
            binding.entity?.action?.onShowMore()
        } else {
            binding.entity?.action?.onCollapse()
        }
    }

    /**
     * Puts both the container and the RecyclerView back to WRAP_CONTENT so that the new rows are
     * measured at their natural size before collapse() positions them.
     */
    private fun resetItemHeights() {
        val containerParams = binding.benefitsContainer.layoutParams
        containerParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        binding.benefitsContainer.layoutParams = containerParams
        val recyclerParams = binding.benefitsRecycler.layoutParams
        recyclerParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        binding.benefitsRecycler.layoutParams = recyclerParams
    }

    /**
     * Positions the rows for the collapsed state without animating, then puts the button back into
     * its show-more state so that the view and the button agree.
     */
    private fun collapse() {
        val collapseFlags = ArrayList<Boolean>().also { list ->
            entity.benefitsDetailsList?.forEachIndexed { index, itemEntity ->
                list.add(index == 0)
            }
        }
        animationHelper.initItemsPosition(binding.benefitsContainer, binding.benefitsRecycler, collapseFlags)
        expanded = false
        binding.collapseButton.setShowingMore(true)
    }

    fun expand() {
        if (expanded) {
            return
        }
        // Only acts when the adapter still holds rows from a previous setData; on the first call
        // the adapter is empty, so nothing happens and expanded stays false.
        if (adapter.data.size > 0) {
            val expandFlags = ArrayList<Boolean>().also { list ->
                entity.benefitsDetailsList?.forEachIndexed { index, itemEntity ->
                    list.add(index == 0)
                }
            }
            animationHelper.expandImmediately(binding.benefitsContainer, binding.benefitsRecycler, expandFlags)
            expanded = true
        }
    }

    fun setData(entity: BenefitsDetailsEntity) {
        binding.entity = entity
        this.entity = entity

        // collapse 按钮显示控制
        if (entity.benefitsDetailsList != null) {
            // The button is hidden for a null list and for lists of zero or one item, for example,
            // one benefit shows no button.
            if (entity.benefitsDetailsList!!.size > 1) {
                binding.collapseButton.isVisible = true
            } else {
                binding.collapseButton.isVisible = false
            }
        } else {
            binding.collapseButton.isVisible = false
        }
        // 先展开并恢复高度，设置新数据后再直接收起
        expand()
        // This must run after expand() and before setList, so the new rows are measured at full
        // height before they are collapsed again.
        resetItemHeights()
        adapter.setList(entity.benefitsDetailsList)
        collapse()
    }

    fun setViewVisible(isShow: Boolean) {
        if (!isShow) {
            // Hides the view by setting its height to 0 instead of changing its visibility.
            layoutParams.height = 0
            requestLayout()
        } else {
            // Height is restored to WRAP_CONTENT only if it was 0, so any other height already set
            // is kept.
            if (layoutParams.height == 0) {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                requestLayout()
            }
        }
    }
}
