/*
 * Adapts a ProductItem for display: the text, image and label fields are copied when the model is
 * built, and the ranking visuals are derived only when first read. The item's ranking number
 * selects a logo drawable for ranks 1–6, a background drawable for ranks 1–3, and width and height
 * dimension ids that depend on whether the rank is 1. Each lazy property passes this instance to a
 * private companion function.
 */
package com.ixlalor.store.base.component.featuredproduct

import com.heytap.store.platform.tools.ContextGetterUtils
import com.ixlalor.store.base.component.R

/**
 * 精选业务模型
 */
class FeaturedProductsViewModel(val productItem: ProductItem) {

    /**
     * These copies are taken once in the constructor, so later changes to the item's var fields do
     * not reach them.
     */
    val productPicUrl = productItem.productPicUrl

    val productName: String = productItem.productName

    val productDes: String = productItem.productDes

    val priceText: String = productItem.priceText

    val labelText: String = productItem.labelText

    val labelBgUrl: String = productItem.labelBgUrl

    val labelTextColor: Int = productItem.labelTextColor

    companion object {

        /**
         * There is no entry for ranks outside 1..6, including the item's default of 0.
         */
        private val rankingLogos = mapOf(Pair(1, R.drawable.ranking_first_logo), Pair(2, R.drawable.ranking_second_logo), Pair(3, R.drawable.ranking_third_logo),
                Pair(4, R.drawable.ranking_fourth_logo), Pair(5, R.drawable.ranking_fifth_logo), Pair(6, R.drawable.ranking_sixth_logo))

        private val rankingBackgrounds = mapOf(Pair(1, R.drawable.ranking_first_bg), Pair(2, R.drawable.ranking_second_bg), Pair(3, R.drawable.ranking_third_bg))

        /**
         * Returns 0 when no logo matches, for example for ranking 7 or 0.
         */
        private fun computeRankingLogoRes(self: FeaturedProductsViewModel): Int {
            return if (rankingLogos.containsKey(self.productItem.ranking))
                rankingLogos.get(self.productItem.ranking)!!
            else
                0
        }

        private fun computeRankingBgRes(self: FeaturedProductsViewModel): Int {
            return if (rankingBackgrounds.containsKey(self.productItem.ranking))
                rankingBackgrounds.get(self.productItem.ranking)!!
            else
                0
        }

        /**
         * Returns a dimension resource id, not pixels; only rank 1 gets dp_94, and every other
         * rank, including 0, gets dp_73.
         */
        private fun computeRankingItemWidth(self: FeaturedProductsViewModel): Int {
            return if (self.productItem.ranking == 1)
                R.dimen.dp_94
            else
                R.dimen.dp_73
        }

        private fun computeRankingItemHeight(self: FeaturedProductsViewModel): Int {
            return if (self.productItem.ranking == 1)
                R.dimen.dp_98
            else
                R.dimen.dp_76
        }

        /**
         * Reads resources from the global context at call time, so this needs that context to be
         * available when the property is first read; the result is in pixels.
         */
        private fun computeRankingImageSize(self: FeaturedProductsViewModel): Int {
            val resources = ContextGetterUtils.getContext().resources
            return if (self.productItem.ranking == 1)
                resources.getDimensionPixelSize(R.dimen.featured_product_ranking_hor_first_img_size)
            else
                resources.getDimensionPixelSize(R.dimen.featured_product_ranking_hor_other_img_size)
        }
    }

    /*排名图标*/
    val rankingLogoRes: Int by lazy {
        // The value is cached on first read, so changing productItem.ranking afterwards leaves
        // every ranking property unchanged.
        computeRankingLogoRes(this@FeaturedProductsViewModel)
    }

    /*排名背景图标*/
    val rankingBgRes: Int by lazy {
        computeRankingBgRes(this@FeaturedProductsViewModel)
    }

    /*排行项目的宽*/
    val rankingItemWidth: Int by lazy {
        computeRankingItemWidth(this@FeaturedProductsViewModel)
    }

    /*排行项目的高*/
    val rankingItemHeight: Int by lazy {
        computeRankingItemHeight(this@FeaturedProductsViewModel)
    }

    /*排行图片的尺寸*/
    val rankingImageSize: Int by lazy {
        computeRankingImageSize(this@FeaturedProductsViewModel)
    }
}
