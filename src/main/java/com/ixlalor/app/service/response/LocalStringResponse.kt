package com.ixlalor.app.service.response

import com.google.gson.annotations.SerializedName

/**
 * Gson fills this class by reflection. It has a no-argument constructor because every property has
 * an initializer or is lateinit, so the defaults below are assigned first. Only keys present in
 * the JSON then overwrite them. A missing key keeps the English default.
 */
class LocalStringResponse {
    private var gsonMap: MutableMap<String, String> = mutableMapOf()

    @SerializedName("sort_and_filter")
    private var sortAndFilter: String? = "Sort and filter"

    @SerializedName("results")
    private var results: String? = "results"

    @SerializedName("filter")
    private var filter: String? = "Filter"

    @SerializedName("sort_by")
    private var sortBy: String? = "Sort by"

    @SerializedName("reset")
    private var reset: String? = "reset"

    @SerializedName("confirm")
    private var confirm: String? = "confirm"

    @SerializedName("loading_results")
    private var loadingResults: String? = "Loading results..."

    /**
     * Keys here mix snake_case and camelCase. Gson matches them literally, so "outOfStock" cannot
     * be normalised to "out_of_stock" without losing the server value.
     */
    @SerializedName("outOfStock")
    private var outOfStock: String? = "Out of stock"

    @SerializedName("shipIn")
    private var shipIn: String? = "Ships in"

    /**
     * The trailing space is part of the text, so whatever follows this string can be joined
     * without adding a separator.
     */
    @SerializedName("haveNotInvitationCode")
    private var haveNotInvitationCode: String? = "Don’t have an invitation code? "

    @SerializedName("notifyMe")
    private var notifyMe: String? = "Notify me"

    @SerializedName("new_str")
    private var newStr: String? = "New"

    /**
     * The %s is a format placeholder. Any server translation must keep exactly one %s, or
     * formatting with one argument will fail or drop the value.
     */
    @SerializedName("discount_value_text")
    private var discountValueText: String? = "Up to %s OFF"

    @SerializedName("with_gift")
    private var withGift: String? = "With Gift"

    @SerializedName("red_coins")
    private var redCoins: String? = "Save up to %s with RedCoins"

    @SerializedName("failed_load")
    private var failedLoad: String? = "Failed to load"

    @SerializedName("stop_sale")
    private var stopSale: String? = "Stop sale"

    /**
     * The property name and the key differ. The key "stop_sale_online" is what the JSON must
     * carry.
     */
    @SerializedName("stop_sale_online")
    private var stopSaleIn: String? = "Stop Sale Online"

    @SerializedName("refresh_page")
    private var refreshPage: String? = "Refresh Page"

    @SerializedName("content_refreshed")
    private var contentRefreshed: String? = "Content refreshed"

    @SerializedName("permission_allowed")
    private var permissionAllowed: String? = "Message notification has been successfully enabled."

    @SerializedName("notification")
    private var notification: String? = "Notification"

    /**
     * The key "str_message_empty" feeds notMessage. Searching for the property name alone will not
     * find it in the JSON.
     */
    @SerializedName("str_message_empty")
    private var notMessage: String? = "No message yet"

    @SerializedName("sign_in_tip")
    private var signInTip: String? = "Sign in to view personalised notification and offers."

    @SerializedName("sign_in")
    private var signIn: String? = "Sign In"

    @SerializedName("open_notification_tip")
    private var openNotificationTip: String? =
        "Allow APP notification permission, be the first to obtain Orders/Logistics " +
            "and the latest event information"

    @SerializedName("str_btn_open")
    private var btnOpen: String? = "Allow Notification Permission"

    @SerializedName("achievement")
    private var achievement: String? = "Achievement"

    @SerializedName("badge")
    private var badge: String? = "badge"

    private var tradInExchangeDevices: String? = "Save more upon exchange with old devices."

