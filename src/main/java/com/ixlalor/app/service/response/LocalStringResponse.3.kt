package com.ixlalor.app.service.response

import com.google.gson.annotations.SerializedName

/**
 * Gson fills this object by reflection. Because the class has a no-arg constructor, the field
 * initializers run first, so a key missing from the JSON keeps the English default below. An
 * explicit JSON null still overwrites it, even on fields declared as non-null String.
 */
class LocalStringResponse {
    /**
     * The JSON key is given explicitly, so renaming the Kotlin field does not change which key is
     * read.
     */
    @SerializedName(value = "filter")
    private var filter: String? = "Filter"
    /**
     * The trailing space lets the caller append the next phrase directly, as in "Don’t have an
     * invitation code? " + link text. Trimming it would join the two words.
     */
    @SerializedName(value = "haveNotInvitationCode")
    private var haveNotInvitationCode: String? = "Don’t have an invitation code? "
    /**
     * The key is snake_case while the field is camelCase. Without this annotation Gson would look
     * for "discountValueText" and this default would always remain. The "%s" is filled by the
     * caller: formatting with "20%" gives "Up to 20% OFF".
     */
    @SerializedName(value = "discount_value_text")
    private var discountValueText: String? = "Up to %s OFF"
    /**
     * This field has no annotation, so under Gson's default naming it is read from a "gsonMap"
     * object, if present. LinkedHashMap keeps entries in insertion order, so iteration follows the
     * order in which the keys arrived.
     */
    private var gsonMap: MutableMap<String, String> = LinkedHashMap<String, String>()
    /**
     * "failed_load" is a separate key from "failedToLoad", and each is read only into its own
     * field.
     */
    @SerializedName(value = "failed_load")
    private var failedLoad: String? = "Failed to load"
    private var highlights: String? = "Highlights"
    private var free: String? = "Free"
    private var evaluation: String? = "Evaluation"
    private var fixedGift: String? = "Fixed Gift"
    private var feedbackHelp: String? = "Did this page help you?"
    /**
     * A single "%s" goes inside the parentheses: formatting with "2" gives "Free Gift(2)".
     */
    private var freeGift: String? = "Free Gift(%s)"
    private var fastest: String? = "Fastest:"
    private var googleMap: String? = "View on Google Maps"
    /**
     * Non-null fields with defaults stay non-null only while the JSON either omits the key or
     * sends a string. A JSON null bypasses Kotlin's null check at assignment time and surfaces
     * later at the getter's caller.
     */
    private var dispatchOn: String = "Dispatch on"
    private var exclusivePriceForYou: String = "Exclusive price for you"
    /**
     * One "%s" carries the discount: formatting with "$50" gives "Get $50 OFF & Free shipping
     * coupon".
     */
    private var getOffAndFreeShip: String = "Get %s OFF & Free shipping coupon"
    private var getOffCoupon: String = "Get %s OFF coupon"
    /**
     * Formatting with "100" gives "Earn 100 RedCoins".
     */
    private var earnRedCoins: String = "Earn %s RedCoins"
    private var feedsTitle: String = "Feed"
    private var errorMsgOne: String = "Uh-oh! Nothing is found."
    private var errorMsgTwo: String = "Try searching with different filters."
    private var discoverRecommended: String = "Recommended"
    private var discoverMostLiked: String = "Most liked"
    private var discoverNewest: String = "Latest"
    /**
     * The leading space means this is a suffix appended to a preceding phrase. getFreeGifts is the
     * plural form with the same leading space, so the caller picks one by gift count.
     */
    private var getFreeGift: String = " and get free gift"
    private var getFreeGifts: String = " and get free gifts"
    /**
     * This is the form without a time. fullPriceRevealedTime is the variant with a "%s" slot for
     * the time.
     */
    private var fullPriceRevealed: String = "Full price will be revealed by then."
    private var fullPriceRevealedTime: String = "Full price will be revealed by %s"
    private var fullSpecStr: String = "Full specs will be revealed by %s"
    /**
     * One "%s" for the discount: formatting with "30%" gives "Flash Sale: Up to 30% OFF".
     */
    private var flashSale: String = "Flash Sale: Up to %s OFF"
    private var endIn: String = "Ends in"
    /**
     * This is a single sentence pair with no placeholder. It is shown as-is, so it needs no format
     * arguments.
     */
    private var discountExpired: String = "Uh-oh! The discount you selected just expired. Do you want to continue anyway?"
    private var healthcareWorkersActiveText: String = "Healthcare workers Discount Channel"
    private var forAgeOver60sActiveText: String = "For age over 60S Discount Channel"
    private var firstResponderActiveText: String = "First Responder Discount Channel"
    private var employeeActiveText: String = "Employee exclusive savings"
    private var healthcareWorkersExitText: String = "You can enjoy healthcare workers discount"
    private var forAgeOver60sExitText: String = "You can enjoy age over 60S discount"
    private var firstResponderExitText: String = "You can enjoy first responder discount"
    private var employeeExitText: String = "You can enjoy employee discount"
    private var exit: String = "Exit"
    private var forAgeOver60sOffersLogoText: String = "For age over 60S Pricing"
    private var firstResponderOffersLogoText: String = "First responder Pricing"
    private var employeeOffersLogoText: String = "Employee Pricing"
    private var enterIMEI: String = "Enter IMEI"
    /**
     * This text contains no "%" placeholder, so passing it through String.format leaves it
     * unchanged.
     */
    private var getImeiTip: String = "Dial *#06# on the dial pad of your device to get the IMEI number. If there are two IMEI numbers, enter the first IMEI number (IMEI1)."
    private var emailText: String = "Email"
    /**
     * Lateinit fields have no default. Unless the JSON supplies every one of these keys, reading
     * any of them through its getter throws UninitializedPropertyAccessException.
     */
    private lateinit var getUpdatesAboutProducts: String
    private lateinit var getCode: String
    private lateinit var earnChanceWinFree: String
    private lateinit var enterVerifyCode: String
    private lateinit var enterPhoneNumber: String
    private lateinit var emailAddress: String
    private lateinit var gotIt: String
    private lateinit var deviceValueUpto: String
    private lateinit var enterValidPhoneNumber: String
    private lateinit var easyUpgrade: String
    private lateinit var dialogMessage: String
    private lateinit var dialogBtnText: String
    private lateinit var eaDialogContent: String
    private lateinit var eaDialogDesc: String
    private lateinit var eaDialogTerms: String
    private lateinit var email: String
    /**
     * This is read from the key "failedToLoad", independent of failedLoad above. The two can hold
     * different text.
     */
    private lateinit var failedToLoad: String
    /**
     * Unlike the lateinit fields, this one starts as null, so a missing key yields null from
     * getGroupExclusive rather than an exception.
     */
    private var groupExclusive: String? = null
    private lateinit var expand: String
    private lateinit var foldUp: String
    private lateinit var goToMyOrders: String
    private lateinit var edit: String
    private lateinit var doubleClickExit: String
    private lateinit var googlePlayDownloadSuccessTips: String
    private lateinit var googlePlayDownloadSuccessRestart: String
    private lateinit var goToPermissions: String

