/*
 * Builds the rows of a popup list whose items can carry an icon, a title and a red dot. getView
 * inflates a row once and caches its child views in a ViewHolder kept as the row's tag. On each
 * bind it sets the row's height and padding from its position, then calls bindIconAndMargins,
 * bindTitle and bindRedDot with the PopupListItem at that index. Padding, margins and title style
 * each branch on NearManager.isThemeType2(): that theme uses fixed dp/sp values, and the other
 * uses the library's dimension resources and base adapter values.
 */
package com.heytap.nearx.uikit.internal.widget.popupwindow

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.heytap.nearx.uikit.NearManager
import com.heytap.nearx.uikit.R
import com.heytap.nearx.uikit.internal.utils.ChangeTextUtil
import com.heytap.nearx.uikit.utils.NearDrawableUtil
import com.heytap.nearx.uikit.widget.NearHintRedDot

class DefaultRedDotAdapter(mContext: Context, mItemList: List<PopupListItem>) :
    DefaultAdapter(mContext, mItemList) {

    /**
     * These are kept as private properties because the constructor parameters go to DefaultAdapter
     * and are not properties of this class.
     */
    private val itemList = mItemList
    private val context = mContext

    /**
     * Holds the child views found once when a row is inflated. A view is null if the layout lacks
     * its id, which is why title and redDot are checked before binding.
     */
    class ViewHolder {

        var icon: ImageView? = null

        var redDot: NearHintRedDot? = null

        var title: TextView? = null
    }


    override fun getCount() = itemList.size

    override fun getItem(position: Int): Any = itemList[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, view: View?, parent: ViewGroup): View {

        val holder: ViewHolder
        var bindView = view

        // A null convertView means there is no row to recycle. The new row is inflated with
        // attachToRoot false so the list can add it itself.
        if (bindView == null) {
            holder = ViewHolder()
            bindView = LayoutInflater.from(context)
                    .inflate(R.layout.nx_color_popup_list_window_red_dot_item, parent, false)
            holder.icon = bindView?.findViewById(R.id.popup_list_window_item_icon)
            holder.title =
                    bindView?.findViewById(R.id.popup_list_window_item_title)
            holder.redDot =
                    bindView?.findViewById(R.id.popup_list_window_item_red_dot)
            bindView?.tag = holder
        } else {
            // A recycled row is taken to have been made by this adapter, so its tag is cast back
            // to the holder set above.
            holder = bindView.tag as ViewHolder
        }

        val enabled = itemList[position].isEnabled

        val title = holder.title
        val icon = holder.icon
        val redDot = holder.redDot


        // Theme type 2 clears the minimum height and uses fixed padding: 16dp above and below,
        // except 24dp above the first row and 24dp below the last. At density 3.0, the first of
        // several rows gets 72px top and 48px bottom.
        if (NearManager.isThemeType2()) {
            bindView?.minimumHeight = 0

            // count == 1 must be tested first; otherwise a lone row would match position == 0 and
            // get no extra space below.
            when {
                count == 1 -> bindView?.setPaddingRelative(0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, bindView.resources.displayMetrics).toInt()
                        , 0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, bindView.resources.displayMetrics).toInt())
                position == 0 -> bindView?.setPaddingRelative(0, TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 24f, bindView.resources.displayMetrics).toInt(), 0,
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, bindView.resources.displayMetrics).toInt())
                position == count - 1 -> bindView?.setPaddingRelative(0, TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 16f, bindView.resources.displayMetrics).toInt(), 0,
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, bindView.resources.displayMetrics).toInt())
                else -> bindView?.setPaddingRelative(0, TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 16f, bindView.resources.displayMetrics).toInt(), 0,
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, bindView.resources.displayMetrics).toInt())
            }
        } else {
            // Otherwise the base adapter's height and padding are used, and the list edge padding
            // is added on the outer side of the first and last rows. With min height 48, vertical
            // padding 8 and edge 4, the first row gets 52, with 12 top and 8 bottom; a lone row
            // gets 56, with 12 and 12.
            when {
                count == 1 -> {
                    bindView?.minimumHeight = getItemMinHeight() + getListEdgePadding() * 2

                    bindView?.setPadding(0, getItemVerticalPadding() + getListEdgePadding(), 0, getItemVerticalPadding()+ getListEdgePadding())
                }
                position == 0 -> {
                    bindView?.minimumHeight = getItemMinHeight() + getListEdgePadding()
                    bindView?.setPadding(0, getItemVerticalPadding() + getListEdgePadding(), 0, getItemVerticalPadding())
                }
                position == count - 1 -> {
                    bindView?.minimumHeight = getItemMinHeight() + getListEdgePadding()
                    bindView?.setPadding(0, getItemVerticalPadding(), 0, getItemVerticalPadding() + getListEdgePadding())
                }
                else -> {
                    bindView?.minimumHeight = getItemMinHeight()
                    bindView?.setPadding(0, getItemVerticalPadding(), 0, getItemVerticalPadding())
                }
            }
        }


        bindView?.isEnabled = enabled


        // Icon and margins are bound only when a title view exists, since the margins are stored
        // in its layout params.
        if (title != null) {
            bindIconAndMargins(icon, title, itemList[position], enabled)
            bindTitle(title, itemList[position], enabled)
        }

        if (redDot != null) {
            bindRedDot(redDot, itemList[position])
        }
        return bindView!!
    }

    /**
     * In theme type 2 the title gets a fixed color, a medium sans-serif face and 18sp. Otherwise
     * it gets a color selector and a dimension resource. A non-null getItemTextColor() is applied
     * last and overrides both.
     */
    override fun bindTitle(textView: TextView, item: PopupListItem, isEnable: Boolean) {
        textView.isEnabled = isEnable
        textView.text = item.title
        val textSize:Int
        if (NearManager.isThemeType2()){
            textView.setTextColor(textView.resources.getColor(R.color.nx_toolbar_popup_window_color))
            textView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL))
            textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18f, textView.resources.displayMetrics).toInt()
        }else{
            textView.setTextColor(
                    context.resources.getColorStateList(
                            R.color.nx_color_popup_list_window_text_color_selector
                    )
            )
            textSize = context.resources.getDimensionPixelSize(R.dimen.nx_popup_list_window_item_title_text_size)
        }
        val textColor = getItemTextColor()
        if (textColor != null) {
            textView.setTextColor(textColor)
        }
        // textSize is in pixels in both branches, so the font-scaled result is set with
        // COMPLEX_UNIT_PX and is not converted again.
        textView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX, ChangeTextUtil.getScaledFontSize(
                textSize.toFloat(),
                context.resources.configuration.fontScale,
                5
        )
        )
    }

    /**
     * A row has no icon only when iconRes is 0 and icon is null. The image is then GONE and the
     * title gets equal side margins (18dp in theme type 2). The cast requires the title's parent
     * to be a LinearLayout.
     */
    private fun bindIconAndMargins(imageView: ImageView?, textView: TextView, item: PopupListItem, isEnable: Boolean) {
        val params = textView.layoutParams as LinearLayout.LayoutParams

        if (item.iconRes == 0 && item.icon == null) {
            imageView?.visibility = View.GONE
            if (NearManager.isThemeType2()){
                params.leftMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18f, textView.resources.displayMetrics).toInt()
                params.rightMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18f, textView.resources.displayMetrics).toInt()
            }else{
                params.leftMargin = context.resources.getDimensionPixelSize(R.dimen.nx_popup_list_window_item_title_margin_with_no_icon)
                params.rightMargin = context.resources.getDimensionPixelSize(R.dimen.nx_popup_list_window_item_title_margin_with_no_icon)
            }
        } else {
            imageView?.visibility = View.VISIBLE
            params.leftMargin = context.resources.getDimensionPixelSize(R.dimen.nx_popup_list_window_item_title_margin_left)
            params.rightMargin = context.resources.getDimensionPixelSize(R.dimen.nx_popup_list_window_item_title_margin_right)
            imageView?.isEnabled = isEnable
            // A drawable on the item is used before the resource id.
            val drawable = if (item.icon == null) {
                NearDrawableUtil.getDrawable(context, item.iconRes)
            } else {
                item.icon
            }
            imageView?.setImageDrawable(drawable)
        }
    }

    /**
     * Modes 1–3 show the dot in that point mode. Modes 2 and 3 set the text only when it is
     * non-null. Other modes hide the dot but keep its space. A null item or mode 0 hides the dot
     * the same way and returns.
     */
    private fun bindRedDot(redDot: NearHintRedDot, popupListItem: PopupListItem) {

        val item = popupListItem.redDotItem
        if (item == null || item.mode == 0) {
            redDot.visibility = View.INVISIBLE
            return
        }

        when (item.mode) {
            1 -> {
                redDot.pointMode = 1
                redDot.visibility = View.VISIBLE
            }
            2 -> {
                redDot.pointMode = 2
                redDot.visibility = View.VISIBLE
                item.text?.let {
                    redDot.pointText = it
                }
            }
            3 -> {
                redDot.pointMode = 3
                redDot.visibility = View.VISIBLE
                item.text?.let {
                    redDot.pointText = it
                }
            }
            else -> {
                // Unlike the early return above, this path also resets pointMode to 0.
                redDot.pointMode = 0
                redDot.visibility = View.INVISIBLE
            }
        }
    }
}
