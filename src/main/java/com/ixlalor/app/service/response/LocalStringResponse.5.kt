package com.ixlalor.app.service.response

import com.google.gson.annotations.SerializedName

/**
 * Holds UI strings read from a JSON payload through Gson. Every property has an initializer or is
 * lateinit, so the class has a no-argument constructor. Gson builds instances through it, which
 * runs the initializers and keeps the English text below for any key the payload omits. For the
 * String? fields, an explicit JSON null replaces that text with null; only an absent key keeps it.
 */
class LocalStringResponse {

    /**
     * Annotated keys stay fixed when the property is renamed.
     */
    @SerializedName("confirm")
    private var confirm: String? = "confirm"

    /**
     * Format template with one %s slot. For example, String.format(discountValueText, "40%") gives
     * "Up to 40% OFF". A server value must keep exactly one %s, and any literal percent sign in it
     * must be written %%. A stray one makes String.format throw.
     */
    @SerializedName("discount_value_text")
    private var discountValueText: String? = "Up to %s OFF"

    /**
     * This reads "failed_load". failedToLoad further down reads its own key, so the two are filled
     * and changed independently.
     */
    @SerializedName("failed_load")
    private var failedLoad: String? = "Failed to load"

    @SerializedName("content_refreshed")
    private var contentRefreshed: String? = "Content refreshed"

    /**
     * The JSON key differs from the field name. The field can be renamed, but the key must stay
     * "str_btn_open".
     */
    @SerializedName("str_btn_open")
    private var btnOpen: String? = "Allow Notification Permission"

    private var Deliver: String? = "Deliver to"

    private var compare: String? = "Compare"

    private var collapse: String? = "Collapse"

    private var evaluation: String? = "Evaluation"

    private var feedbackHelp: String? = "Did this page help you?"

    private var claimed: String? = "Claimed"

    private var claim: String? = "Claim"

    private var claimedSuccess: String? = "You have claimed the coupon successfully"

    private var delivery: String? = "Delivery"

    private var deliveryTo: String? = "Delivery to"

    private var fastest: String? = "Fastest:"

    private var deliveryUnavailable: String? = "Delivery is unavailable at this PIN"

    private var deliveryAddPinCode: String? = "Add Pin to see accurate delivery time"

    private var contactStore: String? = "Contact Store"

    private var callStore: String? = "Call Store"

    /**
     * From here the properties are non-null String, and their setters take only non-null
     * arguments.
     */
    private var dispatchOn: String = "Dispatch on"

    private var exclusivePriceForYou: String = "Exclusive price for you"

    /**
     * One-%s template, e.g. "Earn 120 RedCoins" for the argument "120". The same %s and %% rules
     * apply to server text.
     */
    private var earnRedCoins: String = "Earn %s RedCoins"

    private var chooseProduct: String = "Choose a product"

    private var bundleAddOns: String = "Bundle add-ons"

    /**
     * One-%s template, e.g. "Bundle add-ons at up to 15% OFF" for the argument "15%".
     */
    private var bundleAddOnsUpToOff: String = "Bundle add-ons at up to %s OFF"

    private var continueStr: String = "Continue"

    private var closeStr: String = "Close"

    private var feedsTitle: String = "Feed"

    private var errorMsgOne: String = "Uh-oh! Nothing is found."

    private var errorMsgTwo: String = "Try searching with different filters."

    private var discoverRecommended: String = "Recommended"

    private var discoverMostLiked: String = "Most liked"

    private var discoverNewest: String = "Latest"

    private var calendarTitle: String = "Calendar"

    private var calendarText: String = "To ensure transparency and build trust with our users, we would like to inform you that we need access to your phone in order to synchronize your calendar with our application."

    private var buyWithInvitationCode: String = "Buy with invitation code"

    private var depositTill: String = "Time until deposit payment closes"

    private var endIn: String = "Ends in"

    private var discountExpired: String = "Uh-oh! The discount you selected just expired. Do you want to continue anyway?"

    private var employeeActiveText: String = "Employee exclusive savings"

    private var employeeExitText: String = "You can enjoy employee discount"

    private var exit: String = "Exit"

    private var employeeOffersLogoText: String = "Employee Pricing"

    /**
     * One-%s template. continueStr and continueText are separate keys and are filled independently
     * of this one.
     */
    private var continueString: String = "Continue %s"

