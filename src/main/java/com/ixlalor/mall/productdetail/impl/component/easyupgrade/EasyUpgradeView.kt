/*
 * Inflates a data-bound layout and fills it with either a default pricing panel or a
 * joined-program panel, chosen by the observable joined flag. bind stores the entity and callbacks
 * and renders the current state. handleClick either leaves the program at once or opens a reused
 * dialog, and only that dialog's confirm callback sets joined to true through confirmJoin. Texts
 * come from the global config helper and localized strings, which are fetched again on every
 * render.
 */
package com.ixlalor.mall.productdetail.impl.component.easyupgrade

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import com.heytap.store.platform.tools.ResourcesUtils
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.databinding.ProductEasyUpgradeLayoutBinding
import com.ixlalor.mall.productdetail.impl.dialog.easyupgrade.EasyUpgradeDialog
import com.ixlalor.mall.productdetail.utils.PriceUtil
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.servicehelper.WebServiceHelper
import com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter
import com.ixlalor.store.global.ConfigManagerDataHelper

class EasyUpgradeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(
    context, attrs
) {
    /**
     * bindContent resets this to false, and only handleClick and confirmJoin change it afterwards;
     * updateView branches on it.
     */
    val joined: ObservableBoolean = ObservableBoolean(false)
    /**
     * Created on the first click and then reused, with bindEntity refreshing its entity on later
     * clicks.
     */
    var easyUpgradeDialog: EasyUpgradeDialog? = null
    private lateinit var binding: ProductEasyUpgradeLayoutBinding
    /**
     * Null until bind runs; updateView then shows 0% and skips the amounts.
     */
    var easyUpgradeEntity: EasyUpgradeEntity? = null
    private var onJoinedListener: ((joined: Boolean) -> Unit)? = null
    private var onShowListener: (() -> Unit)? = null
    private var onTextListener: ((text: String) -> Unit)? = null

    init {
        // The layout is attached to this view (attachToRoot true), so binding must be assigned
        // before bindContent reads its fields.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.product_easy_upgrade_layout,
            this,
            true
        )
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.upgradeView = this
        bindContent()
    }

    /**
     * 绑定内容
     */
    private fun bindContent() {
        // Static texts are set once here; updateView later overwrites textAction and textLabel for
        // each state.
        val easyUpgradeConfig = ConfigManagerDataHelper.getEasyUpgradeConfig()
        binding.textFooter.text = AppServiceHelper.getLocalString()?.easyUpgrade
        binding.textAction.text = AppServiceHelper.getLocalString()?.payEasier
        binding.textLabel.text = AppServiceHelper.getLocalString()?.joinNow
        binding.textNote.text = easyUpgradeConfig?.onlyWorksWith
        binding.textHint.text = easyUpgradeConfig?.creditCard
        binding.underlineText.text = easyUpgradeConfig?.upgradeWork
        easyUpgradeConfig?.apply {
           val url= bankUrl
            // The bank image is loaded only when the config supplies a non-blank URL.
            if (url.isNullOrBlank().not()){
                with(ImageBindingAdapter) { binding.ivOnlyWorks.loadImageWithSize(url, null, null, null) }
            }

        }
        // No updateView call here, so the panel numbers stay empty until bind runs.
        joined.set(false)
    }

    /**
     * 根据是否 参与 切换UI
     */
    private fun updateView() {
        if (joined.get()) {
            val easyUpgradeConfig = ConfigManagerDataHelper.getEasyUpgradeConfig()
            binding.joinedLayout.tvPay.text = easyUpgradeConfig?.pay
            // offerPercentage is a fraction and toInt truncates, so 0.3f gives 30 and 0.255f gives
            // 25.
            val percent = ((easyUpgradeEntity?.offerPercentage ?: 0f) * 100).toInt()
            binding.joinedLayout.tvOfferPercent.text = String.format("%d%%", percent)
            val withInMonths =
                easyUpgradeConfig?.withInMonths ?: ""
            // withInMonths is a format pattern that receives the maximum month count; it is empty
            // when the config lacks it.
            binding.joinedLayout.tvWithinMonths.text =
                String.format(withInMonths, easyUpgradeEntity?.maximumEmiMonths)
            binding.joinedLayout.tvAvoid.text = easyUpgradeConfig?.avoid

            binding.joinedLayout.tvInstallment.text = easyUpgradeConfig?.installmentPayment

            // Computed only when the percentage is present, e.g. 0.3f shows 70%; otherwise
            // tvRemainPercent keeps its current text.
            easyUpgradeEntity?.offerPercentage?.apply {
                binding.joinedLayout.tvRemainPercent.text =
                    String.format("%d%%", ((1 - this) * 100).toInt())
            }

            binding.joinedLayout.tvExchange.text = easyUpgradeConfig?.exchange

            binding.joinedLayout.tvBonus.text = easyUpgradeConfig?.bonus

            binding.joinedLayout.tvExchangeProgram.text = easyUpgradeConfig?.exchangeProgram


            // In the joined state the action button turns into a white cancel button.
            binding.textAction.text = AppServiceHelper.getLocalString()?.joinedProgram
            binding.textLabel.setBackgroundResource(R.drawable.btn_bg_white_radius_2)
            binding.textLabel.setTextColor(ResourcesUtils.getColor(R.color.color_F2000000))
            binding.textLabel.text = AppServiceHelper.getLocalString()?.cancel
        } else {
            // Each amount is formatted with the entity's currency symbol; a null amount leaves its
            // text view untouched.
            easyUpgradeEntity?.apply {
                amountMonth?.apply {
                    val mo = AppServiceHelper.getLocalString()?.mo ?: ""
                    binding.defaultLayout.tvAmountMonth.text = String.format(
                        mo,
                        PriceUtil.formatPrice(
                            this.toString(),
                            this@EasyUpgradeView.easyUpgradeEntity?.currencySymbol
                        )
                    )
                }
                amountLast?.apply {
                    binding.defaultLayout.tvAmountLast.text =
                        PriceUtil.formatPrice(
                            this.toString(),
                            this@EasyUpgradeView.easyUpgradeEntity?.currencySymbol
                        )
                }
            }

            val months = AppServiceHelper.getLocalString()?.months ?: ""
            // The pattern receives two arguments, 1 and the maximum, e.g. 1 and 12 when
            // maximumEmiMonths is 12.
            binding.defaultLayout.tvMonths.text =
                String.format(months, 1, easyUpgradeEntity?.maximumEmiMonths)

            val inMonths = AppServiceHelper.getLocalString()?.inMonths ?: ""
            // The pattern receives the month after the maximum, so 12 becomes 13.
            binding.defaultLayout.tvInMonths.text = String.format(inMonths, easyUpgradeEntity?.maximumEmiMonths?.plus(1))
            binding.textAction.text = AppServiceHelper.getLocalString()?.payEasier

            binding.textLabel.setBackgroundResource(R.drawable.btn_bg_black_radius)
            binding.textLabel.setTextColor(
                ResourcesUtils.getColor(
                    com.ixlalor.store.base.component.R.color.color_ffffff
                )
            )
            binding.textLabel.text = AppServiceHelper.getLocalString()?.joinNow

        }
    }

    /**
     * When joined, this leaves immediately, notifying false before re-rendering. Otherwise it only
     * opens the dialog, and joining waits for the dialog's confirm callback.
     */
    fun handleClick() {
        if (joined.get()) {
            onJoinedListener?.invoke(false)
            joined.set(false)
            updateView()
        } else {
            if (easyUpgradeDialog == null) {
                // The callback captures this view, which is passed on to confirmJoin explicitly.
                easyUpgradeDialog = EasyUpgradeDialog(context, easyUpgradeEntity) {
                    confirmJoin(this@EasyUpgradeView)
                }
            } else {
                easyUpgradeDialog?.bindEntity(easyUpgradeEntity)
            }
            easyUpgradeDialog?.show()
            // Fires on every dialog opening, after show.
            onShowListener?.invoke()
        }

    }

    /**
     * 确定参与
     */
    private fun confirmJoin(easyUpgradeView: EasyUpgradeView) {
        // The listener is notified before the state change and re-render, the same order that
        // handleClick uses when leaving.
        easyUpgradeView.onJoinedListener?.invoke(true)
        easyUpgradeView.joined.set(true)
        easyUpgradeView.updateView()
    }
   fun openWebPage(){
       val easyUpgradeConfig = ConfigManagerDataHelper.getEasyUpgradeConfig()
       // The listener receives the upgradeWork text even when no link is opened below.
       onTextListener?.invoke(easyUpgradeConfig?.upgradeWork?:"")
       var domain="";
       // Joins every element of the configured domain, in order, into one string.
       easyUpgradeConfig?.domain?.forEach {
                           domain += it
       }
       easyUpgradeConfig?.euLink?.apply {
           // euLink is a format pattern whose placeholder takes the joined domain; nothing opens
           // when euLink is null.
           val url = String.format(this, domain)
           WebServiceHelper.startWeb(context, url)

       }
   }

    /**
     * Replaces any earlier entity and listeners, then renders whichever state joined currently
     * holds, so rebinding while joined keeps the joined panel.
     */
    fun bind(
        data: EasyUpgradeEntity,
        onJoinedListener: ((joined: Boolean) -> Unit)?,
        onShowListener: (() -> Unit)?,
        onTextListener: ((text: String) -> Unit)?
    ) {
        this.onJoinedListener = onJoinedListener
        this.onShowListener = onShowListener
        this.onTextListener=onTextListener
        this.easyUpgradeEntity = data
        updateView()
    }
}
