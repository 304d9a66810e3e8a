/*
 * Shows a localized feedback prompt and opens a web-view dialog on request. The host must call
 * setFeedBackCallBackUrl first, because without a non-empty url showFeedbackDialog only reports
 * the click. The dialog is created once and then reused: the first time it is added through the
 * activity's fragment manager, and afterwards its dialog is shown again directly. Missing
 * localized strings fall back to empty text.
 */
package com.ixlalor.mall.productdetail.impl.component.feedback

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.databinding.ProductFeedbackViewLayoutBinding
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.servicehelper.WebServiceHelper
import com.ixlalor.store.constant.NpsType

class FeedbackView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    private var dialogFragment: DialogFragment? = null
    private var url: String? = null
    private var feedBackCallBack: FeedBackCallBack? = null
    private var binding: ProductFeedbackViewLayoutBinding


    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.product_feedback_view_layout,
            this,
            true
        )
        // Exposes this view as a variable to the layout's binding expressions.
        binding.feedbackView = this
        binding.textView.text = AppServiceHelper.getLocalString()?.feedbackHelp ?: ""
        // A space is put before the shareFeedback text, so with no localized string the text is
        // just " ".
        binding.underlineTextView.text =
            StringBuilder().append(' ').append(AppServiceHelper.getLocalString()?.shareFeedback ?: "").toString()
    }

    fun setFeedBackCallBackUrl(
        url: String,
        feedBackCallBack: FeedBackCallBack,
    ) {
        this.url = url
        this.feedBackCallBack = feedBackCallBack
    }

    fun showFeedbackDialog() {
        // The click is reported even when no url has been set.
        feedBackCallBack?.onFeedBackClick()

        if (url.isNullOrEmpty()) return

        // The dialog is built only from the first url, so a later call to setFeedBackCallBackUrl
        // does not change an existing dialog.
        if (dialogFragment == null) dialogFragment = WebServiceHelper.createWebViewDialog(url!!, "", NpsType.PRODUCT_DETAIL.type,2)
        dialogFragment?.let {
            if (!it.isAdded) {
                val activity = context
                // The fragment is only shown when the context is a FragmentActivity, but
                // onFeedBackDialogShow below is still called either way.
                if (activity is FragmentActivity) {
                    it.show(activity.supportFragmentManager, "categoryDialog")
                }
            } else {
                // A fragment that is already added is not added again. Only its dialog is shown
                // again.
                it.dialog?.show()
            }
            feedBackCallBack?.onFeedBackDialogShow()
        }
    }
}
