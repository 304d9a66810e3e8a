/*
 * Shows a form for adding a delivery address, checks the entered fields and submits them through
 * AddAddressViewModel. The form's text widgets hold the live values, and collectInput copies them
 * into the shared addressInfo entity before each validation. A pin-code lookup fills city and
 * state into addressInfo and writes them back to the city field and state button. The lookup can
 * start when the zip field loses focus, when its done key is pressed, or when the keyboard hides.
 * The one pending lookup is kept in pinCodeDisposable, and the save request is kept in
 * disposables; onDestroy disposes both.
 */
package com.ixlalor.mall.view.address

import android.content.Context
import android.content.Intent
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import com.google.android.material.textfield.TextInputLayout
import com.heytap.store.base.core.bean.AddressResponse
import com.heytap.store.base.core.datareport.ReportIntentUtil
import com.heytap.store.base.core.http.error.Errors
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.base.core.widget.resources.ResourcesHelper
import com.heytap.store.platform.imageloader.ImageLoader
import com.heytap.store.platform.tools.KeyboardUtils
import com.heytap.store.platform.tools.ResourcesUtils
import com.heytap.store.platform.tools.SystemUIUtils
import com.heytap.user.UserServiceHelper
import com.ixlalor.mall.sdk.databinding.ActivityAddAddressBinding
import com.ixlalor.mall.store.api.response.PinCodeResponse
import com.ixlalor.mall.util.OnePlusLoadingHelper
import com.ixlalor.mall.util.RegionHelper
import com.ixlalor.mall.util.ThemeUtils
import com.ixlalor.mall.util.showToast
import com.ixlalor.store.base.component.addressInput.AddressInputActionAdapter
import com.ixlalor.store.base.component.addressInput.AddressInputEntity
import com.ixlalor.store.view.ScreenOrientationUnspecifiedBaseActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions

