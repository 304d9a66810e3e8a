/*
 * Assembles the benefits section of a product detail page from one ProductResponse. Each private
 * builder turns one part of the response into benefit items, or returns null or an empty list when
 * that part is missing or empty: the red coin reward, the FAQ-style entries, zero-priced
 * insurance, gifts for the main SKU, and the add-on bundle. getBenefits joins them in a fixed
 * order. Price and stock lookups go by SKU code through detailsResponse. Click callbacks stored on
 * the items keep the checkbox view and the item's checked field in step, open dialogs, post
 * insurance status on RxBus, and log a "Benefits_click" analytics event.
 */
package com.ixlalor.mall.productdetail.helper

import android.content.Context
import androidx.appcompat.widget.AppCompatCheckBox
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.heytap.store.base.core.rxbus.RxBus
import com.ixlalor.mall.productdetail.impl.api.response.FreeItemModel
import com.ixlalor.mall.productdetail.impl.api.response.GiftInfoModel
import com.ixlalor.mall.productdetail.impl.api.response.ProductPageStoreSkuVO
import com.ixlalor.mall.productdetail.impl.api.response.ProductPriceVO
import com.ixlalor.mall.productdetail.impl.api.response.ProductResponse
import com.ixlalor.mall.productdetail.impl.component.benefits.BenefitItem
import com.ixlalor.mall.productdetail.impl.component.benefits.BenefitType
import com.ixlalor.mall.productdetail.impl.component.benefits.BenefitsEntity
import com.ixlalor.mall.productdetail.impl.component.benefitsgift.BenefitGiftsAction
import com.ixlalor.mall.productdetail.impl.component.benefitsgift.BenefitsGiftEntity
import com.ixlalor.mall.productdetail.impl.component.benefitsgift.GiftItemEntity
import com.ixlalor.mall.productdetail.impl.component.checkbox.CheckAction
import com.ixlalor.mall.productdetail.impl.component.radompurchase.RandomPurchaseAction
import com.ixlalor.mall.productdetail.impl.component.radompurchase.RandomPurchaseEntity
import com.ixlalor.mall.productdetail.impl.dialog.insuranceDialog.InsuranceDialogEntity
import com.ixlalor.mall.productdetail.impl.dialog.randompurchasedialog.RandomProductEntity
import com.ixlalor.mall.productdetail.impl.dialog.randompurchasedialog.SourceType
import com.ixlalor.mall.productdetail.impl.fragment.ProductDetailFragment
import com.ixlalor.mall.productdetail.utils.DynamicConfigTextUtil
import com.ixlalor.servicehelper.AppServiceHelper
import kotlin.math.ceil

object BenefitDataHelper {

    /**
     * Items are added in this order: red coins, FAQ entries, free insurances, gifts, add-on
     * bundle. A builder that returns null or an empty list leaves no gap, so the list can be
     * empty.
     */
    fun getBenefits(
        context: Context,
        mainProductSkuCode: String,
        productResponse: ProductResponse,
        fragment: ProductDetailFragment
    ): BenefitsEntity {
        val itemList = mutableListOf<BenefitItem>()

        createRedCoinsItem(productResponse, mainProductSkuCode)?.let { itemList.add(it) }
        itemList.addAll(createOtherItems(productResponse))
        itemList.addAll(createFreeInsuranceItems(context, productResponse))
        createGiftsItem(productResponse, mainProductSkuCode, fragment)?.let { itemList.add(it) }
        createRandomPurchaseItem(context, productResponse)?.let { itemList.add(it) }

        return BenefitsEntity().apply {
            // Falls back to an empty title when the local strings are not available.
            title = AppServiceHelper.getLocalString()?.benefits ?: ""
            this.itemList = itemList
        }
    }

    private fun createRedCoinsItem(
        productResponse: ProductResponse,
        mainProductSkuCode: String
    ): BenefitItem? {
        // A null anywhere in the chain (no details, no price for the main SKU, no reward) gives 0,
        // and the next line treats 0 as no red coin item.
        val redCoins =
            productResponse.detailsResponse?.getProductPrice(mainProductSkuCode)?.redCoinsAmount?.rewardRedCoins
                ?: 0
        if (redCoins == 0) return null

        return BenefitItem().apply {
            type = BenefitType.RED_COINS.value
            //red coins title
            desc = String.format(
                AppServiceHelper.getLocalString()?.earnRedCoins ?: "",
                redCoins.toString()
            )
            hint = ""
            forceChecked = false
            // The item starts checked, and its click action only records the analytics event. It
            // never changes the checkbox or the checked field.
            checked = true
            action = object : CheckAction {
                override fun onClicked(check: androidx.appcompat.widget.AppCompatCheckBox) {
                    trackBenefitClick(productResponse, uriText)
                }
            }
        }
    }

