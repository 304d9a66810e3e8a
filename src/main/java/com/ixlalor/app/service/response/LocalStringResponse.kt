/*
 * Holds the app's display texts in one object that Gson fills from a JSON payload. Most fields
 * carry an English default, so a screen still has text when the payload leaves a key out. Fields
 * marked @SerializedName bind to the quoted key. The unannotated fields bind by their exact field
 * name under Gson's default naming, so renaming one of them quietly changes the key it reads. Many
 * values are Formatter templates whose %s or %d slots callers fill in order. The lateinit
 * properties have no default, so a payload key or a setter must supply them before any read,
 * otherwise the read throws; the getX and setX methods below only return or assign these fields.
 */
package com.ixlalor.app.service.response

import com.google.gson.annotations.SerializedName

class LocalStringResponse {
    /**
     * Starts as an empty insertion-ordered map from mutableMapOf and is filled only if the payload
     * has an object under the key "gsonMap"; no method here reads or changes its entries, and
     * getGsonMap hands out this same instance rather than a copy.
     */
    @JvmField var gsonMap: MutableMap<String, String> = mutableMapOf()

    /**
     * The annotation value, not the Kotlin name, is the JSON key, so this field can be renamed
     * freely, while changing "sort_and_filter" stops it binding to payloads that still send the
     * old key; a missing key simply leaves the default text.
     */
    @SerializedName("sort_and_filter")
    @JvmField var sortAndFilter: String? = "Sort and filter"

    @SerializedName("results")
    @JvmField var results: String? = "results"

    @SerializedName("filter")
    @JvmField var filter: String? = "Filter"

    @SerializedName("sort_by")
    @JvmField var sortBy: String? = "Sort by"

    @SerializedName("reset")
    @JvmField var reset: String? = "reset"

    @SerializedName("confirm")
    @JvmField var confirm: String? = "confirm"

    @SerializedName("loading_results")
    @JvmField var loadingResults: String? = "Loading results..."

    /**
     * Here the key equals the field name, so under default naming the annotation changes nothing
     * yet, but it keeps the key fixed if the field is renamed, which the unannotated fields
     * further down do not get.
     */
    @SerializedName("outOfStock")
    @JvmField var outOfStock: String? = "Out of stock"

    @SerializedName("shipIn")
    @JvmField var shipIn: String? = "Ships in"

    /**
     * The trailing space belongs to the default, so text appended right after it stays one word
     * apart; a payload value replaces the whole string, space included, and must bring its own
     * separator if one is wanted.
     */
    @SerializedName("haveNotInvitationCode")
    @JvmField var haveNotInvitationCode: String? = "Don’t have an invitation code? "

    @SerializedName("notifyMe")
    @JvmField var notifyMe: String? = "Notify me"

    /**
     * Bound to "new_str" rather than "newStr", so a search for the payload key will not find this
     * field by its name, nor its accessors getNewStr and setNewStr.
     */
    @SerializedName("new_str")
    @JvmField var newStr: String? = "New"

    /**
     * Formatter template with one %s: String.format(discountValueText, "20%") gives "Up to 20%
     * OFF", since a percent sign inside an argument is copied as is and only the template itself
     * is parsed. The field is nullable, and a null template makes String.format throw.
     */
    @SerializedName("discount_value_text")
    @JvmField var discountValueText: String? = "Up to %s OFF"

    @SerializedName("with_gift")
    @JvmField var withGift: String? = "With Gift"

    /**
     * Takes one argument, while saveUpRedCoins and saveRedCoins further down take two; putting a
     * two-slot field where a single-argument format call expects this one makes that call throw
     * MissingFormatArgumentException.
     */
    @SerializedName("red_coins")
    @JvmField var redCoins: String? = "Save up to %s with RedCoins"

    @SerializedName("failed_load")
    @JvmField var failedLoad: String? = "Failed to load"

    @SerializedName("stop_sale")
    @JvmField var stopSale: String? = "Stop sale"

    /**
     * The key "stop_sale_online" does not match the field name stopSaleIn, and stopSale just above
     * binds to "stop_sale"; they are separate texts with separate setters and neither falls back
     * to the other.
     */
    @SerializedName("stop_sale_online")
    @JvmField var stopSaleIn: String? = "Stop Sale Online"

    @SerializedName("refresh_page")
    @JvmField var refreshPage: String? = "Refresh Page"

    @SerializedName("content_refreshed")
    @JvmField var contentRefreshed: String? = "Content refreshed"

    @SerializedName("permission_allowed")
    @JvmField var permissionAllowed: String? = "Message notification has been successfully enabled."

    @SerializedName("notification")
    @JvmField var notification: String? = "Notification"

    /**
     * Bound to "str_message_empty", so the payload key and the name notMessage used by
     * getNotMessage and setNotMessage-style callers share no spelling; look the field up by the
     * annotation when tracing a key.
     */
    @SerializedName("str_message_empty")
    @JvmField var notMessage: String? = "No message yet"

    @SerializedName("sign_in_tip")
    @JvmField var signInTip: String? = "Sign in to view personalised notification and offers."

    @SerializedName("sign_in")
    @JvmField var signIn: String? = "Sign In"

    /**
     * The two literals join into one constant at compile time; the space closing the first piece
     * is the only thing separating "Logistics" from "and" in the resulting sentence.
     */
    @SerializedName("open_notification_tip")
    @JvmField var openNotificationTip: String? =
        "Allow APP notification permission, be the first to obtain Orders/Logistics " +
            "and the latest event information"

    /**
     * Bound to "str_btn_open"; the accessors getBtnOpen and setBtnOpen follow the field name, not
     * the key.
     */
    @SerializedName("str_btn_open")
    @JvmField var btnOpen: String? = "Allow Notification Permission"

    @SerializedName("achievement")
    @JvmField var achievement: String? = "Achievement"

    @SerializedName("badge")
    @JvmField var badge: String? = "badge"

    @JvmField var tradInExchangeDevices: String? = "Save more upon exchange with old devices."

    @JvmField var tradInExchangeDescribe: String? =
        "Upgrade made easy, with enhanced trade-in credit."

    @JvmField var tradInExchangeLink: String? = "How does Exchange work?"

    @JvmField var tradInLink: String? = "How does Trade-in work?"

    @JvmField var tradInBuyWithExchange: String? = "Buy with Exchange"

    @JvmField var tradInExchangeMy: String? = "Exchange my"

    @JvmField var tradInMy: String? = "Trade-in My"

    @JvmField var tradInAnotherDevice: String? = "Select Another Device"

    @JvmField var tradInNow: String? = "Exchange Now"

    @JvmField var saveWithExchange: String? = "Save with Exchange"

    @JvmField var addTradeInToSave: String? = "Add Trade-in to save"

    /**
     * One slot for the bonus text: String.format(saveWithExchangeBonus, "$50") gives "Save with
     * Exchange and get bonus of $50". The field is nullable, and formatting a null template
     * throws, so a payload null reaches callers unchanged.
     */
    @JvmField var saveWithExchangeBonus: String? = "Save with Exchange and get bonus of %s"

    /**
     * The single %s sits mid-sentence, so String.format(addTradeInAndSaveBonus, "$20") yields "Add
     * Trade-in and get up to bonus of $20 to save", with the words after the slot kept in place.
     */
    @JvmField var addTradeInAndSaveBonus: String? = "Add Trade-in and get up to bonus of %s to save"

    /**
     * This and saveWithTradeInEvaluate below are parallel one-slot templates that differ only in
     * their fixed wording; String.format(saveWithExchangeEvaluate, "$30") gives "Save $30 with
     * Exchange", and each binds to its own key.
     */
    @JvmField var saveWithExchangeEvaluate: String? = "Save %s with Exchange"

    @JvmField var saveWithTradeInEvaluate: String? = "Save %s with Trade-in"

    @JvmField var tradeInApplied: String? = "Trade-in Applied"

    @JvmField var tradInEnterAddress: String? = "Enter address to exchange"

    @JvmField var tradInExchangeUnavailable: String? = "Exchange is unavailable at"

    /**
     * Capitalised field name, so its key under default naming is "Deliver" with a capital D; a
     * payload sending "deliver" leaves the default in place because Gson matches names
     * case-sensitively. setDeliver can assign it without this, since its lowercase parameter does
     * not shadow it.
     */
    @JvmField var Deliver: String? = "Deliver to"

    @JvmField var tradInDevice: String? = "Device"

    @JvmField var tradInValue: String? = "Device value"

    @JvmField var tradInLimited: String? = "Limited-time bonus:"

    @JvmField var tradInDiscount: String? = "Exchange discount at checkout:"

    @JvmField var total: String? = "Total"

    @JvmField var specs: String? = "Specs"

    @JvmField var highlights: String? = "Highlights"

    @JvmField var compare: String? = "Compare"

    @JvmField var whatBox: String? = "What’s in the box"

    @JvmField var free: String? = "Free"

    /**
     * OFF and off below are two distinct fields whose names differ only in case; they bind to the
     * distinct keys "OFF" and "off", have separate accessors getOFF/setOFF and getOff/setOff, and
     * setting one never changes the other.
     */
    @JvmField var OFF: String? = "OFF"

    @JvmField var off: String? = "off"

    @JvmField var insurance: String? = "Insurance"

