/*
 * Shows a full-screen dialog that collects an email address so the user is notified about a
 * product, identified by its SKU code and name. Each text change runs validateEmail, which sets
 * the input background, the error label, the submit button's enabled state and the domain
 * autocomplete list. Submitting encrypts the address with AesHelper and sends it with the SKU and
 * name through the fragment's productViewModel. A reply with ret == 1 swaps this dialog for
 * SubscribeSucceedDialog. A soft-input listener registered in initView lifts the content above the
 * keyboard and is unregistered in dismiss, and the request's disposable is held in the fragment's
 * disposables.
 */
package com.ixlalor.mall.productdetail.impl.dialog.subscribeDialog

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import com.heytap.store.base.core.R
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.platform.tools.KeyboardUtils
import com.ixlalor.mall.productdetail.impl.databinding.DialogSubscribeWithEmailBinding
import com.ixlalor.mall.productdetail.impl.fragment.ProductDetailFragment
import com.ixlalor.mall.util.AesHelper
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.dispatcher.Dispatcher
import io.core.ui.dialog.StoreBaseDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.rxkotlin.addTo
import java.util.Locale
import java.util.regex.Pattern

/**
 * The fragment supplies the host activity, the view model and the disposables used on submit, so
 * it must be attached whenever the dialog is built, dismissed or submitting, since requireActivity
 * throws otherwise.
 */
