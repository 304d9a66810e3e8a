package com.ixlalor.app.service.response

import com.google.gson.annotations.SerializedName

/**
 * Holds UI strings read from JSON by Gson. Each default is the English text shown when the JSON
 * omits that key. Defaults survive only when Gson builds the object through the no-argument
 * constructor. An explicit JSON null still overwrites the default, even on non-null String
 * properties, because Gson sets fields reflectively.
 */
class LocalStringResponse {
    @SerializedName("sort_and_filter")
    var sortAndFilter: String? = "Sort and filter"

    @SerializedName("results")
    var results: String? = "results"

    @SerializedName("sort_by")
    var sortBy: String? = "Sort by"

    @SerializedName("reset")
    var reset: String? = "reset"

    /**
     * This key is camelCase, unlike its snake_case neighbours. It must match the payload exactly
     * as written.
     */
    @SerializedName("shipIn")
    var shipIn: String? = "Ships in"

    @SerializedName("stop_sale")
    var stopSale: String? = "Stop sale"

    /**
     * The property name and the JSON key differ. Renaming stopSaleIn is harmless, but changing the
     * key string stops it matching the payload.
     */
    @SerializedName("stop_sale_online")
    var stopSaleIn: String? = "Stop Sale Online"

    @SerializedName("sign_in_tip")
    var signInTip: String? = "Sign in to view personalised notification and offers."

    @SerializedName("sign_in")
    var signIn: String? = "Sign In"

    var saveWithExchange: String? = "Save with Exchange"

    /**
     * One %s argument, e.g. String.format(saveWithExchangeBonus, "500") gives "Save with Exchange
     * and get bonus of 500".
     */
    var saveWithExchangeBonus: String? = "Save with Exchange and get bonus of %s"

    var saveWithExchangeEvaluate: String? = "Save %s with Exchange"

    var saveWithTradeInEvaluate: String? = "Save %s with Trade-in"

    var specs: String? = "Specs"

    var showMore: String? = "Show more"

    var taxIncluded: String? = "(Tax included)"

    var remove: String? = "Remove"

    var seeOffers: String? = "See Offers"

    var serverAuthFailed: String? = "Server authentication failed"

    var seeMoreProducts: String? = "See more products"

    var shareFeedback: String? = "Share your feedback"

    /**
     * Takes two format arguments printed back to back with no space between them. Passing only one
     * makes String.format throw MissingFormatArgumentException.
     */
    var saveUpRedCoins: String? = "Save up to %s%s with your RedCoins"

    /**
     * Same two-argument layout as saveUpRedCoins, so callers can pass the same pair to either.
     */
    var saveRedCoins: String? = "Save %s%s with your RedCoins"

    /**
     * From here on the properties are typed non-null String, yet a JSON null can still land in
     * them at runtime, as noted on the class.
     */
    var shipInThirtyDays: String = "Ships in about 30 days"

    var signInSaveWithRedCoins: String = "Sign in to save up to %s with your RedCoins"

    var saveWithRedCoins: String = "Save %s with your RedCoins"

    var skipAddOns: String = "Skip add-ons"

    var savedPosts: String = "Saved posts"

    var strLike: String = "Like"

    var strSave: String = "Save"

    var strShare: String = "Share"

    var storageTitle: String = "Storage"

    var storageText: String = "To ensure transparency and build trust with our users, we would like to inform you that we need access to your storage in order to store and retrieve data that is necessary for our application to function properly."

    var startingIn: String = "Starting in"

    var snatchFlash: String = "Snatch the Flash Deal"

    /**
     * One %s argument, e.g. "2 days" gives "Starting in 2 days". startingIn above is the same
     * phrase without a placeholder, for labels that show the time separately.
     */
    var startIn: String = "Starting in %s"

    var studentActiveText: String = "Student Discount Channel"

    var supermarketStaffActiveText: String = "Supermarket staff Discount Channel"

    var studentExitText: String = "You can enjoy student discount"

    var supermarketStaffExitText: String = "You can enjoy supermarket staff discount"

    var studentOffersLogoText: String = "Student Pricing"

    var supermarketStaffOffersLogoText: String = "Supermarket staff Pricing"

    var selectDevice: String = "Select device"

    /**
     * The JSON key is "selectBand" as spelled here, not the word in the text. Correcting the
     * spelling of the property would break the match.
     */
    var selectBand: String = "Select brand"

    var selectModel: String = "Select model"

    var selectStorage: String = "Select storage"

    var selectNetwork: String = "Select network"

    var selectedDeviceTitle: String = "Your selected Trade-in device:"

    var submitText: String = "Submit"

