/*
 * Builds the whole SKU selection panel: one attribute row per group, a carrier-compatibility link,
 * a spacer, the invite code entry and a divider, stacked vertically in that order. setData creates
 * the rows and fills selectedAttrList with one empty placeholder per row, so a row's position is
 * its index in that list and in each Sku's attribute list. Row clicks return through onSelect,
 * which updates the list and then either jumps to a matching sku through selectSku or redraws.
 * refreshSelection always clears, then activates reachable options, then marks the chosen ones.
 * Results go out through OnSkuListener, and onSkuSelected fires only once every row has a value.
 */
package com.ixlalor.mall.productdetail.impl.component.sku

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import androidx.appcompat.widget.AppCompatTextView
import com.heytap.store.base.core.util.SplitUtils
import com.heytap.store.platform.tools.ResourcesUtils
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.component.invitecode.entry.InviteCodeEntryView
import com.ixlalor.mall.productdetail.impl.component.invitecode.entry.OnInviteCodeListener
import com.ixlalor.mall.productdetail.impl.fragment.ProductDetailFragment
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.base.component.widget.UnderlineTextView
import com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter
import com.ixlalor.store.font.OnePlusFont

/**
 * Implements OnSkuItemSelectListener so that every row created in setData reports its clicks back
 * here.
 */
class SkuSelectView(fragment: ProductDetailFragment, context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs), OnSkuItemSelectListener {
    private var listener: OnSkuListener? = null
    /** sku attribute container */
    private val container: LinearLayout = LinearLayout(context, null)
    var inviteCodeView: InviteCodeEntryView = InviteCodeEntryView(context, null)
    var createSpaceView: Space? = null
    private val frequencyView: UnderlineTextView = UnderlineTextView(context)
    /**
     * Copy of the skus given to setData; each sku's attributes are expected in the same order as
     * the rows.
     */
    private val skuList: MutableList<Sku> = mutableListOf()
    /**
     * One entry per row, indexed by row position; an empty value means that row has no choice yet.
     */
    private val selectedAttrList: MutableList<SkuAttribute> = mutableListOf()
    private var carrierCallBack: (() -> Unit)? = null

    var fragment: ProductDetailFragment = fragment

    /** get selected sku */
    private val selectedSku: Sku?
        get() {
            //all attribute should be selected
            if (!isAllAttrSelected) {
                return null
            }

            skuList.forEach { sku ->
                var isSame = true

                sku.attributes.forEachIndexed { index, attribute ->

                    if (!attribute.isSame(selectedAttrList[index])) {
                        isSame = false
                    }
                }

                if (isSame) {
                    // A non-local return from inside the inline forEach, so it ends the getter
                    // with the first match.
                    return sku
                }
            }

            return null
        }

    init {
        orientation = VERTICAL
        layoutParams = ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setupViews()

    }

    /**
     * The dividing line of the attribute container
     * **/
    private fun createDividerView(): View {
        val view = View(context)
        val params = LayoutParams(LayoutParams.MATCH_PARENT, ResourcesUtils.getDimensionPixelOffset(com.ixlalor.store.base.component.R.dimen.dp_1))
        view.layoutParams = params

        view.setBackgroundColor(ResourcesUtils.getColor(com.ixlalor.mall.productdetail.impl.R.color.color_EAEAEA))
        return view
    }

    private fun createSpaceItem(): Space {
        val space = Space(context)
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, ResourcesUtils.getDimensionPixelOffset(com.ixlalor.store.base.component.R.dimen.dp_28))
        space.layoutParams = params

