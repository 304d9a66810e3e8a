/*
 * Shows a RedCoinsViewEntity as a background image loaded with Glide, an optional icon, and a
 * four-column grid of BaseEntity items. setData binds the entity, starts the image load, sizes the
 * image from the available width and then hands the items to the adapter. A tap on a grid item is
 * routed to the clickCallback of the item at the same position in the bound entity. The image
 * height is recomputed whenever the view's width changes. The current Glide target is kept so that
 * each new load first clears the previous one.
 */
package com.ixlalor.store.base.component.redcoins

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.heytap.store.platform.imageloader.ImageLoader
import com.heytap.store.platform.tools.SizeUtils
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.ItemRedCoinsViewBinding
import com.ixlalor.store.base.component.utils.PadScreenAdaptationUtil

class RedCoinsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: ItemRedCoinsViewBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.item_red_coins_view,
        this,
        true
    )
    /**
     * Created by initRecyclerView during init, so it is already set by the time setData is called.
     */
    private var adapter: RedCoinsAdapter? = null
    /**
     * Target of the latest background load, kept so the next setImage can clear it and an earlier,
     * slower request cannot later replace the newer image.
     */
    private var backgroundTarget: CustomTarget<Bitmap>? = null

    init {

        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        binding.setRedCoinsView(this)


        initRecyclerView()
    }

    fun invokeCallback(method: (() -> Unit)?) {
        method?.invoke()
    }

    private fun initRecyclerView() {
        adapter = RedCoinsAdapter()
        // Four columns, and every position spans a single cell, so 6 items fill one full row plus
        // two cells of a second row.
        binding.coinsList.layoutManager = GridLayoutManager(binding.coinsList.context, 4).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return 1
                }
            }
        }
        binding.coinsList.adapter = adapter
        // Reads the item from the bound entity rather than from the adapter; a position past the
        // end or a null items list invokes nothing, because getOrNull returns null.
        adapter?.setOnItemClickListener { _, _, position ->
            binding.redCoinsEntity?.items?.getOrNull(position)?.clickCallback?.invoke()
        }
    }

    /**
     * Before the first layout this view's width is still 0, so the root layout's width is tried
     * next and the pad content width is used last.
     */
    private fun getAvailableWidth(): Int {
        return (width.takeIf { it > 0 }
            ?: binding.rootLayout.width.takeIf { it > 0 }
            ?: PadScreenAdaptationUtil.getPadContentWidth())
    }

    private fun adjustHeight(availableWidth: Int) {
        // Zero or negative widths are ignored, so the image keeps its current height.
        if (availableWidth <= 0) return

        // selectedToggle is non-null only when the inflated layout variant contains that view;
        // PadScreenAdaptationUtil then handles the sizing and the aspect-ratio rule below is
        // skipped.
        if (binding.selectedToggle != null) {
            PadScreenAdaptationUtil.adjustRedCoinsLayout(binding, availableWidth)
            return
        }

        // Keep the image at a 512:146 aspect ratio
        binding.actionImage.layoutParams =
            binding.actionImage.layoutParams.apply {
                // Integer arithmetic truncates: a width of 1024 gives 292, and a width of 1080
                // gives 157680 / 512 = 307.
                height = (availableWidth * 146) / 512
            }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Only width changes trigger a resize, so the height change made by adjustHeight does not
        // call it again.
        if (w != oldw && w > 0) {
            adjustHeight(w)
        }
    }

    private fun setImage(viewEntity: RedCoinsViewEntity) {
        // A null, empty or whitespace-only icon hides the view, and GONE also frees the space it
        // took.
        if (viewEntity.buttonIcon.isNullOrBlank())  {
            binding.iconView.visibility = GONE
        }else {
            binding.iconView.visibility = VISIBLE
        }
        // With a null backGroundUrl, the previous image and target stay as they are.
        viewEntity.backGroundUrl?.let { backGroundUrl ->
            backgroundTarget?.let { Glide.with(context).clear(it) }
            // The bitmap is decoded at a fixed 360 by 100 dp in pixels, whatever the view's actual
            // size.
            backgroundTarget = Glide.with(context)
                .asBitmap()
                .override(
                    SizeUtils.dp2px(360f),
                    SizeUtils.dp2px(100f)
                )
                .load(backGroundUrl)
                .listener(object : RequestListener<Bitmap> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap?>,
                        isFirstResource: Boolean,
                    ): Boolean {
                        // Reports the failure to ImageLoader's listener when one is set; returning
                        // false lets Glide still call the target's onLoadFailed.
                        ImageLoader.getListener()?.onFailure(e, backGroundUrl)
                        return false
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        model: Any,
                        target: Target<Bitmap?>,
                        dataSource: DataSource,
                        isFirstResource: Boolean,
                    ): Boolean {
                        // Returning false lets Glide deliver the bitmap to the custom target
                        // below.
                        return false
                    }
                })
                .placeholder(R.color.color_imaeg_placeholder)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?,
                    ) {
                        binding.actionImage.setImageBitmap(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        // Swaps in the placeholder when the request is cleared, for example by the
                        // clear in the next setImage, so the image view no longer shows the
                        // released bitmap.
                        binding.actionImage.setImageDrawable(placeholder)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        // Paints the placeholder colour as the view's background; the image
                        // drawable itself is left as it is.
                        binding.actionImage.setBackgroundResource(R.color.color_imaeg_placeholder)
                        super.onLoadFailed(errorDrawable)
                    }
                })
        }
    }

    /**
     * The height is computed here as well, because onSizeChanged does not fire again when new data
     * arrives at an unchanged width.
     */
    fun setData(viewEntity: RedCoinsViewEntity) {
        binding.setRedCoinsEntity(viewEntity)

        setImage(viewEntity)
        adjustHeight(getAvailableWidth())


        adapter?.setList(viewEntity.items)
        // Both views get the same accessibility description.
        binding.claimLayout.contentDescription = viewEntity.contentDescription
        binding.actionImage.contentDescription = viewEntity.contentDescription

    }

}