    /**
     * The field is lateinit. Calling this before deserialization, or when the JSON lacked
     * "deviceValueUpto", throws instead of returning a default.
     */
    fun getDeviceValueUpto(): String {
        return this.deviceValueUpto
    }

    /**
     * The field is lateinit, so this throws if "dialogBtnText" was absent from the JSON.
     */
    fun getDialogBtnText(): String {
        return this.dialogBtnText
    }

    fun getDialogMessage(): String {
        return this.dialogMessage
    }

    fun getDiscountExpired(): String {
        return this.discountExpired
    }

    /**
     * The result is nullable and can be null if the server sent "discount_value_text": null.
     * Callers must handle that before formatting.
     */
    fun getDiscountValueText(): String? {
        return this.discountValueText
    }

    fun getDiscoverMostLiked(): String {
        return this.discoverMostLiked
    }

    fun getDiscoverNewest(): String {
        return this.discoverNewest
    }

    fun getDiscoverRecommended(): String {
        return this.discoverRecommended
    }

    fun getDispatchOn(): String {
        return this.dispatchOn
    }

    /**
     * The field is lateinit, so this throws if "doubleClickExit" was never set.
     */
    fun getDoubleClickExit(): String {
        return this.doubleClickExit
    }

    fun getEaDialogContent(): String {
        return this.eaDialogContent
    }

