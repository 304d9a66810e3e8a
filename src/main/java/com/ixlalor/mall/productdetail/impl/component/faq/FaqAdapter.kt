/*
 * Shows FAQ rows as a two-type list and picks the title or content provider from each row's type.
 * A title click flips that row's flag. It then runs an expand or collapse animation over the title
 * and its mapped content row, and sends an analytics event. The owner fills titleToContent and
 * screenName. Binding must be set before applyHeightOffset resizes the frame and list.
 */
package com.ixlalor.mall.productdetail.impl.component.faq

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.heytap.store.platform.tools.ResourcesUtils
import com.ixlalor.mall.productdetail.helper.SingleItemExpandAnimationHelper
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.component.faq.provider.FaqContentProvider
import com.ixlalor.mall.productdetail.impl.component.faq.provider.FaqTitleProvider
import com.ixlalor.mall.productdetail.impl.databinding.ProductFaqViewLayoutBinding

class FaqAdapter : BaseProviderMultiAdapter<Faq>() {
    private val animationHelper = SingleItemExpandAnimationHelper()
    /**
     * Maps each title row to its content row. Lookups use Faq equality, so a title matches by its
     * trimmed text. An unmapped title yields null, and indexOf then returns -1.
     */
    var titleToContent: HashMap<Faq, Faq> = hashMapOf()
    var binding: ProductFaqViewLayoutBinding? = null
    /**
     * Product name that trackToggle appends to the page name in the analytics event.
     */
    var screenName: String? = null

    init {
        this.addItemProvider(FaqTitleProvider { faq ->
            faq.isExpanded = !faq.isExpanded
            // Positions come from an equality search, so the clicked title and its content are
            // found by text rather than by identity.
            val collapse = data.indexOf(faq)
            val expands = arrayListOf<Int>().apply {
                add(data.indexOf(titleToContent[faq]))
            }
            if (faq.isExpanded) {
                animationHelper.collapseItems(binding?.frameLayout, binding?.recyclerView, collapse, expands, data.size)
            } else {
                animationHelper.expandItems(binding?.frameLayout, binding?.recyclerView, collapse, expands, data.size)
            }
            trackToggle(faq.isExpanded)
        })
        this.addItemProvider(FaqContentProvider())
    }

    override fun getItemType(data: List<Faq>, position: Int): Int {
        return data[position].type
    }

    /**
     * Returns the helper's measured height for a title row together with its content row. It uses
     * the same index pair that the click animation uses.
     */
    fun measureItemHeight(item: Faq) : Float {
        val collapse = data.indexOf(item)
        val expands = arrayListOf<Int>().apply {
            add(data.indexOf(titleToContent[item]))
        }
        return animationHelper.measureItemsHeight(binding?.frameLayout, binding?.recyclerView, collapse, expands, data.size, null, false)
    }

    fun trackToggle(isExpanded: Boolean) {
        val buttonName = if (isExpanded) "unfold" else "fold"
        // A page string P and screenName S give "P + S". A null screenName appends the text
        // "null".
        val current = ResourcesUtils.getString(R.string.str_product_details_page) + " + " + screenName
        AnalyticsHelper.onEvent(
            "FAQs_click",  mapOf("current_screen" to current, "button_name" to buttonName)
        )
    }

    /**
     * Shrinks the frame by offset pixels and fixes the list at its current height. For example, a
     * 1000 px frame with offset 300 becomes 700 px. Binding must be set, because a null
     * layoutParams fails the non-null cast.
     */
    fun applyHeightOffset(offset: Int) {
        val recycleHeight = binding?.recyclerView?.height ?: 0
        val parentHeight = binding?.frameLayout?.height ?: 0
        val parentParams = binding?.frameLayout?.layoutParams as ViewGroup.LayoutParams
        parentParams.height = parentHeight - offset
        binding?.frameLayout?.layoutParams = parentParams
        val recycleParams = binding?.recyclerView?.layoutParams as ViewGroup.LayoutParams
        recycleParams.height = recycleHeight
        binding?.recyclerView?.layoutParams = recycleParams
    }
}