    @JvmField var popular: String? = "Popular"

    @JvmField var showMore: String? = "Show more"

    @JvmField var collapse: String? = "Collapse"

    @JvmField var taxIncluded: String? = "(Tax included)"

    @JvmField var evaluation: String? = "Evaluation"

    @JvmField var redCablePro: String? = "Red Cable Pro"

    /**
     * add here and addStr further down hold the same default "Add" but are independent: a payload
     * that supplies only "add" leaves addStr at its English default, and the reverse.
     */
    @JvmField var add: String? = "Add"

    @JvmField var remove: String? = "Remove"

    @JvmField var seeOffers: String? = "See Offers"

    @JvmField var inclusiveTaxes: String? = "(inclusive of all taxes)"

    @JvmField var serverAuthFailed: String? = "Server authentication failed"

    @JvmField var productNotExist: String? = "This product does not exist"

    @JvmField var seeMoreProducts: String? = "See more products"

    @JvmField var tryAgainLater: String? = "Please try again later."

    /**
     * Same default text as reloadTips further down but a different key, so a payload has to supply
     * both keys to change the text in both places.
     */
    @JvmField var networkErrorDesc: String? =
        "Please make sure you're connected to the internet and tap the screen to reload."

    @JvmField var appExclusive: String? = "APP Exclusive"

    @JvmField var fixedGift: String? = "Fixed Gift"

    @JvmField var refresh: String? = "Refresh"

    @JvmField var operatorOptions: String? = "Other Buying Options"

    @JvmField var shareFeedback: String? = "Share your feedback"

    @JvmField var feedbackHelp: String? = "Did this page help you?"

    /**
     * Unlike the %s templates, this text must never be passed to String.format as a template:
     * Formatter reads the "% o" at its start as an octal conversion with a space flag and throws,
     * so it only works as plain text joined to other strings.
     */
    @JvmField var offFor: String? = "% off for"

    @JvmField var claimed: String? = "Claimed"

    @JvmField var claim: String? = "Claim"

    @JvmField var claimedSuccess: String? = "You have claimed the coupon successfully"

    /**
     * Two adjacent %s slots filled in order, e.g. String.format(saveUpRedCoins, "$", "5") places
     * "$5" right after "Save up to "; passing only one argument throws
     * MissingFormatArgumentException, and swapping the arguments swaps their printed order.
     */
    @JvmField var saveUpRedCoins: String? = "Save up to %s%s with your RedCoins"

    /**
     * Also two slots, whereas saveWithRedCoins further down (non-null) has one; the names are
     * close, so the argument count has to be checked against whichever field is chosen.
     */
    @JvmField var saveRedCoins: String? = "Save %s%s with your RedCoins"

    /**
     * No space before the parenthesis: String.format(freeGift, 2) gives "Free Gift(2)"; %s accepts
     * a number as well as a string because it prints the argument's toString.
     */
    @JvmField var freeGift: String? = "Free Gift(%s)"

    @JvmField var delivery: String? = "Delivery"

    @JvmField var deliveryTo: String? = "Delivery to"

    @JvmField var fastest: String? = "Fastest:"

    @JvmField var deliveryUnavailable: String? = "Delivery is unavailable at this PIN"

    @JvmField var pickupUnavailable: String? = "Pickup is unavailable for Exchange orders"

    @JvmField var deliveryAddPinCode: String? = "Add Pin to see accurate delivery time"

    /**
     * The whole sentence, parentheses included, is the template, so String.format(offTime, "5 PM")
     * returns "(If you order by 5 PM)" with nothing left to wrap around it.
     */
    @JvmField var offTime: String? = "(If you order by %s)"

    @JvmField var pickUp: String? = "Available Pickup:"

    @JvmField var inStock: String? = "In Stock"

    @JvmField var contactStore: String? = "Contact Store"

    @JvmField var allStore: String? = "See all Stores"

    @JvmField var nearStore: String? = "Choose your pickup store"

    @JvmField var pickupLocation: String? = "Pickup location"

    @JvmField var googleMap: String? = "View on Google Maps"

    @JvmField var opensTime: String? = "Opening time"

    @JvmField var pleaseCall: String? = "Please call"

    @JvmField var callStore: String? = "Call Store"

    /**
     * From here many fields are declared String without ?, so Kotlin code cannot assign null to
     * them and their getters promise a non-null result; whenever the key is present, the payload
     * value still replaces the default.
     */
    @JvmField var shipInThirtyDays: String = "Ships in about 30 days"

    @JvmField var dispatchOn: String = "Dispatch on"

    /**
     * One slot inside the parentheses: String.format(productReviews, 42) gives "Product Reviews
     * (42)"; the field is nullable like the older ones above.
     */
    @JvmField var productReviews: String? = "Product Reviews (%s)"

    @JvmField var exclusivePriceForYou: String = "Exclusive price for you"

    @JvmField var totalSave: String = "Total save"

    /**
     * This and usedOffCoupon below each take one slot placed before OFF;
     * String.format(usedOffCoupon, "$10") gives "You’ve used the $10 OFF coupon".
     * getOffAndFreeShip and getOffCoupon follow the same one-slot pattern.
     */
    @JvmField var usedOffAndFreeShip: String = "You’ve used the %s OFF & Free shipping coupon"

    @JvmField var usedOffCoupon: String = "You’ve used the %s OFF coupon"

    /**
     * Because this name begins with get, its Java-style getter is getGetOffAndFreeShip, while the
     * JSON key stays "getOffAndFreeShip".
     */
    @JvmField var getOffAndFreeShip: String = "Get %s OFF & Free shipping coupon"

    @JvmField var getOffCoupon: String = "Get %s OFF coupon"

    @JvmField var signInSaveWithRedCoins: String = "Sign in to save up to %s with your RedCoins"

    /**
     * Holds no format slot, so the digit is fixed text; String.format with extra arguments returns
     * it unchanged, as Formatter ignores arguments no specifier uses.
     */
    @JvmField var youHaveRedCoinsForDeduction: String = "You have 0 RedCoins for deduction"

    /**
     * One slot: String.format(saveWithRedCoins, "$5") puts "$5" right after "Save ", in contrast
     * to saveRedCoins above, which needs two arguments.
     */
    @JvmField var saveWithRedCoins: String = "Save %s with your RedCoins"

    @JvmField var bankoffers: String = "Bank Offers"

    @JvmField var bankDiscountDetails: String = "Bank Discount Details"

    @JvmField var benefits: String = "Benefits"

    /**
     * String.format(earnRedCoins, 100) gives "Earn 100 " followed by the fixed rest of the text;
     * the number is printed through its toString because the slot is %s.
     */
    @JvmField var earnRedCoins: String = "Earn %s RedCoins"

    @JvmField var chooseProduct: String = "Choose a product"

    @JvmField var bundleAddOns: String = "Bundle add-ons"

    /**
     * One slot before OFF; bundleAddOns just above is the same phrase without a slot, and the two
     * bind to separate keys, so changing one leaves the other as it was.
     */
    @JvmField var bundleAddOnsUpToOff: String = "Bundle add-ons at up to %s OFF"

    @JvmField var addOns: String = "Add-ons"

    @JvmField var productAddedToCart: String = "Product added to cart!"

    @JvmField var recommendationsForYou: String = "Here are some recommendations for you"

    /**
     * continueStr here, continueString further down (with a %s slot) and the lateinit continueText
     * are three separate fields with three keys; only continueText can throw on read, because it
     * has no default.
     */
    @JvmField var continueStr: String = "Continue"

    @JvmField var closeStr: String = "Close"

    @JvmField var addStr: String = "Add"

    @JvmField var skipAddOns: String = "Skip add-ons"

    /**
     * Singular and plural wording live in separate fields with no slot for the number, and nothing
     * in this class picks between them; countItemSelected and countItemsSelected later are a
     * separate lateinit pair with their own keys.
     */
    @JvmField var itemSelected: String = "item selected"

    @JvmField var itemsSelected: String = "items selected"

    @JvmField var openForSaleIn: String = "Opening for sale in"

    /**
     * Both take one slot: productExclusiveStartIn ends in "starts in" with no further slot, while
     * productExclusive below is a complete sentence ending in a period;
     * String.format(productExclusive, "X") gives "This Product is exclusive to X and above.".
     */
    @JvmField var productExclusiveStartIn: String = "This Product is exclusive to %s and above starts in"

    @JvmField var productExclusive: String = "This Product is exclusive to %s and above."

    @JvmField var feedsTitle: String = "Feed"

    @JvmField var savedPosts: String = "Saved posts"

    @JvmField var strLike: String = "Like"

    @JvmField var strSave: String = "Save"

    @JvmField var strShare: String = "Share"

    /**
     * errorMsgOne and errorMsgTwo are independent keys for the two lines of the empty-result text;
     * a payload can replace either line alone.
     */
    @JvmField var errorMsgOne: String = "Uh-oh! Nothing is found."

    @JvmField var errorMsgTwo: String = "Try searching with different filters."

    @JvmField var discoverRecommended: String = "Recommended"

    @JvmField var discoverMostLiked: String = "Most liked"

    /**
     * The field name says Newest while the default text is "Latest"; the key is still
     * "discoverNewest", so translations must use the field name, not the visible word.
     */
    @JvmField var discoverNewest: String = "Latest"

