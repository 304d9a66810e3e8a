/*
 * A vertical list that fills its parent and shows one BenefitItemView per ItemBenefitsEntity
 * through RCCBenefitsAdapter. setData hands the whole list to the adapter, and an image is shown
 * in place of rows when that list is empty. The list starts at alpha 0, so it stays invisible
 * until its alpha is raised.
 */
package com.ixlalor.mall.productdetail.impl.component.rccbenefits.benefit

import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.heytap.store.platform.tools.ResourcesUtils
import com.ixlalor.mall.productdetail.impl.R
import android.content.Context

/**
 *@desc: 会员权益详情页面
 */
class RCCBenefitDetailView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    private var adapter: RCCBenefitsAdapter? = null

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Bottom padding combined with clipToPadding = false lets rows draw into the padding, so
        // the last row can scroll clear of the bottom gap.
        setPadding(0, 0, 0, ResourcesUtils.getDimensionPixelOffset(com.heytap.store.base.core.R.dimen.dp_32))
        clipToPadding = false
        setupViews()
    }

    private fun setupViews() {
        alpha = 0f
        adapter = RCCBenefitsAdapter()
        layoutManager = LinearLayoutManager(context)
        setAdapter(adapter)
        val ivEmpty = ImageView(context).apply {
            // the list itself gets fresh params, and the empty view shares them
            this@RCCBenefitDetailView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            layoutParams = this@RCCBenefitDetailView.layoutParams
            setImageResource(R.drawable.benefit_empty_bg)
        }
        // The adapter shows this image instead of rows whenever the list it holds is empty.
        adapter?.setEmptyView(ivEmpty)
    }

    fun setData(data: List<ItemBenefitsEntity>) {
        adapter?.setList(data)
    }
}