    private fun createFreeInsuranceItems(
        context: Context,
        productResponse: ProductResponse
    ): List<BenefitItem> {
        val itemList = mutableListOf<BenefitItem>()
        // No insurance list means an empty result, not null.
        val insuranceList = productResponse.pageResponse?.productInsurance?.insuranceSkuList ?: return itemList
        // 找出所有免费保险
        val freeInsurances = insuranceList.filter { insuranceModel ->
            val skuInfo = insuranceModel.skuCode ?: ""
            // An insurance counts as free when its sale price, rounded up, is at most 0. A missing
            // or unparsable price also gives 0, so it counts as free. "0.00" becomes 0 and is
            // free; "0.01" rounds up to 1 and is not.
            getPriceValue(productResponse, skuInfo) <= 0
        }
        freeInsurances.forEach { insuranceModel ->
            itemList.add(BenefitItem().apply {
                type = BenefitType.FREE_INSURANCE.value
                desc = "${AppServiceHelper.getLocalString()?.free ?: ""} ${insuranceModel.categoryName ?: ""}"
                insuranceSkuCode = insuranceModel.skuCode ?: ""
                hint = ""
                forceChecked = false
                // Free insurances start unchecked, unlike the red coin and FAQ items.
                checked = false
                action = object : CheckAction {
                    override fun onClicked(check: AppCompatCheckBox) {
                        // 根据 checkbox 当前选中状态决定下一步操作
                        if (!check.isChecked) {
                            // 准备显示保险提示弹窗
                            val skuInfo = findPriceVo(productResponse, insuranceModel.skuCode)
                            // Prices come from the price entry of the insurance's own SKU. Any
                            // missing field becomes an empty string, and missing terms become an
                            // empty list.
                            val entity = InsuranceDialogEntity().apply {
                                desc = DynamicConfigTextUtil.getDescriptionText(insuranceModel.description ?: "")
                                discountTag = ""
                                originPrice = skuInfo?.originalPrice ?: ""
                                productName = insuranceModel.categoryName ?: ""
                                currencySymbol = insuranceModel.currencySymbol ?: ""
                                timeLimit = insuranceModel.labelName ?: ""
                                presentPrice = skuInfo?.salePrice ?: ""
                                insuranceTerms = productResponse.pageResponse?.productInsurance?.insuranceTerms ?: emptyList()
                                skuCode = insuranceModel.skuCode
                            }
                            val insuranceDialogHelper = InsuranceDialogHelper()
                            // The callback gets this same item, so the dialog answer updates the
                            // model object held in the benefits list.
                            insuranceDialogHelper.show(context, entity) { status ->
                                onInsuranceDialogResult(check, this@apply, insuranceModel, status)
                            }
                        } else {
                            check.isChecked = false
                            this@apply.checked = false
                            sendBenefitsInsuranceEvent(insuranceModel,false)
                        }
                        // Tracking runs on both branches, whatever the dialog later reports.
                        trackBenefitClick(productResponse, this@apply.uriText)
                    }
                }
            })
        }
        return itemList
    }

    /**
     * 提示弹窗结果：同步更新 checkbox 状态并发送保险状态事件
     */
    private fun onInsuranceDialogResult(
        check: AppCompatCheckBox,
        item: BenefitItem,
        insuranceModel: ProductPageStoreSkuVO?,
        status: Boolean
    ) {
        // The dialog status is written to the view and to the item, then posted, so all three
        // agree.
        val checked = status
        check.isChecked = checked
        item.checked = checked
        sendBenefitsInsuranceEvent(insuranceModel,status)
    }

    /**
     * A null model still posts an event, with an empty skuCode. The BENEFIT source lets receivers
     * tell these changes apart from others on the same event key.
     */
    private fun sendBenefitsInsuranceEvent(insuranceModel: ProductPageStoreSkuVO?,status: Boolean) {
        val sycCode = insuranceModel?.skuCode ?: ""
        RxBus.get().sendEvent(
            "rx_event_insurance_status_change",
            InsuranceStatus(
                skuCode = sycCode,
                checked = status,
                sourceType = InsuranceSourceType.BENEFIT
            )
        )
    }