    /**
     * The permission dialog texts from here to storageText are plain strings with no slots; each
     * title and body pair, such as locationTitle and locationText, binds to two independent keys.
     */
    @JvmField var permissionTitle: String = "Permission Required"

    @JvmField var permissionContent: String = "Please guaranteed the necessary permissions."

    @JvmField var permissionAllow: String = "Allow"

    @JvmField var permissionReject: String = "Reject"

    @JvmField var locationTitle: String = "Location"

    @JvmField var locationText: String =
        "For obtaining the pincode of your real-time address, please allow APP access to your location."

    @JvmField var calendarTitle: String = "Calendar"

    /**
     * Two literals join at compile time; the trailing "we " on the first piece supplies the space
     * before "need", so splitting or editing the pieces must keep that space.
     */
    @JvmField var calendarText: String =
        "To ensure transparency and build trust with our users, we would like to inform you that we " +
            "need access to your phone in order to synchronize your calendar with our application."

    @JvmField var storageTitle: String = "Storage"

    /**
     * Three literals concatenated into one constant; every piece except the last ends in a space,
     * which is what keeps the words apart where the pieces meet.
     */
    @JvmField var storageText: String =
        "To ensure transparency and build trust with our users, we would like to inform you that we " +
            "need access to your storage in order to store and retrieve data that is necessary for our " +
            "application to function properly."

    @JvmField var buyWithInvitationCode: String = "Buy with invitation code"

    @JvmField var applyNow: String = "Apply now"

    @JvmField var invitationCodeApplied: String = "Invitation code Applied"

    @JvmField var titleInvitationCode: String = "invitation code"

    @JvmField var invitationCodeNeverExpire: String = "Never expire"

    @JvmField var invitationCodeSubmitTooFrequent: String = "Sorry, your action is too frequent, please try again later."

    @JvmField var invitationCodeExpired: String = "The invitation code you input is expired."

    @JvmField var invitationCodeInvalid: String = "The invitation code you input is invalid."

    @JvmField var invitationCodeUsed: String = "The invitation code you input has been used."

    @JvmField var preOrder: String = "Pre-order"

    /**
     * String.format(payDepositPlaceHolder, "$10") gives "Pay $10 deposit"; getFreeGift and
     * getFreeGifts below begin with a space, so appending one yields "Pay $10 deposit and get free
     * gift" with no extra separator.
     */
    @JvmField var payDepositPlaceHolder: String = "Pay %s deposit"

    /**
     * The name starts with get, so the Java-style getters are getGetFreeGift here and
     * getGetFreeGifts for the plural field below; the keys remain "getFreeGift" and
     * "getFreeGifts", and the leading space is part of each default.
     */
    @JvmField var getFreeGift: String = " and get free gift"

    @JvmField var getFreeGifts: String = " and get free gifts"

    /**
     * Two slots filled left to right: String.format(payRest, "A", "B") gives "Pay the rest in A to
     * B."; one argument throws MissingFormatArgumentException.
     */
    @JvmField var payRest: String = "Pay the rest in %s to %s."

    @JvmField var fullPriceRevealed: String = "Full price will be revealed by then."

    /**
     * fullPriceRevealed above is the fixed sentence and this is the template;
     * String.format(fullPriceRevealedTime, "X") gives "Full price will be revealed by X", without
     * the closing period the fixed version has.
     */
    @JvmField var fullPriceRevealedTime: String = "Full price will be revealed by %s"

    @JvmField var prePayingTerms: String = "Terms and Conditions for Prepaying"

    @JvmField var depositTill: String = "Time until deposit payment closes"

    /**
     * startingIn has no slot, while startIn further down is "Starting in %s"; formatting
     * startingIn with an argument leaves it unchanged, and formatting startIn with no argument
     * throws MissingFormatArgumentException.
     */
    @JvmField var startingIn: String = "Starting in"

    @JvmField var payDepositStr: String = "Pay deposit"

    /**
     * One slot: String.format(fullSpecStr, "X") gives "Full specs will be revealed by X".
     */
    @JvmField var fullSpecStr: String = "Full specs will be revealed by %s"

    @JvmField var preSale: String = "Pre-sale"

    @JvmField var payBalance: String = "Pay balance"

    /**
     * String.format(flashSale, "50%") gives "Flash Sale: Up to 50% OFF"; the percent sign in the
     * argument is printed literally.
     */
    @JvmField var flashSale: String = "Flash Sale: Up to %s OFF"

    /**
     * String.format(price, "$99") gives "Price $99"; the single space in the template is the only
     * separator.
     */
    @JvmField var price: String = "Price %s"

    @JvmField var endIn: String = "Ends in"

    @JvmField var noDeals: String = "No deals left"

    @JvmField var snatchFlash: String = "Snatch the Flash Deal"

    @JvmField var startIn: String = "Starting in %s"

    /**
     * String.format(onlyStock, 3) gives "Only 3 in stock"; an Int works here because %s prints any
     * object's toString, unlike the %d templates further down.
     */
    @JvmField var onlyStock: String = "Only %s in stock"

    @JvmField var discountExpired: String = "Uh-oh! The discount you selected just expired. Do you want to continue anyway?"

    /**
     * Two literals joined at compile time; the space ending the first piece separates "out of
     * stock," from "please".
     */
    @JvmField var productOutStock: String =
        "Sorry, the product you added is out of stock, please refresh the page to try again."

    @JvmField var npsTitleFeedbacks: String = "Feedbacks"

    /**
     * Discount channel texts come in three parallel groups, the ActiveText fields here and the
     * ExitText and OffersLogoText fields below, each with the same fifteen prefixes in the same
     * order; every one binds by its exact name, including the capitalised Teacher and Military
     * prefixes.
     */
    @JvmField var studentActiveText: String = "Student Discount Channel"

    /**
     * Key "TeacherActiveText" with a capital T, as for MilitaryActiveText below; a payload sending
     * "teacherActiveText" leaves the default, since Gson matches field names case-sensitively.
     */
    @JvmField var TeacherActiveText: String = "Teacher Discount Channel"

    @JvmField var MilitaryActiveText: String = "Military Discount Channel"

    @JvmField var policeAndFirefightersActiveText: String = "Police & Firefighters Discount Channel"

    @JvmField var healthcareWorkersActiveText: String = "Healthcare workers Discount Channel"

    @JvmField var transportStaffActiveText: String = "Transport Staff Discount Channel"

    @JvmField var supermarketStaffActiveText: String = "Supermarket staff Discount Channel"

    @JvmField var postalAndDeliveryStaffActiveText: String = "Postal & delivery staff Discount Channel"

    @JvmField var forAgeOver60sActiveText: String = "For age over 60S Discount Channel"

    @JvmField var medicalProfessionalActiveText: String = "Medical Professional Discount Channel"

    @JvmField var firstResponderActiveText: String = "First Responder Discount Channel"

    @JvmField var ageActiveText: String = "Age Discount Channel"

    @JvmField var recentMoverActiveText: String = "Recent Mover Discount Channel"

    /**
     * The name is used as it stands: the key is "under_26S_15_25ActiveText", and its accessors
     * keep the underscores, e.g. getUnder_26S_15_25ActiveText.
     */
    @JvmField var under_26S_15_25ActiveText: String = "Youth Discount Channel"

    @JvmField var employeeActiveText: String = "Employee exclusive savings"

    /**
     * Second group of the channel texts, in the same prefix order as the ActiveText group; the
     * capitalised TeacherExitText and MilitaryExitText again bind to capitalised keys.
     */
    @JvmField var studentExitText: String = "You can enjoy student discount"

    @JvmField var TeacherExitText: String = "You can enjoy teacher discount"

    @JvmField var MilitaryExitText: String = "You can enjoy military discount"

    @JvmField var policeAndFirefightersExitText: String = "You can enjoy police & firefighters discount"

    @JvmField var healthcareWorkersExitText: String = "You can enjoy healthcare workers discount"

    @JvmField var transportStaffExitText: String = "You can enjoy transport staff discount"

    @JvmField var supermarketStaffExitText: String = "You can enjoy supermarket staff discount"

    @JvmField var postalAndDeliveryStaffExitText: String = "You can enjoy postal & delivery staff discount"

    @JvmField var forAgeOver60sExitText: String = "You can enjoy age over 60S discount"

    @JvmField var medicalProfessionalExitText: String = "You can enjoy medical professional discount"

    @JvmField var firstResponderExitText: String = "You can enjoy first responder discount"

    @JvmField var ageExitText: String = "You can enjoy age discount"

    @JvmField var recentMoverExitText: String = "You can enjoy recent mover discount"

    @JvmField var under_26S_15_25ExitText: String = "You can enjoy youth discount"

    @JvmField var employeeExitText: String = "You can enjoy employee discount"

    /**
     * exit and active are shared short labels, separate from the per-channel texts around them,
     * and bind to the keys "exit" and "active".
     */
    @JvmField var exit: String = "Exit"

    @JvmField var active: String = "Active"

    /**
     * Third group of the channel texts, again the same fifteen prefixes in the same order; a
     * channel missing from the payload keeps all three of its English defaults independently.
     */
    @JvmField var studentOffersLogoText: String = "Student Pricing"

