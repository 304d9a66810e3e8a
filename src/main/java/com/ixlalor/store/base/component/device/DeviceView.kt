/*
 * Builds a device card from a DeviceEntity and shows the card's benefits in a grid whose column
 * count depends on the item count. The constructor inflates the layout, passes this view to the
 * binding and attaches the adapter once. After that, each setData call updates the bound entity
 * and the three ObservableField flags. It also starts the background image load, refreshes the
 * item decoration and replaces the list. Item clicks go from the adapter to the listener set
 * through setOnItemClickListener.
 */
package com.ixlalor.store.base.component.device

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.heytap.store.base.core.manager.GridWrapperLayoutManager
import com.heytap.store.base.core.util.SplitUtils
import com.heytap.store.platform.imageloader.ImageLoader
import com.heytap.store.platform.tools.ResourcesUtils
import com.heytap.store.platform.tools.SizeUtils
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.ItemDeviceViewBinding
import com.ixlalor.store.base.component.faqs.OnItemClickListener
import com.ixlalor.store.base.component.utils.PadScreenAdaptationUtil

class DeviceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Read when a click happens, so a listener set after construction still receives clicks; while
     * it is null, clicks are ignored.
     */
    private var onItemClickListener: OnItemClickListener? = null
    private val binding: ItemDeviceViewBinding
    private val adapter = DeviceAdapter()
    /**
     * A single instance, so setData can remove it before adding it again.
     */
    private var itemDecoration=DeviceItemDecoration()
    private val layoutManager = GridWrapperLayoutManager(context, 1, RecyclerView.VERTICAL,
        false
    )
    /**
     * These visibility flags are handed to the layout through setDeviceView, and setData sets all
     * three on each call.
     */
    var cannotBindBtnShow = ObservableField(false)
    var benefitsLayoutShow = ObservableField(true)
    var allMyDeviceBtnShow = ObservableField(false)

    init {
        // attachToRoot is true, so the inflated layout becomes this view's child.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_device_view, this, true)
        // 设置布局参数
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        binding.setDeviceView(this)
        setupRecyclerView()
        //适配，针对pad使用只有圆角部分的背景
        binding.benefitsLayout.background = if (SplitUtils.isPad()) ResourcesUtils.getDrawable(R.drawable.btn_f8f8f8_radius_bottomleft_bottomright_2_bg_pad) else ResourcesUtils.getDrawable(R.drawable.btn_f8f8f8_radius_bottomleft_bottomright_2_bg)
    }

    private fun setupRecyclerView() {
        adapter.setOnItemClickListener { _, _, position ->
            onItemClickListener?.onItemClick(position)
        }
        binding.rcBenefitsInfo.layoutManager = layoutManager

        binding.rcBenefitsInfo.adapter = adapter
    }

    private fun updateSpanCount() {
        val itemCount = adapter.itemCount
        val maxSpanCount = if (SplitUtils.isPad()) 3 else 4
        // For example, on a pad the maximum is 3: 2 items give 2 columns, 5 items give 3, and 0
        // items give 3.
        val newSpanCount = if (itemCount > maxSpanCount || itemCount <= 0) maxSpanCount else itemCount
        layoutManager.spanCount = newSpanCount
    }

    private fun setImage(viewEntity: DeviceEntity) {
        // Decodes to at most 360x100 dp, then delivers a Bitmap to the custom target instead of
        // loading straight into an ImageView.
        Glide.with(context).asBitmap().override(SizeUtils.dp2px(360f), SizeUtils.dp2px(100f)).load(viewEntity.benefitsbgPicUrl)
            .listener(object : RequestListener<Bitmap?> {
                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any?,
                    target: Target<Bitmap?>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide pass the bitmap on to the target below.
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap?>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Reports the failure with the URL, then returns false so the error resource
                    // and the target's onLoadFailed still run.
                    ImageLoader.getImageLoaderListener()?.onFailure(e, viewEntity.benefitsbgPicUrl)
                    return false
                }
            }).error(R.color.color_imaeg_placeholder).into(object : CustomTarget<Bitmap?>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                    binding.bgImage.setImageBitmap(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    // On failure the placeholder colour goes on the background, not on the image
                    // bitmap.
                    binding.bgImage.setBackgroundResource(R.color.color_imaeg_placeholder)
                    super.onLoadFailed(errorDrawable)
                }
            })
        // These raw pixel sizes are not scaled from dp, and they are set while the image load is
        // still in progress.
        val layoutParams = binding.bgImage.layoutParams
        // 按设备类型使用固定的像素尺寸
        if (SplitUtils.isPad()) {
            layoutParams.height = 455
            layoutParams.width = 1082
        } else {
            layoutParams.height = 372
            layoutParams.width = 885
        }
    }

    /**
     * Does nothing for a null callback, so the optional entity callbacks can be passed without a
     * check.
     */
    fun runCallback(callback: (() -> Unit)?) {
        callback?.invoke()
    }

    fun setData(data: DeviceEntity) {
        // 绑定数据
        binding.setDevice(data)
        //已登录且状态为 CANDOTBIND 时显示
        cannotBindBtnShow.set((data.bindStatus==DeviceEntity.Status.CANDOTBIND.ordinal) && data.isLogin)
        // Needs a non-empty list and a non-blank benefitsTitle, plus one of: status UNBIND or
        // BINDED, or logged out. A logged-in CANDOTBIND card is hidden; the same card while logged
        // out with items is shown.
        benefitsLayoutShow.set(((data.bindStatus == DeviceEntity.Status.UNBIND.ordinal) || (data.bindStatus == DeviceEntity.Status.BINDED.ordinal) || !data.isLogin) && (data.benefitsList?.size ?: 0) > 0 && data.benefitsTitle.isNotBlank())
        allMyDeviceBtnShow.set(data.arrowTitle.isNotBlank())
        //适配，针对pad适配两边的间距
        PadScreenAdaptationUtil.applyPadSidePadding(binding.rcBenefitsInfo)
        setImage(data)
        // Removing first stops repeated setData calls from stacking copies of the same decoration.
        binding.rcBenefitsInfo.removeItemDecoration(itemDecoration)
        binding.rcBenefitsInfo.addItemDecoration(itemDecoration)
        // Must run before updateSpanCount, which reads the adapter's new item count.
        adapter.setList(data.benefitsList)
        // 更新 RecyclerView 的 spanCount
        updateSpanCount()
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }
}
