/*
 * Inflates the category banner layout into this ConstraintLayout and binds a CategoryBannerEntity
 * to it. The entity goes to the data-binding layout, and the action's fontColor, parsed by
 * FontColorUtil, colors both the title and the subtitle. Construction binds an empty default
 * entity, and setData swaps in real data and rebinds.
 */
package com.ixlalor.store.base.component.categoryBanner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.CategoryBannerLayoutBinding
import com.ixlalor.store.base.component.utils.FontColorUtil

class CategoryBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Assigning this directly does not rebind, so the layout and text colors only update through
     * setData.
     */
    var entity : CategoryBannerEntity = CategoryBannerEntity()
    private var binding: CategoryBannerLayoutBinding? = null
    init {
        val layoutInflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.category_banner_layout,
            this,
            true
        )
        bindViews()
    }



    private fun bindViews() {
        binding?.setEntity(entity)
        val fontColorUtil = FontColorUtil()
        // A null action or a null fontColor reaches the parser as null.
        var fontColor = fontColorUtil.parseColorOrDefault(entity.action?.fontColor)
        binding?.subtitleView?.setTextColor(fontColor)
        binding?.titleView?.setTextColor(fontColor)
    }

    fun setData(data: CategoryBannerEntity) {
        entity = data
        bindViews()
    }
}
