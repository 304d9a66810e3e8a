/*
 * Provides the base for one attribute row of the SKU picker: a data-bound layout with a title and
 * a RecyclerView of options, where subclasses supply the adapter. bindAttributes loads the options
 * and sends each item click, tagged with the row's position, to an OnSkuItemSelectListener.
 * Selection and availability are not stored in fields; they live in the selected and activated
 * flags of the RecyclerView's attached children. Children are found by comparing their tag with an
 * attribute value, and activation is pushed down to every descendant, dimming images when off.
 */
package com.ixlalor.mall.productdetail.impl.component.sku

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.databinding.ItemSkuAttrLayoutBinding

abstract class SkuItemLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    /** sku attribute title， there is combination of attribute name and value for image attribute */
    val attrTitle = ObservableField<String?>()
    /** binding to data layout*/
    protected val binding: ItemSkuAttrLayoutBinding by lazy { createBinding(context, this) }

    /**
     * Stays null until a subclass installs one; while null, bindAttributes only updates the title.
     */
    open var adapter: BaseQuickAdapter<SkuAttribute, *>? = null

    /** listener of attribute selection change */
    private var listener: OnSkuItemSelectListener? = null

    protected fun getRecyclerView(): RecyclerView{
        return binding.rvSku
    }

    /**
     * Reports true if any attached option view is selected; views scrolled off or not yet laid out
     * are not checked.
     */
    override fun isSelected(): Boolean {
        for (index in 0 until getRecyclerView().childCount) {
            getRecyclerView().getChildAt(index).let { child ->
                if (child.isSelected()) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Reads the title view's current text rather than attrTitle, so it reflects whatever the bound
     * layout last displayed.
     */
    fun getAttributeName() = binding.tvAttrTitle.text.toString()

    /** update adapter data */
    fun bindAttributes(position: Int, attrs: MutableList<SkuAttribute>) {
        // attrs must be non-empty, or this index throws; the first option supplies the initial
        // title.
        setAttrTitle(attrs[0])
        // Captures the row position so the parent can update the matching slot of its selection
        // list; the title is updated before the listener is told.
        adapter?.setOnItemClickListener{ adapter: BaseQuickAdapter<*, *>, view: View, adapterPos: Int ->
            val attr = adapter.data[adapterPos] as SkuAttribute
            setAttrTitle(attr)
            notifySelect(position, attr, view)
        }
        adapter?.setList(attrs)
    }

    fun setAttrTitle(attr: SkuAttribute) {
        if (attr.type == AttrType.COLOR_IMAGE.type) {
            attrTitle.set("${attr.key} : ${attr.value}")
        }else {
            attrTitle.set(attr.key)
        }
    }

    fun setListener(listener: OnSkuItemSelectListener) {
        this.listener = listener
    }

    private fun notifySelect(position: Int, attr: SkuAttribute, view: View) {
        // Inverts the clicked view's current flag: clicking an unselected option reports true,
        // clicking an already selected one reports false.
        val select = !view.isSelected

        listener?.onSelect(position, select, attr)
    }

    companion object {

        private fun createBinding(context: Context, layout: SkuItemLayout): ItemSkuAttrLayoutBinding {
            val container = layout
            val inflater = LayoutInflater.from(context)

            return DataBindingUtil.inflate(inflater, com.ixlalor.mall.productdetail.impl.R.layout.item_sku_attr_layout, container, true)
        }
    }

    /** clear all selection status */
    fun clearSelection() {
        // Resets both flags on every attached option, clearing the image dimming state as well.
        for (index in 0 until getRecyclerView().childCount) {
            getRecyclerView().getChildAt(index).let { child ->
                child.setSelected(false)
                setActivatedRecursive(false, child);
            }
        }
    }

    /** activate the attribute items whose tag equals the given value */
    fun activateByTag(attributeValue: String) {
        // Only switches activation on and never off, so callers clear first to drop options that
        // are no longer available.
        for (index in 0 until getRecyclerView().childCount) {
            getRecyclerView().getChildAt(index).let { child ->
                if (attributeValue == child.tag) {
                    setActivatedRecursive(true, child);
                }
            }
        }
    }

    /**
     * Matches by value only, then marks the option both activated and selected.
     */
    fun selectAttribute(selectValue: SkuAttribute) {
        for (index in 0 until getRecyclerView().childCount) {
            getRecyclerView().getChildAt(index).let { child ->
                if (selectValue.value == child.tag) {
                    setActivatedRecursive(true, child);
                    child.isSelected = true
                }
            }
        }
    }

    /**
     * A ViewGroup gets the flag on itself and on every descendant, recursing into nested groups;
     * each direct ImageView child of a visited group also gets its alpha changed. A plain root
     * view only gets the flag, with no alpha change.
     */
    private fun setActivatedRecursive(activate: Boolean, view: View){
        if (view is ViewGroup) {
            view.isActivated = activate;
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                        if (child is ViewGroup) {
                    setActivatedRecursive(activate, child);
                } else {
                    child.isActivated = activate;
                }

                if (child is ImageView) {
                    setViewAlpha(child, activate);
                }
            }
        } else {
            view.isActivated = activate;
        }
    }

    private fun setViewAlpha(view: View, activate: Boolean) {
        // Active images are fully opaque; inactive ones drop to 0.7 alpha.
        if (activate) {
            view.alpha = 1.0f
        } else {
            view.alpha = 0.7f
        }
    }

}
