package com.ixlalor.app.service.response

import com.google.gson.annotations.SerializedName

/**
 * Localized UI text read from server JSON by Gson. Every property has an initializer, so the
 * no-arg constructor runs and a key missing from the response keeps its English default.
 */
class LocalStringResponse {

    @SerializedName("confirm") // 服务器字段
    private var confirm: String? = "confirm"

    @SerializedName("content_refreshed") // 服务器字段
    private var contentRefreshed: String? = "Content refreshed"

    @SerializedName("str_btn_open") // 服务器字段
    private var btnOpen: String? = "Allow Notification Permission"

    @SerializedName("achievement") // 服务器字段
    private var achievement: String? = "Achievement"

    @SerializedName("badge") // 服务器字段
    private var badge: String? = "badge"

    private var addTradeInToSave: String? = "Add Trade-in to save"
    /**
     * One %s, filled with the bonus amount, for example "Add Trade-in and get up to bonus of $50
     * to save".
     */
    private var addTradeInAndSaveBonus: String? = "Add Trade-in and get up to bonus of %s to save"
    /**
     * The capital D makes the JSON key "Deliver". Lowercasing it would stop matching that key.
     */
    private var Deliver: String? = "Deliver to"
    private var compare: String? = "Compare"
    private var collapse: String? = "Collapse"
    private var add: String? = "Add"
    private var appExclusive: String? = "APP Exclusive"
    private var claimed: String? = "Claimed"
    private var claim: String? = "Claim"
    private var claimedSuccess: String? = "You have claimed the coupon successfully"
    private var delivery: String? = "Delivery"
    private var deliveryTo: String? = "Delivery to"
    private var deliveryAddPinCode: String? = "Add Pin to see accurate delivery time"
    private var contactStore: String? = "Contact Store"
    private var allStore: String? = "See all Stores"
    private var callStore: String? = "Call Store"
    private var bankoffers: String = "Bank Offers"
    private var bankDiscountDetails: String = "Bank Discount Details"
    private var benefits: String = "Benefits"
    private var chooseProduct: String = "Choose a product"
    private var bundleAddOns: String = "Bundle add-ons"
    /**
     * The %s is the discount text, for example "20%" gives "Bundle add-ons at up to 20% OFF".
     */
    private var bundleAddOnsUpToOff: String = "Bundle add-ons at up to %s OFF"
    private var addOns: String = "Add-ons"
    /**
     * continueStr, continueText, addStr and add share default text but are separate keys, so the
     * server may localize each one differently.
     */
    private var continueStr: String = "Continue"
    private var closeStr: String = "Close"
    private var addStr: String = "Add"
    private var calendarTitle: String = "Calendar"
    private var calendarText: String = "To ensure transparency and build trust with our users, we would like to inform you that we need access to your phone in order to synchronize your calendar with our application."
    private var buyWithInvitationCode: String = "Buy with invitation code"
    private var applyNow: String = "Apply now"
    private var ageActiveText: String = "Age Discount Channel"
    private var ageExitText: String = "You can enjoy age discount"
    private var active: String = "Active"
    private var ageOffersLogoText: String = "Age Pricing"
    /**
     * The %s is appended after "Continue ", for example "Continue Checkout".
     */
    private var continueString: String = "Continue %s"
    private var buyWithExchangeNa: String = "Buy with Trade-in"
    private val unlocked: String = "Unlocked"
    private val locked: String = "Locked"
    private var continueText: String = "Continue"
    private var subscribeText: String = "Subscribe"
    /**
     * The %s is a product name inserted mid-sentence.
     */
    private var getUpdatesAboutProducts: String = "Get updates about %s and other OnePlus products."
    private var getCode: String = "Get code"
    private var theFirstToKnow: String = "Always be the first to Know."
    /**
     * The %s is the prize name.
     */
    private var earnChanceWinFree: String = "Earn the chance to win a free %s"
    private var enterVerifyCode: String = "Enter verification code"
    private var enterPhoneNumber: String = "Enter phone number"
    private var emailAddress: String = "Email address"
    private var invalidPhone: String = "Invalid phone number"
    private var invalidCode: String = "Invalid verification code"
    private var invalidEmail: String = "Invalid email address"
    private var youreSubscribed: String = "You're subscribed!"
    private var sendNotificationWhenOpenSale: String = "We’ll send you a notification when the product is about to open sale."
    private var gotIt: String = "Got it"
    private var tradeInDevice: String = "*Trade-in bonus will be applied to you when you send back your device"
    /**
     * In "%ss" the first s is the conversion and the second is a literal seconds suffix, so 30
     * gives "Resend in 30s".
     */
    private var resendIn: String = "Resend in %ss"
    private var tradeInTipsTitle: String = "Remove Trade-in order?"
    private var cancel: String = "Cancel"
    private var tradeInNow: String = "Trade-in Now"
    private var protectionPlan: String? = "Protection Plan"
    private var bonus: String = "Bonus"
    private var tradeShowMore: String = "Show More"
    private var notFindDevice: String = "How does trade-in work?"
    private var instantCredit: String = "Instant Credit"
    private var deviceValueUpto: String = "Device value Up to"
    private var my: String = "My"
    private var tradeInNaEveryone: String = "OnePlus Trade In Open for Everyone"
    private var agreeAndAdd: String = "Agree and Add"
    /**
     * %d needs an integer argument. Passing a String to String.format throws
     * IllegalFormatConversionException. For example 3 gives "3 items selected".
     */
    private var countItemsSelected: String = "%d items selected"
    /**
     * Singular counterpart of countItemsSelected. For example 1 gives "1 item selected".
     */
    private var countItemSelected: String = "%d item selected"
    private var addToCart: String = "Add to cart"
    private var buyNow: String = "Buy now"
    private var comingSoon: String = "Coming soon"
    private var checkCarrierCompatibility: String = "Check carrier compatibility"
    /**
     * The trailing space belongs to the default value, so trimming it changes any text joined
     * after it.
     */
    private var monSun: String = "Mon - Sun "
    private var telphone: String = "Tel:"
    private var notifyMeSuccessDesc: String = "Thanks, we’ll be in touch!"
    private var enterValidPhoneNumber: String = "Please enter a valid phone number"
    private var phoneNumber: String = "Phone Number"
    private var notifyMeDesc: String = "Send me a message when this product is back in stock."
    private var keyFeatures: String = "Key Features"
    private var checkLocalCarrier: String = "Check local carrier 4G(LTE) connectivity"
    private var selectedImmediateReductionText: String = "Trade-in value (Estimated):"
    private var selectedNotImmediateReductionText: String = "Promotion price (Estimated):"
    private var marketingPrice: String = "Marketing price:"
    private var promotion: String = "Promotion"
    private var market: String = "Market"
    /**
     * The six benefits templates use plain %s, so arguments fill placeholders strictly left to
     * right. A server translation that needs another word order has to use indexed forms like
     * %2$s.
     */
    private var benefitsStringOne: String = "Thank you for your purchase! Share the order page for a chance to win %s. Good luck!"
    private var benefitsStringTwo: String = "The %s will be issued to your account once the payment of %s is compeleted."
    private var benefitsStringThree: String = "The %s will be sent to your account once the shipping of the %s starts."
    private var benefitsStringFour: String = "Upon receipt of the %s, the %s will be promptly credited to your account."
    /**
     * Takes four arguments in order: product, start, end, reward. Supplying fewer than the
     * placeholders makes String.format throw MissingFormatArgumentException.
     */
    private var benefitsStringFive: String = "For orders of %s placed between %s and %s, the %s will be sent to your account once the shipping process begins."
    /**
     * Four arguments in order: reward, product, start, end.
     */
    private var benefitsStringSix: String = "The %s is only applicable with eligible purchase of the %s between %s and %s, which can be redeemed after phone is delivered."
    private var selectCarrier: String = "Select carrier"

