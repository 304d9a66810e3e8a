/*
 * Shows a horizontal strip of images, one per URL string, all at a fixed height. setItems replaces
 * the URL list and redraws everything. onCreateViewHolder records the parent context and sets each
 * image view's height, and onBindViewHolder loads the image. SVG URLs go straight to ImageLoader.
 * Other URLs are first decoded by Glide as a bitmap, so the view width can follow the image's
 * aspect ratio before ImageLoader loads the same URL into it.
 */
package com.ixlalor.mall.productdetail.impl.component.regularlist

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.heytap.store.platform.imageloader.ImageLoader
import com.heytap.store.platform.tools.SizeUtils
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.databinding.ProductDetailRegularListItemBinding
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter

class ProductRegularListItemAdapter :
    RecyclerView.Adapter<ProductRegularListItemAdapter.ProductRegularListItemViewHolder>() {

    /**
     * Fixed image height in pixels: 28dp on a pad and 21dp otherwise.
     */
    val itemSize =
        if (com.heytap.store.base.core.util.SplitUtils.isPad()) SizeUtils.dp2px(28f) else SizeUtils.dp2px(21f)
    val items: MutableList<String> = mutableListOf()
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(data: List<String>) {
        this.items.clear()
        this.items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Set from the parent in onCreateViewHolder and used by Glide in onBindViewHolder, which
     * RecyclerView calls only after a holder has been created.
     */
    lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductRegularListItemViewHolder {
        context = parent.context
        val binding: ProductDetailRegularListItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),R.layout.product_detail_regular_list_item, parent, false)
        val viewHolder = ProductRegularListItemViewHolder(binding)
        ViewBindingAdapter.setViewSize(viewHolder.binding.paymentsIv, null, itemSize)
        return viewHolder
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ProductRegularListItemViewHolder, position: Int) {
        // Reads the holder's current adapter position rather than the given one, and skips binding
        // when the holder no longer maps to an item.
        val i = holder.adapterPosition
        if (i == RecyclerView.NO_POSITION) return
        Log.e("Glide---onBindViewHolder",items[i])
        // SVGs are handed to ImageLoader without the bitmap measuring step, so no width is
        // computed for them here.
        if (items[i].endsWith(".svg")){
            ImageLoader.load(items[i]).into(
                holder.binding.paymentsIv
            )
        }else {
            val url = items[i]
            Glide.with(context).asBitmap().load(items[i]).listener(object : RequestListener<Bitmap?> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any,
                    target: Target<Bitmap?>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Failures are passed to ImageLoader's global listener if one is set;
                    // returning false lets Glide continue its normal failure handling.
                    val failListener = ImageLoader.listener
                    failListener?.onFailure(e, url)
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any,
                    target: Target<Bitmap?>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets the CustomTarget below receive the bitmap.
                    return false
                }
            }).into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                    // Skip the result when the holder now shows a different URL.
                    if (items.getOrNull(holder.adapterPosition) != url) return
                    holder.binding.paymentsIv.layoutParams.height = itemSize
                    // Width scales with the bitmap's aspect ratio, and multiplying before dividing
                    // keeps precision in integer math. For example, a 63 px height with a 120x40
                    // bitmap gives 63*120/40 = 189 px.
                    holder.binding.paymentsIv.layoutParams.width =
                        itemSize * bitmap.width / bitmap.height
                    ImageLoader.load(url).into(
                        holder.binding.paymentsIv
                    )
                }

                // The bitmap is only read for its size and is not kept, so nothing needs releasing
                // here.
                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })
        }

    }


    inner class ProductRegularListItemViewHolder(val binding: ProductDetailRegularListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

}
