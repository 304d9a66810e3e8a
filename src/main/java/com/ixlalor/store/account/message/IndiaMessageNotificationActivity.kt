/*
 * Builds a notification-settings screen with a system push switch and email and WhatsApp
 * subscription switches. setupContent wires the switch listeners, sets up the rows for the login
 * state, then requests the remote config; when it arrives, the config is stored, texts are bound,
 * visibility is recomputed, and for logged-in users the server status sets both switches. Each
 * subscribe or unsubscribe call runs as an Rx stream observed on the main thread. The affected
 * switch stays disabled until the stream finishes, and every subscription is held in one
 * CompositeDisposable that is cleared in onDestroy. The WhatsApp number returned by the status
 * query fills a placeholder in the WhatsApp description.
 */
package com.ixlalor.store.account.message

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import com.heytap.store.base.core.rx.RxAction
import com.heytap.user.UserServiceHelper
import com.ixlalor.message.MessageServiceHelper
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.account.R
import com.ixlalor.store.account.api.response.SubscriptionStatusResponse
import com.ixlalor.store.account.databinding.ActivityIndiaMessageNotificationBinding
import com.ixlalor.store.base.component.switchbutton.SwitchButton
import com.ixlalor.store.base.component.switchbutton.SwitchChangeListener
import com.ixlalor.store.base.component.toolbar.AppBarEntity
import com.ixlalor.store.config.AppRemoteConfigManager
import com.ixlalor.store.config.model.ResolvedAppConfig
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions

/**
 * The view model and binding types are fixed here, while layout, app bar and content setup are
 * supplied through the base class overrides below.
 */
class IndiaMessageNotificationActivity : BaseMessageNotificationActivity<MessageNotificationVModel, ActivityIndiaMessageNotificationBinding>() {

    /**
     * The layout id is resolved once, on first access.
     */
    private val layoutIdLazy = lazy { R.layout.activity_india_message_notification }
    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Stays null until the requestConfig callback stores it; readers either fall back to
     * AppRemoteConfigManager.getSubscribeDialogData or treat channels as available.
     */
    @Volatile
    private var appConfig: ResolvedAppConfig? = null

    /**
     * Holds the trimmed sender number, or null when the status gave none; setWhatsAppNumber
     * compares against it to skip redundant text refreshes.
     */
    @Volatile
    private var whatsAppNumber: String? = null

    override fun getLayoutId(): Int = layoutIdLazy.value

    override fun setupAppBar(entity: AppBarEntity) {
        // Gives layout expressions a reference to this activity.
        binding.activity = this@IndiaMessageNotificationActivity
        binding.activityBar.setData(entity)
    }

    override fun createViewModel(): MessageNotificationVModel = MessageNotificationVModel()

