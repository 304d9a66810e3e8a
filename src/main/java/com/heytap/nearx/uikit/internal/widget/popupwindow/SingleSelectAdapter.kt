/*
 * Builds the rows of a popup list in which one row at a time is marked as chosen. It extends
 * DefaultAdapter and reuses its view holder, padding, tint and listener getters, but keeps the
 * chosen index itself. A tap on a row or a call to setSelectedPosition stores the index and asks
 * the list to redraw. On redraw, getView shows the icon and tint colour only on the row whose
 * position matches. Row spacing depends on whether NearManager reports theme type 2, and on
 * whether the row is the only one, the first, the last or in between.
 */
package com.heytap.nearx.uikit.internal.widget.popupwindow

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.heytap.nearx.uikit.NearManager
import com.heytap.nearx.uikit.R
import com.heytap.nearx.uikit.internal.utils.ChangeTextUtil
import com.heytap.nearx.uikit.utils.NearDrawableUtil
import com.heytap.nearx.uikit.utils.NearThemeUtil

class SingleSelectAdapter(private val context: Context, private val itemList: List<*>) :
    DefaultAdapter(context, itemList) {

    /**
     * Index of the chosen row. The value -1 matches no position, so no row shows the icon until
     * one is set or tapped.
     */
    private var selectedPosition: Int = -1

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    /**
     * Stores the index without a range check. notifyDataSetChanged then makes every visible row
     * rebind, so the mark moves to the new row.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        val viewHolder: DefaultAdapter.ViewHolder

        // A fresh row is inflated once, and its icon and title are looked up and cached in the
        // tag. A recycled row reads the holder back from the tag, which assumes every recycled
        // view was built here.
        if (convertView == null) {
            viewHolder = DefaultAdapter.ViewHolder()
            convertView = LayoutInflater.from(context).inflate(R.layout.nx_popup_list_single_item,
                parent, false)
            viewHolder.setIconView(convertView?.findViewById(R.id.popup_list_window_item_icon))
            viewHolder.setTitleView(convertView?.findViewById(R.id.popup_list_window_item_title))
            convertView?.tag = viewHolder
        } else {
            viewHolder = convertView.getTag() as DefaultAdapter.ViewHolder
        }
        // Under theme type 2 the minimum height is cleared and spacing comes from fixed dp
        // padding. A single row gets 16 on top and bottom, the first row 24 on top, the last row
        // 24 at the bottom, and the rest 16. At density 2.0 the first row gets 48 px on top and 32
        // px at the bottom.
        if (NearManager.isThemeType2()) {
            convertView?.minimumHeight = 0

            if (count == 1) {
                convertView?.setPaddingRelative(0, dp2Px(convertView, 16f).toInt(), 0, dp2Px(convertView, 16f).toInt())
            } else {
                if (position == 0) {
                    convertView?.setPaddingRelative(0, dp2Px(convertView, 24f).toInt(), 0, dp2Px(convertView, 16f).toInt())
                } else if (position == count - 1) {
                    convertView?.setPaddingRelative(0, dp2Px(convertView, 16f).toInt(), 0, dp2Px(convertView, 24f).toInt())
                } else {
                    convertView?.setPaddingRelative(0, dp2Px(convertView, 16f).toInt(), 0, dp2Px(convertView, 16f).toInt())
                }
            }

        } else {
            // Otherwise the edge padding is added to both the padding and the minimum height of
            // outer rows, so the ends of the list get extra room. A single row gets it on both
            // sides, while inner rows keep the base padding and height.
            if (count == 1) {
                convertView?.minimumHeight = getItemMinimumHeight() + getEdgePadding() * 2
                convertView?.setPadding(0, getEdgePadding() + getItemPadding(), 0,
                    getEdgePadding() + getItemPadding())
            } else {
                if (position == 0) {
                    convertView?.minimumHeight = getItemMinimumHeight() + getEdgePadding()
                    convertView?.setPadding(0, getEdgePadding() + getItemPadding(), 0, getItemPadding())
                } else if (position == count - 1) {
                    convertView?.minimumHeight = getItemMinimumHeight() + getEdgePadding()
                    convertView?.setPadding(0, getItemPadding(), 0,
                        getEdgePadding() + getItemPadding())

                } else {
                    convertView?.minimumHeight = getItemMinimumHeight()
                    convertView?.setPadding(0, getItemPadding(), 0, getItemPadding())
                }
            }
        }

        // Every item must be a PopupListItem; any other element type throws ClassCastException
        // here.
        val item = itemList[position] as PopupListItem
        val isEnable = item.isEnabled
        convertView?.isEnabled = isEnable

        val textView = viewHolder.getTitleView()
        if (textView != null) {
            bindTitle(textView, itemList[position] as PopupListItem, isEnable)
        }

        // When a tint colour is set, the icon drawable is tinted again each time the row binds.
        val icon = viewHolder.getIconView()
        if (icon != null) {
            val drawable = icon.getDrawable()
            val itemTintColor = this.getItemTintColor()
            if (itemTintColor != null) {
                NearDrawableUtil.tintDrawable(drawable, itemTintColor)
            }
        }

        // The listener captures this row's position. It records the selection before calling the
        // item-selected listener, then redraws all rows.
        convertView?.setOnClickListener(View.OnClickListener {
            selectedPosition = position
            getOnItemSelectedListener()?.onSelected(this, position)
            notifyDataSetChanged()
        })

        // The chosen row shows its icon and uses the tint colour, falling back to the
        // nxTintControlNormal theme attribute. Other rows hide the icon as INVISIBLE so it still
        // holds its space, and they take the selector colour list.
        if (selectedPosition == position) {
            viewHolder.getIconView()?.setVisibility(View.VISIBLE)
            if (getItemTintColor() != null) {
                viewHolder.getTitleView()?.setTextColor(getItemTintColor())
            } else {
                viewHolder.getTitleView()?.setTextColor(
                    NearThemeUtil.getAttrColor(
                        context,
                        R.attr.nxTintControlNormal
                    )
                )
            }
        } else {
            viewHolder.getIconView()?.setVisibility(View.INVISIBLE)
            viewHolder.getTitleView()?.setTextColor(
                ContextCompat.getColorStateList(
                    context,
                    R.color.nx_color_popup_list_window_text_color_selector
                )
            )
        }
        return convertView!!
    }

    /**
     * Sets the enabled state and text, then picks a base size: 18sp in medium sans-serif under
     * theme type 2, otherwise a dimension resource. ChangeTextUtil adjusts that size using the
     * system font scale and the value 5, and the result is applied in pixels.
     */
    override fun bindTitle(textView: TextView, item: PopupListItem, isEnable: Boolean) {
        textView.setEnabled(isEnable)
        textView.setText(item.title)
        val size = if (NearManager.isThemeType2()) {
            textView.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                18f,
                textView.resources.displayMetrics
            ).toInt()
        } else {
            context.resources.getDimensionPixelSize(R.dimen.nx_popup_list_window_item_title_text_size)
        }

        val convertSize = ChangeTextUtil.getSuitableFontSize(
            size.toFloat(), context.resources.configuration.fontScale,
            5
        )

        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, convertSize)
    }

    // Converts dp to px using the given view's display metrics
    private fun dp2Px(view: View, dp: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, view.resources.displayMetrics)
    }
}