    private var enterIMEI: String = "Enter IMEI"

    private var emailText: String = "Email"

    private var buyWithExchangeNa: String = "Buy with Trade-in"

    /**
     * From here the fields have no fallback text. Each stays uninitialized until the payload
     * carries its key or its setter runs. Reading one before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var continueText: String

    private lateinit var earnChanceWinFree: String

    private lateinit var enterVerifyCode: String

    private lateinit var enterPhoneNumber: String

    private lateinit var emailAddress: String

    private lateinit var cancel: String

    private lateinit var deviceValueUpto: String

    /**
     * This and countItemSelected below are separate keys, and each needs its own value.
     */
    private lateinit var countItemsSelected: String

    private lateinit var countItemSelected: String

    private lateinit var buyNow: String

    private lateinit var comingSoon: String

    private lateinit var checkCarrierCompatibility: String

    private lateinit var enterValidPhoneNumber: String

    private lateinit var checkLocalCarrier: String

    private lateinit var easyUpgrade: String

    private lateinit var buyEasyUpgrade: String

    private lateinit var dialogMessage: String

    private lateinit var dialogBtnText: String

    private lateinit var eaDialogContent: String

    private lateinit var eaDialogDesc: String

    private lateinit var eaDialogTerms: String

    private lateinit var email: String

    private lateinit var failedToLoad: String

    private lateinit var collections: String

    private lateinit var expand: String

    private lateinit var contactCustomerService: String

    private lateinit var currentPrice: String

    private lateinit var copyLinkToast: String

    private lateinit var couponAndBenefis: String

    private lateinit var edit: String

    private lateinit var doubleClickExit: String

    private lateinit var dataInitialized: String

    /**
     * Accepts null, which overwrites the fallback text rather than restoring it. The other String?
     * setters behave the same way.
     */
    fun setBtnOpen(btnOpen: String?) {
        this.btnOpen = btnOpen
    }

    fun setBundleAddOns(bundleAddOns: String) {
        this.bundleAddOns = bundleAddOns
    }

    fun setBundleAddOnsUpToOff(bundleAddOnsUpToOff: String) {
        this.bundleAddOnsUpToOff = bundleAddOnsUpToOff
    }

    fun setBuyEasyUpgrade(buyEasyUpgrade: String) {
        this.buyEasyUpgrade = buyEasyUpgrade
    }

    fun setBuyNow(buyNow: String) {
        this.buyNow = buyNow
    }

    fun setBuyWithExchangeNa(buyWithExchangeNa: String) {
        this.buyWithExchangeNa = buyWithExchangeNa
    }

    fun setBuyWithInvitationCode(buyWithInvitationCode: String) {
        this.buyWithInvitationCode = buyWithInvitationCode
    }

    fun setCalendarText(calendarText: String) {
        this.calendarText = calendarText
    }

    fun setCalendarTitle(calendarTitle: String) {
        this.calendarTitle = calendarTitle
    }

    fun setCallStore(callStore: String?) {
        this.callStore = callStore
    }

    fun setCancel(cancel: String) {
        this.cancel = cancel
    }

    fun setCheckCarrierCompatibility(checkCarrierCompatibility: String) {
        this.checkCarrierCompatibility = checkCarrierCompatibility
    }

    fun setCheckLocalCarrier(checkLocalCarrier: String) {
        this.checkLocalCarrier = checkLocalCarrier
    }

    fun setChooseProduct(chooseProduct: String) {
        this.chooseProduct = chooseProduct
    }

    fun setClaim(claim: String?) {
        this.claim = claim
    }

    fun setClaimed(claimed: String?) {
        this.claimed = claimed
    }

    fun setClaimedSuccess(claimedSuccess: String?) {
        this.claimedSuccess = claimedSuccess
    }

    fun setCloseStr(closeStr: String) {
        this.closeStr = closeStr
    }

    fun setCollapse(collapse: String?) {
        this.collapse = collapse
    }

    fun setCollections(collections: String) {
        this.collections = collections
    }

    fun setComingSoon(comingSoon: String) {
        this.comingSoon = comingSoon
    }

    fun setCompare(compare: String?) {
        this.compare = compare
    }

