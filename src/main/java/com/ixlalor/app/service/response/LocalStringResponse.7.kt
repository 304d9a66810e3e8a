package com.ixlalor.app.service.response

import com.google.gson.annotations.SerializedName

/**
 * Holds display strings with built-in English defaults. Gson builds it through the no-arg
 * constructor, so the initializers run first. Any key absent from the JSON keeps its default, and
 * any key present overwrites it.
 */
class LocalStringResponse {
    @SerializedName("results")
    private var results: String? = "results"

    @SerializedName("reset")
    private var reset: String? = "reset"

    @SerializedName("outOfStock")
    private var outOfStock: String? = "Out of stock"

    /**
     * This JSON key is snake_case and differs from the field name. The other annotated keys equal
     * their field names, so their annotations only keep the key fixed if the field is renamed.
     */
    @SerializedName("red_coins")
    private var redCoins: String? = "Save up to %s with RedCoins"

    @SerializedName("refresh_page")
    private var refreshPage: String? = "Refresh Page"

    @SerializedName("permission_allowed")
    private var permissionAllowed: String? = "Message notification has been successfully enabled."

    private var saveWithExchange: String? = "Save with Exchange"

    private var saveWithExchangeBonus: String? = "Save with Exchange and get bonus of %s"

    private var saveWithExchangeEvaluate: String? = "Save %s with Exchange"

    private var saveWithTradeInEvaluate: String? = "Save %s with Trade-in"

    private var popular: String? = "Popular"

    private var redCablePro: String? = "Red Cable Pro"

    private var remove: String? = "Remove"

    private var seeOffers: String? = "See Offers"

    private var productNotExist: String? = "This product does not exist"

    private var seeMoreProducts: String? = "See more products"

    private var refresh: String? = "Refresh"

    /**
     * Takes two format arguments, filled in order into adjacent slots with no separator. If this
     * is formatted with String.format, a replacement with fewer %s slots silently drops the extra
     * argument, while one with more slots throws MissingFormatArgumentException.
     */
    private var saveUpRedCoins: String? = "Save up to %s%s with your RedCoins"

    private var saveRedCoins: String? = "Save %s%s with your RedCoins"

    private var pickupUnavailable: String? = "Pickup is unavailable for Exchange orders"

    private var pickUp: String? = "Available Pickup:"

    private var pickupLocation: String? = "Pickup location"

    private var pleaseCall: String? = "Please call"

    private var productReviews: String? = "Product Reviews (%s)"

    /**
     * This field and the ones below it have non-null types, but Gson assigns fields by reflection
     * and does not check Kotlin nullability. An explicit JSON null can still store null here,
     * which then fails at the first use that assumes a value.
     */
    private var saveWithRedCoins = "Save %s with your RedCoins"

    private var productAddedToCart = "Product added to cart!"

    private var recommendationsForYou = "Here are some recommendations for you"

    private var productExclusiveStartIn = "This Product is exclusive to %s and above starts in"

    private var productExclusive = "This Product is exclusive to %s and above."

    private var savedPosts = "Saved posts"

    private var permissionTitle = "Permission Required"

    private var permissionContent = "Please guaranteed the necessary permissions."

    private var permissionAllow = "Allow"

    private var permissionReject = "Reject"

    private var preOrder = "Pre-order"

    private var payDepositPlaceHolder = "Pay %s deposit"

    /**
     * Takes two format arguments in order: the first fills the slot after "in", the second the
     * slot after "to". A server replacement must keep both slots in that order, or the values swap
     * or go missing.
     */
    private var payRest = "Pay the rest in %s to %s."

    private var prePayingTerms = "Terms and Conditions for Prepaying"

    private var payDepositStr = "Pay deposit"

    private var preSale = "Pre-sale"

    private var payBalance = "Pay balance"

    /**
     * Example: formatting with "100" gives "Price 100".
     */
    private var price = "Price %s"

    private var productOutStock = "Sorry, the product you added is out of stock, please refresh the page to try again."

    private var policeAndFirefightersActiveText = "Police & Firefighters Discount Channel"

    private var postalAndDeliveryStaffActiveText = "Postal & delivery staff Discount Channel"

    private var recentMoverActiveText = "Recent Mover Discount Channel"

    private var policeAndFirefightersExitText = "You can enjoy police & firefighters discount"

    private var postalAndDeliveryStaffExitText = "You can enjoy postal & delivery staff discount"

    private var recentMoverExitText = "You can enjoy recent mover discount"

    private var policeAndFirefightersOffersLogoText = "Police & Firefighters Pricing"

    private var postalAndDeliveryStaffOffersLogoText = "Postal & Delivery staff Pricing"

    private var recentMoverOffersLogoText = "Recent mover Pricing"

    private var previous = "Previous"

    private var selectBand = "Select brand"

    private var recyclingReward = "Recycling reward:"

    private var receiveYourDevice = "The trade-in bonus will be sent to you when we receive your device."

    private var priceUnrevealed = "Price unrevealed"

    private var revealedTip = "Price will be revealed during the launch event."

    /**
     * lateinit fields start unset, and reading one before its setter or a matching JSON key has
     * filled it throws UninitializedPropertyAccessException. A JSON null stored by Gson leaves it
     * in that same unset state, so the read throws the same way.
     */
    private lateinit var resendIn: String

    /**
     * Unlike the other fields it starts as null, so a response without this key leaves it null
     * rather than at a default text.
     */
    private var protectionPlan: String? = null

    private lateinit var phoneNumber: String

    private lateinit var promotion: String

    private lateinit var payEasier: String

    private lateinit var push: String

    private lateinit var reloadTips: String

    private lateinit var returnToPreviousPage: String

    private lateinit var permissionsTip: String

    /**
     * Setters taking String? pass null straight through and replace the default. Setters taking
     * String throw on a null argument, including one passed from Java.
     */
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

    fun setSaveRedCoins(saveRedCoins: String?) {
        this.saveRedCoins = saveRedCoins
    }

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

    fun setStopSaleIn(stopSaleIn: String?) {
        this.stopSaleIn = stopSaleIn
    }

    fun setStorageText(storageText: String) {
        this.storageText = storageText
    }
}
