/*
 * Builds and shows the debug menu dialog and the dialogs it leads to: a product-parameter input
 * and a read-only message box. Only showMenuDialog is public; its item clicks call showUserId
 * (which goes through showMessage), showParamsDialog or openEnvironment. The three nullable dialog
 * fields are the shared state: each is cleared in its own dismiss listener so the next call builds
 * a new dialog. Opening the params or message dialog first dismisses the menu and any dialog still
 * showing, so one dialog is on screen at a time.
 */
package com.oppo.store.debugtool

import android.app.Activity
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatSpinner
import com.heytap.store.base.core.util.runOnUiThread
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.tools.ContextGetterUtils
import com.heytap.store.platform.tools.ToastUtils
import com.heytap.user.IUserService
import com.ixlalor.app.service.IAppService
import com.ixlalor.environment.EnvironmentSwitcher
import com.ixlalor.store.react.productdetail.ProductDetailReactActivity
import com.ixlalor.webview.service.IWebViewService

object DebugToolDialogHelper {
    private var menuDialog: AlertDialog? = null

    private var paramsDialog: AlertDialog? = null

    private var messageDialog: AlertDialog? = null

    fun showMenuDialog(activity: Activity) {
        // A non-null menuDialog is one not yet dismissed for this activity; it is reused rather than built again.
        if (menuDialog?.ownerActivity !== activity) {
            menuDialog = null
        }
        if (menuDialog == null) {
            val builder: AlertDialog.Builder =
                AlertDialog.Builder(activity).setTitle("")
                    .setAdapter(
                        ArrayAdapter(
                            ContextGetterUtils.getContext(),
                            android.R.layout.simple_list_item_1,
                            arrayOf(
                                "获取UserID",
                                "启动商详界面",
                                "环境切换",
                            )
                        )
                    ) { _, which ->
                        when (which) {
                            // which is the position in the label array above, so reordering the
                            // labels means reordering these branches to match.
                            0 -> {
                                showUserId(activity)
                            }

                            1 -> {
                                showParamsDialog(activity)
                            }

                            2 -> {
                                openEnvironment(activity)
                                // Only this branch dismisses the menu here; the other two branches
                                // dismiss it inside showParamsDialog or showMessage.
                                menuDialog?.dismiss()
                            }
                        }
                    }
                    .setCancelable(true)
            menuDialog = builder.create()
            // Recording the owner is what lets the ownerActivity check at the top notice a menu
            // built for a different activity.
            menuDialog?.setOwnerActivity(activity)
            menuDialog?.setCanceledOnTouchOutside(true)
            menuDialog?.setOnDismissListener {
                menuDialog = null
            }
        }
        menuDialog?.show()
    }

    private fun showParamsDialog(activity: Activity) {
        // Each dialog that is showing is dismissed and its field cleared, so the check below
        // builds a new params dialog with empty inputs.
        if (menuDialog?.isShowing == true) {
            menuDialog?.dismiss()
            menuDialog = null
        }
        if (messageDialog?.isShowing == true) {
            messageDialog?.dismiss()
            messageDialog = null
        }
        if (paramsDialog?.isShowing == true) {
            paramsDialog?.dismiss()
            paramsDialog = null
        }
        if (paramsDialog == null) {
            val builder = AlertDialog.Builder(activity)
            builder.setTitle("请输入商详参数")
            val view = LayoutInflater.from(activity).inflate(R.layout.detail_params_layout, null)
            val box: CheckBox? = view.findViewById(R.id.rn_check_btn)
            box?.setOnCheckedChangeListener { _, isChecked ->
                box.isChecked = isChecked
            }
            builder.setView(view)
            builder.setPositiveButton("确定") { dialog, _ ->
                paramsDialog?.let {
                    val spinner: AppCompatSpinner? = it.findViewById(R.id.skuId_spinner)
                    val skuInputText: AppCompatEditText? = it.findViewById(R.id.skuId_input)
                    // Typed text wins; an empty field falls back to the spinner's selection, so an
                    // empty input with spinner item "42" gives skuId "42", and both empty give "".
                    var skuId = skuInputText?.text?.toString() ?: ""
                    if (skuId.isEmpty()) {
                        skuId = spinner?.selectedItem?.toString() ?: ""
                    }
                    if (box?.isChecked == true) {
                        ProductDetailReactActivity.launchWithOptions(
                            activity,
                            skuId,
                            "",
                            "",
                            false,
                            true,
                            ""
                        )
                    } else {
                        val appService = HTAliasRouter.getInstance().getService(IAppService::class.java)
                        // If the web view service is not found, nothing opens and the dialog still
                        // closes.
                        HTAliasRouter.getInstance().getService(IWebViewService::class.java)
                            ?.let { service ->
                                service.startWeb(
                                    activity,
                                    "https://${appService?.getCurrentStoreDomain() ?: ""}/$skuId"
                                )
                            }
                    }
                }
                // Dismissing fires the listener set below, which clears paramsDialog.
                dialog.dismiss()
            }
            builder.setNegativeButton("取消") { dialog, _ ->
                dialog.cancel()
            }
            builder.setCancelable(true)
            paramsDialog = builder.create()
            paramsDialog?.setCanceledOnTouchOutside(true)
            paramsDialog?.setOnDismissListener {
                paramsDialog = null
            }
        }
        paramsDialog?.show()
    }

    private fun openEnvironment(activity: Activity) {
        // Any exception from opening the switch page is turned into a toast instead of reaching
        // the caller.
        try {
            EnvironmentSwitcher.openSwitchPage(activity)
        } catch (e: Exception) {
            ToastUtils.show("启动环境界面失败")
        }
    }

    private fun showUserId(activity: Activity) {
        // A missing user service or user ID yields "", and the message dialog is still shown with
        // an empty body.
        val userId = HTAliasRouter.getInstance().getService(IUserService::class.java)?.getUserId() ?: ""
        showMessage(activity, "UserID:", userId)
    }

    private fun showMessage(activity: Activity, title: String, message: String) {
        // The dismiss-and-show steps run on the UI thread, where dialog calls must happen.
        runOnUiThread {
            if (menuDialog?.isShowing == true) {
                menuDialog?.dismiss()
                menuDialog = null
            }
            if (messageDialog?.isShowing == true) {
                messageDialog?.dismiss()
                messageDialog = null
            }
            if (messageDialog == null) {
                messageDialog = AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                    .setCancelable(true).create()
                messageDialog?.setCanceledOnTouchOutside(true)
                messageDialog?.setOnDismissListener {
                    it.cancel()
                    messageDialog = null
                }
            }
            messageDialog?.show()
            // The message view is looked up after show(), once the dialog's views exist; making it
            // selectable lets the user ID be copied.
            val messageTextView = messageDialog?.findViewById<TextView>(android.R.id.message)
            messageTextView?.setTextIsSelectable(true)
        }
    }
}