    /**
     * The SKU code, null or not, is passed straight to getProductPrice.
     */
    private fun findPriceVo(
        productResponse: ProductResponse,
        mainProductSkuCode: String?
    ): ProductPriceVO? =
        productResponse.detailsResponse?.getProductPrice(mainProductSkuCode)

    /**
     * Marks where an insurance status change came from. Only BENEFIT is sent from this object.
     */
    enum class InsuranceSourceType {
        BENEFIT,
        INSURANCE
    }

    /**
     * Payload posted on RxBus under "rx_event_insurance_status_change".
     */
    data class InsuranceStatus(
        val skuCode: String,
        val checked: Boolean,
        val sourceType: InsuranceSourceType
    )


    private fun createGiftsItem(
        productResponse: ProductResponse,
        mainProductSkuCode: String,
        fragment: ProductDetailFragment
    ): BenefitItem? {
        // --- 1. 数据获取与基础变量声明 ---
        val giftItemList: MutableList<GiftItemEntity> = mutableListOf()
        /**
         * Gifts are keyed by the main SKU code. A missing entry leads to an empty gift list and a
         * null result.
         */
        val giftInfo: GiftInfoModel? = productResponse.detailsResponse?.gifts?.get(mainProductSkuCode)
        
        // 结算渠道包含 2 时显示 App 专属标签
        val isAppExclusive = giftInfo?.settleChannels?.contains(2) == true
        
        val exclusiveLabel = if (isAppExclusive) AppServiceHelper.getLocalString()?.appExclusive ?: "" else ""
        
        /**
         * fixedStockOutCount counts fixed gifts that are out of stock. redeemStockOutCount counts
         * every out-of-stock gift, fixed or not.
         */
        var fixedStockOutCount = 0
        var redeemStockOutCount = 0

        // --- 2. 解析物品列表并分组统计 ---
        giftInfo?.items?.let { itemsMap ->
            for ((_, item: FreeItemModel) in itemsMap) { // 这里直接进行解构，使用 _ 忽略不需要的 key
                val giftEntity = GiftItemEntity().apply {
                    skuCode=item.skuCode?:""
                    imageUrl = item.imageUrl ?: ""
                    desc = item.skuName ?: ""
                    
                    // 构造标签逻辑
                    val fixedLabel = if (item.fixedGiftsFlag == 1) {
                        // A fixed gift with the exclusive label gets "<fixedGift> |
                        // <appExclusive>". Without that label it gets only the fixed-gift text.
                        // Non-fixed gifts get the exclusive label or an empty tag.
                        val rightPart = if (exclusiveLabel.isNotBlank()) " | $exclusiveLabel" else ""
                        "${AppServiceHelper.getLocalString()?.fixedGift ?: ""}$rightPart"
                    } else {
                        exclusiveLabel
                    }
                    tag = fixedLabel
                    
                    // 库存状态判断
                    outOfStock = item.stockStatus == 0 || (item.giftRemain ?: 0) <= 0
                    isFixed=item.fixedGiftsFlag== 1
                }
                
                // outOfStock is true when stockStatus is 0 or giftRemain is missing or not
                // positive.
                if (giftEntity.outOfStock) {
                    redeemStockOutCount++
                }
                // These gifts are also counted separately, because each one lowers the number of
                // free choices below.
                if (giftEntity.isFixed && giftEntity.outOfStock) {
                    fixedStockOutCount++
                }
                giftItemList.add(giftEntity)
            }
        }

        // --- 3. 排序逻辑 ---
        // 使用 sortedWith 构建比较器
        val sortedGiftList = giftItemList.sortedWith(
            compareByDescending<GiftItemEntity> { !it.outOfStock } // 非缺货优先（权重高）
                .thenByDescending { it.isFixed }                      // 固定礼品优先（权重低）
        ).toMutableList()

        // --- 4. 组装 Entity 数据 ---
        val giftsEntity = BenefitsGiftEntity().apply {
            // Both flags are true only if at least one gift is in stock. With no gifts, 0 < 0
            // makes both false.
            enabled =   redeemStockOutCount< sortedGiftList.size // 存在并非全部都是缺货的礼品时可用
            checked =    redeemStockOutCount<sortedGiftList.size
            
            // 可选数量：配置数量减去缺货的固定礼品数，且不超过有货礼品数
            val selectableLimit = giftInfo?.optionalAmount ?: 0
            // Example: optionalAmount 3 and 5 gifts, 2 of them out of stock, 1 of those fixed,
            // gives min(3 - 1, 5 - 2) = 2. The result can be negative, for instance with
            // optionalAmount 0 and a fixed gift out of stock; then no gift is preselected.
            freeCount = minOf(selectableLimit- fixedStockOutCount, sortedGiftList.size- redeemStockOutCount)

            var freeChosenCount = 0

            // The list is sorted in-stock first, fixed first within each group, so in-stock fixed
            // gifts are preselected before the others. Out-of-stock gifts are never selected.
            for ( item in sortedGiftList) {
                if (!item.outOfStock && freeChosenCount< freeCount) {
                    item.selected = true
                    freeChosenCount++
                }

            }
            
            itemList = sortedGiftList

            action = createBenefitGiftsAction(fragment, productResponse)
        }

        // --- 校验与返回结果 ---
        if (giftsEntity.itemList.isNullOrEmpty()) { // 这里判断是否有赠品，与上面的 enabled 区分开
            return null
        }

        return BenefitItem().apply {
            type = BenefitType.GIFT.value
            this.giftsEntity = giftsEntity
        }
    }


