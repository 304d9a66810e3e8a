/*
 * Feeds a list of CarouselItem into an async banner adapter and renders every page with either the
 * news or the activity layout, chosen once from the entity's type. The base adapter creates
 * holders through onCreateHolder and calls onBindView, which forwards to the holder's bind. bind
 * wires a click listener, sets the item, lays it out and reports it to the entity's CarouselAction
 * as shown. Taps are routed by view id to the matching callback, with the position mapped through
 * getRealPosition.
 */
package com.ixlalor.store.base.component.carousel

import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.heytap.store.base.core.async.AsyncBannerAdapter
import com.heytap.store.platform.tools.ResourcesUtils
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.CarouselActivityItemBinding
import com.ixlalor.store.base.component.databinding.CarouselNewsItemBinding

/**
 * A null items list becomes an empty list, so the adapter starts with no pages.
 */
class CarouselAdapter(data: CarouselEntity) :
    AsyncBannerAdapter<CarouselItem, CarouselAdapter.BaseCarouselViewHolder<out ViewDataBinding>>(
        data.items ?: emptyList()
    ) {

    /**
     * Copied once at construction; changing the entity's type afterwards does not change the
     * layout this adapter uses.
     */
    private val type = data.type
    /**
     * Public because click handlers reach it through the adapter reference; when null, every
     * callback is skipped.
     */
    val action = data.action

    /**
     * Every position reports the same view type, so one adapter never mixes news and activity
     * pages.
     */
    override fun getItemViewType(position: Int): Int {
        return type
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindView(
        binding: ViewDataBinding?,
        holder: BaseCarouselViewHolder<out ViewDataBinding>,
        item: CarouselItem?,
        position: Int,
        realPosition: Int
    ) {
        // A missing item or binding skips binding, leaving the recycled view as it was. The
        // unchecked cast lets bind take its exact binding subtype and relies on that binding
        // belonging to the holder's layout.
        if (item == null || binding == null) return
        (holder as BaseCarouselViewHolder<ViewDataBinding>).bind(binding, position, item)
    }

    override fun onHolderCreated(binding: ViewDataBinding, viewType: Int) {

    }

    override fun onCreateHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseCarouselViewHolder<out ViewDataBinding> {
        // Type 1 uses the news layout; any other value, including unknown ones, falls back to the
        // activity layout.
        return when (viewType) {
            // type 1 is the news style
            1 -> {
                NewsViewHolder(
                    super.onAsyncCreateHolder(
                        parent,
                        viewType,
                        R.layout.carousel_news_item
                    )
                )
            }

            else -> {
                ActivityViewHolder(
                    super.onAsyncCreateHolder(
                        parent,
                        viewType,
                        R.layout.carousel_activity_item
                    )
                )
            }
        }
    }

    open class BaseCarouselViewHolder<VB : ViewDataBinding>(view: View) :
        RecyclerView.ViewHolder(view) {
        open fun bind(binding: VB, position: Int, data: CarouselItem) {}
    }

    inner class ActivityViewHolder(private val view: View) :
        BaseCarouselViewHolder<CarouselActivityItemBinding>(view) {

        private fun handleClick(
            binding: CarouselActivityItemBinding,
            adapter: CarouselAdapter,
            holder: ActivityViewHolder,
            it: View
        ) {
            // The item is read back from the binding at tap time, so the callback gets the data
            // currently shown.
            binding.item?.let { item ->
                if (it.id == R.id.carousel_activity_button) {
                    // The activity button fires the first-button callback; a tap on any other view
                    // sharing the listener counts as an item click.
                    adapter.action?.onFirstButtonClick(
                        adapter.getRealPosition(holder.adapterPosition),
                        item
                    )
                } else {
                    adapter.action?.onItemClick(
                        adapter.getRealPosition(holder.adapterPosition),
                        item
                    )
                }
            }
        }

        override fun bind(binding: CarouselActivityItemBinding, position: Int, data: CarouselItem) {
            // The listener is created only on the first bind and then reused, which works because
            // it reads the item from the binding instead of capturing it.
            if (binding.clickListener == null) {
                binding.clickListener = View.OnClickListener {
                    handleClick(binding, this@CarouselAdapter, this@ActivityViewHolder, it)
                }
            }
            binding.item = data
            binding.executePendingBindings()
            // Runs on every bind, so a page is reported again each time it is rebound; this
            // position is not mapped through getRealPosition.
            action?.onItemShow(position, data)
        }
    }

    inner class NewsViewHolder(private val view: View) :
        BaseCarouselViewHolder<CarouselNewsItemBinding>(view) {

        private fun handleClick(
            binding: CarouselNewsItemBinding,
            adapter: CarouselAdapter,
            holder: NewsViewHolder,
            it: View
        ) {
            // Routes by the tapped view's id: each of the two news buttons has its own callback
            // and any other view is an item click.
            binding.item?.let { item ->
                when (it.id) {
                    R.id.carousel_new_first_button -> {
                        adapter.action?.onFirstButtonClick(
                            adapter.getRealPosition(holder.adapterPosition),
                            item
                        )
                    }

                    R.id.carousel_new_second_button -> {
                        adapter.action?.onSecondButtonClick(
                            adapter.getRealPosition(holder.adapterPosition),
                            item
                        )
                    }

                    else -> {
                        adapter.action?.onItemClick(
                            adapter.getRealPosition(holder.adapterPosition),
                            item
                        )
                    }
                }
            }
        }

        /**
         * Each branch sets gravity, frame padding, vertical bias and both margins, because holders
         * are reused and any value left unset would carry over from the previous item's style.
         */
        private fun applyTypeLayout(binding: CarouselNewsItemBinding, item: CarouselItem) {
            when (item.contentType) {
                // Content type 2 centers the text, pads both sides of the frame by dp_8 and pins
                // the block to the top with a top margin.
                2 -> {  //居中
                    binding.rootLayout.gravity = Gravity.CENTER
                    binding.descriptionView.gravity = Gravity.CENTER
                    binding.subtitleView.gravity = Gravity.CENTER
                    val padding = ResourcesUtils.getDimensionPixelOffset(R.dimen.dp_8)
                    binding.frameLayout.setPadding(
                        padding,
                        0,
                        padding,
                        0
                    )
                    (binding.rootLayout.layoutParams as ConstraintLayout.LayoutParams).verticalBias =
                        0f
                    (binding.rootLayout.layoutParams as ConstraintLayout.LayoutParams).topMargin =
                        itemView.resources.getDimensionPixelSize(R.dimen.carousel_news_center_type_top_margin)
                    (binding.rootLayout.layoutParams as ConstraintLayout.LayoutParams).bottomMargin = 0
                }

                // Content type 3 aligns to the start with vertical bias 1, a top margin and no
                // bottom margin.
                3 -> {  //左上数据偏移
                    binding.rootLayout.gravity = Gravity.START
                    binding.descriptionView.gravity = Gravity.START
                    binding.subtitleView.gravity = Gravity.START
                    binding.frameLayout.setPadding(
                        0,
                        0,
                        ResourcesUtils.getDimensionPixelOffset(R.dimen.dp_8),
                        0
                    )
                    (binding.rootLayout.layoutParams as ConstraintLayout.LayoutParams).verticalBias =
                        1f
                    (binding.rootLayout.layoutParams as ConstraintLayout.LayoutParams).topMargin =
                        itemView.resources.getDimensionPixelSize(R.dimen.carousel_news_left_top_type_top_margin)
                    (binding.rootLayout.layoutParams as ConstraintLayout.LayoutParams).bottomMargin = 0
                }

                else -> {  //左下数据偏移
                    // Any other content type, including the default 1, aligns to the start with
                    // vertical bias 0 and keeps a bottom margin only.
                    binding.rootLayout.gravity = Gravity.START
                    binding.descriptionView.gravity = Gravity.START
                    binding.subtitleView.gravity = Gravity.START
                    binding.frameLayout.setPadding(
                        0,
                        0,
                        ResourcesUtils.getDimensionPixelOffset(R.dimen.dp_8),
                        0
                    )
                    (binding.rootLayout.layoutParams as ConstraintLayout.LayoutParams).verticalBias =
                        0f
                    (binding.rootLayout.layoutParams as ConstraintLayout.LayoutParams).bottomMargin =
                        itemView.resources.getDimensionPixelSize(R.dimen.carousel_news_left_bottom_type_bottom_margin)
                    (binding.rootLayout.layoutParams as ConstraintLayout.LayoutParams).topMargin = 0
                }
            }
        }

        override fun bind(binding: CarouselNewsItemBinding, position: Int, data: CarouselItem) {
            if (binding.clickListener == null) {
                binding.clickListener = View.OnClickListener {
                    handleClick(binding, this@CarouselAdapter, this@NewsViewHolder, it)
                }
            }
            binding.item = data
            // Applied after setting the item and before executing bindings, so every bind resets
            // the style to this item's content type.
            applyTypeLayout(binding, data)
            binding.executePendingBindings()
            action?.onItemShow(position, data)
        }
    }

}