    private var tradInExchangeDescribe: String? =
        "Upgrade made easy, with enhanced trade-in credit."

    private var tradInExchangeLink: String? = "How does Exchange work?"

    private var tradInLink: String? = "How does Trade-in work?"

    private var tradInBuyWithExchange: String? = "Buy with Exchange"

    private var tradInExchangeMy: String? = "Exchange my"

    private var tradInMy: String? = "Trade-in My"

    private var tradInAnotherDevice: String? = "Select Another Device"

    private var tradInNow: String? = "Exchange Now"

    private var saveWithExchange: String? = "Save with Exchange"

    private var addTradeInToSave: String? = "Add Trade-in to save"

    private var saveWithExchangeBonus: String? = "Save with Exchange and get bonus of %s"

    private var addTradeInAndSaveBonus: String? = "Add Trade-in and get up to bonus of %s to save"

    private var saveWithExchangeEvaluate: String? = "Save %s with Exchange"

    private var saveWithTradeInEvaluate: String? = "Save %s with Trade-in"

    private var tradeInApplied: String? = "Trade-in Applied"

    private var tradInEnterAddress: String? = "Enter address to exchange"

    private var tradInExchangeUnavailable: String? = "Exchange is unavailable at"

    /**
     * Gson key matching is case-sensitive. This field is read from "Deliver", not "deliver".
     */
    private var Deliver: String? = "Deliver to"

    private var tradInDevice: String? = "Device"

    private var tradInValue: String? = "Device value"

    private var tradInLimited: String? = "Limited-time bonus:"

    private var tradInDiscount: String? = "Exchange discount at checkout:"

    private var total: String? = "Total"

    private var specs: String? = "Specs"

    private var highlights: String? = "Highlights"

    private var compare: String? = "Compare"

    private var whatBox: String? = "What’s in the box"

    private var free: String? = "Free"

    /**
     * "OFF" and "off" are two distinct keys and two distinct texts. Merging them or changing
     * either name's case breaks one of them.
     */
    private var OFF: String? = "OFF"

    private var off: String? = "off"

    private var insurance: String? = "Insurance"

    private var popular: String? = "Popular"

    private var showMore: String? = "Show more"

    private var collapse: String? = "Collapse"

    private var taxIncluded: String? = "(Tax included)"

    private var evaluation: String? = "Evaluation"

    private var redCablePro: String? = "Red Cable Pro"

    private var add: String? = "Add"

    private var remove: String? = "Remove"

    private var seeOffers: String? = "See Offers"

    private var inclusiveTaxes: String? = "(inclusive of all taxes)"

    private var serverAuthFailed: String? = "Server authentication failed"

    private var productNotExist: String? = "This product does not exist"

    private var seeMoreProducts: String? = "See more products"

    private var tryAgainLater: String? = "Please try again later."

    private var networkErrorDesc: String? =
        "Please make sure you're connected to the internet and tap the screen to reload."

    private var appExclusive: String? = "APP Exclusive"

    private var fixedGift: String? = "Fixed Gift"

    private var refresh: String? = "Refresh"

    private var operatorOptions: String? = "Other Buying Options"

    private var shareFeedback: String? = "Share your feedback"

    private var feedbackHelp: String? = "Did this page help you?"

    private var offFor: String? = "% off for"

    private var claimed: String? = "Claimed"

    private var claim: String? = "Claim"

    private var claimedSuccess: String? = "You have claimed the coupon successfully"

    /**
     * This takes two %s arguments, filled in order. Both must be supplied, and a translation must
     * keep both placeholders and their order.
     */
    private var saveUpRedCoins: String? = "Save up to %s%s with your RedCoins"

    private var saveRedCoins: String? = "Save %s%s with your RedCoins"

    private var freeGift: String? = "Free Gift(%s)"

    private var delivery: String? = "Delivery"

    private var deliveryTo: String? = "Delivery to"

    private var fastest: String? = "Fastest:"

