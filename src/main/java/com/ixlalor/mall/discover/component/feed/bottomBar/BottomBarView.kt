/*
 * Shows the save, share and like controls for one feed item and keeps their labels and icons in
 * line with a BottomBarEntity. setData stores the entity, hands it to the data-bound layout and
 * redraws. toggleCollect and toggleLike change that same entity in place, redraw it through
 * refreshCounts and then fire the entity's callbacks. Both toggles require a logged-in user and
 * otherwise only start the login flow. refresh lets code that changed the entity elsewhere redraw
 * it.
 */
package com.ixlalor.mall.discover.component.feed.bottomBar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.heytap.store.base.core.widget.resources.ResourcesHelper
import com.heytap.user.UserServiceHelper
import com.ixlalor.mall.discover.R
import com.ixlalor.mall.discover.databinding.FeedBottomBarViewBinding
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.base.component.utils.PadScreenAdaptationUtil
import java.text.DecimalFormat

/**
 * Feed bottomBar View
 */
class BottomBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private lateinit var binding: FeedBottomBarViewBinding

    var entity: BottomBarEntity? = null

    /**
     * Inflates with attachToRoot true so the layout's root is added under this ConstraintLayout;
     * bindStrings must run afterwards because it reads binding.
     */
    init {
        binding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.feed_bottom_bar_view,
                this,
                true
            )
        bindStrings()
    }

    /**
     * Keeps one decimal place; it is called only for counts above 9999 divided by 1000, so the
     * result always has at least two integer digits.
     */
    private fun formatCount(count: Double): String {
        return DecimalFormat("#.0").format(count)
    }

    private fun bindStrings() {
        binding.tvCollect.text = AppServiceHelper.getLocalString()?.strSave
        binding.tvShare.text = AppServiceHelper.getLocalString()?.strShare
        // Exposes this view to the layout's binding expressions.
        binding.setView(this)
    }

    /**
     * Large counts are shortened: 12345 becomes 12.345, is formatted to 12.3 and is shown as
     * 12.3k, while 9999 stays 9999. A count of zero or less shows the localized Save or Like label
     * instead, and a null count leaves the text untouched.
     */
    private fun refreshCounts() {
        entity?.collectNum?.let {
            val count = if (it > 9999) {
                "${formatCount(it / 1000.0)}k"
            } else {
                it.toString()
            }
            if (it > 0)
                binding.tvCollect.text = count
            else
                binding.tvCollect.text = AppServiceHelper.getLocalString()?.strSave
        }
        entity?.likeNum?.let {
            val count = if (it > 9999) {
                "${formatCount(it / 1000.0)}k"
            } else {
                it.toString()
            }
            if (it > 0)
                binding.tvLike.text = count
            else
                binding.tvLike.text = AppServiceHelper.getLocalString()?.strLike
        }
        if (entity?.isUserLike == true) {
            binding.ivLike.background = ResourcesHelper.getAppDrawable(R.drawable.icon_red_like)
        } else {
            binding.ivLike.background = ResourcesHelper.getAppDrawable(R.drawable.icon_unlike)
        }
        if (entity?.isUserCollect == true) {
            binding.ivCollect.background = ResourcesHelper.getAppDrawable(R.drawable.icon_collect)
        } else {
            binding.ivCollect.background = ResourcesHelper.getAppDrawable(R.drawable.icon_uncollect)
        }
    }


    /**
     * Flips the collect flag and moves collectNum by one before redrawing, so the shown count
     * follows the tap; a null collectNum stays null while the flag still flips.
     */
    fun toggleCollect() {
        if (UserServiceHelper.isLogin()) {
            entity?.let {
                if (it.isUserCollect) {
                    it.collectNum = it.collectNum?.minus(1)
                } else {
                    it.collectNum = it.collectNum?.plus(1)
                }
                it.isUserCollect = !it.isUserCollect
            }
            refreshCounts()

            // send callback event
            entity?.collectCallBack?.invoke()
        } else {
            // When not logged in nothing changes, and the login request is tagged with the item's
            // title plus " Collect".
            UserServiceHelper.startLogin("${entity?.title} Collect")
        }
    }


    /**
     * Same flow as toggleCollect, but for likes; it reports through linkCallBack and tags the
     * login request with " Like".
     */
    fun toggleLike() {
        if (UserServiceHelper.isLogin()) {
            entity?.let {
                if (it.isUserLike) {
                    it.likeNum = it.likeNum?.minus(1)
                } else {
                    it.likeNum = it.likeNum?.plus(1)
                }
                it.isUserLike = !it.isUserLike
            }
            refreshCounts()

            // send callback event
            entity?.linkCallBack?.invoke()
        } else {
            UserServiceHelper.startLogin("${entity?.title} Like")
        }
    }

    fun onCommentClick() {
        entity?.shareCallBack?.invoke()
    }

    fun refresh() {
        refreshCounts()
    }

    /**
     * Padding is applied on every call, and the entity is stored before refreshCounts because
     * refreshCounts reads the field rather than the argument.
     */
    fun setData(bottomBarEntity: BottomBarEntity?) {
        // 适配大屏
        PadScreenAdaptationUtil.applyEdgePadding(binding.llBottomBar)

        entity = bottomBarEntity
        binding.setEntity(bottomBarEntity)

        // refresh view
        refreshCounts()
    }
}