    @JvmField var TeacherOffersLogoText: String = "Teacher Pricing"

    @JvmField var MilitaryOffersLogoText: String = "Military Pricing"

    @JvmField var policeAndFirefightersOffersLogoText: String = "Police & Firefighters Pricing"

    @JvmField var healthcareWorkersOffersLogoText: String = "Healthcare workers Pricing"

    @JvmField var transportStaffOffersLogoText: String = "Transport staff Pricing"

    @JvmField var supermarketStaffOffersLogoText: String = "Supermarket staff Pricing"

    @JvmField var postalAndDeliveryStaffOffersLogoText: String = "Postal & Delivery staff Pricing"

    @JvmField var forAgeOver60sOffersLogoText: String = "For age over 60S Pricing"

    @JvmField var medicalProfessionalOffersLogoText: String = "Medical professional Pricing"

    @JvmField var firstResponderOffersLogoText: String = "First responder Pricing"

    @JvmField var ageOffersLogoText: String = "Age Pricing"

    @JvmField var recentMoverOffersLogoText: String = "Recent mover Pricing"

    @JvmField var under_26S_15_25OffersLogoText: String = "Youth Pricing"

    @JvmField var employeeOffersLogoText: String = "Employee Pricing"

    @JvmField var whatsAppText: String = "Have questions?"

    @JvmField var tradeInBlankErrorText: String = "IMEI number cannot be blank"

    /**
     * The 15 in this message and in inputImeiHint below is literal text, not a slot, so these
     * defaults do not follow any length check made in code.
     */
    @JvmField var tradeInNumberCountErrorText: String = "Sorry, the length of IMEI number should be 15"

    @JvmField var yes: String = "Yes"

    @JvmField var no: String = "No"

    @JvmField var previous: String = "Previous"

    /**
     * One slot: String.format(continueString, "2/3") gives "Continue 2/3"; continueStr above is
     * the slot-free "Continue".
     */
    @JvmField var continueString: String = "Continue %s"

    @JvmField var selectDevice: String = "Select device"

    /**
     * Field and key are "selectBand" while the text says brand; the key has to be sent with the
     * field's spelling for the value to bind.
     */
    @JvmField var selectBand: String = "Select brand"

    @JvmField var selectModel: String = "Select model"

    @JvmField var selectStorage: String = "Select storage"

    @JvmField var selectNetwork: String = "Select network"

    @JvmField var selectedDeviceTitle: String = "Your selected Trade-in device:"

    @JvmField var oldDeviceValue: String = "Old device value:"

    @JvmField var tradeInBonus: String = "Trade-in bonus:"

    @JvmField var recyclingReward: String = "Recycling reward:"

    @JvmField var enterIMEI: String = "Enter IMEI"

    @JvmField var tradeInAmount: String = "Total Trade-in Amount:"

    /**
     * The name starts with get, so its getter is getGetImeiTip; the text contains no % sign, so
     * passing it through a formatter leaves it unchanged.
     */
    @JvmField var getImeiTip: String =
        "Dial *#06# on the dial pad of your device to get the IMEI number. If there are two IMEI " +
            "numbers, enter the first IMEI number (IMEI1)."

    @JvmField var inputImeiHint: String = "Your 15-digit IMEI number"

    /**
     * Split over two literals joined at compile time; the space before the closing quote of the
     * first part separates "when we" from "receive".
     */
    @JvmField var receiveYourDevice: String = "The trade-in bonus will be sent to you when we " +
        "receive your device."

    /**
     * The \n escapes become real line breaks in the value, and the numbering "1." and "2." is part
     * of the text, so a payload replacing it has to carry its own line breaks and numbers.
     */
    @JvmField var tradeInNoteText: String = "Note:\n 1. Send in your old device on time to avoid " +
        "being charged for the bonus.if your Trade-in device gets rejected, you can pay the trade-in " +
        "value and bonus to keep your new phone.\n 2. The trade-in is operated by OnePlus’s service " +
        "provider Corporate Mobile Recycling Ltd."

    @JvmField var emailText: String = "Email"

    @JvmField var submitText: String = "Submit"

    @JvmField var notifyMeConditionsString: String =
        "By clicking on the box, I agree to receive marketing messages from OnePlus and the use of " +
            "my information as described in OnePlus's Privacy Policy.Terms and Conditions</a>"

    @JvmField var notifyMeSendEmailString: String =
        "Send me an email when this product is available for immediate shipping."

    /**
     * A plain "Up to" fragment with no slot, separate from the templates above that embed "Up to
     * %s".
     */
    @JvmField var upTo: String = "Up to"

    @JvmField var priceUnrevealed: String = "Price unrevealed"

    /**
     * buyWithExchangeNa and tradeInNowNa below, like tradInExchangeDescribeNa, are Na-suffixed
     * fields bound to their own keys next to the unsuffixed tradInBuyWithExchange and tradInNow.
     */
    @JvmField var buyWithExchangeNa: String = "Buy with Trade-in"

    @JvmField var tradeInNowNa: String = "Trade in Eligible Device"

    @JvmField var revealedTip: String = "Price will be revealed during the launch event."

    /**
     * Nullable one-slot template: String.format(tradInExchangeDescribeNa, "$200") gives "Save up
     * to $200 when you trade in your old phone".
     */
    @JvmField var tradInExchangeDescribeNa: String? = "Save up to %s when you trade in your old phone"

    /**
     * No default: the property stays uninitialised until Gson finds the key "unlocked" or code
     * assigns it, and any read before that throws UninitializedPropertyAccessException. The
     * JvmName annotations rename the generated accessors to unlocked() and unlocked(String), so
     * they cannot clash with the explicit getUnlocked declared below; every lateinit property in
     * this class uses the same renaming.
     */
    @get:JvmName("unlocked") @set:JvmName("unlocked") lateinit var unlocked : String

    @get:JvmName("locked") @set:JvmName("locked") lateinit var locked : String

    @get:JvmName("continueText") @set:JvmName("continueText") lateinit var continueText : String

    @get:JvmName("subscribeText") @set:JvmName("subscribeText") lateinit var subscribeText : String

    /**
     * For this name the renamed getter is literally getUpdatesAboutProducts(), and the explicit
     * getGetUpdatesAboutProducts below returns the same value, so Java callers see two getters for
     * one property and both throw if it was never set.
     */
    @get:JvmName("getUpdatesAboutProducts") @set:JvmName("getUpdatesAboutProducts") lateinit var getUpdatesAboutProducts : String

    /**
     * Same situation: the generated accessor's JVM name is getCode(), and getGetCode below is the
     * explicit getter; both read this lateinit property and both throw until the payload or
     * setGetCode assigns it.
     */
    @get:JvmName("getCode") @set:JvmName("getCode") lateinit var getCode : String

    @get:JvmName("theFirstToKnow") @set:JvmName("theFirstToKnow") lateinit var theFirstToKnow : String

    @get:JvmName("earnChanceWinFree") @set:JvmName("earnChanceWinFree") lateinit var earnChanceWinFree : String

    @get:JvmName("enterVerifyCode") @set:JvmName("enterVerifyCode") lateinit var enterVerifyCode : String

    @get:JvmName("enterPhoneNumber") @set:JvmName("enterPhoneNumber") lateinit var enterPhoneNumber : String

    @get:JvmName("emailAddress") @set:JvmName("emailAddress") lateinit var emailAddress : String

    @get:JvmName("invalidPhone") @set:JvmName("invalidPhone") lateinit var invalidPhone : String

    @get:JvmName("invalidCode") @set:JvmName("invalidCode") lateinit var invalidCode : String

    @get:JvmName("invalidEmail") @set:JvmName("invalidEmail") lateinit var invalidEmail : String

    @get:JvmName("youreSubscribed") @set:JvmName("youreSubscribed") lateinit var youreSubscribed : String

    @get:JvmName("sendNotificationWhenOpenSale") @set:JvmName("sendNotificationWhenOpenSale") lateinit var sendNotificationWhenOpenSale : String

    @get:JvmName("gotIt") @set:JvmName("gotIt") lateinit var gotIt : String

    @get:JvmName("tradeInDevice") @set:JvmName("tradeInDevice") lateinit var tradeInDevice : String

    /**
     * No getResendIn is declared, so Java code reads it through the renamed accessor resendIn();
     * setResendIn and resendIn(String) both assign it.
     */
    @get:JvmName("resendIn") @set:JvmName("resendIn") lateinit var resendIn : String

    @get:JvmName("tradeInTipsTitle") @set:JvmName("tradeInTipsTitle") lateinit var tradeInTipsTitle : String

    @get:JvmName("cancel") @set:JvmName("cancel") lateinit var cancel : String

    /**
     * tradeInNow here and tradInNow above differ by one letter, bind to different keys and behave
     * differently: tradInNow is nullable with a default, while this one throws if read before
     * being set.
     */
    @get:JvmName("tradeInNow") @set:JvmName("tradeInNow") lateinit var tradeInNow : String

    /**
     * The only field here declared with a null default; it sits among the lateinit properties, but
     * a missing key leaves null instead of making reads throw, so readers have to handle null.
     */
    @JvmField var protectionPlan : String? = null

    @get:JvmName("bonus") @set:JvmName("bonus") lateinit var bonus : String

