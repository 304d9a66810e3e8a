/*
 * Renders a membership card from an RCCEntity: a greeting and avatar, the level name, and the
 * points toward the next level as a progress bar. setData stores the entity in the data binding
 * and then derives the observable fields from it, and those fields are exposed to the layout
 * through setCardView. Colours and the card background are held as resource ids, so the layout can
 * switch between the light and dark styles. The private update methods read the entity back from
 * the binding, so they only take effect after setData has set it.
 */
package com.ixlalor.store.base.component.rcc

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.heytap.store.platform.tools.ResourcesUtils
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.ItemServiceRccViewBinding
import com.ixlalor.store.dispatcher.Dispatcher

class RCCCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val userName = ObservableField<String>()
    val userUrl = ObservableField<String>()
    val levelText = ObservableField<String>()
    val currentPoint = ObservableField<String>()
    val totalPoint = ObservableField<String>()
    val pointProgress = ObservableInt(0)
    val levelPointMax = ObservableInt(1)
    val isLogin = ObservableBoolean(false)
    val isLight = ObservableBoolean(false)
    /**
     * Holds a colour resource id, not a resolved colour; applyLightMode swaps it between the white
     * and dark variants.
     */
    val mainTitleColor = ObservableInt(R.color.color_service_0_85_white)
    val subTitleColor = ObservableInt(R.color.color_service_0_55_white)
    val cardBg = ObservableInt(R.drawable.rcc_card_bg_shape)

    /**
     * Inflated with attachToRoot true, so the layout's views are added as children of this
     * ConstraintLayout.
     */
    private val binding: ItemServiceRccViewBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.item_service_rcc_view,
        this,
        true
    )

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.setCardView(this)
    }

    private fun updatePoints() {
        val entity = binding.entity
        if (entity != null) {
            Dispatcher.getDispatcher().setRCCLevelText(levelText, ResourcesUtils.getString(R.string.str_account_red_cable) + " " + getLevelName(entity.level), entity.memberName ?: "")
            currentPoint.set(entity.point.toString())
            // Past the next level threshold the progress bar is shown full
            if (entity.point > entity.nextLevelPoint) {
                pointProgress.set(1)
                levelPointMax.set(1)
                totalPoint.set("")
            } else {
                // For example, 250 of 1000 points gives 25.0, which is shown as 25 of 100. With
                // both values at 0, the division yields NaN, which toInt turns into 0.
                val progress = entity.point / entity.nextLevelPoint.toFloat() * 100
                pointProgress.set(progress.toInt())
                levelPointMax.set(100)
                totalPoint.set("/" + entity.nextLevelPoint)
            }
        }
    }

    private fun updateUser() {
        val entity = binding.entity
        if (entity != null) {
            isLogin.set(entity.isLogin)
            if (entity.isLogin){
                userName.set("Hi\uff0c" + entity.userName)
                userUrl.set(entity.userIcon)
            }else{
                userName.set(ResourcesUtils.getString(com.ixlalor.store.R.string.str_service_rcc))
            }
        }
    }

    private fun applyLightMode(isLight: Boolean) {
        this.isLight.set(isLight)

        if (isLight) {
            // Only the light branch resets the login state here. Dark mode restores the default
            // white colours.
            this.isLogin.set(false)

            this.mainTitleColor.set(R.color.color_171717)
            this.subTitleColor.set(R.color.color_service_0_55_black)
        } else {
            this.mainTitleColor.set(R.color.color_service_0_85_white)
            this.subTitleColor.set(R.color.color_service_0_55_white)
        }
    }

    /**
     * Maps levels 0, 1 and 2 to their names; any other level, including a negative one, falls back
     * to the level 0 name.
     */
    private fun getLevelName(level: Int): String {
        return when (level) {
            0 -> ResourcesUtils.getString(R.string.str_account_red_cable_explorer)
            1 -> ResourcesUtils.getString(R.string.str_account_red_cable_insider)
            2 -> ResourcesUtils.getString(R.string.str_account_red_cable_elite)
            else -> ResourcesUtils.getString(R.string.str_account_red_cable_explorer)
        }
    }

    /**
     * Runs the given callback if there is one; a null callback is ignored.
     */
    fun invokeCallback(method: (() -> Unit)?) {
        method?.invoke()
    }

    /**
     * The entity must be set on the binding first, because updateUser and updatePoints read it
     * back from there and do nothing while it is null.
     */
    fun setData(entity: RCCEntity) {
        binding.setEntity(entity)
        applyLightMode(entity.isLight)
        updateUser()
        updatePoints()
    }

}
