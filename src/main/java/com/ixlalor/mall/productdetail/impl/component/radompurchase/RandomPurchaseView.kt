/*
 * Shows a product-detail strip that lists either default product thumbnails or the products picked
 * in a selection dialog, with a count hint and a title whose tail is colored. setData is the one
 * render path: it stores and binds the entity, hides both lists, then shows one and feeds its
 * adapter. Picks arrive through an RxBus dismiss event handled on the main thread;
 * applyDialogEntity writes them into the entity, re-renders, and mirrors them into selectedItems,
 * which the selected-item click passes back to the dialog. The picked adapter loads every image of
 * an item with Glide and stacks them into one LayerDrawable once all loads have finished.
 */
package com.ixlalor.mall.productdetail.impl.component.radompurchase

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.platform.imageloader.ImageLoader
import com.heytap.store.platform.tools.ResourcesUtils
import com.heytap.store.platform.tools.SizeUtils
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.databinding.ItemDefaultProductBinding
import com.ixlalor.mall.productdetail.impl.databinding.ItemPickedProductBinding
import com.ixlalor.mall.productdetail.impl.databinding.WidgetRandomPurchaseBinding
import com.ixlalor.mall.productdetail.impl.dialog.randompurchasedialog.ProductType
import com.ixlalor.mall.productdetail.impl.dialog.randompurchasedialog.RandomProductEntity
import com.ixlalor.mall.productdetail.impl.dialog.randompurchasedialog.RandomPurchaseDialogEntity
import com.ixlalor.servicehelper.AppServiceHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * JvmOverloads generates the one-, two- and three-argument constructors, so the view can be
 * inflated from XML.
 */
