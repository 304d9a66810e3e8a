package com.ixlalor.mall.productdetail.impl.api.response

import com.heytap.store.base.core.bean.ActionResponse

/*
 * The product page under the names the detail page's modules read it by: each name points at the
 * section of ProductPageResponse (mallapp.product.page.fetch) that the module shows.
 */

/** The page part of the loaded product. */
val ProductResponse.productPageResponse: ProductPageResponse? get() = pageResponse

/** FAQ entries (question as mainTitle, answer as desc). */
val ProductPageResponse.contents: List<ProductPageContent>? get() = faqs

/** What's in the box (image and desc of each item). */
val ProductPageResponse.pages: List<ProductPageContent>? get() = box

/** Highlight images with their titles and styles. */
val ProductPageResponse.descImages: List<DescImage>? get() = descImageList

/** The "learn more" action of the highlights. */
val ProductPageResponse.actionResponse: ActionResponse? get() = productAccessAction

/** Carriers the product is sold with. */
val ProductPageResponse.operatorList: List<ProductPageContent>? get() = operatorInfo

/** Payment and delivery rows (title and logo images). */
val ProductPageResponse.pageContents: List<ProductPageContent>? get() = paymentDelivery

/** The member benefits of the page. */
val ProductPageResponse.benefitsDetailResponse: BenefitsDetailResponse? get() = benefits

/** The currency symbol prices are shown with. */
val ProductPageResponse.currency: String? get() = currencySymbol
