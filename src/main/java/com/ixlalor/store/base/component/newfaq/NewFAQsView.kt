/*
 * Shows a titled vertical list of FAQs. The constructor inflates the layout, sets match-width,
 * wrap-height params and builds the adapter. setData binds the entity's title and hands its faqs
 * to the adapter. Row clicks are passed by position to whichever listener was set last, so the
 * listener may be set before or after the data.
 */
package com.ixlalor.store.base.component.newfaq

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.NewFaqViewBinding
import com.ixlalor.store.base.component.faqs.OnItemClickListener

class NewFAQsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private var binding: NewFaqViewBinding
    private var adapter: NewFAQsAdapter? = null
    private var listener: OnItemClickListener? = null

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.new_faq_view, this, true)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setupAdapter()
    }

    fun setupAdapter() {
        adapter = NewFAQsAdapter()
        // The listener field is read when the click happens; clicks before any listener is set are
        // ignored.
        adapter!!.setOnItemClickListener { _, _, position ->
            listener?.onItemClick(position)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
    }

    fun setData(data: NewFAQsViewEntity) {
        binding.setFaqEntity(data)
        adapter?.setList(data.faqs)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }
}
