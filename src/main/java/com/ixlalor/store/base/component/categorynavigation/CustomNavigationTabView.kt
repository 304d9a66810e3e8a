/*
 * A FrameLayout tab that inflates a data-bound item layout, shows a CategoryNavigationEntity and
 * loads its picture URL with Glide, but keeps only the loaded image's intrinsic size. setData
 * stores the entity, pushes it into the binding at once, starts the image load and hides the label
 * whenever a picture URL is present. imageWidth and imageHeight stay 0 until a load succeeds, so
 * callers cannot read them right after setData. setTextColors works on its own to give the label
 * its selected and unselected colors.
 */
package com.ixlalor.store.base.component.categorynavigation

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.heytap.store.platform.imageloader.ImageLoader
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.CustomNavigationTabItemBinding

class CustomNavigationTabView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    def: Int = 0
) : FrameLayout(context, attr, def) {

    private val binding: CustomNavigationTabItemBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.custom_navigation_tab_item,
            this,
            true
        )

    /**
     * Pixel height, cut to an Int. The init block uses it as the tab's fixed height.
     */
    private val selectedItemHeight =
        resources.getDimension(R.dimen.category_navigation_selected_item_height).toInt()
    /**
     * Intrinsic width from the last successful load. It is 0 before any load, and -1 for a
     * drawable that has no intrinsic size.
     */
    var imageWidth = 0
        private set
    var imageHeight = 0
        private set
    private var entity: CategoryNavigationEntity? = null

    private fun createColorStateList(unselctedColor: Int, selectedColor: Int): ColorStateList {
        // ColorStateList uses the first state set that matches. The empty set matches every state,
        // so it must stay last as the fallback. For example, a selected view matches the first
        // entry and gets selectedColor.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_selected),
            intArrayOf()
        )
        val colors = intArrayOf(selectedColor, unselctedColor)
        return ColorStateList(states, colors)
    }

    private fun loadImageUrl(url: String){

        Glide.with(context)
            .load(url)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // The failure is reported only if a shared ImageLoader listener is registered.
                    // Returning false lets Glide go on with its normal failure handling.
                    ImageLoader.getImageLoaderListener()?.onFailure(e, url)
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {

                    // Returning false lets Glide deliver the drawable to the target below.
                    return false
                }
            })
            .into(object : CustomTarget<Drawable>() {
                // Nothing to release here because the target keeps only the two sizes, not the
                // drawable.
                override fun onLoadCleared(placeholder: Drawable?) {}

                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    imageWidth = resource.intrinsicWidth
                    imageHeight = resource.intrinsicHeight
                }
            })
    }

    // Sets text colors in different states
    fun setTextColors(unselected: Int, selected: Int) {
        binding.labelText.setTextColor(createColorStateList(unselected, selected))
    }

    fun setData(data: CategoryNavigationEntity){
        entity = data
        binding.apply {
            setEntity(data)
            // Forces the binding to apply now, so the views match the data before setData returns
            // instead of on the next frame.
            executePendingBindings()
        }

        loadImageUrl(data.picTitleUrl)

        // The label is visible only for an empty URL; otherwise it is GONE. An empty URL is still
        // passed to loadImageUrl above.
        binding.labelText.visibility = if (data.picTitleUrl.isEmpty()) View.VISIBLE else View.GONE
    }

    init {
        // Init blocks run in declaration order with the property initializers. This block comes
        // after selectedItemHeight, so that value is already set; moving it higher would read 0.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, selectedItemHeight)
    }
}
