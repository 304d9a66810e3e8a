/*
 * RecyclerView adapter that keeps its own list of products and inflates one of three data-bound
 * card layouts per item, chosen by the item's cardType. On each bind a holder wraps its item in a
 * FeaturedProductsViewModel, applies it at once, then reports the bind to the optional action.
 * Clicks read the item back from the holder's view model. The action field is read when events
 * happen, so it can be replaced at any time. setItems swaps the whole list and refreshes every
 * row.
 */
package com.ixlalor.store.base.component.featuredproduct

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.FeaturedProductsMainCardBinding
import com.ixlalor.store.base.component.databinding.FeaturedProductsRankingHorCardBinding
import com.ixlalor.store.base.component.databinding.FeaturedProductsRankingVerticalCardBinding

/**
 * 卡片列表适配器
 * @constructor
 */
class FeaturedProductsAdapter() :
    RecyclerView.Adapter<FeaturedProductsAdapter.BaseFeaturedProductsViewHolder>() {

    /**
     * Holders read this at click and bind time, so while it is null those events are silently
     * dropped.
     */
    var action: FeatureProductsAction? = null

    /**
     * setItems copies the given list's elements in here, so later changes to the caller's list are
     * not seen until setItems is called again; the item objects themselves are shared.
     */
    private val items = mutableListOf<ProductItem>()

    /**
     * 卡片入口
     * @param parent ViewGroup
     * @param viewType Int
     * @return BaseFeaturedProductsViewHolder
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseFeaturedProductsViewHolder {
        // cardType 1 gives the horizontal ranking card and 2 the vertical one; any other value,
        // including the default 0 from getItemViewType, falls back to the main card.
        return when (viewType) {
            1 -> RankingHorCardViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.featured_products_ranking_hor_card,
                    parent,
                    false
                )
            )

            2 -> RankingVerticalCardViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.featured_products_ranking_vertical_card,
                    parent,
                    false
                )
            )


            else -> MainCardViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.featured_products_main_card, parent,
                    false
                )
            )
        }
    }

    /**
     * 绑定事件
     * @param holder BaseFeaturedProductsViewHolder
     * @param position Int
     */
    override fun onBindViewHolder(holder: BaseFeaturedProductsViewHolder, position: Int) {

        fun onBind(position: Int) {
            // Binds from the holder's current adapter position rather than the position argument,
            // and skips binding while the holder has no position (NO_POSITION).
            val pos = holder.adapterPosition
            if (pos == RecyclerView.NO_POSITION) return

            // A position past the end binds nothing, so the holder keeps its previous content.
            items.getOrNull(pos)?.let {
                holder.bind(pos, it)
            }
        }

        onBind(position)
    }

    /**
     * 设置数据
     * @param data List<ProductItem>
     */
    fun setItems(data: List<ProductItem>) {
        items.clear()
        items.addAll(data)
        // Full refresh: every visible holder is rebound and no per-item change animations run.
        notifyDataSetChanged()
    }

    /**
     * 获取条目数量
     * @return Int
     */
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * 获取条目的样式编号
     * @param position Int
     * @return Int
     */
    override fun getItemViewType(position: Int): Int {
        // Out-of-range positions return the default type 0, which onCreateViewHolder maps to the
        // main card.
        return items.getOrNull(position)?.cardType ?: super.getItemViewType(position)
    }

    /**
     * 基类的 ViewHolder
     * @constructor
     */
    open class BaseFeaturedProductsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The base holder binds nothing; each card holder overrides this.
         */
        open fun bind(position: Int, data: ProductItem) {}
    }

    /**
     * 主卡 ViewHolder
     * @property binding FeaturedProductsMainCardBinding
     * @constructor
     */
    inner class MainCardViewHolder(private val binding: FeaturedProductsMainCardBinding) :
        BaseFeaturedProductsViewHolder(binding.root) {
        init {
            // The listener is set once per holder and reports whatever item the holder last bound;
            // adapterPosition is read at click time and is -1 (NO_POSITION) while the holder has
            // no position.
            itemView.setOnClickListener { view ->
                binding.viewModel?.productItem?.let {
                    action?.productCardClick(adapterPosition, it)
                }
            }
        }

        override fun bind(position: Int, data: ProductItem) {
            with(binding) {
                // executePendingBindings applies the new view model right away, so the views
                // already show this item when onBind is reported.
                viewModel = FeaturedProductsViewModel(data)
                executePendingBindings()
                action?.onBind(position, data)
            }
        }
    }

    /**
     * 排行卡片 ViewHolder
     * @property binding FeaturedProductsRankingHorCardBinding
     * @constructor
     */
    inner class RankingHorCardViewHolder(private val binding: FeaturedProductsRankingHorCardBinding) :
        BaseFeaturedProductsViewHolder(binding.root) {

        init {
            itemView.setOnClickListener { view ->
                binding.viewModel?.productItem?.let {
                    action?.productCardClick(adapterPosition, it)
                }
            }
        }

        /**
         * Binds exactly like the main card holder; only the inflated layout differs.
         */
        override fun bind(position: Int, data: ProductItem) {

            with(binding) {
                viewModel = FeaturedProductsViewModel(data)
                executePendingBindings()
                action?.onBind(position, data)
            }

        }

    }

    /**
     * 竖向排行卡片 ViewHolder
     * @property binding FeaturedProductsRankingVerticalCardBinding
     * @constructor
     */
    inner class RankingVerticalCardViewHolder(private val binding: FeaturedProductsRankingVerticalCardBinding) :
        BaseFeaturedProductsViewHolder(binding.root) {

        init {
            itemView.setOnClickListener { view ->
                binding.viewModel?.productItem?.let {
                    action?.productCardClick(adapterPosition, it)
                }
            }
        }


        /**
         * Same binding sequence as the other two holders, for the vertical ranking layout.
         */
        override fun bind(position: Int, data: ProductItem) {
            with(binding) {
                viewModel = FeaturedProductsViewModel(data)
                executePendingBindings()
                action?.onBind(position, data)
            }
        }
    }
}
