/*
 * Displays the account header and keeps it in sync with an AccountUserInfoEntity. The view
 * inflates a data-binding layout and exposes observable fields that the layout reads. setData
 * writes the entity into those fields. When loginFlag is set, setData also loads a blurred
 * background from the user icon, works out growth progress and the level, and may show a random
 * GIF. setData also replaces the entity's easterEggCallback with a wrapper. The wrapper counts
 * clicks, shows a new GIF on each click, fires showDialogCallback when the count reaches the
 * entity's times value, and then calls the original callback.
 */
package com.ixlalor.store.base.component.account

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.heytap.store.platform.imageloader.ImageLoader
import com.heytap.store.platform.tools.ResourcesUtils
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter
import com.ixlalor.store.base.component.databinding.AccountUserinfoLayoutBinding
import com.ixlalor.store.base.component.dialog.blurBitmap

class AccountUserInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {


    /**
     * Maps an index from 0 to 15 to a GIF drawable; showEasterEgg only draws indices in that
     * range.
     */
    var map: HashMap<Int, Int> = HashMap()

    // 生成0-15的随机id，不重复
    var list: ArrayList<Int> = ArrayList()

    //点击消息
    var clickMessageCallback: (() -> Unit?)? = null


    /**
     * Receives the text color the header should use; it is called with white only after a blurred
     * background is applied.
     */
    var headerTextCallback: ((color: Int) -> Unit?)? = null

    //刷新布局
    var refreshLayout: View? = null

    //点击彩蛋计数
    private var clickCount: Int = 0
    /**
     * Time of the previous easter-egg click, in milliseconds; it is compared against the next
     * click to decide whether the count continues or restarts.
     */
    private var lastClickTime: Long = 0
    /**
     * Created on the first showEasterEggDialog call and reused after that.
     */
    private lateinit var easterEggDialog: AccountEasterEggDialogView