class AddAddressActivity :
    ScreenOrientationUnspecifiedBaseActivity<AddAddressViewModel, ActivityAddAddressBinding>() {
    /**
     * Field limits shared by the checks in validateInput and the maxLength settings in initView.
     */
    companion object {
        //印度手机号
        const val INDIA_PHONE_REG = "^[6789]\\d{9}$"
        //姓名字数最大长度
        const val NAME_MAX_LENGTH = 30
        //手机号字数最大长度
        const val PHONE_MAX_LENGTH = 14
        //楼号字数最大长度
        const val BUILDING_MAX_LENGTH = 100
        //邮编字数长度
        const val ZIP_CODE_LENGTH = 6

        //城市字数最大长度
        const val CITY_MAX_LENGTH = 50

        //州字数最大长度
        const val STATE_MAX_LENGTH = 50

        /**
         * Returns a bare intent with none of the extras that start adds.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, AddAddressActivity::class.java)
        }

        /**
         * Starts the page, adding each extra only when it is non-blank; a null or blank argument
         * leaves that key absent from the intent.
         */
        fun start(
            context: Context,
            sourceFrom: String? = "",
            messageId: String? = "",
            pushData: String? = ""
        ) {
            val intent = Intent(context, AddAddressActivity::class.java)
            if (!messageId.isNullOrBlank()) {
                intent.putExtra("message_id", messageId)
            }
            if (!sourceFrom.isNullOrBlank()) {
                intent.putExtra("source_from", sourceFrom)
            }
            if (!pushData.isNullOrBlank()) {
                intent.putExtra("push_data", pushData)
            }
            context.startActivity(intent)
        }
    }


    // XML layout hook
    override fun getLayoutId(): Int = com.ixlalor.mall.sdk.R.layout.activity_add_address

    override fun createViewModel(): AddAddressViewModel {
        return AddAddressViewModel()
    }

    /**
     * Also used as the prefix of the source string passed to the login screen in
     * requestAddAddress.
     */
    override fun getPageName(): String = AddAddressActivity::class.simpleName ?: ""

    /**
     * Holds only the latest pin-code lookup, so a new query or a clear can cancel a lookup that is
     * still running; it is kept apart from disposables.
     */
    private var pinCodeDisposable: Disposable? = null

    /**
     * Holds the save request so that onDestroy can cancel it if the page closes first.
     */
    private val disposables = CompositeDisposable()

    override fun getNavigationBarColor(): Int = com.ixlalor.store.R.color.color_dark_white

    private val needAppBarLazy = lazy { false }
    override fun getNeedAppBar(): Boolean = needAppBarLazy.value
    private val needLoadingViewLazy = lazy { false }
    override fun getNeedLoadingView(): Boolean = needLoadingViewLazy.value
    private var immersive = false

    override fun isImmersivePage(): Boolean = immersive

    /**
     * Working copy of the form. collectInput fills every field from the views, while queryPinCode
     * and the zip clear action write only city and state.
     */
    private var addressInfo: AddAddressViewModel.AddressInfoEntity =
        AddAddressViewModel.AddressInfoEntity()

    /**
     * Sets status bar and navigation bar styling before the views are built, then wires the form
     * and the keyboard listener.
     */
    override fun onCreateActivityFragment() {
        SystemUIUtils.instance.let {
            it.setStatusBar(this, !ThemeUtils.isNightMode(this))
            it.setNavigationBarForPage(this, ResourcesUtils.getColor(com.ixlalor.store.R.color.color_dark_white))
        }
        initView()
        registerKeyboardListener()
        ReportIntentUtil.reportPushMsgLandingPageForActivity(intent, this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear disposes every request still held while leaving the container usable, and the
        // pin-code lookup has to be disposed separately because it is never added to it.
        disposables.clear()
        pinCodeDisposable?.dispose()
    }

    /**
     * Returns true when at least one field is invalid, which is the reverse of what the name
     * suggests. Every check runs even after an earlier one fails, so all error messages appear at
     * once, and passing an empty string clears a field's old error.
     */
    private fun validateInput(): Boolean {
        collectInput()
        var hasError = false
        //firstName
        val firstName = addressInfo.firstName
        if (firstName.isNullOrBlank() || firstName.length > NAME_MAX_LENGTH) {
            binding.firstNameInput.showError(ResourcesHelper.getAppString(com.ixlalor.store.R.string.str_address_add_name_invalid) ?: "")
            hasError = true
        } else {
            binding.firstNameInput.showError("")
        }

        //std 标准的手机号码
        val phone = addressInfo.phone
        // The length check runs before the pattern, so a 12-digit number passes the first check,
        // reaches the regex, and fails there because the pattern needs exactly ten digits.
        if (phone.isNullOrBlank() || phone.length > PHONE_MAX_LENGTH) {
            binding.phoneInput.showError(ResourcesHelper.getAppString(com.ixlalor.store.R.string.str_address_add_phone_invalid) ?: "")
            hasError = true
        } else {
            val regex = Regex(INDIA_PHONE_REG)
            if (regex.matches(phone)) {
                binding.phoneInput.showError("")
            } else {
                binding.phoneInput.showError(ResourcesHelper.getAppString(com.ixlalor.store.R.string.str_address_add_phone_invalid) ?: "")
                hasError = true
            }
        }
        //houseNum
        val houseNum = addressInfo.houseNum
        if (houseNum.isNullOrBlank() || houseNum.length > BUILDING_MAX_LENGTH) {
            binding.houseInput.showError(ResourcesHelper.getAppString(com.ixlalor.store.R.string.str_address_add_building_invalid) ?: "")
            hasError = true
        } else {
            binding.houseInput.showError("")
        }

        //zipCode
        val zipCode = addressInfo.zipCode
        // Needs exactly six characters: "56001" and "5600012" both fail.
        if (zipCode.isNullOrBlank() || zipCode.length != ZIP_CODE_LENGTH) {
            binding.zipCodeInput.showError(ResourcesHelper.getAppString(com.ixlalor.store.R.string.str_address_add_zip_code_invalid) ?: "")
            hasError = true
        } else {
            binding.zipCodeInput.showError("")
        }

        //city
        val city = addressInfo.city
        if (city.isNullOrBlank() || city.length > CITY_MAX_LENGTH) {
            binding.cityInput.showError(ResourcesHelper.getAppString(com.ixlalor.store.R.string.str_address_add_city_invalid) ?: "")
            hasError = true
        } else {
            binding.cityInput.showError("")
        }

        //State
        val state = addressInfo.state
        // State has no text field of its own, so its error is shown as the separate errorText plus
        // a red stroke on thirdButton, and a valid state restores the normal stroke.
        if (state.isNullOrBlank() || state.length > STATE_MAX_LENGTH) {
            binding.errorText.visibility = View.VISIBLE
            binding.thirdButton.apply {
                setStrokeColorResource(com.ixlalor.mall.sdk.R.color.color_address_add_error)
                setStrokeWidthResource(com.ixlalor.mall.sdk.R.dimen.px_input_error)
            }
            hasError = true
        } else {
            binding.errorText.visibility = View.GONE
            binding.thirdButton.apply {
                setStrokeColorResource(com.ixlalor.mall.sdk.R.color.color_address_add_select_stroke)
                setStrokeWidthResource(com.ixlalor.mall.sdk.R.dimen.px_input_normal)
            }
        }

        return hasError
    }

    /**
     * Nothing is sent while any field fails validation, so the request never carries a value that
     * breaks these rules.
     */
    private fun submitAddress() {
        val hasError = validateInput()
        if (hasError) {
            return
        } else {
            requestAddAddress()
        }
    }

    /**
     * A null or blank code is ignored. Any earlier lookup is disposed first so that a slow old
     * response cannot overwrite city and state after a newer code. A null data payload leaves the
     * fields as they are, and errors are only logged.
     */
    private fun queryPinCode(pinCode: String?) {
        if (pinCode.isNullOrBlank()) {
            return
        }
        pinCodeDisposable?.dispose()
        pinCodeDisposable = viewModel.queryPinCode(pinCode)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                val data = it.data as PinCodeResponse?
                if (data != null) {
                    addressInfo.city = data.cityName
                    addressInfo.state = data.stateName
                    refreshAddressFields()
                }
            }
            .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("queryPinCode"))
    }

    /**
     * Shows a loading dialog that doFinally dismisses after both success and error. On success it
     * shows a toast, stores the zip code with RegionHelper, sends the returned address on the bus
     * if there is one, and closes the page. An authorization error opens login instead.
     */
    private fun requestAddAddress() {
        OnePlusLoadingHelper.show(this, com.scwang.smart.refresh.footer.classics.R.string.srl_footer_loading)
        val disposable = viewModel.addAddress(addressInfo)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                showToast(com.ixlalor.store.R.string.str_address_add_save_complete)
                // Uses the zip code copied by collectInput during the validation that came just
                // before this request.
                RegionHelper.getInstance().setPinCode(addressInfo.zipCode)
                (it.data as AddressResponse?)?.let { address ->
                    RxBus.get().sendEvent("rx_event_add_address", address)
                }
                finish()
            }
            .doOnError {
                if (it is Errors.OnePlusAuthorizationException) {
                    UserServiceHelper.startLogin("${getPageName()} AddAddress")
                }
            }
            .doFinally {
                OnePlusLoadingHelper.dismiss()
            }
            .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("requestAddAddress"))
        disposables.add(disposable)
    }

    /**
     * Hides the keyboard first so the hint window is anchored to the phone field and not covered
     * by the keyboard.
     */
    private fun showPhoneWarning(view: View) {
        KeyboardUtils.instance.hideKeyboard(view)
        val popPhoneWarningHint = AddAddressHintWindow(
            this,
            ResourcesHelper.getAppString(com.ixlalor.store.R.string.str_address_add_phone_warmming) ?: ""
        )
        popPhoneWarningHint.showAboveView(view)
    }


    /**
     * Configures every input and button. The zip field drives the pin-code lookup, and city and
     * state can be filled only by that lookup.
     */
    private fun initView() {
        binding.apply {
            firstNameInput.setData(
                AddressInputEntity(
                    hint = getString(com.ixlalor.store.R.string.str_address_add_first_name),
                    maxLength = NAME_MAX_LENGTH,
                    paddingTop = ResourcesHelper.getAppDimensionPixelOffset(com.ixlalor.store.base.component.R.dimen.dp_20),
                )
            )

            lastNameInput.setData(
                AddressInputEntity(
                    maxLength = NAME_MAX_LENGTH,
                    hint = getString(com.ixlalor.store.R.string.str_address_add_last_name),
                    paddingTop = ResourcesHelper.getAppDimensionPixelOffset(com.ixlalor.store.base.component.R.dimen.dp_20),
                )
            )

            // Only digits can be typed here. The custom end icon opens the phone warning hint
            // instead of clearing the text.
            phoneInput.setData(
                AddressInputEntity(
                    input = "",
                    hint = ResourcesHelper.getAppString(com.ixlalor.store.R.string.str_address_add_phone) ?: "",
                    maxLength = PHONE_MAX_LENGTH,
                    inputType = InputType.TYPE_CLASS_NUMBER,
                    endIconMode = TextInputLayout.END_ICON_CUSTOM,
                    endIcon = ResourcesHelper.getAppDrawable(com.ixlalor.mall.sdk.R.drawable.ic_warmming),
                    paddingTop = ResourcesHelper.getAppDimensionPixelOffset(com.ixlalor.store.base.component.R.dimen.dp_20),
                    action = object : AddressInputActionAdapter() {
                        override fun actionEndIconClick(view: View?) {
                            view?.let {
                                showPhoneWarning(it)
                            }
                        }
                    },
                )
            )

            // Has no maxLength and is not checked by validateInput.
            val buildingInputData = AddressInputEntity(
                hint = ResourcesHelper.getAppString(com.ixlalor.store.R.string.str_address_add_building) ?: "",
                paddingTop = ResourcesHelper.getAppDimensionPixelOffset(com.ixlalor.store.base.component.R.dimen.dp_20),
            )
            buildingInput.setData(buildingInputData)

            houseInput.setData(
                AddressInputEntity(
                    maxLength = BUILDING_MAX_LENGTH,
                    hint = ResourcesHelper.getAppString(com.ixlalor.store.R.string.str_address_add_house_num) ?: "",
                    paddingTop = ResourcesHelper.getAppDimensionPixelOffset(com.ixlalor.store.base.component.R.dimen.dp_31),
                )
            )

            zipCodeInput.setData(
                AddressInputEntity(
                    endIconMode = TextInputLayout.END_ICON_NONE,
                    inputType = InputType.TYPE_CLASS_TEXT,
                    imeOption = EditorInfo.IME_ACTION_DONE,
                    input = "",
                    hint = ResourcesHelper.getAppString(com.ixlalor.store.R.string.str_address_add_zip_code) ?: "",
                    maxLength = ZIP_CODE_LENGTH,
                    paddingTop = ResourcesHelper.getAppDimensionPixelOffset(com.ixlalor.store.base.component.R.dimen.dp_21),
                    action = object : AddressInputActionAdapter() {
                        // Cancels any pending lookup before wiping city and state, so a late
                        // response cannot fill them again after the zip code is cleared.
                        override fun actionClear() {
                            pinCodeDisposable?.dispose()
                            addressInfo.apply {
                                city = ""
                                state = ""
                            }
                            refreshAddressFields()
                        }

                        override fun actionFocusRemoved(text: String) {
                            queryPinCode(text)
                        }

                        override fun actionInputDone(text: String) {
                            queryPinCode(text)
                        }
                    },
                )
            )

            // Not editable, so a value can come only from the pin-code lookup through
            // refreshAddressFields. Tapping it while it is empty only shows a toast asking for the
            // zip code.
            cityInput.setData(
                AddressInputEntity(
                    hint = ResourcesHelper.getAppString(com.ixlalor.store.R.string.str_address_add_city) ?: "",
                    paddingTop = ResourcesHelper.getAppDimensionPixelOffset(com.ixlalor.store.base.component.R.dimen.dp_21),
                    endIconMode = TextInputLayout.END_ICON_NONE,
                    input = addressInfo.city,
                    inputType = InputType.TYPE_CLASS_TEXT,
                    editable = false,
                    action = object : AddressInputActionAdapter() {
                        override fun actionClick() {
                            val city = addressInfo.city
                            if (city.isNullOrBlank()) {
                                showToast(com.ixlalor.store.R.string.str_address_add_zip_code_hint)
                            }
                        }
                    },
                )
            )

            labelText.text = RegionHelper.getInstance().getCountryName()
            ImageLoader.load(RegionHelper.getInstance().getCountryImgUrl() ?: "")
                .into(flagIcon)

            backIcon.setOnClickListener {
                this@AddAddressActivity.finish()
            }

            // The state button holds no picker; its text is set by refreshAddressFields. A tap
            // while state is empty only shows the zip-code hint toast.
            thirdButton.setOnClickListener {
                val state = addressInfo.state
                if (state.isNullOrBlank()) {
                    showToast(com.ixlalor.store.R.string.str_address_add_zip_code_hint)
                }
            }

            // Starts selected, so isDefault is true unless the user turns it off.
            checkIcon.isSelected = true
            checkLayout.setOnClickListener {
                checkIcon.isSelected = !checkIcon.isSelected
            }

            firstButton.setOnClickListener {
                finish()
            }

            secondButton.setOnClickListener {
                submitAddress()
            }
        }
    }

    /**
     * Must run before any check that reads addressInfo. State is read from the button's text
     * because the state value has no input field of its own.
     */
    private fun collectInput() {
        addressInfo.apply {
            firstName = binding.firstNameInput.getInput()
            lastName = binding.lastNameInput.getInput()
            phone = binding.phoneInput.getInput()
            houseNum = binding.houseInput.getInput()
            zipCode = binding.zipCodeInput.getInput()
            city = binding.cityInput.getInput()
            state = binding.thirdButton.text.toString()
            building = binding.buildingInput.getInput()
            isDefault = binding.checkIcon.isSelected == true
        }
    }

    /**
     * Pushes the lookup result back into the views. collectInput will read these same values on
     * the next submit, so the views and addressInfo stay consistent.
     */
    private fun refreshAddressFields() {
        binding.cityInput.setInput(addressInfo.city)
        binding.thirdButton.text = addressInfo.state
    }

    /**
     * Starts a lookup when the keyboard has just closed, city is still empty and a zip code is
     * known. addressInfo.zipCode is written only by collectInput, so this sees the zip code from
     * the last submit attempt rather than the text being typed now.
     */
    private fun registerKeyboardListener() {
        KeyboardUtils.instance.let {
            it.registerSoftInputChangedListener(this, object: KeyboardUtils.OnSoftInputChangedListener {
                // The height argument is not used; the keyboard state is checked again through
                // isKeyboardShowing.
                override fun onSoftInputChanged(height: Int) {
                    val shouldQueryCityState =
                        !KeyboardUtils.instance.isKeyboardShowing(this@AddAddressActivity) &&
                        addressInfo.city.isNullOrEmpty() &&
                        !addressInfo.zipCode.isNullOrEmpty()
                    if (shouldQueryCityState) {
                        queryPinCode(addressInfo.zipCode)
                    }
                }
            })
        }
    }
}
