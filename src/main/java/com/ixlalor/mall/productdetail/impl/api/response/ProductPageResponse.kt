/*
 * Holds the product detail page data as one immutable value. Gson fills it from JSON, using each
 * @SerializedName key in place of the Kotlin property name. @Parcelize lets the same object be
 * written into a Parcel. Every property is nullable, so each reader must handle null for absent or
 * null JSON fields. The Kotlin property names offers, videoCommerces and productWithMobiles differ
 * from their JSON keys "offer", "videoCommerce" and "relatedProducts". Renaming a property keeps
 * the JSON mapping, but editing a key silently leaves that field null.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.heytap.store.base.core.bean.ActionResponse
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProductPageResponse(
    @SerializedName("operateSites")
    val operateSites: List<ProductPageContent>?,
    @SerializedName("marketing")
    val marketing: List<ProductPageContent>?,
    @SerializedName("notice")
    val notice: List<ProductPageContent>?,
    @SerializedName("offer")
    val offers: List<ProductPageContent>?,
    @SerializedName("productBankInfo")
    val productBankInfo: Map<String, List<ProductPageContent>>?,
    @SerializedName("box")
    val box: List<ProductPageContent>?,
    @SerializedName("afterSales")
    val afterSales: List<ProductPageContent>?,
    @SerializedName("paymentDelivery")
    val paymentDelivery: List<ProductPageContent>?,
    @SerializedName("operatorInfo")
    val operatorInfo: List<ProductPageContent>?,
    @SerializedName("faqs")
    val faqs: List<ProductPageContent>?,
    @SerializedName("descImageList")
    val descImageList: List<DescImage>?,
    @SerializedName("pcDescImageList")
    val pcDescImageList: List<DescImage>?,
    @SerializedName("productInsurance")
    val productInsurance: ProductInsurance?,
    @SerializedName("productPaidMember")
    val productPaidMember: ProductPaidMemberVO?,

    @SerializedName("showLinePrice")
    val showLinePrice: Boolean?,
    @SerializedName("showLowPrice")
    val showLowPrice: Boolean?,
    @SerializedName("showReview")
    val showReview: Boolean?,
    @SerializedName("showPayment")
    val showPayment: Boolean?,
    @SerializedName("showLogistics")
    val showLogistics: Boolean?,
    @SerializedName("showOfficialAdvantage")
    val showOfficialAdvantage: Boolean?,
    @SerializedName("showPaymentInstallment")
    val showPaymentInstallment: Boolean?,
    @SerializedName("showMemberLevBenefit")
    val showMemberLevBenefit: Boolean?,
    @SerializedName("supportTradeIn")
    val supportTradeIn: Boolean?,
    @SerializedName("supportCod")
    val supportCod: Boolean?,
    @SerializedName("showOnlineChat")
    val showOnlineChat: Boolean?,
    @SerializedName("supportOmo")
    val supportOmo: Boolean?,

    @SerializedName("productCode")
    val productCode: String?,
    @SerializedName("productName")
    val productName: String?,
    @SerializedName("desc")
    val desc: String?,
    @SerializedName("stockOutDesc")
    val stockOutDesc: String?,
    @SerializedName("threeDUrl")
    val threeDUrl: String?,
    @SerializedName("productSpecAttrs")
    val productSpecAttrs: List<ProductSpecAttrVO>?,
    @SerializedName("productCompareInfo")
    val productCompareInfo: List<ProductPageStoreCompareSkuVO>?,
    @SerializedName("attrMap")
    val attrMap: List<AttrItem>?,
    @SerializedName("installmentInfo")
    val installmentInfo: InstallmentInfo?,
    @SerializedName("mainSkuList")
    val mainSkuList: List<ProductPageStoreSkuVO>?,
    @SerializedName("checkoutList")
    val checkoutList: List<CartCheckoutConfig>?,
    @SerializedName("discountRateTag")
    val discountRateTag: String?,
    @SerializedName("currencySymbol")
    val currencySymbol: String?,
    @SerializedName("linkUrl")
    val linkUrl: String?,
    @SerializedName("spaceUrl")
    val spaceUrl: String?,
    @SerializedName("reviewUrl")
    val reviewUrl: String?,
    @SerializedName("supportBuyNow")
    val supportBuyNow: Boolean?,
    @SerializedName("supportAddToCart")
    val supportAddToCart: Boolean?,
    @SerializedName("productAccessAction")
    val productAccessAction: ActionResponse?,
    @SerializedName("videoCommerce")
    val videoCommerces: List<VideoCommerce>?,
    @SerializedName("relatedProducts")
    val productWithMobiles: List<ProductWithMobile>?,
    @SerializedName("productPageImages")
    val productPageImages: List<ProductPageImage>?,
    @SerializedName("sellingPoint")
    val sellingPoint: List<SellingPoint>?,
    @SerializedName("unLoginTip")
    val unLoginTip: UnLoginTip?,
    @SerializedName("loginTip")
    val loginTip: LoginTip?,
    @SerializedName("openSaleDesc")
    val openSaleDesc: String?,
    @SerializedName("preSaleDesc")
    val preSaleDesc: String?,
    @SerializedName("basicAttributeList")
    val basicAttributeList: ArrayList<BasicAttribute>?,
    @SerializedName("benefits")
    val benefits: BenefitsDetailResponse?,//权益详情
    @SerializedName("switchedProductInfos")
    val switchedProductInfos: List<SwitchedProductInfoResponse>?,//换新信息
    @SerializedName("showEasyUpgrade")
    val showEasyUpgrade: Boolean?,//是否显示换新
    @SerializedName("canOrder")
    val canOrder: Boolean? = null,
    @SerializedName("orderStatus")
    val orderStatus: Int? = null,
    @SerializedName("defaultAddress")
    val defaultAddress: String? = null,
    @SerializedName("blindSaleHide")
    val blindSaleHide: Boolean? = null,
    @SerializedName("currencyCode")
    val currencyCode: String? = null,
    @SerializedName("activityName")
    val activityName: String? = null,
    @SerializedName("bottomBarButtonText")
    val bottomBarButtonText: String? = null,
    @SerializedName("bottomBarTitle")
    val bottomBarTitle: String? = null,
    @SerializedName("inviteCodeEnabled")
    val inviteCodeEnabled: Boolean? = null
) : Parcelable
