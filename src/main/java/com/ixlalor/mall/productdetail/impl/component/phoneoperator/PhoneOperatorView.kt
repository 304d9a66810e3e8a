/*
 * Inflates a data-bound layout into this view and sets up a horizontal operator list inside it.
 * setData hands the whole entity to the binding and the operators to the list adapter. Tapping an
 * operator runs that operator's callback. The adapter is created during construction, so setData
 * can be called as soon as the view exists.
 */
package com.ixlalor.mall.productdetail.impl.component.phoneoperator

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.databinding.ProductPhoneOperatorViewBinding

class PhoneOperatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    private var binding: ProductPhoneOperatorViewBinding

    private var adapter: OperatorAdapter? = null

    init {
        // Passing this with attachToRoot true makes the inflated layout a child of this
        // ConstraintLayout.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.product_phone_operator_view, this, true
        )
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        setupRecyclerView()
    }

    fun setupRecyclerView() {
        adapter = OperatorAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                run {
                    val item = adapter.data[position] as Operator
                    // If the operator has no callback, the tap does nothing.
                    item.callback?.invoke()

                }
            }
        }
        // Lays out the operators side by side, scrolling horizontally.
        binding.operatorList.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.operatorList.adapter = adapter
    }

    fun setData(data: OperatorViewEntity) {
        binding.apply {
            entity = data
        }
        // The same entity's operator list also feeds the adapter, so both stay in step.
        adapter?.setList(data.operators)
    }
}
