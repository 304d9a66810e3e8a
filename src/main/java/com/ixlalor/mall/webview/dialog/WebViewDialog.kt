/*
 * Shows web content in a full-screen, transparent dialog that hosts a WebFragment. newInstance
 * stores the arguments and the caller sets url. onCreate inflates the binding and copies the
 * arguments into fields. onCreateView then fills the title, wires the close clicks, sizes the
 * window and attaches the WebFragment. Closing dismisses or only hides the dialog depending on the
 * isNpsView flag, and pausing dismisses it in every case.
 */
package com.ixlalor.mall.webview.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableFloat
import androidx.fragment.app.DialogFragment
import com.heytap.store.platform.tools.FragmentUtils
import com.heytap.store.platform.tools.LogUtils
import com.ixlalor.mall.webview.R
import com.ixlalor.mall.webview.databinding.DialogWebviewLayoutBinding
import com.ixlalor.mall.webview.fragment.WebFragment

class WebViewDialog : DialogFragment() {

    companion object {

        /**
         * Sets only title, type and isNpsView, so the compareInfo and tradeInInfo read in onCreate
         * come out null and STARTWEBACTIVITY comes out false.
         */
        fun newInstance(
            title: String,
            type: String,
            isNpsView: Boolean
        ): WebViewDialog {
            val args = Bundle()
            args.putString("title", title)
            args.putString("type", type)
            args.putBoolean("isNpsView", isNpsView)
            val dialog = WebViewDialog()
            dialog.arguments = args
            return dialog
        }
    }

    enum class ContentType {
        /**
         * 内容为网页地址
         */
        TYPE_URL,
        /**
         * 内容为html文本
         */
        TYPE_HTML
    }
    private var binding: DialogWebviewLayoutBinding? = null
    private var startWebActivity = false
    private var npsView = false
    private var compareInfo: String? = ""
    private var tradeInInfo: String? = ""
    private var fragment : WebFragment? = null
    /**
     * Read once, when onCreateView attaches the WebFragment, so it must be set before the view is
     * created.
     */
    var url:String = ""
    /**
     * Its value, 8, is passed as the layout weight of the content container.
     */
    val cornerRadius = ObservableFloat(8F)
    private var title: String = ""
    private var type: String = ""


    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutInflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_webview_layout,null,true)
        setStyle(DialogFragment.STYLE_NO_TITLE, com.heytap.store.base.core.R.style.Dialog_Bottom)
        // Missing keys give null strings and false booleans, while title and type fall back to
        // empty strings.
        arguments?.run {
            compareInfo = getString("compareInfo")
            tradeInInfo = getString("tradeInInfo")
            startWebActivity = getBoolean("STARTWEBACTIVITY")
            title = getString("title") ?: ""
            type = getString("type") ?: ""
            npsView = getBoolean("isNpsView")
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        initView()
        return binding?.root
    }

    private fun initView() {
        // A blank title such as "  " hides the title view.
        if (title.isBlank()){
            binding?.tvTitle?.visibility = View.GONE
        }else{
            binding?.tvTitle?.text = title
        }
        binding?.ivClose?.setOnClickListener(::onCloseClick)
        // Tapping the empty area closes the dialog like the close button does, since
        // configureWindow turns off cancelling on outside touches.
        binding?.empty?.setOnClickListener(::onCancelClick)
        // A height of 0 with that weight makes the content take its weighted share of the parent's
        // space.
        binding?.clDialogContent?.layoutParams = LinearLayout.LayoutParams(MATCH_PARENT,0, cornerRadius.get())
        configureWindow()
        attachWebFragment()
    }

    private fun attachWebFragment() {
        LogUtils.log("url=$url")
        fragment = WebFragment.newInstance(url,title, type,compareInfo, tradeInInfo,true, isStartWebActivity = startWebActivity)
        fragment?.let {
            FragmentUtils.attachFragment(childFragmentManager,it, R.id.fl_web)
        }

    }

    private fun configureWindow() {
        val window = dialog?.window
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }



    override fun onResume() {
        super.onResume()

    }

    private fun onCloseClick(view: View) {
        dismissDialog()
    }

    private fun dismissDialog() {
        // NPS dialogs are dismissed, while others are only hidden, which leaves the dialog and its
        // WebFragment in place.
        if (npsView) {
            dialog?.dismiss()
        } else {
            dialog?.hide()
        }
    }

    private fun onCancelClick(view: View) {
        dismissDialog()
    }

    override fun onPause() {
        super.onPause()
        // Runs whatever npsView is, so a hidden dialog is also dismissed here.
        dialog?.dismiss()
    }

}