    var revealedTip: String = "Price will be revealed during the launch event."
    var subscribeText: String
    var sendNotificationWhenOpenSale: String
    var resendIn: String
    var selectedImmediateReductionText: String
    var selectedNotImmediateReductionText: String
    var selectCarrier: String
    var selectedExchangeDevice: String
    var switchCountryNotifacationTitle: String
    var stayConnected: String
    var stayConnectedContent: String
    var returnToPreviousPage: String
    var shoppingCart: String
    var switches: String
    var switchOpen: String
    var switchClose: String
    var strLikeDesc: String
    var strSaveDesc: String
    var strShareDesc: String
    var selectCountry: String
    var switchCountry: String
    var subscribeTerms: String
    var suggestedSearches: String
    var suggestedLinks: String
    var staySubscribed: String

    fun getTeacherActiveText(): String {
        return this.TeacherActiveText
    }

    fun getTeacherExitText(): String {
        return this.TeacherExitText
    }

    fun getTeacherOffersLogoText(): String {
        return this.TeacherOffersLogoText
    }

    fun getTelphone(): String {
        return this.telphone
    }

    fun getTermsAndConditions(): String {
        return this.termsAndConditions
    }

    fun getTermsOfUsage(): String {
        return this.termsOfUsage
    }

    fun getTheFirstToKnow(): String {
        return this.theFirstToKnow
    }

    fun getTitleInvitationCode(): String {
        return this.titleInvitationCode
    }

    fun getToastDesc(): String {
        return this.toastDesc
    }

    /**
     * Nullable return: callers must handle null before formatting or displaying it.
     */
    fun getTotal(): String? {
        return this.total
    }

    fun getTotalSave(): String {
        return this.totalSave
    }

    /**
     * The tradIn getters return String?, while the tradeIn getters further down return String.
     * Null checks are needed only on this group.
     */
    fun getTradInAnotherDevice(): String? {
        return this.tradInAnotherDevice
    }

    fun getTradInBuyWithExchange(): String? {
        return this.tradInBuyWithExchange
    }

    fun getTradInDevice(): String? {
        return this.tradInDevice
    }

    fun getTradInDiscount(): String? {
        return this.tradInDiscount
    }

    fun getTradInEnterAddress(): String? {
        return this.tradInEnterAddress
    }

    fun getTradInExchangeDescribe(): String? {
        return this.tradInExchangeDescribe
    }

    fun getTradInExchangeDescribeNa(): String? {
        return this.tradInExchangeDescribeNa
    }

    fun getTradInExchangeDevices(): String? {
        return this.tradInExchangeDevices
    }

    fun getTradInExchangeLink(): String? {
        return this.tradInExchangeLink
    }

    fun getTradInExchangeMy(): String? {
        return this.tradInExchangeMy
    }

    fun getTradInExchangeUnavailable(): String? {
        return this.tradInExchangeUnavailable
    }

    fun getTradInLimited(): String? {
        return this.tradInLimited
    }

    fun getTradInLink(): String? {
        return this.tradInLink
    }

    fun getTradInMy(): String? {
        return this.tradInMy
    }

    fun getTradInNow(): String? {
        return this.tradInNow
    }

    fun getTradInValue(): String? {
        return this.tradInValue
    }

    fun getTradeInAmount(): String {
        return this.tradeInAmount
    }

    fun getTradeInAnyDevice(): String {
        return this.tradeInAnyDevice
    }

    fun getTradeInAnyDeviceBonus(): String {
        return this.tradeInAnyDeviceBonus
    }

    fun getTradeInAnythingNote(): String {
        return this.tradeInAnythingNote
    }

    fun getTradeInAnythingTerms(): String {
        return this.tradeInAnythingTerms
    }

    fun getTradeInApplied(): String? {
        return this.tradeInApplied
    }

    fun getTradeInBlankErrorText(): String {
        return this.tradeInBlankErrorText
    }

    fun getTradeInBonus(): String {
        return this.tradeInBonus
    }

    fun getTradeInDevice(): String {
        return this.tradeInDevice
    }

    fun getTradeInNaEveryone(): String {
        return this.tradeInNaEveryone
    }

    fun getTradeInNoteText(): String {
        return this.tradeInNoteText
    }

    fun getTradeInNow(): String {
        return this.tradeInNow
    }

    fun getTradeInNowNa(): String {
        return this.tradeInNowNa
    }

    fun getTradeInNumberCountErrorText(): String {
        return this.tradeInNumberCountErrorText
    }

    fun getTradeInProgram(): String {
        return this.tradeInProgram
    }

    fun getTradeInTipsTitle(): String {
        return this.tradeInTipsTitle
    }

    fun getTradeInWithAnyDevice(): String {
        return this.tradeInWithAnyDevice
    }

    fun getTradeShowMore(): String {
        return this.tradeShowMore
    }

    fun getTransportStaffActiveText(): String {
        return this.transportStaffActiveText
    }

    fun getTransportStaffExitText(): String {
        return this.transportStaffExitText
    }

    fun getTransportStaffOffersLogoText(): String {
        return this.transportStaffOffersLogoText
    }

    fun getTryAgainLater(): String? {
        return this.tryAgainLater
    }