    //数据绑定
    val dataBinding: AccountUserinfoLayoutBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.account_userinfo_layout, this, true
        )

    /**
     * Set by the owner of the view; while false, setData skips the background, progress, level and
     * GIF work.
     */
    val loginFlag = ObservableBoolean(false)

    /**
     * Mirrors the entity's isApStore on every setData call.
     */
    val visibleFlag = ObservableBoolean(true)


    /**
     * Holds the entity's memberName, and is only updated while logged in.
     */
    val level = ObservableField("")

    //进度变化字段
    val pointProgress = ObservableInt(0)

    //最大值
    val levelPointMax = ObservableInt(1)

    /**
     * Formatted progress text; updateGrowthProgress clamps it at 100 when points exceed the total.
     */
    val percentage = ObservableField("")

    /**
     * Switches between the bound and unbound phone icons according to isDeviceBind.
     */
    val deviceDrawable = ObservableInt(R.drawable.phone_bind)

    /**
     * Fills the index-to-GIF table before the layout reads anything.
     */
    init {
        map[0] = R.drawable.caidan_1
        map[1] = R.drawable.caidan_2
        map[2] = R.drawable.caidan_3
        map[3] = R.drawable.caidan_4
        map[4] = R.drawable.caidan_5
        map[5] = R.drawable.caidan_6
        map[6] = R.drawable.caidan_7
        map[7] = R.drawable.caidan_8
        map[8] = R.drawable.caidan_9
        map[9] = R.drawable.caidan_10
        map[10] = R.drawable.caidan_11
        map[11] = R.drawable.caidan_12
        map[12] = R.drawable.caidan_13
        map[13] = R.drawable.caidan_14
        map[14] = R.drawable.caidan_15
        map[15] = R.drawable.caidan_16

        // Gives layout expressions access to this view's observable fields, so changes to them
        // update the UI.
        dataBinding.view = this
        list.clear()
    }


    //更新成长值
    private fun updateGrowthProgress(it: AccountUserInfoEntity) {
        // Above the total, the bar is shown full as 1 of 1 and the text as 100.
        if (it.points > it.totalPoints) {
            pointProgress.set(1)
            levelPointMax.set(1)
            percentage.set(
                String.format(
                    ResourcesUtils.getString(R.string.str_account_growth_progress),
                    100
                )
            )
        } else {
            // For example, 30 of 120 points gives 25.0, so the bar is 25 of 100. For 2 of 3 points
            // the value 66.67 is truncated to 66.
            val progress = (it.points.toFloat() / it.totalPoints.toFloat()) * 100
            pointProgress.set(progress.toInt())
            levelPointMax.set(100)
            percentage.set(
                String.format(
                    ResourcesUtils.getString(R.string.str_account_growth_progress),
                    progress.toInt()
                )
            )
        }
    }


    /**
     * The entity's own easter-egg callback, kept so the wrapper can call it after its own work.
     */
    private var dataCallback: (() -> Unit)? = null

    /**
     * Wrapper that setData installs as the entity's easterEggCallback; its identity is used to
     * tell it apart from a callback the caller supplied.
     */
    private var easterEggWrapper: (() -> Unit)? = null


    /**
     * Shows a GIF that has not been used in the current cycle of 16. For example, after indices 3
     * and 7 have been shown, the next pick retries until it gets neither of them. On the 17th call
     * the history is cleared first.
     */
    private fun showEasterEgg() {

        if (list.size == 16) {
            list.clear()
        }

        var random = (0..15).random()

        while (list.contains(random)) {
            random = (0..15).random()
        }
        // 在每次生成随机数后，将其添加到历史记录数组中
        list.add(random)
        // The fallback applies only if the map has no entry for the index.
        val resourceId = map[random] ?: R.drawable.caidan_1
        Glide.with(context)
            .asGif()
            .load(resourceId)
            .addListener(object : RequestListener<GifDrawable> {
                override fun onResourceReady(
                    resource: GifDrawable?,
                    model: Any?,
                    target: Target<GifDrawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide put the GIF into ivEasterEgg itself.
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<GifDrawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Reports the failure with the resource id; returning false still lets Glide
                    // apply its failure handling to the target.
                    ImageLoader.listener?.onFailure(e, "resourceId: $resourceId")
                    return false
                }
            })
            .into(dataBinding.ivEasterEgg)
    }


    //更换背景
    private fun setBackground(url: String?) {
        // A null or empty URL falls back to the bundled image, so the header always gets a blurred
        // background.
        if (url.isNullOrEmpty()) {
            val drawable = BitmapFactory.decodeResource(resources, R.drawable.test_user_icon)
            setBackgroundWithBitmap(drawable)
        } else {
            // Glide.with(this) ties the request to this view; the listener only reports errors,
            // and the CustomTarget does the actual drawing.
            Glide.with(this).asBitmap().load(Uri.parse(url)).listener(
                object : RequestListener<Bitmap> {
                    override fun onResourceReady(
                        resource: Bitmap?,
                        model: Any?,
                        target: Target<Bitmap>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returns false so the target's onLoadFailed still runs and applies the
                        // fallback image.
                        ImageLoader.listener?.onFailure(e, url)
                        return false
                    }
                }
            ).into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap, transition: Transition<in Bitmap>?
                ) {
                    setBackgroundWithBitmap(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }

                // A failed URL gets the same fallback as an empty one.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    val drawable = BitmapFactory.decodeResource(resources, R.drawable.test_user_icon)
                    setBackgroundWithBitmap(drawable)
                }
            })
        }
    }

    /**
     * Blurs the bitmap and lays a black mask over it at alpha 191 of 255 (0.75 × 255 = 191.25,
     * truncated). A null bitmap gets only the mask, and the header text callback is not called in
     * that case.
     */
    private fun setBackgroundWithBitmap(drawable: Bitmap?) {
        val maskColor = Color.parseColor("#000000") // 替换为您想要的颜色
        val alpha = (0.75f * 255).toInt() // 设置蒙版透明度为 25%
        val maskDrawable = ColorDrawable(maskColor)
        maskDrawable.alpha = alpha
        if (drawable != null) {
            val bitmap = blurBitmap(drawable, context)
            val blurDrawable = BitmapDrawable(resources, bitmap)
            // Because the argument is a Drawable, this resolves to View.setBackground rather than
            // the private String overload.
            setBackground(
                LayerDrawable(
                    arrayOf(
                        blurDrawable,
                        maskDrawable
                    )
                )
            )
            // The refresh layout shares the same mask drawable instance as the top layer.
            refreshLayout?.background = maskDrawable
            headerTextCallback?.invoke(Color.WHITE)
        } else {
            setBackground(maskDrawable)
        }


    }


    /**
     * Runs whatever callback is passed in; the view keeps no reference to it.
     */
    fun invokeRefreshCallback(refreshCallback: (() -> Unit)?) {
        refreshCallback?.invoke()
    }

    //点击消息
    fun invokeClickMessageCallback() {
        clickMessageCallback?.invoke()
    }

    //隐藏彩蛋界面
    fun hideEasterEggView() {
        dataBinding.ivEasterEgg.visibility = View.GONE
    }

    /**
     * Fills up to three badge slots from the first three URLs. A missing or empty URL makes its
     * slot INVISIBLE, so the layout space is kept. All three slots share one click handler.
     */
    fun bindBadges(imgList: MutableList<String>, onBadgeClicked: (() -> Unit)?) {
        dataBinding.icBadge1.setOnClickListener { onBadgeClicked?.invoke() }
        dataBinding.icBadge2.setOnClickListener { onBadgeClicked?.invoke() }
        dataBinding.icBadge3.setOnClickListener { onBadgeClicked?.invoke() }
        if (imgList.getOrNull(0).isNullOrEmpty()) {
            dataBinding.icBadge1.visibility = View.INVISIBLE
        } else {
            dataBinding.icBadge1.visibility = View.VISIBLE
            ViewBindingAdapter.setImageUrl(dataBinding.icBadge1, imgList.getOrNull(0), null, null)
        }
        if (imgList.getOrNull(1).isNullOrEmpty()) {
            dataBinding.icBadge2.visibility = View.INVISIBLE
        } else {
            dataBinding.icBadge2.visibility = View.VISIBLE
            ViewBindingAdapter.setImageUrl(dataBinding.icBadge2, imgList.getOrNull(1), null, null)
        }
        if (imgList.getOrNull(2).isNullOrEmpty()) {
            dataBinding.icBadge3.visibility = View.INVISIBLE
        } else {
            dataBinding.icBadge3.visibility = View.VISIBLE
            ViewBindingAdapter.setImageUrl(dataBinding.icBadge3, imgList.getOrNull(2), null, null)
        }
    }

    /**
     * A null entity is ignored. An open dialog is dismissed before the new data is set, and the
     * inline GIF is hidden afterwards.
     */
    fun showEasterEggDialog(entity: EasterEggDialogEntity?) {
        if (entity == null) return
        if (!this::easterEggDialog.isInitialized) {
            easterEggDialog = AccountEasterEggDialogView(context)
        }
        if (easterEggDialog.isShowing) {
            easterEggDialog.dismiss()
        }
        easterEggDialog.setData(entity)
        hideEasterEggView()
    }

    fun showEasterEggView() {
        dataBinding.ivEasterEgg.visibility = View.VISIBLE
    }

    fun setData(it: AccountUserInfoEntity) {
        dataBinding.setUserInfo(it)
        visibleFlag.set(it.isApStore)
        if (it.isDeviceBind) {
            deviceDrawable.set(R.drawable.phone_bind)
        } else {
            deviceDrawable.set(R.drawable.phone_unbind)
        }
        // On a repeat setData with the same entity, its callback is already the old wrapper.
        // Keeping the stored callback then stops the wrapper from calling itself.
        if (it.easterEggCallback !== easterEggWrapper) {
            dataCallback = it.easterEggCallback
        }
        easterEggWrapper = {
            // 10秒内连续点击才累计次数
            if (System.currentTimeMillis() - lastClickTime > 10000) {
                clickCount = 1
            } else {
                clickCount++
            }
            lastClickTime = System.currentTimeMillis()
            showEasterEgg()
            if (clickCount == dataBinding.userInfo?.times ?: -1) {
                it.showDialogCallback?.invoke()
            }

            dataCallback?.invoke()
        }
        // The wrapper is installed whether or not the user is logged in.
        it.easterEggCallback = easterEggWrapper
        if (loginFlag.get()) {
            setBackground(it.userIcon)
            updateGrowthProgress(it)

            level.set(it.memberName)

            if (it.isShowEasterEgg) {
                showEasterEgg()
            }


        }
    }


}