    // easy upgrade
    private var easyUpgrade: String = "OnePlus Easy Upgrades"
    private var payEasier: String = "Latest Flagship, Everytime"
    private var joinedProgram: String = "You have joined this program"
    /**
     * Two integers, for example 6 and 12 give "6 - 12 months".
     */
    private var months: String = "%d - %d months"
    private var inMonths: String = "in %dth months"
    /**
     * The %s is an already formatted price, for example "$49" gives "$49/mo".
     */
    private var mo: String = "%s/mo"
    private var joinNow: String = "Join now"
    private var buyEasyUpgrade: String = "Buy with Easy Upgrade"
    private var or: String = "or"
    private var other: String = "Other"
    private var others: String = "ANY device"
    private var otherDevice: String = "Other Device"
    private var otherBrand: String = "Other Brands"
    private var otherModel: String = "Other Models"

    // One Plus Trade-in Start
    private var tradeInProgram: String = "Buy with trade-in program"
    private var tradeInAnyDevice: String = "Trade in ANY phone, ANY condition"
    private var tradeInWithAnyDevice: String = "Trade-in any device"
    private var tradeInAnyDeviceBonus: String = "Recycling reward"
    private var whatIsAnything: String = "What is 'Trade-in ANY phone, ANY condition'?"
    private var tradeInAnythingTerms: String = "The OnePlus Trade-In program will accept any device in any condition. We offer an easy way for you to recycle this device for free (plus, you still get a recycling reward)."
    private var selectedExchangeDevice: String = "Your selected Exchange device"
    private var anyDevice: String = "ANY device"
    private var instantDiscount: String = "Trade-in value"
    /**
     * \n splits the note onto its own line above the terms text.
     */
    private var tradeInAnythingNote: String = "Note:\nThe OnePlus Trade-In program will accept any device in any condition. We offer an easy way for you to recycle this device for free (plus, you still get a recycling reward)."
    // One Plus Trade-in End

