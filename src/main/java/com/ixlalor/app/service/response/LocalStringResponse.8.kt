package com.ixlalor.app.service.response

class LocalStringResponse {
    private var whatBox: String? = "From China or U.S.A. you may order a OnePlus 10T 5G! To make sure everything arrives at your door safe and sound,"
    private var withGift: String? = "You can select a gift when you spent over $599.00."
    private var tryAgainLater: String? = "This totally wasn\'t supposed to happen. Try again later?"

    var tradInExchangeDevices: String? = "Save more upon exchange with old devices."
    var tradInExchangeDescribe: String? = "Upgrade made easy, with enhanced trade-in credit."
    var tradInExchangeLink: String? = "How does Exchange work?"
    var tradInLink: String? = "How does Trade-in work?"
    var tradInBuyWithExchange: String? = "Buy with Exchange"
    var tradInExchangeMy: String? = "Exchange my"
    var tradInMy: String? = "Trade-in My"
    var tradInAnotherDevice: String? = "Select Another Device"
    var tradInNow: String? = "Exchange Now"
    var tradeInApplied: String? = "Trade-in Applied"
    var tradInEnterAddress: String? = "Enter address to exchange"
    var tradInExchangeUnavailable: String? = "Exchange is unavailable at"
    var tradInDevice: String? = "Device"
    var tradInValue: String? = "Device value"
    var tradInLimited: String? = "Limited-time bonus:"
    var tradInDiscount: String? = "Exchange discount at checkout:"
    var total: String? = "Total"
    var taxIncluded: String? = "(Tax included)"
    var totalSave: String = "Total save"
    var strLike = "Like"
    var strSave = "Save"
    var strShare = "Share"
    var storageTitle: String = "Storage"
    var titleInvitationCode: String = "invitation code"
    var studentActiveText: String = "Student Discount Channel"
    var TeacherActiveText: String = "Teacher Discount Channel"
    var transportStaffActiveText: String = "Transport Staff Discount Channel"
    var supermarketStaffActiveText: String = "Supermarket staff Discount Channel"
    var studentExitText: String = "You can enjoy student discount"
    var TeacherExitText: String = "You can enjoy teacher discount"
    var transportStaffExitText: String = "You can enjoy transport staff discount"
    var supermarketStaffExitText: String = "You can enjoy supermarket staff discount"
    var studentOffersLogoText: String = "Student Pricing"
    var TeacherOffersLogoText: String = "Teacher Pricing"
    var transportStaffOffersLogoText: String = "Transport staff Pricing"
    var supermarketStaffOffersLogoText: String = "Supermarket staff Pricing"
    var tradeInBlankErrorText: String = "IMEI number cannot be blank"
    var tradeInNumberCountErrorText: String = "Sorry, the length of IMEI number should be 15"
    var tradeInBonus: String = "Trade-in bonus:"
    var tradeInAmount: String = "Total Trade-in Amount:"
    var tradeInNoteText: String = "Note:\n 1. Send in your old device on time to avoid being charged for the bonus.if your Trade-in device gets rejected, you can pay the trade-in value and bonus to keep your new phone.\n 2. The trade-in is operated by OnePlus\u2019s service provider Corporate Mobile Recycling Ltd."
    var submitText: String = "Submit"
    var tradeInNowNa: String = "Trade in Eligible Device"
    var tradInExchangeDescribeNa: String? = "Save up to s% when you trade in your old phone"
    var subscribeText: String = ""
    var theFirstToKnow: String = ""
    var tradeInDevice: String = ""
    var tradeInTipsTitle: String = ""
    var tradeInNow: String = ""
    var tradeShowMore: String = ""
    var tradeInNaEveryone: String = ""
    var telphone: String = ""
    var tradeInProgram: String = ""
    var tradeInAnyDevice: String = ""
    var tradeInWithAnyDevice: String = ""
    var tradeInAnyDeviceBonus: String = ""
    var tradeInAnythingTerms: String = ""
    var tradeInAnythingNote: String = ""
    var switchCountryNotifacationTitle: String = ""
    var termsOfUsage: String = ""
    var toastDesc: String = ""
    var switches: String = ""
    var switchOpen: String = ""
    var switchClose: String = ""
    var strLikeDesc: String = ""
    var strSaveDesc: String = ""
    var strShareDesc: String = ""
    var switchCountry: String = ""
    var subscribeTerms: String = ""
    var termsAndConditions: String = ""
    var suggestedSearches: String = ""
    var suggestedLinks: String = ""
    var unsubscribe: String = ""