    @get:JvmName("tradeShowMore") @set:JvmName("tradeShowMore") lateinit var tradeShowMore : String

    @get:JvmName("notFindDevice") @set:JvmName("notFindDevice") lateinit var notFindDevice : String

    @get:JvmName("instantCredit") @set:JvmName("instantCredit") lateinit var instantCredit : String

    @get:JvmName("deviceValueUpto") @set:JvmName("deviceValueUpto") lateinit var deviceValueUpto : String

    /**
     * A lateinit with a one-word name; its key is "my", and getMy and my() both throw until it is
     * set.
     */
    @get:JvmName("my") @set:JvmName("my") lateinit var my : String

    @get:JvmName("tradeInNaEveryone") @set:JvmName("tradeInNaEveryone") lateinit var tradeInNaEveryone : String

    @get:JvmName("agreeAndAdd") @set:JvmName("agreeAndAdd") lateinit var agreeAndAdd : String

    /**
     * Plural and singular lateinit pair with keys "countItemsSelected" and "countItemSelected";
     * they are separate from itemsSelected and itemSelected, which have defaults and never throw.
     */
    @get:JvmName("countItemsSelected") @set:JvmName("countItemsSelected") lateinit var countItemsSelected : String

    @get:JvmName("countItemSelected") @set:JvmName("countItemSelected") lateinit var countItemSelected : String

    @get:JvmName("addToCart") @set:JvmName("addToCart") lateinit var addToCart : String

    @get:JvmName("buyNow") @set:JvmName("buyNow") lateinit var buyNow : String

    @get:JvmName("comingSoon") @set:JvmName("comingSoon") lateinit var comingSoon : String

    @get:JvmName("checkCarrierCompatibility") @set:JvmName("checkCarrierCompatibility") lateinit var checkCarrierCompatibility : String

    @get:JvmName("monSun") @set:JvmName("monSun") lateinit var monSun : String

    /**
     * Spelled "telphone" in the key, the field, the renamed accessor and getTelphone; a payload
     * key spelled any other way will not bind and reads will throw.
     */
    @get:JvmName("telphone") @set:JvmName("telphone") lateinit var telphone : String

    @get:JvmName("notifyMeSuccessDesc") @set:JvmName("notifyMeSuccessDesc") lateinit var notifyMeSuccessDesc : String

    @get:JvmName("enterValidPhoneNumber") @set:JvmName("enterValidPhoneNumber") lateinit var enterValidPhoneNumber : String

    @get:JvmName("phoneNumber") @set:JvmName("phoneNumber") lateinit var phoneNumber : String

    @get:JvmName("notifyMeDesc") @set:JvmName("notifyMeDesc") lateinit var notifyMeDesc : String

    @get:JvmName("keyFeatures") @set:JvmName("keyFeatures") lateinit var keyFeatures : String

    @get:JvmName("checkLocalCarrier") @set:JvmName("checkLocalCarrier") lateinit var checkLocalCarrier : String

    /**
     * This and selectedNotImmediateReductionText below are paired labels, each ending in a colon
     * and taking no slots; they bind to separate keys.
     */
    @JvmField var selectedImmediateReductionText: String = "Trade-in value (Estimated):"

    @JvmField var selectedNotImmediateReductionText: String = "Promotion price (Estimated):"

    @JvmField var marketingPrice: String = "Marketing price:"

    @JvmField var promotion: String = "Promotion"

    @JvmField var market: String = "Market"

    /**
     * The benefitsString templates take different numbers of slots: One takes one, Two to Four
     * take two, Five and Six take four, always filled left to right, e.g.
     * String.format(benefitsStringOne, "X") gives a sentence ending "chance to win X. Good luck!".
     */
    @JvmField var benefitsStringOne: String = "Thank you for your purchase! Share the order page for a chance to win %s. Good luck!"

    /**
     * Two slots: String.format(benefitsStringTwo, "A", "B") gives "The A will be issued to your
     * account once the payment of B is" followed by the rest of the sentence.
     */
    @JvmField var benefitsStringTwo: String = "The %s will be issued to your account once the payment of %s is compeleted."

    @JvmField var benefitsStringThree: String = "The %s will be sent to your account once the shipping of the %s starts."

    @JvmField var benefitsStringFour: String = "Upon receipt of the %s, the %s will be promptly credited to your account."

    /**
     * Four slots in order: String.format(benefitsStringFive, "A", "B", "C", "D") gives "For orders
     * of A placed between B and C, the D will be sent to your account once the shipping process
     * begins."
     */
    @JvmField var benefitsStringFive: String = "For orders of %s placed between %s and %s, the %s will be sent to your account once the shipping process begins."

    /**
     * The first argument goes after "The" and the next three fill "of the %s between %s and %s"; a
     * call with three arguments throws MissingFormatArgumentException.
     */
    @JvmField var benefitsStringSix: String = "The %s is only applicable with eligible purchase of the %s between %s and %s, which can be redeemed after phone is delivered."

    @JvmField var selectCarrier: String = "Select carrier"

    // easy upgrade
    @JvmField var easyUpgrade: String = "OnePlus Easy Upgrades"

    @JvmField var payEasier: String = "Latest Flagship, Everytime"

    @JvmField var joinedProgram: String = "You have joined this program"

    /**
     * Uses %d, so it needs integral arguments: String.format(months, 3, 6) gives "3 - 6 months",
     * while passing strings such as "3" throws IllegalFormatConversionException.
     */
    @JvmField var months: String = "%d - %d months"

    /**
     * Also %d, followed by a fixed "th": String.format(inMonths, 12) gives "in 12th months"; the
     * suffix does not change with the number.
     */
    @JvmField var inMonths: String = "in %dth months"

    /**
     * String.format(mo, "$25") gives "$25/mo"; any object works in the slot.
     */
    @JvmField var mo: String = "%s/mo"

    @JvmField var joinNow: String = "Join now"

    @JvmField var buyEasyUpgrade: String = "Buy with Easy Upgrade"

    @JvmField var or: String = "or"

    @JvmField var other: String = "Other"

    /**
     * Same default "ANY device" as anyDevice further down, but a separate key, so a payload
     * changing one leaves the other in English.
     */
    @JvmField var others: String = "ANY device"

    @JvmField var otherDevice: String = "Other Device"

    @JvmField var otherBrand: String = "Other Brands"

    @JvmField var otherModel: String = "Other Models"

    // One Plus Trade-in Start
    @JvmField var tradeInProgram: String = "Buy with trade-in program"

    @JvmField var tradeInAnyDevice: String = "Trade in ANY phone, ANY condition"

    @JvmField var tradeInWithAnyDevice: String = "Trade-in any device"

    /**
     * Default "Recycling reward" without a colon, unlike recyclingReward's "Recycling reward:";
     * the two bind to separate keys.
     */
    @JvmField var tradeInAnyDeviceBonus: String = "Recycling reward"

    @JvmField var whatIsAnything: String = "What is 'Trade-in ANY phone, ANY condition'?"

    @JvmField var tradeInAnythingTerms: String = "The OnePlus Trade-In program will accept any device in any condition. We offer an easy way for you to recycle this device for free (plus, you still get a recycling reward)."

    @JvmField var selectedExchangeDevice: String = "Your selected Exchange device"

    @JvmField var anyDevice: String = "ANY device"

    @JvmField var instantDiscount: String = "Trade-in value"

    /**
     * The default repeats tradeInAnythingTerms with "Note:\n" in front, but the fields are
     * independent, so a payload changing one leaves the other as it was.
     */
    @JvmField var tradeInAnythingNote: String = "Note:\nThe OnePlus Trade-In program will accept any device in any condition. We offer an easy way for you to recycle this device for free (plus, you still get a recycling reward)."

    // One Plus Trade-in End

    // 消息通知弹窗开始
    @JvmField var dialogMessage: String = "Enable your message notifications to stay updated with the latest logistics information, exclusive offers, and more."

    /**
     * Same default as stayConnected below; separate keys, so each has to be translated on its own.
     */
    @JvmField var dialogBtnText: String = "Stay connected"

    // 消息通知弹窗结束

    // 切换国家或地区通知开启
    @JvmField var switchCountryNotifacationTitle: String = "Switch your country or region"

    /**
     * stayConnected and stayConnectedContent are plain texts next to
     * switchCountryNotifacationTitle, which keeps its spelling in field and key.
     */
    @JvmField var stayConnected: String = "Stay connected"

    @JvmField var stayConnectedContent: String = "Turn on notifications to never miss out on great offers."

    // 切换国家或地区通知开启

    // NPS问卷调研
    @JvmField var npsDesc: String = "How would you rate your experience on this page?"

    /**
     * npsUriText and termsOfUsage are plain labels with no slots.
     */
    @JvmField var npsUriText: String = "Rate now"

    @JvmField var termsOfUsage: String = "Terms of usage"

    // NPS问卷调研

    // 早期访问
    @JvmField var eaDialogContent: String = "Turn on your message notification and stay connected with new product releases, exclusive offers and more Stay connected."

    @JvmField var eaDialogDesc: String = "You can turn off at: Setting---notification at any time."

    @JvmField var eaDialogTerms: String = "Special offers, new products, activities and other marketing messages"

    @JvmField var messageNotification: String = "Message notification"

