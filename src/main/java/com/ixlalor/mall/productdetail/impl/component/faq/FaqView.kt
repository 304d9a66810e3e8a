/*
 * Displays a product's FAQ section. It inflates the bound layout and wires a FaqAdapter to its
 * list. On the first setData it turns the entity's entries into alternating title and content
 * rows. After the rows are set, a delayed pass measures each title with its content and shrinks
 * the container by the total.
 */
package com.ixlalor.mall.productdetail.impl.component.faq

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.heytap.store.platform.tools.ResourcesUtils
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.databinding.ProductFaqViewLayoutBinding

class FaqView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    private lateinit var binding: ProductFaqViewLayoutBinding
    private var adapter: FaqAdapter? = null
    private var dataLoaded = false

    init {
        val inflater = LayoutInflater.from(context)
        // Attaches the inflated layout to this view. The binding is later handed to the adapter,
        // which animates and resizes the frame and list.
        binding = DataBindingUtil.inflate(inflater, R.layout.product_faq_view_layout, this, true)

        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams = params
        val resources = ResourcesUtils
        val horizontalPadding = resources.getDimensionPixelOffset(com.ixlalor.store.base.component.R.dimen.dp_16)
        val verticalPadding = resources.getDimensionPixelOffset(com.ixlalor.store.base.component.R.dimen.dp_32)
        // Horizontal and vertical padding come from dimension resources and are applied to all
        // four sides.
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        setupAdapter()
    }

    fun setupAdapter() {
        // Creates a fresh adapter on each call; init calls it once.
        adapter = FaqAdapter()
        adapter?.let {
            it.binding = binding
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
            binding.recyclerView.adapter = it
        }
    }

    fun setData(data: FAQViewEntity) {
        // Only the first call takes effect. Later calls return without touching the list, even if
        // their data differs.
        if (dataLoaded) {
            return
        }
        binding.faqViewEntity = data
        val faqList = arrayListOf<Faq>()
        val faqsTitleToContent: HashMap<Faq, Faq> = hashMapOf()
        data.faqs?.forEach { item ->
            val title = Faq(item.title, "", FAQItemType.TITLE.value, false)
            if (!faqList.contains(title)) {
                faqList.add(title)
                val content =
                    Faq(
                        "",
                        item.content?.replace("</br>", "")?.replace("<br>", ""),
                        FAQItemType.CONTENT.value,
                        false,
                    )
                faqList.add(content)
                faqsTitleToContent[title] = content
            }
        }
        adapter?.titleToContent = faqsTitleToContent
        adapter?.screenName = data.productName
        adapter?.setList(faqList)
        // Height sync runs 200 ms later on the view's message queue rather than right after
        // setList.
        postDelayed({
            syncHeights(faqList)
        }, 200)
        dataLoaded = true
    }

    /**
     * Sums the measured heights of title rows only, since each measurement already covers its
     * content row. A missing adapter adds 0. For example, 120.5 and 80.4 give 200.9, which is
     * truncated to 200 before the frame is shrunk.
     */
    private fun syncHeights(faqList: ArrayList<Faq>) {
        var offset = 0F
        faqList.forEach { item ->
            if (item.type == FAQItemType.TITLE.value) {
                offset += adapter?.measureItemHeight(item) ?: 0F
            }
        }
        adapter?.applyHeightOffset(offset.toInt())
    }
}
