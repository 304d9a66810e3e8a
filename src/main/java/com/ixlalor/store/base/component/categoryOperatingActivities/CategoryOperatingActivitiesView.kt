/*
 * Inflates the operating-activities layout into this ConstraintLayout and binds a
 * CategoryOperatingActivitiesEntity to it. Each bind underlines the title text view, colors it
 * from the action's fontColor and routes its clicks to buttonActionCallback. Construction binds an
 * empty default entity, and setData replaces it and rebinds.
 */
package com.ixlalor.store.base.component.categoryOperatingActivities

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.CategoryOperatingActivitiesLayoutBinding
import com.ixlalor.store.base.component.utils.FontColorUtil

class CategoryOperatingActivitiesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    var entity : CategoryOperatingActivitiesEntity = CategoryOperatingActivitiesEntity()
    private var binding: CategoryOperatingActivitiesLayoutBinding? = null
    /**
     * Read when a click happens, so it can be set before or after setData; while it is null,
     * clicks do nothing.
     */
    var buttonActionCallback : (()->Unit)? = null
    init {
        val layoutInflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.category_operating_activities_layout,
            this,
            true
        )
        bindViews()
    }

    private fun bindViews() {
        // underline the button text, then re-enable anti-aliasing
        binding?.titleTextView?.paint?.flags = Paint.UNDERLINE_TEXT_FLAG
        binding?.titleTextView?.paint?.isAntiAlias = true
        binding?.entity = entity
        val fontColorUtil = FontColorUtil()
        var fontColor = fontColorUtil.parseColorOrDefault(entity.action?.fontColor)
        binding?.titleTextView?.setTextColor(fontColor)
        // Each bind installs a new listener, replacing the one set by the previous bind.
        binding?.titleTextView?.setOnClickListener {
            buttonActionCallback?.invoke()
        }
    }

    fun setData(data: CategoryOperatingActivitiesEntity) {
        entity = data
        bindViews()
    }

}
