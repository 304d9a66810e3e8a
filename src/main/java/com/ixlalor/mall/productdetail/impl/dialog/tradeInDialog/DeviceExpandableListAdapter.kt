/*
 * Drives a step-by-step device picker shown as an expandable list: each group row shows a step
 * title and its chosen value, and each child row shows one option with its prices. `groups` and
 * `children` are parallel lists indexed by group position, and group positions are compared with
 * DeviceModule values, so group i is the step whose value is i. Visible children per group are
 * capped by `childLimits`, which starts at 10 and grows by 10 per "show more" tap, and
 * getGroupCount hides every group after `expandedGroup`. The adapter only reads
 * `selectedChildren`, so picks written by callers into that map appear as the highlighted child on
 * the next redraw.
 */
package com.ixlalor.mall.productdetail.impl.dialog.tradeInDialog

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.heytap.store.platform.tools.ResourcesUtils
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.utils.PriceUtil
import com.ixlalor.mall.util.AnimUtils
import com.ixlalor.servicehelper.AppServiceHelper

class DeviceExpandableListAdapter(
    private val context: Context,
    private var groups: List<SelectDeviceEntity>,
    private var children: List<List<DeviceAttributeEntity>>
) : BaseExpandableListAdapter() {
    /**
     * -1 means no cap, so getGroupCount shows every group; any other value shows groups 0 through
     * this one.
     */
    private var expandedGroup = -1
    /**
     * Key is group position and value is child position; a group with no entry has nothing
     * highlighted.
     */
    private var selectedChildren = hashMapOf<Int, Int>() // 每组选中的子项位置
    /**
     * A missing entry counts as 10 in both getChildrenCount and getChildView, so clearing resets
     * every group to 10 visible children.
     */
    private var childLimits = SparseIntArray(10)
    fun clearChildLimits() {
        childLimits.clear()
    }
    /**
     * Returns the adapter's own map, so writes by the caller change which child is highlighted.
     */
    fun getSelectedChildren(): HashMap<Int, Int> {
        return selectedChildren
    }

    /**
     * Only read by getGroupCount; it does not notify, so the caller has to trigger a redraw.
     */
    fun setExpandedGroup(groupPosition: Int) {
        this.expandedGroup = groupPosition
    }

    /**
     * 更新数据
     */
    fun updateData(groups: ArrayList<SelectDeviceEntity>,children: List<List<DeviceAttributeEntity>>){
        // Both lists are replaced together and must keep the same length, since every lookup
        // indexes children by group position; childLimits is left as it was.
        this.groups = groups
        this.children = children
        notifyDataSetChanged()
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return children[groupPosition][childPosition]
    }

    /**
     * Ids are plain positions, matching hasStableIds returning false.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View? {
        var view = convertView
        if (convertView == null) {
            val inflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Inflated with no parent, so the root's XML layout params are not applied; a recycled
            // view skips this and is rebound below.
            view = inflater.inflate(R.layout.device_attribute_item, null)
        }

        val child = children[groupPosition][childPosition]
        if (view != null) {
            val tvName = view.findViewById<AppCompatTextView>(R.id.tv_name)
            val tvTitle = view.findViewById<AppCompatTextView>(R.id.tv_title)
            val tvPrice = view.findViewById<AppCompatTextView>(R.id.tv_price)
            val tvPriceReal = view.findViewById<AppCompatTextView>(R.id.tv_trade_in_price)
            val llPriceReal = view.findViewById<LinearLayout>(R.id.ll_trade_in_price)
            val tvBonus = view.findViewById<AppCompatTextView>(R.id.tv_bonus)
            val clBg = view.findViewById<ConstraintLayout>(R.id.cl_bg)
            val tvShowMore = view.findViewById<AppCompatTextView>(R.id.tv_show_more)
            // The listener is set again on every bind and captures this row's groupPosition, so a
            // recycled view acts for its current group. With 25 children and limit 10, a tap
            // stores 20 and the redraw shows 20 rows.
            tvShowMore.setOnClickListener {
                // 增加子项限制
                val limit = childLimits.get(groupPosition, 10)
                childLimits.put(groupPosition, limit + 10)
                notifyDataSetChanged()
            }

            tvBonus.text = AppServiceHelper.getLocalString()?.bonus
            tvShowMore.text = AppServiceHelper.getLocalString()?.tradeShowMore

            tvName.text = child.name
            tvTitle.text = child.name

            // The max price is shown as is, while the old price goes through PriceUtil with the
            // currency symbol.
            val priceStr = "${AppServiceHelper.getLocalString()?.upTo} ${child.productMaxPrice}"

            // A null old price is formatted from an empty string; the span covers the whole
            // formatted text, so the entire old price is struck through.
            val oldPriceStr = PriceUtil.formatPrice(child.oldPrice ?: "", child.currencySymbol)
            val spannableStringBuilder = SpannableString(oldPriceStr)
            val strikethroughSpan = StrikethroughSpan()
            spannableStringBuilder.setSpan(strikethroughSpan,0,oldPriceStr.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            tvPrice.text = priceStr
            tvPriceReal.text = spannableStringBuilder

            // Style 1 shows only the name; any other style shows the title and the up-to price
            // instead.
            if (child.style == 1){
                tvName.visibility = View.VISIBLE
                tvTitle.visibility = View.GONE
                tvPrice.visibility = View.GONE
            }else{
                tvName.visibility = View.GONE
                tvTitle.visibility = View.VISIBLE
                tvPrice.visibility = View.VISIBLE
            }

            // titlePosition brand 显示bonus标识
            if (child.showBonus && groupPosition == DeviceModule.BRAND.value) {
                tvBonus.visibility = View.VISIBLE
            } else {
                tvBonus.visibility = View.GONE
            }

            // A positive bonus shows the struck old price and gives the up-to price the accent
            // color; zero or less hides the old-price row and uses the other color.
            if (child.bonus > 0) {
                llPriceReal.visibility = View.VISIBLE
                tvPriceReal.paint.flags = tvPriceReal.paint.flags or android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
                val colorAccent = ResourcesUtils.getColor(R.color.color_FFF50514)
                tvPrice.setTextColor(colorAccent)
            }else{
                llPriceReal.visibility = View.GONE
                val color = ResourcesUtils.getColor(R.color.color_BF000000)
                tvPrice.setTextColor(color)
            }

            // Groups with no pick give null here, which never equals a position, so no row in them
            // is highlighted.
            if (selectedChildren[groupPosition] == childPosition) {
                clBg.background =
                    ResourcesUtils.getDrawable(R.drawable.bg_selected_black_shape)
            } else {
                clBg.background =
                    ResourcesUtils.getDrawable(R.drawable.bg_selected_white_shape)
            }

            // Only the last visible row can carry the button. With 25 children: limit 10 shows it
            // on row 9, limit 20 on row 19, and at limit 30 all 25 rows show and 25 > 30 fails, so
            // it hides.
            if (isLastChild) {
                // 获取当前组显示的子项限制
                val currentLimit = childLimits.get(groupPosition, 10)
                // 检查是否需要显示“点击更多”按钮
                if (children[groupPosition].size > currentLimit) {
                    tvShowMore.visibility = View.VISIBLE // 显示按钮
                } else {
                    tvShowMore.visibility = View.GONE // 隐藏按钮
                }
            } else {
                tvShowMore.visibility = View.GONE // 隐藏按钮
            }
        }
        return view
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // Example: 7 children show 7, while 25 children with no stored limit show 10.
        return children[groupPosition].size.coerceAtMost(childLimits.get(groupPosition, 10))
    }

    override fun getGroup(groupPosition: Int): Any {
        return groups[groupPosition]
    }

    override fun getGroupCount(): Int {
        // Example: expandedGroup 2 gives 3 groups, positions 0 to 2, hiding the later steps; -1
        // gives all of them.
        return if (expandedGroup != -1) {
            expandedGroup + 1
        } else {
            groups.size
        }
    }

    /**
     * The placeholder shows only when nothing is chosen, AppServiceHelper.isNa() is true, the
     * group has containsBonus, the group is expanded, the value text is blank, and the group is
     * MODEL, STORAGE or CARRIER (positions 2 to 4).
     */
    private fun updateValueVisibility(isExpanded: Boolean, groupPosition: Int, valueView: TextView, defaultLayout: View) {
        val value = groups[groupPosition].selectAttributeValue?.name
        val shouldShow = value.isNullOrEmpty() &&
                AppServiceHelper.isNa() &&
                groups.getOrNull(groupPosition)?.containsBonus == true &&
                isExpanded &&
                valueView.text.isNullOrBlank() &&
                (groupPosition == DeviceModule.MODEL.value ||
                        groupPosition == DeviceModule.STORAGE.value ||
                        groupPosition == DeviceModule.CARRIER.value
                        )

        // A chosen value always hides the placeholder; with no value the value text hides and the
        // placeholder follows shouldShow.
        if (value.isNullOrEmpty()) {
            valueView.visibility = View.GONE
            defaultLayout.visibility = if (shouldShow) View.VISIBLE else View.GONE
        } else {
            valueView.visibility = View.VISIBLE
            defaultLayout.visibility = View.GONE
        }
    }

    /**
     * The animation starts from the view's current rotation, so a recycled row turns from its
     * previous angle: expanding takes 300 ms to -180 degrees, collapsing takes 200 ms back to 0.
     */
    private fun rotateArrow(ivClose: View, isExpanded: Boolean) {
        val targetRotation: Float
        val duration: Long
        if (isExpanded) {
            targetRotation = -180f  // 向下旋转
            duration = 300L
        } else {
            targetRotation = 0f    // 向上旋转
            duration = 200L
        }

        ivClose.animate()
            ?.rotation(targetRotation)
            ?.setInterpolator(AnimUtils.createInterpolator())
            ?.setDuration(duration)
            ?.start()
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View? {
        // A recycled row is reused if given; otherwise one is inflated with no parent.
        val realView = convertView ?: (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.select_device_layout_item, null)

        val tvTitle = realView.findViewById<TextView>(R.id.tv_title)
            .apply { text = groups[groupPosition].title }

        val tvValue = realView.findViewById<TextView>(R.id.select_value)
            .apply { text = groups[groupPosition].selectAttributeValue?.name }

        val llDefault = realView.findViewById<View>(R.id.default_value)
        realView.findViewById<TextView>(R.id.select_promotion).text = AppServiceHelper.getLocalString()?.promotion
        realView.findViewById<TextView>(R.id.select_market).text = AppServiceHelper.getLocalString()?.market
        val ivClose = realView.findViewById<ImageView>(R.id.tv_close)

        // Runs after tvValue's text is set, because shouldShow checks that text for blankness.
        updateValueVisibility(isExpanded, groupPosition, tvValue, llDefault)
        rotateArrow(ivClose, isExpanded)

        return realView
    }
    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    /**
     * Returning true lets the list deliver child clicks for every row.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    companion object
}
