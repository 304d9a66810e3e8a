package com.ixlalor.app.service.response

import com.google.gson.annotations.SerializedName

class LocalStringResponse {

    /**
     * LinkedHashMap keeps entries in insertion order.
     */
    var gsonMap: MutableMap<String, String> = LinkedHashMap()

    /**
     * Initialised properties keep their English default when the JSON omits the key, because Gson
     * only overwrites keys it finds.
     */
    @SerializedName("loading_results")
    var loadingResults: String? = "Loading results..."

    /**
     * The trailing space is part of the value, so text appended after it stays separated.
     */
    @SerializedName("haveNotInvitationCode")
    var haveNotInvitationCode: String? = "Don’t have an invitation code? "

    @SerializedName("notifyMe")
    var notifyMe: String? = "Notify me"

    @SerializedName("new_str")
    var newStr: String? = "New"

    @SerializedName("notification")
    var notification: String? = "Notification"

    @SerializedName("str_message_empty")
    var notMessage: String? = "No message yet"

    var highlights: String? = "Highlights"

    var insurance: String? = "Insurance"

    var inclusiveTaxes: String? = "(inclusive of all taxes)"

    var networkErrorDesc: String? = "Please make sure you're connected to the internet and tap the screen to reload."

    var inStock: String? = "In Stock"

    var nearStore: String? = "Choose your pickup store"

    var googleMap: String? = "View on Google Maps"

    /**
     * Must keep exactly one %s. For example, String.format(getOffAndFreeShip, "$10") gives "Get
     * $10 OFF & Free shipping coupon".
     */
    var getOffAndFreeShip: String = "Get %s OFF & Free shipping coupon"

    var getOffCoupon: String = "Get %s OFF coupon"

    /**
     * Singular form; itemsSelected holds the plural.
     */
    var itemSelected: String = "item selected"

    var itemsSelected: String = "items selected"

    var locationTitle: String = "Location"

    var locationText: String = "For obtaining the pincode of your real-time address, please allow APP access to your location."

    var invitationCodeApplied: String = "Invitation code Applied"

    var invitationCodeNeverExpire: String = "Never expire"

    var invitationCodeSubmitTooFrequent: String = "Sorry, your action is too frequent, please try again later."

    var invitationCodeExpired: String = "The invitation code you input is expired."

    var invitationCodeInvalid: String = "The invitation code you input is invalid."

    var invitationCodeUsed: String = "The invitation code you input has been used."

    var noDeals: String = "No deals left"

    var MilitaryActiveText: String = "Military Discount Channel"

    var healthcareWorkersActiveText: String = "Healthcare workers Discount Channel"

    var medicalProfessionalActiveText: String = "Medical Professional Discount Channel"

    var MilitaryExitText: String = "You can enjoy military discount"

    var healthcareWorkersExitText: String = "You can enjoy healthcare workers discount"

    var medicalProfessionalExitText: String = "You can enjoy medical professional discount"

    var MilitaryOffersLogoText: String = "Military Pricing"

    var healthcareWorkersOffersLogoText: String = "Healthcare workers Pricing"

    var medicalProfessionalOffersLogoText: String = "Medical professional Pricing"

    var no: String = "No"

    var getImeiTip: String = "Dial *#06# on the dial pad of your device to get the IMEI number. If there are two IMEI numbers, enter the first IMEI number (IMEI1)."

    var inputImeiHint: String = "Your 15-digit IMEI number"

    var notifyMeSendEmailString: String = "Send me an email when this product is available for immediate shipping."

    /**
     * Lateinit properties have no default. Reading one whose key was absent from the JSON throws
     * UninitializedPropertyAccessException.
     */
    lateinit var getUpdatesAboutProducts: String

    lateinit var invalidPhone: String

    lateinit var invalidCode: String

    lateinit var invalidEmail: String

    lateinit var gotIt: String

    lateinit var notFindDevice: String

    lateinit var instantCredit: String

    lateinit var my: String

    lateinit var monSun: String

    lateinit var notifyMeDesc: String

    lateinit var keyFeatures: String

    lateinit var marketingPrice: String

    lateinit var market: String

    lateinit var joinedProgram: String

    lateinit var months: String

    lateinit var inMonths: String

    lateinit var mo: String

    lateinit var joinNow: String

    lateinit var or: String

    lateinit var instantDiscount: String

    lateinit var messageNotification: String

    lateinit var messageNotificationDesc: String

    lateinit var messageChannel: String

    lateinit var messageType: String

    lateinit var messageTypeDesc: String

    /**
     * Unlike its lateinit neighbours, this one defaults to null, so reading it never throws but
     * callers must handle null.
     */
    var groupExclusive: String? = null

    lateinit var needShoppingHelp: String

    lateinit var notifications: String

    lateinit var goToMyOrders: String

    lateinit var nextPage: String

    lateinit var notifacationSwitch: String

    lateinit var loggedInAccount: String

    lateinit var googlePlayDownloadSuccessTips: String

    lateinit var googlePlayDownloadSuccessRestart: String

    lateinit var goToPermissions: String

    /**
     * setOFF and setOff (below) are distinct because Kotlin names are case-sensitive, and they
     * write different properties.
     */
    fun setOFF(OFF: String?) {
        this.OFF = OFF
    }

    fun setOpenForSaleIn(openForSaleIn: String) {
        this.openForSaleIn = openForSaleIn
    }

    fun setOpenNotificationTip(openNotificationTip: String?) {
        this.openNotificationTip = openNotificationTip
    }

    fun setOpensTime(opensTime: String?) {
        this.opensTime = opensTime
    }

    fun setOperatorOptions(operatorOptions: String?) {
        this.operatorOptions = operatorOptions
    }

    fun setOnlyStock(onlyStock: String) {
        this.onlyStock = onlyStock
    }

    fun setOldDeviceValue(oldDeviceValue: String) {
        this.oldDeviceValue = oldDeviceValue
    }

    fun setOff(off: String?) {
        this.off = off
    }

    fun setOffFor(offFor: String?) {
        this.offFor = offFor
    }

    fun setOffTime(offTime: String?) {
        this.offTime = offTime
    }

    fun setOriginalPrice(originalPrice: String) {
        this.originalPrice = originalPrice
    }

    fun setOther(other: String) {
        this.other = other
    }

    fun setOtherBrand(otherBrand: String) {
        this.otherBrand = otherBrand
    }

    fun setOtherDevice(otherDevice: String) {
        this.otherDevice = otherDevice
    }

    fun setOtherModel(otherModel: String) {
        this.otherModel = otherModel
    }

    fun setOthers(others: String) {
        this.others = others
    }

    fun setNpsDesc(npsDesc: String) {
        this.npsDesc = npsDesc
    }

    fun setNpsTitleFeedbacks(npsTitleFeedbacks: String) {
        this.npsTitleFeedbacks = npsTitleFeedbacks
    }

    fun setNpsUriText(npsUriText: String) {
        this.npsUriText = npsUriText
    }

    fun setNotifyMeConditionsString(notifyMeConditionsString: String) {
        this.notifyMeConditionsString = notifyMeConditionsString
    }

    fun setNotifyMeSuccessDesc(notifyMeSuccessDesc: String) {
        this.notifyMeSuccessDesc = notifyMeSuccessDesc
    }

}