    /**
     * The name is kept exactly as it stands, since it follows the property it reads.
     */
    fun getUnder_26S_15_25ActiveText(): String {
        return this.under_26S_15_25ActiveText
    }

    fun getUnder_26S_15_25ExitText(): String {
        return this.under_26S_15_25ExitText
    }

    fun getUnder_26S_15_25OffersLogoText(): String {
        return this.under_26S_15_25OffersLogoText
    }

    fun getUnlocked(): String {
        return this.unlocked
    }

    fun getUnsubscribe(): String {
        return this.unsubscribe
    }

    fun getUnsubscribeContent(): String {
        return this.unsubscribeContent
    }

    fun getUnsubscribeTitle(): String {
        return this.unsubscribeTitle
    }

    fun getUpTo(): String {
        return this.upTo
    }

    fun getUsedOffAndFreeShip(): String {
        return this.usedOffAndFreeShip
    }

    fun getUsedOffCoupon(): String {
        return this.usedOffCoupon
    }

    fun getVideo(): String {
        return this.video
    }

    fun getWhatBox(): String? {
        return this.whatBox
    }

    fun getWhatIsAnything(): String {
        return this.whatIsAnything
    }

    fun getWhatsAppText(): String {
        return this.whatsAppText
    }

    fun getWhatsapp(): String {
        return this.whatsapp
    }

    fun getWithGift(): String? {
        return this.withGift
    }

    fun getYes(): String {
        return this.yes
    }

    fun getYouHaveRedCoinsForDeduction(): String {
        return this.youHaveRedCoinsForDeduction
    }

    fun getYoureSubscribed(): String {
        return this.youreSubscribed
    }

    /**
     * Setters taking a non-null String reject null at the Kotlin call site. Setters with a String?
     * parameter, such as setAchievement, accept it.
     */
    fun setAccountInformation(accountInformation: String) {
        this.accountInformation = accountInformation
    }

    /**
     * Accepts null, which then reaches anything reading this value.
     */
    fun setAchievement(achievement: String?) {
        this.achievement = achievement
    }

    fun setActive(active: String) {
        this.active = active
    }

    fun setAdd(add: String?) {
        this.add = add
    }

    fun setAddOns(addOns: String) {
        this.addOns = addOns
    }

    fun setAddStr(addStr: String) {
        this.addStr = addStr
    }

    fun setAddToCart(addToCart: String) {
        this.addToCart = addToCart
    }

    fun setAddTradeInAndSaveBonus(addTradeInAndSaveBonus: String?) {
        this.addTradeInAndSaveBonus = addTradeInAndSaveBonus
    }

    fun setAddTradeInToSave(addTradeInToSave: String?) {
        this.addTradeInToSave = addTradeInToSave
    }

    fun setAgeActiveText(ageActiveText: String) {
        this.ageActiveText = ageActiveText
    }

    fun setAgeExitText(ageExitText: String) {
        this.ageExitText = ageExitText
    }

    fun setAgeOffersLogoText(ageOffersLogoText: String) {
        this.ageOffersLogoText = ageOffersLogoText
    }

    fun setAgreeAndAdd(agreeAndAdd: String) {
        this.agreeAndAdd = agreeAndAdd
    }

    fun setAllStore(allStore: String?) {
        this.allStore = allStore
    }

    fun setAnyDevice(anyDevice: String) {
        this.anyDevice = anyDevice
    }

    fun setAppExclusive(appExclusive: String?) {
        this.appExclusive = appExclusive
    }

    fun setApplyNow(applyNow: String) {
        this.applyNow = applyNow
    }

    fun setAskYourShopping(askYourShopping: String) {
        this.askYourShopping = askYourShopping
    }

    fun setBadge(badge: String?) {
        this.badge = badge
    }

    fun setBankDiscountDetails(bankDiscountDetails: String) {
        this.bankDiscountDetails = bankDiscountDetails
    }

    fun setBankoffers(bankoffers: String) {
        this.bankoffers = bankoffers
    }

    fun setBenefits(benefits: String) {
        this.benefits = benefits
    }

    fun setBenefitsStringFive(benefitsStringFive: String) {
        this.benefitsStringFive = benefitsStringFive
    }

    fun setBenefitsStringFour(benefitsStringFour: String) {
        this.benefitsStringFour = benefitsStringFour
    }

    fun setBenefitsStringOne(benefitsStringOne: String) {
        this.benefitsStringOne = benefitsStringOne
    }

    fun setBenefitsStringSix(benefitsStringSix: String) {
        this.benefitsStringSix = benefitsStringSix
    }

    fun setBenefitsStringThree(benefitsStringThree: String) {
        this.benefitsStringThree = benefitsStringThree
    }

    fun setBenefitsStringTwo(benefitsStringTwo: String) {
        this.benefitsStringTwo = benefitsStringTwo
    }

    fun setBonus(bonus: String) {
        this.bonus = bonus
    }
}