    fun setConfirm(confirm: String?) {
        this.confirm = confirm
    }

    fun setContactCustomerService(contactCustomerService: String) {
        this.contactCustomerService = contactCustomerService
    }

    fun setContactStore(contactStore: String?) {
        this.contactStore = contactStore
    }

    fun setContentRefreshed(contentRefreshed: String?) {
        this.contentRefreshed = contentRefreshed
    }

    fun setContinueStr(continueStr: String) {
        this.continueStr = continueStr
    }

    fun setContinueString(continueString: String) {
        this.continueString = continueString
    }

    fun setContinueText(continueText: String) {
        this.continueText = continueText
    }

    fun setCopyLinkToast(copyLinkToast: String) {
        this.copyLinkToast = copyLinkToast
    }

    fun setCountItemSelected(countItemSelected: String) {
        this.countItemSelected = countItemSelected
    }

    fun setCountItemsSelected(countItemsSelected: String) {
        this.countItemsSelected = countItemsSelected
    }

    fun setCouponAndBenefis(couponAndBenefis: String) {
        this.couponAndBenefis = couponAndBenefis
    }

    fun setCurrentPrice(currentPrice: String) {
        this.currentPrice = currentPrice
    }

    fun setDataInitialized(dataInitialized: String) {
        this.dataInitialized = dataInitialized
    }

    /**
     * The parameter differs from the field only in case, so the assignment resolves to the
     * property without a this qualifier.
     */
    fun setDeliver(deliver: String?) {
        Deliver = deliver
    }

    fun setDelivery(delivery: String?) {
        this.delivery = delivery
    }

    fun setDeliveryAddPinCode(deliveryAddPinCode: String?) {
        this.deliveryAddPinCode = deliveryAddPinCode
    }

    fun setDeliveryTo(deliveryTo: String?) {
        this.deliveryTo = deliveryTo
    }

    fun setDeliveryUnavailable(deliveryUnavailable: String?) {
        this.deliveryUnavailable = deliveryUnavailable
    }

    fun setDepositTill(depositTill: String) {
        this.depositTill = depositTill
    }

    fun setDeviceValueUpto(deviceValueUpto: String) {
        this.deviceValueUpto = deviceValueUpto
    }

    fun setDialogBtnText(dialogBtnText: String) {
        this.dialogBtnText = dialogBtnText
    }

    fun setDialogMessage(dialogMessage: String) {
        this.dialogMessage = dialogMessage
    }

    fun setDiscountExpired(discountExpired: String) {
        this.discountExpired = discountExpired
    }

    fun setDiscountValueText(discountValueText: String?) {
        this.discountValueText = discountValueText
    }

    fun setDiscoverMostLiked(discoverMostLiked: String) {
        this.discoverMostLiked = discoverMostLiked
    }

    fun setDiscoverNewest(discoverNewest: String) {
        this.discoverNewest = discoverNewest
    }

    fun setDiscoverRecommended(discoverRecommended: String) {
        this.discoverRecommended = discoverRecommended
    }

    fun setDispatchOn(dispatchOn: String) {
        this.dispatchOn = dispatchOn
    }

    fun setDoubleClickExit(doubleClickExit: String) {
        this.doubleClickExit = doubleClickExit
    }

    fun setEaDialogContent(eaDialogContent: String) {
        this.eaDialogContent = eaDialogContent
    }

    fun setEaDialogDesc(eaDialogDesc: String) {
        this.eaDialogDesc = eaDialogDesc
    }

    fun setEaDialogTerms(eaDialogTerms: String) {
        this.eaDialogTerms = eaDialogTerms
    }

    fun setEarnChanceWinFree(earnChanceWinFree: String) {
        this.earnChanceWinFree = earnChanceWinFree
    }

    fun setEarnRedCoins(earnRedCoins: String) {
        this.earnRedCoins = earnRedCoins
    }

    fun setEasyUpgrade(easyUpgrade: String) {
        this.easyUpgrade = easyUpgrade
    }

    fun setEdit(edit: String) {
        this.edit = edit
    }

    fun setEmail(email: String) {
        this.email = email
    }

    fun setEmailAddress(emailAddress: String) {
        this.emailAddress = emailAddress
    }

    fun setEmailText(emailText: String) {
        this.emailText = emailText
    }