    // 消息通知弹窗开始
    private var dialogMessage: String = "Enable your message notifications to stay updated with the latest logistics information, exclusive offers, and more."
    /**
     * Same default text as stayConnected, but read from a different key.
     */
    private var dialogBtnText: String = "Stay connected"
    // 消息通知弹窗结束

    // 切换国家或地区通知开启
    private var switchCountryNotifacationTitle: String = "Switch your country or region"
    private var stayConnected: String = "Stay connected"
    private var stayConnectedContent: String = "Turn on notifications to never miss out on great offers."
    // 切换国家或地区通知开启

    // NPS问卷调研
    private var npsDesc: String = "How would you rate your experience on this page?"
    private var npsUriText: String = "Rate now"
    private var termsOfUsage: String = "Terms of usage"
    // NPS问卷调研

    // 早期访问
    private var eaDialogContent: String = "Turn on your message notification and stay connected with new product releases, exclusive offers and more Stay connected."
    private var eaDialogDesc: String = "You can turn off at: Setting---notification at any time."
    private var eaDialogTerms: String = "Special offers, new products, activities and other marketing messages"
    private var messageNotification: String = "Message notification"
    /**
     * The square brackets are literal text, not format placeholders.
     */
    private var messageNotificationDesc: String = "Please keep the [Message channel] open, or you may miss the [Message type] you need."
    private var messageChannel: String = "Message channel"
    private var push: String = "Notification push"
    private var email: String = "Email"
    private var whatsapp: String = "WhatsApp"
    private var messageType: String = "Message type"
    private var messageTypeDesc: String = "Special offers, new products, activities and other marketing messages"
    private var toastDesc: String = "Setting saved. Please allow 24 hours for processing."

    // 刷新失败
    private var failedToLoad: String = "Failed to load"
    private var reloadTips: String = "Please make sure you're connected to the internet and tap the screen to reload."

