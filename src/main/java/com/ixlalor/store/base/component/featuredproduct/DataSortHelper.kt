/*
 * Reorders a product list into the card sequence for the featured grid. The first three items
 * become horizontal ranking cards (cardType 1), placed in the order 2, 1, 3, and up to three more
 * become vertical cards (cardType 2), each stamped with its rank.
 */
package com.ixlalor.store.base.component.featuredproduct

/**
 * 根据传入的原数据集合，返回排序结果的集合（过程中不修改原集合）
 * @param [layoutType] 布局类型
 * @param [source] [List] 原始数据
 * @return 排序结果
 */
fun sortProductsForLayout(
    layoutType: Int,
    source: List<ProductItem>
): List<ProductItem> {
    // 布局类型为 2 时不排序，直接返回原集合
    if (layoutType == 2) return source

    // Copies go into this new list and the source list is left as it is; only layout type 2 hands
    // back the source itself.
    val result = mutableListOf<ProductItem>()

    // 如果没有数据，则直接返回一个空的集合
    if (source.isEmpty()) return result
    // 如果只有一条数据，则只显示一个横向排行卡
    if (source.size == 1) {
        result.add(source[0].copy(cardType = 1, ranking = 1))
        return result
    }
    // 如果有两条数据，则显示两个横向排行卡，第二名排在第一名前面
    if (source.size == 2) {
        val mainCard = source[0].copy(cardType = 1, ranking = 1)
        val rankingCard =
            source[1].copy(cardType = 1, ranking = 2)
        result.add(rankingCard)
        result.add(mainCard)
        return result
    }

    // Example with five items A to E: the result is B (rank 2), A (rank 1), C (rank 3), then D
    // (type 2, rank 4) and E (type 2, rank 5); any item after the sixth is dropped.
    val mainCard = source[0].copy(cardType = 1, ranking = 1)
    val firstRankingCard =
        source[1].copy(cardType = 1, ranking = 2)
    val secondRankingCard =
        source[2].copy(cardType = 1, ranking = 3)

    // 前三名按 2、1、3 的顺序排列
    result.add(firstRankingCard)
    result.add(mainCard)
    result.add(secondRankingCard)

    // 第 4 到第 6 条数据显示为竖向排行卡
    for (index in 3..5) {

        val third = source.getOrNull(index)?.copy(
            cardType = 2,
            ranking = index + 1,
        ) ?: continue

        result.add(third)
    }


    return result
}
