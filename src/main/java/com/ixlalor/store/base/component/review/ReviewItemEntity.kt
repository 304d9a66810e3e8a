/*
 * Bundles one review card's data: id, product URL, title, bottom bar and banner content. Each
 * field defaults to an empty value, so a card can be bound before real data arrives.
 */
package com.ixlalor.store.base.component.review

import com.ixlalor.store.base.component.bean.CardBottomBarEntity
import com.ixlalor.store.base.component.bean.CardTitleEntity

data class ReviewItemEntity(val reviewId: String = "", val productUrl: String = "",
                            val titleEntity: CardTitleEntity = CardTitleEntity(),
                            val bottomEntity: CardBottomBarEntity = CardBottomBarEntity(),
                            val contentEntity: ReviewContentEntity = ReviewContentEntity())