    fun getEaDialogDesc(): String {
        return this.eaDialogDesc
    }

    fun getEaDialogTerms(): String {
        return this.eaDialogTerms
    }

    fun getEarnChanceWinFree(): String {
        return this.earnChanceWinFree
    }

    fun getEarnRedCoins(): String {
        return this.earnRedCoins
    }

    fun getEasyUpgrade(): String {
        return this.easyUpgrade
    }

    fun getEdit(): String {
        return this.edit
    }

    fun getEmail(): String {
        return this.email
    }

    fun getEmailAddress(): String {
        return this.emailAddress
    }

    fun getEmailText(): String {
        return this.emailText
    }

    fun getEmployeeActiveText(): String {
        return this.employeeActiveText
    }

    fun getEmployeeExitText(): String {
        return this.employeeExitText
    }

    fun getEmployeeOffersLogoText(): String {
        return this.employeeOffersLogoText
    }

    fun getEndIn(): String {
        return this.endIn
    }

    fun getEnterIMEI(): String {
        return this.enterIMEI
    }

    fun getEnterPhoneNumber(): String {
        return this.enterPhoneNumber
    }

    fun getEnterValidPhoneNumber(): String {
        return this.enterValidPhoneNumber
    }

    fun getEnterVerifyCode(): String {
        return this.enterVerifyCode
    }

    fun getErrorMsgOne(): String {
        return this.errorMsgOne
    }

    fun getErrorMsgTwo(): String {
        return this.errorMsgTwo
    }

    /**
     * The result is nullable: the "Evaluation" default holds only while the key is absent or
     * non-null in the JSON.
     */
    fun getEvaluation(): String? {
        return this.evaluation
    }

    fun getExclusivePriceForYou(): String {
        return this.exclusivePriceForYou
    }

    fun getExit(): String {
        return this.exit
    }

    fun getExpand(): String {
        return this.expand
    }

    /**
     * This returns the "failed_load" value, not the lateinit failedToLoad returned by
     * getFailedToLoad.
     */
    fun getFailedLoad(): String? {
        return this.failedLoad
    }

    /**
     * This throws if the JSON had no "failedToLoad" key, even when "failed_load" was present.
     */
    fun getFailedToLoad(): String {
        return this.failedToLoad
    }

    fun getFastest(): String? {
        return this.fastest
    }

    fun getFeedbackHelp(): String? {
        return this.feedbackHelp
    }

    fun getFeedsTitle(): String {
        return this.feedsTitle
    }

    fun getFilter(): String? {
        return this.filter
    }

    fun getFirstResponderActiveText(): String {
        return this.firstResponderActiveText
    }

    fun getFirstResponderExitText(): String {
        return this.firstResponderExitText
    }

    fun getFirstResponderOffersLogoText(): String {
        return this.firstResponderOffersLogoText
    }

    fun getFixedGift(): String? {
        return this.fixedGift
    }

    fun getFlashSale(): String {
        return this.flashSale
    }

    fun getFoldUp(): String {
        return this.foldUp
    }

    fun getForAgeOver60sActiveText(): String {
        return this.forAgeOver60sActiveText
    }

    fun getForAgeOver60sExitText(): String {
        return this.forAgeOver60sExitText
    }

    fun getForAgeOver60sOffersLogoText(): String {
        return this.forAgeOver60sOffersLogoText
    }

    fun getFree(): String? {
        return this.free
    }

    fun getFreeGift(): String? {
        return this.freeGift
    }

    fun getFullPriceRevealed(): String {
        return this.fullPriceRevealed
    }

    fun getFullPriceRevealedTime(): String {
        return this.fullPriceRevealedTime
    }

    fun getFullSpecStr(): String {
        return this.fullSpecStr
    }