class SubscribeEmailDialog(
    private var productDetailFragment: ProductDetailFragment,
    private var productName: String,
    private var skuCode: String,
) : StoreBaseDialog<DialogSubscribeWithEmailBinding>(
    productDetailFragment.requireActivity(),
    R.style.Dialog_Bottom
) {

    override fun getLayoutId(): Int = com.ixlalor.mall.productdetail.impl.R.layout.dialog_subscribe_with_email
    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT


    /**
     * Pairs with the registration in observeSoftInput on the same activity window.
     */
    override fun dismiss() {
        super.dismiss()

        KeyboardUtils.unregisterSoftInputChangedListener(productDetailFragment.requireActivity().window)
    }

    /**
     * This order is the order of entries in the suggestion dropdown, and typed domains are matched
     * against it case-insensitively.
     */
    private val emailDomains = arrayListOf("gmail.com", "outlook.com", "hotmail.com", "yahoo.com")

    /**
     * Created on the first non-empty input and reused afterwards, so later calls only replace its
     * contents.
     */
    private var adapter: ArrayAdapter<String>? = null

    override fun initView() {
        observeSoftInput()

        // Starts disabled because the field is empty; only validateEmail enables it, once the text
        // matches the address pattern.
        binding.tvSubmitBtn.isEnabled = false

        binding.tvSubmitBtn.text = AppServiceHelper.getLocalString()?.continueText
        binding.rlClickContent.setOnClickListener {
            dismiss()
        }
        binding.civCancel.setOnClickListener {
            dismiss()
        }

        binding.tvSubmitBtn.setOnClickListener {
            submitEmail()
        }

        binding.editEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Runs on every edit, so validation and suggestions follow each keystroke.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    validateEmail(it.toString())
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })


        binding.tvTheFirstToKnow.text =
            AppServiceHelper.getLocalString()?.theFirstToKnow.orEmpty()
        // The localized pattern receives productName as its only format argument.
        binding.tvEarnChanceWinFree.text = String.format(
            AppServiceHelper.getLocalString()?.earnChanceWinFree.orEmpty(),
            productName
        )

        binding.editEmail.hint =
            AppServiceHelper.getLocalString()?.emailAddress.orEmpty()

        binding.tvInvalidEmail.text = AppServiceHelper.getLocalString()?.invalidEmail.orEmpty()
    }

    override fun onStop() {
        super.onStop()
        KeyboardUtils.hideSoftInput(productDetailFragment.requireActivity())
    }


    private fun observeSoftInput() {
        KeyboardUtils.registerSoftInputChangedListener(
            productDetailFragment.requireActivity(),
            object : KeyboardUtils.OnSoftInputChangedListener {
                // Sets the content's bottom margin to the reported keyboard height, so the content
                // sits above the keyboard while it is shown and returns to the bottom when the
                // height falls to 0.
                override fun onSoftInputChanged(height: Int) {
                    val layoutParams = binding.rlClickContent.layoutParams as FrameLayout.LayoutParams
                    layoutParams.bottomMargin = if (height > 0) {
                        height
                    } else {
                        height
                    }
                    binding.rlClickContent.layoutParams = layoutParams
                }
            })
    }


    private fun validateEmail(email: String) {
        // Empty text gets the neutral hint background and no error, instead of being flagged as
        // invalid.
        if (email.isEmpty()) {
            binding.editEmail.background =
                AppCompatResources.getDrawable(context, com.ixlalor.mall.productdetail.impl.R.drawable.bg_email_input_hint)
            binding.tvInvalidEmail.visibility = View.GONE

            binding.tvSubmitBtn.isEnabled = false
        } else {
            // Suggestions are refreshed for any non-empty text, whether or not it is valid yet.
            updateEmailSuggestions(email)
            if (!isValidEmail(email)) {
                binding.editEmail.background =
                    AppCompatResources.getDrawable(context, com.ixlalor.mall.productdetail.impl.R.drawable.bg_email_input_error)
                binding.tvInvalidEmail.text = AppServiceHelper.getLocalString()?.invalidEmail.orEmpty()
                binding.tvInvalidEmail.visibility = View.VISIBLE

                binding.tvSubmitBtn.isEnabled = false
            } else {
                binding.editEmail.background =
                    AppCompatResources.getDrawable(context, com.ixlalor.mall.productdetail.impl.R.drawable.bg_email_input)
                binding.tvInvalidEmail.visibility = View.GONE

                binding.tvSubmitBtn.isEnabled = true
            }

        }
    }

    private fun isValidEmail(email: String?): Boolean {
        return if (email == null || email == "") {
            false
        } else {
            val regEx =
                "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*"
            Pattern.compile(regEx).matcher(email).matches()
        }
    }

    private fun updateEmailSuggestions(email: String) {
        val suggestions = ArrayList<String>()
        if (email.contains("@")) {
            val domain = email.substring(email.indexOf('@') + 1)
            for (emailDomain in emailDomains) {
                if (emailDomain.lowercase(Locale.getDefault())
                        .startsWith(domain.lowercase(Locale.getDefault()))
                ) {
                    suggestions.add(email.substring(0, email.indexOf('@')) + "@" + emailDomain)
                }
            }
        } else {
            for (emailDomain in emailDomains) {
                suggestions.add("$email@$emailDomain")
            }
        }
        // The first call attaches the adapter to the field; later calls refill the same adapter
        // and notify it so the dropdown redraws.
        if (adapter == null) {
            adapter = ArrayAdapter(
                context,
                android.R.layout.simple_dropdown_item_1line, suggestions
            )
            binding.editEmail.setAdapter(adapter)
            binding.editEmail.threshold
        } else {
            adapter?.clear()
            adapter?.addAll(suggestions)
            adapter?.notifyDataSetChanged()
        }
    }

    private fun String.aesEncrypt(): String? = AesHelper.encrypt(this)

    private fun submitEmail() {
        // Disabled while the request is in flight so repeated taps do not send it twice; doFinally
        // turns it back on whether the call succeeds, returns an error code or fails.
        binding.tvSubmitBtn.isEnabled = false
        // Only the encrypted form is sent, and a null result from encryption becomes an empty
        // string rather than stopping the request.
        val emailAddress = binding.editEmail.text.toString().aesEncrypt().orEmpty()

        val isSwitch = if (Dispatcher.getDispatcher().appType == 0) {
            2
        } else {
            1
        }

        // SKU and name are joined by one space into a single request field.
        val productInfo =
            "$skuCode $productName"
        productDetailFragment.productViewModel.subscribeEmailNotify(
            emailAddress, isSwitch, productInfo
        ).observeOn(AndroidSchedulers.mainThread())
            .doOnNext { rsp ->
                if (rsp.ret == 1) {
                    dismiss()
                    val subscribeSucceedDialog = SubscribeSucceedDialog(productDetailFragment)
                    subscribeSucceedDialog.show()
                } else {
                    // The server message replaces the localized text; validateEmail restores it
                    // when it reports an invalid address.
                    binding.tvInvalidEmail.visibility = View.VISIBLE
                    binding.tvInvalidEmail.text = rsp.errMsg
                }
            }.doFinally {
                enableContinueButton()
            }.subscribe(
                Functions.emptyConsumer(),
                RxAction.errorPrint("subscribeProductInfo")
            )
            .addTo(productDetailFragment.disposables)
    }

    private fun enableContinueButton() {
        binding.tvSubmitBtn.isEnabled = true
    }

}