    override fun setupContent() {
        binding.swPush.setSwitchChangeListener(object : SwitchChangeListener {
            override fun onSwitchToggleChange(isOn: Boolean, button: SwitchButton) {
                // A toggle only opens the system permission flow; the switch state itself is read
                // once from getNotificationsEnabled below and is not updated after the user
                // returns.
                MessageServiceHelper.startNotificationPermission(this@IndiaMessageNotificationActivity)
            }
        })

        binding.swPush.setChecked(MessageServiceHelper.getNotificationsEnabled(this@IndiaMessageNotificationActivity))

        binding.swEmail.setSwitchChangeListener(object : SwitchChangeListener {
            override fun onSwitchToggleChange(isOn: Boolean, button: SwitchButton) {
                // Switching on subscribes at once, while switching off first asks for confirmation
                // through the dialog.
                if (isOn) {
                    subscribeEmailChannel()
                } else {
                    showUnsubscribeDialog()
                }
            }
        })

        binding.swWhatsapp.setSwitchChangeListener(object : SwitchChangeListener {
            override fun onSwitchToggleChange(isOn: Boolean, button: SwitchButton) {
                if (isOn) {
                    subscribeWhatsAppChannel()
                } else {
                    // Turning WhatsApp off is reverted immediately, since this screen offers no
                    // WhatsApp unsubscribe.
                    binding.swWhatsapp.setChecked(true)
                }
            }
        })

        val isLogin = UserServiceHelper.isLogin()
        updateViewVisibility(isLogin)
        // Logged-out users get both switches unchecked, and their rows are hidden by
        // updateViewVisibility. Logged-in users get disabled switches, which the status query's
        // doFinally re-enables.
        if (!isLogin) {
            setEmailSwitch(false)
            setWhatsAppSwitch(false)
        } else {
            setSwitchesEnabled(false)
        }

        // runOnUiThread keeps the field write and all view updates on the main thread, whichever
        // thread delivers the config.
        AppRemoteConfigManager.requestConfig { config ->
            runOnUiThread {
                appConfig = config
                bindConfig(config)
                // Recomputed because the channel checks now read real eventCodes instead of
                // defaulting to true.
                updateViewVisibility(isLogin)
                // Status is fetched only for a logged-in user with at least one channel that has
                // an eventCode.
                if (isLogin && (hasPrimaryChannel() || hasSecondaryChannel())) {
                    querySubscriptionStatus()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes pending streams so that their callbacks cannot touch views after destruction.
        disposables.clear()
    }

    private fun showUnsubscribeDialog() {
        // The second lambda runs on confirm and the third on cancel; cancelling puts the switch
        // back to subscribed.
        EmailUnsubscribeConfirmDialog(
            this,
            {
                val channel = appConfig?.messageNotification?.email
                    ?: AppRemoteConfigManager.getSubscribeDialogData().email
                // Without an eventCode there is nothing to unsubscribe from, so the switch returns
                // to on.
                if (channel.eventCode.isBlank()) {
                    binding.swEmail.setChecked(true)
                    return@EmailUnsubscribeConfirmDialog
                }

                trackPopupClick(false, binding.tvEmailTitle.text.toString())
                binding.swEmail.setEnabled(false)
                // doFinally re-enables the switch after success and error alike.
                disposables.add(
                    viewModel.unsubscribeEvent(channel.eventCode, 1)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally { binding.swEmail.setEnabled(true) }
                        .subscribe({ result: SubscriptionActionResult ->
                            val unsubscribed = result.success
                            // The switch shows the inverse of the outcome: success=true leads to
                            // setEmailSwitch(false), and a failed unsubscribe leaves email
                            // checked.
                            setEmailSwitch(!unsubscribed)
                            if (!unsubscribed && !result.message.isNullOrBlank()) {
                                AppServiceHelper.showDefaultToast(result.message, false)
                            }
                        }, { t: Throwable ->
                            setEmailSwitch(true)
                            // On error the user is still treated as subscribed, and a toast
                            // appears only for a non-blank message.
                            val message = t.message
                            if (!message.isNullOrBlank()) {
                                AppServiceHelper.showDefaultToast(message, false)
                            }
                        })
                )
            },
            { binding.swEmail.setChecked(true) }
        ).show()
    }

    private fun subscribeEmailChannel() {
        // Without a loaded config the switch snaps back off. Unlike the other handlers, this one
        // has no getSubscribeDialogData fallback.
        val config = appConfig ?: run {
            binding.swEmail.setChecked(false)
            binding.swEmail.setEnabled(true)
            return
        }
        val channel = config.messageNotification.email
        // Tracking fires before the eventCode check, so a tap is recorded even when a blank
        // eventCode aborts the request.
        trackPopupClick(true, binding.tvEmailTitle.text.toString())
        binding.swEmail.setEnabled(false)
        if (channel.eventCode.isBlank()) {
            binding.swEmail.setEnabled(true)
            binding.swEmail.setChecked(false)
            return
        }
        // The switch mirrors result.success, so a failed subscribe leaves it off.
        disposables.add(
            viewModel.subscribeActivity(channel.eventCode, this)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { binding.swEmail.setEnabled(true) }
                .subscribe({ result: SubscriptionActionResult ->
                    setEmailSwitch(result.success)
                    if (result.success) {
                        AppServiceHelper.showDefaultToast("Notification preferences updated successfully", false)
                    } else {
                        // On failure a toast is shown only when the server message is non-blank.
                        result.message?.takeIf(String::isNotBlank)?.let {
                            AppServiceHelper.showDefaultToast(it, false)
                        }
                    }
                }, { t: Throwable ->
                    setEmailSwitch(false)
                    val message = t.message
                    if (!message.isNullOrBlank()) {
                        AppServiceHelper.showDefaultToast(message, false)
                    }
                })
        )
    }

    private fun subscribeWhatsAppChannel() {
        // Uses the dialog defaults while the remote config is still loading.
        val channel = appConfig?.messageNotification?.whatsApp
            ?: AppRemoteConfigManager.getSubscribeDialogData().whatsApp
        // A blank eventCode aborts before tracking, unlike the email path.
        if (channel.eventCode.isBlank()) {
            binding.swWhatsapp.setChecked(false)
            binding.swWhatsapp.setEnabled(true)
            return
        }

        trackPopupClick(true, binding.tvWhatsappTitle.text.toString())
        binding.swWhatsapp.setEnabled(false)
        disposables.add(
            viewModel.subscribeActivity(channel.eventCode, this)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { binding.swWhatsapp.setEnabled(true) }
                .subscribe({ result: SubscriptionActionResult ->
                    setWhatsAppSwitch(result.success)
                    // On success setWhatsAppSwitch(true) has already locked the switch against
                    // further touches.
                    if (result.success) {
                        AppServiceHelper.showDefaultToast("Notification preferences updated successfully", false)
                    }
                    if (!result.success && !result.message.isNullOrBlank()) {
                        AppServiceHelper.showDefaultToast(result.message, false)
                    }
                }, { t: Throwable ->
                    setWhatsAppSwitch(false)
                    val message = t.message
                    if (!message.isNullOrBlank()) {
                        AppServiceHelper.showDefaultToast(message, false)
                    }
                })
        )
    }

    private fun bindConfig(config: ResolvedAppConfig) {
        // str may be null; each str?.x.let below then receives null and uses its fallback.
        val str = AppServiceHelper.getLocalString()
        val messageNotification = config.messageNotification
        val email = messageNotification.email
        val wa = messageNotification.whatsApp
        // If the local push string is null or blank, for example when str is null, the fixed
        // English label is used.
        binding.tvPush.setText(
            str?.push.let {
                if (it.isNullOrBlank()) {
                    "Notification push"
                } else {
                    it
                }
            }
        )
        // The local string wins when non-blank; otherwise the config title is used.
        binding.tvEmailTitle.setText(
            str?.email.let {
                if (it.isNullOrBlank()) {
                    email.title
                } else {
                    it
                }
            }
        )
        binding.tvEmailDesc.setText(email.description)
        binding.tvEmailDesc.setText(email.subDescription)
        binding.tvWhatsappTitle.setText(
            str?.whatsapp.let {
                if (it.isNullOrBlank()) {
                    wa.title
                } else {
                    it
                }
            }
        )
        // Re-derives the subtitles and the WhatsApp lock from the current checked states, now that
        // the config texts are available.
        refreshMessageText()
        setEmailSwitch(binding.swEmail.isChecked())
        setWhatsAppSwitch(binding.swWhatsapp.isChecked())
    }

    // Without a loaded config both channels count as available.
    private fun hasPrimaryChannel(): Boolean = appConfig?.messageNotification?.email?.eventCode?.isNotBlank() ?: true

    private fun hasSecondaryChannel(): Boolean = appConfig?.messageNotification?.whatsApp?.eventCode?.isNotBlank() ?: true

    /**
     * Example: logged in, email eventCode "X" and WhatsApp eventCode blank gives a visible
     * container, a visible email row, and a hidden divider and WhatsApp row. When logged out,
     * everything is gone.
     */
    private fun updateViewVisibility(isLogin: Boolean) {
        val showPrimary = isLogin && hasPrimaryChannel()
        val showSecondary = isLogin && hasSecondaryChannel()
        binding.llMain.setVisibility(
            if (showPrimary || showSecondary) {
                View.VISIBLE
            } else {
                View.GONE
            }
        )
        binding.clEmailOption.setVisibility(
            if (showPrimary) {
                View.VISIBLE
            } else {
                View.GONE
            }
        )
        binding.emailDividingLine.setVisibility(
            if (showPrimary && showSecondary) {
                View.VISIBLE
            } else {
                View.GONE
            }
        )
        binding.clWhatsappOption.setVisibility(
            if (showSecondary) {
                View.VISIBLE
            } else {
                View.GONE
            }
        )
    }

    private fun querySubscriptionStatus() {
        // Returns early when neither channel has an eventCode, so no request is made.
        if (!hasPrimaryChannel() && !hasSecondaryChannel()) {
            return
        }
        // Both switches are locked until the query completes, so the user cannot toggle them
        // against stale state.
        binding.swEmail.setEnabled(false)
        binding.swWhatsapp.setEnabled(false)
        // Results are applied in doOnNext, the subscriber ignores items, and errors are only
        // printed under the given tag.
        disposables.add(
            viewModel.getSubscriptionStatus()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { status: SubscriptionStatusResponse? ->
                    status?.let {
                        // Only status 1 counts as subscribed; 0 or any other value unchecks. A
                        // null status leaves the switches unchanged.
                        setEmailSwitch(it.emailSubscriptionStatus == 1)
                        setWhatsAppSwitch(it.whatsAppSubscriptionStatus == 1)
                        setWhatsAppNumber(it.whatsAppSendNumber)
                    }
                }
                .doFinally {
                    binding.swEmail.setEnabled(true)
                    binding.swWhatsapp.setEnabled(true)
                }
                .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("queryAllAndRender")))
    }

    private fun setWhatsAppNumber(number: String?) {
        // Examples: "  12345 " becomes "12345", while "   " or null becomes null.
        val normalized: String? = number?.trim()?.takeIf { it.isNotEmpty() }
        // An unchanged number skips the redraw.
        if (normalized == whatsAppNumber) return
        whatsAppNumber = normalized
        refreshMessageText()
    }

    private fun refreshMessageText() {
        val wa = appConfig?.messageNotification?.whatsApp
            ?: AppRemoteConfigManager.getSubscribeDialogData().whatsApp
        binding.tvWhatsappDesc.setText(replaceWhatsAppPlaceholder(wa.description))
        // The subscribed variant depends on the switch state, so this must run after setChecked,
        // as setWhatsAppSwitch does.
        val subText = if (binding.swWhatsapp.isChecked()) {
            wa.subDescriptionSubscribed
        } else {
            wa.subDescription
        }
        binding.tvWhatsappDesc.setText(replaceWhatsAppPlaceholder(subText))
    }

    // Matches the {{ whatsAppSendNumber }} placeholder in config texts.
    private val whatsAppPlaceholderRegex = Regex("\\{\\{\\s*whatsAppSendNumber\\s*\\}\\}", RegexOption.IGNORE_CASE)

    /**
     * Null text yields "". Text comes back unchanged when it has no placeholder or no number is
     * known yet. With number "12345", "Sent from {{ WhatsAppSendNumber }}" becomes "Sent from
     * 12345", because spacing and case inside the braces are ignored.
     */
    private fun replaceWhatsAppPlaceholder(text: String?): String {
        text ?: return ""
        if (!whatsAppPlaceholderRegex.containsMatchIn(text)) return text
        val number = whatsAppNumber
        if (number.isNullOrBlank()) {
            return text
        }
        return whatsAppPlaceholderRegex.replace(text, number)
    }

    // Once subscribed, the WhatsApp switch is dimmed and swallows touches so it can't be turned off here.
    @SuppressLint("ClickableViewAccessibility")
    private fun setWhatsAppSwitch(isChecked: Boolean) {
        binding.swWhatsapp.setChecked(isChecked)
        refreshMessageText()
        if (isChecked) {
            // The listener returns true, so it consumes every touch before the switch can react.
            binding.swWhatsapp.setAlpha(0.3f)
            binding.swWhatsapp.setOnTouchListener { _, _ -> true }
        } else {
            binding.swWhatsapp.setAlpha(1.0f)
            // Removing the listener restores normal touch handling.
            binding.swWhatsapp.setOnTouchListener(null)
        }
    }

    private fun setEmailSwitch(isChecked: Boolean) {
        binding.swEmail.setChecked(isChecked)
        // Falls back to the dialog defaults before the config loads; unlike setWhatsAppSwitch, it
        // refreshes only the email subtitle.
        val channel = appConfig?.messageNotification?.email
            ?: AppRemoteConfigManager.getSubscribeDialogData().email
        val subText = if (isChecked) {
            channel.subDescriptionSubscribed
        } else {
            channel.subDescription
        }
        binding.tvEmailDesc.setText(subText)
    }

    /**
     * setupContent calls this to lock both switches while the login-time status is pending.
     */
    private fun setSwitchesEnabled(enabled: Boolean) {
        binding.swEmail.setEnabled(enabled)
        binding.swWhatsapp.setEnabled(enabled)
    }

    companion object {
        /**
         * intentFor builds an explicit intent for this screen, and start launches that intent with
         * the given context.
         */
        @JvmStatic
        fun intentFor(context: Context): Intent = Intent(context, IndiaMessageNotificationActivity::class.java)

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(intentFor(context))
        }
    }
}