    /**
     * The field is lateinit, so this throws if "getCode" was absent. The getter name doubles "get"
     * because the field itself is named getCode.
     */
    fun getGetCode(): String {
        return this.getCode
    }

    fun getGetFreeGift(): String {
        return this.getFreeGift
    }

    fun getGetFreeGifts(): String {
        return this.getFreeGifts
    }

    /**
     * The doubled "get" comes from the field name getImeiTip, which also serves as the JSON key.
     */
    fun getGetImeiTip(): String {
        return this.getImeiTip
    }

    fun getGetOffAndFreeShip(): String {
        return this.getOffAndFreeShip
    }

    fun getGetOffCoupon(): String {
        return this.getOffCoupon
    }

    fun getGetUpdatesAboutProducts(): String {
        return this.getUpdatesAboutProducts
    }

    fun getGoToMyOrders(): String {
        return this.goToMyOrders
    }

    fun getGoToPermissions(): String {
        return this.goToPermissions
    }

    fun getGoogleMap(): String? {
        return this.googleMap
    }

    fun getGooglePlayDownloadSuccessRestart(): String {
        return this.googlePlayDownloadSuccessRestart
    }

    fun getGooglePlayDownloadSuccessTips(): String {
        return this.googlePlayDownloadSuccessTips
    }

    fun getGotIt(): String {
        return this.gotIt
    }

    /**
     * This may return null when the key is missing, since the field defaults to null.
     */
    fun getGroupExclusive(): String? {
        return this.groupExclusive
    }

    /**
     * This returns the same map instance that Gson filled, typed as read-only Map. It is empty
     * when the JSON has no "gsonMap" object, and iteration order matches the JSON.
     */
    fun getGsonMap(): Map<String, String> {
        return this.gsonMap
    }

    fun getHaveNotInvitationCode(): String? {
        return this.haveNotInvitationCode
    }

    fun getHealthcareWorkersActiveText(): String {
        return this.healthcareWorkersActiveText
    }

    fun getHealthcareWorkersExitText(): String {
        return this.healthcareWorkersExitText
    }

    fun getHealthcareWorkersOffersLogoText(): String {
        return this.healthcareWorkersOffersLogoText
    }

    fun getHighlights(): String? {
        return this.highlights
    }

    fun getInMonths(): String {
        return this.inMonths
    }

    fun getInStock(): String? {
        return this.inStock
    }

    fun getInclusiveTaxes(): String? {
        return this.inclusiveTaxes
    }

    fun getInputImeiHint(): String {
        return this.inputImeiHint
    }

    fun getInstantCredit(): String {
        return this.instantCredit
    }

    fun getInstantDiscount(): String {
        return this.instantDiscount
    }

    fun getInsurance(): String? {
        return this.insurance
    }

    fun getInvalidCode(): String {
        return this.invalidCode
    }

    fun getInvalidEmail(): String {
        return this.invalidEmail
    }

    fun getInvalidPhone(): String {
        return this.invalidPhone
    }

    fun getInvitationCodeApplied(): String {
        return this.invitationCodeApplied
    }

    fun getInvitationCodeExpired(): String {
        return this.invitationCodeExpired
    }

    fun getInvitationCodeInvalid(): String {
        return this.invitationCodeInvalid
    }

    fun getInvitationCodeNeverExpire(): String {
        return this.invitationCodeNeverExpire
    }

    fun getInvitationCodeSubmitTooFrequent(): String {
        return this.invitationCodeSubmitTooFrequent
    }

    fun getInvitationCodeUsed(): String {
        return this.invitationCodeUsed
    }

    fun getItemSelected(): String {
        return this.itemSelected
    }

    fun getItemsSelected(): String {
        return this.itemsSelected
    }

    fun getJoinNow(): String {
        return this.joinNow
    }

    fun getJoinedProgram(): String {
        return this.joinedProgram
    }

    fun getKeyFeatures(): String {
        return this.keyFeatures
    }

    fun getLoadingResults(): String? {
        return this.loadingResults
    }

    fun getLocationText(): String {
        return this.locationText
    }