    /**
     * The bracketed names match the defaults of messageChannel and messageType, but nothing in
     * this class inserts those fields, and the text has no format slots.
     */
    @JvmField var messageNotificationDesc: String = "Please keep the [Message channel] open, or you may miss the [Message type] you need."

    @JvmField var messageChannel: String = "Message channel"

    @JvmField var push: String = "Notification push"

    @JvmField var email: String = "Email"

    @JvmField var whatsapp: String = "WhatsApp"

    @JvmField var messageType: String = "Message type"

    /**
     * Identical default to eaDialogTerms above; separate keys, so changing one does not change the
     * other.
     */
    @JvmField var messageTypeDesc: String = "Special offers, new products, activities and other marketing messages"

    @JvmField var toastDesc: String = "Setting saved. Please allow 24 hours for processing."

    // 刷新失败
    @JvmField var failedToLoad: String = "Failed to load"

    /**
     * reloadTips and failedToLoad just above duplicate the defaults of networkErrorDesc and
     * failedLoad; failedLoad binds to "failed_load" while failedToLoad binds to "failedToLoad".
     */
    @JvmField var reloadTips: String = "Please make sure you're connected to the internet and tap the screen to reload."

    // accessibility content description
    @JvmField var groupExclusive: String? = "%s Exclusive"

    @JvmField var needShoppingHelp: String = "Need shopping help?"

    @JvmField var askYourShopping: String = "Ask your Shopping Specialist"

    @JvmField var collections: String = "Collections"

    @JvmField var expand: String = "Show more topics"

    @JvmField var foldUp: String = "hide more topics"

    @JvmField var video: String = "video"

    @JvmField var returnToPreviousPage: String = "Return to previous page"

    @JvmField var shoppingCart: String = "shopping Cart"

    @JvmField var notifications: String = "Notifications"

    @JvmField var accountInformation: String = "Account information"

    @JvmField var contactCustomerService: String = "Contact Customer Service"

    @JvmField var switches: String = "Switches"

    /**
     * switchOpen and switchClose are separate state texts with no slots, chosen outside this
     * class.
     */
    @JvmField var switchOpen: String = "Switch is open"

    @JvmField var switchClose: String = "Switch is close"

    @JvmField var strLikeDesc: String = "Like the post"

    @JvmField var strSaveDesc: String = "Save the post"

    @JvmField var strShareDesc: String = "Share the post"

    @JvmField var goToMyOrders: String = "Go to My Orders"

    /**
     * The "Click to jump" texts through switchCountry are plain descriptions with no slots, and
     * notifacationSwitch keeps its spelling in the field, the key and its getter.
     */
    @JvmField var nextPage: String = "Click to jump to Next Page"

    @JvmField var selectCountry: String = "Click to jump to select country page"

    @JvmField var notifacationSwitch: String = "Click to jump to notifacation switch page"

    @JvmField var switchCountry: String = "Click to jump to switch country"

    /**
     * currentPrice and originalPrice below take one slot each: String.format(currentPrice, "$99")
     * gives "Current Price: $99".
     */
    @JvmField var currentPrice: String = "Current Price: %s"

    @JvmField var originalPrice: String = "Original Price: %s"

    @JvmField var copyLinkToast: String = "The link has been copied."

    @JvmField var couponAndBenefis: String = "Coupon & Benefits"

    @JvmField var subscribeTerms: String = "By clicking on the box, I agree to receive marketing emails from OnePlus and the use of my information as described in OnePlus's Privacy Policy."

    @JvmField var termsAndConditions: String = "Terms and Conditions"

    @JvmField var edit: String = "Edit"

    @JvmField var loggedInAccount: String = "Your logged-in account"

    @JvmField var suggestedSearches: String = "Suggested Searches"

    @JvmField var suggestedLinks: String = "Suggested Links"

    @JvmField var doubleClickExit: String = "Double click to exit app"

    @JvmField var googlePlayDownloadSuccessTips: String = "An update has just been downloaded."

    @JvmField var googlePlayDownloadSuccessRestart: String = "RESTART"

    @JvmField var goToPermissions: String = "Go to enable permissions"

    /**
     * The \" escapes put literal double quotes around switch in the value; the text has no % sign
     * and no slot.
     */
    @JvmField var permissionsTip: String = "Please enter the system settings and turn on the camera \"switch\" to use the photo and video functions normally."

    @JvmField var dataInitialized: String = "Data is being initialized..."

    // 取消订阅弹窗
    @JvmField var unsubscribe: String = "Unsubscribe"

    /**
     * staySubscribed and the two unsubscribe texts below are plain strings; unsubscribeTitle and
     * unsubscribeContent have setters at the end of the class.
     */
    @JvmField var staySubscribed: String = "Stay subscribed"

    @JvmField var unsubscribeTitle: String = "Are you sure you want to unsubscribe?"

    @JvmField var unsubscribeContent: String = "Once you unsubscribe, you will no longer receive the latest OnePlus updates, news, and exclusive deals."

    fun getAccountInformation(): String {
        return accountInformation
    }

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

    /**
     * Returns a nullable value: allStore was declared String?, so after setAllStore(null) this
     * returns null rather than "See all Stores".
     */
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

    /**
     * Returns the four-slot template; formatting it with fewer than four arguments throws
     * MissingFormatArgumentException.
     */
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

    /**
     * Reads the lateinit bonus, so it throws UninitializedPropertyAccessException when neither the
     * payload key "bonus" nor setBonus supplied a value.
     */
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

    /**
     * Reads the lateinit cancel; callers on screens built before the payload arrives would hit
     * UninitializedPropertyAccessException, since there is no default here.
     */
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

    /**
     * The only one of the three continue getters that can throw, because continueText is lateinit
     * while continueStr and continueString have defaults.
     */
    fun getContinueText(): String {
        return continueText
    }

    fun getCopyLinkToast(): String {
        return copyLinkToast
    }

    /**
     * Reads the lateinit countItemSelected; unlike getItemSelected it has no default to fall back
     * on.
     */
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

    /**
     * The this. prefix has no effect on what is read; from here on the getters use it but behave
     * exactly like the earlier ones.
     */
    fun getDeviceValueUpto(): String {
        return this.deviceValueUpto
    }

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
     * Returns the nullable one-slot template; a caller formatting it must check for null first.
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

    fun getFailedLoad(): String? {
        return this.failedLoad
    }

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

    /**
     * Returns the template "Free Gift(%s)", not filled text; String.format(getFreeGift(), 1) gives
     * "Free Gift(1)".
     */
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
     * Explicit getter for the lateinit getCode; the generated accessor getCode() reads the same
     * property, so both throw until it is set.
     */
    fun getGetCode(): String {
        return this.getCode
    }

    /**
     * Returns the field getFreeGift, whose default begins with a space for appending after another
     * phrase.
     */
    fun getGetFreeGift(): String {
        return this.getFreeGift
    }

    fun getGetFreeGifts(): String {
        return this.getFreeGifts
    }

    fun getGetImeiTip(): String {
        return this.getImeiTip
    }

    fun getGetOffAndFreeShip(): String {
        return this.getOffAndFreeShip
    }

    fun getGetOffCoupon(): String {
        return this.getOffCoupon
    }

    /**
     * Returns the same value as the renamed accessor getUpdatesAboutProducts(); both throw until
     * the property is set.
     */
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
     * Returns the nullable template groupExclusive: String.format(value, "APP") gives "APP
     * Exclusive".
     */
    fun getGroupExclusive(): String? {
        return this.groupExclusive
    }

    /**
     * Returns the same map object as the gsonMap field, typed as the read-only Map interface;
     * nothing is copied, so later changes made through the field show up in maps already handed
     * out.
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

    /**
     * Returns the %d template; it must be formatted with an integer, e.g. 12 gives "in 12th
     * months".
     */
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

    /**
     * Reads the lateinit keyFeatures; throws UninitializedPropertyAccessException when unset.
     */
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

    /**
     * Reads the lateinit locked; getUnlocked is its counterpart and both throw until set.
     */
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

    /**
     * Returns the capitalised MilitaryActiveText, bound to the key "MilitaryActiveText".
     */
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

    /**
     * Returns the %d - %d template: String.format(getMonths(), 1, 12) gives "1 - 12 months".
     */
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

    /**
     * Returns the field bound to "str_message_empty".
     */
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

    /**
     * getOFF and getOff below read two different fields whose names differ only by case.
     */
    fun getOFF(): String? {
        return this.OFF
    }

    fun getOff(): String? {
        return this.off
    }

    /**
     * Returns text that Formatter cannot parse as a template because of its "% o" start.
     */
    fun getOffFor(): String? {
        return this.offFor
    }

    fun getOffTime(): String? {
        return this.offTime
    }

    fun getOldDeviceValue(): String {
        return this.oldDeviceValue
    }

    /**
     * Returns the one-slot template: String.format(getOnlyStock(), 2) gives "Only 2 in stock".
     */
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

    /**
     * Returns the two-slot template; arguments fill "in %s" first and "to %s" second.
     */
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

    /**
     * Returns the nullable template; formatting it with 7 gives "Product Reviews (7)".
     */
    fun getProductReviews(): String? {
        return this.productReviews
    }

    fun getPromotion(): String {
        return this.promotion
    }

