/*
 * Shows a vertical list of entries below a top gap, with a thin divider line as a footer and an
 * item decoration between rows. setData saves the page title and replaces the rows. Tapping a row
 * first runs that entry's own callback, then logs an analytics event. The event's current-screen
 * value is built from a product-details string resource plus the saved page title, so setData
 * should run before any tap.
 */
package com.ixlalor.mall.productdetail.impl.component.official

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.heytap.store.platform.tools.ResourcesUtils
import com.ixlalor.store.base.component.R

class OfficialListView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, def: Int = 0) :
    RecyclerView(context, attr, def) {

    private var pageTitle: String? = null
    private var adapter: ProductOfficialAdapter? = null

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Leaves a dp_32 gap above the first row and no padding on the other sides.
        setPadding(0, ResourcesUtils.getDimensionPixelOffset(R.dimen.dp_32), 0, 0)
        setupAdapter()
    }

    /**
     * Builds a full-width, dp_1-tall grey line with a dp_32 top margin to mark the end of the
     * list.
     */
    private fun createDivider(): View {
        return View(context).apply {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ResourcesUtils.getDimensionPixelOffset(R.dimen.dp_1))
                .apply {
                    setMargins(0, ResourcesUtils.getDimensionPixelOffset(R.dimen.dp_32), 0, 0)
                }
            setBackgroundColor(ResourcesUtils.getColor(com.ixlalor.mall.productdetail.impl.R.color.color_EAEAEA))
        }
    }

    private fun setupAdapter() {
        adapter = ProductOfficialAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                val item = adapter.data[position] as OfficialViewEntity
                item.clickCallback?.invoke()
                // The event is logged even when the entry has no callback; a null title is sent as
                // an empty button name.
                AnalyticsHelper.onEvent(
                    "Return_policy",
                    mapOf(
                        "current_screen" to ResourcesUtils.getString(com.ixlalor.mall.productdetail.impl.R.string.str_product_details_page) + " + " + pageTitle,
                        "button_name" to (item.title ?: "")
                    )
                )
            }
        }
        layoutManager = LinearLayoutManager(context)
        // The footer is added once here and stays in place when setData later replaces the rows.
        adapter?.addFooterView(createDivider())
        setAdapter(adapter)
        addItemDecoration(OfficialItemDecoration())
    }

    /**
     * A null pageTitle is saved as is and shows as the text "null" in later click events.
     */
    fun setData(pageTitle: String?, data: List<OfficialViewEntity>) {
        this.pageTitle = pageTitle
        adapter?.setList(data)
    }
}
