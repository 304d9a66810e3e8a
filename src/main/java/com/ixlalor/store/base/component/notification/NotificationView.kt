/*
 * Inflates a data-bound notification layout into this ConstraintLayout and, when built from XML,
 * sets its bottom, start and end margins from dimension resources. setData binds an entity and
 * installs a click listener that hands the entity to its own action. Margins may be deferred:
 * onFinishInflate tries to apply them, and if layoutParams were still null a flag makes the next
 * setLayoutParams call apply them once.
 */
package com.ixlalor.store.base.component.notification

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.NotificationLayoutBinding

class NotificationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Attached to this view, so the layout's root becomes a child of this ConstraintLayout.
     */
    private val binding: NotificationLayoutBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.notification_layout,
        this,
        true
    )

    /**
     * True only between an XML inflation that found no layoutParams and the next setLayoutParams
     * call.
     */
    private var marginsPending = false

    /**
     * Does nothing unless layoutParams are MarginLayoutParams, and leaves the top margin
     * unchanged.
     */
    private fun applyMargins() {
        val params = layoutParams as? ViewGroup.MarginLayoutParams
        params?.apply {
            bottomMargin = resources.getDimensionPixelSize(R.dimen.module_vertical_padding)
            marginStart = resources.getDimensionPixelSize(R.dimen.module_content_padding)
            marginEnd = resources.getDimensionPixelSize(R.dimen.module_content_padding)
        }
    }

    /**
     * Reads the bound entity at click time, so a later setData changes what a click reports. A
     * click with no entity or no action does nothing.
     */
    private fun handleActionClick(binding: NotificationLayoutBinding, view: View) {
        val entity = binding.notificationEntity ?: return
        entity.action?.onActionClick(entity)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Only runs when this view is inflated from XML, so views built in code keep their own
        // margins. If the parent has not set layoutParams yet, they are applied once it does.
        applyMargins()
        marginsPending = layoutParams == null
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        // Super runs first so applyMargins reads the new params, and the flag is cleared first so
        // margins are applied only once.
        super.setLayoutParams(params)
        if (marginsPending) {
            marginsPending = false
            applyMargins()
        }
    }

    fun setData(data: NotificationEntity) {
        binding.notificationEntity = data
        // Each call replaces the previous listener.
        binding.setOnClickListener {
            handleActionClick(binding, it)
        }
        // Pushes the new entity into the views now rather than on the next frame.
        binding.executePendingBindings()
    }

}