    /**
     * Check changes and "show more" do nothing. An item click logs the gift name, and collapsing
     * scrolls the fragment to the benefits module by that enum's ordinal.
     */
    private fun createBenefitGiftsAction(
        context: ProductDetailFragment,
        productResponse: ProductResponse
    ): BenefitGiftsAction {
        return object : BenefitGiftsAction {
            override fun onCheckChanged(checked: Boolean) {
            }

            override fun onShowMore() {
            }

            override fun onItemClick(entity: GiftItemEntity) {
                trackBenefitClick(productResponse,entity.desc)
            }

            override fun onCollapse() {
                context.scrollToModule(ModuleType.BENEFITS_MODULE.ordinal)
            }
        }
    }

    /**
     * One item per faqs entry, checked by default. A null faqs list gives an empty result.
     */
    private fun createOtherItems(productResponse: ProductResponse): List<BenefitItem> {
        val itemList = mutableListOf<BenefitItem>()
        val contents = productResponse.pageResponse?.faqs ?: return itemList
        contents.forEach { content ->
            itemList.add(BenefitItem().apply {
                type = BenefitType.OTHERS.value
                desc = content.desc ?: ""
                uri = content.uri ?: ""
                uriText = content.uriText ?: ""
                hint = ""
                forceChecked = false
                checked = true
                action = object : CheckAction {
                    override fun onClicked(check: androidx.appcompat.widget.AppCompatCheckBox) {
                        // The new state is the opposite of what the box reads at click time. It is
                        // written to the view and to the item before tracking with the item's
                        // uriText.
                        val checked = !check.isChecked
                        check.isChecked = checked
                        this@apply.checked = checked
                        trackBenefitClick(productResponse, this@apply.uriText)
                    }
                }
            })
        }
        return itemList
    }
    /**
     * Returns null when RandomPurchaseDataHelper yields no products. Images and the title are
     * still computed before that check.
     */
    private fun createRandomPurchaseItem(
        context: Context,
        productResponse: ProductResponse
    ): BenefitItem? {

        val randomPurchaseList =
            RandomPurchaseDataHelper.createRandomPurchaseList(productResponse)

 // --- 2. 提取主商品图片与库存判定 ---
        // 预定义初始空 List，避免后续频繁处理 null
        var mainProductImages = emptyList<String>()
        // Collects the prime image of each mobile entry that has at least one SKU whose stock
        // status is not 0. An SKU missing from the details gives null, and null != 0, so it counts
        // as in stock. A missing image URL adds an empty string.
        val mobileList = productResponse.pageResponse?.productWithMobiles
        mobileList?.let { mobiles ->
            for (mobile in mobiles) {
                // 检查：存在 skuWithMobiles 且其中至少有一个 SKU 的库存状态不为 0 (有货)
                val hasStockSku = mobile.skuWithMobiles?.any { sku ->
                    getInventory(productResponse, sku.skuCode) != 0
                } == true

                if (hasStockSku) {
                    val imgUrl = mobile.primeImageUrl ?: ""
                    // 不可变集合的累加：产生新引用
                    mainProductImages = mainProductImages + imgUrl
                }
            }
        }

        // --- 3. 计算最大折扣率 ---
        // 使用传统的 for 循环配合 maxOf 扩展函数
        var maxDiscountRate = 0
        // Stays 0 when the list is empty or every rate is 0 or below, which selects the plain
        // title.
        for (item in randomPurchaseList) {
            maxDiscountRate = maxOf(maxDiscountRate, item.discountRate)
        }

        // --- 4. 限制图片展示数量 ---
        if (mainProductImages.size > 4) {
            // At most the first 4 qualifying images are shown, in their original order.
            mainProductImages = mainProductImages.subList(0, 4)
        }

        // --- 5. 构建标题文案 ---
        val title = if (maxDiscountRate > 0) {
            // Example: a highest rate of 15 puts "15%" into the template.
            val template = AppServiceHelper.getLocalString()?.bundleAddOnsUpToOff ?: ""
            String.format(
                template,
                "$maxDiscountRate%"
            )
        } else {
            AppServiceHelper.getLocalString()?.bundleAddOns ?: ""
        }

        val productPageResponse = productResponse.pageResponse
        // --- 6. 组装 Entity 数据模型 ---
        val randomPurchaseEntity = RandomPurchaseEntity().apply {
            // 设置标题
            this.title = title
            this.productName = productPageResponse?.productName ?: ""
            // Each image becomes its own product entity holding a one-element URL list.
            this.defaultProductList = mainProductImages.map { url -> RandomProductEntity().apply { imgUrls = arrayListOf(url) } }

            // 初始状态下，已选列表为空
            this.pickedProductList = emptyList()
                this.productList = randomPurchaseList



            // 点击后弹出商品列表弹窗
            this.action = object : RandomPurchaseAction {
                override fun showProductListDialog(pickedProductList: List<RandomProductEntity>) {
                    // Reads the entity's product list at click time, falling back to an empty
                    // list. The picked list comes from the caller.
                    val productList = this@apply.productList?:emptyList()
                    RandomPurchaseDialogHelper.show(
                        context = context,
                        mainProductName = productPageResponse?.productName ?: "",
                        source = SourceType.BENEFIT,
                        productList = productList,
                        picked = pickedProductList

                    )
                }
            }
        }

        if (randomPurchaseEntity.productList.isNullOrEmpty()) {
            return null
        }

        // 7. 最终装箱并返回 Benefit Item
        return BenefitItem().apply { // this: BenefitItem
            type = BenefitType.RANDOM_PURCHASE.value
            this.randomPurchaseEntity = randomPurchaseEntity
        }
    }

