/*
 * Renders one selectable product row of the random-purchase list. It binds the entity to the row,
 * reflects selection and stock in view state, strikes through the original price, picks the title
 * by product type, and stacks the image URLs into one LayerDrawable. Clicks go back to the owning
 * adapter's toggleProduct. onViewHolderCreated must bind each row before convert runs, because
 * convert reaches views only through that binding. Images load asynchronously, so a result is
 * applied only while the row still shows the same item.
 */
package com.ixlalor.mall.productdetail.impl.dialog.randompurchasedialog

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.platform.imageloader.ImageLoader
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.databinding.ItemRandomPurchaseProductBinding

class ProductProvider : BaseItemProvider<RandomProductEntity>() {
    override val itemViewType: Int = ItemType.PRODUCT.value
    override val layoutId = R.layout.item_random_purchase_product


    /**
     * Wraps the whole string in one strikethrough span; an empty string gives a zero-length span
     * and shows nothing.
     */
    private fun strikethroughText(str: String): SpannableStringBuilder {
        val builder = SpannableStringBuilder(str)
        val strikethroughSpan = StrikethroughSpan()
        builder.setSpan(strikethroughSpan, 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: RandomProductEntity) {
        // This is null if the row was never bound in onViewHolderCreated, and every later ?. call
        // then does nothing.
        val dataBind = DataBindingUtil.getBinding<ItemRandomPurchaseProductBinding>(helper.itemView)
        dataBind?.entity = item

        // Selected and enabled states let the row's state-based drawables show selection and
        // stock; Android delivers no clicks to a disabled view, so out-of-stock rows don't toggle.
        dataBind?.layout?.isSelected = item.selected
        dataBind?.layout?.isEnabled = !item.outOfStock
        dataBind?.layout?.setOnClickListener {
            // The cast throws unless this provider belongs to a
            // RandomPurchaseDialog.ProductAdapter.
            val adapter = getAdapter() as RandomPurchaseDialog.ProductAdapter
            adapter.toggleProduct(item, it)
        }

        dataBind?.subtitleView?.text = strikethroughText(item.originPriceTag)

        // The title is hidden only when both fields are empty; a null productType counts as
        // non-bundle, so optLabel is shown.
        if (item.optLabel.isEmpty() && item.productName.isEmpty()) {
            dataBind?.titleView?.visibility = View.GONE
        } else {
            dataBind?.titleView?.visibility = View.VISIBLE
        }
        if (item.productType != ProductType.BUNDLE.value) {
            dataBind?.titleView?.text = item.optLabel
        } else {
            dataBind?.titleView?.text = item.productName
        }

        //load layer image
        val layers = mutableMapOf<String, Drawable?>()
        // Counts finished requests, both loaded and failed; the layered image is built once all
        // imgUrls have finished, unless the row has since been bound to another item. With empty
        // imgUrls nothing is set on the image view.
        var loadCount = 0
        // The map keeps insertion order, so layers stack in imgUrls order with the first URL at
        // the bottom; a repeated URL shares one key and gives one layer, though each request still
        // counts toward loadCount.
        item.imgUrls.forEachIndexed { _, url ->
            layers[url] = null
            Glide.with(context)
                .asDrawable()
                .load(url)
                .listener(object : RequestListener<Drawable> {
                    // Only reports the failure to the shared image loader listener; returning
                    // false here and in onResourceReady lets Glide still call the target's
                    // callbacks below.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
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
                        return false
                    }

                })
                .placeholder(com.heytap.store.base.widget.R.color.color_imaeg_placeholder)
                .error(com.heytap.store.base.widget.R.color.color_imaeg_placeholder)
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        // Example: with three URLs the LayerDrawable is built on the third
                        // finished request, whatever order the requests complete in.
                        layers[url] = resource
                        loadCount++
                        if (loadCount == item.imgUrls.size && dataBind?.entity === item) {
                            val drawables: MutableList<Drawable> = ArrayList()
                            layers.values.forEach {
                                if (null != it) {
                                    drawables.add(it)
                                }
                            }
                            dataBind?.imageView?.setImageDrawable(
                                LayerDrawable(
                                    drawables.toTypedArray()
                                )
                            )
                        }
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        // The error placeholder passed here is not stored, so a failed URL adds no
                        // layer; if every URL fails, the drawable has no layers.
                        layers[url] = null
                        loadCount++
                        // the last image to finish may be a failed one; still show the loaded layers
                        if (loadCount == item.imgUrls.size && dataBind?.entity === item) {
                            dataBind?.imageView?.setImageDrawable(
                                LayerDrawable(layers.values.filterNotNull().toTypedArray())
                            )
                        }
                    }

                    // Left empty, so a cleared request leaves the current image in place.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        }
    }

    /**
     * Attaches the data binding to the inflated row once, so convert can fetch it with getBinding
     * on every bind.
     */
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }




}
