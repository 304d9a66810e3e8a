/*
 * A feed title bar that inflates its layout, reads XML attributes for the title font, the title
 * and sort text sizes and back-button visibility, then applies them. Tapping the root or the sort
 * text opens a FeedWindow anchored under the sort text, filled from the entity given to setData.
 * Until setData is called, taps do nothing. setTitleSortMode changes the sort label and marks
 * which popup item matches it.
 */
package com.ixlalor.store.base.component.feedtitlebar

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.heytap.store.platform.tools.SizeUtils
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.ItemFeedTitleBarViewBinding
import com.ixlalor.store.font.OnePlusFont
import com.ixlalor.store.font.OnePlusFontUtils

class FeedTitleBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object

    /**
     * Missing attributes fall back to SizeUtils.dSize(18f) for the title, SizeUtils.dSize(12f) for
     * the sort text, font 0 and a hidden back button. The values are stored in fields, and the
     * TypedArray is recycled before the setters run because they no longer need it.
     */
    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.FeedTitleBarView);
        titleSize = a.getDimension(
            R.styleable.FeedTitleBarView_title_one_plus_font_size,
            SizeUtils.dSize(18f).toFloat()
        )
        sortSize = a.getDimension(
            R.styleable.FeedTitleBarView_sort_one_plus_font_size,
            SizeUtils.dSize(12f).toFloat()
        )
        titleFontType = a.getInteger(
            R.styleable.FeedTitleBarView_title_one_plus_font,
            0
        )
        isBackShow = a.getBoolean(
            R.styleable.FeedTitleBarView_is_show_back,
            false
        )
        a.recycle()
        setTitleFont(titleFontType)
        setTitleSize(titleSize)
        setSortSize(sortSize)
        setBackShow(isBackShow)
    }

    /**
     * 设置标题
     */
    fun setTitleFont(onePlusFont: Int) {
        // Values other than 0 or 1 leave the typeface unchanged.
        when (onePlusFont) {
            //默认字体
            0 -> {
                dataBinding.titleText.setTypeface(
                    OnePlusFontUtils.getTypeface(OnePlusFont.SANS_TEXT_REGULAR_NORMAL)
                )
            }
            //oneplus display Light 300 字体
            1 -> {
                dataBinding.titleText.setTypeface(
                    OnePlusFontUtils.getTypeface(OnePlusFont.SANS_DISPLAY_LIGHT_300)
                )
            }
        }
    }

    /**
     * 设置标题字体大小
     */
    fun setTitleSize(titleOnePlusFontSize: Float) {
        // The size is set in pixels because getDimension already returns pixels.
        dataBinding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleOnePlusFontSize)
    }

    /**
     * 设置Sort字体大小
     */
    fun setSortSize(sortOnePlusFontSize: Float) {
        dataBinding.sortText.setTextSize(TypedValue.COMPLEX_UNIT_PX, sortOnePlusFontSize)
    }

    /**
     * 设置返回键是否显示
     */
    fun setBackShow(isBackShow: Boolean) {
        // GONE, so a hidden back button takes no space.
        dataBinding.backButton.visibility = if (isBackShow) View.VISIBLE else View.GONE
    }

    /**
     * These properties are declared above the init block, so their initializers run first and
     * applyAttributes overwrites them afterwards. If the init block moved above them, these
     * defaults would replace the XML values.
     */
    private var titleFontType: Int = 0
    private var isBackShow: Boolean = false
    private var viewEntity: FeedTitleBarViewEntity? = null

    var feedWindow: FeedWindow? = null

    private var titleSize: Float = SizeUtils.dSize(18f).toFloat()
    private var sortSize: Float = SizeUtils.dSize(12f).toFloat()

    /**
     * The first access, in init, inflates the layout and attaches it to this view.
     */
    val dataBinding: ItemFeedTitleBarViewBinding by lazy {
        DataBindingUtil.inflate<ItemFeedTitleBarViewBinding>(
            LayoutInflater.from(context), R.layout.item_feed_title_bar_view, this, true
        )
    }

    /**
     * The popup is created on the first tap and reused afterwards; its data is refreshed from the
     * current entity on every tap.
     */
    val onClickListener = OnClickListener {
        viewEntity?.let {
            if (feedWindow == null) {
                feedWindow = FeedWindow(context, dataBinding.sortText)
            }
            feedWindow?.setData(it)
            feedWindow?.showAtAnchor(dataBinding.sortText)
        }
    }

    /**
     * A null callback is a no-op.
     */
    fun invokeCallback(callback: (() -> Unit)?) {
        callback?.invoke()
    }

    init {
        this.layoutParams = ViewGroup.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        // Passes this view to the layout's binding variable before the attributes are applied.
        dataBinding.setFeedTitleBarView(this)
        applyAttributes(context, attrs)
        dataBinding.rootLayout.setOnClickListener(onClickListener)
        dataBinding.sortText.setOnClickListener(onClickListener)
    }

    /**
     * Stored for the click listener; without it, taps open nothing.
     */
    fun setData(viewEntity: FeedTitleBarViewEntity) {
        this.viewEntity = viewEntity
        dataBinding.setFeedTitleBarViewEntity(viewEntity)
    }

    /**
     * Each popup item is selected only when its content equals the new label. For example, with
     * "Hot" against items "Latest" and "Hot", only the second one is marked.
     */
    fun setTitleSortMode(sort: String) {
        dataBinding.sortText.text = sort
        viewEntity?.feedWindowEntity?.forEach {
            it.isSelect = sort == it.content
        }
    }
}
