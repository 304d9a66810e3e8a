/*
 * Shows a bottom-anchored privacy consent dialog that cannot be cancelled, with the two policy
 * phrases in its text made into tappable links. onCreateView inflates the layout and calls
 * initView, which wires the buttons and fills the text through parseHtmlWithLinks. onStart then
 * reshapes the window. Agreeing calls PrivacyAgreementUtil.setPrivacyAgreed, runs the callback
 * given to setListener, logs a click event and dismisses. Closing or going back finishes the host
 * activity instead, so setListener must be called before the agree button is tapped or no callback
 * runs.
 */
package com.ixlalor.membership.sdk.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import com.ixlalor.membership.sdk.R
import com.ixlalor.membership.sdk.config.OPMemberConfigProxy
import com.ixlalor.membership.sdk.ui.privacy.PrivacyActivity
import com.ixlalor.membership.sdk.utils.FirebaseAnalyticsHelper
import com.ixlalor.membership.sdk.utils.PrivacyAgreementUtil

class PrivacyAgreementDialog : DialogFragment() {
    /**
     * Set only in onCreateView, and initView finds every child view through it, so initView must
     * run after inflation.
     */
    private var dialogView: View? = null
    /**
     * Stays null until setListener is called, and then agreeing only records consent, logs and
     * dismisses.
     */
    private var callback: (() -> Unit)? = null

    private fun initView() {
        // Outside taps and the back key are both disabled, so the three buttons below are the only
        // way out.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        val close = dialogView?.findViewById<View>(R.id.iv_close)
        // Close and back both finish the whole host activity rather than just dismissing the
        // dialog.
        close?.setOnClickListener {
            activity?.finish()
        }
        val tvBtnBack = dialogView?.findViewById<View>(R.id.tv_btn_back)
        tvBtnBack?.setOnClickListener {
            activity?.finish()
        }

        val tvBtnAgree = dialogView?.findViewById<View>(R.id.tv_btn_agree)
        tvBtnAgree?.setOnClickListener {
            // Consent is recorded before the callback runs and before dismiss.
            PrivacyAgreementUtil.setPrivacyAgreed()
            callback?.invoke()
            // The label is put in first, then the same bundle goes through setPublicBundleParam
            // and is sent with the click event.
            val bundle = Bundle().apply {
                putString("button_name", "I Agree")
            }
            FirebaseAnalyticsHelper.setPublicBundleParam(bundle)
            FirebaseAnalyticsHelper.onEvent(OPMemberConfigProxy.context(),
                "rcc_notice_popup_clk", bundle)
            dismiss()
        }
        val tvContent = dialogView?.findViewById<TextView>(R.id.tv_content)
        tvContent?.text = parseHtmlWithLinks()
        // Without LinkMovementMethod the ClickableSpans would draw but never receive taps.
        tvContent?.movementMethod = LinkMovementMethod.getInstance()

    }

    /**
     * Parses the HTML string resource into styled text, then puts a CustomClickableSpan over each
     * keyword. The span length of 14 is the character count of both "Privacy Policy" and "User
     * Agreement".
     */
    private fun parseHtmlWithLinks(): SpannableString {
        val htmlString = getString(R.string.str_dialog_privacy_policy)

        val spanned = HtmlCompat.fromHtml(htmlString, HtmlCompat.FROM_HTML_MODE_LEGACY)
        val spannableString = SpannableString(spanned)

        // Find the positions of the links
        val privacyPolicyKeyWord = "Privacy Policy"
        // indexOf returns the first occurrence only, so a phrase that appears twice gets one link.
        val privacyPolicyIndex = htmlString.indexOf(privacyPolicyKeyWord)
        val userAgreementKeyWord = "User Agreement"
        val userAgreementIndex = htmlString.indexOf(userAgreementKeyWord)

        // Both base addresses are built piece by piece, and the privacy link then appends a fixed
        // path and language query to the first one.
        val linkLegalUrl =
            StringBuffer().append("https://").append("uc-h5").append(".vendor").append(".example")
                .toString()
        val linkLegalUserUrl = StringBuffer().append("https://www").append(".vendor")
            .append(".example").append("/us/legal/user-agreement").toString()

        // Set click listeners for the links
        spannableString.setSpan(
            CustomClickableSpan("$linkLegalUrl/agreement/privacy-policy/account/vendor/oversea/v20240815/index.html?language=en-US"),
            privacyPolicyIndex,
            privacyPolicyIndex + 14,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            CustomClickableSpan(linkLegalUserUrl),
            userAgreementIndex,
            userAgreementIndex + 14,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableString
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without attaching it, and initView runs before the view is
        // returned, so the listeners exist by the time it shows. The non-null assertion depends on
        // this assignment.
        dialogView = inflater.inflate(R.layout.dialog_privacy_agreement, container, false)
        initView()
        return dialogView!!
    }

    override fun onStart() {
        super.onStart()
        // By onStart the dialog window exists. The transparent background removes the default
        // dialog frame, and BOTTOM gravity with MATCH_PARENT width gives a full-width panel at the
        // bottom of the screen.
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            val params = window.attributes
            params.gravity = Gravity.BOTTOM
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = params
        }
    }

    /**
     * Replaces any earlier callback, so only the last one set runs on agree.
     */
    fun setListener(callback: () -> Unit) {
        this.callback = callback
    }

    /**
     * Carries one URL, and a tap opens it in PrivacyActivity using the tapped widget's context.
     */
    class CustomClickableSpan(private val url: String) : ClickableSpan() {
        override fun onClick(widget: View) {
            // Handle the click action here
            PrivacyActivity.startActivity(widget.context, url)
        }

        /**
         * Keeps the default link styling from super, then forces a fixed blue colour and an
         * underline whatever the theme.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = Color.parseColor("#0985FF")
            ds.isUnderlineText = true
        }
    }
}
