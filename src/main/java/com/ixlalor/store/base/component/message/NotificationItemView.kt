/*
 * Inflates the notification item layout with data binding and fills it from a NotificationIEntity.
 * setData writes the time label and the unread dot directly. It then sets display flags on the
 * entity before handing the entity to the binding.
 */
package com.ixlalor.store.base.component.message

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.MessageNotificationLayoutBinding

class NotificationItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var binding: MessageNotificationLayoutBinding?
    var entity: NotificationIEntity = NotificationIEntity()

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.message_notification_layout,
            this,
            true
        )
    }

    fun setData(entity: NotificationIEntity) {
        this.entity = entity
        binding?.tvLabel?.text = entity.getShowTime()
        // Status 0 shows the dot and status 1 hides it, while any other value, including null,
        // leaves the dot as it was.
        when (entity.getStatus()) {
            0 -> {
                binding?.ivDot?.visibility = View.VISIBLE
            }

            1 -> {
                binding?.ivDot?.visibility = View.GONE
            }
        }
        // Scene type 1 takes priority over the count. Otherwise a count of 3 sets the order flag
        // and shows "+3", while a null or zero count changes nothing.
        if (entity.getImage().getSceneType() == 1) {
            entity.setShowRefund(true)
        } else {
            if ((entity.getImage().getCount() ?: 0) > 0) {
                entity.setShowOrder(true)
                binding?.tvOrderInfo?.text = "+" + entity.getImage().getCount().toString()
            }
        }
        binding?.setNotificationEntity(this.entity);
    }
}
