/*
 * Builds the content of the trade-in-anything explanation dialog from the store region's config
 * and hands the base dialog the observable flags it reads through its header and footer getters.
 * The flags are held as fields, so whatever the base dialog binds to them sees later changes.
 */
package com.ixlalor.mall.productdetail.impl.dialog.tradeinanything

import android.content.Context
import androidx.databinding.ObservableBoolean
import com.ixlalor.mall.productdetail.impl.dialog.tradeInProcessDialog.BaseTradeInDescDialog
import com.ixlalor.mall.productdetail.impl.dialog.tradeInProcessDialog.StepEntity
import com.ixlalor.mall.productdetail.impl.dialog.tradeInProcessDialog.TradeInProcessEntity
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.global.ConfigManagerDataHelper

class TradeInAnythingDialog(context: Context) : BaseTradeInDescDialog(context) {
    private var stepsExpanded = ObservableBoolean(true)
    private var termsExpanded = ObservableBoolean(false)
    private var termsChecked = ObservableBoolean(false)

    override fun getShowHeader(): ObservableBoolean {
        return termsChecked
    }

    override fun getShowFooter(): ObservableBoolean {
        return termsExpanded
    }

    /**
     * Never returns null. With no config for the region, title and subtitle become null, the step
     * list is empty, and the terms and confirm texts keep their empty-string defaults.
     */
    override fun buildEntity(): TradeInProcessEntity? {
        // A null store view code is looked up as an empty region string.
        val region: String? = AppServiceHelper.getStoreViewCode()
        var tradeInAnything = ConfigManagerDataHelper.getTradeInAnything(region ?: "")
        val entity = TradeInProcessEntity()
        entity.title = tradeInAnything?.title
        entity.subTitle = tradeInAnything?.subTitle

        var mutableStepList = ArrayList<StepEntity>()
        // Each config step is copied in order. Its text is treated as a format pattern that
        // receives the step's url.
        tradeInAnything?.stepList?.forEach {
            with(it) {
                mutableStepList.add(StepEntity().apply {
                    title = it.title
                    // For example, the text "See %s" with url u gives "See u". A null text formats
                    // to an empty string. If formatting throws, the step keeps its raw text
                    // unchanged.
                    text = try {
                        String.format(it.text ?: "", it.url)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        it.text
                    }
                })
            }
        }

        entity.stepList = mutableStepList
        return entity
    }
}
