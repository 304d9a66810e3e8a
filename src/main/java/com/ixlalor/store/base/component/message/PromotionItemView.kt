/*
 * Inflates the promotion item layout with data binding and fills it from a NotificationIEntity.
 * setData writes the time tag, picks text and line colours from the status and shows or hides the
 * image by its URL. It then sets the label text and finally passes the entity to the binding.
 */
package com.ixlalor.store.base.component.message

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.heytap.store.base.core.widget.resources.ResourcesHelper
import com.heytap.store.base.widget.R
import com.ixlalor.store.base.component.databinding.MessagePromotionLayoutBinding

class PromotionItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Nullable only in its declared type: init assigns it from the inflation, and every use goes
     * through safe calls.
     */
    private var binding: MessagePromotionLayoutBinding?
    var entity: NotificationIEntity = NotificationIEntity()

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            com.ixlalor.store.base.component.R.layout.message_promotion_layout,
            this,
            true
        )
    }

    fun setData(entity: NotificationIEntity) {
        this.entity = entity
        binding?.tvTag?.text = entity.getShowTime()
        // Status 0 uses this module's colour resources and status 1 uses one widget-library colour
        // for all four views. Any other value, including null, keeps the colours that are already
        // set.
        when (entity.getStatus()) {
            0 -> {
                binding?.tvTitle?.setTextColor(ResourcesHelper.getAppColor(com.ixlalor.store.base.component.R.color.color_F2000000))
                binding?.tvContent?.setTextColor(ResourcesHelper.getAppColor(com.ixlalor.store.base.component.R.color.color_8c000000))
                binding?.tvLabel?.setTextColor(ResourcesHelper.getAppColor(com.ixlalor.store.base.component.R.color.color_F2000000))
                binding?.ivMoreLine?.setBackgroundColor(ResourcesHelper.getAppColor(com.ixlalor.store.base.component.R.color.color_F2000000))
            }

            1 -> {
                binding?.tvTitle?.setTextColor(ResourcesHelper.getAppColor(R.color.color_4D000000))
                binding?.tvContent?.setTextColor(ResourcesHelper.getAppColor(R.color.color_4D000000))
                binding?.tvLabel?.setTextColor(ResourcesHelper.getAppColor(R.color.color_4D000000))
                binding?.ivMoreLine?.setBackgroundColor(ResourcesHelper.getAppColor(R.color.color_4D000000))
            }
        }
        // This holds the image URL, not a bitmap. A null or blank URL hides the image; any other
        // URL shows it.
        val bitmap = entity.getImage().getImageUrl()
        if (bitmap.isNullOrBlank()) {
            binding?.ivImage?.visibility = View.GONE
        } else {
            binding?.ivImage?.visibility = View.VISIBLE
        }
        // The label is set to a fixed literal rather than to anything from the entity or a string
        // resource.
        binding?.tvLabel?.text = "Learn more"
        // The binding receives the entity last, after the direct view writes above.
        binding?.setNotificationEntity(this.entity)
    }
}