        return space
    }

    /**
     * The order of the addView calls fixes the vertical order of the panel.
     */
    private fun setupViews() {
        container.id = View.generateViewId()
        container.orientation = VERTICAL
        container.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        addView(container)

        addView(createFrequencyView())

        // Kept in a field so setCreateSpaceVisible can hide or show it later.
        createSpaceView = createSpaceItem().also {
            addView(it)
        }

        addView(inviteCodeView)
        addView(createDividerView())
        // Invite callbacks pass the current selectedSku, which is null until all rows are chosen
        // and a sku matches.
        inviteCodeView.setOnInviteCodeListener(object : OnInviteCodeListener {
            override fun onInviteCodeClick() {
                listener?.onInviteCodeClick(selectedSku)
            }

            override fun onInvitePurchaseClick() {
                listener?.onInvitePurchaseClick()
            }

            override fun onInviteViewType(type: Int) {
                listener?.onInviteViewType(type,selectedSku)
            }
        })
    }

    private fun SkuAttribute.isSame(other: SkuAttribute): Boolean {
        return key == other.key && value == other.value
    }

    /** check if all the attribute are selected */
    private val isAllAttrSelected: Boolean
        get() {
            selectedAttrList.forEach { attr ->
                if (TextUtils.isEmpty(attr.value)) {
                    return false
                }
            }
            return true
        }

    /** if the selection of sku changes, update status of all attributes item */
    private fun updateLayouts() {
        // With zero or one row there are no other rows to filter against, so every sku's value is
        // simply activated.
        if (container.childCount <= 1) {
            updateSingleLayout()
        }else {
            updateEnabledStates()
        }
    }

    /**
     * For each row i, a sku lights up its own value for that row only if it agrees with the chosen
     * value of every other row; row i itself and unchosen rows are ignored. Example with Color and
     * Storage rows and only Color=Blue chosen: the Storage row activates the storages of Blue
     * skus, while the Color row activates every color because Storage is empty.
     */
    private fun updateEnabledStates() {
        for (i in 0 until container.childCount) {
            (container.getChildAt(i) as SkuItemLayout).let { layout ->
                for (skuIndex in 0 until skuList.size) {
                    val sku = skuList[skuIndex]
                    var canActivate = true
                    val attrs = sku.attributes

                    for (index in 0 until selectedAttrList.size) {
                        if (i == index || "" == selectedAttrList[index].value) {
                            continue
                        }

                        // A sku with fewer attributes than there are rows is not ruled out by rows
                        // beyond its length.
                        if (attrs.size > index && selectedAttrList[index].value != attrs[index].value) {
                            canActivate = false
                            break
                        }
                    }

                    if (canActivate) {
                        if (attrs.size > i) {
                            attrs[i].let {
                                layout.activateByTag(it.value)
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Activates the first attribute value of every sku, so each sku needs at least one attribute;
     * with no rows the safe cast yields null and nothing is activated.
     */
    private fun updateSingleLayout() {
        val layout = container.getChildAt(0) as? SkuItemLayout
        for (index in 0 until skuList.size) {
            val it = skuList[index]
            val tag = it.attributes[0].value
            layout?.activateByTag(tag)
        }
    }

    /** clear the selection status of all attributes item */
    private fun clearSelection() {
        for (i in 0 until container.childCount) {
            (container.getChildAt(i) as SkuItemLayout).run {
                clearSelection()
            }
        }
    }

    /** sync the selection status of all items to the selected sku */
    private fun syncLayoutSelection() {
        for (i in 0 until container.childCount) {
            (container.getChildAt(i) as SkuItemLayout).run {
                if (selectedAttrList.size > i) {
                    selectAttribute(selectedAttrList[i])
                }
            }
        }
    }

    /**
     * Clearing must come first because activation is only ever switched on; syncing last makes the
     * chosen options selected and activated even if the filter did not reach them.
     */
    private fun refreshSelection() {
        clearSelection()
        updateLayouts()
        syncLayoutSelection()
    }

    /**
     * on receive the selection status from attribute item layout
     * @param position index of the attribute item layout
     * @param select whether the clicked item becomes selected
     * @param attr the attribute of the clicked item
     * */
    override fun onSelect(position: Int, select: Boolean, attr: SkuAttribute) {

        // Only new selections are handled: clicking an already selected option returns here with
        // no state change and no callback.
        if (!select) {
            return
        }


        if (select) {
            // Replaces the slot for this row, or appends when the list is still shorter than the
            // row position.
            if (selectedAttrList.size > position) {
                selectedAttrList[position] = attr

            } else {
                selectedAttrList.add(attr)
            }
        } else {
            selectedAttrList[position].value = ""
        }
        // If the new combination matches no sku, the first sku that contains the clicked attribute
        // is selected instead, replacing the other rows' choices; callbacks are off there because
        // the listener is called once below.
        if (selectedSku == null) {
            val item = skuList.firstOrNull { sku ->
                sku.attributes.contains(attr)
            }

            if (item != null) {
                selectSku(item, false)
            }
        }else {
            refreshSelection()
        }

        // onSkuSelected is sent only when every row has a value, followed by the per-attribute
        // callback.
        listener?.run {
            if (isAllAttrSelected) {
                onSkuSelected(selectedSku)
            }

            if (select) {
                onSelect(attr)
            }else {
                onUnselected(attr)
            }
        }
    }

    /** select the specific sku , and update the selection status of UI */
    fun selectSku(sku: Sku, callbackEnable: Boolean) {
        // Copies each attribute into a new SkuAttribute, so the entries in selectedAttrList are
        // separate objects from the sku's own.
        selectedAttrList.clear()

        sku.attributes.forEach { attribute ->
            selectedAttrList.add(SkuAttribute(attribute.type, attribute.key, attribute.value))
        }
        // Row titles otherwise change only on click, so the image row's title is set here to match
        // the chosen sku.
        setColorAttrTitle(sku)
        refreshSelection()

        if (callbackEnable) {
            listener?.run {
                if (isAllAttrSelected) {
                    onSkuSelected(selectedSku)
                }
            }
        }

    }

    /**
     * Uses a taller row on pad screens (dp_30 instead of dp_20); the text falls back to empty when
     * the local strings are unavailable, and a click runs the callback from setCarrierCallback if
     * one is set.
     */
    private fun createFrequencyView(): AppCompatTextView {
        frequencyView.apply {
            setTextColor(ResourcesUtils.getColor(R.color.color_F2000000))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)

            val height = ResourcesUtils.getDimensionPixelOffset(com.ixlalor.store.base.component.R.dimen.dp_20)
            val heightBigScreen = ResourcesUtils.getDimensionPixelOffset(com.ixlalor.store.base.component.R.dimen.dp_30)
            val supportBigScreen = SplitUtils.isPad()
            val params = LayoutParams(LayoutParams.WRAP_CONTENT, if (supportBigScreen) heightBigScreen else height)
            params.setMargins(ResourcesUtils.getDimensionPixelOffset(com.ixlalor.store.base.component.R.dimen.dp_16),
                    ResourcesUtils.getDimensionPixelOffset(com.ixlalor.store.base.component.R.dimen.dp_28),
                    ResourcesUtils.getDimensionPixelOffset(com.ixlalor.store.base.component.R.dimen.dp_16),
                    0)

            layoutParams = params

            FontBindingAdapter.setFont(this, OnePlusFont.SANS_TEXT_REGULAR_NORMAL)
            text = AppServiceHelper.getLocalString()?.checkCarrierCompatibility ?: ""
            gravity = Gravity.CENTER_VERTICAL
            frequencyView.setOnClickListener {
                this@SkuSelectView.carrierCallBack?.invoke()
            }
        }
        return frequencyView
    }


    /**
     * Only image rows are updated, and only from the sku's first COLOR_IMAGE attribute; skus
     * without one leave the title unchanged.
     */
    private fun setColorAttrTitle(sku: Sku) {
        for (index in 0 until container.childCount) {
            container.getChildAt(index).let { view ->
                if (view is ImageSkuItemLayout) {
                    sku.attributes.firstOrNull {
                        it.type == AttrType.COLOR_IMAGE.type
                    }?.let {
                        view.setAttrTitle(it)
                    }
                }
            }
        }
    }

    /** update data of sku data and attributes, do initialization of UI */
    fun setData(skuList: MutableList<Sku>, attrMap: MutableMap<String, List<SkuAttribute>>) {
        this.skuList.clear()

        if (skuList.isNotEmpty()) {
            this.skuList.addAll(skuList)
        }


        selectedAttrList.clear()
        container.removeAllViews()

        var position = 0
        for (map in attrMap) {
            val attributes = map.value

            if (attributes.isNotEmpty()) {
                var layout: SkuItemLayout? = null

                // The row kind is picked from the first attribute's type only.
                if (attributes[0].type == AttrType.COLOR_IMAGE.type) {
                    layout = ImageSkuItemLayout(context).also {
                        it.id = View.generateViewId()
                    }
                } else {
                    layout = TextSkuItemLayout(context).also {
                        it.id = View.generateViewId()
                    }
                }

                layout.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                layout.bindAttributes(position, attributes.toMutableList())
                layout.setListener(this)

                container.addView(layout)
                // Placeholder with an empty value, marking the row as unchosen until a click fills
                // it.
                val newAttr = SkuAttribute(attributes[0].type, map.key, "")
                selectedAttrList.add(newAttr)
                position++
            }
        }

        // With exactly one sku, its attributes are preselected in place of the placeholders.
        if (skuList.size == 1) {
            selectedAttrList.clear()
            this.skuList[0].attributes.forEach {
                selectedAttrList.add(SkuAttribute(it.type, it.key, it.value))
            }
        }

        // Draws the initial state without calling the listener.
        refreshSelection()
    }


    fun setCarrierCallback(callback: (() -> Unit)) {
        this.carrierCallBack = callback
    }



    fun setFrequencyViewVisibility(isShow: Boolean) {
        if (isShow) {
            frequencyView.visibility = View.VISIBLE
        }else {
            frequencyView.visibility = View.GONE
        }
    }

    fun setCreateSpaceVisible(visible: Boolean) {
        // Does nothing if setupViews has not created the spacer.
        createSpaceView?.visibility = if (visible) { View.VISIBLE } else { View.GONE }
    }

    fun setListener(listener: OnSkuListener?) {
        this.listener = listener
    }
}
