/*
 * A LinearLayout title bar that inflates its data-bound layout and shows a title, a count badge
 * and a horizontal strip of product tabs. setData binds a ProductTitleBarEntity, gives its tab
 * list to the adapter and keeps the entity so tab clicks and updateTitle can reach it. Scrolling
 * the strip recomputes leftScroll and rightScroll, observable flags for the layout. The
 * perform*Click methods forward icon clicks to whichever action is passed in.
 */
package com.ixlalor.mall.productdetail.impl.component.producttitlbar

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.heytap.store.platform.tools.LogUtils
import com.ixlalor.mall.productdetail.impl.databinding.ProductTitleBarBinding
import com.ixlalor.store.base.component.R

class ProductTitleBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): LinearLayout(context, attrs, defStyleAttr) {

    /**
     * attachToRoot is true, so the inflated views become children of this view.
     */
    private val binding =
        DataBindingUtil.inflate<ProductTitleBarBinding>(LayoutInflater.from(context),
            com.ixlalor.mall.productdetail.impl.R.layout.product_title_bar, this, true)


    /**
     * Both flags start false and change only in updateScrollState.
     */
    var rightScroll = ObservableBoolean(false)
    var leftScroll = ObservableBoolean(false)
    private val adapter = MultiProductAdapter()

    /**
     * Null until setData runs; until then tab clicks are dropped and updateTitle only changes the
     * text view.
     */
    private var entity: ProductTitleBarEntity? = null

    init {
        // Lets binding expressions reference this view's public members.
        binding.view = this
        setupRecyclerView()
        addScrollListener()
    }


    /**
     * A null action makes the click a no-op.
     */
    fun performLeftClick(productTitleBarAction: ProductTitleBarAction?) {
        productTitleBarAction?.onLeftIconClick()
    }

    fun performRightClick(productTitleBarAction: ProductTitleBarAction?) {
        productTitleBarAction?.onRightIconClick()
    }

    fun updateBadge(count: Int, isShowAnimation: Boolean) {
        try {
            // Zero or negative counts clear the text without changing visibility; counts above 99
            // are capped, e.g. 150 shows "99+".
            if (count <= 0) {
                binding.subtitleText.text = ""
                animateBadge(false, isShowAnimation)
                return
            }

            if (count > 99) {
                binding.subtitleText.text = "99+"
            } else {
                binding.subtitleText.text = count.toString()
            }
            binding.subtitleText.visibility = VISIBLE
            animateBadge(true, isShowAnimation)
        } catch (e: NumberFormatException) {
            LogUtils.d("updateBadgeNum: " + e.message);
        }
    }

    private fun animateBadge(isShow: Boolean, isShowAnimation: Boolean) {
        // Without animation, alpha and offset keep their current values, so hiding relies only on
        // the cleared text.
        if (!isShowAnimation) return
        // These are target values: showing animates to full opacity at rest, hiding fades to 0
        // while sliding down by dp_8.
        val startAlpha = if (isShow) 1f else 0f
        val startTranslate =
            if (isShow) 0f else context.resources.getDimension(R.dimen.dp_8)
        binding.subtitleText.animate()
            .alpha(startAlpha)
            .translationY(startTranslate)
            .setDuration(200)
            .start()
    }


    fun updateTitle(title: String) {
        // Keeps the bound entity's title in step with the text view when an entity is set.
        entity?.title = title
        binding.titleText.text = title
        binding.titleText.visibility = VISIBLE
    }


    private fun setupRecyclerView() {
        val recyclerView = binding.rcyMultiProduct
        val layoutManager = LinearLayoutManager(recyclerView.context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        recyclerView.layoutManager = layoutManager


        // position indexes the entity's tab list, the same list given to the adapter in setData; a
        // selected tab, or a missing entity, means the click is not forwarded.
        adapter.setOnItemClickListener { _, _, position ->
            val flag = entity?.multiProductEntity?.getOrNull(position)?.isSelect ?: false
            if (!flag) {
                entity?.itemClickListener?.onItemClick(position)
            }
        }
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(MultiProductListItemDecoration())
    }

    private fun addScrollListener() {
        binding.rcyMultiProduct.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                updateScrollState()
            }
        })
    }

    private fun updateScrollState() {
        val recyclerView = binding.rcyMultiProduct
        // An offset above zero means content lies past the left edge.
        val canScrollLeft = recyclerView.computeHorizontalScrollOffset() > 0
        leftScroll.set(canScrollLeft)
        // Content remains to the right while offset plus visible extent is below the total range,
        // e.g. 100 + 300 < 500 gives true.
        val canScrollRight =
            recyclerView.computeHorizontalScrollOffset() + recyclerView.computeHorizontalScrollExtent() <
                    recyclerView.computeHorizontalScrollRange()
        rightScroll.set(canScrollRight)
    }

    fun setData(entity: ProductTitleBarEntity) {
        binding.entity = entity
        adapter.setList(entity.multiProductEntity)
        this.entity = entity

        // Posted so it runs after the pending layout pass; only the first selected tab is scrolled
        // to, and the flags are refreshed then.
        binding.rcyMultiProduct.post {
            for (index in entity.multiProductEntity.indices) {
                val productEntity = entity.multiProductEntity[index]
                if (productEntity.isSelect) {
                    binding.rcyMultiProduct.scrollToPosition(index)
                    updateScrollState()
                    Log.e("rcyMultiProduct-------",index.toString())
                    break
                }
            }

        }

    }

    companion object

}