    /**
     * May return null even on a fresh instance, because protectionPlan starts as null.
     */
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

    /**
     * Returns the one-slot redCoins template bound to "red_coins".
     */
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

    /**
     * Returns the capitalised TeacherActiveText, bound to "TeacherActiveText".
     */
    fun getTeacherActiveText(): String {
        return this.TeacherActiveText
    }

    fun getTeacherExitText(): String {
        return this.TeacherExitText
    }

    fun getTeacherOffersLogoText(): String {
        return this.TeacherOffersLogoText
    }

    /**
     * Reads the lateinit telphone, spelled as the key is.
     */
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

    fun getTotal(): String? {
        return this.total
    }

    fun getTotalSave(): String {
        return this.totalSave
    }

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

    /**
     * Reads the lateinit tradeInDevice, which throws when unset, unlike getTradInDevice above,
     * which returns a nullable value with the default "Device".
     */
    fun getTradeInDevice(): String {
        return this.tradeInDevice
    }

    fun getTradeInNaEveryone(): String {
        return this.tradeInNaEveryone
    }

    fun getTradeInNoteText(): String {
        return this.tradeInNoteText
    }

    /**
     * Reads lateinit tradeInNow; getTradInNow above returns the different nullable field with
     * default "Exchange Now".
     */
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
     * Name keeps the underscores from the field.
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

    /**
     * Reads lateinit unlocked; throws until set.
     */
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

    /**
     * Reads lateinit youreSubscribed; setYoureSubscribed at the end assigns it.
     */
    fun getYoureSubscribed(): String {
        return this.youreSubscribed
    }

    /**
     * Setters overwrite whatever Gson or an earlier call stored. For String parameters Kotlin
     * checks for null on entry, so a Java caller passing null gets an exception and the field
     * keeps its old value.
     */
    fun setAccountInformation(accountInformation: String) {
        this.accountInformation = accountInformation
    }

    /**
     * Nullable setters accept and store null; the getter then returns null, not the original
     * default.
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

    /**
     * Assigning a lateinit property through its setter makes later reads stop throwing; a lateinit
     * cannot be made uninitialised again.
     */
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

    /**
     * After this call, getBonus and bonus() return the value instead of throwing.
     */
    fun setBonus(bonus: String) {
        this.bonus = bonus
    }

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

    /**
     * Initialises the lateinit cancel; the renamed accessor cancel(String) does the same.
     */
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

    /**
     * Initialises continueText; continueStr and continueString have their own setters.
     */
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
     * Assigns without this: the lowercase parameter deliver does not shadow the capitalised field
     * Deliver.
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

    /**
     * Stores a template; the value should keep one %s slot if callers format it.
     */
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

    /**
     * Assigns the lateinit getCode; Java code can do the same through the renamed accessor
     * getCode(String).
     */
    fun setGetCode(getCode: String) {
        this.getCode = getCode
    }

    /**
     * Stores the field getFreeGift; its default's leading space is not re-added if a payload or
     * caller drops it.
     */
    fun setGetFreeGift(getFreeGift: String) {
        this.getFreeGift = getFreeGift
    }

    fun setGetFreeGifts(getFreeGifts: String) {
        this.getFreeGifts = getFreeGifts
    }

    /**
     * this. is required: the parameter OFF shadows the field, and a bare OFF = OFF would not
     * compile because parameters are read-only.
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

    /**
     * Changes only off; the OFF field keeps its value.
     */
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

    /**
     * Initialises the lateinit notifyMeSuccessDesc.
     */
    fun setNotifyMeSuccessDesc(notifyMeSuccessDesc: String) {
        this.notifyMeSuccessDesc = notifyMeSuccessDesc
    }

    fun setOutOfStock(outOfStock: String?) {
        this.outOfStock = outOfStock
    }

    fun setPayBalance(payBalance: String) {
        this.payBalance = payBalance
    }

    fun setPayDepositPlaceHolder(payDepositPlaceHolder: String) {
        this.payDepositPlaceHolder = payDepositPlaceHolder
    }

    fun setPayDepositStr(payDepositStr: String) {
        this.payDepositStr = payDepositStr
    }

    fun setPayEasier(payEasier: String) {
        this.payEasier = payEasier
    }

    fun setPayRest(payRest: String) {
        this.payRest = payRest
    }

    fun setPermissionAllow(permissionAllow: String) {
        this.permissionAllow = permissionAllow
    }

    fun setPermissionAllowed(permissionAllowed: String?) {
        this.permissionAllowed = permissionAllowed
    }

    fun setPermissionContent(permissionContent: String) {
        this.permissionContent = permissionContent
    }

    fun setPermissionReject(permissionReject: String) {
        this.permissionReject = permissionReject
    }

    fun setPermissionTitle(permissionTitle: String) {
        this.permissionTitle = permissionTitle
    }

    fun setPermissionsTip(permissionsTip: String) {
        this.permissionsTip = permissionsTip
    }

    /**
     * Initialises the lateinit phoneNumber; getPhoneNumber throws until this or the payload sets
     * it.
     */
    fun setPhoneNumber(phoneNumber: String) {
        this.phoneNumber = phoneNumber
    }

    fun setPickUp(pickUp: String?) {
        this.pickUp = pickUp
    }

    fun setPickupLocation(pickupLocation: String?) {
        this.pickupLocation = pickupLocation
    }

    fun setPickupUnavailable(pickupUnavailable: String?) {
        this.pickupUnavailable = pickupUnavailable
    }

    fun setPleaseCall(pleaseCall: String?) {
        this.pleaseCall = pleaseCall
    }

    fun setPoliceAndFirefightersActiveText(policeAndFirefightersActiveText: String) {
        this.policeAndFirefightersActiveText = policeAndFirefightersActiveText
    }

    fun setPoliceAndFirefightersExitText(policeAndFirefightersExitText: String) {
        this.policeAndFirefightersExitText = policeAndFirefightersExitText
    }

    fun setPoliceAndFirefightersOffersLogoText(policeAndFirefightersOffersLogoText: String) {
        this.policeAndFirefightersOffersLogoText = policeAndFirefightersOffersLogoText
    }

    fun setPopular(popular: String?) {
        this.popular = popular
    }

    fun setPostalAndDeliveryStaffActiveText(postalAndDeliveryStaffActiveText: String) {
        this.postalAndDeliveryStaffActiveText = postalAndDeliveryStaffActiveText
    }

    fun setPostalAndDeliveryStaffExitText(postalAndDeliveryStaffExitText: String) {
        this.postalAndDeliveryStaffExitText = postalAndDeliveryStaffExitText
    }

    fun setPostalAndDeliveryStaffOffersLogoText(postalAndDeliveryStaffOffersLogoText: String) {
        this.postalAndDeliveryStaffOffersLogoText = postalAndDeliveryStaffOffersLogoText
    }

    fun setPreOrder(preOrder: String) {
        this.preOrder = preOrder
    }

    fun setPrePayingTerms(prePayingTerms: String) {
        this.prePayingTerms = prePayingTerms
    }

    fun setPreSale(preSale: String) {
        this.preSale = preSale
    }

    fun setPrevious(previous: String) {
        this.previous = previous
    }

    fun setPrice(price: String) {
        this.price = price
    }

    fun setPriceUnrevealed(priceUnrevealed: String) {
        this.priceUnrevealed = priceUnrevealed
    }

    fun setProductAddedToCart(productAddedToCart: String) {
        this.productAddedToCart = productAddedToCart
    }

    fun setProductExclusive(productExclusive: String) {
        this.productExclusive = productExclusive
    }

    fun setProductExclusiveStartIn(productExclusiveStartIn: String) {
        this.productExclusiveStartIn = productExclusiveStartIn
    }

    fun setProductNotExist(productNotExist: String?) {
        this.productNotExist = productNotExist
    }

    fun setProductOutStock(productOutStock: String) {
        this.productOutStock = productOutStock
    }

    fun setProductReviews(productReviews: String?) {
        this.productReviews = productReviews
    }

    fun setPromotion(promotion: String) {
        this.promotion = promotion
    }

    /**
     * Accepts null, restoring the starting state of protectionPlan.
     */
    fun setProtectionPlan(protectionPlan: String?) {
        this.protectionPlan = protectionPlan
    }

    fun setPush(push: String) {
        this.push = push
    }

    fun setReceiveYourDevice(receiveYourDevice: String) {
        this.receiveYourDevice = receiveYourDevice
    }

    fun setRecentMoverActiveText(recentMoverActiveText: String) {
        this.recentMoverActiveText = recentMoverActiveText
    }

    fun setRecentMoverExitText(recentMoverExitText: String) {
        this.recentMoverExitText = recentMoverExitText
    }

    fun setRecentMoverOffersLogoText(recentMoverOffersLogoText: String) {
        this.recentMoverOffersLogoText = recentMoverOffersLogoText
    }

    fun setRecommendationsForYou(recommendationsForYou: String) {
        this.recommendationsForYou = recommendationsForYou
    }

    fun setRecyclingReward(recyclingReward: String) {
        this.recyclingReward = recyclingReward
    }

    fun setRedCablePro(redCablePro: String?) {
        this.redCablePro = redCablePro
    }

    fun setRedCoins(redCoins: String?) {
        this.redCoins = redCoins
    }