    private var deliveryUnavailable: String? = "Delivery is unavailable at this PIN"

    private var pickupUnavailable: String? = "Pickup is unavailable for Exchange orders"

    private var deliveryAddPinCode: String? = "Add Pin to see accurate delivery time"

    private var offTime: String? = "(If you order by %s)"

    private var pickUp: String? = "Available Pickup:"

    private var inStock: String? = "In Stock"

    private var contactStore: String? = "Contact Store"

    private var allStore: String? = "See all Stores"

    private var nearStore: String? = "Choose your pickup store"

    private var pickupLocation: String? = "Pickup location"

    private var googleMap: String? = "View on Google Maps"

    private var opensTime: String? = "Opening time"

    private var pleaseCall: String? = "Please call"

    private var callStore: String? = "Call Store"

    /**
     * Declaring a field as non-null String does not stop Gson from writing null into it when the
     * JSON holds an explicit null for the key. Reflection bypasses Kotlin's null checks. Only an
     * absent key keeps the default.
     */
    private var shipInThirtyDays: String = "Ships in about 30 days"

    private var dispatchOn: String = "Dispatch on"

    private var productReviews: String? = "Product Reviews (%s)"

    private var exclusivePriceForYou: String = "Exclusive price for you"

    private var totalSave: String = "Total save"

    private var usedOffAndFreeShip: String = "You’ve used the %s OFF & Free shipping coupon"

    private var usedOffCoupon: String = "You’ve used the %s OFF coupon"

    private var getOffAndFreeShip: String = "Get %s OFF & Free shipping coupon"

    private var getOffCoupon: String = "Get %s OFF coupon"

    private var signInSaveWithRedCoins: String = "Sign in to save up to %s with your RedCoins"

    private var youHaveRedCoinsForDeduction: String = "You have 0 RedCoins for deduction"

    private var saveWithRedCoins: String = "Save %s with your RedCoins"

    private var bankoffers: String = "Bank Offers"

    private var bankDiscountDetails: String = "Bank Discount Details"

    private var benefits: String = "Benefits"

    private var earnRedCoins: String = "Earn %s RedCoins"

    private var chooseProduct: String = "Choose a product"

    private var bundleAddOns: String = "Bundle add-ons"

    private var bundleAddOnsUpToOff: String = "Bundle add-ons at up to %s OFF"

    private var addOns: String = "Add-ons"

    private var productAddedToCart: String = "Product added to cart!"

    private var recommendationsForYou: String = "Here are some recommendations for you"

    private var continueStr: String = "Continue"

    private var closeStr: String = "Close"

    private var addStr: String = "Add"

    private var skipAddOns: String = "Skip add-ons"

    /**
     * itemSelected and itemsSelected form a singular/plural pair. The caller picks one by count,
     * e.g. 1 gives "item selected" and 2 gives "items selected".
     */
    private var itemSelected: String = "item selected"

    private var itemsSelected: String = "items selected"

    private var openForSaleIn: String = "Opening for sale in"

    private var productExclusiveStartIn: String = "This Product is exclusive to %s and above starts in"

    private var productExclusive: String = "This Product is exclusive to %s and above."

    private var feedsTitle: String = "Feed"

    private var savedPosts: String = "Saved posts"

    private var strLike: String = "Like"

    private var strSave: String = "Save"

    private var strShare: String = "Share"

    private var errorMsgOne: String = "Uh-oh! Nothing is found."

    private var errorMsgTwo: String = "Try searching with different filters."

    private var discoverRecommended: String = "Recommended"

    private var discoverMostLiked: String = "Most liked"

    private var discoverNewest: String = "Latest"

    private var permissionTitle: String = "Permission Required"

    private var permissionContent: String = "Please guaranteed the necessary permissions."

    private var permissionAllow: String = "Allow"

    private var permissionReject: String = "Reject"

    private var locationTitle: String = "Location"

