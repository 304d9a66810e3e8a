/*
 * Shows a product's review section. The constructor inflates comment_view with data binding,
 * exposes itself to that layout as commentView, and wires a vertical list to a CommentAdapter.
 * setData pushes a CommentViewEntity into the binding and feeds up to two of its comments to the
 * adapter. onMoreClick passes the given url to WebServiceHelper.startWeb and reports a
 * Reviews_click event whose screen name includes the product name from the bound entity.
 */
package com.ixlalor.mall.productdetail.impl.component.comment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.heytap.store.platform.tools.ResourcesUtils
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.databinding.CommentViewBinding
import com.ixlalor.servicehelper.WebServiceHelper

class CommentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null

) : LinearLayout(context, attrs) {

    private var adapter: CommentAdapter? = null

    private lateinit var binding: CommentViewBinding

    init {
        binding = DataBindingUtil.inflate<CommentViewBinding>(
            LayoutInflater.from(context), R.layout.comment_view, this, true
        )
        binding.commentView = this
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        orientation = VERTICAL

        initAdapter()
    }


    fun initAdapter() {
        adapter = CommentAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
    }

    fun onMoreClick(url: String?) {
        // A null or empty url is ignored, so nothing opens and no event is reported.
        if (url.isNullOrEmpty()) return
        WebServiceHelper.startWeb(context, url)
        AnalyticsHelper.onEvent(
            "Reviews_click", mapOf(
                "current_screen" to (ResourcesUtils.getString(R.string.str_product_details_page) + " + " + binding.viewEntity?.productName),
                "button_name" to "More"
            )
        )
    }

    fun setData(data: CommentViewEntity) {
        binding.viewEntity = data
        // Only the first two comments are listed: five comments yield two rows, and a null list
        // passes null to setList.
        val subData = data.comments?.take(2)
        adapter?.setList(subData)
    }

}
