/*
 * Backs the product detail list with a multi-type adapter. Each ProductModuleEntity's moduleId
 * serves as its view type, and the item providers registered in init render the matching rows.
 * Many providers receive the fragment, SkuItemProvider also gets the detail view model, and
 * BenefitsDetailsItemProvider gets only the fragment's disposables. getProductResponse reads the
 * product data carried on the first row, so callers can reach the product through the adapter's
 * current data.
 */
package com.ixlalor.mall.productdetail.impl.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.ixlalor.mall.productdetail.impl.api.response.ProductModuleEntity
import com.ixlalor.mall.productdetail.impl.api.response.ProductResponse
import com.ixlalor.mall.productdetail.impl.component.bankoffers.BankOffersItemProvider
import com.ixlalor.mall.productdetail.impl.component.benefits.BenefitItemProvider
import com.ixlalor.mall.productdetail.impl.component.discount.DiscountsItemProvider
import com.ixlalor.mall.productdetail.impl.fragment.ProductDetailFragment
import com.ixlalor.mall.productdetail.impl.viewmodel.CheckOutViewModel
import com.ixlalor.mall.productdetail.impl.viewmodel.ProductDetailViewModel
import com.ixlalor.mall.productdetail.itemprovider.BenefitsDetailsItemProvider
import com.ixlalor.mall.productdetail.itemprovider.BoxProvider
import com.ixlalor.mall.productdetail.itemprovider.CommentItemProvider
import com.ixlalor.mall.productdetail.itemprovider.DeliveryItemProvider
import com.ixlalor.mall.productdetail.itemprovider.EasyUpgradeProvider
import com.ixlalor.mall.productdetail.itemprovider.FaqItemProvider
import com.ixlalor.mall.productdetail.itemprovider.FeedbackItemProvider
import com.ixlalor.mall.productdetail.itemprovider.FlashSaleItemProvider
import com.ixlalor.mall.productdetail.itemprovider.HighLightProvider
import com.ixlalor.mall.productdetail.itemprovider.InsuranceProvider
import com.ixlalor.mall.productdetail.itemprovider.OfficialItemProvider
import com.ixlalor.mall.productdetail.itemprovider.OperatorItemProvider
import com.ixlalor.mall.productdetail.itemprovider.PreSaleItemProvider
import com.ixlalor.mall.productdetail.itemprovider.PriceItemProvider
import com.ixlalor.mall.productdetail.itemprovider.RCCBenefitsItemProvider
import com.ixlalor.mall.productdetail.itemprovider.RccItemProvider
import com.ixlalor.mall.productdetail.itemprovider.RegularListItemProvider
import com.ixlalor.mall.productdetail.itemprovider.SkuItemProvider
import com.ixlalor.mall.productdetail.itemprovider.SpecsCompareItemProvider
import com.ixlalor.mall.productdetail.itemprovider.TradeInProvider
import com.ixlalor.mall.productdetail.itemprovider.VideoCommerceItemProvider

class ProductDetailAdapter(
    private val fragment: ProductDetailFragment,
    checkViewModel: CheckOutViewModel,
    viewModel: ProductDetailViewModel
) :
    BaseProviderMultiAdapter<ProductModuleEntity>() {

    /**
     * Declared as a public var, so callers can replace the check-out view model after
     * construction.
     */
    var checkOutViewModel = checkViewModel

    /**
     * This is the same instance that is handed to SkuItemProvider in init.
     */
    private val viewModel: ProductDetailViewModel = viewModel

    /**
     * Each provider is keyed by its own item type, and that type must equal a row's moduleId for
     * the provider to render the row.
     */
    init {
        addItemProvider(SpecsCompareItemProvider(fragment))
        addItemProvider(PreSaleItemProvider(fragment))
        addItemProvider(DiscountsItemProvider(fragment))
        addItemProvider(PriceItemProvider(fragment))
        addItemProvider(
            SkuItemProvider(
                fragment,
                viewModel
            )
        )
        addItemProvider(BankOffersItemProvider(fragment))
        addItemProvider(BenefitItemProvider(fragment))
        addItemProvider(InsuranceProvider(fragment))
        addItemProvider(RccItemProvider())
        addItemProvider(RegularListItemProvider())
        addItemProvider(OfficialItemProvider())
        addItemProvider(CommentItemProvider())
        addItemProvider(TradeInProvider(fragment))
        addItemProvider(FaqItemProvider())
        addItemProvider(BoxProvider())
        addItemProvider(HighLightProvider())
        addItemProvider(DeliveryItemProvider(fragment))
        addItemProvider(FeedbackItemProvider(fragment))
        addItemProvider(VideoCommerceItemProvider())
        addItemProvider(RCCBenefitsItemProvider(fragment))
        addItemProvider(FlashSaleItemProvider(fragment))
        addItemProvider(OperatorItemProvider())
        addItemProvider(EasyUpgradeProvider(fragment))
        addItemProvider(BenefitsDetailsItemProvider(fragment.disposables))
    }

    /**
     * Returns the raw moduleId, so a row with moduleId 5 is drawn by the provider whose item type
     * is 5. The id is neither remapped nor checked here.
     */
    override fun getItemType(data: List<ProductModuleEntity>, position: Int): Int {
        return data[position].moduleId
    }

    /**
     * Only the first row's productResponse is read. An empty list, or a null productResponse on
     * that row, yields a new default ProductResponse, so callers never receive null.
     */
    fun getProductResponse(): ProductResponse {
        return getItemOrNull(0)?.productResponse ?: ProductResponse()
    }
}
