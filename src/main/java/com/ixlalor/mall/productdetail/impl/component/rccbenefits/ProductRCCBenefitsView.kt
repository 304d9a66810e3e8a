/*
 * Shows benefit rows in a vertical list with padding and a fixed background color. If a user is
 * logged in when the view is created, the list collapses to zero height until setData restores
 * wrap-content and fills the adapter. Only the last row reacts to taps, by running its click
 * callback.
 */
package com.ixlalor.mall.productdetail.impl.component.rccbenefits

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.heytap.store.platform.tools.ResourcesUtils
import com.heytap.user.UserServiceHelper
import com.ixlalor.store.base.component.R

class ProductRCCBenefitsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {
    private var adapter: ProductRCCBenefitsAdapter? = null
    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val dp16 = ResourcesUtils.getDimensionPixelOffset(R.dimen.dp_16)
        val dp24 = ResourcesUtils.getDimensionPixelOffset(R.dimen.dp_24)
        setPadding(dp16, dp24, dp16, dp24)

        setBackgroundColor(ContextCompat.getColor(context, com.ixlalor.mall.productdetail.impl.R.color.color_F8F8F8))

        initView()
    }

    private fun initView() {
        adapter = ProductRCCBenefitsAdapter()
        adapter?.setOnItemClickListener{adapter, view, position ->
            if (position == adapter.data.size - 1) {
                val function: ((() -> Unit)?) = (adapter.data[position] as BenefitsViewEntity).clickCallBack
                function?.invoke()
            }
        }
        layoutManager = LinearLayoutManager(context)
        setAdapter(adapter)
        if (UserServiceHelper.isLogin()) {
            // A height of 0 hides the view, and setData checks for exactly this value to undo it.
            layoutParams.height = 0
            requestLayout()
        }
    }

    fun setData(data: List<BenefitsViewEntity>) {
        if (layoutParams.height == 0) {
            layoutParams.height = LayoutParams.WRAP_CONTENT
            requestLayout()
        }
        adapter?.setList(data)
    }
}
