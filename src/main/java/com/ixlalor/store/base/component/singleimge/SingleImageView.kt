/*
 * A ConstraintLayout that shows one SingleImageEntity through the single_imge_layout binding.
 * setData binds the entity, flushes the binding, loads its image with Glide and then calls the
 * entity's onBind hook. The image view takes its height from the loaded picture's aspect ratio.
 * Clicks from the layout's views and from the view itself all go through one listener, installed
 * on attach, which routes them by view id to the entity's action.
 */
package com.ixlalor.store.base.component.singleimge

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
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
import com.ixlalor.store.base.component.databinding.SingleImgeLayoutBinding

class SingleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: SingleImgeLayoutBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.single_imge_layout,
        this,
        true
    )
    /**
     * Reads the bound entity at click time, so a click before setData, or on an entity with a null
     * action, does nothing. Any id other than topic_text and button, including this view's own,
     * counts as an item click.
     */
    private val clickListener = OnClickListener { view ->
        when (view.id) {
            R.id.topic_text -> {
                binding.singleImage?.also {
                    it.action?.onTopicClick(it)
                }
            }
            R.id.button -> {
                binding.singleImage?.also {
                    it.action?.onButtonClick(it)
                }
            }
            else -> {
                binding.singleImage?.also {
                    it.action?.onItemClick(it)
                }
            }
        }
    }


    private fun setupClickListener() {
        binding.setClickListener(clickListener)
        setOnClickListener(clickListener)
    }

    /**
     * Kept so that the next load can clear this one first, which stops an older, slower request
     * from replacing the newer image.
     */
    private var imageTarget: CustomTarget<Drawable>? = null

    @SuppressLint("CheckResult")
    private fun loadImage(imgUrl: String?) {
        // Loading the image using Glide and setting up a custom target for resource ready callback.
        imageTarget?.let { Glide.with(this).clear(it) }
        imageTarget = Glide.with(this)
            .load(imgUrl)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    ImageLoader.getImageLoaderListener()?.also {
                        it.onFailure(e, imgUrl.orEmpty())
                    }
                    // Returning false keeps Glide's normal failure handling, and a null URL is
                    // reported as an empty string.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any, target: Target<Drawable>?, dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }
            })
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    val intrinsicWidth = resource.intrinsicWidth
                    val intrinsicHeight = resource.intrinsicHeight
                    // A drawable without a positive intrinsic size is not shown. For a 1200x800
                    // image the ratio becomes 1200:800, and with height 0 the layout sizes the
                    // view at two thirds of its width, for example 400px tall at 600px wide.
                    if (intrinsicWidth > 0 && intrinsicHeight > 0) {
                        // Update the aspect ratio of the image based on the loaded resource.
                        val params: LayoutParams = binding.imageView.layoutParams as LayoutParams
                        params.height = 0
                        params.dimensionRatio = "$intrinsicWidth:$intrinsicHeight"
                        binding.imageView.layoutParams = params
                        // Set the loaded resource as the image for the ImageView.
                        binding.imageView.setImageDrawable(resource)
                    }
                }

                // Also runs when the previous target is cleared, and shows the placeholder, which
                // can be null and then empties the view.
                override fun onLoadCleared(placeholder: Drawable?) {
                    binding.imageView.setImageDrawable(placeholder)
                }
            })
    }

    private fun applyMargins() {
        val resources = resources
        (layoutParams as? MarginLayoutParams)?.apply {
            bottomMargin = resources.getDimensionPixelSize(R.dimen.module_vertical_padding)
        }
    }


    /**
     * Runs on every attach, by which time layout params are assigned, and the margin is set only
     * if they are margin params.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        applyMargins()
        setupClickListener()
    }

    fun setData(data: SingleImageEntity) {
        binding.singleImage = data
        // Flushed at once so that the views show the new entity before the image load starts and
        // before onBind runs.
        binding.executePendingBindings()
        loadImage(data.imgUrl)
        binding.singleImage?.also {
            it.action?.onBind(data)
        }
    }
}
