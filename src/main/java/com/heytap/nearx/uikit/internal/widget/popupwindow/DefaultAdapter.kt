/*
 * A BaseAdapter that inflates one row layout and fills it from itemList, which is typed List<*>
 * but must hold PopupListItem elements. getView reuses a convertView through the ViewHolder kept
 * in its tag. It then resets height, padding, enabled state, icon and title on each call, so no
 * value from an earlier row is left behind. The three sizes are read from resources once and
 * exposed through paired getters. bindTitle is open, so a subclass can replace the title step.
 */
package com.heytap.nearx.uikit.internal.widget.popupwindow

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.heytap.nearx.uikit.R
import com.heytap.nearx.uikit.widget.NearPopupListWindow

/**
 * Rows of a popup list: icon and title of each PopupListItem, with the list's paddings. Subclasses draw
 * single-choice or red-dot rows.
 */
open class DefaultAdapter(private val context: Context, private val itemList: List<*>) : BaseAdapter() {

    private var itemTintColor: ColorStateList? = null
    private var onItemSelectedListener: NearPopupListWindow.OnItemSelectedListener? = null
    /**
     * Read once when the adapter is built, not on each getView.
     */
    private val itemMinimumHeight = context.resources.getDimensionPixelSize(R.dimen.nx_popup_list_window_item_min_height)
    private val edgePadding = context.resources.getDimensionPixelSize(R.dimen.nx_popup_list_window_edge_padding)
    private val itemPadding = context.resources.getDimensionPixelSize(R.dimen.nx_popup_list_window_item_padding)

    /** Icon and title views of one row. */
    class ViewHolder {
        private var iconView: ImageView? = null
        private var titleView: TextView? = null

        fun getIconView(): ImageView? = iconView
        fun setIconView(view: ImageView?) {
            iconView = view
        }

        fun getTitleView(): TextView? = titleView
        fun setTitleView(view: TextView?) {
            titleView = view
        }
    }

    override fun getCount(): Int = itemList.size

    /**
     * Returns the raw element; an index out of range throws, as List indexing does.
     */
    override fun getItem(position: Int): Any? = itemList[position]

    /**
     * Ids follow positions, so the same item gets a new id if it moves.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val holder: ViewHolder
        // A null convertView means there is no row to reuse. The row is inflated with attachToRoot
        // false, leaving the parent to add it, and its two child views are cached in the tag.
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.nx_popup_list_single_item, parent, false)
            holder = ViewHolder()
            holder.setIconView(view.findViewById(R.id.popup_list_window_item_icon))
            holder.setTitleView(view.findViewById(R.id.popup_list_window_item_title))
            view.tag = holder
        } else {
            view = convertView
            // A reused row must carry a ViewHolder tag, since the cast has no check.
            holder = convertView.tag as ViewHolder
        }
        view.minimumHeight = itemMinimumHeight
        // Only vertical padding is set. Left and right are forced to 0, and edgePadding is not
        // applied to rows here.
        view.setPadding(0, itemPadding, 0, itemPadding)
        // An element that is not a PopupListItem throws ClassCastException here.
        val item = itemList[position] as PopupListItem
        view.isEnabled = item.isEnabled
        holder.getIconView()?.let { icon ->
            val drawable = item.icon ?: if (item.iconRes != 0) context.getDrawable(item.iconRes) else null
            icon.setImageDrawable(drawable)
            icon.visibility = if (drawable == null) View.GONE else View.VISIBLE
        }
        holder.getTitleView()?.let { bindTitle(it, item, item.isEnabled) }
        return view
    }

    open fun bindTitle(textView: TextView, item: PopupListItem, isEnable: Boolean) {
        textView.isEnabled = isEnable
        textView.text = item.title
        // With no tint set, the text colour is left untouched.
        itemTintColor?.let { textView.setTextColor(it) }
    }

    fun getItemTintColor(): ColorStateList? = itemTintColor

    fun setItemTintColor(color: ColorStateList?) {
        itemTintColor = color
        // Redraws the list so each visible row gets the new colour through bindTitle.
        notifyDataSetChanged()
    }

    fun getOnItemSelectedListener(): NearPopupListWindow.OnItemSelectedListener? = onItemSelectedListener

    fun setOnItemSelectedListener(listener: NearPopupListWindow.OnItemSelectedListener?) {
        onItemSelectedListener = listener
    }

    fun getItemMinimumHeight(): Int = itemMinimumHeight

    fun getEdgePadding(): Int = edgePadding

    fun getItemPadding(): Int = itemPadding

    /**
     * Same value as getItemMinimumHeight. Likewise, getListEdgePadding and getItemVerticalPadding
     * return edgePadding and itemPadding.
     */
    fun getItemMinHeight(): Int = itemMinimumHeight

    fun getListEdgePadding(): Int = edgePadding

    fun getItemVerticalPadding(): Int = itemPadding

    /** The title colour set on the list, or null for the theme's. */
    fun getItemTextColor(): ColorStateList? = itemTintColor
}