class RandomPurchaseView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {
    /**
     * attachToRoot is true, so the inflated layout becomes this LinearLayoutCompat's child.
     */
    private val binding: WidgetRandomPurchaseBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.widget_random_purchase, this, true
        )

    /**
     * Replaced as a whole by setData; click handlers, the title highlight and the default
     * adapter's width split all read whichever entity is current.
     */
    private var purchaseEntity = RandomPurchaseEntity()
    private var disposable: Disposable? = null

    /**
     * Kept in step with the picks by applyDialogEntity and clearPickedProducts only; calling
     * setData alone leaves it unchanged.
     */
    private val selectedItems = mutableListOf<RandomProductEntity>()

    /**
     * The subscription made here is disposed and made again in onAttachedToWindow, so only one
     * stays live.
     */
    init {
        setupViews()
        subscribeToDismissEvents()
    }

    private fun setupViews() {
        // Falls back to an empty label when no local strings are available.
        val bundleLabel = AppServiceHelper.getLocalString()?.chooseProduct
        binding.labelText.text = bundleLabel ?: ""
        binding.labelText.setOnClickListener {
            onLabelClick(it)
        }

        binding.defaultList.layoutManager =
            LinearLayoutManager(binding.defaultList.context, HORIZONTAL, false)
        binding.defaultList.adapter = DefaultProductAdapter()

        binding.selectedItemContainer.setOnClickListener {
            onSelectedItemClick(
                it
            )
        }

        binding.pickedProductList.layoutManager =
            LinearLayoutManager(binding.pickedProductList.context, RecyclerView.VERTICAL, false)
        binding.pickedProductList.adapter = PickedProductAdapter()
    }

    private fun onLabelClick(view: View) {
        // Opens the dialog with an empty list, so nothing is preselected; if action is null no
        // dialog opens but the analytics event is still sent.
        purchaseEntity.action?.showProductListDialog(mutableListOf())
        AnalyticsHelper.onEvent(
            event = "Add_ons", params = mapOf(
                "current_screen" to "Product Details Page + ${purchaseEntity.productName}",
                "button_name" to "${binding.labelText.text}"
            )
        )
    }

    private fun onSelectedItemClick(view: View) {
        // Hands over a new list, so changes the dialog makes to it do not reach selectedItems.
        purchaseEntity.action?.showProductListDialog(arrayListOf<RandomProductEntity>().apply {
            kotlin.run {
                addAll(selectedItems)
            }
        })
    }

    /**
     * The span covers start inclusive to end exclusive; both must lie within sourceText or setSpan
     * throws.
     */
    private fun applyColorSpan(
        sourceText: CharSequence,
        start: Int,
        end: Int,
        @ColorInt color: Int,
    ): CharSequence {
        val spannableString = SpannableString(sourceText)
        spannableString.setSpan(
            ForegroundColorSpan(color), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    /**
     * Searches text for "up to" but colors purchaseEntity.title; setData assigns the entity before
     * calling this, so both are the same string. Example: "Save up to 30%" gives startIndex 5 and
     * colors 5 to 14, the whole "up to 30%".
     */
    private fun highlightUpTo(text: String?): CharSequence {
        val startText = "up to"

        val startIndex = text?.indexOf(startText)
        // A null text or one without "up to" is returned uncolored, null becoming empty.
        if (startIndex == null || startIndex < 0) {
            return text ?: ""
        }

        return applyColorSpan(
            purchaseEntity.title ?: "",
            startIndex,
            purchaseEntity.title?.length ?: 0,
            ResourcesUtils.getColor(R.color.color_F50514)
        )
    }

    /**
     * The list is stored before setData so the picked branch renders it; selectedItems is
     * refreshed afterwards from the same list.
     */
    private fun applyDialogEntity(entity: RandomPurchaseDialogEntity) {
        purchaseEntity.pickedProductList = entity.pickedList
        setData(purchaseEntity)
        selectedItems.clear()
        selectedItems.addAll(entity.pickedList)
    }

    @SuppressLint("CheckResult")
    private fun subscribeToDismissEvents() {
        // Disposing first keeps the init call and the attach call from leaving two handlers that
        // would each apply every event.
        disposable?.dispose()
        // All work happens in doOnNext; an error is only printed and ends the stream, so no
        // further events are applied until the view is attached again.
        disposable = RxBus.get().receiveEvent(
            "rx_event_random_purchase_dialog_dismiss",
            RandomPurchaseDialogEntity::class.java,
        ).observeOn(AndroidSchedulers.mainThread()).doOnNext {
            applyDialogEntity(it)
        }.subscribe({
            /*nothing*/
        }, {
            it.printStackTrace()
        })
    }


    /**
     * Returns the view to the default-thumbnail state, and the next selected-item click opens the
     * dialog with nothing preselected.
     */
    fun clearPickedProducts() {
        purchaseEntity.pickedProductList = mutableListOf()
        setData(purchaseEntity)
        selectedItems.clear()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        subscribeToDismissEvents()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // While detached, dismiss events are not received at all, so picks made then are never
        // applied.
        disposable?.dispose()
    }

    fun setData(entity: RandomPurchaseEntity) {
        purchaseEntity = entity
        binding.entity = entity
        binding.executePendingBindings()
        // Both containers are hidden first so exactly one becomes visible below.
        binding.productListContainer.visibility = GONE
        binding.defaultListContainer.visibility = GONE

        // Null or empty picks show the defaults, each mapped to its first image URL or to "" when
        // it has none.
        if (entity.pickedProductList.isNullOrEmpty()) {
            binding.defaultListContainer.visibility = VISIBLE
            (binding.defaultList.adapter as DefaultProductAdapter).setList(entity.defaultProductList?.map { it.imgUrls.firstOrNull() ?: "" }
                ?: listOf())
        } else {
            binding.productListContainer.visibility = VISIBLE
            (binding.pickedProductList.adapter as PickedProductAdapter).setList(entity.pickedProductList
                ?: listOf())
            // Zero or one pick uses the singular string; for example 3 picks formats
            // countItemsSelected with 3, and a missing string yields an empty hint.
            val size = entity.pickedProductList?.size ?: 0
            val bundleLabel = if (size <= 1) {
                AppServiceHelper.getLocalString()?.countItemSelected
            } else {
                AppServiceHelper.getLocalString()?.countItemsSelected
            }
            binding.hintText.text = String.format(bundleLabel ?: "", size)
        }
        // The title is recolored on every render, in both branches.
        binding.valueText.text = highlightUpTo(entity.title)
    }

    inner class DefaultProductAdapter :
        BaseQuickAdapter<String, BaseDataBindingHolder<ItemDefaultProductBinding>>(R.layout.item_default_product) {
        override fun convert(
            holder: BaseDataBindingHolder<ItemDefaultProductBinding>, item: String
        ) {
            holder.dataBinding?.imageUrl = item
            holder.dataBinding?.executePendingBindings()
            val parent = holder.itemView.parent as? RecyclerView
            // Share the view width, minus side margins, evenly among the default products
            post {
                // width here is the RandomPurchaseView's own width, read after layout through
                // post. Example: 360 px wide at density 3 gives 360 - 96 = 264, so 3 defaults get
                // 88 px each; integer division drops any remainder.
                val totalWidth = width - SizeUtils.dp2px(16f) * 2
                // The divisor matches the item count because the adapter list is mapped from this
                // same list.
                val itemWidth = totalWidth / (purchaseEntity.defaultProductList?.size ?: 1)
                val layoutParams = holder.itemView.layoutParams
                layoutParams.width = itemWidth
                holder.itemView.layoutParams = layoutParams
            }
        }
    }

    inner class PickedProductAdapter :
        BaseQuickAdapter<RandomProductEntity, BaseDataBindingHolder<ItemPickedProductBinding>>(R.layout.item_picked_product) {
        @SuppressLint("CheckResult")
        override fun convert(
            holder: BaseDataBindingHolder<ItemPickedProductBinding>, item: RandomProductEntity
        ) {
            holder.dataBinding?.entity = item
            holder.dataBinding?.executePendingBindings()
            // Both branches set the price text to categoryTitle; only non-bundle items overwrite
            // titleView with optLabel, bundles keep what data binding set.
            if (item.productType == ProductType.BUNDLE.value) {
                holder.dataBinding?.priceView?.text = item.categoryTitle ?: ""
            } else {
                holder.dataBinding?.priceView?.text = item.categoryTitle ?: ""
                holder.dataBinding?.titleView?.text = item.optLabel ?: ""
            }

            // Only an empty optLabel hides the title; a null optLabel leaves it visible.
            if (item.optLabel?.length == 0) {
                holder.dataBinding?.titleView?.visibility = View.GONE
            } else {
                holder.dataBinding?.titleView?.visibility = View.VISIBLE

            }


            // mutableMapOf keeps insertion order, and each URL is entered as null before its load
            // starts, so layers stack in imgUrls order with the first URL at the bottom. Duplicate
            // URLs share one key but each load still counts toward finishCount.
            val drawableMap = mutableMapOf<String, Drawable?>()

            // Counts finished loads; the icon is layered once every image has loaded
            var finishCount = 0
            item.imgUrls.forEach { imageUrl ->
                drawableMap[imageUrl] = null
                // With an empty imgUrls no load starts and the icon is never set here.
                Glide.with(context).asDrawable().load(imageUrl)
                    .placeholder(com.ixlalor.store.base.component.R.color.color_imaeg_placeholder)
                    .error(com.ixlalor.store.base.component.R.color.color_imaeg_placeholder)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable?>,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning false lets Glide go on to call the target's onLoadFailed,
                            // which does the counting.
                            ImageLoader.getImageLoadListener()?.onFailure(e, imageUrl)
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable?>,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning false lets the drawable be delivered to the target below.
                            return false
                        }

                    }).into(object : CustomTarget<Drawable>() {
                        @SuppressLint("CheckResult")
                        override fun onResourceReady(
                            resource: Drawable, transition: Transition<in Drawable>?
                        ) {
                            drawableMap[imageUrl] = resource
                            finishCount++
                            if (finishCount == item.imgUrls.size && holder.dataBinding?.entity === item) {
                                // Failed images are still null in the map and are dropped here; if
                                // every load failed the LayerDrawable has no layers.
                                val drawables =
                                    drawableMap.values.filterNotNull().toTypedArray().toMutableList()
                                holder.dataBinding?.icon?.setImageDrawable(
                                    LayerDrawable(
                                        drawables.toTypedArray()
                                    )
                                )
                            }
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }

                        // A failure still counts toward finishCount and can complete the icon as
                        // well.
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            // The error drawable is ignored; the entry stays null so it is left
                            // out of the layers.
                            drawableMap[imageUrl] = null
                            finishCount++
                            if (finishCount == item.imgUrls.size && holder.dataBinding?.entity === item) {
                                holder.dataBinding?.icon?.setImageDrawable(
                                    LayerDrawable(drawableMap.values.filterNotNull().toTypedArray())
                                )
                            }
                        }
                    })
            }

        }

    }
}
