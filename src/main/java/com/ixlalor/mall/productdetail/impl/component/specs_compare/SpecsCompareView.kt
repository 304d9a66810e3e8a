/*
 * Renders the product page's specs and compare entry box from a SpecsCompareEntity and handles
 * taps on both entries. setData works out the visibility flags, posts an update event and pushes
 * the entity into the data binding; the click handlers then read that same entity. A specs tap
 * opens the specs dialog through SpecsDialogHelper. A compare tap builds one web-view
 * DialogFragment and reuses it on later taps, and it needs a fragment passed through setView,
 * whose activity supplies the fragment manager. Both taps notify the entity's SpecsCompareAction
 * and log an analytics event.
 */
package com.ixlalor.mall.productdetail.impl.component.specs_compare

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.google.gson.Gson
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.platform.tools.ResourcesUtils
import com.ixlalor.mall.productdetail.enum_.SaleStatus
import com.ixlalor.mall.productdetail.helper.SpecsDialogHelper
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.databinding.SpecsCompareLayoutBinding
import com.ixlalor.mall.productdetail.impl.fragment.ProductDetailFragment
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.servicehelper.WebServiceHelper
import com.ixlalor.store.global.ConfigManager

/**
 * 规格box
 */
class SpecsCompareView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var binding: SpecsCompareLayoutBinding? = null
    /**
     * Replaced by setData; the click handlers read whichever entity is current when the tap
     * happens.
     */
    var entity: SpecsCompareEntity = SpecsCompareEntity()
    private val specsDialogHelper = SpecsDialogHelper()
    /**
     * Created on the first compare tap and reused afterwards; its arguments keep the compare JSON
     * from that first tap.
     */
    var webViewDialog: DialogFragment? = null
    private var productDetailFragment: ProductDetailFragment? = null


    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.specs_compare_layout,
            this, true
        )
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        bindClicks()
    }

    /**
     * The second container opens specs and the first one opens compare.
     */
    private fun bindClicks() {
        binding?.secondContainer?.setOnClickListener {
            onSpecsClick(this, it)
        }
        binding?.firstContainer?.setOnClickListener {
            onCompareClick(this, it)
        }
    }

    private fun onSpecsClick(view: SpecsCompareView, it: View?) {
        view.entity.specsCompareAction?.specsClick()
        // The specs dialog opens, and specsDialogShow fires, only when specs dialog data is
        // present; specsClick fires in every case.
        view.entity.specsDialogEntity?.let {
            val context = view.context
            val helper = view.specsDialogHelper
            helper.showDialog(context, it)
            view.entity.specsCompareAction?.specsDialogShow()
        }
        AnalyticsHelper.onEvent(
            "Product_specs",
            mapOf(
                "current_screen" to (ResourcesUtils.getString(R.string.str_product_details_page) + " + " + view.entity.productName),
                "button_name" to (view.entity.specs ?: "")
            )
        )
    }

    private fun onCompareClick(view: SpecsCompareView, it: View?) {
        view.entity.specsCompareAction?.compareClick()
        val compareInfoEntity = Gson().toJson(view.entity.compareInfoEntity)
        //对话框只创建一次，之后复用同一个DialogFragment对象
        if (view.webViewDialog == null) {
            val url = ConfigManager.getCompareUrl()
            val compare = AppServiceHelper.getLocalString()?.compare ?: ""
            view.webViewDialog = WebServiceHelper.createWebViewDialog(url, compare)
            val bundle = Bundle().apply {
                putString("compareInfo", compareInfoEntity)
                putBoolean("STARTWEBACTIVITY", true)
            }
            view.webViewDialog?.arguments = bundle
        }

        // Without a fragment from setView or an attached activity, no dialog is shown and
        // compareDialogShow is not called, though the analytics event still fires.
        view.productDetailFragment?.activity?.let {
            val index = it.supportFragmentManager
            view.webViewDialog?.let { dialog ->
                if (!dialog.isAdded) {
                    dialog.show(index, "compareWebViewDialog")
                } else {
                    dialog.dialog?.show()
                }
                view.entity.specsCompareAction?.compareDialogShow()
            }
        }
        AnalyticsHelper.onEvent(
            "Product_compare",
            mapOf(
                "current_screen" to (ResourcesUtils.getString(R.string.str_product_details_page) + " + " + view.entity.productName),
                "module" to "compare entry",
                "button_name" to (view.entity.compare ?: "")
            )
        )
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    fun setData(specsCompareEntity: SpecsCompareEntity) {
        // The passed entity is kept and its flags are written in place, so the caller's object
        // changes too.
        entity = specsCompareEntity
        // Compare shows only with non-empty compare info and specs only with a non-empty features
        // list; the divider line is switched on when both show.
        specsCompareEntity.compareVisibility =
            specsCompareEntity.compareInfoEntity?.productCompareInfo.isNullOrEmpty().not()
        specsCompareEntity.specsVisibility =
            specsCompareEntity.specsDialogEntity?.specsEntity?.featuresList.isNullOrEmpty().not()
        if (specsCompareEntity.specsVisibility && specsCompareEntity.compareVisibility) {
            specsCompareEntity.lineVisibility = true
        }
        // Pre-sale hides compare after those checks, so a pre-sale product with compare info but
        // no features sends no update event.
        if (specsCompareEntity.mainSku?.saleStatus == SaleStatus.PRE_SALE.status) {
            specsCompareEntity.compareVisibility = false
        }
        // 规格或对比可见时发送更新事件
        if (specsCompareEntity.specsVisibility || specsCompareEntity.compareVisibility) {
            RxBus.get().sendEvent(
                "rx_event_specs_compare_update",
                ""
            )
        }
        binding?.entity = specsCompareEntity
        // Applies the new values at once instead of on the next frame.
        binding?.executePendingBindings()
    }

    fun setView(productDetailFragment: ProductDetailFragment?) {
        this.productDetailFragment = productDetailFragment
    }

}