    fun getLocationTitle(): String {
        return this.locationTitle
    }

    fun getLocked(): String {
        return this.locked
    }

    fun getLoggedInAccount(): String {
        return this.loggedInAccount
    }

    fun getMarket(): String {
        return this.market
    }

    fun getMarketingPrice(): String {
        return this.marketingPrice
    }

    fun getMedicalProfessionalActiveText(): String {
        return this.medicalProfessionalActiveText
    }

    fun getMedicalProfessionalExitText(): String {
        return this.medicalProfessionalExitText
    }

    fun getMedicalProfessionalOffersLogoText(): String {
        return this.medicalProfessionalOffersLogoText
    }

    fun getMessageChannel(): String {
        return this.messageChannel
    }

    fun getMessageNotification(): String {
        return this.messageNotification
    }

    fun getMessageNotificationDesc(): String {
        return this.messageNotificationDesc
    }

    fun getMessageType(): String {
        return this.messageType
    }

    fun getMessageTypeDesc(): String {
        return this.messageTypeDesc
    }

    fun getMilitaryActiveText(): String {
        return this.MilitaryActiveText
    }

    fun getMilitaryExitText(): String {
        return this.MilitaryExitText
    }

    fun getMilitaryOffersLogoText(): String {
        return this.MilitaryOffersLogoText
    }

    fun getMo(): String {
        return this.mo
    }

    fun getMonSun(): String {
        return this.monSun
    }

    fun getMonths(): String {
        return this.months
    }

    fun getMy(): String {
        return this.my
    }

    fun getNearStore(): String? {
        return this.nearStore
    }

    fun getNeedShoppingHelp(): String {
        return this.needShoppingHelp
    }

    fun getNetworkErrorDesc(): String? {
        return this.networkErrorDesc
    }

    fun getNewStr(): String? {
        return this.newStr
    }

    fun getNextPage(): String {
        return this.nextPage
    }

    fun getNo(): String {
        return this.no
    }

    fun getNoDeals(): String {
        return this.noDeals
    }

    fun getNotFindDevice(): String {
        return this.notFindDevice
    }

    fun getNotMessage(): String? {
        return this.notMessage
    }

    fun getNotifacationSwitch(): String {
        return this.notifacationSwitch
    }

    fun getNotification(): String? {
        return this.notification
    }

    fun getNotifications(): String {
        return this.notifications
    }

    fun getNotifyMe(): String? {
        return this.notifyMe
    }

    fun getNotifyMeConditionsString(): String {
        return this.notifyMeConditionsString
    }

    fun getNotifyMeDesc(): String {
        return this.notifyMeDesc
    }

    fun getNotifyMeSendEmailString(): String {
        return this.notifyMeSendEmailString
    }

    fun getNotifyMeSuccessDesc(): String {
        return this.notifyMeSuccessDesc
    }

    fun getNpsDesc(): String {
        return this.npsDesc
    }

    fun getNpsTitleFeedbacks(): String {
        return this.npsTitleFeedbacks
    }

    fun getNpsUriText(): String {
        return this.npsUriText
    }

    fun getOFF(): String? {
        return this.OFF
    }

    fun getOff(): String? {
        return this.off
    }

    fun getOffFor(): String? {
        return this.offFor
    }

    fun getOffTime(): String? {
        return this.offTime
    }

    fun getOldDeviceValue(): String {
        return this.oldDeviceValue
    }

    fun getOnlyStock(): String {
        return this.onlyStock
    }

    fun getOpenForSaleIn(): String {
        return this.openForSaleIn
    }

    fun getOpenNotificationTip(): String? {
        return this.openNotificationTip
    }

    fun getOpensTime(): String? {
        return this.opensTime
    }

    fun getOperatorOptions(): String? {
        return this.operatorOptions
    }

    fun getOr(): String {
        return this.or
    }

    fun getOriginalPrice(): String {
        return this.originalPrice
    }

    fun getOther(): String {
        return this.other
    }

    fun getOtherBrand(): String {
        return this.otherBrand
    }

    fun getOtherDevice(): String {
        return this.otherDevice
    }