    // accessibility content description
    private var groupExclusive: String? = "%s Exclusive"
    private var needShoppingHelp: String = "Need shopping help?"
    private var askYourShopping: String = "Ask your Shopping Specialist"
    private var collections: String = "Collections"
    private var expand: String = "Show more topics"
    private var foldUp: String = "hide more topics"
    private var video: String = "video"
    private var returnToPreviousPage: String = "Return to previous page"
    private var shoppingCart: String = "shopping Cart"
    private var notifications: String = "Notifications"
    private var accountInformation: String = "Account information"
    private var contactCustomerService: String = "Contact Customer Service"
    private var switches: String = "Switches"
    private var switchOpen: String = "Switch is open"
    private var switchClose: String = "Switch is close"
    private var strLikeDesc: String = "Like the post"
    private var strSaveDesc: String = "Save the post"
    private var strShareDesc: String = "Share the post"
    private var goToMyOrders: String = "Go to My Orders"
    private var nextPage: String = "Click to jump to Next Page"
    private var selectCountry: String = "Click to jump to select country page"
    private var notifacationSwitch: String = "Click to jump to notifacation switch page"
    private var switchCountry: String = "Click to jump to switch country"
    /**
     * The %s is a price string that is already formatted. originalPrice below follows the same
     * rule.
     */
    private var currentPrice: String = "Current Price: %s"
    private var originalPrice: String = "Original Price: %s"
    private var copyLinkToast: String = "The link has been copied."
    private var couponAndBenefis: String = "Coupon & Benefits"
    /**
     * Legal consent text. A server value replaces it whole.
     */
    private var subscribeTerms: String = "By clicking on the box, I agree to receive marketing emails from OnePlus and the use of my information as described in OnePlus's Privacy Policy."
    private var termsAndConditions: String = "Terms and Conditions"
    private var edit: String = "Edit"
    private var loggedInAccount: String = "Your logged-in account"
    private var suggestedSearches: String = "Suggested Searches"
    private var suggestedLinks: String = "Suggested Links"
    private var doubleClickExit: String = "Double click to exit app"
    private var googlePlayDownloadSuccessTips: String = "An update has just been downloaded."
    private var googlePlayDownloadSuccessRestart: String = "RESTART"
    private var goToPermissions: String = "Go to enable permissions"
    /**
     * The escaped quotes appear literally around switch.
     */
    private var permissionsTip: String = "Please enter the system settings and turn on the camera \"switch\" to use the photo and video functions normally."
    private var dataInitialized: String = "Data is being initialized..."

    // 取消订阅弹窗
    private var unsubscribe: String = "Unsubscribe"
    private var staySubscribed: String = "Stay subscribed"
    private var unsubscribeTitle: String = "Are you sure you want to unsubscribe?"
    private var unsubscribeContent: String = "Once you unsubscribe, you will no longer receive the latest OnePlus updates, news, and exclusive deals."

    fun getAccountInformation(): String {
        return accountInformation
    }

    /**
     * Nullable fields are returned as is. A JSON null in the response overrides the default, so
     * callers need their own fallback.
     */
    fun getAchievement(): String? {
        return achievement
    }

    fun getActive(): String {
        return active
    }

    fun getAdd(): String? {
        return add
    }

    fun getAddOns(): String {
        return addOns
    }

    fun getAddStr(): String {
        return addStr
    }

    fun getAddToCart(): String {
        return addToCart
    }

    fun getAddTradeInAndSaveBonus(): String? {
        return addTradeInAndSaveBonus
    }

    fun getAddTradeInToSave(): String? {
        return addTradeInToSave
    }

    fun getAgeActiveText(): String {
        return ageActiveText
    }

    fun getAgeExitText(): String {
        return ageExitText
    }

    fun getAgeOffersLogoText(): String {
        return ageOffersLogoText
    }

    fun getAgreeAndAdd(): String {
        return agreeAndAdd
    }

    fun getAllStore(): String? {
        return allStore
    }