    fun setRefresh(refresh: String?) {
        this.refresh = refresh
    }

    fun setRefreshPage(refreshPage: String?) {
        this.refreshPage = refreshPage
    }

    fun setReloadTips(reloadTips: String) {
        this.reloadTips = reloadTips
    }

    fun setRemove(remove: String?) {
        this.remove = remove
    }

    /**
     * Initialises resendIn; Java reads it through resendIn(), as no getResendIn exists.
     */
    fun setResendIn(resendIn: String) {
        this.resendIn = resendIn
    }

    fun setReset(reset: String?) {
        this.reset = reset
    }

    fun setResults(results: String?) {
        this.results = results
    }

    fun setReturnToPreviousPage(returnToPreviousPage: String) {
        this.returnToPreviousPage = returnToPreviousPage
    }

    fun setRevealedTip(revealedTip: String) {
        this.revealedTip = revealedTip
    }

    /**
     * Stores a value that should keep two slots, since saveRedCoins is formatted with two
     * arguments.
     */
    fun setSaveRedCoins(saveRedCoins: String?) {
        this.saveRedCoins = saveRedCoins
    }

    /**
     * Same two-slot rule as setSaveRedCoins.
     */
    fun setSaveUpRedCoins(saveUpRedCoins: String?) {
        this.saveUpRedCoins = saveUpRedCoins
    }

    fun setSaveWithExchange(saveWithExchange: String?) {
        this.saveWithExchange = saveWithExchange
    }

    fun setSaveWithExchangeBonus(saveWithExchangeBonus: String?) {
        this.saveWithExchangeBonus = saveWithExchangeBonus
    }

    fun setSaveWithExchangeEvaluate(saveWithExchangeEvaluate: String?) {
        this.saveWithExchangeEvaluate = saveWithExchangeEvaluate
    }

    fun setSaveWithRedCoins(saveWithRedCoins: String) {
        this.saveWithRedCoins = saveWithRedCoins
    }

    fun setSaveWithTradeInEvaluate(saveWithTradeInEvaluate: String?) {
        this.saveWithTradeInEvaluate = saveWithTradeInEvaluate
    }

    fun setSavedPosts(savedPosts: String) {
        this.savedPosts = savedPosts
    }

    fun setSeeMoreProducts(seeMoreProducts: String?) {
        this.seeMoreProducts = seeMoreProducts
    }

    fun setSeeOffers(seeOffers: String?) {
        this.seeOffers = seeOffers
    }

    /**
     * Sets the field bound to the key "selectBand".
     */
    fun setSelectBand(selectBand: String) {
        this.selectBand = selectBand
    }

    fun setSelectCarrier(selectCarrier: String) {
        this.selectCarrier = selectCarrier
    }

    fun setSelectCountry(selectCountry: String) {
        this.selectCountry = selectCountry
    }

    fun setSelectDevice(selectDevice: String) {
        this.selectDevice = selectDevice
    }

    fun setSelectModel(selectModel: String) {
        this.selectModel = selectModel
    }

    fun setSelectNetwork(selectNetwork: String) {
        this.selectNetwork = selectNetwork
    }

    fun setSelectStorage(selectStorage: String) {
        this.selectStorage = selectStorage
    }

    fun setSelectedDeviceTitle(selectedDeviceTitle: String) {
        this.selectedDeviceTitle = selectedDeviceTitle
    }

    fun setSelectedExchangeDevice(selectedExchangeDevice: String) {
        this.selectedExchangeDevice = selectedExchangeDevice
    }

    fun setSelectedImmediateReductionText(selectedImmediateReductionText: String) {
        this.selectedImmediateReductionText = selectedImmediateReductionText
    }

    fun setSelectedNotImmediateReductionText(selectedNotImmediateReductionText: String) {
        this.selectedNotImmediateReductionText = selectedNotImmediateReductionText
    }

    /**
     * Initialises the lateinit sendNotificationWhenOpenSale.
     */
    fun setSendNotificationWhenOpenSale(sendNotificationWhenOpenSale: String) {
        this.sendNotificationWhenOpenSale = sendNotificationWhenOpenSale
    }

    fun setServerAuthFailed(serverAuthFailed: String?) {
        this.serverAuthFailed = serverAuthFailed
    }

    fun setShareFeedback(shareFeedback: String?) {
        this.shareFeedback = shareFeedback
    }

    fun setShipIn(shipIn: String?) {
        this.shipIn = shipIn
    }

    /**
     * Non-null parameter; a Java null throws before assignment and the default "Ships in about 30
     * days" stays.
     */
    fun setShipInThirtyDays(shipInThirtyDays: String) {
        this.shipInThirtyDays = shipInThirtyDays
    }

    fun setShoppingCart(shoppingCart: String) {
        this.shoppingCart = shoppingCart
    }

    fun setShowMore(showMore: String?) {
        this.showMore = showMore
    }

    fun setSignIn(signIn: String?) {
        this.signIn = signIn
    }

    fun setSignInSaveWithRedCoins(signInSaveWithRedCoins: String) {
        this.signInSaveWithRedCoins = signInSaveWithRedCoins
    }

    fun setSignInTip(signInTip: String?) {
        this.signInTip = signInTip
    }

    fun setSkipAddOns(skipAddOns: String) {
        this.skipAddOns = skipAddOns
    }

    fun setSnatchFlash(snatchFlash: String) {
        this.snatchFlash = snatchFlash
    }

    fun setSortAndFilter(sortAndFilter: String?) {
        this.sortAndFilter = sortAndFilter
    }

    fun setSortBy(sortBy: String?) {
        this.sortBy = sortBy
    }

    fun setSpecs(specs: String?) {
        this.specs = specs
    }

    fun setStartIn(startIn: String) {
        this.startIn = startIn
    }

    /**
     * Sets the slot-free startingIn; setStartIn just above sets the "%s" template.
     */
    fun setStartingIn(startingIn: String) {
        this.startingIn = startingIn
    }

    fun setStayConnected(stayConnected: String) {
        this.stayConnected = stayConnected
    }

    fun setStayConnectedContent(stayConnectedContent: String) {
        this.stayConnectedContent = stayConnectedContent
    }

    fun setStaySubscribed(staySubscribed: String) {
        this.staySubscribed = staySubscribed
    }

    fun setStopSale(stopSale: String?) {
        this.stopSale = stopSale
    }

    /**
     * Sets the field bound to "stop_sale_online".
     */
    fun setStopSaleIn(stopSaleIn: String?) {
        this.stopSaleIn = stopSaleIn
    }

    fun setStorageText(storageText: String) {
        this.storageText = storageText
    }


    /**
     * Sets the field bound to "with_gift".
     */
    fun setWithGift(withGift: String?) {
        this.withGift = withGift
    }

    fun setWhatBox(whatBox: String?) {
        this.whatBox = whatBox
    }

    fun setTryAgainLater(tryAgainLater: String?) {
        this.tryAgainLater = tryAgainLater
    }

    fun setUsedOffAndFreeShip(usedOffAndFreeShip: String) {
        this.usedOffAndFreeShip = usedOffAndFreeShip
    }

    fun setUsedOffCoupon(usedOffCoupon: String) {
        this.usedOffCoupon = usedOffCoupon
    }

    fun setYouHaveRedCoinsForDeduction(youHaveRedCoinsForDeduction: String) {
        this.youHaveRedCoinsForDeduction = youHaveRedCoinsForDeduction
    }

    /**
     * Names keep underscores as the field has them.
     */
    fun setUnder_26S_15_25ActiveText(under_26S_15_25ActiveText: String) {
        this.under_26S_15_25ActiveText = under_26S_15_25ActiveText
    }

    fun setUnder_26S_15_25ExitText(under_26S_15_25ExitText: String) {
        this.under_26S_15_25ExitText = under_26S_15_25ExitText
    }

    fun setUnder_26S_15_25OffersLogoText(under_26S_15_25OffersLogoText: String) {
        this.under_26S_15_25OffersLogoText = under_26S_15_25OffersLogoText
    }

    /**
     * whatsAppText and whatsapp (setWhatsapp below) are different fields with different keys and
     * defaults.
     */
    fun setWhatsAppText(whatsAppText: String){
        this.whatsAppText = whatsAppText
    }

    fun setYes(yes:String){
        this.yes = yes
    }

    fun setUpTo(upTo:String){
        this.upTo = upTo
    }

    /**
     * Initialises the lateinit youreSubscribed; before this or a payload key, getYoureSubscribed
     * throws.
     */
    fun setYoureSubscribed(youreSubscribed:String){
        this.youreSubscribed = youreSubscribed
    }

    fun setWhatIsAnything(whatIsAnything:String){
        this.whatIsAnything = whatIsAnything
    }

    fun setWhatsapp(whatsapp:String){
        this.whatsapp = whatsapp
    }

    fun setVideo(video:String){
        this.video = video
    }

    fun setUnsubscribeTitle(unsubscribeTitle:String){
        this.unsubscribeTitle = unsubscribeTitle
    }

    /**
     * Sets unsubscribeContent; like every setter here it only assigns, with no check or
     * notification.
     */
    fun setUnsubscribeContent(unsubscribeContent:String){
        this.unsubscribeContent = unsubscribeContent
    }
}