    private var locationText: String =
        "For obtaining the pincode of your real-time address, please allow APP access to your location."

    private var calendarTitle: String = "Calendar"

    private var calendarText: String =
        "To ensure transparency and build trust with our users, we would like to inform you that we " +
            "need access to your phone in order to synchronize your calendar with our application."

    private var storageTitle: String = "Storage"

    private var storageText: String =
        "To ensure transparency and build trust with our users, we would like to inform you that we " +
            "need access to your storage in order to store and retrieve data that is necessary for our " +
            "application to function properly."

    private var buyWithInvitationCode: String = "Buy with invitation code"

    private var applyNow: String = "Apply now"

    private var invitationCodeApplied: String = "Invitation code Applied"

    private var titleInvitationCode: String = "invitation code"

    private var invitationCodeNeverExpire: String = "Never expire"

    private var invitationCodeSubmitTooFrequent: String = "Sorry, your action is too frequent, please try again later."

    private var invitationCodeExpired: String = "The invitation code you input is expired."

    private var invitationCodeInvalid: String = "The invitation code you input is invalid."

    private var invitationCodeUsed: String = "The invitation code you input has been used."

    private var preOrder: String = "Pre-order"

    private var payDepositPlaceHolder: String = "Pay %s deposit"

    /**
     * The leading space means this text is meant to follow another string directly, giving for
     * example "Pay %s deposit" + " and get free gift". The plural form below follows the same
     * rule.
     */
    private var getFreeGift: String = " and get free gift"

    private var getFreeGifts: String = " and get free gifts"

    /**
     * This takes two %s arguments in order, both required when formatting.
     */
    private var payRest: String = "Pay the rest in %s to %s."

    private var fullPriceRevealed: String = "Full price will be revealed by then."

    private var fullPriceRevealedTime: String = "Full price will be revealed by %s"

    private var prePayingTerms: String = "Terms and Conditions for Prepaying"

    private var depositTill: String = "Time until deposit payment closes"

    private var startingIn: String = "Starting in"

    private var payDepositStr: String = "Pay deposit"

    private var fullSpecStr: String = "Full specs will be revealed by %s"

    private var preSale: String = "Pre-sale"

    private var payBalance: String = "Pay balance"

    private var flashSale: String = "Flash Sale: Up to %s OFF"

    private var price: String = "Price %s"

    private var endIn: String = "Ends in"

    private var noDeals: String = "No deals left"

    private var snatchFlash: String = "Snatch the Flash Deal"

    private var startIn: String = "Starting in %s"

    private var onlyStock: String = "Only %s in stock"

    private var discountExpired: String = "Uh-oh! The discount you selected just expired. Do you want to continue anyway?"

    private var productOutStock: String =
        "Sorry, the product you added is out of stock, please refresh the page to try again."

    private var npsTitleFeedbacks: String = "Feedbacks"

    private var studentActiveText: String = "Student Discount Channel"

    private var TeacherActiveText: String = "Teacher Discount Channel"

    private var MilitaryActiveText: String = "Military Discount Channel"

    private var policeAndFirefightersActiveText: String = "Police & Firefighters Discount Channel"

    private var healthcareWorkersActiveText: String = "Healthcare workers Discount Channel"

    private var transportStaffActiveText: String = "Transport Staff Discount Channel"

    private var supermarketStaffActiveText: String = "Supermarket staff Discount Channel"

    private var postalAndDeliveryStaffActiveText: String = "Postal & delivery staff Discount Channel"

    private var forAgeOver60sActiveText: String = "For age over 60S Discount Channel"

    private var medicalProfessionalActiveText: String = "Medical Professional Discount Channel"

    private var firstResponderActiveText: String = "First Responder Discount Channel"

    private var ageActiveText: String = "Age Discount Channel"

    private var recentMoverActiveText: String = "Recent Mover Discount Channel"