    fun getAnyDevice(): String {
        return anyDevice
    }

    fun getAppExclusive(): String? {
        return appExclusive
    }

    fun getApplyNow(): String {
        return applyNow
    }

    fun getAskYourShopping(): String {
        return askYourShopping
    }

    fun getBadge(): String? {
        return badge
    }

    fun getBankDiscountDetails(): String {
        return bankDiscountDetails
    }

    fun getBankoffers(): String {
        return bankoffers
    }

    fun getBenefits(): String {
        return benefits
    }

    fun getBenefitsStringFive(): String {
        return benefitsStringFive
    }

    fun getBenefitsStringFour(): String {
        return benefitsStringFour
    }

    fun getBenefitsStringOne(): String {
        return benefitsStringOne
    }

    fun getBenefitsStringSix(): String {
        return benefitsStringSix
    }

    fun getBenefitsStringThree(): String {
        return benefitsStringThree
    }

    fun getBenefitsStringTwo(): String {
        return benefitsStringTwo
    }

    fun getBonus(): String {
        return bonus
    }

    fun getBtnOpen(): String? {
        return btnOpen
    }

    fun getBundleAddOns(): String {
        return bundleAddOns
    }

    fun getBundleAddOnsUpToOff(): String {
        return bundleAddOnsUpToOff
    }

    fun getBuyEasyUpgrade(): String {
        return buyEasyUpgrade
    }

    fun getBuyNow(): String {
        return buyNow
    }

    fun getBuyWithExchangeNa(): String {
        return buyWithExchangeNa
    }

    fun getBuyWithInvitationCode(): String {
        return buyWithInvitationCode
    }

    fun getCalendarText(): String {
        return calendarText
    }

    fun getCalendarTitle(): String {
        return calendarTitle
    }

    fun getCallStore(): String? {
        return callStore
    }

    fun getCancel(): String {
        return cancel
    }

    fun getCheckCarrierCompatibility(): String {
        return checkCarrierCompatibility
    }

    fun getCheckLocalCarrier(): String {
        return checkLocalCarrier
    }

    fun getChooseProduct(): String {
        return chooseProduct
    }

    fun getClaim(): String? {
        return claim
    }

    fun getClaimed(): String? {
        return claimed
    }

    fun getClaimedSuccess(): String? {
        return claimedSuccess
    }

    fun getCloseStr(): String {
        return closeStr
    }

    fun getCollapse(): String? {
        return collapse
    }

    fun getCollections(): String {
        return collections
    }

    fun getComingSoon(): String {
        return comingSoon
    }

    fun getCompare(): String? {
        return compare
    }

    fun getConfirm(): String? {
        return confirm
    }

    fun getContactCustomerService(): String {
        return contactCustomerService
    }

    fun getContactStore(): String? {
        return contactStore
    }

    fun getContentRefreshed(): String? {
        return contentRefreshed
    }

    fun getContinueStr(): String {
        return continueStr
    }

    fun getContinueString(): String {
        return continueString
    }

    fun getContinueText(): String {
        return continueText
    }

    fun getCopyLinkToast(): String {
        return copyLinkToast
    }

    fun getCountItemSelected(): String {
        return countItemSelected
    }

    fun getCountItemsSelected(): String {
        return countItemsSelected
    }

    fun getCouponAndBenefis(): String {
        return couponAndBenefis
    }

    fun getCurrentPrice(): String {
        return currentPrice
    }

    fun getDataInitialized(): String {
        return dataInitialized
    }

    fun getDeliver(): String? {
        return Deliver
    }

    fun getDelivery(): String? {
        return delivery
    }

    fun getDeliveryAddPinCode(): String? {
        return deliveryAddPinCode
    }

    fun getDeliveryTo(): String? {
        return deliveryTo
    }

    fun getDeliveryUnavailable(): String? {
        return deliveryUnavailable
    }

    fun getDepositTill(): String {
        return depositTill
    }
}
