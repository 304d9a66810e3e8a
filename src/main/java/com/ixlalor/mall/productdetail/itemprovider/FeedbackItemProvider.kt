/*
 * Shows a product feedback entry that opens an NPS questionnaire, or collapses it to zero height.
 * The view is created in onCreateViewHolder, which also subscribes to the fragment's
 * npsQuestionnaire stream. Results are handled on the main thread and either attach the
 * questionnaire URL to the view or hide it. A click stores the current time under a key built from
 * the product id and the user id, and hasRecentlyFeedback reads that record to hide the entry for
 * 14 days.
 */
package com.ixlalor.mall.productdetail.itemprovider

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.datareport.helper.ReportConversionRateHelper
import com.heytap.store.base.core.rx.RxAction
import com.ixlalor.mall.productdetail.helper.ModuleType
import com.ixlalor.mall.productdetail.impl.api.response.ProductModuleEntity
import com.ixlalor.mall.productdetail.impl.api.response.ProductNpsConfigVO
import com.ixlalor.mall.productdetail.impl.component.feedback.FeedBackCallBack
import com.ixlalor.mall.productdetail.impl.component.feedback.FeedbackView
import com.ixlalor.mall.productdetail.impl.fragment.ProductDetailFragment
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.datastore.EasyDataStore
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit

class FeedbackItemProvider(private var fragment: ProductDetailFragment) : BaseItemProvider<ProductModuleEntity>() {

  override var layoutId: Int = 0
  private var feedbackView: FeedbackView? = null

  private val itemViewTypeLazy: Lazy<Int> = lazy { computeItemViewType() }

  private fun computeItemViewType(): Int {
    return ModuleType.FEEDBACK_MODULE.ordinal
  }

  override val itemViewType: Int get() {
    return itemViewTypeLazy.value
  }

  @Override

  // The view is set up once in onCreateViewHolder; nothing to bind per item.
  override fun convert(helper: BaseViewHolder, item: ProductModuleEntity) {
  }

  @Override
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
    feedbackView =  FeedbackView(this.context)
    // Every holder creation adds another subscription to fragment.disposables. This call must
    // follow the assignment above because the callbacks act on the feedbackView field.
    loadData()
    return BaseViewHolder(feedbackView!!)
  }

  private fun loadData() {
    fragment.run {
      productViewModel.npsQuestionnaire.observeOn(AndroidSchedulers.mainThread())
        .doOnNext {
          // The entry is shown only when no click from the last 14 days is recorded and the config
          // holds a non-empty questionnaire URL; every other case falls to the hiding branch.
          if ( !hasRecentlyFeedback() && it.data!=null && !(it.data as ProductNpsConfigVO?)?.configMap?.productQuestionnaireConfig.isNullOrEmpty()) {
            (it.data as ProductNpsConfigVO?)?.configMap?.productQuestionnaireConfig?.let { questionnaireUrl ->
              feedbackView?.setFeedBackCallBackUrl( questionnaireUrl,object:FeedBackCallBack{
                override fun onFeedBackClick() {
                  // Stored as a pair of a millisecond timestamp string and true, the shape that
                  // hasRecentlyFeedback parses back.
                  EasyDataStore.putObject(buildFeedbackKey(), Pair(System.currentTimeMillis().toString(),true))
                  ReportConversionRateHelper.reportFeedBackPageStart(
                    "productDetailFeedBack", url = questionnaireUrl)
                }

                override fun onFeedBackDialogShow() {
                  ReportConversionRateHelper.reportFeedBackStartSuccess("productDetailFeedBack", url = questionnaireUrl)
                }
              })
            }
          }else {
            // If layoutParams is null, as before the view is attached, only the visibility
            // changes.
            feedbackView?.visibility= View.GONE
            feedbackView?.layoutParams?.height = 0
          }
        }
        .subscribe(Functions.emptyConsumer(),
          Consumer {
            // A stream error hides the entry the same way before logging.
            feedbackView?.visibility= View.GONE
            feedbackView?.layoutParams?.height = 0
            RxAction.errorPrint("getNPSQuestionnaire").accept(it)
          })
        .addTo(fragment.disposables)
    }
  }


  // True when the user clicked feedback for this product within the last 14 days.
  private fun hasRecentlyFeedback(): Boolean {
    // Example: a click stored 15 days ago gives a difference above TimeUnit.DAYS.toMillis(14) =
    // 1,209,600,000 ms, so the result is false. Any exception while reading or parsing, such as a
    // non-numeric timestamp, also yields false and the entry is shown.
    return try {
      val obj: Pair<String, Boolean>? = EasyDataStore.getObject(buildFeedbackKey(),
        Pair::class.java) as Pair<String, Boolean>?
      obj != null && obj.first is String && obj.second is Boolean && System.currentTimeMillis() - (obj.first as String).toLong()  <= TimeUnit.DAYS.toMillis(14) && obj.second
    } catch (e: java.lang.Exception) {
      e.printStackTrace()
      false
    }

  }

  private fun buildFeedbackKey(): String {
    // A missing user id leaves the suffix empty, so clicks without a user id share one key per
    // product.
    return "product_feedback_click_${fragment.productId}_" + (com.heytap.user.UserServiceHelper.getUserId() ?: "")
  }
}