    /**
     * Underscores and digits in the property name become part of the key, so the JSON key is
     * "under_26S_15_25ActiveText" verbatim.
     */
    private var under_26S_15_25ActiveText: String = "Youth Discount Channel"

    /**
     * The discount groups appear in three parallel sets: *ActiveText, *ExitText and
     * *OffersLogoText. Each set uses the same prefix for a given group, and a new group needs a
     * field in all three.
     */
    private var employeeActiveText: String = "Employee exclusive savings"

    private var studentExitText: String = "You can enjoy student discount"

    private var TeacherExitText: String = "You can enjoy teacher discount"

    private var MilitaryExitText: String = "You can enjoy military discount"

    private var policeAndFirefightersExitText: String = "You can enjoy police & firefighters discount"

    private var healthcareWorkersExitText: String = "You can enjoy healthcare workers discount"

    private var transportStaffExitText: String = "You can enjoy transport staff discount"

    private var supermarketStaffExitText: String = "You can enjoy supermarket staff discount"

    private var postalAndDeliveryStaffExitText: String = "You can enjoy postal & delivery staff discount"

    private var forAgeOver60sExitText: String = "You can enjoy age over 60S discount"

    private var medicalProfessionalExitText: String = "You can enjoy medical professional discount"

    private var firstResponderExitText: String = "You can enjoy first responder discount"

    private var ageExitText: String = "You can enjoy age discount"

    private var recentMoverExitText: String = "You can enjoy recent mover discount"

    private var under_26S_15_25ExitText: String = "You can enjoy youth discount"

    private var employeeExitText: String = "You can enjoy employee discount"

    private var exit: String = "Exit"

    private var active: String = "Active"

    private var studentOffersLogoText: String = "Student Pricing"

    private var TeacherOffersLogoText: String = "Teacher Pricing"

    private var MilitaryOffersLogoText: String = "Military Pricing"

    private var policeAndFirefightersOffersLogoText: String = "Police & Firefighters Pricing"

    private var healthcareWorkersOffersLogoText: String = "Healthcare workers Pricing"

    private var transportStaffOffersLogoText: String = "Transport staff Pricing"

    private var supermarketStaffOffersLogoText: String = "Supermarket staff Pricing"

    private var postalAndDeliveryStaffOffersLogoText: String = "Postal & Delivery staff Pricing"

    private var forAgeOver60sOffersLogoText: String = "For age over 60S Pricing"

    private var medicalProfessionalOffersLogoText: String = "Medical professional Pricing"

    private var firstResponderOffersLogoText: String = "First responder Pricing"

    private var ageOffersLogoText: String = "Age Pricing"

    private var recentMoverOffersLogoText: String = "Recent mover Pricing"

    private var under_26S_15_25OffersLogoText: String = "Youth Pricing"

    private var employeeOffersLogoText: String = "Employee Pricing"

    private var whatsAppText: String = "Have questions?"

    private var tradeInBlankErrorText: String = "IMEI number cannot be blank"

    /**
     * The 15 here and the "15-digit" in inputImeiHint describe the same IMEI length, so the two
     * texts should stay in step.
     */
    private var tradeInNumberCountErrorText: String = "Sorry, the length of IMEI number should be 15"

    private var yes: String = "Yes"

    private var no: String = "No"

    private var previous: String = "Previous"

    private var continueString: String = "Continue %s"

    private var selectDevice: String = "Select device"

    private var selectBand: String = "Select brand"

    private var selectModel: String = "Select model"

    private var selectStorage: String = "Select storage"

    private var selectNetwork: String = "Select network"

    private var selectedDeviceTitle: String = "Your selected Trade-in device:"

    private var oldDeviceValue: String = "Old device value:"

    private var tradeInBonus: String = "Trade-in bonus:"

    private var recyclingReward: String = "Recycling reward:"

    private var enterIMEI: String = "Enter IMEI"

    private var tradeInAmount: String = "Total Trade-in Amount:"