    fun setEmployeeActiveText(employeeActiveText: String) {
        this.employeeActiveText = employeeActiveText
    }

    fun setEmployeeExitText(employeeExitText: String) {
        this.employeeExitText = employeeExitText
    }

    fun setEmployeeOffersLogoText(employeeOffersLogoText: String) {
        this.employeeOffersLogoText = employeeOffersLogoText
    }

    fun setEndIn(endIn: String) {
        this.endIn = endIn
    }

    fun setEnterIMEI(enterIMEI: String) {
        this.enterIMEI = enterIMEI
    }

    fun setEnterPhoneNumber(enterPhoneNumber: String) {
        this.enterPhoneNumber = enterPhoneNumber
    }

    fun setEnterValidPhoneNumber(enterValidPhoneNumber: String) {
        this.enterValidPhoneNumber = enterValidPhoneNumber
    }

    fun setEnterVerifyCode(enterVerifyCode: String) {
        this.enterVerifyCode = enterVerifyCode
    }

    fun setErrorMsgOne(errorMsgOne: String) {
        this.errorMsgOne = errorMsgOne
    }

    fun setErrorMsgTwo(errorMsgTwo: String) {
        this.errorMsgTwo = errorMsgTwo
    }

    fun setEvaluation(evaluation: String?) {
        this.evaluation = evaluation
    }

    fun setExclusivePriceForYou(exclusivePriceForYou: String) {
        this.exclusivePriceForYou = exclusivePriceForYou
    }

    fun setExit(exit: String) {
        this.exit = exit
    }

    fun setExpand(expand: String) {
        this.expand = expand
    }

    fun setFailedLoad(failedLoad: String?) {
        this.failedLoad = failedLoad
    }

    fun setFailedToLoad(failedToLoad: String) {
        this.failedToLoad = failedToLoad
    }

    fun setFastest(fastest: String?) {
        this.fastest = fastest
    }

    fun setFeedbackHelp(feedbackHelp: String?) {
        this.feedbackHelp = feedbackHelp
    }

    fun setFeedsTitle(feedsTitle: String) {
        this.feedsTitle = feedsTitle
    }

    fun setFilter(filter: String?) {
        this.filter = filter
    }

    fun setFirstResponderActiveText(firstResponderActiveText: String) {
        this.firstResponderActiveText = firstResponderActiveText
    }

    fun setFirstResponderExitText(firstResponderExitText: String) {
        this.firstResponderExitText = firstResponderExitText
    }

    fun setFirstResponderOffersLogoText(firstResponderOffersLogoText: String) {
        this.firstResponderOffersLogoText = firstResponderOffersLogoText
    }

    fun setFixedGift(fixedGift: String?) {
        this.fixedGift = fixedGift
    }

    fun setFlashSale(flashSale: String) {
        this.flashSale = flashSale
    }

    fun setFoldUp(foldUp: String) {
        this.foldUp = foldUp
    }

    fun setForAgeOver60sActiveText(forAgeOver60sActiveText: String) {
        this.forAgeOver60sActiveText = forAgeOver60sActiveText
    }

    fun setForAgeOver60sExitText(forAgeOver60sExitText: String) {
        this.forAgeOver60sExitText = forAgeOver60sExitText
    }

    fun setForAgeOver60sOffersLogoText(forAgeOver60sOffersLogoText: String) {
        this.forAgeOver60sOffersLogoText = forAgeOver60sOffersLogoText
    }

    fun setFree(free: String?) {
        this.free = free
    }

    fun setFreeGift(freeGift: String?) {
        this.freeGift = freeGift
    }

    fun setFullPriceRevealed(fullPriceRevealed: String) {
        this.fullPriceRevealed = fullPriceRevealed
    }

    fun setFullPriceRevealedTime(fullPriceRevealedTime: String) {
        this.fullPriceRevealedTime = fullPriceRevealedTime
    }

    fun setFullSpecStr(fullSpecStr: String) {
        this.fullSpecStr = fullSpecStr
    }

    fun setGetCode(getCode: String) {
        this.getCode = getCode
    }

    fun setGetFreeGift(getFreeGift: String) {
        this.getFreeGift = getFreeGift
    }

    fun setGetFreeGifts(getFreeGifts: String) {
        this.getFreeGifts = getFreeGifts
    }
}