    fun setWithGift(withGift: String?) {
        this.withGift = withGift
    }

    fun setWhatBox(whatBox: String?) {
        this.whatBox = whatBox
    }

    fun setTryAgainLater(tryAgainLater: String?) {
        this.tryAgainLater = tryAgainLater
    }

    private var usedOffCoupon: String = "Used 1 coupon"
    private var usedOffAndFreeShip: String = "Used 1 coupon + 1 free shipping"

    fun setUsedOffAndFreeShip(usedOffAndFreeShip: String) {
        this.usedOffAndFreeShip = usedOffAndFreeShip
    }

    fun setUsedOffCoupon(usedOffCoupon: String) {
        this.usedOffCoupon = usedOffCoupon
    }

    private var youHaveRedCoinsForDeduction: String = "Youâ€™ve got %s redcoins for deduction"

    fun setYouHaveRedCoinsForDeduction(youHaveRedCoinsForDeduction: String) {
        this.youHaveRedCoinsForDeduction = youHaveRedCoinsForDeduction
    }


    private var under_26S_15_25ActiveText: String = "26 and under Discount Channel (15-25)"

    fun setUnder_26S_15_25ActiveText(under_26S_15_25ActiveText: String) {
        this.under_26S_15_25ActiveText = under_26S_15_25ActiveText
    }

    private var under_26S_15_25ExitText: String = "You can enjoy 26 and under discount（15-25）"

    fun setUnder_26S_15_25ExitText(under_26S_15_25ExitText: String) {
        this.under_26S_15_25ExitText = under_26S_15_25ExitText
    }

    private var under_26S_15_25OffersLogoText: String = "26 and under Pricing (15-25)"

    fun setUnder_26S_15_25OffersLogoText(under_26S_15_25OffersLogoText: String) {
        this.under_26S_15_25OffersLogoText = under_26S_15_25OffersLogoText
    }

    private var whatsAppText: String = "WhatsApp"
    fun setWhatsAppText(whatsAppText: String){
        this.whatsAppText = whatsAppText
    }

    private var yes: String = "Yes"

    fun setYes(yes:String){
        this.yes = yes
    }

    private var upTo: String = "Up to"

    fun setUpTo(upTo:String){
        this.upTo = upTo
    }

    private var youreSubscribed: String = "You\'re subscribed"
    fun setYoureSubscribed(youreSubscribed:String){
        this.youreSubscribed = youreSubscribed
    }

    private var whatIsAnything: String = "What is Trade-in Anything?"
    fun setWhatIsAnything(whatIsAnything:String){
        this.whatIsAnything = whatIsAnything
    }

    private var whatsapp: String = "WhatsApp"
    fun setWhatsapp(whatsapp:String){
        this.whatsapp = whatsapp
    }
    private var video: String = "Video"
    fun setVideo(video:String){
        this.video = video
    }

    private var unsubscribeTitle: String = "Feel free to unsubscribe anytime "
    fun setUnsubscribeTitle(unsubscribeTitle:String){
        this.unsubscribeTitle = unsubscribeTitle
    }

    private var unsubscribeContent: String = "We\'ll understand. Unsubscribe now. Or you can unsubscribe via promotional emails"
    fun setUnsubscribeContent(unsubscribeContent:String){
        this.unsubscribeContent = unsubscribeContent
    }
}
