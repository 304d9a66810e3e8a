/*
 * Shows a feed post's photos in a grid with its title, and sends taps on a grid item, the main
 * container or the title to one shared callback. The binding and layout manager are created in
 * property initializers. These run after the super constructor and before initViews, so initViews
 * can attach the adapter and listeners to them. Each setData call picks a column count from the
 * image count and the device mode, then gives the list to the adapter and the entity to the
 * binding.
 */
package com.ixlalor.mall.discover.component.feed.photo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.heytap.store.base.core.manager.GridWrapperLayoutManager
import com.heytap.store.base.core.util.SplitUtils
import com.ixlalor.mall.discover.R
import com.ixlalor.mall.discover.databinding.FeedPhotoContentViewBinding
import com.ixlalor.store.base.component.utils.PadScreenAdaptationUtil

class PhotoContentView : ConstraintLayout {

    /**
     * Starts with one column. updateSpanCount changes spanCount on each setData, and the adapter
     * is given this same instance.
     */
    private val layoutManager = GridWrapperLayoutManager(context, 1, RecyclerView.VERTICAL, false)

    private var contentEntity: PhotoContentEntity? = PhotoContentEntity()

    private var photoAdapter: PhotoContentAdapter? = null

    private val binding =
        DataBindingUtil.inflate<FeedPhotoContentViewBinding>(
            LayoutInflater.from(context),
            R.layout.feed_photo_content_view,
            this,
            true
        )

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews()
    }

    private fun initViews() {
        binding.photoList.layoutManager = this.layoutManager

        photoAdapter = PhotoContentAdapter(layoutManager).apply {
            // The listeners read onClickCallBack when a tap happens instead of capturing it now,
            // so a later assignment, which the provider makes on every bind, applies to all three
            // tap targets.
            setOnItemClickListener { adapter, view, _ ->
                onClickCallBack?.invoke()
            }
        }

        binding.photoList.adapter = photoAdapter

        binding.clPhoneMain.setOnClickListener {
            onClickCallBack?.invoke()
        }

        binding.titleView.setOnClickListener {
            onClickCallBack?.invoke()
        }

    }

    var onClickCallBack: (() -> Unit)? = null
        set(value) {
            field = value
        }


    /**
     * Picks the columns. On a pad in full window, 0–2 images give 2, 3–4 give one per image and 5
     * or more give 4. In split window, exactly 3 gives 3 and any other count gives 2. Elsewhere,
     * 1–3 give one per image and 0 or 4+ give 2, so 4 images form a 2×2 grid.
     */
    private fun updateSpanCount() {
        // A null image list leaves the previous spanCount in place, which on a reused view is the
        // last post's value.
        val imgList = contentEntity?.imageList ?: return
        val listSize = imgList.size

        when {
            SplitUtils.isPad() -> {
                when {
                    // Full-window mode
                    !SplitUtils.isRealSpitWindow() -> {
                        when (listSize) {
                            in 0..2 -> layoutManager.spanCount = 2
                            in 3..4 -> layoutManager.spanCount = listSize
                            else -> layoutManager.spanCount = 4
                        }
                    }

                    // Split mode
                    else -> {
                        when {
                            listSize == 3 -> layoutManager.spanCount = listSize
                            else -> layoutManager.spanCount = 2
                        }
                    }
                }
            }

            // Non-Pad layout
            else -> {
                when (listSize) {
                    in 1..3 -> layoutManager.spanCount = listSize
                    else -> layoutManager.spanCount = 2
                }
            }
        }
    }

    fun setData(photoContentEntity: PhotoContentEntity?) {
        PadScreenAdaptationUtil.applyEdgePadding(binding.clPhoneMain)

        contentEntity = photoContentEntity
        // Runs before setList so the new items are laid out with this post's column count.
        updateSpanCount()
        photoAdapter?.setList(contentEntity?.imageList)
        photoAdapter?.contentDescription = contentEntity?.actionUrlDesc
        binding.entity = contentEntity
        binding.clPhoneMain.contentDescription = contentEntity?.actionUrlDesc
        binding.titleView.contentDescription = contentEntity?.content
    }


}