    fun getOtherModel(): String {
        return this.otherModel
    }

    fun getOthers(): String {
        return this.others
    }

    fun getOutOfStock(): String? {
        return this.outOfStock
    }

    fun getPayBalance(): String {
        return this.payBalance
    }

    fun getPayDepositPlaceHolder(): String {
        return this.payDepositPlaceHolder
    }

    fun getPayDepositStr(): String {
        return this.payDepositStr
    }

    fun getPayEasier(): String {
        return this.payEasier
    }

    fun getPayRest(): String {
        return this.payRest
    }

    fun getPermissionAllow(): String {
        return this.permissionAllow
    }

    fun getPermissionAllowed(): String? {
        return this.permissionAllowed
    }

    fun getPermissionContent(): String {
        return this.permissionContent
    }

    fun getPermissionReject(): String {
        return this.permissionReject
    }

    fun getPermissionTitle(): String {
        return this.permissionTitle
    }

    fun getPermissionsTip(): String {
        return this.permissionsTip
    }

    fun getPhoneNumber(): String {
        return this.phoneNumber
    }

    fun getPickUp(): String? {
        return this.pickUp
    }

    fun getPickupLocation(): String? {
        return this.pickupLocation
    }

    fun getPickupUnavailable(): String? {
        return this.pickupUnavailable
    }

    fun getPleaseCall(): String? {
        return this.pleaseCall
    }

    fun getPoliceAndFirefightersActiveText(): String {
        return this.policeAndFirefightersActiveText
    }

    fun getPoliceAndFirefightersExitText(): String {
        return this.policeAndFirefightersExitText
    }

    fun getPoliceAndFirefightersOffersLogoText(): String {
        return this.policeAndFirefightersOffersLogoText
    }

    fun getPopular(): String? {
        return this.popular
    }

    fun getPostalAndDeliveryStaffActiveText(): String {
        return this.postalAndDeliveryStaffActiveText
    }

    fun getPostalAndDeliveryStaffExitText(): String {
        return this.postalAndDeliveryStaffExitText
    }

    fun getPostalAndDeliveryStaffOffersLogoText(): String {
        return this.postalAndDeliveryStaffOffersLogoText
    }

    fun getPreOrder(): String {
        return this.preOrder
    }

    fun getPrePayingTerms(): String {
        return this.prePayingTerms
    }

    fun getPreSale(): String {
        return this.preSale
    }

    fun getPrevious(): String {
        return this.previous
    }

    fun getPrice(): String {
        return this.price
    }

    fun getPriceUnrevealed(): String {
        return this.priceUnrevealed
    }

    fun getProductAddedToCart(): String {
        return this.productAddedToCart
    }

    fun getProductExclusive(): String {
        return this.productExclusive
    }

    fun getProductExclusiveStartIn(): String {
        return this.productExclusiveStartIn
    }

    fun getProductNotExist(): String? {
        return this.productNotExist
    }

    fun getProductOutStock(): String {
        return this.productOutStock
    }

    fun getProductReviews(): String? {
        return this.productReviews
    }

    fun getPromotion(): String {
        return this.promotion
    }

    fun getProtectionPlan(): String? {
        return this.protectionPlan
    }

    fun getPush(): String {
        return this.push
    }

    fun getReceiveYourDevice(): String {
        return this.receiveYourDevice
    }

    fun getRecentMoverActiveText(): String {
        return this.recentMoverActiveText
    }

    fun getRecentMoverExitText(): String {
        return this.recentMoverExitText
    }

    fun getRecentMoverOffersLogoText(): String {
        return this.recentMoverOffersLogoText
    }

    fun getRecommendationsForYou(): String {
        return this.recommendationsForYou
    }

    fun getRecyclingReward(): String {
        return this.recyclingReward
    }

    fun getRedCablePro(): String? {
        return this.redCablePro
    }

    fun getRedCoins(): String? {
        return this.redCoins
    }

    fun getRefresh(): String? {
        return this.refresh
    }

    fun getRefreshPage(): String? {
        return this.refreshPage
    }

    fun getReloadTips(): String {
        return this.reloadTips
    }

}