    /**
     * Returns the first product whose skuCode equals the given one. A null code matches a product
     * whose skuCode is also null.
     */
    private fun findDetailVo(productResponse: ProductResponse, skuCode: String?) =
        productResponse.detailsResponse?.products?.firstOrNull { it.skuCode == skuCode }

    // --- 辅助逻辑迁移 ---
    private fun getInventory(productResponse: ProductResponse, sku: String?): Int? {
        return findDetailVo(productResponse,sku)?.stockStatus
    }

    /**
     * When desc is null, the string template writes the text "null" after "Add-ons_".
     */
    private fun trackBenefitClick(productResponse: ProductResponse,desc: String?) {
        val productPageResponse = productResponse.pageResponse
        AnalyticsHelper.onEvent(
            "Benefits_click", mapOf(
                "current_screen" to "Product Details Page + ${productPageResponse?.productName ?: ""}",
                "button_name" to "Add-ons_$desc"
            )
        )
    }



    /** 解析销售价格并向上取整，解析失败时返回 0 */
    private fun getPriceValue(productResponse: ProductResponse, skuCode: String?): Float {
        // Example: "12.3" gives 13f. Null or empty gives 0f without parsing. "abc" throws, prints
        // the stack trace and gives 0f.
        val priceStr = findPriceVo(productResponse, skuCode)?.salePrice
        if (priceStr.isNullOrEmpty()) return 0f
        return try {
            ceil(priceStr.toFloat())
        } catch (e: Exception) {
            e.printStackTrace()
            0f
        }
    }
}