    private var getImeiTip: String =
        "Dial *#06# on the dial pad of your device to get the IMEI number. If there are two IMEI " +
            "numbers, enter the first IMEI number (IMEI1)."

    private var inputImeiHint: String = "Your 15-digit IMEI number"

    private var receiveYourDevice: String = "The trade-in bonus will be sent to you when we " +
        "receive your device."

    private var tradeInNoteText: String = "Note:\n 1. Send in your old device on time to avoid " +
        "being charged for the bonus.if your Trade-in device gets rejected, you can pay the trade-in " +
        "value and bonus to keep your new phone.\n 2. The trade-in is operated by OnePlus’s service " +
        "provider Corporate Mobile Recycling Ltd."

    private var emailText: String = "Email"

    private var submitText: String = "Submit"

    private var notifyMeConditionsString: String =
        "By clicking on the box, I agree to receive marketing messages from OnePlus and the use of " +
            "my information as described in OnePlus's Privacy Policy.Terms and Conditions</a>"

    private var notifyMeSendEmailString: String =
        "Send me an email when this product is available for immediate shipping."

    private var upTo: String = "Up to"

    private var priceUnrevealed: String = "Price unrevealed"

    private var buyWithExchangeNa: String = "Buy with Trade-in"

    private var tradeInNowNa: String = "Trade in Eligible Device"

    private var revealedTip: String = "Price will be revealed during the launch event."

    private var tradInExchangeDescribeNa: String? = "Save up to s% when you trade in your old phone"

    /**
     * lateinit fields have no default. If the JSON lacks the key, the field stays unassigned, and
     * reading it throws UninitializedPropertyAccessException instead of falling back to English.
     * An explicit JSON null has the same effect, because lateinit treats a null backing field as
     * uninitialized.
     */
    private lateinit var unlocked : String

    private lateinit var locked : String

    private lateinit var continueText : String

    private lateinit var subscribeText : String

    private lateinit var getUpdatesAboutProducts : String

    private lateinit var getCode : String

    private lateinit var theFirstToKnow : String

    private lateinit var earnChanceWinFree : String

    private lateinit var enterVerifyCode : String

    private lateinit var enterPhoneNumber : String

    private lateinit var emailAddress : String

    private lateinit var invalidPhone : String

    private lateinit var invalidCode : String

    private lateinit var invalidEmail : String

    private lateinit var youreSubscribed : String

    private lateinit var sendNotificationWhenOpenSale : String

    private lateinit var gotIt : String

    private lateinit var tradeInDevice : String

    private lateinit var resendIn : String

    private lateinit var tradeInTipsTitle : String

    private lateinit var cancel : String

    private lateinit var tradeInNow : String

    /**
     * Unlike the lateinit neighbours, this is nullable with a null default. A missing key leaves
     * null, which a reader must handle, instead of throwing on access.
     */
    private var protectionPlan : String? = null

    private lateinit var bonus : String

    private lateinit var tradeShowMore : String

    private lateinit var notFindDevice : String

    private lateinit var instantCredit : String

    private lateinit var deviceValueUpto : String

    private lateinit var my : String

    private lateinit var tradeInNaEveryone : String

    private lateinit var agreeAndAdd : String

    /**
     * countItemsSelected and countItemSelected form a plural/singular pair chosen by count. Both
     * come only from the server, because they are lateinit with no fallback text.
     */
    private lateinit var countItemsSelected : String

    private lateinit var countItemSelected : String

    private lateinit var addToCart : String

    private lateinit var buyNow : String

    private lateinit var comingSoon : String

    private lateinit var checkCarrierCompatibility : String

    private lateinit var monSun : String

    private lateinit var telphone : String

    private lateinit var notifyMeSuccessDesc : String

    private lateinit var enterValidPhoneNumber : String

    private lateinit var phoneNumber : String

    private lateinit var notifyMeDesc : String

    private lateinit var keyFeatures : String

    private lateinit var checkLocalCarrier : String
}
