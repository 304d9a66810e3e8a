/*
 * Builds a two-button confirm dialog whose texts and callbacks sit in public fields and are copied
 * onto the bound views once, in initView. Every factory except showMustUpdateDialog therefore sets
 * those fields first and then calls show(). A left tap always dismisses and then runs leftFunc; a
 * right tap runs rightFunc, dismissing first only when dismissOnRight is true. The companion
 * factories preset titles, messages, labels and callbacks for network errors, updates,
 * permissions, cache clearing and similar prompts. Their texts come from app string resources or
 * from AppServiceHelper.getLocalString(), where a null result leaves titles null and labels empty.
 */
package com.ixlalor.mall.view

import android.app.Dialog
import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.WindowManager
import androidx.databinding.ObservableField
import com.heytap.store.base.core.widget.resources.ResourcesHelper
import com.ixlalor.mall.sdk.R
import com.ixlalor.mall.sdk.databinding.DialogGeneralLeftRightConfirmBinding
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.global.VersionResponse
import io.core.ui.dialog.StoreBaseDialog

/**
 * Uses the bottom-centered dialog style from the base library, and fills the window because both
 * size getters resolve to MATCH_PARENT.
 */
class GeneralLeftRightConfirmDialog(context: Context) :
    StoreBaseDialog<DialogGeneralLeftRightConfirmBinding>(
        context, com.heytap.store.base.core.R.style.Dialog_Bottom_Center
    ) {

    override fun getLayoutId(): Int =
        R.layout.dialog_general_left_right_confirm

    /**
     * Evaluated on the first getHeight() call and cached after that; computeHeight always yields
     * MATCH_PARENT.
     */
    private val heightLazy = lazy {
        computeHeight()
    }
    override fun getHeight(): Int = heightLazy.value

    private val widthLazy = lazy {
        computeWidth()
    }
    override fun getWidth(): Int = widthLazy.value

    /**
     * Read once by initView through get(); nothing observes these fields, so setting them after
     * the views are filled does not change the screen.
     */
    val titleField = ObservableField<String>()
    val messageField = ObservableField<String>()
    private val linkTextField = ObservableField<String>()
    private var showTerms = false

    /**
     * These defaults stay in place for factories that never assign labels, such as the
     * clear-cache, discount-expired and gsp-setting dialogs.
     */
    var negativeText = ResourcesHelper.getAppString(com.ixlalor.store.R.string.str_dialog_no)
    var positiveText = ResourcesHelper.getAppString(com.ixlalor.store.R.string.str_dialog_yes)
    /**
     * Both are optional. With a null leftFunc the left button still closes the dialog; with a null
     * rightFunc the right button only closes it when dismissOnRight is true.
     */
    var leftFunc: (() -> Unit)? = null
    var rightFunc: (() -> Unit)? = null
    /**
     * When false, the right button runs rightFunc but keeps the dialog on screen, and closing it
     * is left to the caller.
     */
    var dismissOnRight = true

    private fun computeWidth(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    private fun computeHeight(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun initView() {
        // LinkMovementMethod lets ClickableSpans set in this text receive taps.
        binding.messageText.movementMethod = LinkMovementMethod()
        binding.noteText.text = titleField.get()
        binding.titleText.text = messageField.get()
        binding.messageText.text = linkTextField.get()
        if (showTerms) {
            binding.messageText.visibility = View.VISIBLE
        } else {
            binding.messageText.visibility = View.GONE
        }
        binding.leftButton.text = negativeText
        binding.leftButton.setOnClickListener {
            handleLeftClick()
        }
        binding.rightButton.text = positiveText
        binding.rightButton.setOnClickListener {
            handleRightClick()
        }
    }

    /**
     * The dialog is dismissed before leftFunc runs, so a callback that opens another dialog or
     * leaves the screen runs after this one is already closed.
     */
    private fun handleLeftClick() {
        dismiss()
        leftFunc?.invoke()
    }

    /**
     * Example: with dismissOnRight false, each repeated right tap runs rightFunc again while the
     * dialog stays open.
     */
    private fun handleRightClick() {
        if (dismissOnRight) {
            dismiss()
        }
        rightFunc?.invoke()
    }

    companion object {
        /**
         * The start-up failure dialog of the splash: network error, with retry (left) and exit
         * (right). It can't be dismissed otherwise.
         */
        fun showDialog(context: Context, onLeftClick: () -> Unit, onRightClick: () -> Unit): Dialog {
            // The dialog is built and shown at once, and the returned Dialog lets the caller close
            // it later.
            val dialog = GeneralLeftRightConfirmDialog(context)
            dialog.titleField.set(context.getString(com.ixlalor.store.R.string.str_network_error))
            dialog.negativeText = context.getString(com.ixlalor.mall.R.string.shell_retry)
            dialog.positiveText = context.getString(com.ixlalor.store.R.string.str_country_language_exit)
            dialog.leftFunc = onLeftClick
            dialog.rightFunc = onRightClick
            dialog.setCancelable(false)
            dialog.show()
            return dialog
        }

        /**
         * Returns the dialog without showing it, so the caller must call show(). This is also the
         * only factory that lets the caller choose dismissOnRight.
         */
        fun showMustUpdateDialog(
            context: Context,
            versionInfo: VersionResponse,
            dismissOnRight: Boolean,
            leftFunc: () -> Unit,
            rightFunc: () -> Unit
        ): Dialog {
            val dialog = GeneralLeftRightConfirmDialog(context)
            // mustUpdate is compared with true, so null counts as false. Example: null gives the
            // skip label and a cancelable dialog. true gives the exit label and
            // setCancelable(false), which blocks both back presses and outside taps.
            val mustUpdate = versionInfo.mustUpdate == true
            val negativeString = if (mustUpdate) {
                context.getString(com.ixlalor.store.R.string.str_app_must_update_exit)
            } else {
                context.getString(com.ixlalor.store.R.string.str_app_update_skip)
            }
            dialog.dismissOnRight = dismissOnRight
            // A null appName is passed to the format string as an empty string.
            dialog.titleField.set(
                ResourcesHelper.getAppString(
                    com.ixlalor.store.R.string.str_app_must_update_title,
                    versionInfo.appName ?: ""
                )
            )
            // The version name and the description appear on separate lines of the message.
            dialog.messageField.set(versionInfo.versionName + "\n" + versionInfo.description)
            dialog.negativeText = negativeString
            dialog.positiveText =
                ResourcesHelper.getAppString(com.ixlalor.store.R.string.str_app_must_update_go)
            dialog.leftFunc = leftFunc
            dialog.rightFunc = rightFunc
            dialog.setCancelable(!mustUpdate)
            return dialog
        }

        /**
         * getLocalString() is queried separately for each text. A null result leaves the title or
         * message null and the button labels as empty strings. No leftFunc is set, so the left
         * button only closes the dialog.
         */
        fun showCalendarDialog(context: Context, rightFunc: () -> Unit) {
            val dialog = GeneralLeftRightConfirmDialog(context)
            dialog.titleField.set(AppServiceHelper.getLocalString()?.calendarTitle)
            dialog.messageField.set(
                AppServiceHelper.getLocalString()?.calendarText
            )
            dialog.negativeText = AppServiceHelper.getLocalString()?.permissionReject ?: ""
            dialog.positiveText = AppServiceHelper.getLocalString()?.permissionAllow ?: ""
            dialog.rightFunc = rightFunc
            dialog.show()
        }

        /**
         * Keeps the default negative and positive labels; only the right button runs callback.
         */
        fun showClearCacheDialog(context: Context, callback: (()->Unit)) {
            val dialog = GeneralLeftRightConfirmDialog(context)
            dialog.messageField.set(ResourcesHelper.getAppString(com.ixlalor.store.R.string.str_dialog_sure_clear_cache))
            dialog.titleField.set(ResourcesHelper.getAppString(com.ixlalor.store.R.string.str_dialog_clear_cache))
            dialog.rightFunc = callback
            dialog.show()
        }

        //优惠过期提醒弹窗
        fun showDiscountExpiredDialog(context: Context,rightFunc: () -> Unit) {
            // Sets no title, and the left button only dismisses.
            val dialog = GeneralLeftRightConfirmDialog(context)
            dialog.messageField.set(
                AppServiceHelper.getLocalString()?.discountExpired
            )
            dialog.rightFunc = rightFunc
            dialog.show()
        }
        /**
         * Keeps the default labels; the left button only dismisses.
         */
        fun showGspSettingDialog(context: Context, rightFunc: (()->Unit)) {
            val dialog = GeneralLeftRightConfirmDialog(context)
            dialog.titleField.set(ResourcesHelper.getAppString(com.ixlalor.store.R.string.str_dialog_gsp_setting))
            dialog.messageField.set(ResourcesHelper.getAppString(com.ixlalor.store.R.string.str_dialog_gsp_setting_hint))
            dialog.rightFunc = rightFunc
            dialog.show()
        }
        //国家语言提示弹窗
        fun showCountryLanguageDialog(context: Context, positiveFunc:() -> Unit, negativeFunc: (()->Unit)) {
            // negativeFunc goes to the left button, labelled with the exit string, and
            // positiveFunc goes to the right button, labelled try-again. The dialog stays
            // cancelable, so a back press closes it without running either function.
            val dialog = GeneralLeftRightConfirmDialog(context)
            dialog.titleField.set(ResourcesHelper.getAppString(com.ixlalor.store.R.string.str_country_language_warning))
            dialog.messageField.set(ResourcesHelper.getAppString(com.ixlalor.store.R.string.str_country_language_empty))
            dialog.negativeText = ResourcesHelper.getAppString(com.ixlalor.store.R.string.str_country_language_exit)
            dialog.positiveText = ResourcesHelper.getAppString(com.ixlalor.store.R.string.str_country_language_try_again)
            dialog.leftFunc = negativeFunc
            dialog.rightFunc = positiveFunc
            dialog.show()
        }


        /**
         * Same shape as showCalendarDialog, but with the storage title and text from
         * getLocalString().
         */
        fun showStorageDialog(context: Context, rightFunc: () -> Unit) {
            val dialog = GeneralLeftRightConfirmDialog(context)
            dialog.titleField.set(AppServiceHelper.getLocalString()?.storageTitle)
            dialog.messageField.set(
                AppServiceHelper.getLocalString()?.storageText
            )
            dialog.negativeText = AppServiceHelper.getLocalString()?.permissionReject ?: ""
            dialog.positiveText = AppServiceHelper.getLocalString()?.permissionAllow ?: ""
            dialog.rightFunc = rightFunc
            dialog.show()
        }
    }
}
