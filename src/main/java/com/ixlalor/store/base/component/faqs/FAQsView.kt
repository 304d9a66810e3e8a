/*
 * Custom ConstraintLayout that inflates faq_view and shows a vertical FAQ list. setData sends the
 * header entity to the binding and the rows to FAQsAdapter. Row clicks are passed to the listener
 * set later through setOnItemClickListener.
 */
package com.ixlalor.store.base.component.faqs

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.FaqViewBinding

class FAQsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var binding: FaqViewBinding
    private var adapter: FAQsAdapter? = null
    private var itemClickListener: OnItemClickListener? = null

    init {
        // Passing true attaches the inflated layout directly to this view, so no separate addView
        // call is needed.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.faq_view, this, true)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        initAdapter()
    }

    fun initAdapter() {
        adapter = FAQsAdapter().apply {
            // The listener field is read when a click happens, not when the adapter is built. This
            // is why a listener set after init still receives clicks.
            setOnItemClickListener{
                _, _, position -> itemClickListener?.onItemClick(position)
            }
        }
        binding.faqsList.layoutManager = LinearLayoutManager(context)
        binding.faqsList.adapter = adapter
    }

    fun setData(data: FAQsViewEntity) {
        binding.faqsViewEntity = data
        adapter?.setList(data.faqs)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.itemClickListener = listener
    }
}
